/*
 * Gives typed access to the views of activity_list: inflate builds the tree, and bind looks up
 * eleven required descendants by id, wraps the included empty-state view in its own binding, and
 * passes them to the constructor. The root is passed twice, as rootView and as lnrMain. A missing
 * view ends bind with an exception naming it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_list. */
public final class ActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layBottom;

  /**
   * Same object as rootView: bind passes the root again for this field, since findChildViewById
   * only searches below the root.
   */
  @NonNull
  public final LinearLayout lnrMain;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvList;

  /**
   * ShimmerFrameLayout is from the Facebook shimmer library; binding does not start or stop its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvLastUpdate;

  /**
   * Binding for an included layout; its inner views are reached through this field.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  public ActivityListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam, @NonNull Button btnCancel, @NonNull ImageView ivBanner, @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrMain, @NonNull LinearLayout lnrViewData, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList, @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView tvHeaderTitle, @NonNull TextView tvLastUpdate, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.btnCancel = btnCancel;
    this.ivBanner = ivBanner;
    this.layBottom = layBottom;
    this.lnrMain = lnrMain;
    this.lnrViewData = lnrViewData;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.shimmerView = shimmerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLastUpdate = tvLastUpdate;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes become layout params only once it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout's own root, which bind casts to
    // LinearLayout; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; for
    // example, with rvList absent the error names rvList and the four lookups after it never run.
    missingId: {
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Called only after the null check; any exception from the nested bind leaves this one
      // unfinished.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // The root is cast once per use and passed as both rootView and lnrMain; a root of another
      // type throws ClassCastException here.
      return new ActivityListBinding((LinearLayout) rootView, btnAddTeam, btnCancel, ivBanner, layBottom, (LinearLayout) rootView, lnrViewData, progressBar, rvList, shimmerView, tvHeaderTitle, tvLastUpdate, binding_viewEmpty);
    }
    // Turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
