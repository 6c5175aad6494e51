/*
 * Tracks which activity is in the foreground, receiving Android activity callbacks once
 * LanbetoBooter registers it. lastActualActivity records every activity seen in create, start or
 * resume, including the ad activities in ignorableActivities. currentActivity and
 * lastActivityContext skip those ad activities. Pause, stop and destroy clear currentActivity only
 * when the callback is for that same activity, and keep it in lastActivityContext. The constructor
 * sets the static instance that getInstance returns.
 */
package com.lanbeto.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanbeto.ads.display.DisplayManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@Keep
public class LanbetoLifeCycleListener implements Application.ActivityLifecycleCallbacks {

    private static LanbetoLifeCycleListener lifeCycleListener;
    /**
     * volatile so that reads from other threads see the latest write made by the callbacks.
     */
    private volatile Activity currentActivity;
    private volatile Activity lastActivityContext;
    private volatile Activity lastActualActivity;
    /**
     * Ad activities that are kept out of currentActivity and lastActivityContext. The set is
     * static, so every instance shares it.
     */
    private static Set<String> ignorableActivities = new HashSet<>(Arrays.asList(
            "com.google.android.gms.ads.AdActivity",
            "com.facebook.ads.AudienceNetworkActivity"
    ));

    public LanbetoLifeCycleListener(Context context) {
        lifeCycleListener=this;
    }

    private boolean shouldIgnore(Activity activity){
        // Matching is by exact canonical name, so subclasses are not ignored. Anonymous classes
        // have a null canonical name, which is never in the set.
        String canonicalName = activity.getClass().getCanonicalName();
        return ignorableActivities.contains(canonicalName);
    }

    public static LanbetoLifeCycleListener getInstance() {
        return lifeCycleListener;
    }

    public static void setLanbetoLifeCycleListener(LanbetoLifeCycleListener lanbetoLifeCycleListener) {
        LanbetoLifeCycleListener.lifeCycleListener = lanbetoLifeCycleListener;
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    public boolean disposeFullScreenAd() {
        // Finishes the last activity seen only if it is still alive and is one of the ignorable ad
        // activities. Returns whether an activity was finished.
        Activity activity = lastActualActivity;
        if (activity==null || activity.isDestroyed() || activity.isFinishing())return false;
        if (!ignorableActivities.contains(activity.getClass().getCanonicalName()))return false;
        activity.finish();
        return true;
    }

    public Activity getLastActivity(){
        return lastActivityContext;
    }



    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        lastActualActivity = activity;
        if (shouldIgnore(activity))return;
        lastActivityContext = activity;
        currentActivity = activity;
        Log.i(LanbeToConfiguration.TAG,"life :created");
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        lastActualActivity = activity;
        if (shouldIgnore(activity))return;
        lastActivityContext = activity;
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        lastActualActivity = activity;
        if (shouldIgnore(activity))return;
        lastActivityContext = activity;
        currentActivity = activity;
        // Only resume notifies DisplayManager, and only for activities that are not ignored.
        DisplayManager.getInstance().contextListener(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Callbacks for an activity that is not current change nothing. For example, A stopping
        // after B has resumed leaves B as current.
        if (activity==currentActivity){
            lastActivityContext = activity;
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        if (activity==currentActivity){
            lastActivityContext = activity;
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity==currentActivity){
            lastActivityContext = activity;
            currentActivity = null;
        }
    }
}
