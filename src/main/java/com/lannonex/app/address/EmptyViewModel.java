/*
 * Adds nothing to ViewModelBase; it is a bare observable with no properties.
 */
package com.lannonex.app.address;

public class EmptyViewModel extends ViewModelBase {
}
