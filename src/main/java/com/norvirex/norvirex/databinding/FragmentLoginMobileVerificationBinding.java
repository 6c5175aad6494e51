/*
 * Gives typed access to the views of the fragment_login_mobile_verification layout through final
 * fields, so callers do not repeat id lookups. A caller either calls inflate, which builds the
 * layout and passes its root to bind, or calls bind on a root it already holds. Both paths end in
 * the constructor, which only stores the references it is given. bind looks up each required child
 * by resource id in a fixed order and stops at the first one that is absent. The error include is
 * wrapped in its own RawErrorBinding before it is stored.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and is set once in the constructor, so a binding always points at the
 * hierarchy it was built from. A layout that is inflated again needs a new binding.
 */
public final class FragmentLoginMobileVerificationBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts the root it is passed to
   * RelativeLayout, so that root must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLink;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final LinearLayout layMobile;

  @NonNull
  public final LinearLayout layMobileData;

  @NonNull
  public final LinearLayout layOtpData;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvProfileSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a nested binding rather than a raw View, so the children of the error include are
   * reached through this binding's own fields.
   */
  @NonNull
  public final RawErrorBinding viewError;

  /**
   * Stores the given references without checking them. bind is the path that ensures each one was
   * actually found under the root.
   */
  public FragmentLoginMobileVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLink, @NonNull Button btnResend, @NonNull Button btnSkip,
      @NonNull EditText edtMobileNumber, @NonNull PinView edtPinView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFlag, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layCountry, @NonNull LinearLayout layMobile,
      @NonNull LinearLayout layMobileData, @NonNull LinearLayout layOtpData,
      @NonNull TextView tvCountryCode, @NonNull TextView tvProfileSubTitle,
      @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.btnResend = btnResend;
    this.btnSkip = btnSkip;
    this.edtMobileNumber = edtMobileNumber;
    this.edtPinView = edtPinView;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.layCountry = layCountry;
    this.layMobile = layMobile;
    this.layMobileData = layMobileData;
    this.layOtpData = layOtpData;
    this.tvCountryCode = tvCountryCode;
    this.tvProfileSubTitle = tvProfileSubTitle;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMobileVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build layout params, while
    // attaching the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_login_mobile_verification, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMobileVerificationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup breaks out of the labelled block it still
    // holds the id that was missing.
    int id;
    // Any break leaves the block early and falls through to the exception after it. Only a pass in
    // which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btnLink;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      PinView edtPinView = ViewBindings.findChildViewById(rootView, id);
      if (edtPinView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.layMobile;
      LinearLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.layMobileData;
      LinearLayout layMobileData = ViewBindings.findChildViewById(rootView, id);
      if (layMobileData == null) {
        break missingId;
      }

      id = R.id.layOtpData;
      LinearLayout layOtpData = ViewBindings.findChildViewById(rootView, id);
      if (layOtpData == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvProfileSubTitle;
      TextView tvProfileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include is looked up as a plain View and is wrapped only after the null check, so
      // RawErrorBinding.bind never receives null.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      return new FragmentLoginMobileVerificationBinding((RelativeLayout) rootView, btnLink,
          btnResend, btnSkip, edtMobileNumber, edtPinView, ivBack, ivFlag, ivLogo, layCountry,
          layMobile, layMobileData, layOtpData, tvCountryCode, tvProfileSubTitle, tvTitle,
          binding_viewError);
    }
    // Lookups run in field order, so only the first absent view is reported. For example, if
    // btnResend and btnSkip are both missing, the message names btnResend and btnSkip is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
