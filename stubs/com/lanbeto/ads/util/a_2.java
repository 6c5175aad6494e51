// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown.
package com.lanbeto.ads.util;

import android.app.Application;

public final class a_2 {
    private static Application application;

    private a_2() {
    }

    /** Keeps the application for the SDK's helpers. */
    public static void a(Application app) {
        application = app;
    }

    public static Application application() {
        return application;
    }
}
