/*
 * Binds the team_invitaion_bottom_sheet_dialog layout: two action buttons, the team image, a
 * member list and four text views. inflate produces the view tree and delegates to bind. bind
 * resolves each child by id and returns a binding only when all eight are found; otherwise it
 * throws a NullPointerException naming the first missing id. The binding holds references only, so
 * filling the list, image and texts is left to the code that uses it.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of team_invitaion_bottom_sheet_dialog. */
public final class TeamInvitaionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddPlayer;

  @NonNull
  public final Button btnJoinTeam;

  /**
   * CircleImageView comes from com.norvirex.android.view; the binding only stores it and loads
   * nothing into it.
   */
  @NonNull
  public final CircleImageView imgTeam;

  /**
   * The binding attaches no adapter or layout manager, so the caller must set both before any
   * member rows appear.
   */
  @NonNull
  public final RecyclerView recycleMembers;

  @NonNull
  public final TextView tvCaptainName;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Public: besides bind, callers may build a binding from views they hold. Nothing checks that
   * those views belong to this layout, and the NonNull annotations are not enforced at runtime.
   */
  public TeamInvitaionBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddPlayer, @NonNull Button btnJoinTeam, @NonNull CircleImageView imgTeam, @NonNull RecyclerView recycleMembers, @NonNull TextView tvCaptainName, @NonNull TextView tvMemberTitle, @NonNull TextView tvTeamName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddPlayer = btnAddPlayer;
    this.btnJoinTeam = btnJoinTeam;
    this.imgTeam = imgTeam;
    this.recycleMembers = recycleMembers;
    this.tvCaptainName = tvCaptainName;
    this.tvMemberTitle = tvMemberTitle;
    this.tvTeamName = tvTeamName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Resolving against parent without attaching avoids adding the root twice when attachToParent
    // is true, since addView below does the attaching.
    View root = inflater.inflate(R.layout.team_invitaion_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInvitaionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first absent view ends the search and later ones are not
    // examined.
    missingId: {
      id = R.id.btnAddPlayer;
      Button btnAddPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayer == null) {
        break missingId;
      }

      id = R.id.btnJoinTeam;
      Button btnJoinTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinTeam == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      CircleImageView imgTeam = ViewBindings.findChildViewById(rootView, id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.recycleMembers;
      RecyclerView recycleMembers = ViewBindings.findChildViewById(rootView, id);
      if (recycleMembers == null) {
        break missingId;
      }

      id = R.id.tvCaptainName;
      TextView tvCaptainName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptainName == null) {
        break missingId;
      }

      id = R.id.tvMemberTitle;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching getRoot's return type.
      return new TeamInvitaionBottomSheetDialogBinding((LinearLayout) rootView, btnAddPlayer, btnJoinTeam, imgTeam, recycleMembers, tvCaptainName, tvMemberTitle, tvTeamName, tvTitle);
    }
    // Only reached via break, when id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
