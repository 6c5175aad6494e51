/*
 * Looks up the required child views of activity_delete_account_landing once and keeps them in
 * final fields, reached through inflate or bind. inflate only inflates the layout and attaches it
 * if asked before handing the root to bind. bind throws with the name of the first id it cannot
 * find. Both the constructor and rootView are private here, so bind is the only way to build an
 * instance and getRoot is the only way to reach the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/**
 * Typed references to the views of activity_delete_account_landing: the page about deleting the account, its no-connection view with retry, and the continue and cancel buttons.
 */
public final class ActivityDeleteAccountLandingBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; callers read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the project's own AdvancedWebView, so the lookup in bind casts to that class. A
   * different view class under this id would fail with ClassCastException.
   */
  @NonNull
  public final AdvancedWebView webView;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so every instance comes from bind and every field points at a view that was found.
   * The fields are assigned once and never reassigned.
   */
  private ActivityDeleteAccountLandingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull AdvancedWebView webView, @NonNull LinearLayout layNoInternet, @NonNull Button btnTryAgain, @NonNull Button btnNext, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
    this.layNoInternet = layNoInternet;
    this.btnTryAgain = btnTryAgain;
    this.btnNext = btnNext;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, since addView is called on it.
   * Otherwise the parent only supplies layout params.
   */
  @NonNull
  public static ActivityDeleteAccountLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own top view rather than the parent, which is the
    // view bind must search.
    View root = inflater.inflate(R.layout.activity_delete_account_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountLandingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skips the return, and reaches the throw with id
    // still naming the missing view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The cast is unchecked, so the layout's top view has to be a LinearLayout.
      return new ActivityDeleteAccountLandingBinding((LinearLayout) rootView, progressBar, webView, layNoInternet, btnTryAgain, btnNext, btnCancel);
    }
    // Turns the id into its full resource name, so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
