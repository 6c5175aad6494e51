/*
 * Reaction-picker callback. A non-negative reactionIndex is mapped through the reaction_value
 * string array, and the resulting value goes to updateReaction for the given feed item, position
 * and view. Each such reaction adds one to the fragment's likeCount. When likeCount and shareCount
 * are both at least 2, the rating preference is enabled and the rating dialog is shown.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import kotlin.jvm.functions.Function1;

class NewsFeedFragment$38 implements Function1<Integer, Boolean>
{
  public final NewsFeedFragment newsFeedFragment;
  public final MainNewsFeed newsFeed;
  public final int position;
  public final View view;

  public NewsFeedFragment$38(NewsFeedFragment newsFeedFragment, MainNewsFeed newsFeed, int position, View view)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.newsFeed = newsFeed;
    this.position = position;
    this.view = view;
  }

  @Override
  public Boolean invoke(Integer reactionIndex)
  {
    Logger.d("value " + reactionIndex);
    // A negative index changes nothing and is not counted as a like. A non-negative index must be
    // below the length of reaction_value.
    if (reactionIndex.intValue() >= 0) {
      NewsFeedFragment.updateReaction(this.newsFeedFragment, this.newsFeed, this.position, this.view, this.newsFeedFragment.getResources().getStringArray(R.array.reaction_value)[reactionIndex.intValue()]);
      NewsFeedFragment fragment = this.newsFeedFragment;
      fragment.likeCount = (1 + fragment.likeCount);
      // Ask for a rating once the user has both liked and shared enough
      if ((fragment.likeCount >= 2) && (fragment.shareCount >= 2))
      {
        // The check runs on every later reaction too. For example, likeCount 3 with shareCount 2
        // enables the preference and shows the dialog again.
        PreferenceUtil.getInstance(fragment.getActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
        NewsFeedFragment.showRatingDialog(this.newsFeedFragment);
      }
    }
    return null;
  }
}
