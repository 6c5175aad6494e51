/*
 * Inflates or wraps the fragment_reviews layout and collects its views into one object whose
 * fields are final and never null once built. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. The viewEmpty child is wrapped in its own
 * RawEmptyViewActionBinding, so its inner views are reached through that nested object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_reviews. */
public final class FragmentReviewsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot; bind casts the given root to LinearLayout
   * only after every child lookup has passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnWriteReview;

  @NonNull
  public final CardView cardWriteReview;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final NestedScrollView scrollViewViewEmpty;

  @NonNull
  public final LinearLayout viewData;

  /**
   * Nested binding over the included empty-state layout, built from the view found under
   * R.id.viewEmpty.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Private, so instances come only from bind, which has already checked every child view before
   * calling this.
   */
  private FragmentReviewsBinding(@NonNull LinearLayout rootView, @NonNull Button btnWriteReview, @NonNull CardView cardWriteReview, @NonNull RecyclerView rvReviews, @NonNull NestedScrollView scrollViewViewEmpty, @NonNull LinearLayout viewData, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.btnWriteReview = btnWriteReview;
    this.cardWriteReview = cardWriteReview;
    this.rvReviews = rvReviews;
    this.scrollViewViewEmpty = scrollViewViewEmpty;
    this.viewData = viewData;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater take layout parameters from parent
    // without adding the view; attaching is done by hand below, so a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break out of this block leaves it naming the first
    // view not found; with both rvReviews and viewData missing, the error names rvReviews because
    // it is checked first.
    missingId: {
      id = R.id.btnWriteReview;
      Button btnWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteReview == null) {
        break missingId;
      }

      id = R.id.cardWriteReview;
      CardView cardWriteReview = ViewBindings.findChildViewById(rootView, id);
      if (cardWriteReview == null) {
        break missingId;
      }

      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.scrollViewViewEmpty;
      NestedScrollView scrollViewViewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewViewEmpty == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);
      return new FragmentReviewsBinding((LinearLayout) rootView, btnWriteReview, cardWriteReview, rvReviews, scrollViewViewEmpty, viewData, binding_viewEmpty);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // so the error names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
