// Stand-in for Microsoft App Center (com.microsoft.appcenter), not the real SDK: there is no App
// Center server here; what would be sent is written to the Android log.
package com.microsoft.appcenter.crashes;

import android.util.Log;

public final class Crashes {
    private Crashes() {
    }

    public static void trackError(Throwable throwable) {
        Log.w("AppCenter", "handled error", throwable);
    }
}
