/*
 * Generated view binding for the sign-up activity. The constructor finds each declared view in the
 * inflated layout and assigns it, cast to the field's type, straight into the activity's fields.
 * unbind sets every one of those fields back to null. Unlike the PIN screen's binding, it attaches
 * no click listeners, so there are no listeners to detach.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.home.constants.AnimationNames;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the activity only between construction and unbind.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  public SignUpActivity target;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is absent or the view has
   * another type. A layout missing any of these ids therefore fails at bind time rather than at
   * first use.
   */
  public SignUpActivity_ViewBinding(SignUpActivity target, View source) {
    this.target = target;

    // The TextView, Button and EditText types bound here are the app's own view classes from its
    // view package, not the framework ones.
    target.spCountryPicker = Utils.findRequiredViewAsType(source, R.id.spCountryPicker, "field 'spCountryPicker'", AppCompatSpinner.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    target.tvTermOfService = Utils.findRequiredViewAsType(source, R.id.tvTermOfService, "field 'tvTermOfService'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    // btnLoginWithSMS, btnPin and btnTryAgain are bound as TextView rather than Button, so the
    // layout must declare compatible types or the cast check fails.
    target.btnLoginWithSMS = Utils.findRequiredViewAsType(source, R.id.btnLoginWithSMS, "field 'btnLoginWithSMS'", TextView.class);
    target.btnPin = Utils.findRequiredViewAsType(source, R.id.btnPin, "field 'btnPin'", TextView.class);
    target.btnLater = Utils.findRequiredViewAsType(source, R.id.btnLater, "field 'btnLater'", Button.class);
    target.btnPhoneNumber = Utils.findRequiredViewAsType(source, R.id.btnPhoneNumber, "field 'btnPhoneNumber'", Button.class);
    // The description is taken from a constant rather than a literal; it only appears in the
    // exception message when the scroll view cannot be bound.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, AnimationNames.scrollViewFieldDescription, ScrollView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.layoutSignUp = Utils.findRequiredViewAsType(source, R.id.layoutSignUp, "field 'layoutSignUp'", LinearLayout.class);
    target.lnrCallVerify = Utils.findRequiredViewAsType(source, R.id.lnrCallVerify, "field 'lnrCallVerify'", LinearLayout.class);
    // The animation view is bound through the Lottie type, so the layout must use that class for
    // this id.
    target.lottieAnim = Utils.findRequiredViewAsType(source, R.id.lottieAnim, "field 'lottieAnim'", LottieAnimationView.class);
    target.tvCallVerifyMessage = Utils.findRequiredViewAsType(source, R.id.tvCallVerifyMessage, "field 'tvCallVerifyMessage'", TextView.class);
    target.tvLoginOptions = Utils.findRequiredViewAsType(source, R.id.tvLoginOptions, "field 'tvLoginOptions'", TextView.class);
    target.layoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.layoutPhoneNumber, "field 'layoutPhoneNumber'", LinearLayout.class);
    // The email input is bound twice over: the Material wrapper layout and the inner text field,
    // each as its own field.
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.layTimer = Utils.findRequiredViewAsType(source, R.id.layTimer, "field 'layTimer'", LinearLayout.class);
    target.btnTryAgain = Utils.findRequiredViewAsType(source, R.id.btnTryAgain, "field 'btnTryAgain'", TextView.class);
    // The WhatsApp, mobile and email option buttons are bound separately from their container
    // layouts, which are bound below.
    target.btnWhatsApp = Utils.findRequiredViewAsType(source, R.id.btnWhatsApp, "field 'btnWhatsApp'", Button.class);
    target.btnMobile = Utils.findRequiredViewAsType(source, R.id.btnMobile, "field 'btnMobile'", Button.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.btnEmail, "field 'btnEmail'", Button.class);
    target.layLoginOptions = Utils.findRequiredViewAsType(source, R.id.layLoginOptions, "field 'layLoginOptions'", LinearLayout.class);
    target.layCountryPicker = Utils.findRequiredViewAsType(source, R.id.layCountryPicker, "field 'layCountryPicker'", LinearLayout.class);
    target.layTeams = Utils.findRequiredViewAsType(source, R.id.layTeams, "field 'layTeams'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.layWhatsapp = Utils.findRequiredViewAsType(source, R.id.layWhatsapp, "field 'layWhatsapp'", LinearLayout.class);
    target.layMobile = Utils.findRequiredViewAsType(source, R.id.layMobile, "field 'layMobile'", LinearLayout.class);
    target.layEmail = Utils.findRequiredViewAsType(source, R.id.layEmail, "field 'layEmail'", LinearLayout.class);
  }

  /**
   * The reference to the activity is cleared before its fields, so a repeated call hits the guard
   * and throws instead of running twice.
   */
  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here. A field added to the constructor needs
    // a matching line, or the activity keeps holding that view.
    target.spCountryPicker = null;
    target.tvCountryCode = null;
    target.tvTermOfService = null;
    target.etPhoneNumber = null;
    target.btnDone = null;
    target.btnLoginWithSMS = null;
    target.btnPin = null;
    target.btnLater = null;
    target.btnPhoneNumber = null;
    target.scrollView = null;
    target.layoutNoInternet = null;
    target.layoutSignUp = null;
    target.lnrCallVerify = null;
    target.lottieAnim = null;
    target.tvCallVerifyMessage = null;
    target.tvLoginOptions = null;
    target.layoutPhoneNumber = null;
    target.ilEmail = null;
    target.etEmail = null;
    target.tvTimer = null;
    target.layTimer = null;
    target.btnTryAgain = null;
    target.btnWhatsApp = null;
    target.btnMobile = null;
    target.btnEmail = null;
    target.layLoginOptions = null;
    target.layCountryPicker = null;
    target.layTeams = null;
    target.ivBack = null;
    target.layWhatsapp = null;
    target.layMobile = null;
    target.layEmail = null;
  }
}
