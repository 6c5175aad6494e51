/*
 * Binds a dialog layout with a LinearLayout root and fourteen children, including two
 * TextInputLayout wrappers, a CircleImageView and one included sub-layout wrapped in a
 * RawTeamVerifyPinBinding. Only the three-argument inflate exists, so callers always state a
 * parent and whether to attach. bind finds the children by id in a fixed order and throws at the
 * first missing one with its resource name. Unlike the public fields, the root is private and
 * reachable only through getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Holds the views of raw_dialog_fragment_add_player_verify, the check of a match official before adding. */
public final class RawDialogFragmentAddPlayerVerifyBinding implements ViewBinding {
  /**
   * Private, so outside code reaches the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDontHaveOtpCenter;

  @NonNull
  public final Button btnDontHaveOtpLeft;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivClose;

  /**
   * Nested binding created from the view with id rawPinView, not the view itself.
   */
  @NonNull
  public final RawTeamVerifyPinBinding rawPinView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private RawDialogFragmentAddPlayerVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnDontHaveOtpCenter, @NonNull Button btnDontHaveOtpLeft, @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull TextInputLayout ilCode, @NonNull TextInputLayout ilEmail, @NonNull CircleImageView imgPlayer, @NonNull ImageView ivClose, @NonNull RawTeamVerifyPinBinding rawPinView, @NonNull TextView tvDesc, @NonNull TextView tvPlayerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDontHaveOtpCenter = btnDontHaveOtpCenter;
    this.btnDontHaveOtpLeft = btnDontHaveOtpLeft;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.ilCode = ilCode;
    this.ilEmail = ilEmail;
    this.imgPlayer = imgPlayer;
    this.ivClose = ivClose;
    this.rawPinView = rawPinView;
    this.tvDesc = tvDesc;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentAddPlayerVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false. With a non-null parent the inflater
    // uses it for layout params only, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_add_player_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentAddPlayerVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDontHaveOtpCenter;
      Button btnDontHaveOtpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpCenter == null) {
        break missingId;
      }

      id = R.id.btnDontHaveOtpLeft;
      Button btnDontHaveOtpLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveOtpLeft == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ilCode;
      // TextInputLayout comes from the Material Components library. The generic lookup takes its
      // type from the assignment, so a view of another class under this id fails with
      // ClassCastException rather than taking the missing-view path.
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rawPinView;
      View rawPinView = ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // Runs before tvDesc, tvPlayerName and tvTitle are searched, so a missing later view throws
      // after this nested binding has been built.
      RawTeamVerifyPinBinding binding_rawPinView = RawTeamVerifyPinBinding.bind(rawPinView);

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast assumes the root is a LinearLayout.
      return new RawDialogFragmentAddPlayerVerifyBinding((LinearLayout) rootView, btnDontHaveOtpCenter, btnDontHaveOtpLeft, btnResendCode, btnVerify, etCode, etEmail, ilCode, ilEmail, imgPlayer, ivClose, binding_rawPinView, tvDesc, tvPlayerName, tvTitle);
    }
    // id still holds the failed lookup. For example, a missing etEmail gives a message naming
    // etEmail, even if views searched after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
