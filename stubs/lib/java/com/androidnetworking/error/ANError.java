// Stand-in for Fast Android Networking's com.androidnetworking.error.ANError: the failure a download reports.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
