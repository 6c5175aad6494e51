/*
 * Gives typed access to dialog_tournament_schedule_banner: previous and share buttons, close and
 * share images, a RecyclerView for the banners and a page-count text. inflate builds the tree and
 * bind resolves each child by id, returning a complete binding or throwing with the first missing
 * id. Unlike the child views, the root is reachable only through getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of dialog_tournament_schedule_banner. */
public final class DialogTournamentScheduleBannerBinding implements ViewBinding {
  /**
   * The field is private, so callers reach the root only through getRoot; the binding keeps the
   * reference for the life of the object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView rvScheduleBanner;

  @NonNull
  public final TextView tvPageCount;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every view exists.
   */
  private DialogTournamentScheduleBannerBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrevious,
      @NonNull Button btnShare, @NonNull ImageView ivClose, @NonNull ImageView ivShare,
      @NonNull RecyclerView rvScheduleBanner, @NonNull TextView tvPageCount) {
    this.rootView = rootView;
    this.btnPrevious = btnPrevious;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.rvScheduleBanner = rvScheduleBanner;
    this.tvPageCount = tvPageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTournamentScheduleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTournamentScheduleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent in place of the new root; parent,
    // when present, still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_tournament_schedule_banner, parent, false);
    // Attaching manually needs a non-null parent; a null parent with attachToParent true throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTournamentScheduleBannerBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it still holds the id that failed; if
    // rvScheduleBanner is absent, the message ends in id/rvScheduleBanner and tvPageCount is never
    // looked up.
    int id;
    missingId: {
      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rvScheduleBanner;
      RecyclerView rvScheduleBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvScheduleBanner == null) {
        break missingId;
      }

      id = R.id.tvPageCount;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      // The root is cast, so a top-level view other than LinearLayout throws ClassCastException.
      return new DialogTournamentScheduleBannerBinding((LinearLayout) rootView, btnPrevious, btnShare, ivClose,
          ivShare, rvScheduleBanner, tvPageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
