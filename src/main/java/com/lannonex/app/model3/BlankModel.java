/*
 * Adds no members; only BaseModel's busy, visibility and data-count state applies.
 */
package com.lannonex.app.model3;

public class BlankModel extends BaseModel {
}
