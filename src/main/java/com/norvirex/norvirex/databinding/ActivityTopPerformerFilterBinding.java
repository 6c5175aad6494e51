/*
 * Binds the activity_top_performer_filter view tree, rooted at a RelativeLayout, to typed fields.
 * These cover its apply and reset buttons, six spinners with their surrounding layouts and titles,
 * two frame containers, and a nested RawProPrivilegeBinding for the viewProPrivilege block. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves eighteen children
 * in a fixed order and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_top_performer_filter. */
public final class ActivityTopPerformerFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnApplyFilterPro;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final FrameLayout layApplyFilterPro;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout laySpinnerThree;

  @NonNull
  public final LinearLayout laySpinnerTwo;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final FrameLayout primingContainer;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerOne;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerThree;

  @NonNull
  public final Spinner spinnerTwo;

  @NonNull
  public final TextView tvSpinnerOneTitle;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  /**
   * Holds a binding object rather than a View: bind finds this view by id and passes it to
   * RawProPrivilegeBinding.bind, whose result is stored here, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * Private and called only at the end of bind, once all eighteen lookups have returned non-null
   * views; the root stored is the same object passed to bind, cast to RelativeLayout.
   */
  private ActivityTopPerformerFilterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApplyFilter, @NonNull Button btnApplyFilterPro, @NonNull Button btnResetFilter, @NonNull FrameLayout layApplyFilterPro, @NonNull LinearLayout layCity, @NonNull LinearLayout laySpinnerThree, @NonNull LinearLayout laySpinnerTwo, @NonNull LinearLayout layState, @NonNull FrameLayout primingContainer, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerOne, @NonNull Spinner spinnerState, @NonNull Spinner spinnerThree, @NonNull Spinner spinnerTwo, @NonNull TextView tvSpinnerOneTitle, @NonNull TextView tvSpinnerThreeTitle, @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnApplyFilterPro = btnApplyFilterPro;
    this.btnResetFilter = btnResetFilter;
    this.layApplyFilterPro = layApplyFilterPro;
    this.layCity = layCity;
    this.laySpinnerThree = laySpinnerThree;
    this.laySpinnerTwo = laySpinnerTwo;
    this.layState = layState;
    this.primingContainer = primingContainer;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerOne = spinnerOne;
    this.spinnerState = spinnerState;
    this.spinnerThree = spinnerThree;
    this.spinnerTwo = spinnerTwo;
    this.tvSpinnerOneTitle = tvSpinnerOneTitle;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.viewProPrivilege = viewProPrivilege;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityTopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so layout_
    // attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopPerformerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the inflated view when attaching, and bind must receive the layout's own root; passing
    // parent still lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.activity_top_performer_filter, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopPerformerFilterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the id that failed, which the code after the block turns into the error message.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      // findChildViewById returns a generic type, so assigning it to Button casts; a view with
      // this id but of another class fails with ClassCastException rather than the missing-view
      // error.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnApplyFilterPro;
      Button btnApplyFilterPro = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilterPro == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layApplyFilterPro;
      FrameLayout layApplyFilterPro = ViewBindings.findChildViewById(rootView, id);
      if (layApplyFilterPro == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerThree;
      LinearLayout laySpinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerThree == null) {
        break missingId;
      }

      id = R.id.laySpinnerTwo;
      LinearLayout laySpinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerTwo == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.primingContainer;
      FrameLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerOne;
      Spinner spinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOne == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerThree;
      Spinner spinnerThree = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThree == null) {
        break missingId;
      }

      id = R.id.spinnerTwo;
      Spinner spinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTwo == null) {
        break missingId;
      }

      id = R.id.tvSpinnerOneTitle;
      TextView tvSpinnerOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerOneTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.viewProPrivilege;
      // Fetched as a plain View because only its presence is checked here, so a missing view gets
      // this class's error message; failures inside RawProPrivilegeBinding.bind surface from that
      // call instead.
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);
      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityTopPerformerFilterBinding((RelativeLayout) rootView, btnApplyFilter, btnApplyFilterPro, btnResetFilter, layApplyFilterPro, layCity, laySpinnerThree, laySpinnerTwo, layState, primingContainer, spinnerCity, spinnerCountry, spinnerOne, spinnerState, spinnerThree, spinnerTwo, tvSpinnerOneTitle, tvSpinnerThreeTitle, binding_viewProPrivilege);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a layout missing
    // spinnerState yields a message ending in id/spinnerState; an id that is not a resource makes
    // it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so code catching other exception types will
    // not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
