package com.norvirex.norvirex;

import com.norvirex.norvirex.model.CricketStarVideosModel;

/** A screen uploading a player's trial videos hears here how each upload ended. */
public interface CricStarMediaUploadListener {
    void onMediaUploaded(CricketStarVideosModel cricketStarVideosModel);

    void onMediaUploadCancel(CricketStarVideosModel cricketStarVideosModel);

    void onUploadFailure(CricketStarVideosModel cricketStarVideosModel, String errorMessage);
}
