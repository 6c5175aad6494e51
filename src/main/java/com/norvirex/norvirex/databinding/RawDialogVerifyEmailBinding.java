/*
 * Binds the raw_dialog_verify_email layout and holds both cards at once, so code that switches
 * between the send step and the verify step works on one binding object. inflate produces the
 * layout's root and passes it to bind. bind resolves eleven children by id in declaration order
 * and throws on the first one not found.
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of raw_dialog_verify_email: the send-code card (email field, send and close buttons) and the verify-code card (code field, timer, verify and resend).
 */
public final class RawDialogVerifyEmailBinding implements ViewBinding {
  /**
   * Unlike the view fields, the root is private, so getRoot is the only way callers reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CardView cardSendOTP;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final CardView cardVerifyOTP;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final Button btnResend;

  private RawDialogVerifyEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull CardView cardSendOTP, @NonNull EditText edtEmail, @NonNull Button btnPositive, @NonNull Button btnNegative, @NonNull CardView cardVerifyOTP, @NonNull TextView tvEmailId, @NonNull EditText etCode, @NonNull TextView tvTimer, @NonNull Button btnVerify, @NonNull Button btnResend) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.cardSendOTP = cardSendOTP;
    this.edtEmail = edtEmail;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.cardVerifyOTP = cardVerifyOTP;
    this.tvEmailId = tvEmailId;
    this.etCode = etCode;
    this.tvTimer = tvTimer;
    this.btnVerify = btnVerify;
    this.btnResend = btnResend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static RawDialogVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, so the returned view is its LinearLayout root and
   * not the parent. Attaching happens afterwards through addView, which requires a non-null
   * parent.
   */
  @NonNull
  public static RawDialogVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is a single exit for lookup failure: every break skips the constructor and
   * falls through to the throw. The lookups run in the same order as the constructor's parameters.
   */
  @NonNull
  public static RawDialogVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cardSendOTP;
      CardView cardSendOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardSendOTP == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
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

      id = R.id.cardVerifyOTP;
      CardView cardVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (cardVerifyOTP == null) {
        break missingId;
      }

      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast assumes the layout's root
      // element is a LinearLayout.
      return new RawDialogVerifyEmailBinding((LinearLayout) rootView, tvTitle, cardSendOTP, edtEmail, btnPositive, btnNegative, cardVerifyOTP, tvEmailId, etCode, tvTimer, btnVerify, btnResend);
    }
    // id still holds the value set just before the failing lookup. If etCode were absent, the
    // seven earlier lookups succeed and the message names the etCode resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
