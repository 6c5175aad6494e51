// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not the real SDK: no ad network is
// reachable here, so every ad load fails (asynchronously, on the main thread) and no ad is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
