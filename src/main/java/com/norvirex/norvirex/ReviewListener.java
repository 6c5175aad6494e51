package com.norvirex.norvirex;

/** Hears a review or a reply to one being posted. */
public interface ReviewListener {
    void onSuccessfulReview();

    void onSuccessfulReply();
}
