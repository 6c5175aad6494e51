// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. The SDK's log: it writes to the Android log under the library's tag.
package com.lanbeto.lifecycle;

import android.app.Application;
import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 c() {
        return INSTANCE;
    }

    public void a(Application application) {
    }

    public void b(String message) {
        Log.d(LanbeToConfiguration.TAG, message);
    }
}
