/*
 * Collects the five EditTexts of raw_team_verify_pin under a LinearLayout root: four per-digit
 * fields and one named pinHiddenEditText. bind, called directly or through inflate, checks all
 * five ids and throws a NullPointerException naming the first one it cannot find. The public
 * constructor also allows construction without those checks. Lookups and constructor arguments run
 * first, forth, hidden, second, third rather than in digit order, so code needing digit order must
 * pick fields by name, not by position.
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
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class RawTeamVerifyPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText pinFirstDigitEditText;

  @NonNull
  public final EditText pinForthDigitEditText;

  /**
   * The fifth EditText, looked up and required like the digit fields.
   */
  @NonNull
  public final EditText pinHiddenEditText;

  @NonNull
  public final EditText pinSecondDigitEditText;

  @NonNull
  public final EditText pinThirdDigitEditText;

  /**
   * The argument order is first, forth, hidden, second, third; passing views positionally in digit
   * order would swap fields.
   */
  public RawTeamVerifyPinBinding(@NonNull LinearLayout rootView, @NonNull EditText pinFirstDigitEditText, @NonNull EditText pinForthDigitEditText, @NonNull EditText pinHiddenEditText, @NonNull EditText pinSecondDigitEditText, @NonNull EditText pinThirdDigitEditText) {
    this.rootView = rootView;
    this.pinFirstDigitEditText = pinFirstDigitEditText;
    this.pinForthDigitEditText = pinForthDigitEditText;
    this.pinHiddenEditText = pinHiddenEditText;
    this.pinSecondDigitEditText = pinSecondDigitEditText;
    this.pinThirdDigitEditText = pinThirdDigitEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTeamVerifyPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTeamVerifyPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached, so the result is the layout's root for bind.
    View root = inflater.inflate(R.layout.raw_team_verify_pin, parent, false);
    // attachToParent true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTeamVerifyPinBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order. For example, with the hidden field missing, the error names
    // pinHiddenEditText even if the second and third digit fields are also gone.
    missingId: {
      id = R.id.pinFirstDigitEditText;
      EditText pinFirstDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinFirstDigitEditText == null) {
        break missingId;
      }

      id = R.id.pinForthDigitEditText;
      EditText pinForthDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinForthDigitEditText == null) {
        break missingId;
      }

      id = R.id.pinHiddenEditText;
      EditText pinHiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEditText == null) {
        break missingId;
      }

      id = R.id.pinSecondDigitEditText;
      EditText pinSecondDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinSecondDigitEditText == null) {
        break missingId;
      }

      id = R.id.pinThirdDigitEditText;
      EditText pinThirdDigitEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinThirdDigitEditText == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or a ClassCastException is thrown.
      return new RawTeamVerifyPinBinding((LinearLayout) rootView, pinFirstDigitEditText, pinForthDigitEditText, pinHiddenEditText, pinSecondDigitEditText, pinThirdDigitEditText);
    }
    // Resource name of the failing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
