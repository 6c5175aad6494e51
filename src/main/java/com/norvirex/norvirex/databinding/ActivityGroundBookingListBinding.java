/*
 * Binds activity_ground_booking_list: a main container, a filter spinner, a list, a progress bar,
 * and two included layouts for no-connection and empty states that are wrapped in their own
 * bindings. inflate creates the view tree, and bind resolves the six ids in order, building each
 * nested binding right after its view is found. A missing id makes bind throw with that id's name;
 * otherwise the private constructor stores the results.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_ground_booking_list that its screen looks up.
 */
public final class ActivityGroundBookingListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  /**
   * Declared with String items; generics are erased, so the assignment in bind does not check the
   * item type at runtime.
   */
  @NonNull
  public final SmartMaterialSpinner<String> spinnerFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which passes nested bindings rather than raw views
   * for the two includes.
   */
  private ActivityGroundBookingListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layMain, @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull SmartMaterialSpinner<String> spinnerFilter, @NonNull RecyclerView recyclerView, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.layoutNoInternet = layoutNoInternet;
    this.spinnerFilter = spinnerFilter;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root matching layout params; attaching happens only through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ground_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundBookingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View, then passed to the nested binding's bind.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.spinnerFilter;
      SmartMaterialSpinner<String> spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      // progressBar is checked last; if only it is absent, both nested bindings have already been
      // built and are discarded when the exception is thrown.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Root is cast to RelativeLayout, matching getRoot.
      return new ActivityGroundBookingListBinding((RelativeLayout) rootView, layMain, binding_layoutNoInternet, spinnerFilter, recyclerView, binding_viewEmpty, progressBar);
    }
    // id holds the id of the lookup that failed, for example R.id.spinnerFilter if the spinner is
    // absent after layMain and layoutNoInternet were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
