/*
 * Collects the title, description, share and cancel buttons and the PrimeCalendarView of
 * share_slot_dates_bottom_sheet into one object. Calls flow from inflate to bind to the private
 * constructor. bind checks each id in turn and fails with a NullPointerException naming the first
 * view it cannot find. A returned binding therefore always has all five children plus the
 * LinearLayout root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aminography.primedatepicker.calendarview.PrimeCalendarView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of share_slot_dates_bottom_sheet that its screen looks up.
 */
public final class ShareSlotDatesBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnShare;

  /**
   * Calendar widget looked up like the other views; this class sets no selection mode, date or
   * listener on it.
   */
  @NonNull
  public final PrimeCalendarView calendarView;

  @NonNull
  public final Button btnCancel;

  private ShareSlotDatesBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull Button btnShare, @NonNull PrimeCalendarView calendarView, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnShare = btnShare;
    this.calendarView = calendarView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareSlotDatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareSlotDatesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_slot_dates_bottom_sheet, parent, false);
    // Attaching happens only after inflation, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareSlotDatesBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; id is the only value carried
    // out of it.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.calendarView;
      PrimeCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      return new ShareSlotDatesBottomSheetBinding((LinearLayout) rootView, tvTitle, tvDescription, btnShare, calendarView, btnCancel);
    }
    // Builds the message from the id's resource name, so the exception points at the layout entry
    // rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
