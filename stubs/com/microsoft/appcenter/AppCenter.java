// Stand-in for Microsoft App Center (com.microsoft.appcenter), not the real SDK: there is no App
// Center server here; what would be sent is written to the Android log.
package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

public final class AppCenter {
    private AppCenter() {
    }

    public static synchronized void start(Application application, String appSecret, Class<?>... services) {
        Log.i("AppCenter", "started with " + services.length + " service(s)");
    }

}
