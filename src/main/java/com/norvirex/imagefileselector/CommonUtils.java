package com.norvirex.imagefileselector;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the selector and the recorders keep the files they make.
 */
public class CommonUtils {

    /** A new file for a recorded video in the app's external movies folder (the cache when there is none). */
    public static File generateExternalVideoCacheFile(Context context, String ext) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String suffix = ext == null || ext.isEmpty() ? ".mp4" : (ext.startsWith(".") ? ext : "." + ext);
        return new File(dir, "video_" + System.currentTimeMillis() + suffix);
    }

    /** A new file for a photo in the app's external pictures folder (the cache when there is none). */
    public static File generateExternalImageCacheFile(Context context, String ext) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String suffix = ext == null || ext.isEmpty() ? ".jpg" : (ext.startsWith(".") ? ext : "." + ext);
        return new File(dir, "image_" + System.currentTimeMillis() + suffix);
    }
}
