/*
 * Wraps the raw_insights_no_chart_data layout, whose only bound view is its LinearLayout root.
 * With no child ids to check, bind cannot throw the missing-view exception the other bindings use;
 * it only casts the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirex.norvirex.R;

public final class RawInsightsNoChartDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RawInsightsNoChartDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsNoChartDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsNoChartDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_insights_no_chart_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsNoChartDataBinding bind(@NonNull View rootView) {
    // The cast is the single check here: a root that is not a LinearLayout raises
    // ClassCastException, and any other root is accepted.
    return new RawInsightsNoChartDataBinding((LinearLayout) rootView);
  }
}
