// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. A listener told of the two ad-state changes.
package com.lanbeto.ads.l;

public interface a_2 {
    void a();

    void b();
}
