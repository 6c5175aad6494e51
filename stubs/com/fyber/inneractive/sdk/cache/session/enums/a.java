// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. A session event: the first three are counted per ad kind, NEW_SESSION resets the counts.
package com.fyber.inneractive.sdk.cache.session.enums;

public enum a {
    IMPRESSION, CLICK, COMPLETION, NEW_SESSION
}
