/*
 * Gives typed access to the ten views of activity_book_ground_preview: the LinearLayout root, two
 * Buttons, an AppCompatImageView and six TextViews. inflate creates the view tree, and bind turns
 * its root into an instance by looking up nine children by id in a fixed order. It throws on the
 * first child that is missing. Every field is final and set once in the private constructor, so a
 * returned binding never changes which views it points at.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_book_ground_preview that its screen looks up.
 */
public final class ActivityBookGroundPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvSlotName;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvBookForBothTeam;

  private ActivityBookGroundPreviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnCancel, @NonNull AppCompatImageView ivImage, @NonNull TextView tvGroundName, @NonNull TextView tvSlotName, @NonNull TextView tvTeamName, @NonNull TextView tvContactName, @NonNull TextView tvContactNumber, @NonNull TextView tvBookForBothTeam) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
    this.ivImage = ivImage;
    this.tvGroundName = tvGroundName;
    this.tvSlotName = tvSlotName;
    this.tvTeamName = tvTeamName;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvBookForBothTeam = tvBookForBothTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the returned root is not attached anywhere and the caller
    // must place it, for instance with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_ground_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookGroundPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the id, which is why each lookup is followed by an explicit check.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The generic lookup casts its result to the declared type on assignment. An ivImage that
      // exists but is not an AppCompatImageView therefore throws ClassCastException instead of
      // taking the missing-id path.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.tvSlotName;
      TextView tvSlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotName == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvBookForBothTeam;
      TextView tvBookForBothTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvBookForBothTeam == null) {
        break missingId;
      }

      return new ActivityBookGroundPreviewBinding((LinearLayout) rootView, btnDone, btnCancel, ivImage, tvGroundName, tvSlotName, tvTeamName, tvContactName, tvContactNumber, tvBookForBothTeam);
    }
    // For example, if every view up to tvContactName is found but tvContactNumber is not, id still
    // holds R.id.tvContactNumber. The thrown message then ends with that resource's entry name,
    // and tvBookForBothTeam is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
