// Stand-in for PictureSelector v2 (LuckSiege; not served): a small working replacement with only
// the members this app calls, written from the app's own calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * The picker's settings. What a picker without its own gallery can honour is kept and used: the
 * kind of media, single or several, and how many; the look, crop and compression settings are
 * taken and left at that.
 */
public class PictureSelectionModel {
    static final String EXTRA_MIME_TYPE = "picture.mimeType";
    static final String EXTRA_MULTIPLE = "picture.multiple";
    static final String EXTRA_MAX = "picture.max";

    private final Activity activity;
    private final int mimeType;
    private int selectionMode = 2;
    private int maxSelectNum = 9;
    private int minSelectNum = 0;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        this.minSelectNum = min;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel setSelectorType(int type) {
        return this;
    }

    /** Opens the picker; the activity gets requestCode back with the picked media. */
    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class);
        intent.putExtra(EXTRA_MIME_TYPE, mimeType);
        intent.putExtra(EXTRA_MULTIPLE, selectionMode != 1 && maxSelectNum > 1);
        intent.putExtra(EXTRA_MAX, Math.max(maxSelectNum, minSelectNum));
        activity.startActivityForResult(intent, requestCode);
    }
}
