/*
 * Binds raw_dialog_fragment_team_otp_verify: a LinearLayout root with buttons, a search field, two
 * player lists, several text views and an included layout. bind finds each child by ID in field
 * order. The child at rawPinView is found as a plain View and handed to
 * RawTeamVerifyPinBinding.bind, and the field keeps the resulting binding rather than the view.
 * Lookups continue after it, and one shared throw reports whichever ID was missing first.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds eighteen children plus the root; every reference is final, so an instance stays tied to
 * the tree it was bound from.
 */
public final class RawDialogFragmentTeamOtpVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  /**
   * Typed as the project's EditText class, so a view of another class under this ID fails the
   * assignment's cast in bind.
   */
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layNumber;

  @NonNull
  public final LinearLayout layResend;

  /**
   * Found by ID like the other children, so this scroll view is a descendant of the root, not the
   * root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A binding object rather than a view: callers reach the included layout's children through that
   * binding's fields.
   */
  @NonNull
  public final RawTeamVerifyPinBinding rawPinView;

  /**
   * Two separate RecyclerViews with their own IDs; bind resolves the A list before the B list.
   */
  @NonNull
  public final RecyclerView recycleTeamAPlayers;

  @NonNull
  public final RecyclerView recycleTeamBPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelectedPlayerInfo;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found after every other child, so it is the last ID bind can report as missing.
   */
  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Public and check-free: it only copies its arguments, so an instance built here bypasses bind's
   * lookups and may hold views from any tree.
   */
  public RawDialogFragmentTeamOtpVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText edtSearch, @NonNull ImageView imgClear, @NonNull ImageView ivClose, @NonNull LinearLayout layNumber, @NonNull LinearLayout layResend, @NonNull NestedScrollView nestedScrollView, @NonNull RawTeamVerifyPinBinding rawPinView, @NonNull RecyclerView recycleTeamAPlayers, @NonNull RecyclerView recycleTeamBPlayers, @NonNull TextView tvDesc, @NonNull TextView tvSelectedPlayerInfo, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName, @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.edtSearch = edtSearch;
    this.imgClear = imgClear;
    this.ivClose = ivClose;
    this.layNumber = layNumber;
    this.layResend = layResend;
    this.nestedScrollView = nestedScrollView;
    this.rawPinView = rawPinView;
    this.recycleTeamAPlayers = recycleTeamAPlayers;
    this.recycleTeamBPlayers = recycleTeamBPlayers;
    this.tvDesc = tvDesc;
    this.tvSelectedPlayerInfo = tvSelectedPlayerInfo;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentTeamOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogFragmentTeamOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only informs layout params. addView then requires
    // parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_team_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentTeamOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the child being looked up, so a break leaves it on the first missing one.
      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layNumber;
      LinearLayout layNumber = ViewBindings.findChildViewById(rootView, id);
      if (layNumber == null) {
        break missingId;
      }

      id = R.id.layResend;
      LinearLayout layResend = ViewBindings.findChildViewById(rootView, id);
      if (layResend == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rawPinView;
      // Kept as a plain View and only null-checked here; typed access to its children comes from
      // the nested bind call below.
      View rawPinView = ViewBindings.findChildViewById(rootView, id);
      if (rawPinView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates from here and the
      // later children are never searched.
      RawTeamVerifyPinBinding binding_rawPinView = RawTeamVerifyPinBinding.bind(rawPinView);

      // Example: with everything up to rawPinView found but recycleTeamAPlayers absent, id is
      // R.id.recycleTeamAPlayers when the block breaks, and the message names that resource.
      id = R.id.recycleTeamAPlayers;
      RecyclerView recycleTeamAPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamAPlayers == null) {
        break missingId;
      }

      id = R.id.recycleTeamBPlayers;
      RecyclerView recycleTeamBPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeamBPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSelectedPlayerInfo;
      TextView tvSelectedPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Passes binding_rawPinView, not the raw view, into the rawPinView slot; the root cast
      // requires a LinearLayout root.
      return new RawDialogFragmentTeamOtpVerifyBinding((LinearLayout) rootView, btnResendCode, btnVerify, edtSearch, imgClear, ivClose, layNumber, layResend, nestedScrollView, binding_rawPinView, recycleTeamAPlayers, recycleTeamBPlayers, tvDesc, tvSelectedPlayerInfo, tvTeamAName, tvTeamBName, tvTimer, tvTitle, viewSearch);
    }
    // Only reached through a break; getResourceName gives the package:type/entry name that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
