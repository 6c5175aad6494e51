/*
 * Binds the views of the activity_officials_filter layout to typed final fields, so callers reach
 * its buttons, spinners, titles and containers without doing their own id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up twenty-three child views in a fixed order
 * and builds the binding only when every one is found. The first absent id stops the search and is
 * reported by its resource name in a NullPointerException. The root must be a LinearLayout, and
 * getRoot hands back that same instance.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds one final, non-null field per view that bind requires, so a built instance never has a
 * missing view. The fields are set once in the constructor and never reassigned.
 */
public final class ActivityOfficialsFilterBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout; every other field is a view found beneath
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnResetFilter;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final LinearLayout layMatchType;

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
  public final Spinner spinnerMatchType;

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

  @NonNull
  public final TextView tvSpinnerMatchTypeTitle;

  @NonNull
  public final TextView tvSpinnerOvers;

  @NonNull
  public final TextView tvSpinnerThreeTitle;

  @NonNull
  public final TextView tvSpinnerTime;

  @NonNull
  public final TextView tvSpinnerTypeTitle;

  @NonNull
  public final TextView tvSpinnerYearTitle;

  /**
   * Stores the views as given, with no checks of its own. bind is the path that ensures each
   * argument was found under rootView, so a caller who uses this constructor directly must provide
   * that guarantee.
   */
  public ActivityOfficialsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyFilter, @NonNull Button btnResetFilter,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCity,
      @NonNull LinearLayout layMatchType, @NonNull LinearLayout laySpinnerMonth,
      @NonNull LinearLayout laySpinnerYear, @NonNull LinearLayout layState,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerCountry,
      @NonNull Spinner spinnerMatchType, @NonNull Spinner spinnerMonth,
      @NonNull Spinner spinnerOvers, @NonNull Spinner spinnerState, @NonNull Spinner spinnerTime,
      @NonNull Spinner spinnerType, @NonNull Spinner spinnerYear,
      @NonNull TextView tvSpinnerMatchTypeTitle, @NonNull TextView tvSpinnerOvers,
      @NonNull TextView tvSpinnerThreeTitle, @NonNull TextView tvSpinnerTime,
      @NonNull TextView tvSpinnerTypeTitle, @NonNull TextView tvSpinnerYearTitle) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnResetFilter = btnResetFilter;
    this.layBottom = layBottom;
    this.layCity = layCity;
    this.layMatchType = layMatchType;
    this.laySpinnerMonth = laySpinnerMonth;
    this.laySpinnerYear = laySpinnerYear;
    this.layState = layState;
    this.spinnerCity = spinnerCity;
    this.spinnerCountry = spinnerCountry;
    this.spinnerMatchType = spinnerMatchType;
    this.spinnerMonth = spinnerMonth;
    this.spinnerOvers = spinnerOvers;
    this.spinnerState = spinnerState;
    this.spinnerTime = spinnerTime;
    this.spinnerType = spinnerType;
    this.spinnerYear = spinnerYear;
    this.tvSpinnerMatchTypeTitle = tvSpinnerMatchTypeTitle;
    this.tvSpinnerOvers = tvSpinnerOvers;
    this.tvSpinnerThreeTitle = tvSpinnerThreeTitle;
    this.tvSpinnerTime = tvSpinnerTime;
    this.tvSpinnerTypeTitle = tvSpinnerTypeTitle;
    this.tvSpinnerYearTitle = tvSpinnerYearTitle;
  }

  /**
   * Returns the LinearLayout stored at construction, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new root gets no layout params from a
   * parent; the work is delegated to the three-argument overload.
   */
  @NonNull
  public static ActivityOfficialsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficialsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the call returns the
    // layout's own root rather than the parent. The parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_officials_filter, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it;
    // when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, and it starts from the inflated root, not from the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOfficialsFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. For example, if only spinnerMonth is absent, the eleven views before it resolve and
    // id holds R.id.spinnerMonth.
    missingId: {
      id = R.id.btnApplyFilter;
      // The generic return of findChildViewById is cast to the declared type at each assignment. A
      // view of another class under this id therefore fails here with a ClassCastException rather
      // than the missing-view error.
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      Button btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.layMatchType;
      LinearLayout layMatchType = ViewBindings.findChildViewById(rootView, id);
      if (layMatchType == null) {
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

      id = R.id.spinnerMatchType;
      Spinner spinnerMatchType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMatchType == null) {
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

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tvSpinnerMatchTypeTitle;
      TextView tvSpinnerMatchTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerMatchTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerOvers;
      TextView tvSpinnerOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerOvers == null) {
        break missingId;
      }

      id = R.id.tvSpinnerThreeTitle;
      TextView tvSpinnerThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerThreeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTime;
      TextView tvSpinnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTime == null) {
        break missingId;
      }

      id = R.id.tvSpinnerTypeTitle;
      TextView tvSpinnerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSpinnerYearTitle;
      TextView tvSpinnerYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerYearTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root's own type is not checked
      // above, so a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ActivityOfficialsFilterBinding((LinearLayout) rootView, btnApplyFilter,
          btnResetFilter, layBottom, layCity, layMatchType, laySpinnerMonth, laySpinnerYear,
          layState, spinnerCity, spinnerCountry, spinnerMatchType, spinnerMonth, spinnerOvers,
          spinnerState, spinnerTime, spinnerType, spinnerYear, tvSpinnerMatchTypeTitle,
          tvSpinnerOvers, tvSpinnerThreeTitle, tvSpinnerTime, tvSpinnerTypeTitle,
          tvSpinnerYearTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every lookup failure ends here, after only the first missing view, so a layout lacking
    // several ids reports just the earliest one in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
