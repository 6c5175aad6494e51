/*
 * Click handler for a notification nudge. btnNegative stores the current time in milliseconds
 * under key_last_notification_dialog_nudge_time in the app preferences. btnPositive opens the
 * notification settings screen through Utils. Any other view id does nothing.
 */
package com.norvirex.norvirex.newsfeed;

import android.content.Intent;
import android.view.View;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.R;

class NewsFeedFragment$33 implements View.OnClickListener
{
  public NewsFeedFragment newsFeedFragment;

  @Override
  public void onClick(View view)
  {
    new Intent();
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
