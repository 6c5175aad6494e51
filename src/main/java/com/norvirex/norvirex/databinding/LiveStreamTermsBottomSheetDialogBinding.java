/*
 * Maps the live_stream_terms_bottom_sheet_dialog layout to five typed text views and an OK button.
 * inflate creates the tree and bind finds the six children by id in a fixed order. The private
 * constructor means only bind returns an instance, and only once all six were found. The first
 * absent child stops bind with a NullPointerException carrying that child's resource name.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of live_stream_terms_bottom_sheet_dialog. */
public final class LiveStreamTermsBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvParaOne;

  @NonNull
  public final TextView tvParaTwo;

  @NonNull
  public final TextView tvHelpline;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final Button btnOk;

  private LiveStreamTermsBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvParaOne, @NonNull TextView tvParaTwo, @NonNull TextView tvHelpline, @NonNull TextView tvThankYou, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvParaOne = tvParaOne;
    this.tvParaTwo = tvParaTwo;
    this.tvHelpline = tvHelpline;
    this.tvThankYou = tvThankYou;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamTermsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamTermsBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false defers attaching to the addView call below. That call runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.live_stream_terms_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamTermsBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvTitle, tvParaOne, tvParaTwo, tvHelpline, tvThankYou, then btnOk. A layout
    // lacking both tvParaTwo and btnOk reports tvParaTwo, because the block breaks at the first
    // failure.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvParaOne;
      TextView tvParaOne = ViewBindings.findChildViewById(rootView, id);
      if (tvParaOne == null) {
        break missingId;
      }

      id = R.id.tvParaTwo;
      TextView tvParaTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvParaTwo == null) {
        break missingId;
      }

      id = R.id.tvHelpline;
      TextView tvHelpline = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpline == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      // btnOk is checked last. If it is the only view missing, the other five lookups still run
      // first.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // All six views were found. The root must also be a LinearLayout for the cast.
      return new LiveStreamTermsBottomSheetDialogBinding((LinearLayout) rootView, tvTitle, tvParaOne, tvParaTwo, tvHelpline, tvThankYou, btnOk);
    }
    // id still holds the failed lookup's id, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
