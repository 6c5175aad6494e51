/*
 * Binds the loading text, data container, list, action button and logout and revoke texts of
 * create_stream_own_channel_bottom_sheet, plus an included empty-state layout. inflate builds the
 * tree and calls bind. bind checks each id in order, and for the empty state it wraps the found
 * view in a RawEmptyViewActionBinding before going on. The first missing id ends bind with a
 * NullPointerException. A returned instance therefore holds every view, including the nested
 * binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of create_stream_own_channel_bottom_sheet. */
public final class CreateStreamOwnChannelBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns this to the platform TextView type, so the layout view with id tvLoading must be
   * one.
   */
  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a plain view, so the included layout's own views are reached
   * through viewEmpty's fields.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRevokePermission;

  /**
   * Private, so every instance comes from bind with its nested viewEmpty binding already built.
   */
  private CreateStreamOwnChannelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoading,
      @NonNull LinearLayout layData,
      @NonNull RecyclerView recyclerView,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull Button btnAction,
      @NonNull TextView tvLogout,
      @NonNull TextView tvRevokePermission) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
    this.layData = layData;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
    this.btnAction = btnAction;
    this.tvLogout = tvLogout;
    this.tvRevokePermission = tvRevokePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStreamOwnChannelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root comes back without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStreamOwnChannelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so the caller's flag alone
    // decides it.
    View root = inflater.inflate(R.layout.create_stream_own_channel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStreamOwnChannelBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first one to return null breaks out with its id kept for the
    // message.
    missingId: {
      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View, because it is only checked for presence and then handed to the
      // nested binding.
      View viewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyView == null) {
        break missingId;
      }
      // Runs only after the null check above; any further checks on the included layout's views
      // are up to RawEmptyViewActionBinding.bind.
      RawEmptyViewActionBinding viewEmpty = RawEmptyViewActionBinding.bind(viewEmptyView);

      id = R.id.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvRevokePermission;
      TextView tvRevokePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRevokePermission == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new CreateStreamOwnChannelBottomSheetBinding((LinearLayout) rootView, tvLoading, layData, recyclerView, viewEmpty, btnAction, tvLogout, tvRevokePermission);
    }
    // With only recyclerView missing, the steps for tvLoading and layData pass, the third breaks,
    // and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
