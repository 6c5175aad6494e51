/*
 * Keeps typed references to the views of the fragment_login_with_pin layout, among them a PinView,
 * two buttons and the viewError block. inflate creates the tree and passes its root to bind. bind
 * resolves eight children in field order, wraps viewError through RawErrorBinding.bind, and either
 * returns the filled holder or throws naming the first id it could not find.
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

/**
 * All fields are final and non-null by contract; the constructor does not check them, so bind
 * carries that guarantee.
 */
public final class FragmentLoginWithPinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnForgotPin;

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

  /**
   * Receives the views in the order bind resolves them and only stores them.
   */
  public FragmentLoginWithPinBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnForgotPin, @NonNull Button btnNext, @NonNull PinView edtPinView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnForgotPin = btnForgotPin;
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
  public static FragmentLoginWithPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, with parent used only for layout
    // parameters. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_login_with_pin, parent, false);
    if (attachToParent) {
      // Runs before bind, so the views are already inside the parent when looked up; needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent view. For example, if edtPinView and tvTitle are both missing, the
   * first two lookups succeed, bind breaks at edtPinView, and only that id is reported.
   */
  @NonNull
  public static FragmentLoginWithPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnForgotPin;
      Button btnForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPin == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPinView;
      // The found view is cast to PinView, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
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

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // The root is cast to RelativeLayout here; a root of any other class fails with
      // ClassCastException after all lookups succeed.
      return new FragmentLoginWithPinBinding((RelativeLayout) rootView, btnForgotPin, btnNext,
          edtPinView, ivBack, ivLogo, tvSubTitle, tvTitle, binding_viewError);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
