// Stand-in for Zoomy (not served): a small working replacement with only the members this app
// calls, written from the app's own calls.
package com.ablanco.zoomy;

import android.view.View;

public interface TapListener {
    void onTap(View v);
}
