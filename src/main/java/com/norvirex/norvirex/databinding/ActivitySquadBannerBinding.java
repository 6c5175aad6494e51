/*
 * Binds activity_squad_banner, whose LinearLayout root holds a single required FrameLayout reached
 * as fragment_container. The constructor and root field are private, so bind, called directly or
 * through inflate, is the only way to get an instance, and getRoot is the only way to read the
 * root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

public final class ActivitySquadBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragment_container;

  private ActivitySquadBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment_container) {
    this.rootView = rootView;
    this.fragment_container = fragment_container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySquadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySquadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the addView below does that only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_squad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySquadBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup: a missing fragment_container sends control to the throw with this
      // ID, and no binding is built.
      id = R.id.fragment_container;
      FrameLayout fragment_container = ViewBindings.findChildViewById(rootView, id);
      if (fragment_container == null) {
        break missingId;
      }

      return new ActivitySquadBannerBinding((LinearLayout) rootView, fragment_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
