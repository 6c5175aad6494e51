/*
 * Holds typed references to a FrameLayout root and two Lottie animation views inside it. The
 * constructor is private, so instances come only from bind, called directly or through inflate.
 * bind finds both animation views by ID and reuses the root for rawProPrivilege.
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
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_pro_privilege. */
public final class RawProPrivilegeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final FrameLayout rawProPrivilege;

  @NonNull
  public final LottieAnimationView lottieProPrivilege;

  /**
   * bind requires this view just as strictly as lottieProPrivilege and throws if either is
   * missing.
   */
  @NonNull
  public final LottieAnimationView lottieShimmer;

  /**
   * Private, unlike the constructors of the other bindings in this document, so outside code can
   * obtain an instance only through bind and its lookups.
   */
  private RawProPrivilegeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rawProPrivilege, @NonNull LottieAnimationView lottieProPrivilege, @NonNull LottieAnimationView lottieShimmer) {
    this.rootView = rootView;
    this.rawProPrivilege = rawProPrivilege;
    this.lottieProPrivilege = lottieProPrivilege;
    this.lottieShimmer = lottieShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawProPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawProPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params and attaches in the next step only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_pro_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawProPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottieProPrivilege;
      LottieAnimationView lottieProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (lottieProPrivilege == null) {
        break missingId;
      }

      id = R.id.lottieShimmer;
      LottieAnimationView lottieShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lottieShimmer == null) {
        break missingId;
      }
      // Reached only after both lookups succeed, lottieProPrivilege first. A root that is not a
      // FrameLayout makes the cast throw ClassCastException.
      return new RawProPrivilegeBinding((FrameLayout) rootView, (FrameLayout) rootView, lottieProPrivilege, lottieShimmer);
    }
    // Names the failing view by resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
