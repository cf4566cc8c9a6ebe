package com.lannonex.app.address;

/**
 * Adds no members; a bare observable subclass of ViewModelBase.
 */
public class PlaceholderViewModel extends ViewModelBase {
}
