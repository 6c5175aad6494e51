/*
 * Static helper that reads the network type from a TelephonyDisplayInfo.
 */
package com.fyber.inneractive.sdk.config.cellular;

import android.telephony.TelephonyDisplayInfo;

public abstract /* synthetic */ class b$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ int m(TelephonyDisplayInfo telephonyDisplayInfo) {
        return telephonyDisplayInfo.getNetworkType();
    }
}
