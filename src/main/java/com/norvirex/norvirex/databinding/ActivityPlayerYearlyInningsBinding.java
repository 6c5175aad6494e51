/*
 * Collects the views of activity_player_yearly_innings under a PullDownLayout root. bind first
 * casts the root to PullDownLayout, then checks 8 ids in a fixed order and throws on the first one
 * missing. Both inflate methods end in bind. next and previous are held as plain View, so the
 * layout only has to contain views with those ids, whatever their class.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.CustomViewPager;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

/**
 * Typed references to the views of activity_player_yearly_innings: the story pager with its
 * progress bar and tap areas, and the finish page shown after the last story.
 */
public final class ActivityPlayerYearlyInningsBinding implements ViewBinding {
  @NonNull
  public final PullDownLayout rootView;

  /** The same instance as rootView, taken by casting the root. */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final LinearLayout lnrShare;

  /**
   * Typed only as View, so any view class may carry R.id.next without breaking bind.
   */
  @NonNull
  public final View next;

  @NonNull
  public final View previous;

  @NonNull
  public final RelativeLayout rtlFinishContent;

  @NonNull
  public final RelativeLayout rtlMainContent;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvStartAgain;

  @NonNull
  public final CustomViewPager viewPagerStories;

  /**
   * Takes rootView and haulerView separately. bind passes one object for both, but a direct caller
   * is not checked for that.
   */
  public ActivityPlayerYearlyInningsBinding(@NonNull PullDownLayout rootView,
      @NonNull PullDownLayout haulerView, @NonNull LinearLayout lnrShare, @NonNull View next,
      @NonNull View previous, @NonNull RelativeLayout rtlFinishContent,
      @NonNull RelativeLayout rtlMainContent, @NonNull StoriesProgressView storiesView,
      @NonNull TextView tvStartAgain, @NonNull CustomViewPager viewPagerStories) {
    this.rootView = rootView;
    this.haulerView = haulerView;
    this.lnrShare = lnrShare;
    this.next = next;
    this.previous = previous;
    this.rtlFinishContent = rtlFinishContent;
    this.rtlMainContent = rtlMainContent;
    this.storiesView = storiesView;
    this.tvStartAgain = tvStartAgain;
    this.viewPagerStories = viewPagerStories;
  }

  @Override
  @NonNull
  public PullDownLayout getRoot() {
    // Returns the root typed as PullDownLayout, so callers can use its own methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerYearlyInningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the View passed to bind is the PullDownLayout root. Attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.activity_player_yearly_innings, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerYearlyInningsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The cast runs before any id lookup and outside the missing-view path. A root of another
      // type fails at once with ClassCastException, not with the missing-view message.
      PullDownLayout haulerView = (PullDownLayout) rootView;

      // Lookups run in this order and stop at the first null. If both next and tvStartAgain are
      // absent, only next is reported.
      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.next;
      View next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      View previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.rtlFinishContent;
      RelativeLayout rtlFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlFinishContent == null) {
        break missingId;
      }

      id = R.id.rtlMainContent;
      RelativeLayout rtlMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlMainContent == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvStartAgain;
      TextView tvStartAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAgain == null) {
        break missingId;
      }

      id = R.id.viewPagerStories;
      CustomViewPager viewPagerStories = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerStories == null) {
        break missingId;
      }

      // Reached only when all 8 lookups succeeded.
      return new ActivityPlayerYearlyInningsBinding((PullDownLayout) rootView, haulerView,
          lnrShare, next, previous, rtlFinishContent, rtlMainContent, storiesView, tvStartAgain,
          viewPagerStories);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
