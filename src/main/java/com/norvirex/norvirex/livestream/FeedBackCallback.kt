package com.norvirex.norvirex.livestream

/** Hears the streaming feedback the user wrote (empty when the stream went well). */
interface FeedBackCallback {
    fun onSubmitFeedback(comment: String)
}
