/*
 * Holds an int code and a Store2 status, which bound views read through getters.
 */
package com.lannonex.app.address;

import app.model2.Store2;

public class StatusViewModel extends ViewModelBase {
    private int code;
    private Store2 status;

    public int getCode() {
        return code;
    }

    public Store2 getStatus() {
        return status;
    }

}
