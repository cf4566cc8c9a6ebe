/*
 * Declares no members of its own; all state comes from BaseModel.
 */
package com.lannonex.app.model3;

public class PlaceholderModel extends BaseModel {
}
