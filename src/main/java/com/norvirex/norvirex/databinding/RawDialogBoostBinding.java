/*
 * Binds the boost dialog layout, rooted in a RelativeLayout, to its negative and positive buttons,
 * centre image and title and detail texts. Callers go through inflate, which inflates detached,
 * optionally adds the root to parent and calls bind, or call bind on an existing tree. bind looks
 * up each of the five children in order; the first missing one stops the search and is named in a
 * NullPointerException, so a binding from bind has every field non-null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogBoostBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  public RawDialogBoostBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ImageView ivCenter, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivCenter = ivCenter;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_dialog_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogBoostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The order of lookups decides the error: with btnPositive and tvTitle both absent, id is
    // R.id.btnPositive when the break happens, so tvTitle is never checked or reported.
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

      id = R.id.ivCenter;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RawDialogBoostBinding((RelativeLayout) rootView, btnNegative, btnPositive, ivCenter,
          tvDetail, tvTitle);
    }
    // getResourceName turns the integer id back into its full resource name in package:id/entry
    // form, for example ending in id/btnNegative, so the message points at the layout entry
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
