/*
 * Binds the six child views of the activity_cricket_star_landing layout, including an
 * AdvancedWebView, a progress bar and the no-internet views, under a RelativeLayout root. inflate
 * creates the root view and calls bind. bind resolves each id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AdvancedWebView;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityCricketStarLandingBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final LinearLayout layNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Unlike the Button fields, this uses the platform TextView class, so the view found under
   * tvNoInternet must be an android.widget.TextView or a subclass.
   */
  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final AdvancedWebView webView;

  public ActivityCricketStarLandingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnTryAgain, @NonNull LinearLayout layNoInternet,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNoInternet,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTryAgain = btnTryAgain;
    this.layNoInternet = layNoInternet;
    this.progressBar = progressBar;
    this.tvNoInternet = tvNoInternet;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricketStarLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketStarLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. When attachToParent is true, the
    // addView call does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cricket_star_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricketStarLandingBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the exception after the block can name the
    // one that failed.
    int id;
    // Breaking out of this labelled block skips the return. Only a complete set of six views
    // reaches the constructor.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.layNoInternet;
      LinearLayout layNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layNoInternet == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.webView;
      // Failing this last lookup still reports R.id.webView, because id was set just before it.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityCricketStarLandingBinding((RelativeLayout) rootView, btnNext, btnTryAgain,
          layNoInternet, progressBar, tvNoInternet, webView);
    }
    // getResourceName gives the full package:type/entry form of the missing id, for example ending
    // in id/btnNext if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
