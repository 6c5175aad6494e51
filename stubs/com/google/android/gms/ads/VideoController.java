// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad network is
// reachable here, so every ad load fails (asynchronously, on the main thread) and no ad is shown.
package com.google.android.gms.ads;

public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {
        }

        public void onVideoEnd() {
        }

    }
}
