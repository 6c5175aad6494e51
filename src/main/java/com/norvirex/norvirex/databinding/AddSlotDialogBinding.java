/*
 * Binds add_slot_dialog to an object holding its start and end time texts, its price field, its
 * positive and negative buttons, and its error and title texts. Callers inflate through either
 * inflate overload or pass an existing root to bind. bind looks up the seven children in a fixed
 * order and throws on the first one missing, so a returned instance has all of them set.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of add_slot_dialog that its screen looks up.
 */
public final class AddSlotDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only source of instances is bind. Fields are assigned once and never change
   * afterwards.
   */
  private AddSlotDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull Button btnPositive, @NonNull Button btnNegative, @NonNull EditText edtPrice, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.edtPrice = edtPrice;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSlotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSlotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the inflated root. Attaching happens afterwards
    // through addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_slot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSlotDialogBinding bind(@NonNull View rootView) {
    // The id of the view currently being looked up. It stays readable after the labeled block,
    // where it names the failure.
    int id;
    missingId: {
      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new AddSlotDialogBinding((LinearLayout) rootView, tvStartTime, tvEndTime, btnPositive, btnNegative, edtPrice, tvError, tvTitle);
    }
    // For example, if tvError is absent, the five lookups before it pass, id is R.id.tvError at
    // the break, and getResourceName yields a name of the form package:id/tvError, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
