/*
 * Binds the table-topper filter layout. inflate expands activity_table_topper_filter and passes
 * its root to bind, which resolves two Buttons, four LinearLayouts and eight Spinners by ID before
 * calling the constructor. No lookup is optional: the first missing ID aborts binding with a
 * NullPointerException, so callers get either every reference or none. Beyond these final
 * references the binding holds no state, and bind sets nothing on the views it finds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_table_topper_filter. */
public final class ActivityTableTopperFilterBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot(), so both paths give the same LinearLayout. Because it
   * is final, the root cannot be swapped after construction.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout laySpinnerMonth;

  @NonNull
  public final LinearLayout laySpinnerYear;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerMonth;

  @NonNull
  public final Spinner spinnerOvers;

  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerTime;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final Spinner spinnerYear;

  /**
   * Private, so bind is the only way to get an instance. As a result, every field has passed a
   * null check before it is stored.
   */
  private ActivityTableTopperFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter, @NonNull LinearLayout layCity, @NonNull LinearLayout laySpinnerMonth, @NonNull LinearLayout laySpinnerYear, @NonNull LinearLayout layState, @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerMonth, @NonNull Spinner spinnerOvers, @NonNull Spinner spinnerState, @NonNull Spinner spinnerTime, @NonNull Spinner spinnerType, @NonNull Spinner spinnerYear) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layCity = layCity;
    this.laySpinnerMonth = laySpinnerMonth;
    this.laySpinnerYear = laySpinnerYear;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMonth = spinnerMonth;
    this.spinnerOvers = spinnerOvers;
    this.spinnerState = spinnerState;
    this.spinnerTime = spinnerTime;
    this.spinnerType = spinnerType;
    this.spinnerYear = spinnerYear;
  }

  /**
   * Typed as LinearLayout because bind cast the root to that type before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach. The returned root has no container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityTableTopperFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableTopperFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Here parent only supplies the layout params type; attaching
    // happens on the next step, so bind sees the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_table_topper_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableTopperFilterBinding bind(@NonNull View rootView) {
    // Kept outside the label so the failure path knows which lookup was the last one tried.
    int id;
    // A labeled block stands in for fourteen nested ifs. Any null lookup jumps past the return
    // statement to the error path below.
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.laySpinnerMonth;
      LinearLayout laySpinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerMonth == null) {
        break missingId;
      }

      id = R.id.laySpinnerYear;
      LinearLayout laySpinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (laySpinnerYear == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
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

      id = R.id.spinnerMonth;
      Spinner spinnerMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMonth == null) {
        break missingId;
      }

      id = R.id.spinnerOvers;
      Spinner spinnerOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOvers == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerTime;
      Spinner spinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTime == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      // Last required lookup. If only spinnerYear is absent, the thirteen views already found are
      // discarded and binding still fails.
      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }
      // The cast assumes the inflated root is a LinearLayout. The arguments are positional and
      // must stay in the constructor's parameter order whenever a view is added or removed.
      return new ActivityTableTopperFilterBinding((LinearLayout) rootView, btnApplyFilter, btnResetFilter, layCity, laySpinnerMonth, laySpinnerYear, layState, spinnerCity, spinnerCountry, spinnerMonth, spinnerOvers, spinnerState, spinnerTime, spinnerType, spinnerYear);
    }
    // getResourceName yields the package:type/entry name for id. Resources throws its own
    // NotFoundException instead if the ID is unknown to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
