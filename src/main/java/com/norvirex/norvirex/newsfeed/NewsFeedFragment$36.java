/*
 * Click handler that switches the host activity to its all-matches tab. It does nothing when the
 * fragment has no activity, and it needs the host to be a NewsFeedActivity for the cast to
 * succeed.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

class NewsFeedFragment$36 implements View.OnClickListener
{
  public final NewsFeedFragment newsFeedFragment;

  public NewsFeedFragment$36(NewsFeedFragment newsFeedFragment)
  {
    this.newsFeedFragment = newsFeedFragment;
  }

  @Override
  public void onClick(View view)
  {
    if (this.newsFeedFragment.getActivity() != null) {
      ((NewsFeedActivity)this.newsFeedFragment.getActivity()).setAllMatchesTab();
    }
  }
}
