package com.norvirex.squarecamera.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folder the camera screens save edited photos in: the app's external pictures folder.
 */
public class FileUtils {

    private static FileUtils instance;
    private static Context appContext;

    public static synchronized FileUtils getInst() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /** Set once from a context; the folder needs one to be found. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public String getPhotoSavedPath() {
        File dir = appContext == null ? null : appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = appContext == null ? new File(System.getProperty("java.io.tmpdir")) : appContext.getFilesDir();
        }
        File photos = new File(dir, "camera");
        if (!photos.exists()) {
            photos.mkdirs();
        }
        return photos.getAbsolutePath();
    }
}
