// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. This entry keeps the request configuration and the listener the booter hands it.
package com.lanbeto.ads;

import android.app.Application;

import com.google.android.gms.ads.RequestConfiguration;

public final class a_2 {
    private a_2() {
    }

    /** Starts the ad layer for the application with the given request configuration. */
    public static void a(Application application, RequestConfiguration configuration) {
    }

    /** Makes the given object the one that receives ad events. */
    public static void b(Object listener) {
    }
}
