package com.norvirex.imagefileselector;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the selector and the recorders keep the files they make.
 */
public class CommonUtils {

    /**
     * The app's external movies folder (the cache when there is none), where recorded videos are
     * saved and picked ones moved, with no extension given; else a new video file in it.
     */
    public static File generateExternalVideoCacheFile(Context context, String ext) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (ext == null || ext.isEmpty()) {
            return dir;
        }
        return new File(dir, "video_" + System.currentTimeMillis() + (ext.startsWith(".") ? ext : "." + ext));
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
