/*
 * Binds the views of create_stream_fb_bottom_sheet: the Facebook SDK's LoginButton, an action
 * button and a logout text. inflate produces the tree and calls bind, and bind finds the three
 * children by id in order. A missing child stops bind with a NullPointerException naming its id,
 * so a returned instance has every field set.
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
import com.facebook.login.widget.LoginButton;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of create_stream_fb_bottom_sheet. */
public final class CreateStreamFbBottomSheetBinding implements ViewBinding {
  /**
   * The LinearLayout root that getRoot returns; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with id btnFbLogin must be the SDK's LoginButton, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LoginButton btnFbLogin;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private: bind is the only caller, after all three lookups have succeeded.
   */
  private CreateStreamFbBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LoginButton btnFbLogin,
      @NonNull Button btnAction,
      @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.btnFbLogin = btnFbLogin;
    this.btnAction = btnAction;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateStreamFbBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateStreamFbBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by the addView below when
    // the flag asks for it, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.create_stream_fb_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateStreamFbBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one error path after it, with id holding
    // the id that was not found.
    missingId: {
      id = R.id.btnFbLogin;
      LoginButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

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

      // Runs only when all three children exist under the root.
      return new CreateStreamFbBottomSheetBinding((LinearLayout) rootView, btnFbLogin, btnAction, tvLogout);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
