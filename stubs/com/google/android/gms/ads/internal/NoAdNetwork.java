// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad network is
// reachable here, so every ad load fails (asynchronously, on the main thread) and no ad is shown. This helper gives the one load error all loads answer with.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class NoAdNetwork {
    private NoAdNetwork() {
    }

    public static LoadAdError loadError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad network is reachable in this build", "com.google.android.gms.ads");
    }

    /** Runs the failure report on the main thread, after the caller's load call has returned. */
    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
