/*
 * Watches the media store for new images while detection is on and tells a listener about
 * screenshots. startScreenshotDetection registers one observer, whose changes run on the main
 * thread through onImageAdded: it checks the read permission, queries the newest matching image,
 * and reports its path unless it equals the last one reported. stopScreenshotDetection unregisters
 * that same observer, so calls should be paired, and a second start before a stop does nothing.
 */
package com.norvirex.screenshotdetaction;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.util.Locale;

/**
 * Tells a screen when the user takes a screenshot of it: it watches the media store for new
 * images while started, and reports a new image whose path or name says "screenshot". Without
 * permission to read the images it reports that instead.
 */
public class ScreenshotDetectionDelegate {

    public interface ScreenshotDetectionListener {
        void onScreenCaptured(String path);

        void onScreenCapturedWithDeniedPermission();
    }

    private final Activity activity;
    private final ScreenshotDetectionListener listener;
    private ContentObserver observer;
    /**
     * Only the most recent reported path is kept, so the same image is not reported twice in a
     * row, while a different image in between lets it be reported again.
     */
    private String lastPath;

    public ScreenshotDetectionDelegate(Activity activity, ScreenshotDetectionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startScreenshotDetection() {
        // Without this guard a second start would register a second observer, reporting each image
        // twice and leaving one that stop cannot unregister.
        if (observer != null) {
            return;
        }
        // The main-looper handler makes onChange, the query and both listener callbacks run on the
        // main thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                onImageAdded(uri);
            }
        };
        // True lets changes to single image URIs under the collection fire as well.
        activity.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopScreenshotDetection() {
        if (observer != null) {
            activity.getContentResolver().unregisterContentObserver(observer);
            // Clearing the reference lets a later start register again.
            observer = null;
        }
    }

    private boolean canReadImages() {
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void onImageAdded(Uri uri) {
        // With no permission, every change is reported this way, with no path and no repeat check.
        if (!canReadImages()) {
            listener.onScreenCapturedWithDeniedPermission();
            return;
        }
        String path = screenshotPath(uri);
        if (path != null && !path.equals(lastPath)) {
            lastPath = path;
            listener.onScreenCaptured(path);
        }
    }

    /** The newest image's file path when it is a screenshot, else null. */
    @SuppressWarnings("deprecation")
    private String screenshotPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        // A null URI queries the whole collection; an item URI yields just that row.
        Uri query = uri != null ? uri : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Newest first, so the first row is the latest image; the cursor is closed on every path
        // out.
        try (Cursor cursor = activity.getContentResolver().query(query, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            // Both fields are searched, with null fields taken as empty and case folded without
            // locale rules, so "/DCIM/Screenshots/a.png" matches through its path.
            String text = ((path == null ? "" : path) + " " + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            return text.contains("screenshot") ? path : null;
        } catch (Exception e) {
            return null;
        }
    }
}
