/*
 * Shows the search guide on the fragment's toolbar search action, then saves a preference
 * recording that it was shown.
 */
package com.norvirex.norvirex;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;

class SearchHelpRunnable implements Runnable {
    public MatchesFragmentHome fragment;

    @Override
    public void run() {
        fragment.showSearchHelp(fragment.toolbar.findViewById(R.id.action_search));

        PreferenceUtil.getInstance(fragment.getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_search_help", true);
    }
}
