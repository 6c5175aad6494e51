/*
 * Waits 30 seconds, then passes 300000 to callGetStreamStatusWithInterval.
 */
package com.norvirex.norvirex.capture

import kotlinx.coroutines.delay

suspend fun CaptureCameraStreamSetupActivity.recheckStreamStatusAfterDelay() {
    delay(30000)
    callGetStreamStatusWithInterval(300000)
}
