/*
 * Wraps startEventTask as a suspend call so coroutines can call it.
 */
package com.norvirex.norvirex.capture

suspend fun CaptureCameraStreamSetupActivity.startEventTaskAsync() {
    startEventTask()
}
