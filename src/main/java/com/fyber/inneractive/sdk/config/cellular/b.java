/*
 * Turns Android telephony display-info callbacks into an x0 network category and passes it to an h
 * listener. b() registers this callback on a single-thread executor, and c() unregisters it. a()
 * clears the listener, unregisters the callback and shuts the executor down. Each callback checks
 * the override type first, then the plain network type, and passes on a result only while a
 * listener is set.
 */
package com.fyber.inneractive.sdk.config.cellular;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import com.fyber.inneractive.sdk.util.x0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final TelephonyManager c;
    public h b_3;
    /**
     * Callbacks arrive on this one thread. Once a() shuts it down, it runs no more callbacks.
     */
    public final ExecutorService a = Executors.newSingleThreadExecutor();

    public b(TelephonyManager telephonyManager, h listener) {
        this.c = telephonyManager;
        this.b_3 = listener;
    }

    public final void a() {
        // The listener is cleared first, so a callback already running reads null and reports
        // nothing.
        this.b_3 = null;
        TelephonyManager telephonyManager = this.c;
        if (telephonyManager != null) {
            telephonyManager.unregisterTelephonyCallback(this);
        }
        this.a.shutdownNow();
    }

    public final void b() {
        TelephonyManager telephonyManager = this.c;
        if (telephonyManager != null) {
            telephonyManager.registerTelephonyCallback(this.a, this);
        }
    }

    public final void c() {
        TelephonyManager telephonyManager = this.c;
        if (telephonyManager != null) {
            telephonyManager.unregisterTelephonyCallback(this);
        }
    }

    @Override // android.telephony.TelephonyCallback.DisplayInfoListener
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        x0 cellularNetworkType;
        int networkType = telephonyDisplayInfo.getNetworkType();
        int overrideNetworkType = telephonyDisplayInfo.getOverrideNetworkType();
        // Override types 2, 3 and 5 are all reported as 5G
        if (overrideNetworkType == 2 || overrideNetworkType == 3 || overrideNetworkType == 5) {
            cellularNetworkType = x0.MOBILE_5G;
        } else if (networkType != 0) {
            switch (networkType) {
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    cellularNetworkType = x0.MOBILE_3G;
                    break;
                case 13:
                    cellularNetworkType = x0.MOBILE_4G;
                    break;
                case 18:
                    cellularNetworkType = x0.WIFI;
                    break;
                case 20:
                    cellularNetworkType = x0.MOBILE_5G;
                    break;
                // Any non-zero code not listed falls back to the general CELLULAR category.
                default:
                    cellularNetworkType = x0.CELLULAR;
                    break;
            }
        } else {
            cellularNetworkType = x0.UNKNOWN;
        }
        // The field is read once into a local, so a() setting it to null cannot happen between the
        // check and the call.
        h cellularTypeListener = this.b_3;
        if (cellularTypeListener != null) {
            cellularTypeListener.a(cellularNetworkType);
        }
    }
}
