/*
 * Click handler for a notification nudge. btnNegative stores the current time in milliseconds
 * under key_last_notification_dialog_nudge_time in the app preferences. btnPositive opens the
 * notification settings screen. Any other view id does nothing.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class NewsFeedFragment$35 implements View.OnClickListener
{
  public final NewsFeedFragment newsFeedFragment;

  public NewsFeedFragment$35(NewsFeedFragment newsFeedFragment)
  {
    this.newsFeedFragment = newsFeedFragment;
  }

  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.btnNegative)
    {
      PreferenceUtil.getInstance(this.newsFeedFragment.getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
    }
    else if (id == R.id.btnPositive)
    {
      Utils.startNotiSettingsScreen(this.newsFeedFragment.getActivity());
    }
  }
}
