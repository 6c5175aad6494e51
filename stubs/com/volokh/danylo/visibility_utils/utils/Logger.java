// Stand-in for list-visibility-utils (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.volokh.danylo.visibility_utils.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static int d(String tag, String message) {
        return Log.d(tag, message);
    }
}
