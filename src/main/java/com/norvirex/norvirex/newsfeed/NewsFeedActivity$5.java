/*
 * Toggles the start-side navigation drawer on each click: when it is visible it closes it and
 * returns early, otherwise it opens it, so every tap flips the drawer's state.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import androidx.core.view.GravityCompat;

class NewsFeedActivity$5
  implements View.OnClickListener
{
  public final NewsFeedActivity this$0;

  public NewsFeedActivity$5(NewsFeedActivity this$0)
  {
    this.this$0 = this$0;
  }

  public void onClick(View view)
  {
    if (NewsFeedActivity.access$200(this$0).isDrawerVisible(GravityCompat.START))
    {
      NewsFeedActivity.access$200(this$0).closeDrawer(GravityCompat.START);
      return;
    }
    NewsFeedActivity.access$200(this$0).openDrawer(GravityCompat.START);
  }
}
