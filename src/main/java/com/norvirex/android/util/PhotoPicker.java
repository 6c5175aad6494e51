package com.norvirex.android.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user choose a photo from the gallery (or another picker app) and hands back its uri and
 * a local copy's path. The activity forwards its results and permission answers here.
 */
public class PhotoPicker {

    public interface PhotoPickerListener {
        void onPhoto(Uri uri, String photoPath);
    }

    public static final int REQUEST_PICK_PHOTO = 7101;

    private final Activity activity;
    private PhotoPickerListener listener;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    public void pickPhoto(PhotoPickerListener listener) {
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_PHOTO);
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_PHOTO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String path = copyToCache(uri);
        if (listener != null && path != null) {
            listener.onPhoto(uri, path);
        }
    }

    /** The gallery needs no runtime permission for ACTION_GET_CONTENT, so there is nothing to resume. */
    public void handleOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    private String copyToCache(Uri uri) {
        File out = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                os.write(buffer, 0, read);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
