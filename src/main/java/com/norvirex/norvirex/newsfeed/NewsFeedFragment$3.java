/*
 * Runnable that updates the count text. A zero count hides txtViewCount. Any other count shows it
 * with the number and plays the shake_view animation on layBall. Any exception thrown inside is
 * caught and printed, so it does not escape run.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norvirex.norvirex.R;

class NewsFeedFragment$3 implements Runnable
{
  public final NewsFeedFragment newsFeedFragment;
  public final int count;

  public NewsFeedFragment$3(NewsFeedFragment newsFeedFragment, int count)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.count = count;
  }

  @Override
  public void run()
  {
    try
    {
      // Only zero hides the text, so a negative count is shown as well.
      if (this.count == 0)
      {
        this.newsFeedFragment.txtViewCount.setVisibility(View.GONE);
      }
      else
      {
        this.newsFeedFragment.txtViewCount.setVisibility(View.VISIBLE);
        this.newsFeedFragment.txtViewCount.setText(Integer.toString(this.count));
        Animation animation = AnimationUtils.loadAnimation(this.newsFeedFragment.getActivity(), R.anim.shake_view);
        this.newsFeedFragment.layBall.startAnimation(animation);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
