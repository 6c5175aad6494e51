// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. One kind's counters: a impressions, b clicks, c completions.
package com.fyber.inneractive.sdk.cache.session;

import org.json.JSONException;
import org.json.JSONObject;

public final class g {
    public int a;
    public int b;
    public int c;

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("impressions", a).put("clicks", b).put("completions", c);
    }
}
