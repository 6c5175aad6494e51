/*
 * Connects BadgeDetailActivity's view fields to views in its layout, forwards taps to the
 * activity's handler methods, and undoes all of it in unbind. The constructor looks up each
 * required id in source, casts the view and stores it on the activity. For six clickable views it
 * also keeps the view here and attaches a debouncing listener that calls the matching activity
 * method. unbind clears the activity's fields and those listeners, and may run only once.
 */
package com.norvirex.norvirex.badges;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.constants.GeneralStrings;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * Provides unbinding from Butter Knife.
 */
public class BadgeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public BadgeDetailActivity target;

  /**
   * This field and the five below keep the clickable views so that unbind can still detach their
   * listeners after the activity's own fields are cleared.
   */
  public View btnViewAllClick;

  public View layViewAllClick;

  public View btnShareClick;

  public View btnBackClick;

  public View ivLeftClick;

  public View ivRightClick;

  /**
   * source must be the inflated view tree that holds every id used here. findRequiredView throws
   * IllegalStateException naming the field when an id is missing, so a layout that drops one fails
   * at bind time.
   */
  public BadgeDetailActivity_ViewBinding(final BadgeDetailActivity target, View source) {
    this.target = target;

    target.viewEmpty = Utils.findRequiredView(source, R.id.layoutEmptyView, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnViewAll, "field 'btnViewAll' and method 'btnViewAll'");
    target.btnViewAll = Utils.castView(view, R.id.btnViewAll, GeneralStrings.btnViewAllFieldDescription, Button.class);
    btnViewAllClick = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not call btnViewAll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnViewAll(v);
      }
    });
    // The row layout and the button both route to btnViewAll, so tapping either one has the same
    // effect.
    view = Utils.findRequiredView(source, R.id.layViewAll, "field 'layViewAll' and method 'btnViewAll'");
    target.layViewAll = Utils.castView(view, R.id.layViewAll, "field 'layViewAll'", RelativeLayout.class);
    layViewAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnViewAll(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'btnShare'");
    target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", Button.class);
    btnShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShare(v);
      }
    });
    // The id is btn_back while the field is btnBack; the lookup goes by id.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'btnBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack(v);
      }
    });
    target.tvAward = Utils.findRequiredViewAsType(source, R.id.tvAward, "field 'tvAward'", TextView.class);
    target.ivAward = Utils.findRequiredViewAsType(source, R.id.ivAward, "field 'ivAward'", ImageView.class);
    // The left and right arrows are bound as ImageButton and call ivLeft and ivRight on the
    // activity.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'ivLeft'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageButton.class);
    ivLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivLeft(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'ivRight' and method 'ivRight'");
    target.ivRight = Utils.castView(view, R.id.ivRight, "field 'ivRight'", ImageButton.class);
    ivRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivRight(v);
      }
    });
    target.viewPagerBadge = Utils.findRequiredViewAsType(source, R.id.viewPagerBadge, "field 'viewPagerBadge'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BadgeDetailActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, so the activity no longer holds these
    // views.
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnViewAll = null;
    target.layViewAll = null;
    target.btnShare = null;
    target.btnBack = null;
    target.tvAward = null;
    target.ivAward = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.viewPagerBadge = null;
    target.progressBar = null;
    target.viewKonfetti = null;
    target.layMain = null;

    // Each listener captured the activity, so detaching it from its view breaks that link before
    // the stored view reference is dropped.
    btnViewAllClick.setOnClickListener(null);
    btnViewAllClick = null;
    layViewAllClick.setOnClickListener(null);
    layViewAllClick = null;
    btnShareClick.setOnClickListener(null);
    btnShareClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    ivLeftClick.setOnClickListener(null);
    ivLeftClick = null;
    ivRightClick.setOnClickListener(null);
    ivRightClick = null;
  }
}
