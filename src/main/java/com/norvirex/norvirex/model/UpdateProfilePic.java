/*
 * Holds the single "profile_photo" value Gson reads from the upload response; if the response
 * lacks that key, the field stays null.
 */
package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to a profile photo upload.
 */
public class UpdateProfilePic {
    @SerializedName("profile_photo")
    @Expose
    private String profilePhoto;

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }
}
