// Stand-in for Microsoft App Center (com.microsoft.appcenter), not the real SDK: there is no App
// Center server here; what would be sent is written to the Android log.
package com.microsoft.appcenter.analytics;

import android.util.Log;

public final class Analytics {
    private Analytics() {
    }

    public static void trackEvent(String name) {
        Log.i("AppCenter", "event " + name);
    }

    public static void trackEvent(String name, EventProperties properties) {
        Log.i("AppCenter", "event " + name + " " + properties.getProperties());
    }
}
