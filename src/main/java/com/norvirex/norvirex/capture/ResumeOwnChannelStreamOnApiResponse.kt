/*
 * Resumes the own-channel stream with whatever event the activity last stored in resumedStream.
 */
package com.norvirex.norvirex.capture

suspend fun resumeOwnChannelStreamOnApiResponse(activity: CaptureCameraStreamSetupActivity) {
    val eventData = activity.resumedStream
    activity.resumeOwnChannelStream(eventData)
}
