/*
 * Copies a picture downloaded through Glide into a file named after the URL's last path segment.
 * The work runs on a background thread, and the outcome goes to the caller's handler. Subclasses
 * change only the target folder, by overriding folder.
 */
package com.norvirex.android.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a picture into the app's pictures folder off the main thread, then sends message 0
 * (REQUEST_SAVE_IMAGE) to the handler with the file at fileOutPath; on failure message -1.
 */
public class DownloadImage {

    /**
     * The executor is static, so every instance, including DownloadVideo, shares one thread.
     * Downloads therefore run one at a time in the order they were requested.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Context context;
    private final Handler handler;
    public String fileOutPath;

    public DownloadImage(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    protected File folder() {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    public void execute(final String url) {
        EXECUTOR.execute(() -> {
            int what = -1;
            try {
                File dir = folder();
                // Falls back to internal storage when the external files folder is unavailable.
                if (dir == null) {
                    dir = context.getFilesDir();
                }
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // For example, ".../img/a.jpg?w=200" gives "a.jpg". A URL ending in "/" yields an
                // empty name, so a timestamped name without an extension is used. An existing file
                // with the same name is overwritten.
                String name = url.substring(url.lastIndexOf('/') + 1);
                int query = name.indexOf('?');
                if (query >= 0) {
                    name = name.substring(0, query);
                }
                File out = new File(dir, name.isEmpty() ? "download_" + System.currentTimeMillis() : name);
                // get() blocks this background thread until Glide has the file. Any failure
                // surfaces as an exception, so what stays -1.
                File downloaded = Glide.with(context).downloadOnly().load(url).submit().get();
                try (InputStream in = new FileInputStream(downloaded); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        os.write(buffer, 0, read);
                    }
                }
                fileOutPath = out.getAbsolutePath();
                what = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A final copy is needed because what is reassigned, and the lambda can capture only
            // effectively final locals.
            final int result = what;
            new Handler(Looper.getMainLooper()).post(() -> handler.sendEmptyMessage(result));
        });
    }
}
