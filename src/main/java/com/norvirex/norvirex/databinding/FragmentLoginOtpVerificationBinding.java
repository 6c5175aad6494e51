/*
 * Holds typed references to the views of the fragment_login_otp_verification layout. inflate
 * builds the layout and hands its root to bind. bind resolves each required child by id and stops
 * at the first one that is absent. It then wraps the error include in a RawErrorBinding and passes
 * everything to the constructor, and getRoot returns the same root that bind was given.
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

public final class FragmentLoginOtpVerificationBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the root of the layout must be of that type.
   * Otherwise a ClassCastException follows the successful lookups.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResend;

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

  public FragmentLoginOtpVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull Button btnResend, @NonNull PinView edtPinView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLogo, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResend = btnResend;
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
  public static FragmentLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching the view to addView below, while parent is still used for
    // layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginOtpVerificationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure path after the block can name the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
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

      // Wrapped only after the null check, so RawErrorBinding.bind always receives the include
      // view that was found.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      return new FragmentLoginOtpVerificationBinding((RelativeLayout) rootView, btnNext, btnResend,
          edtPinView, ivBack, ivLogo, tvSubTitle, tvTitle, binding_viewError);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message. For example, a missing tvSubTitle is reported by name even
    // when btnNext through ivLogo were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
