/*
 * Binds raw_confirm_dialog_custom under a LinearLayout root: two buttons, five TextView labels and
 * a nested RawPinViewBinding for the view with id rawPinView. The nested binding is built inside
 * bind as soon as that view is found, so its own binding runs partway through this one. The
 * constructor is private, so instances come only from bind.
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

/** Typed references to the views of raw_confirm_dialog_custom. */
public final class RawConfirmDialogCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * A binding rather than a View, so callers reach the included views through this nested object.
   */
  @NonNull
  public final RawPinViewBinding rawPinView;

  @NonNull
  public final TextView tvLangChange;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvTitle;

  private RawConfirmDialogCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull RawPinViewBinding rawPinView, @NonNull TextView tvLangChange, @NonNull TextView tvMsg, @NonNull TextView tvNote, @NonNull TextView tvPin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.rawPinView = rawPinView;
    this.tvLangChange = tvLangChange;
    this.tvMsg = tvMsg;
    this.tvNote = tvNote;
    this.tvPin = tvPin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawConfirmDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawConfirmDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_confirm_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawConfirmDialogCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // Fetched as a plain View because only the binding made from it is stored.
      id = R.id.rawPinView;
      View rawPinView = ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // Bound right away, before the remaining five lookups. If a later view such as tvTitle is
      // missing, this nested binding is built and then dropped when the throw runs. Anything
      // RawPinViewBinding.bind throws escapes before those lookups happen.
      RawPinViewBinding binding_rawPinView = RawPinViewBinding.bind(rawPinView);

      id = R.id.tvLangChange;
      TextView tvLangChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLangChange == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after every lookup succeeds. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RawConfirmDialogCustomBinding((LinearLayout) rootView, btnNegative, btnPositive, binding_rawPinView, tvLangChange, tvMsg, tvNote, tvPin, tvTitle);
    }
    // Converts the id of the failed lookup into a package:id/entry name for the message. For a
    // missing tvNote, the message ends in id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
