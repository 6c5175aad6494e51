/*
 * Holds typed references to the 24 required child views of the delete_user_bottom_sheet_dialog
 * layout plus its NestedScrollView root, so code showing that layout can reach its buttons, input
 * fields and text views through final fields. inflate builds the layout from a LayoutInflater,
 * optionally adds it to a parent, and then hands the root to bind. bind can also be called
 * directly on a root built elsewhere. bind searches for each child in a fixed order and either
 * returns a fully populated instance or throws, naming the first missing view, so it never returns
 * a partly filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DeleteUserBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to NestedScrollView only
   * after every child is found, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirmDelete;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnGetOtp;

  @NonNull
  public final Button btnNotNow;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText edtDelete;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmailOrMobile;

  /**
   * The three TextInputLayout fields use the Material Components type, while the Button, EditText
   * and TextView fields use the imported custom view classes rather than the android.widget ones.
   */
  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final TextInputLayout ilDelete;

  @NonNull
  public final TextInputLayout ilEmailOrMobile;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layDeleteConfirm;

  @NonNull
  public final LinearLayout layResend;

  @NonNull
  public final LinearLayout lnrConfirm;

  @NonNull
  public final LinearLayout lnrEnterOtp;

  @NonNull
  public final LinearLayout lnrGetOtp;

  @NonNull
  public final LinearLayout lnrMessageView;

  @NonNull
  public final TextView tvDeleteConfirm;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root and the 24 children in the same order bind passes them. Many parameters share a
   * type, so swapping two arguments of the same class still compiles but binds the wrong view to a
   * field. Nothing here checks for null.
   */
  public DeleteUserBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnConfirmDelete, @NonNull Button btnContinue, @NonNull Button btnGetOtp,
      @NonNull Button btnNotNow, @NonNull Button btnOk, @NonNull Button btnResendCode,
      @NonNull Button btnVerifyOtp, @NonNull EditText edtDelete, @NonNull EditText etCode,
      @NonNull EditText etEmailOrMobile, @NonNull TextInputLayout ilCode,
      @NonNull TextInputLayout ilDelete, @NonNull TextInputLayout ilEmailOrMobile,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layDeleteConfirm,
      @NonNull LinearLayout layResend, @NonNull LinearLayout lnrConfirm,
      @NonNull LinearLayout lnrEnterOtp, @NonNull LinearLayout lnrGetOtp,
      @NonNull LinearLayout lnrMessageView, @NonNull TextView tvDeleteConfirm,
      @NonNull TextView tvDescription, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmDelete = btnConfirmDelete;
    this.btnContinue = btnContinue;
    this.btnGetOtp = btnGetOtp;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
    this.btnResendCode = btnResendCode;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtDelete = edtDelete;
    this.etCode = etCode;
    this.etEmailOrMobile = etEmailOrMobile;
    this.ilCode = ilCode;
    this.ilDelete = ilDelete;
    this.ilEmailOrMobile = ilEmailOrMobile;
    this.imgDivider = imgDivider;
    this.layDeleteConfirm = layDeleteConfirm;
    this.layResend = layResend;
    this.lnrConfirm = lnrConfirm;
    this.lnrEnterOtp = lnrEnterOtp;
    this.lnrGetOtp = lnrGetOtp;
    this.lnrMessageView = lnrMessageView;
    this.tvDeleteConfirm = tvDeleteConfirm;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteUserBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate would
    // otherwise return the parent instead of the new root. Passing the parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.delete_user_bottom_sheet_dialog, parent, false);
    // With attachToParent true, the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found with a class other than its local's type fails with ClassCastException at that
   * assignment, because the generic lookup result is cast to the local's type there.
   */
  @NonNull
  public static DeleteUserBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return so control falls
    // to the throw below. The label and the later String named missingId live in separate Java
    // namespaces and do not clash.
    missingId: {
      // The id is set before each lookup so it still names the failing view after a break. For
      // instance, if the first 22 views are present and tvTimer is missing, the block exits with
      // id equal to R.id.tvTimer and tvTitle is never searched.
      id = R.id.btnConfirmDelete;
      Button btnConfirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmDelete == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnGetOtp;
      Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetOtp == null) {
        break missingId;
      }

      id = R.id.btnNotNow;
      Button btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edtDelete;
      EditText edtDelete = ViewBindings.findChildViewById(rootView, id);
      if (edtDelete == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etEmailOrMobile;
      EditText etEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.ilDelete;
      TextInputLayout ilDelete = ViewBindings.findChildViewById(rootView, id);
      if (ilDelete == null) {
        break missingId;
      }

      id = R.id.ilEmailOrMobile;
      TextInputLayout ilEmailOrMobile = ViewBindings.findChildViewById(rootView, id);
      if (ilEmailOrMobile == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layDeleteConfirm;
      LinearLayout layDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.layResend;
      LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
      if (layResend == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      LinearLayout lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.lnrEnterOtp;
      LinearLayout lnrEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrEnterOtp == null) {
        break missingId;
      }

      id = R.id.lnrGetOtp;
      LinearLayout lnrGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (lnrGetOtp == null) {
        break missingId;
      }

      id = R.id.lnrMessageView;
      LinearLayout lnrMessageView = ViewBindings.findChildViewById(rootView, id);
      if (lnrMessageView == null) {
        break missingId;
      }

      id = R.id.tvDeleteConfirm;
      TextView tvDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The root is cast here rather than looked up, so
      // its own id plays no part.
      return new DeleteUserBottomSheetDialogBinding((NestedScrollView) rootView, btnConfirmDelete,
          btnContinue, btnGetOtp, btnNotNow, btnOk, btnResendCode, btnVerifyOtp, edtDelete, etCode,
          etEmailOrMobile, ilCode, ilDelete, ilEmailOrMobile, imgDivider, layDeleteConfirm,
          layResend, lnrConfirm, lnrEnterOtp, lnrGetOtp, lnrMessageView, tvDeleteConfirm,
          tvDescription, tvTimer, tvTitle);
    }
    // Converts the numeric id into its full resource name, ending in id/ and the view's name, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If btnOk and tvTitle were both absent, the message
    // names btnOk alone, because the search stops there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
