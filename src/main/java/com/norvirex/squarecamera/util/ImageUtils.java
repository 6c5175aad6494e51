/*
 * Loads photos off the main thread and saves edited ones. Both load methods go through load, which
 * queues decode on one shared background thread and posts the bitmap, or null on any failure, back
 * to the main thread. decode reads the image twice: once for its size only, then again with a
 * sampling factor chosen from that size. saveToFile works on the caller's thread.
 */
package com.norvirex.squarecamera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loading a photo off the main thread (whole, or small for previews) and saving an edited one.
 */
public class ImageUtils {

    public interface LoadImageCallback {
        void callback(Bitmap bitmap);
    }

    /**
     * One thread, so loads are decoded one at a time in the order they were asked for.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int FULL_SIZE = 1500;
    private static final int SMALL_SIZE = 200;

    public static void asyncLoadImage(Context context, Uri uri, LoadImageCallback callback) {
        load(context, uri, FULL_SIZE, callback);
    }

    public static void asyncLoadSmallImage(Context context, Uri uri, LoadImageCallback callback) {
        load(context, uri, SMALL_SIZE, callback);
    }

    private static void load(Context context, Uri uri, int maxSize, LoadImageCallback callback) {
        final Context app = context.getApplicationContext();
        // FileUtils gets its context here, so getPhotoSavedPath works after any load.
        FileUtils.init(app);
        EXECUTOR.execute(() -> {
            Bitmap bitmap = decode(app, uri, maxSize);
            // The result reaches the callback on the main thread; with a null callback the decode
            // still runs and its bitmap is dropped.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.callback(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(Context context, Uri uri, int maxSize) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // The first stream is used up reading the size, so the second pass opens a new one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // The factor doubles while halving once more still leaves either side at least
            // maxSize. A 4000 by 3000 photo at 1500 stops at 2 and decodes to 2000 by 1500.
            while (bounds.outWidth / (sample * 2) >= maxSize || bounds.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Writes the bitmap as a JPEG (or PNG) to the path and gives the path back. */
    public static String saveToFile(String path, boolean isPng, Bitmap bitmap) throws java.io.IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 90 applies to JPEG; PNG ignores it. An existing file is overwritten.
            bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
