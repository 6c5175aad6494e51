/*
 * Exposes a close button and two CardView choices, cardAuto and cardManual, from
 * raw_dailog_match_schedule_type_selection. The constructor is private, so instances come only
 * from bind, whether called directly or through either inflate overload. bind checks all three
 * children before building an instance.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dailog_match_schedule_type_selection. */
public final class RawDailogMatchScheduleTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CardView cardAuto;

  @NonNull
  public final CardView cardManual;

  private RawDailogMatchScheduleTypeSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose, @NonNull CardView cardAuto, @NonNull CardView cardManual) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardAuto = cardAuto;
    this.cardManual = cardManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDailogMatchScheduleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDailogMatchScheduleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_dailog_match_schedule_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDailogMatchScheduleTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order btnClose, cardAuto, cardManual. If both cards are missing, the message
    // names cardAuto only.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardAuto;
      // A view with this id that is not a CardView fails the generic assignment with
      // ClassCastException rather than the missing-view message.
      CardView cardAuto = ViewBindings.findChildViewById(rootView, id);
      if (cardAuto == null) {
        break missingId;
      }

      id = R.id.cardManual;
      CardView cardManual = ViewBindings.findChildViewById(rootView, id);
      if (cardManual == null) {
        break missingId;
      }
      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RawDailogMatchScheduleTypeSelectionBinding((LinearLayout) rootView, btnClose, cardAuto, cardManual);
    }
    // Turns the failed id into a package:id/entry name for the NullPointerException message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
