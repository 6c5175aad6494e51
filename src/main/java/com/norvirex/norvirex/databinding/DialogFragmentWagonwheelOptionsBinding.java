/*
 * Wraps the dialog_fragment_wagonwheel_options layout in typed fields for its cancel and done
 * buttons, progress bar and two radio buttons. inflate produces the view tree and hands it to
 * bind. bind fetches each child by id in declaration order and either returns a populated binding
 * or throws with the name of the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public final class DialogFragmentWagonwheelOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbShotSelection;

  @NonNull
  public final RadioButton rbWWSelection;

  /**
   * The constructor is public, so a binding can be built directly without bind's checks; every
   * argument must then be non-null as annotated.
   */
  public DialogFragmentWagonwheelOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull ProgressBar progressBar, @NonNull RadioButton rbShotSelection, @NonNull RadioButton rbWWSelection) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.progressBar = progressBar;
    this.rbShotSelection = rbShotSelection;
    this.rbWWSelection = rbWWSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWagonwheelOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWagonwheelOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only lends layout params, and the next step
    // attaches when asked, so the returned root is always the inflated view.
    View root = inflater.inflate(R.layout.dialog_fragment_wagonwheel_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWagonwheelOptionsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so the value left after a break identifies the missing
    // view; with btnCancel, btnDone and progressBar present but rbShotSelection absent, the
    // exception names id/rbShotSelection.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbShotSelection;
      RadioButton rbShotSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbShotSelection == null) {
        break missingId;
      }

      id = R.id.rbWWSelection;
      RadioButton rbWWSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbWWSelection == null) {
        break missingId;
      }
      // The root view must be a LinearLayout for this cast to succeed.
      return new DialogFragmentWagonwheelOptionsBinding((LinearLayout) rootView, btnCancel, btnDone, progressBar, rbShotSelection, rbWWSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
