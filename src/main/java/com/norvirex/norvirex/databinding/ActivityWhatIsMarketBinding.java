/*
 * Keeps typed references to the views of the activity_what_is_market layout, whose root is a
 * NestedScrollView. inflate builds the layout and passes the root to bind. bind finds twenty
 * required children by id in a fixed order and calls the constructor only after every lookup
 * succeeds. The constructor merely stores the references in final fields. If a child is absent,
 * bind throws a NullPointerException naming that id instead of returning.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentViewPager;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class ActivityWhatIsMarketBinding {
  /**
   * Top view, obtained by casting bind's argument; it is not looked up among the children.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Button and TextView in this class are the com.norvirex.android.view types, not the
   * android.widget ones. A view of another class under one of these ids fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnPostAd;

  @NonNull
  public final Button btnStartSelling;

  /**
   * The two indicators are of different classes, CircleIndicator here and ScrollingPagerIndicator
   * for tipsIndicator, and bind checks them under separate ids.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout lnrPlans;

  @NonNull
  public final LinearLayout lnrTestimonial;

  @NonNull
  public final LinearLayout lnrTips;

  @NonNull
  public final WrapContentViewPager pagerTestimonial;

  @NonNull
  public final WrapContentViewPager pagerTips;

  @NonNull
  public final RecyclerView rvMarketStatements;

  @NonNull
  public final RecyclerView rvPostPlans;

  @NonNull
  public final ScrollingPagerIndicator tipsIndicator;

  @NonNull
  public final TextView tvActiveUsers;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvHelpTextButton;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPlanHeader;

  @NonNull
  public final TextView tvTestimonialTitle;

  @NonNull
  public final TextView tvTextOne;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Only copies the twenty-one references into fields, with no lookup or null check. Argument
   * order must match the parameter list, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  public ActivityWhatIsMarketBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnContinue, @NonNull Button btnPostAd, @NonNull Button btnStartSelling,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout lnrPlans,
      @NonNull LinearLayout lnrTestimonial, @NonNull LinearLayout lnrTips,
      @NonNull WrapContentViewPager pagerTestimonial, @NonNull WrapContentViewPager pagerTips,
      @NonNull RecyclerView rvMarketStatements, @NonNull RecyclerView rvPostPlans,
      @NonNull ScrollingPagerIndicator tipsIndicator, @NonNull TextView tvActiveUsers,
      @NonNull TextView tvHelpText, @NonNull TextView tvHelpTextButton, @NonNull TextView tvNote,
      @NonNull TextView tvPlanHeader, @NonNull TextView tvTestimonialTitle,
      @NonNull TextView tvTextOne, @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPostAd = btnPostAd;
    this.btnStartSelling = btnStartSelling;
    this.indicator = indicator;
    this.lnrPlans = lnrPlans;
    this.lnrTestimonial = lnrTestimonial;
    this.lnrTips = lnrTips;
    this.pagerTestimonial = pagerTestimonial;
    this.pagerTips = pagerTips;
    this.rvMarketStatements = rvMarketStatements;
    this.rvPostPlans = rvPostPlans;
    this.tipsIndicator = tipsIndicator;
    this.tvActiveUsers = tvActiveUsers;
    this.tvHelpText = tvHelpText;
    this.tvHelpTextButton = tvHelpTextButton;
    this.tvNote = tvNote;
    this.tvPlanHeader = tvPlanHeader;
    this.tvTestimonialTitle = tvTestimonialTitle;
    this.tvTextOne = tvTextOne;
    this.tvTipsTitle = tvTipsTitle;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no parent
   * to build layout params from.
   */
  @NonNull
  public static ActivityWhatIsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's root comes back instead of parent, then adds
   * it by hand. A null parent with attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityWhatIsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_what_is_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in declaration order and stops at the first absent one. For example, if
   * both lnrTips and tvNote are absent, the exception names lnrTips, because it is checked
   * earlier.
   */
  @NonNull
  public static ActivityWhatIsMarketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btnContinue;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this id.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPostAd;
      Button btnPostAd = ViewBindings.findChildViewById(rootView, id);
      if (btnPostAd == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lnrPlans;
      LinearLayout lnrPlans = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlans == null) {
        break missingId;
      }

      id = R.id.lnrTestimonial;
      LinearLayout lnrTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (lnrTestimonial == null) {
        break missingId;
      }

      id = R.id.lnrTips;
      LinearLayout lnrTips = ViewBindings.findChildViewById(rootView, id);
      if (lnrTips == null) {
        break missingId;
      }

      id = R.id.pagerTestimonial;
      WrapContentViewPager pagerTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (pagerTestimonial == null) {
        break missingId;
      }

      id = R.id.pagerTips;
      WrapContentViewPager pagerTips = ViewBindings.findChildViewById(rootView, id);
      if (pagerTips == null) {
        break missingId;
      }

      id = R.id.rvMarketStatements;
      RecyclerView rvMarketStatements = ViewBindings.findChildViewById(rootView, id);
      if (rvMarketStatements == null) {
        break missingId;
      }

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.tipsIndicator;
      ScrollingPagerIndicator tipsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tipsIndicator == null) {
        break missingId;
      }

      id = R.id.tvActiveUsers;
      TextView tvActiveUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUsers == null) {
        break missingId;
      }

      id = R.id.tvHelpText;
      TextView tvHelpText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tvHelpTextButton;
      TextView tvHelpTextButton = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTextButton == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPlanHeader;
      TextView tvPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanHeader == null) {
        break missingId;
      }

      id = R.id.tvTestimonialTitle;
      TextView tvTestimonialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialTitle == null) {
        break missingId;
      }

      id = R.id.tvTextOne;
      TextView tvTextOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOne == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups found a view. The cast assumes the layout's top view
      // is a NestedScrollView.
      return new ActivityWhatIsMarketBinding((NestedScrollView) rootView, btnContinue, btnPostAd,
          btnStartSelling, indicator, lnrPlans, lnrTestimonial, lnrTips, pagerTestimonial,
          pagerTips, rvMarketStatements, rvPostPlans, tipsIndicator, tvActiveUsers, tvHelpText,
          tvHelpTextButton, tvNote, tvPlanHeader, tvTestimonialTitle, tvTextOne, tvTipsTitle);
    }
    // Converts the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only that first missing view is named, because no later lookups ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
