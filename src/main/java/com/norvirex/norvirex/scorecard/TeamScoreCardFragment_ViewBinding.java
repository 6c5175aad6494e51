/*
 * Finds each required view of the team scorecard layout under the given source and assigns it,
 * cast to the declared class, to the same-named field of a TeamScoreCardFragment; unbind nulls
 * those fields again. Lookups fail at bind time when an id is absent or the view has another
 * class, naming the field in the message. After unbind the binding is spent, and calling unbind
 * again throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TeamScoreCardFragment declares with Butter Knife.
 */
public class TeamScoreCardFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field to refuse a second call.
   */
  public TeamScoreCardFragment target;

  /**
   * All lookups happen here in one pass, so a layout variant missing any of these ids cannot be
   * bound.
   */
  public TeamScoreCardFragment_ViewBinding(final TeamScoreCardFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty and viewAd below are bound as plain Views, with no class check.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    // The field name differs from its id, swipeLayout; the other fields here use the id's own
    // name.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerSponsors = Utils.findRequiredViewAsType(source, R.id.recyclerSponsors, "field 'recyclerSponsors'", RecyclerView.class);
    target.lnrViewInsights = Utils.findRequiredViewAsType(source, R.id.lnrViewInsights, "field 'lnrViewInsights'", LinearLayout.class);
    target.viewAd = Utils.findRequiredView(source, R.id.viewAd, "field 'viewAd'");
    target.layThankFull = Utils.findRequiredViewAsType(source, R.id.layThankFull, "field 'layThankFull'", RelativeLayout.class);
    // Button here is the app's own view class, not android.widget.Button, so the layout must use
    // that class.
    target.btnKnowMore = Utils.findRequiredViewAsType(source, R.id.btnKnowMore, "field 'btnKnowMore'", Button.class);
    target.cardViewInsights = Utils.findRequiredViewAsType(source, R.id.cardViewInsights, "field 'cardViewInsights'", CardView.class);
    target.cardQuickInsights = Utils.findRequiredViewAsType(source, R.id.cardQuickInsights, "field 'cardQuickInsights'", CardView.class);
    target.btnViewInsights = Utils.findRequiredViewAsType(source, R.id.btnViewInsights, "field 'btnViewInsights'", Button.class);
    target.textSwitchesStatement = Utils.findRequiredViewAsType(source, R.id.textSwitchesStatement, "field 'textSwitchesStatement'", TextSwitcher.class);
    target.lottieInsights = Utils.findRequiredViewAsType(source, R.id.lottieInsights, "field 'lottieInsights'", LottieAnimationView.class);
    target.lottieTap = Utils.findRequiredViewAsType(source, R.id.lottieTap, "field 'lottieTap'", LottieAnimationView.class);
    target.lottieUnlockTap = Utils.findRequiredViewAsType(source, R.id.lottieUnlockTap, "field 'lottieUnlockTap'", LottieAnimationView.class);
    // Despite its lnr prefix this field expects a FrameLayout. Changing the layout's container
    // class breaks this cast.
    target.lnrInsights = Utils.findRequiredViewAsType(source, R.id.lnrInsights, "field 'lnrInsights'", FrameLayout.class);
    target.lnrUnlockPro = Utils.findRequiredViewAsType(source, R.id.lnrUnlockPro, "field 'lnrUnlockPro'", LinearLayout.class);
    // The middle ad slot is a CardView and its banner an AppCompatImageView. Both casts must match
    // the layout.
    target.layAdMiddleAd = Utils.findRequiredViewAsType(source, R.id.layAdMiddleAd, "field 'layAdMiddleAd'", CardView.class);
    target.imgMiddleAdBanner = Utils.findRequiredViewAsType(source, R.id.imgMiddleAdBanner, "field 'imgMiddleAdBanner'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable for the nulling below after the field itself is
    // cleared.
    TeamScoreCardFragment target = this.target;
    // Guards against unbinding twice; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields means any later unbind hits the check above.
    this.target = null;

    // Releases every bound view so the fragment stops holding them; the fragment must not read
    // these fields after this point.
    target.scrollView = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerSponsors = null;
    target.lnrViewInsights = null;
    target.viewAd = null;
    target.layThankFull = null;
    target.btnKnowMore = null;
    target.cardViewInsights = null;
    target.cardQuickInsights = null;
    target.btnViewInsights = null;
    target.textSwitchesStatement = null;
    target.lottieInsights = null;
    target.lottieTap = null;
    target.lottieUnlockTap = null;
    target.lnrInsights = null;
    target.lnrUnlockPro = null;
    target.layAdMiddleAd = null;
    target.imgMiddleAdBanner = null;
  }
}
