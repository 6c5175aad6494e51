/*
 * Binds the last-week performance story layout, which pairs a bar chart with a list, a profile
 * photo and name, to typed fields. inflate produces the view tree and bind resolves each required
 * child by id, wrapping the footer include in its own binding. Construction succeeds only when
 * every child exists; otherwise bind throws with the name of the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.norvirex.android.view.SquaredImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_last_week_performance. */
public final class FragmentStoryLastWeekPerformanceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bar chart view from the charting library; bind only locates it, and data and styling must be
   * applied by the caller.
   */
  @NonNull
  public final BarChart chartLastWeekPerformance;

  /**
   * Typed as the custom squared image view, so the layout element with this id must be that class
   * or a subclass.
   */
  @NonNull
  public final SquaredImageView ivArrowRight;

  @NonNull
  public final CircleImageView ivProfilePhoto;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * The list view is bound without an adapter or layout manager; the caller sets them before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryLastWeekPerformanceBinding(@NonNull RelativeLayout rootView, @NonNull BarChart chartLastWeekPerformance, @NonNull SquaredImageView ivArrowRight, @NonNull CircleImageView ivProfilePhoto, @NonNull RelativeLayout layMain, @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.chartLastWeekPerformance = chartLastWeekPerformance;
    this.ivArrowRight = ivArrowRight;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layMain = layMain;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryLastWeekPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryLastWeekPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later keeps the root's layout params consistent whether
    // or not attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_story_last_week_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root is validated by bind, which throws after the addView above if a
    // child is absent.
    return bind(root);
  }

  @NonNull
  public static FragmentStoryLastWeekPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so an early exit from this labelled block leaves the failing id
    // behind. If the chart is missing, id is R.id.chartLastWeekPerformance and the seven later
    // views are not searched.
    missingId: {
      id = R.id.chartLastWeekPerformance;
      BarChart chartLastWeekPerformance = ViewBindings.findChildViewById(rootView, id);
      if (chartLastWeekPerformance == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      SquaredImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      CircleImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer include is checked to exist, then bound as a whole.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // All eight lookups succeeded by here. The cast of rootView needs a RelativeLayout root, the
      // same type as layMain below it.
      return new FragmentStoryLastWeekPerformanceBinding((RelativeLayout) rootView, chartLastWeekPerformance, ivArrowRight, ivProfilePhoto, layMain, recyclerView, tvName, tvTitle, binding_viewFooter);
    }
    // Only reached when a lookup returned null; the numeric id becomes its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
