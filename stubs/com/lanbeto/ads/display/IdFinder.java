// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown.
package com.lanbeto.ads.display;

import android.app.Application;

public final class IdFinder {
    private static Application application;

    private IdFinder() {
    }

    /** Keeps the application; ad unit ids would be looked up from it. */
    public static void initialize(Application app) {
        application = app;
    }
}
