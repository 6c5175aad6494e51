/*
 * Builds one-key JSON command strings by templating, quoting each value as a string.
 */
package com.norvirex.norvirex.capture

object CameraControlUtils {

    fun getZoomCommand(zoom: Int): String {
        return "{\"camera\":\"$zoom\"}"
    }

    fun  getMicCommand(isMic: String?): String {
        return "{\"mic\":\"$isMic\"}"
    }
}
