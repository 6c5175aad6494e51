// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. Keeps the application and the registered listener.
package com.lanbeto.ads.l;

import android.app.Application;

public final class b {
    private static final b INSTANCE = new b();
    private Application application;
    private a_2 listener;

    private b() {
    }

    public static void b(Application application) {
        INSTANCE.application = application;
    }

    public static b c() {
        return INSTANCE;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public a_2 listener() {
        return listener;
    }
}
