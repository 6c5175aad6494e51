package com.norvirex.squarecamera.stickercamera.app.model;

/**
 * A photo handed to the editing screen: its file, when it was taken, and whether the editor
 * offers to skip editing.
 */
public class PhotoItem {

    private String imageUri;
    private long date;
    private boolean skipEnable;

    public PhotoItem(String imageUri, long date) {
        this.imageUri = imageUri;
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public long getDate() {
        return date;
    }

    public boolean isSkipEnable() {
        return skipEnable;
    }
}
