// Stand-in for MaterialCamera (not served): a small working replacement with only the members
// this app calls, written from the app's own calls. It hands on to the system camera app.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;

/**
 * new MaterialCamera(activity) ... start(requestCode) records a video with the device's camera
 * app, at the quality and length limit given; the activity gets requestCode back with the video.
 * The look settings (icons, labels, warnings) are taken and left at that.
 */
public class MaterialCamera {
    public static final int QUALITY_HIGH = 1;

    private final Activity activity;
    private File saveDir;
    private boolean frontFacing;
    private long countdownMillis = -1;
    private int qualityProfile = QUALITY_HIGH;

    public MaterialCamera(Activity activity) {
        this.activity = activity;
    }

    public MaterialCamera saveDir(File dir) {
        this.saveDir = dir;
        return this;
    }

    public MaterialCamera showPortraitWarning(boolean show) {
        return this;
    }

    public MaterialCamera allowRetry(boolean allow) {
        return this;
    }

    public MaterialCamera defaultToFrontFacing(boolean frontFacing) {
        this.frontFacing = frontFacing;
        return this;
    }

    public MaterialCamera videoEncodingBitRate(int rate) {
        return this;
    }

    public MaterialCamera audioEncodingBitRate(int rate) {
        return this;
    }

    /** Longest recording, in milliseconds. */
    public MaterialCamera countdownMillis(long millis) {
        this.countdownMillis = millis;
        return this;
    }

    public MaterialCamera autoSubmit(boolean autoSubmit) {
        return this;
    }

    public MaterialCamera videoFrameRate(int rate) {
        return this;
    }

    public MaterialCamera videoPreferredAspect(float ratio) {
        return this;
    }

    public MaterialCamera qualityProfile(int profile) {
        this.qualityProfile = profile;
        return this;
    }

    public MaterialCamera screenOrientation(int orientation) {
        return this;
    }

    public MaterialCamera iconRecord(int res) {
        return this;
    }

    public MaterialCamera iconStop(int res) {
        return this;
    }

    public MaterialCamera iconRearCamera(int res) {
        return this;
    }

    public MaterialCamera iconFrontCamera(int res) {
        return this;
    }

    public MaterialCamera labelConfirm(int res) {
        return this;
    }

    public void start(int requestCode) {
        if (saveDir != null) {
            saveDir.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, qualityProfile == QUALITY_HIGH ? 1 : 0);
        if (countdownMillis > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (countdownMillis / 1000));
        }
        intent.putExtra("android.intent.extras.CAMERA_FACING", frontFacing ? 1 : 0);
        activity.startActivityForResult(intent, requestCode);
    }
}
