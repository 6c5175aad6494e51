// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. The network type the device is on.
package com.fyber.inneractive.sdk.util;

public enum x0 {
    WIFI, CELLULAR, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN
}
