/*
 * Binds fragment_dialog_add_player: two buttons, a circular player image, a content container, a
 * progress bar and three text views. inflate creates the tree unattached and passes its root to
 * bind. bind looks each view up in field order and builds the binding only when all eight are
 * found. The constructor is public, so code can also build the binding directly from views it
 * already holds, without bind's lookups.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_dialog_add_player. */
public final class FragmentDialogAddPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CircleImageView ivPlayerIcon;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as given. No null or type check happens here; only bind does
   * lookups.
   */
  public FragmentDialogAddPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull CircleImageView ivPlayerIcon, @NonNull LinearLayout layContent, @NonNull ProgressBar progressBar, @NonNull TextView tvMsg, @NonNull TextView tvPlayerName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivPlayerIcon = ivPlayerIcon;
    this.layContent = layContent;
    this.progressBar = progressBar;
    this.tvMsg = tvMsg;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, which bind needs. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAddPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A null result breaks to the throw below, with id naming
    // the first view that was missing.
    missingId: {
      id = R.id.btnNegative;
      // findChildViewById is generic, so assigning its result to Button inserts a cast. A view
      // with this id but another type throws ClassCastException here instead of breaking out.
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ivPlayerIcon;
      CircleImageView ivPlayerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerIcon == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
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

      // Reached only when all eight lookups succeeded. The root cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentDialogAddPlayerBinding((LinearLayout) rootView, btnNegative, btnPositive, ivPlayerIcon, layContent, progressBar, tvMsg, tvPlayerName, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. For a
    // layout lacking tvTitle, the message therefore ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
