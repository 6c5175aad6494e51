package com.norvirex.norvirex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's OpenGL ES version (2.0, as every phone the app runs on reports), as each screen's
 * ActivityManager reports it. Robolectric's device reports none unless told; the start (StartApp) and
 * the tests that open the photo screens register this on the application.
 */
public final class OpenGlEs2Device implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPreCreated(Activity activity, Bundle state) {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf(activity.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
    }

    public void onActivityCreated(Activity activity, Bundle state) { }
    public void onActivityStarted(Activity activity) { }
    public void onActivityResumed(Activity activity) { }
    public void onActivityPaused(Activity activity) { }
    public void onActivityStopped(Activity activity) { }
    public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    public void onActivityDestroyed(Activity activity) { }
}
