/*
 * Sends events and errors to App Center analytics and crash reporting, and starts the SDK at most
 * once per process. initialize(Application, String) stores the application and its private
 * preferences, then uses the key passed in or, if that is blank, the cached key. It then calls
 * initialize(), which caches the key and starts App Center if the shared flag is still false.
 * logError and logEvent do nothing until that flag is set.
 */
package com.lanbeto.appcenter;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanbeto.helpers.Utils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.EventProperties;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class Analytics implements com.lanbeto.helpers.Analytics {

    public Application app;
    public String key;
    public SharedPreferences pref;
    /**
     * Static, so every instance shares it. Because initialize() uses getAndSet, only the first
     * caller that has an application starts App Center.
     */
    public static AtomicBoolean isInitialized=new AtomicBoolean(false);

    @Override
    public void initialize(Application application, String key) {
        if (application!=null){
            app=application;
            pref = application.getSharedPreferences("LanbeToAnalytics",  Context.MODE_PRIVATE);
        }
        if (!Utils.isBlank(key)){
            this.key=key;
        }else {
            // keyFromCache returns null when no application was ever given, and the default
            // literal when nothing was saved.
            this.key= keyFromCache();
        }
        initialize();
    }

    public final void initialize(){
        // Without an application nothing is started and the flag stays false, so a later call that
        // supplies an application can still start.
        if (app==null)return;
        saveToCache(key);
        if (!isInitialized.getAndSet(true)){
            // A blank key is swapped for the default literal only for this start call; that
            // literal is never cached.
            AppCenter.start(app, Utils.isBlank(key)?"<APP_CENTER_APP_SECRET>":key, com.microsoft.appcenter.analytics.Analytics.class, Crashes.class);

        }
    }

    public final String keyFromCache(){
        if (pref==null)return null;
        return pref.getString("analyticsKey","<APP_CENTER_APP_SECRET>");
    }

    public final void saveToCache(String key){
        if (pref==null || Utils.isBlank(key))return;
        // Skipping the default literal means the cache only ever holds a key that a caller
        // supplied.
        if (key.equalsIgnoreCase("<APP_CENTER_APP_SECRET>"))return;
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("analyticsKey",  key);
        editor.apply();
    }



    @Override
    public void logError(Throwable error) {
        if (!isInitialized.get())return;
        Crashes.trackError(error);
    }

    @Override
    public void logEvent(String name, Map<String, String> params) {
        if (!isInitialized.get())return;
        // With no params the event goes out bare. Otherwise each map entry becomes one string
        // property; for example, {screen=home} gives property screen with value home.
        if (params==null){
            com.microsoft.appcenter.analytics.Analytics.trackEvent(name);
            return;
        }

        EventProperties properties = new EventProperties();
        for (Map.Entry<String, String> set: params.entrySet()){
            properties.set(set.getKey(),set.getValue());
        }
        com.microsoft.appcenter.analytics.Analytics.trackEvent(name,properties);

    }
}
