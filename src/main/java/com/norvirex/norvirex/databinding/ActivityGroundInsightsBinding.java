/*
 * Gives typed access to the views of the activity_ground_insights layout: inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id, wraps the included
 * no-internet view in its own binding, and passes everything to the constructor. The fields are
 * final, so an instance is fixed once built, and getRoot returns the view to put on screen. If any
 * required child is absent, bind throws rather than returning a partly filled object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityGroundInsightsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout lnrSampleNote;

  @NonNull
  public final RelativeLayout rtlMainContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  public ActivityGroundInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull LinearLayout lnrSampleNote,
      @NonNull RelativeLayout rtlMainContainer,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvBecomePro) {
    this.rootView = rootView;
    this.container = container;
    this.layoutNoInternet = layoutNoInternet;
    this.lnrSampleNote = lnrSampleNote;
    this.rtlMainContainer = rtlMainContainer;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ground_insights, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundInsightsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view; for example, with toolbar absent the error names toolbar and tvBecomePro is never
    // looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field is the root itself, cast
      // directly; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rtlMainContainer = (RelativeLayout) rootView;

      return new ActivityGroundInsightsBinding((RelativeLayout) rootView, container, binding_layoutNoInternet, lnrSampleNote, rtlMainContainer, toolbar, tvBecomePro);
    }
    // Turns the numeric id into its readable package:type/name form so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
