/*
 * A bound service that downloads one media file into the app's download directory while showing a
 * foreground progress notification, then posts a notification whose tap opens an install intent
 * for the file. Binding drives everything: onBind reads the file model and name from intent extras
 * and calls downloadFile straight away, so the download starts before the caller holds the binder.
 * The caller then reaches the service through LocalBinder and may set a ProgressListener. The
 * network library's progress and completion callbacks share the progressBuilder and
 * notificationManager fields set up by showDownloadNotification. On completion or error the
 * progress notification is removed and the service stops itself.
 */
package com.lannonex.app.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.google.gson.Gson;
import com.lannonex.app.R;
import com.lannonex.app.ThisApplication;

import app.model2.FileUrls;
import app.model2.MediaFile;

import java.io.File;
import java.io.IOException;

public class DownloadManagerUtil extends Service {

    private MediaFile fileModel;
    private String fileName;
    private NotificationManagerCompat notificationManager;
    private NotificationCompat.Builder progressBuilder;
    private static Notification notification;
    /**
     * The ids are fixed, so there is one progress notification at a time, and each finished
     * download replaces the previous install notification.
     */
    private int progressNotificationId = 1000;
    private int completeNotificationId = 1001;

    public DownloadManagerUtil() {
    }

    /**
     * Reached only on API 26 and above. Low importance keeps the channel from making sound, and
     * the method also sets the notificationManager field.
     */
    private String createNotificationChannel(String channelId, String channelName) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    /**
     * Below API 26 the builders get an empty channel id, which is ignored there.
     */
    private String createChannelIfNeeded(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return createNotificationChannel(channelId, channelId);
        }
        return "";
    }

    private NotificationManagerCompat showInstallNotification(String title, String content, File file) {

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        String channelId = createChannelIfNeeded("OPEN_APK_NOTIF_CHANNEL_ID");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);

        Intent intent = ApkIntents.createInstallIntent(getApplicationContext(), fileName);
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);

        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        builder.build();
        notificationManager.notify(completeNotificationId, builder.build());
        // stopSelf only ends a bound service once no client remains bound.
        stopSelf();

        return notificationManager;
    }

    /**
     * Sets the notificationManager and progressBuilder fields that the progress callback in
     * downloadFile later updates.
     */
    private NotificationManagerCompat showDownloadNotification(String title, String content) {

        this.notificationManager = NotificationManagerCompat.from(getApplicationContext());
        String channelId = createChannelIfNeeded("DOWNLOAD_NOTIF_CHANNEL_ID");

        progressBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        // Starts as a determinate bar at 0 of 100; ongoing keeps the user from swiping it away
        // during the download.
        progressBuilder.setProgress(100, 0, false);
        progressBuilder.setOngoing(true);
        progressBuilder.setContentTitle(title);
        progressBuilder.setContentText(content);
        progressBuilder.setSmallIcon(R.mipmap.ic_launcher);
        progressBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        notification = progressBuilder.build();

        // Makes the service foreground under progressNotificationId, so later notify calls with
        // that id update the same notification.
        startForeground(progressNotificationId, notification);

        return this.notificationManager;
    }

    private ProgressListener listener;

    /**
     * Canonical paths resolve ".." and symbolic links before the prefix test. With directory
     * "/d/dl", the name "a.apk" resolves to "/d/dl/a.apk" and passes, while "../a.apk" resolves to
     * "/d/a.apk" and fails. The added separator stops "/d/dl2/x" from matching base "/d/dl". A
     * null argument or an IOException gives false.
     */
    private static boolean isInsideDirectory(String directory, String name) {
        if (directory == null || name == null) {
            return false;
        }
        try {
            String basePath = new File(directory).getCanonicalPath();
            String targetPath = new File(basePath, name).getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void downloadFile(MediaFile fileModel, String fileName) {
        // A rejected name stops the service before any notification or request is made.
        if (!isInsideDirectory(FileDirectories.getDownloadDirectory(getApplicationContext()).getPath(), fileName)) {
            stopSelf();
            return;
        }
        showDownloadNotification(fileName, "");

        // The URL comes from the file model and the test-mode flag; the file is saved under the
        // same directory and name that were just checked.
        ANRequest.DownloadBuilder downloadBuilder = AndroidNetworking.download(FileUrls.getStaticFileUrl(fileModel, ThisApplication.isTestMode()),
                FileDirectories.getDownloadDirectory(getApplicationContext()).getPath(),
                fileName);

        downloadBuilder.setPriority(Priority.HIGH);

        ANRequest request = downloadBuilder.build();

        request.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long bytesDownloaded, long totalBytes) {

                // Gives the listener a whole percent; for example, 512 of 2048 bytes gives 25. A
                // total of zero or less means the length is unknown, and the guard avoids dividing
                // by zero.
                if (listener != null && totalBytes > 0) {
                    listener.onProgress((100 * bytesDownloaded) / (totalBytes));
                }

                if (totalBytes > 0) {
                    // The multiplication is done in long before the cast, so large files do not
                    // overflow. An unknown total switches the bar to indeterminate.
                    progressBuilder.setProgress(100, (int) ((bytesDownloaded * 100) / totalBytes), false);
                } else {
                    progressBuilder.setProgress(0, 0, true);
                }
                progressBuilder.setContentTitle(fileName);
                progressBuilder.setContentText("");
                progressBuilder.setSmallIcon(R.mipmap.ic_launcher);
                progressBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
                notification = progressBuilder.build();
                notificationManager.notify(progressNotificationId, notification);
            }
        });

        request.startDownload(new DownloadListener() {
            @Override
            public void onDownloadComplete() {

                // The listener hears of completion before the notifications change. onComplete is
                // only ever called with true.
                if (listener != null) {
                    listener.onComplete(true);
                }

                // Both calls clear the progress notification before the install notification is
                // posted.
                stopForeground(true);
                notificationManager.cancel(progressNotificationId);
                File toInstall = new File(FileDirectories.getDownloadDirectory(getApplicationContext()), fileName);
                showInstallNotification(getString(R.string.download_completed), getString(R.string.click_to_install), toInstall);
            }

            @Override
            public void onError(ANError anError) {
                // On failure the listener gets no callback; only the notifications are cleared and
                // the service is stopped.
                Log.d("err", "err");
                stopForeground(true);
                notificationManager.cancel(progressNotificationId);
                stopSelf();
            }
        });
    }

    /**
     * Returns the service so calls can be chained.
     */
    public DownloadManagerUtil setListener(ProgressListener listener) {
        this.listener = listener;
        return this;
    }

    private IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        // Expects the "SHOP_FILE_MODEL" extra to be the model as JSON and "FILE_NAME" to be the
        // bare name.
        fileModel = new Gson().fromJson(intent.getStringExtra("SHOP_FILE_MODEL"), MediaFile.class);
        fileName = intent.getStringExtra("FILE_NAME");
        // A content type containing "zip" gets ".apk" appended; for example, "application/zip"
        // with the name "game" saves as "game.apk".
        if (fileModel.getContentType().contains("zip")) {
            fileName += ".apk";
        }
        // The system caches the returned binder for intents that filterEquals treats as equal,
        // which ignores extras, so while the service lives a second bind for another file may not
        // reach onBind.
        downloadFile(fileModel, fileName);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * onProgress receives a percent from 0 to 100.
     */
    public interface ProgressListener {
        void onProgress(long percent);

        void onComplete(boolean isComplete);
    }

    /**
     * Hands the bound client this same service object, which only works for clients in the same
     * process.
     */
    public class LocalBinder extends Binder {
        public DownloadManagerUtil getService() {
            return DownloadManagerUtil.this;
        }
    }

}
