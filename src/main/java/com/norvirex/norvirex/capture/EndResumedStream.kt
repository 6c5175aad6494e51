/*
 * Ends the resumed stream by passing its id, possibly null, to endOwnChannelStream.
 */
package com.norvirex.norvirex.capture

suspend fun CaptureCameraStreamSetupActivity.endResumedStream() {
    resumedStream?.id.let { endOwnChannelStream(it) }
}
