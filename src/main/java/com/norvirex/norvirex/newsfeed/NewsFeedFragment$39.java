/*
 * Popup dismiss listener that restores the feed when the popup closes. It lets the feed
 * RecyclerView lay out again, removes the touch listener from view, and makes viewGroup visible.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

class NewsFeedFragment$39
  implements PopupWindow.OnDismissListener
{
  public final NewsFeedFragment newsFeedFragment;
  public final View view;
  public final ViewGroup viewGroup;

  public NewsFeedFragment$39(NewsFeedFragment newsFeedFragment, View view, ViewGroup viewGroup)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.view = view;
    this.viewGroup = viewGroup;
  }

  @Override
  public void onDismiss()
  {
    // Unsuppressing also lets any layout request made while layout was suppressed take effect.
    this.newsFeedFragment.recyclerViewNewsFeed.suppressLayout(false);
    this.view.setOnTouchListener(null);
    this.viewGroup.setVisibility(View.VISIBLE);
  }
}
