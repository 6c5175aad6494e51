/*
 * Starts the library once per process as an App Startup initializer. create checks the initialized
 * flag, sets the WebView data directory suffix, builds LanbeToConfiguration and registers the
 * activity lifecycle listener. It then runs setup, which sets debug mode from the app's debuggable
 * flag, initializes helpers, and passes on a RequestConfiguration made by
 * buildRequestConfiguration. setup reads LanbeToConfiguration.getInstance(), so it must run after
 * setupConfiguration. registerAdListeners is not called from create.
 */
package com.lanbeto.lifecycle;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.lanbeto.ads.display.IdFinder;
import com.lanbeto.ads.l.b;
import com.lanbeto.ads.util.Utils;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LanbetoBooter implements Initializer<Object> {
    /**
     * Set to true at the start of create, before setup has run, so isInitialized already reports
     * true while startup is still in progress.
     */
    public static AtomicBoolean initialized=new AtomicBoolean(false);

    public static String processName = null;

    public static void setup() {
        Application application = LanbeToConfiguration.getInstance().getApplication();
        // A set FLAG_DEBUGGABLE bit turns on debug mode. That in turn decides whether a test
        // device id goes into the request configuration.
        LanbeToConfiguration.getInstance().setDebugMode((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        com.lanbeto.ads.util.a_2.a(application);
        IdFinder.initialize(application);
        b.b(application);
        
        com.lanbeto.ads.a_2.a(application, buildRequestConfiguration(application, LanbeToConfiguration.getInstance().getDebugMode()).build());
    }


    public final void setWebViewDataDirectory(){
        try{
            // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API
            // 28, so older devices skip this step. The suffix must be set before any WebView is
            // used in the process; the catch keeps a failure here from stopping startup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // The name is looked up once and then cached; a value assigned to processName
                // beforehand is used instead.
                if (Utils.isBlank(processName)){
                    processName = Application.getProcessName();
                }
                WebView.setDataDirectorySuffix(processName);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }


    public static boolean isInitialized() {
        return initialized.get();
    }

    public static void registerAdListeners(){
        b.c().a(new com.lanbeto.ads.l.a_2() {
            @Override
            public void a() {
                com.lanbeto.ads.a_2.b(b.c());
            }

            @Override
            public void b() {
                com.lanbeto.ads.a_2.b(new com.lanbeto.ads.k.b());
            }
        });
    }




    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No other initializer has to run first.
        return new ArrayList<>();
    }

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // getAndSet makes any second call, through App Startup or LanbeToInitializer, return at
        // once.
        if (initialized.getAndSet(true))return true;
        // Runs before the other startup steps, so the suffix is already in place when they
        // execute.
        setWebViewDataDirectory();

        Application application = ((Application) context.getApplicationContext());

        a_2.c().a(application);
        //setup configuration
        LanbeToConfiguration.setupConfiguration(application);
        //lifecycle
        application.registerActivityLifecycleCallbacks(new LanbetoLifeCycleListener(context));
        //initialization
        setup();
        Log.i(LanbeToConfiguration.TAG," \n\n============================================================\n" +"    LanbeTo library version "+" 2.6.1 " +"\n" +"============================================================\n"+"\n\n ");
        return true;
    }

    @NonNull
    public static RequestConfiguration.Builder buildRequestConfiguration(Context context, boolean testDeviceId) {

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();

        // When the flag is true, the single id from Utils.testDeviceId is registered as a test
        // device.
        if (testDeviceId){
            builder.setTestDeviceIds(Arrays.asList(Utils.testDeviceId(context)));
        }

        String adConfig= Utils.getMetadata("com.lanbeto.ad.content.rating",context);

        // The content rating comes from the metadata entry com.lanbeto.ad.content.rating and is
        // left unset when that lookup returns null.
        if (adConfig!=null){
            builder.setMaxAdContentRating(adConfig);
        }

        return builder;
    }
}
