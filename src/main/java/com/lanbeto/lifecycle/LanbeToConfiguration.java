/*
 * Holds process-wide settings for the library: the application, the debug mode, a log switch and
 * an optional external analytics listener. Each constructor call replaces the static instance that
 * getInstance and log read. setupConfiguration must therefore run before anything calls
 * getInstance, or callers get null. isAdGroupEnabled and retryDelayWithManager check d.l() and
 * d.m() for null before reading values from d.m(), and return a fallback otherwise.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.util.Log;

import androidx.annotation.Keep;

import com.lanbeto.ads.analytics.LanbeToAnalyticsListener;
import com.lanbeto.ads.mediation.d;

@Keep
public class LanbeToConfiguration {

    public static final String TAG="lanbeto";
    /**
     * The most recently built instance; it is null until the constructor first runs.
     */
    private static LanbeToConfiguration lanbeToConfiguration;
    private final Application application;
    /**
     * Nothing in this class sets this to true, so log stays silent unless it is changed elsewhere.
     */
    private boolean isLogActive;
    private boolean isDebugMode =false;
    private LanbeToAnalyticsListener externalAnalytics=null;

    public LanbeToConfiguration(Application application) {
        this.application=application;
        lanbeToConfiguration=this;
        isLogActive = false;
    }

    public static LanbeToConfiguration getInstance() {
        return lanbeToConfiguration;
    }

    public Application getApplication() {
        return application;
    }

    public static void log(String data){
        // Prints nothing both before any configuration exists and while logging is off.
        if (lanbeToConfiguration==null || !lanbeToConfiguration.isLogActive)return;
        Log.i(TAG,data);
    }

    //*********************************** Delays *****************************************************************


    public boolean isAdAllowed(){
       // Always true; no condition is checked.
       return true;
    }

    public boolean isAdGroupEnabled(){
        if (d.l()!=null){
            d.l();
            if (d.m()!=null){
                d.l();
                return d.m().getAdGroupEnabled();
            }
        }
        // Returns false whenever d.l() or d.m() is null.
        return false;
    }

    public long defaultRetryDelay(){
        d.l();
        return d.m().getAdRetryDelay();
    }

    public long zoneAdRetryDelay(){
        d.l();
        return d.m().getZoneAdRetryDelay();
    }

    public long retryDelayWithManager(){
        if (d.l()!=null){
            d.l();
            if (d.m()!=null){
                d.l();
                return d.m().getAdRetryDelay();
            }
        }
        // Falls back to defaultRetryDelay when either d.l() or d.m() is null.
        return defaultRetryDelay();
    }

    public boolean getDebugMode() {
        return isDebugMode;
    }

    /**
     * Returns this so calls can be chained. LanbetoBooter.setup overwrites the value from the
     * debuggable flag.
     */
    public LanbeToConfiguration setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
        return this;
    }

    //*********************************** External Analytics *****************************************************************

    public LanbeToAnalyticsListener getExternalAnalytics() {
        return externalAnalytics;
    }

    public void setExternalAnalytics(LanbeToAnalyticsListener externalAnalytics) {
        this.externalAnalytics = externalAnalytics;
        a_2.c().b("External Analytics Added");
    }



    //*********************************** Creation *****************************************************************
    public static void setupConfiguration(Application application){
        // The constructor registers the new object as the static instance, so the result does not
        // need to be kept.
        new LanbeToConfiguration(application);
    }



}
