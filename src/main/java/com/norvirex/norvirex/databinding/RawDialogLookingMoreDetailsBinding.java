/*
 * Bundles the views of raw_dialog_looking_more_details into one immutable object. These are nine
 * children (two titles, a list, a WebView, a delete image, three buttons and a contact row) under
 * a LinearLayout root. inflate builds the tree, and bind resolves the nine children in field
 * order. bind returns an instance only when none is missing and otherwise throws
 * NullPointerException naming the missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of raw_dialog_looking_more_details that its screen looks up.
 */
public final class RawDialogLookingMoreDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleMoreInfo;

  /**
   * Despite the tv prefix, this is a WebView, so it renders web content rather than holding plain
   * text.
   */
  @NonNull
  public final WebView tvMoreDetail;

  /**
   * An androidx AppCompatImageView, not the platform ImageView; a view of another class under this
   * ID fails the assignment's cast in bind.
   */
  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final Button btnProfile;

  @NonNull
  public final Button btnContact;

  /**
   * Declared between btnContact and btnShare, and bind looks them up in that same order.
   */
  @NonNull
  public final LinearLayout layContact;

  @NonNull
  public final Button btnShare;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked.
   */
  private RawDialogLookingMoreDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitleMoreInfo, @NonNull WebView tvMoreDetail, @NonNull AppCompatImageView imgDelete, @NonNull Button btnProfile, @NonNull Button btnContact, @NonNull LinearLayout layContact, @NonNull Button btnShare) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.tvTitleMoreInfo = tvTitleMoreInfo;
    this.tvMoreDetail = tvMoreDetail;
    this.imgDelete = imgDelete;
    this.btnProfile = btnProfile;
    this.btnContact = btnContact;
    this.layContact = layContact;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogLookingMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogLookingMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.raw_dialog_looking_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogLookingMoreDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the ID under search so the shared throw can name the first one not found. For
      // example, if tvTitle and recyclerView exist but tvTitleMoreInfo does not, the message names
      // tvTitleMoreInfo.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleMoreInfo;
      TextView tvTitleMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMoreInfo == null) {
        break missingId;
      }

      // The WebView is checked only for presence; bind does no setup on it.
      id = R.id.tvMoreDetail;
      WebView tvMoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetail == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      Button btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.layContact;
      LinearLayout layContact = ViewBindings.findChildViewById(rootView, id);
      if (layContact == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires a LinearLayout root.
      return new RawDialogLookingMoreDetailsBinding((LinearLayout) rootView, tvTitle, recyclerView, tvTitleMoreInfo, tvMoreDetail, imgDelete, btnProfile, btnContact, layContact, btnShare);
    }
    // Only after a break; getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
