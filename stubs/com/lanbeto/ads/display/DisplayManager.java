// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. The display manager only follows the foreground activity; it never shows an ad.
package com.lanbeto.ads.display;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class DisplayManager {
    private static final DisplayManager INSTANCE = new DisplayManager();
    private WeakReference<Activity> current = new WeakReference<>(null);

    private DisplayManager() {
    }

    public static DisplayManager getInstance() {
        return INSTANCE;
    }

    /** Called with each activity that resumes. */
    public void contextListener(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity currentActivity() {
        return current.get();
    }
}
