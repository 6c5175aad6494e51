/*
 * Holds the OK button, acceptance checkbox, description and header title of
 * terms_highlight_request_payment_bottom_sheet_dialog. inflate builds the views, optionally
 * attaches them to a parent, and calls bind. bind finds the four children by id and hands them to
 * the private constructor; if any is missing it throws a NullPointerException naming that id. The
 * binding does not link the checkbox and button, so enabling OK on acceptance is up to the caller.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of terms_highlight_request_payment_bottom_sheet_dialog. */
public final class TermsHighlightRequestPaymentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbAccept;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Reached only from bind, so all four fields refer to views inside one inflated root.
   */
  private TermsHighlightRequestPaymentBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk, @NonNull CheckBox cbAccept, @NonNull TextView tvDescription, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cbAccept = cbAccept;
    this.tvDescription = tvDescription;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsHighlightRequestPaymentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, in which case addView on it would throw.
   */
  @NonNull
  public static TermsHighlightRequestPaymentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_highlight_request_payment_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsHighlightRequestPaymentBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Example: with btnOk and cbAccept present but tvDescription absent, id is R.id.tvDescription
    // at the break and tvHeaderTitle is never looked up.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cbAccept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }
      return new TermsHighlightRequestPaymentBottomSheetDialogBinding((LinearLayout) rootView, btnOk, cbAccept, tvDescription, tvHeaderTitle);
    }
    // getResourceName gives the full resource name for the message; it throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
