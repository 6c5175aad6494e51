// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. An ad-event listener that does nothing.
package com.lanbeto.ads.k;

public class b {
}
