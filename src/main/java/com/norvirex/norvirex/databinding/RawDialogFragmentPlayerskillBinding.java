/*
 * Binds the raw_dialog_fragment_playerskill layout: a LinearLayout root holding two buttons,
 * fourteen checkboxes, a circular player image, two image views, a nested LinearLayout and four
 * text views. Callers inflate through either inflate overload or pass an existing tree to bind.
 * bind resolves all twenty-four children by ID before it builds the instance. The constructor here
 * is public, unlike the edit-schedule binding's, so an instance can also be assembled from views
 * that bind never checked.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Immutable holder: every field is final and set once, and getRoot returns the same root view on
 * each call.
 */
public final class RawDialogFragmentPlayerskillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * First of seven fm-prefixed checkboxes (12thMan, Admin, AllRounder, Batsman, Bowler, Captain,
   * Keeper). Each has a tvCb-prefixed checkbox with the same suffix, and the two sets are separate
   * views found under separate IDs.
   */
  @NonNull
  public final CheckBox fmCb12thMan;

  @NonNull
  public final CheckBox fmCbAdmin;

  @NonNull
  public final CheckBox fmCbAllRounder;

  @NonNull
  public final CheckBox fmCbBatsman;

  @NonNull
  public final CheckBox fmCbBowler;

  @NonNull
  public final CheckBox fmCbCaptain;

  @NonNull
  public final CheckBox fmCbKeeper;

  /**
   * Typed as CircleImageView, so a view of another class under this ID fails the assignment's cast
   * in bind rather than the null check.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivVerify;

  /**
   * A LinearLayout inside the tree, distinct from rootView, which is the outer LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout layTop;

  /**
   * Despite the tv prefix, these seven fields are CheckBox references, so they carry checked state
   * and not just text.
   */
  @NonNull
  public final CheckBox tvCb12thMan;

  @NonNull
  public final CheckBox tvCbAdmin;

  @NonNull
  public final CheckBox tvCbAllRounder;

  @NonNull
  public final CheckBox tvCbBatsman;

  @NonNull
  public final CheckBox tvCbBowler;

  @NonNull
  public final CheckBox tvCbCaptain;

  @NonNull
  public final CheckBox tvCbKeeper;

  /**
   * Like every other field, the four text views are public and final: callers can change their
   * content but cannot swap the reference.
   */
  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final TextView tvViewProfile;

  public RawDialogFragmentPlayerskillBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CheckBox fmCb12thMan, @NonNull CheckBox fmCbAdmin, @NonNull CheckBox fmCbAllRounder, @NonNull CheckBox fmCbBatsman, @NonNull CheckBox fmCbBowler, @NonNull CheckBox fmCbCaptain, @NonNull CheckBox fmCbKeeper, @NonNull CircleImageView imgPlayer, @NonNull ImageView ivRemove, @NonNull ImageView ivVerify, @NonNull LinearLayout layTop, @NonNull CheckBox tvCb12thMan, @NonNull CheckBox tvCbAdmin, @NonNull CheckBox tvCbAllRounder, @NonNull CheckBox tvCbBatsman, @NonNull CheckBox tvCbBowler, @NonNull CheckBox tvCbCaptain, @NonNull CheckBox tvCbKeeper, @NonNull TextView tvPlayerName, @NonNull TextView tvRemove, @NonNull TextView tvVerify, @NonNull TextView tvViewProfile) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.fmCb12thMan = fmCb12thMan;
    this.fmCbAdmin = fmCbAdmin;
    this.fmCbAllRounder = fmCbAllRounder;
    this.fmCbBatsman = fmCbBatsman;
    this.fmCbBowler = fmCbBowler;
    this.fmCbCaptain = fmCbCaptain;
    this.fmCbKeeper = fmCbKeeper;
    this.imgPlayer = imgPlayer;
    this.ivRemove = ivRemove;
    this.ivVerify = ivVerify;
    this.layTop = layTop;
    this.tvCb12thMan = tvCb12thMan;
    this.tvCbAdmin = tvCbAdmin;
    this.tvCbAllRounder = tvCbAllRounder;
    this.tvCbBatsman = tvCbBatsman;
    this.tvCbBowler = tvCbBowler;
    this.tvCbCaptain = tvCbCaptain;
    this.tvCbKeeper = tvCbKeeper;
    this.tvPlayerName = tvPlayerName;
    this.tvRemove = tvRemove;
    this.tvVerify = tvVerify;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentPlayerskillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogFragmentPlayerskillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent is used only for layout params.
    // The explicit addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_playerskill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentPlayerskillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id records the current target so the shared throw after
      // the block can name whichever child was missing first.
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

      // The fm checkbox lookups come before the tvCb ones, so if one of each is missing, the error
      // reports the fm one.
      id = R.id.fmCb12thMan;
      CheckBox fmCb12thMan = ViewBindings.findChildViewById(rootView, id);
      if (fmCb12thMan == null) {
        break missingId;
      }

      id = R.id.fmCbAdmin;
      CheckBox fmCbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (fmCbAdmin == null) {
        break missingId;
      }

      id = R.id.fmCbAllRounder;
      CheckBox fmCbAllRounder = ViewBindings.findChildViewById(rootView, id);
      if (fmCbAllRounder == null) {
        break missingId;
      }

      id = R.id.fmCbBatsman;
      CheckBox fmCbBatsman = ViewBindings.findChildViewById(rootView, id);
      if (fmCbBatsman == null) {
        break missingId;
      }

      id = R.id.fmCbBowler;
      CheckBox fmCbBowler = ViewBindings.findChildViewById(rootView, id);
      if (fmCbBowler == null) {
        break missingId;
      }

      id = R.id.fmCbCaptain;
      CheckBox fmCbCaptain = ViewBindings.findChildViewById(rootView, id);
      if (fmCbCaptain == null) {
        break missingId;
      }

      id = R.id.fmCbKeeper;
      CheckBox fmCbKeeper = ViewBindings.findChildViewById(rootView, id);
      if (fmCbKeeper == null) {
        break missingId;
      }

      // A plain ImageView under imgPlayer would pass the null check but fail the implicit cast to
      // CircleImageView.
      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      // Example: if all fm checkboxes, both image views and layTop are found but tvCb12thMan is
      // absent, the break leaves id at R.id.tvCb12thMan and the message names that resource.
      id = R.id.tvCb12thMan;
      CheckBox tvCb12thMan = ViewBindings.findChildViewById(rootView, id);
      if (tvCb12thMan == null) {
        break missingId;
      }

      id = R.id.tvCbAdmin;
      CheckBox tvCbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCbAdmin == null) {
        break missingId;
      }

      id = R.id.tvCbAllRounder;
      CheckBox tvCbAllRounder = ViewBindings.findChildViewById(rootView, id);
      if (tvCbAllRounder == null) {
        break missingId;
      }

      id = R.id.tvCbBatsman;
      CheckBox tvCbBatsman = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBatsman == null) {
        break missingId;
      }

      id = R.id.tvCbBowler;
      CheckBox tvCbBowler = ViewBindings.findChildViewById(rootView, id);
      if (tvCbBowler == null) {
        break missingId;
      }

      id = R.id.tvCbCaptain;
      CheckBox tvCbCaptain = ViewBindings.findChildViewById(rootView, id);
      if (tvCbCaptain == null) {
        break missingId;
      }

      id = R.id.tvCbKeeper;
      CheckBox tvCbKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvCbKeeper == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      TextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }
      // Reached only when all twenty-four children are non-null; the root cast requires a
      // LinearLayout root and otherwise throws ClassCastException.
      return new RawDialogFragmentPlayerskillBinding((LinearLayout) rootView, btnCancel, btnDone, fmCb12thMan, fmCbAdmin, fmCbAllRounder, fmCbBatsman, fmCbBowler, fmCbCaptain, fmCbKeeper, imgPlayer, ivRemove, ivVerify, layTop, tvCb12thMan, tvCbAdmin, tvCbAllRounder, tvCbBatsman, tvCbBowler, tvCbCaptain, tvCbKeeper, tvPlayerName, tvRemove, tvVerify, tvViewProfile);
    }
    // Runs only after a break; getResourceName yields the package:type/entry name, which is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
