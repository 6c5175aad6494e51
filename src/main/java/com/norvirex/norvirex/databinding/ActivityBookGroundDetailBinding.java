/*
 * Holds typed references to the twelve child views of activity_book_ground_detail and its
 * LinearLayout root. The children are a ProgressBar, a nested RawEmptyViewActionBinding, a
 * LinearLayout, five TextViews, two Buttons, a TabLayout and a ViewPager. inflate builds the tree
 * and passes its root to bind. bind either returns an instance with every field set or throws,
 * never a partial one.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_book_ground_detail that its screen looks up.
 */
public final class ActivityBookGroundDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvKms;

  @NonNull
  public final TextView tvRatings;

  @NonNull
  public final TextView tvTotalRatings;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already found each argument in the tree;
   * the annotations alone do not check for null at run time.
   */
  private ActivityBookGroundDetailBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull LinearLayout lnrMain, @NonNull TextView tvGroundName, @NonNull TextView tvAddress, @NonNull TextView tvKms, @NonNull TextView tvRatings, @NonNull TextView tvTotalRatings, @NonNull Button btnBook, @NonNull Button btnCall, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
    this.lnrMain = lnrMain;
    this.tvGroundName = tvGroundName;
    this.tvAddress = tvAddress;
    this.tvKms = tvKms;
    this.tvRatings = tvRatings;
    this.tvTotalRatings = tvTotalRatings;
    this.btnBook = btnBook;
    this.btnCall = btnCall;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so layout_
    // attributes on the layout's top element are ignored; use the three-argument overload with the
    // intended container to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, and
    // attaching afterwards with addView keeps that root in hand for bind. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_book_ground_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroundDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The viewEmpty view is wrapped in its own binding right after it is found, so its children
      // are reached through the viewEmpty field. Because this happens before lnrMain is looked up,
      // anything that nested bind throws surfaces before the later lookups run.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.lnrMain;
      LinearLayout lnrMain = ViewBindings.findChildViewById(rootView, id);
      if (lnrMain == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvKms;
      TextView tvKms = ViewBindings.findChildViewById(rootView, id);
      if (tvKms == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      id = R.id.tvTotalRatings;
      TextView tvTotalRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRatings == null) {
        break missingId;
      }

      id = R.id.btnBook;
      Button btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of another type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ActivityBookGroundDetailBinding((LinearLayout) rootView, progressBar, binding_viewEmpty, lnrMain, tvGroundName, tvAddress, tvKms, tvRatings, tvTotalRatings, btnBook, btnCall, tabLayout, viewPager);
    }
    // Reached only through a break, with id set to the first lookup that came back null;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
