/*
 * Gives the raw_add_banner layout and its single ImageView child as typed fields, so callers do
 * not repeat lookups. Both inflate overloads end in bind, which casts the root and finds the
 * required child. A binding comes into being only once that child has been found.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_add_banner. */
public final class RawAddBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBannerView;

  public RawAddBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBannerView) {
    this.rootView = rootView;
    this.ivBannerView = ivBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawAddBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawAddBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never lets the inflater attach it, so parent only supplies
    // layout params and the attach happens by hand below. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_add_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawAddBannerBinding bind(@NonNull View rootView) {
    int id;
    // Declaring id outside the labeled block lets a failed lookup break straight to the throw with
    // id still naming the missing view. For example, a missing ivBannerView gives a message ending
    // in id/ivBannerView.
    missingId: {
      id = R.id.ivBannerView;
      ImageView ivBannerView = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerView == null) {
        break missingId;
      }

      return new RawAddBannerBinding((LinearLayout) rootView, ivBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
