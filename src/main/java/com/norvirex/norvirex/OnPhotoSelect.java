package com.norvirex.norvirex;

/** Hears which source the user picked for a photo or video. */
public interface OnPhotoSelect {
    void onCameraClick();

    void onGalleryClick();

    void onVideoClick();

    void onMultiPhotoClick();
}
