/*
 * Holds typed references to the views of the activity_weekly_report layout: a RecyclerView, a
 * header TextView and the view under viewEmpty, wrapped as a RawEmptyViewActionBinding. inflate
 * creates the layout and hands its root to bind. bind looks up the three children by id and builds
 * the object only if all exist; otherwise it throws a NullPointerException with the missing id's
 * name.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityWeeklyReportBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWeeklyReport;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Wraps the included layout found under R.id.viewEmpty rather than holding the raw view.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityWeeklyReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWeeklyReport, @NonNull TextView tvHeaderTitle,
      @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.rvWeeklyReport = rvWeeklyReport;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewEmpty = viewEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and without attaching, so the root's layout attributes
   * get no parent to build layout params from.
   */
  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and then added by hand. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.rvWeeklyReport;
      RecyclerView rvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (rvWeeklyReport == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The found view is bound as its own layout before the object is built.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivityWeeklyReportBinding((LinearLayout) rootView, rvWeeklyReport, tvHeaderTitle,
          binding_viewEmpty);
    }
    // Reached after the first failed lookup. getResourceName turns the id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
