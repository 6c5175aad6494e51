/*
 * Binds the seventeen children of R.layout.fragment_login_landing to typed final fields, among
 * them buttons, images, nested layouts and one plain View. inflate builds the tree and passes its
 * root to bind. bind searches for each ID in a fixed order and creates the object only when every
 * child was found. The object holds references and has no logic of its own, so view behaviour is
 * set up by whoever receives it from inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginLandingBinding implements ViewBinding {
  /**
   * Top of the tree; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnEmail;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnMobile;

  @NonNull
  public final Button btnWhatsApp;

  @NonNull
  public final ImageView ivChLogo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final RelativeLayout layEmail;

  @NonNull
  public final LinearLayout layLogo;

  @NonNull
  public final RelativeLayout layMobile;

  @NonNull
  public final RelativeLayout layWhatsApp;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvTermOfService;

  /**
   * Typed only as View, so bind accepts any view class with this ID.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Assigns references only and does not check for null; that check is left to bind.
   */
  public FragmentLoginLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEmail,
      @NonNull Button btnLater, @NonNull Button btnMobile, @NonNull Button btnWhatsApp,
      @NonNull ImageView ivChLogo, @NonNull ImageView ivFlag, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layCountry,
      @NonNull RelativeLayout layEmail, @NonNull LinearLayout layLogo,
      @NonNull RelativeLayout layMobile, @NonNull RelativeLayout layWhatsApp,
      @NonNull LinearLayout lnrOrPart, @NonNull TextView tvCountryName,
      @NonNull TextView tvTermOfService, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnLater = btnLater;
    this.btnMobile = btnMobile;
    this.btnWhatsApp = btnWhatsApp;
    this.ivChLogo = ivChLogo;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.layBottom = layBottom;
    this.layCountry = layCountry;
    this.layEmail = layEmail;
    this.layLogo = layLogo;
    this.layMobile = layMobile;
    this.layWhatsApp = layWhatsApp;
    this.lnrOrPart = lnrOrPart;
    this.tvCountryName = tvCountryName;
    this.tvTermOfService = tvTermOfService;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater use parent only for layout params; the addView below
    // attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLandingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Setting id before every lookup keeps the last attempted ID in it when the block exits, so
    // the thrown message names the first missing view, e.g. R.id.layMobile when layMobile is
    // absent.
    missingId: {
      id = R.id.btnEmail;
      Button btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnMobile;
      Button btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      Button btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.ivChLogo;
      ImageView ivChLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChLogo == null) {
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

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      // layEmail, layMobile and layWhatsApp are RelativeLayouts, while layBottom, layCountry and
      // layLogo are LinearLayouts. findChildViewById returns a generic type, so if the ID belongs
      // to a different view class, the failure is a ClassCastException at this assignment rather
      // than the null check.
      id = R.id.layEmail;
      RelativeLayout layEmail = ViewBindings.findChildViewById(rootView, id);
      if (layEmail == null) {
        break missingId;
      }

      id = R.id.layLogo;
      LinearLayout layLogo = ViewBindings.findChildViewById(rootView, id);
      if (layLogo == null) {
        break missingId;
      }

      id = R.id.layMobile;
      RelativeLayout layMobile = ViewBindings.findChildViewById(rootView, id);
      if (layMobile == null) {
        break missingId;
      }

      id = R.id.layWhatsApp;
      RelativeLayout layWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (layWhatsApp == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      // Checked like the others even though it is a plain View, so an absent viewBottom still
      // aborts the bind.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the arguments follow the constructor's
      // parameter order, which must stay in step with this call.
      return new FragmentLoginLandingBinding((RelativeLayout) rootView, btnEmail, btnLater,
          btnMobile, btnWhatsApp, ivChLogo, ivFlag, ivLogo, layBottom, layCountry, layEmail, layLogo,
          layMobile, layWhatsApp, lnrOrPart, tvCountryName, tvTermOfService, viewBottom);
    }
    // getResourceName expands the integer ID into its package:type/entry name; the
    // NullPointerException then carries that name so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
