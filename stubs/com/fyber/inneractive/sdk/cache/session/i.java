// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. A session: one set of counters for each ad kind.
package com.fyber.inneractive.sdk.cache.session;

import com.fyber.inneractive.sdk.cache.session.enums.c;

import java.util.EnumMap;
import java.util.Map;

public final class i {
    public final Map<c, g> a = new EnumMap<>(c.class);

    public i() {
        for (c kind : c.values()) {
            a.put(kind, new g());
        }
    }
}
