/*
 * Binds the views of the fragment_login_welcome layout to final fields, and unlike the other
 * bindings it holds no nested binding, so each field is a direct view reference. inflate builds
 * the layout and hands its root to bind. bind resolves each child by id in order and throws on the
 * first one missing. If all are found, it passes them to the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentLoginWelcomeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast to RelativeLayout in bind only after every lookup has
   * succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewDivider;

  public FragmentLoginWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CircleImageView ivProfile, @NonNull TextView tvPlayerName, @NonNull TextView tvTitle,
      @NonNull ImageView viewDivider) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivProfile = ivProfile;
    this.tvPlayerName = tvPlayerName;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent is used only for layout params. parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_login_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginWelcomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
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

      id = R.id.viewDivider;
      ImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast can still fail after all lookups succeed if the root is not a RelativeLayout.
      return new FragmentLoginWelcomeBinding((RelativeLayout) rootView, btnNext, ivProfile,
          tvPlayerName, tvTitle, viewDivider);
    }
    // Only the first absent view is reported. For example, if ivProfile is missing, the message
    // names ivProfile even when tvPlayerName is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
