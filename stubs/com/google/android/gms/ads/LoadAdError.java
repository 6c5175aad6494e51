// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad network is
// reachable here, so every ad load fails (asynchronously, on the main thread) and no ad is shown.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
