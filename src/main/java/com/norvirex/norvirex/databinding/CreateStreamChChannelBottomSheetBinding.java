/*
 * Exposes the title, status text and two buttons of create_stream_ch_channel_bottom_sheet as typed
 * fields. inflate creates the tree and hands it to bind, which finds the four children in order
 * and either builds the instance or throws for the first missing id. Because the constructor is
 * private, every instance has passed those checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of create_stream_ch_channel_bottom_sheet. */
public final class CreateStreamChChannelBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers pass this view to the sheet as its content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button btnChangeChannel;

  @NonNull
  public final Button btnGoLive;

  /**
   * Private, so only bind creates instances, and only after its checks have passed.
   */
  private CreateStreamChChannelBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull TextView tvStatus,
      @NonNull Button btnChangeChannel,
      @NonNull Button btnGoLive) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.btnChangeChannel = btnChangeChannel;
    this.btnGoLive = btnGoLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStreamChChannelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStreamChChannelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the addView below, which runs only
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.create_stream_ch_channel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStreamChChannelBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves the failing id for the error
    // path after the block.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btnChangeChannel;
      Button btnChangeChannel = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeChannel == null) {
        break missingId;
      }

      id = R.id.btnGoLive;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      // Casts the root, so this binding works only on a tree whose root is a LinearLayout.
      return new CreateStreamChChannelBottomSheetBinding((LinearLayout) rootView, tvTitle, tvStatus, btnChangeChannel, btnGoLive);
    }
    // If btnGoLive is the only missing view, the loop of checks passes the first three, breaks at
    // the fourth, and the message names btnGoLive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
