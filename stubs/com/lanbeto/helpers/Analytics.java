// Stand-in for the LanbeTo ad SDK internals (com.lanbeto.ads), not the real SDK: there is no ad
// server or ad network here, so nothing is fetched or shown. An analytics back end the SDK logs to.
package com.lanbeto.helpers;

import android.app.Application;

import java.util.Map;

public interface Analytics {
    void initialize(Application application, String key);

    void logError(Throwable error);

    void logEvent(String name, Map<String, String> params);
}
