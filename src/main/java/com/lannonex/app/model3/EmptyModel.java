package com.lannonex.app.model3;

/**
 * Adds nothing; it carries only the busy, visibility and data-count state of BaseModel.
 */
public class EmptyModel extends BaseModel {
}
