/*
 * Runnable that shows the fragment's progress bar when its list exists, clears loadmore, then
 * refreshes the first association page; its fragment field must be set first.
 */
package com.norvirex.norvirex;

import android.view.View;

import com.orhanobut.logger.Logger;

class YourAppMatchesLoader implements Runnable {
    MatchesLiveFragment fragment;
    @Override
    public void run() {
        Logger.d("setData call");
        if (fragment.itemArrayList != null) {
            fragment.progressBar.setVisibility(View.VISIBLE);
        }
        fragment.loadmore = false;
        fragment.getYourAppLiveMatches(null,null,true);
    }
}
