package com.norvirex.android.util

import android.content.res.Resources

/** This many dp in pixels, on the device's screen. */
fun Int.dpToPx(): Int = Math.round(this * Resources.getSystem().displayMetrics.density)
