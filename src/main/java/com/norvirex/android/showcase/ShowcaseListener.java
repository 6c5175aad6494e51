package com.norvirex.android.showcase;

import android.view.View;

/** Hears a click on the showcased view or on one of the guide's own views (by id). */
public interface ShowcaseListener {
    void onViewClick(int viewId, View showcaseView);
}
