/*
 * Wires a VerificationActivity to the views of a layout: the constructor looks up each view by id,
 * stores it in the matching activity field, and attaches click listeners to five of them that
 * forward to same-named activity methods. unbind reverses this by clearing the activity's view
 * fields and removing those listeners. The constructor must run first, and unbind may run only
 * once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public class VerificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays set until unbind, and null means the bindings have already been
   * cleared.
   */
  public VerificationActivity target;

  /**
   * Each clickable view is kept here as well as in the activity field, so unbind can still reach
   * it to remove its listener after the activity fields are nulled.
   */
  public View view7f0b02e3;

  public View view7f0b0294;

  public View view7f0b0251;

  public View view7f0b0243;

  public View view7f0b09e6;

  /**
   * Required lookups fail with an exception if an id is absent or the view has the wrong type. The
   * quoted strings only name the field or method in that error message.
   */
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    target.ilayoutEnterCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilayoutEnterCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvForgotPinMsg = Utils.findRequiredViewAsType(source, R.id.tvForgotPinMsg, "field 'tvForgotPinMsg'", TextView.class);
    target.tvSmsAcknoledge = Utils.findRequiredViewAsType(source, R.id.tvSmsAcknoledge, "field 'tvSmsAcknoledge'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tvActivationCode, "field 'tvActivationCode'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    // Clickable views are found once as plain View and then cast, so the same object both fills
    // the typed field and receives the listener below.
    view = Utils.findRequiredView(source, R.id.btnVerifyOtp, "field 'btnVerifyOtp' and method 'btnVerifyOtp'");
    target.btnVerifyOtp = Utils.castView(view, R.id.btnVerifyOtp, "field 'btnVerifyOtp'", Button.class);
    view7f0b02e3 = view;
    // A debouncing listener drops a repeated click that arrives while an earlier debounced click
    // is still being handled, so a fast double tap triggers btnVerifyOtp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnVerifyOtp(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnResend, "field 'btnResend' and method 'btnResend'");
    target.btnResend = Utils.castView(view, R.id.btnResend, "field 'btnResend'", TextView.class);
    view7f0b0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnResend(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP' and method 'btnLoginViaOTP'");
    target.btnLoginViaOTP = Utils.castView(view, R.id.btnLoginViaOTP, "field 'btnLoginViaOTP'", Button.class);
    view7f0b0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnLoginViaOTP(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLater, "field 'btnLater' and method 'btnLater'");
    target.btnLater = Utils.castView(view, R.id.btnLater, "field 'btnLater'", Button.class);
    view7f0b0243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnLater(clicked);
      }
    });
    target.layOr = Utils.findRequiredViewAsType(source, R.id.layOr, "field 'layOr'", LinearLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.GifImageView, "field 'gifImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0b09e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivBack(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilayoutEnterCode = null;
    target.etCode = null;
    target.tvPhoneNumber = null;
    target.tvForgotPinMsg = null;
    target.tvSmsAcknoledge = null;
    target.tvActivationCode = null;
    target.tvTimer = null;
    target.btnVerifyOtp = null;
    target.btnResend = null;
    target.btnLoginViaOTP = null;
    target.btnLater = null;
    target.layOr = null;
    target.layoutNoInternet = null;
    target.gifImageView = null;
    target.ivBack = null;
    target.scrollView = null;

    // The anonymous listeners capture the final target parameter, so they must be detached.
    // Otherwise the views would keep the activity reachable after unbind.
    view7f0b02e3.setOnClickListener(null);
    view7f0b02e3 = null;
    view7f0b0294.setOnClickListener(null);
    view7f0b0294 = null;
    view7f0b0251.setOnClickListener(null);
    view7f0b0251 = null;
    view7f0b0243.setOnClickListener(null);
    view7f0b0243 = null;
    view7f0b09e6.setOnClickListener(null);
    view7f0b09e6 = null;
  }
}
