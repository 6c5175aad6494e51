package com.norvirex.norvirex.capture

import kotlinx.coroutines.delay

suspend fun CaptureCameraStreamSetupActivity.reloadStreamsAfterDelay() {
    // Wait 10 seconds before reloading the stream list
    delay(10000)
    loadData()
    // Cleared only after the delay and loadData complete.
    setLoadList(false)
}
