// Stand-in for list-visibility-utils (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.volokh.danylo.visibility_utils.scroll_utils;

import android.view.View;

/** The rows on screen of a list: their views and adapter positions. */
public interface ItemsPositionGetter {
    View getChildAt(int position);

    int indexOfChild(View view);

    int getChildCount();

    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
