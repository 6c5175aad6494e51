/*
 * Binds official_badge_details_fragment, whose LinearLayout root contains eleven required
 * references. One of them, includeBadge, is not a plain View but a nested RawOfficialBadgeBinding
 * for an included layout. inflate creates the tree and delegates to bind. bind resolves each ID in
 * field order, wraps the included subtree in its own binding, and throws naming the first ID it
 * cannot find. Callers get an instance only through these static methods because the constructor
 * is private.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of official_badge_details_fragment that its screen looks up.
 */
public final class OfficialBadgeDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvViewAllBadge;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final RawOfficialBadgeBinding includeBadge;

  @NonNull
  public final ImageView ivBadgeFrame;

  @NonNull
  public final FrameLayout maskableFrame;

  @NonNull
  public final Button btnShareBadge;

  /**
   * A LinearLayout separate from rootView; bind finds it by its own ID, so it is never the root
   * itself.
   */
  @NonNull
  public final LinearLayout layMainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivProfilePhoto;

  /**
   * Private, so each instance comes from bind with every reference, including the nested binding,
   * already resolved.
   */
  private OfficialBadgeDetailsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewAllBadge, @NonNull RawOfficialBadgeBinding includeBadge, @NonNull ImageView ivBadgeFrame, @NonNull FrameLayout maskableFrame, @NonNull Button btnShareBadge, @NonNull LinearLayout layMainContent, @NonNull ProgressBar progressBar, @NonNull TextView tvHeaderText, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull ImageView ivProfilePhoto) {
    this.rootView = rootView;
    this.tvViewAllBadge = tvViewAllBadge;
    this.includeBadge = includeBadge;
    this.ivBadgeFrame = ivBadgeFrame;
    this.maskableFrame = maskableFrame;
    this.btnShareBadge = btnShareBadge;
    this.layMainContent = layMainContent;
    this.progressBar = progressBar;
    this.tvHeaderText = tvHeaderText;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.ivProfilePhoto = ivProfilePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind cast to LinearLayout, which fixes the narrowed return
    // type.
    return rootView;
  }

  @NonNull
  public static OfficialBadgeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and without a parent, so no layout params come from outside.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialBadgeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater; attaching is done separately below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.official_badge_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialBadgeDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception after this block can report exactly which view
    // broke out of it.
    missingId: {
      id = R.id.tvViewAllBadge;
      TextView tvViewAllBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllBadge == null) {
        break missingId;
      }

      id = R.id.includeBadge;
      // Looked up as a plain View because only the included layout's root carries the includeBadge
      // ID; its own children are resolved by the nested bind call.
      View includeBadge = ViewBindings.findChildViewById(rootView, id);
      if (includeBadge == null) {
        break missingId;
      }
      // Delegates the included subtree to RawOfficialBadgeBinding.bind, so the parent binding
      // carries that binding rather than the raw view.
      RawOfficialBadgeBinding binding_includeBadge = RawOfficialBadgeBinding.bind(includeBadge);

      id = R.id.ivBadgeFrame;
      ImageView ivBadgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeFrame == null) {
        break missingId;
      }

      id = R.id.maskableFrame;
      FrameLayout maskableFrame = ViewBindings.findChildViewById(rootView, id);
      if (maskableFrame == null) {
        break missingId;
      }

      id = R.id.btnShareBadge;
      Button btnShareBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnShareBadge == null) {
        break missingId;
      }

      id = R.id.layMainContent;
      LinearLayout layMainContent = ViewBindings.findChildViewById(rootView, id);
      if (layMainContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHeaderText;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new OfficialBadgeDetailsFragmentBinding((LinearLayout) rootView, tvViewAllBadge, binding_includeBadge, ivBadgeFrame, maskableFrame, btnShareBadge, layMainContent, progressBar, tvHeaderText, tvTitle, tvDescription, ivProfilePhoto);
    }
    // Example: if every lookup through progressBar succeeds but tvHeaderText is missing, id is
    // R.id.tvHeaderText and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
