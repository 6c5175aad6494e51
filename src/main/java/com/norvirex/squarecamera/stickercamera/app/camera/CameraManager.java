/*
 * Keeps one shared record of the open camera-flow activities so they can all be finished at once,
 * and launches the photo-processing screen for a chosen photo. Each activity is pushed with
 * addActivity and taken out with removeActivity. close() finishes every registered activity with
 * RESULT_OK, then empties the stack. processPhotoItem turns the photo's path into a file URI
 * before starting the next screen.
 */
package com.norvirex.squarecamera.stickercamera.app.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;
import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;
import com.orhanobut.logger.Logger;

import java.util.Stack;

public class CameraManager {

    public static CameraManager mInstance;

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static CameraManager getInst() {
        if (null == mInstance) {
            synchronized (CameraManager.class) {
                if (null == mInstance) {
                    mInstance = new CameraManager();
                }
            }
        }

        return mInstance;
    }

    public Stack cameras = new Stack();

    public void addActivity(Activity photos) {
        cameras.add(photos);
    }

    public void removeActivity(Activity photos) {
        cameras.remove(photos);
    }

    public void close() {
        for (Activity photos : (Stack<Activity>) cameras) {
            // An exception from one activity is swallowed, so the rest are still finished.
            try {
                photos.setResult(Activity.RESULT_OK);
                photos.finish();
            } catch (Exception e) {

            }
        }
        cameras.clear();
    }

    public void processPhotoItem(Activity activity, PhotoItem photo) {
        Uri uri = Uri.parse(photo.getImageUri().startsWith("file:") ? photo.getImageUri() : "file://" + photo.getImageUri());
        Logger.d("photo.getImageUri() " + photo.getImageUri());
        Logger.d("uri " + uri);
        Intent intent = new Intent(activity, PhotoProcessActivity.class);
        intent.setData(uri);
        intent.putExtra("new_user", photo.isSkipEnable());
        // The calling activity's onActivityResult must check request code 3 to receive this
        // result.
        activity.startActivityForResult(intent, 3);
    }

}
