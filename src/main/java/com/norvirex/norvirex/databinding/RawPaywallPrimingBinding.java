/*
 * Resolves the views of raw_paywall_priming once so callers can reach them as fields. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks up four children by id and
 * constructs the binding only when all are found; otherwise it throws a NullPointerException that
 * names the missing id.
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

import com.norvirex.android.view.ExpandableTextView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds raw_paywall_priming, the Pro priming card: icon, title, expandable description and the
 * action.
 */
public final class RawPaywallPrimingBinding implements ViewBinding {
  /**
   * Private, unlike the child fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ExpandableTextView tvDescription;

  @NonNull
  public final TextView tvLockAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every field has passed its null
   * check.
   */
  private RawPaywallPrimingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ExpandableTextView tvDescription, @NonNull TextView tvLockAction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.tvDescription = tvDescription;
    this.tvLockAction = tvLockAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaywallPrimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPaywallPrimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, which needs a non-null parent when
    // it is true.
    View root = inflater.inflate(R.layout.raw_paywall_priming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaywallPrimingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order imgIcon, tvDescription, tvLockAction, tvTitle. A null result breaks
    // out with id still set to that view's id for the message below.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      ExpandableTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvLockAction;
      TextView tvLockAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAction == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // A ClassCastException results if the root is not a RelativeLayout.
      return new RawPaywallPrimingBinding((RelativeLayout) rootView, imgIcon, tvDescription,
          tvLockAction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
