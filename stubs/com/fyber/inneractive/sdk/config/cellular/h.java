// Stand-in for Fyber Marketplace SDK internals (com.fyber.inneractive.sdk), not the real SDK: the
// session counters and network types the in-tree session and cellular classes use. Told of each change of the cellular network type.
package com.fyber.inneractive.sdk.config.cellular;

import com.fyber.inneractive.sdk.util.x0;

public interface h {
    void a(x0 networkType);
}
