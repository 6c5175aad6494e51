/*
 * Wraps enter_upi_bottom_sheet_dialog in typed fields for its pay button, UPI id input and title.
 * Both inflate overloads finish in bind, which resolves the three ids in order and either builds
 * the binding or throws naming the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class EnterUpiBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText edtUpiId;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is public, so it can be called without bind's lookups; each argument must then
   * be non-null and taken from the same layout.
   */
  public EnterUpiBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPay,
      @NonNull EditText edtUpiId,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.edtUpiId = edtUpiId;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.enter_upi_bottom_sheet_dialog, parent, false);
    // Attaching requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterUpiBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup; with btnPay and edtUpiId found but tvTitle missing, the
    // exception names id/tvTitle.
    int id;
    missingId: {
      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.edtUpiId;
      EditText edtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (edtUpiId == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new EnterUpiBottomSheetDialogBinding((LinearLayout) rootView, btnPay, edtUpiId, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
