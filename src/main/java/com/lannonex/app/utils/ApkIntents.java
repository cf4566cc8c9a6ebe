package com.lannonex.app.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Builds the intent that opens the package installer on a downloaded APK.
 */
public class ApkIntents {

    /**
     * fileName is relative to FileDirectories.getDownloadDirectory. The file is shared through the
     * manifest's FileProvider (authority: package name + ".fileprovider").
     */
    public static Intent createInstallIntent(Context context, String fileName) {
        File apk = new File(FileDirectories.getDownloadDirectory(context), fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
