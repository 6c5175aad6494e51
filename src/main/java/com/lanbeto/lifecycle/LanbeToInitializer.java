package com.lanbeto.lifecycle;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.startup.AppInitializer;

import com.lanbeto.ads.display.k;

@Keep
public class LanbeToInitializer {

    /**
     * Skips App Startup when LanbetoBooter has already run. create also guards itself.
     */
    public static void init(Context context){
        if (!LanbetoBooter.isInitialized()){
            AppInitializer.getInstance(context).initializeComponent(LanbetoBooter.class);
        }
    }


    public static void setUserMode(String mode){
        k.b().a(mode);
    }


}
