// Stand-in for Unity Ads' client properties (com.unity3d.services), not the real SDK: no Unity SDK
// runs here to set the context, so this answers the process's Application.
package com.unity3d.services.core.properties;

import android.content.Context;

public final class ClientProperties {
    private ClientProperties() {
    }

    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
