/*
 * Binds the fragment layout that holds a back and a front mini-profile panel inside a FrameLayout
 * root, wrapping each panel in its own binding. bind finds each panel by id under the root and
 * passes it to that panel type's bind, so one call resolves both nested view trees. rootView stays
 * private and is reached through getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class PlayerMiniProfileFragmentV1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerMiniProfileBackViewBinding backView;

  @NonNull
  public final PlayerMiniProfileFrontViewBinding frontView;

  private PlayerMiniProfileFragmentV1Binding(@NonNull FrameLayout rootView,
      @NonNull PlayerMiniProfileBackViewBinding backView,
      @NonNull PlayerMiniProfileFrontViewBinding frontView) {
    this.rootView = rootView;
    this.backView = backView;
    this.frontView = frontView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMiniProfileFragmentV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMiniProfileFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, bind receives the inflated layout's root, not parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.player_mini_profile_fragment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMiniProfileFragmentV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backView;
      View backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }
      // The back panel is bound before frontView is looked up, so anything this call throws leaves
      // bind before the front panel is checked.
      PlayerMiniProfileBackViewBinding binding_backView = PlayerMiniProfileBackViewBinding.bind(backView);

      id = R.id.frontView;
      View frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }
      // PlayerMiniProfileFrontViewBinding.bind throws its own NullPointerException, naming the
      // view, if any view it requires is absent.
      PlayerMiniProfileFrontViewBinding binding_frontView = PlayerMiniProfileFrontViewBinding.bind(frontView);

      return new PlayerMiniProfileFragmentV1Binding((FrameLayout) rootView, binding_backView, binding_frontView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
