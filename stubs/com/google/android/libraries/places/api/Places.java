// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
