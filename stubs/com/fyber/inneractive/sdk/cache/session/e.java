// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. The session store: the current session (a), guarded by the lock c, and its JSON snapshot.
package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.c;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class e {
    public i a = new i();
    public final Object c = new Object();

    /** The store's counts by ad kind. */
    public static JSONObject a(e store) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<c, g> entry : store.a.a.entrySet()) {
                json.put(entry.getKey().name(), entry.getValue().toJson());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
