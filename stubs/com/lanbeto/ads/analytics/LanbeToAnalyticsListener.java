// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. An app-side receiver of the SDK's analytics.
package com.lanbeto.ads.analytics;

public interface LanbeToAnalyticsListener {
}
