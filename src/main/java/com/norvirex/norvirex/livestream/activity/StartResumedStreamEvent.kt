package com.norvirex.norvirex.livestream.activity

/** Calls the start event API for the resumed stream. */
internal suspend fun CreateStreamOwnChannelActivity.startResumedStreamEvent() {
    // resumedStream must be set before this is called; a null value throws here.
    callStartEventTaskApi(resumedStream!!)
}
