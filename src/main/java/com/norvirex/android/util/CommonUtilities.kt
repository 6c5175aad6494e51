package com.norvirex.android.util

import android.content.Context

/** Older helpers kept under this name: a text value in the app's preferences. */
object CommonUtilities {

    /** Keeps value under key in the app's preferences (AppConstants.APP_PREF), where PreferenceUtil reads it. */
    @JvmStatic
    fun setPreference(context: Context?, key: String, value: String?) {
        if (context == null) return
        PreferenceUtil.getInstance(context, AppConstants.APP_PREF).putString(key, value ?: "")
    }
}
