package com.norvirex.android.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

/**
 * DownloadImage for a video: the file goes to the app's movies folder.
 */
public class DownloadVideo extends DownloadImage {

    private final Context context;

    public DownloadVideo(Context context, Handler handler) {
        super(context, handler);
        this.context = context;
    }

    @Override
    protected File folder() {
        return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }
}
