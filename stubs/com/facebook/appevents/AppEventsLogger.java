// Stand-in for the Facebook SDK (com.facebook), not the real SDK: no Facebook app, login or Graph API
// is reachable here. App events are not sent anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
