/*
 * Binds the children of one inflated layout to typed, final fields, so callers reach each child
 * without doing their own lookups. inflate builds the view tree from
 * R.layout.fragment_invite_player and passes its root to bind. bind finds each of the eight
 * required children by ID in a fixed order and builds the object only once all of them are found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentInvitePlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the passed view to RelativeLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnInviteViaLink;

  @NonNull
  public final Button btnScanCode;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrOrPart;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgScanCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleScanCode;

  /**
   * Only stores the given references; bind is the path that checks none of them is missing before
   * calling it.
   */
  public FragmentInvitePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInviteViaLink, @NonNull Button btnScanCode,
      @NonNull LinearLayout layContent, @NonNull LinearLayout lnrOrPart, @NonNull TextView tvMsg,
      @NonNull TextView tvMsgScanCode, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleScanCode) {
    this.rootView = rootView;
    this.btnInviteViaLink = btnInviteViaLink;
    this.btnScanCode = btnScanCode;
    this.layContent = layContent;
    this.lnrOrPart = lnrOrPart;
    this.tvMsg = tvMsg;
    this.tvMsgScanCode = tvMsgScanCode;
    this.tvTitle = tvTitle;
    this.tvTitleScanCode = tvTitleScanCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the inflater build layout params from
    // parent without adding the view; attaching happens below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitePlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; for example, if btnScanCode is absent the block exits after the second lookup with id
    // equal to R.id.btnScanCode.
    missingId: {
      id = R.id.btnInviteViaLink;
      Button btnInviteViaLink = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteViaLink == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      Button btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrOrPart;
      LinearLayout lnrOrPart = ViewBindings.findChildViewById(rootView, id);
      if (lnrOrPart == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvMsgScanCode;
      TextView tvMsgScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgScanCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleScanCode;
      TextView tvTitleScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScanCode == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentInvitePlayerBinding((RelativeLayout) rootView, btnInviteViaLink,
          btnScanCode, layContent, lnrOrPart, tvMsg, tvMsgScanCode, tvTitle, tvTitleScanCode);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
