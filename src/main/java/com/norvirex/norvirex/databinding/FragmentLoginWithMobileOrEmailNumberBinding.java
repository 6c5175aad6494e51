/*
 * Keeps typed references to the views of the fragment_login_with_mobile_or_email_number layout,
 * which holds both edtEmail and edtMobileNumber along with btnLatsPlay and btnPinLogin. inflate
 * builds the tree, adds it to the parent if asked, and hands the root to bind. bind runs twelve
 * lookups in field order, wraps the viewError block with RawErrorBinding.bind, and then builds the
 * holder. If any lookup finds nothing, bind throws with the resource name of that id instead of
 * returning a partial object.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * The fields are final and marked non-null; bind is what ensures none of them is null, because the
 * constructor accepts whatever it is given.
 */
public final class FragmentLoginWithMobileOrEmailNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLatsPlay;

  @NonNull
  public final Button btnPinLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMobileNumber;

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
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawErrorBinding viewError;

  /**
   * The parameter order matches the call at the end of bind, which passes the root cast to
   * RelativeLayout first and the wrapped viewError block last.
   */
  public FragmentLoginWithMobileOrEmailNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLatsPlay, @NonNull Button btnPinLogin, @NonNull EditText edtEmail,
      @NonNull EditText edtMobileNumber, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivFlag, @NonNull ImageView ivLogo, @NonNull LinearLayout layCountry,
      @NonNull LinearLayout layMobile, @NonNull TextView tvCountryCode, @NonNull TextView tvTitle,
      @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnLatsPlay = btnLatsPlay;
    this.btnPinLogin = btnPinLogin;
    this.edtEmail = edtEmail;
    this.edtMobileNumber = edtMobileNumber;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.layCountry = layCountry;
    this.layMobile = layMobile;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithMobileOrEmailNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater keeps parent only for layout parameters and returns the layout's
    // root rather than parent. Attaching is left to the next step so the returned view is always
    // the one bind expects.
    View root = inflater.inflate(R.layout.fragment_login_with_mobile_or_email_number, parent, false);
    if (attachToParent) {
      // The view is added to the parent before its children are looked up, and a null parent
      // cannot take this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so after a break id names exactly the view that
   * failed. For example, if only layMobile is missing, the eight lookups before it succeed and the
   * message names layMobile.
   */
  @NonNull
  public static FragmentLoginWithMobileOrEmailNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLatsPlay;
      // The result is cast to the declared type, so a view with this id but a different class
      // raises ClassCastException rather than the missing-view error. findChildViewById looks only
      // below rootView.
      Button btnLatsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLatsPlay == null) {
        break missingId;
      }

      id = R.id.btnPinLogin;
      Button btnPinLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPinLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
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

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      // The nested block is wrapped only once its view is found, and it is the last lookup here.
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // This cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown after all twelve lookups have passed.
      return new FragmentLoginWithMobileOrEmailNumberBinding((RelativeLayout) rootView, btnLatsPlay,
          btnPinLogin, edtEmail, edtMobileNumber, ivBack, ivFlag, ivLogo, layCountry, layMobile,
          tvCountryCode, tvTitle, binding_viewError);
    }
    // Only a break reaches this point, so id is the failed lookup; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never get a binding with any view left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
