/*
 * Adds nothing of its own; it behaves exactly as a BaseModel.
 */
package com.lannonex.app.model3;

public class StubModel extends BaseModel {
}
