// Stand-in for Fast Android Networking's com.androidnetworking.AndroidNetworking (com.amitshekhar.android:android-networking, not in any registry): only the download entry point.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    /** Starts building a GET that saves the response body as dirPath/fileName. */
    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }
}
