package com.lannonex.app.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded files (APKs) are kept: the app's own Download folder on external storage.
 */
public class FileDirectories {

    public static File getDownloadDirectory(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }
}
