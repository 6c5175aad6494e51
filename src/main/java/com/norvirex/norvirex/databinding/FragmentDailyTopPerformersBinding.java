/*
 * Binds fragment_daily_top_performers using a loop over a table of ids. bind walks the id array
 * and stores each view it finds at the same index in a View array. That array goes to the
 * constructor, which casts each slot to its field's type by position. The last slot, viewEmpty, is
 * wrapped as a nested RawEmptyViewActionBinding before construction. The order in the id table and
 * the constructor's indices must stay in step.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references for the fragment_daily_top_performers layout, the list screen shared by the
 * global leaderboard lists, the table toppers and the daily top performers. bind either returns
 * every view non-null or throws, naming the first id absent.
 */
public final class FragmentDailyTopPerformersBinding implements ViewBinding {
  public final RelativeLayout rootView;
  public final LinearLayout layMonth;
  public final LinearLayout layOvers;
  public final LinearLayout laySpinner;
  public final LinearLayout layTime;
  public final LinearLayout layWeek;
  public final ProgressBar progressBar;
  public final RecyclerView rvDashboard;
  public final ShimmerFrameLayout shimmerView;
  public final Spinner spinnerMonth;
  public final Spinner spinnerOverSlot;
  public final Spinner spinnerWeek;
  public final TextView tvChangeLocation;
  public final EditText tvDate;
  public final TextView tvFilterTime;
  public final TextView tvPostLocation;
  public final RawEmptyViewActionBinding viewEmpty;
  public final LinearLayout viewLocation;

  /**
   * v must hold the views in the same order as bind's id table, and slots 0 to 15 are cast to the
   * types of their fields. If the table is reordered, a cast fails with ClassCastException or a
   * field points at the wrong view. v[16] is not read here, because its nested binding arrives as
   * viewEmpty.
   */
  private FragmentDailyTopPerformersBinding(RelativeLayout rootView, View[] v,
      RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.layMonth = (LinearLayout) v[0];
    this.layOvers = (LinearLayout) v[1];
    this.laySpinner = (LinearLayout) v[2];
    this.layTime = (LinearLayout) v[3];
    this.layWeek = (LinearLayout) v[4];
    this.progressBar = (ProgressBar) v[5];
    this.rvDashboard = (RecyclerView) v[6];
    this.shimmerView = (ShimmerFrameLayout) v[7];
    this.spinnerMonth = (Spinner) v[8];
    this.spinnerOverSlot = (Spinner) v[9];
    this.spinnerWeek = (Spinner) v[10];
    this.tvChangeLocation = (TextView) v[11];
    this.tvDate = (EditText) v[12];
    this.tvFilterTime = (TextView) v[13];
    this.tvPostLocation = (TextView) v[14];
    this.viewLocation = (LinearLayout) v[15];
    this.viewEmpty = viewEmpty;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDailyTopPerformersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDailyTopPerformersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout's root, which bind needs. Attaching is done by hand,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_top_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks the views up in field order; the first one absent is named in the thrown message. */
  public static FragmentDailyTopPerformersBinding bind(View rootView) {
    // Each id's index is the index its view lands at in views. viewLocation must stay at index 15
    // for the constructor. viewEmpty must stay last because bind reads it as views[ids.length -
    // 1].
    int[] ids = {R.id.layMonth, R.id.layOvers, R.id.laySpinner, R.id.layTime, R.id.layWeek,
        R.id.progressBar, R.id.rvDashboard, R.id.shimmerView, R.id.spinnerMonth,
        R.id.spinnerOverSlot, R.id.spinnerWeek, R.id.tvChangeLocation, R.id.tvDate,
        R.id.tvFilterTime, R.id.tvPostLocation, R.id.viewLocation, R.id.viewEmpty};
    View[] views = new View[ids.length];
    // The loop stops at the first null, so only one missing id is ever reported. For example, if
    // tvDate (index 12) and tvFilterTime (index 13) are both absent, the message names tvDate.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Here only the root is cast, and it must be a RelativeLayout. views is typed View, so the
    // other type checks happen in the constructor's casts rather than at lookup.
    return new FragmentDailyTopPerformersBinding((RelativeLayout) rootView, views,
        RawEmptyViewActionBinding.bind(views[ids.length - 1]));
  }
}
