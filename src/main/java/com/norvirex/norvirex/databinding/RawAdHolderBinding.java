/*
 * Binds the ad holder layout: a LinearLayout lnrAdView and a tvRemoveAds text view under a
 * LinearLayout root. Both inflate overloads go through bind, which finds the two children in that
 * order. It throws on the first absent child, naming it from the root's resources.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_ad_holder. */
public final class RawAdHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrAdView;

  @NonNull
  public final TextView tvRemoveAds;

  /**
   * Private. bind is the only caller, and it passes only views it has found.
   */
  private RawAdHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrAdView, @NonNull TextView tvRemoveAds) {
    this.rootView = rootView;
    this.lnrAdView = lnrAdView;
    this.tvRemoveAds = tvRemoveAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAdHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAdHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own view. The manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.raw_ad_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAdHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing lnrAdView ends the block with id still R.id.lnrAdView, so tvRemoveAds is not
      // checked.
      id = R.id.lnrAdView;
      LinearLayout lnrAdView = ViewBindings.findChildViewById(rootView, id);
      if (lnrAdView == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }
      return new RawAdHolderBinding((LinearLayout) rootView, lnrAdView, tvRemoveAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
