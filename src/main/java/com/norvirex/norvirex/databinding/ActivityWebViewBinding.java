/*
 * Wraps activity_web_view in final typed fields, with the LinearLayout root private behind
 * getRoot. Both inflate overloads end in bind, which looks up five child views by id in order and
 * throws a NullPointerException naming the first missing one, so a returned binding holds all
 * five.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Binds activity_web_view, the in-app browser: toolbar, the page's parent, the loading animation
 * and the no-internet view with its retry.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTryAgain;

  /**
   * A Lottie animation view despite the iv prefix; the lookup in bind requires the view under
   * R.id.ivLoading to be a LottieAnimationView or a subclass.
   */
  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final LinearLayout layNoInternet;

  /**
   * The androidx appcompat Toolbar, not the platform android.widget.Toolbar; a layout using the
   * platform class under this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnTryAgain,
      @NonNull LottieAnimationView ivLoading, @NonNull RelativeLayout layMain,
      @NonNull LinearLayout layNoInternet, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.ivLoading = ivLoading;
    this.layMain = layMain;
    this.layNoInternet = layNoInternet;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is only given layout params by parent; attaching is done
    // below on request, and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnTryAgain, ivLoading, layMain, layNoInternet, toolbar; each break leaves id at
    // the view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }
      id = R.id.ivLoading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }
      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }
      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityWebViewBinding((LinearLayout) rootView, btnTryAgain, ivLoading, layMain,
          layNoInternet, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
