/*
 * Gives typed access to the title, close image, CustomViewPager and two arrow views of the
 * live_streaming_option_selection_bottom_sheet layout. inflate builds the tree and bind resolves
 * the five children in order. bind constructs the binding only when all of them exist. The text
 * fields here use android.widget.TextView, so any code that reads them must use that type.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.norvirex.R;

/** Typed references to the views of live_streaming_option_selection_bottom_sheet. */
public final class LiveStreamingOptionSelectionBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * ivBackArrow is declared as a TextView, not an ImageView, so the view with this id in the
   * layout must be a TextView or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivBackArrow;

  @NonNull
  public final TextView ivNextArrow;

  /**
   * The constructor is private, so bind is the only way to get an instance, and only after every
   * lookup has succeeded.
   */
  private LiveStreamingOptionSelectionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ImageView ivClose,
      @NonNull CustomViewPager viewPager,
      @NonNull TextView ivBackArrow,
      @NonNull TextView ivNextArrow) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
    this.ivBackArrow = ivBackArrow;
    this.ivNextArrow = ivNextArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamingOptionSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamingOptionSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, gives the root its layout params at inflation. Attaching happens
    // only through addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.live_streaming_option_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamingOptionSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the five lookups. A null result breaks to the throw with id naming
    // that view, for example R.id.viewPager if the pager is absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      // The lookup's result is cast to the declared TextView when assigned. A view of another
      // class with this id throws ClassCastException, not the missing-view NullPointerException.
      TextView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivNextArrow;
      TextView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root must be a LinearLayout for this
      // cast.
      return new LiveStreamingOptionSelectionBottomSheetBinding((LinearLayout) rootView, tvTitle, ivClose, viewPager, ivBackArrow, ivNextArrow);
    }
    // The failed lookup's id becomes its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
