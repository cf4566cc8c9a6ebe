// Stand-in for Fast Android Networking's com.androidnetworking.common.ANRequest and its DownloadBuilder: a real download over HttpURLConnection on its own thread, with progress and completion delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ANRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadProgressListener progressListener;

    private ANRequest(DownloadBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Downloads to dirPath/fileName, creating the directory; a non-2xx answer or any I/O failure reaches onError. */
    public void startDownload(final DownloadListener listener) {
        // Each download starts a thread of its own here. Fast Android Networking instead runs
        // requests on its shared executor pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    if (code < 200 || code > 299)
                        throw new ANError("HTTP " + code + " for " + url);
                    final long total = connection.getContentLengthLong();
                    new File(dirPath).mkdirs();
                    long done = 0;
                    try (InputStream in = connection.getInputStream();
                         OutputStream out = new FileOutputStream(new File(dirPath, fileName))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final long soFar = done;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (progressListener != null) progressListener.onProgress(soFar, total);
                                }
                            });
                        }
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadComplete();
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e instanceof ANError ? (ANError) e : new ANError(e));
                        }
                    });
                }
            }
        }).start();
    }

    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        /**
         * The priority argument is ignored here. Fast Android Networking uses it to order requests
         * waiting on its executor.
         */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
