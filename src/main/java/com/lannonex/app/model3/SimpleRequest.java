/*
 * Declares an empty BaseModel subclass that adds no fields or methods.
 */
package com.lannonex.app.model3;

public class SimpleRequest extends BaseModel
{
}
