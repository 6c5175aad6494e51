/*
 * Binds the activity_book_a_ground_list layout to typed fields: a TextView, a SwipeRefreshLayout,
 * a RecyclerView, a ProgressBar and a nested RawEmptyViewActionBinding under a LinearLayout root.
 * A caller either inflates a fresh tree or hands an already inflated root to bind. Both paths end
 * in the single private constructor, so every field of a returned instance is non-null. A missing
 * child stops the binding with an exception instead.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_book_a_ground_list that its screen looks up.
 */
public final class ActivityBookAGroundListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSlotDate;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  private ActivityBookAGroundListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlotDate, @NonNull SwipeRefreshLayout swipeLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.tvSlotDate = tvSlotDate;
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAGroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAGroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The root is then added by hand, which lets bind work on the root in both cases. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_book_a_ground_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookAGroundListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the exception below names the first missing view. For example, if tvSlotDate is
    // found but swipeLayout is not, the message names swipeLayout and the later ids are never
    // checked.
    missingId: {
      id = R.id.tvSlotDate;
      TextView tvSlotDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDate == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new ActivityBookAGroundListBinding((LinearLayout) rootView, tvSlotDate, swipeLayout, recyclerView, progressBar, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
