package com.norvirex.squarecamera.stickercamera.app.model;

/**
 * A sticker that can be put on a photo: its drawable resource.
 */
public class Addon {

    private int id;

    public Addon(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
