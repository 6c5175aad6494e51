/*
 * Binds raw_insights_sticky_card_title: a LinearLayout root that wraps one InsightsCardHeaderView.
 * bind finds the header by the id headerView under the root, throwing a NullPointerException that
 * names the id when it is absent, and then casts the root. Both inflate overloads end in bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.norvirex.R;

public final class RawInsightsStickyCardTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same id name, headerView, as the header in RawInsightsCardTossBinding; each binding searches
   * only under its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final InsightsCardHeaderView headerView;

  public RawInsightsStickyCardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull InsightsCardHeaderView headerView) {
    this.rootView = rootView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsStickyCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsStickyCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_insights_sticky_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsStickyCardTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      // findChildViewById's result is typed by the assignment, so a view of another class under
      // this id fails with ClassCastException here rather than with the missing-view exception.
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new RawInsightsStickyCardTitleBinding((LinearLayout) rootView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
