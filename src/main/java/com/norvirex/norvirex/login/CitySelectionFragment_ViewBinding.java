/*
 * Wires the view bindings of CitySelectionFragment: it assigns the spinner and the autocomplete
 * field, and routes clicks on Done and Close to btnAllBadges and btnBack through debouncing
 * listeners. The constructor fails if any required view is missing from source. unbind removes the
 * listeners and clears every reference, and it may run only once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.norvirex.R;

public class CitySelectionFragment_ViewBinding implements Unbinder {
  public CitySelectionFragment target;

  /**
   * Keeps the Done button so unbind can detach its listener.
   */
  public View view7f0b0205;

  /**
   * Keeps the Close button for the same reason.
   */
  public View view7f0b01f5;

  public CitySelectionFragment_ViewBinding(final CitySelectionFragment target, View source) {
    this.target = target;

    View view;
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.atCityTown = Utils.findRequiredViewAsType(source, R.id.atCityTown, "field 'atCityTown'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnAllBadges'");
    view7f0b0205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnAllBadges(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnBack'");
    view7f0b01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack(v);
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectionFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spCountryPicker = null;
    target.atCityTown = null;

    // Removing the click listeners stops a late click from calling into a fragment whose views
    // have been cleared.
    view7f0b0205.setOnClickListener(null);
    view7f0b0205 = null;
    view7f0b01f5.setOnClickListener(null);
    view7f0b01f5 = null;
  }
}
