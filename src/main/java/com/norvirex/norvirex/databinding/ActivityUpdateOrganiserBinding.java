/*
 * Wraps the inflated activity_update_organiser tree, a LinearLayout root with a TextInputLayout,
 * three EditTexts and a Button, in final non-null fields. inflate builds the tree and hands it to
 * bind, which resolves each view by id in a fixed order, so callers either get every field set or
 * an exception naming the first view that is absent.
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
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_update_organiser that its screen looks up.
 */
public final class ActivityUpdateOrganiserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etAbout;

  @NonNull
  public final EditText etSecondaryMobile;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityUpdateOrganiserBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout ilName, @NonNull EditText etName, @NonNull EditText etAbout, @NonNull EditText etSecondaryMobile, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.ilName = ilName;
    this.etName = etName;
    this.etAbout = etAbout;
    this.etSecondaryMobile = etSecondaryMobile;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only shapes the root's layout params, the
    // addView below does the attaching, and passing true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_update_organiser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateOrganiserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ilName, etName, etAbout, etSecondaryMobile, btnSave; if etAbout and btnSave were
    // both absent, the break at etAbout leaves id at R.id.etAbout, and only that one is reported.
    missingId: {
      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etAbout;
      EditText etAbout = ViewBindings.findChildViewById(rootView, id);
      if (etAbout == null) {
        break missingId;
      }

      id = R.id.etSecondaryMobile;
      EditText etSecondaryMobile = ViewBindings.findChildViewById(rootView, id);
      if (etSecondaryMobile == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException instead of the missing-view error.
      return new ActivityUpdateOrganiserBinding((LinearLayout) rootView, ilName, etName, etAbout, etSecondaryMobile, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
