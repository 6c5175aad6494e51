/*
 * Waits the given number of milliseconds, then checks the stream status once. Any exception is
 * logged and shown to the user as a generic error toast.
 */
package com.norvirex.norvirex.capture

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.orhanobut.logger.Logger

import kotlinx.coroutines.delay

suspend fun CaptureCameraStreamSetupActivity.checkStreamStatusAfterDelay(time: Long) {
    delay(time)
    try {
        checkYoutubeStreamStatus(false)
    } catch (e: Exception) {
        Logger.d("Error calling streamStatusYoutube: ${e.message}")
        Utils.showToast(getString(R.string.something_went_wrong), this)
    }
}
