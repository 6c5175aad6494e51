/*
 * Builds a typed holder for the mobile verification layout, either by inflating it or by wrapping
 * an already inflated root, and fails at once if any required child is absent. Both inflate
 * overloads end in bind. bind looks up sixteen ids one at a time, in the same order as the fields,
 * and binds the two included layouts through their own binding classes. It calls the private
 * constructor only after every lookup has returned a view, so a returned instance holds no null
 * field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of activity_mobile_verification: the header, the step that asks
 * for the mobile number (country code, number, done and skip), the step that takes the code sent
 * to it (number, code, timer, verify and resend), and the no-connection view.
 */
public final class ActivityMobileVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built over the included view with id rawSignUp. Views inside that include are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final RawSignUpBinding rawSignUp;

  /**
   * Another nested binding, built the same way from the view with id layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final LinearLayout layoutVerification;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView gifImageView;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnVerifyOtp;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument.
   */
  private ActivityMobileVerificationBinding(@NonNull LinearLayout rootView, @NonNull RawSignUpBinding rawSignUp,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet, @NonNull ScrollView scrollView,
      @NonNull LinearLayout layoutSignUp, @NonNull TextView tvCountryCode, @NonNull EditText etPhoneNumber,
      @NonNull Button btnDone, @NonNull Button btnSkip, @NonNull LinearLayout layoutVerification,
      @NonNull TextView tvPhoneNumber, @NonNull TextInputLayout ilCode, @NonNull EditText etCode,
      @NonNull ImageView gifImageView, @NonNull TextView tvTimer, @NonNull Button btnResend,
      @NonNull Button btnVerifyOtp) {
    this.rootView = rootView;
    this.rawSignUp = rawSignUp;
    this.layoutNoInternet = layoutNoInternet;
    this.scrollView = scrollView;
    this.layoutSignUp = layoutSignUp;
    this.tvCountryCode = tvCountryCode;
    this.etPhoneNumber = etPhoneNumber;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.layoutVerification = layoutVerification;
    this.tvPhoneNumber = tvPhoneNumber;
    this.ilCode = ilCode;
    this.etCode = etCode;
    this.gifImageView = gifImageView;
    this.tvTimer = tvTimer;
    this.btnResend = btnResend;
    this.btnVerifyOtp = btnVerifyOtp;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped until the view is added to a container.
   */
  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the layout's own root, and bind needs that root. The parent is still passed so it can supply
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_mobile_verification, parent, false);
    // attachToParent may only be true with a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileVerificationBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup, so after a break this variable names exactly the view
    // that was not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw below. The only normal
    // exit is the return inside the block.
    missingId: {
      id = R.id.rawSignUp;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when the id is absent.
      View rawSignUp = ViewBindings.findChildViewById(rootView, id);
      if (rawSignUp == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for views missing inside the include.
      RawSignUpBinding binding_rawSignUp = RawSignUpBinding.bind(rawSignUp);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.scrollView;
      // The generic return type is inferred from the variable. A view with this id but of another
      // class causes a ClassCastException here, not a null.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layoutSignUp;
      LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.layoutVerification;
      LinearLayout layoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerification == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      ImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMobileVerificationBinding((LinearLayout) rootView, binding_rawSignUp,
          binding_layoutNoInternet, scrollView, layoutSignUp, tvCountryCode, etPhoneNumber, btnDone,
          btnSkip, layoutVerification, tvPhoneNumber, ilCode, etCode, gifImageView, tvTimer, btnResend,
          btnVerifyOtp);
    }
    // getResourceName returns the full package:id/name form. For example, if etCode were the first
    // view missing, id would hold R.id.etCode and the message would end with that qualified name.
    // When several views are missing, only the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
