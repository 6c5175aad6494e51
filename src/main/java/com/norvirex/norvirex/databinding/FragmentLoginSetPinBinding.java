/*
 * Gives typed access to the views of the fragment_login_set_pin layout. inflate builds the layout
 * and passes its root to bind. bind resolves each required child by id, wraps the error include in
 * a RawErrorBinding and passes the results to the constructor, which stores them in final fields.
 * A missing child stops binding with an exception that names its resource.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.pin.PinView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginSetPinBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts it to RelativeLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final PinView edtPinView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawErrorBinding viewError;

  public FragmentLoginSetPinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull PinView edtPinView, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.edtPinView = edtPinView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent serves only for layout params. The optional
    // addView below then attaches it.
    View root = inflater.inflate(R.layout.fragment_login_set_pin, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSetPinBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the failure path knows which id was missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Wrapped only after the null check, so RawErrorBinding.bind always receives a view that was
      // found.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // A root that is not a RelativeLayout fails here with ClassCastException, after all lookups
      // have passed.
      return new FragmentLoginSetPinBinding((RelativeLayout) rootView, btnNext, edtPinView, ivBack,
          ivLogo, tvSubTitle, tvTitle, binding_viewError);
    }
    // Lookups stop at the first absent view. For example, if ivBack is missing, the message names
    // ivBack, and ivLogo, tvSubTitle, tvTitle and viewError are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
