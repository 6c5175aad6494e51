// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. The kind of ad a session event belongs to.
package com.fyber.inneractive.sdk.cache.session.enums;

public enum c {
    DISPLAY, VIDEO, NATIVE
}
