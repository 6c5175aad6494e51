/*
 * Wraps the multi-language layout by resolving two buttons and a RecyclerView under a LinearLayout
 * root. Both inflate overloads end in bind. bind checks each id in turn and builds the instance
 * only when all three are found, otherwise it throws with the resource name of the first missing
 * id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_multi_language_whitelabel. */
public final class ActivityMultiLanguageWhitelabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView rvLanguege;

  /**
   * All four arguments have already been null-checked by bind, the only caller.
   */
  private ActivityMultiLanguageWhitelabelBinding(@NonNull LinearLayout rootView, @NonNull Button btnApplyFilter, @NonNull Button btnCancel, @NonNull RecyclerView rvLanguege) {
    this.rootView = rootView;
    this.btnApplyFilter = btnApplyFilter;
    this.btnCancel = btnCancel;
    this.rvLanguege = rvLanguege;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root. Attaching by hand requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_language_whitelabel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLanguageWhitelabelBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that the throw below can name the id that failed.
    int id;
    missingId: {
      id = R.id.btnApplyFilter;
      Button btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rvLanguege;
      // A view with this id but of another class causes a ClassCastException on assignment.
      RecyclerView rvLanguege = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguege == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMultiLanguageWhitelabelBinding((LinearLayout) rootView, btnApplyFilter, btnCancel, rvLanguege);
    }
    // Produces a name like package:id/btnCancel for the first id that was not found, then throws
    // it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
