/*
 * Gives typed access to the activity_view_scan_tag tree: a FrameLayout root with a PullDownLayout,
 * a CircleImageView, four ImageViews, a LinearLayout, a RelativeLayout, two Buttons and five
 * TextViews. The two inflate overloads create the tree and pass it to bind, which resolves fifteen
 * child views by id in a fixed order and only then calls the private constructor. The root field
 * is private, unlike the view fields, so callers reach it through getRoot.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.PullDownLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Instances exist only after every one of the fifteen lookups in bind succeeds, so each public
 * field is non-null for the binding's whole life.
 */
public final class ActivityViewScanTagBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower FrameLayout type
   * rather than View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnScanATag;

  @NonNull
  public final Button btnShareQr;

  /**
   * Typed by the app's own PullDownLayout; the lookup in bind requires the view under
   * R.id.haulerView to be that class or a subclass of it.
   */
  @NonNull
  public final PullDownLayout haulerView;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView ivFullScreenClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSaveScanTag;

  @NonNull
  public final ImageView ivShareScanTag;

  @NonNull
  public final LinearLayout lnrScanView;

  @NonNull
  public final RelativeLayout rtlScanView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvScanTagMobile;

  @NonNull
  public final TextView tvScanTagNote;

  @NonNull
  public final TextView tvScanTagTitle;

  /**
   * Parameters follow bind's lookup order, which here is alphabetical by id name; keeping that
   * order when adding a view keeps this list and the call in bind easy to match.
   */
  private ActivityViewScanTagBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnScanATag,
      @NonNull Button btnShareQr,
      @NonNull PullDownLayout haulerView,
      @NonNull CircleImageView imgPlayer,
      @NonNull ImageView ivFullScreenClose,
      @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSaveScanTag,
      @NonNull ImageView ivShareScanTag,
      @NonNull LinearLayout lnrScanView,
      @NonNull RelativeLayout rtlScanView,
      @NonNull TextView tvId,
      @NonNull TextView tvScanTagMessage,
      @NonNull TextView tvScanTagMobile,
      @NonNull TextView tvScanTagNote,
      @NonNull TextView tvScanTagTitle) {
    this.rootView = rootView;
    this.btnScanATag = btnScanATag;
    this.btnShareQr = btnShareQr;
    this.haulerView = haulerView;
    this.imgPlayer = imgPlayer;
    this.ivFullScreenClose = ivFullScreenClose;
    this.ivQrCode = ivQrCode;
    this.ivSaveScanTag = ivSaveScanTag;
    this.ivShareScanTag = ivShareScanTag;
    this.lnrScanView = lnrScanView;
    this.rtlScanView = rtlScanView;
    this.tvId = tvId;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagMobile = tvScanTagMobile;
    this.tvScanTagNote = tvScanTagNote;
    this.tvScanTagTitle = tvScanTagTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewScanTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewScanTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflation alone never adds the root; a given parent only
    // supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_view_scan_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewScanTagBinding bind(@NonNull View rootView) {
    int id;
    // If ivQrCode and tvScanTagTitle are both missing, the search stops at ivQrCode, the sixth
    // lookup, and the later ones never run, so only ivQrCode appears in the error.
    missingId: {
      id = R.id.btnScanATag;
      Button btnScanATag = ViewBindings.findChildViewById(rootView, id);
      if (btnScanATag == null) {
        break missingId;
      }

      id = R.id.btnShareQr;
      Button btnShareQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShareQr == null) {
        break missingId;
      }

      id = R.id.haulerView;
      PullDownLayout haulerView = ViewBindings.findChildViewById(rootView, id);
      if (haulerView == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.ivFullScreenClose;
      ImageView ivFullScreenClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      ImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      ImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.lnrScanView;
      LinearLayout lnrScanView = ViewBindings.findChildViewById(rootView, id);
      if (lnrScanView == null) {
        break missingId;
      }

      id = R.id.rtlScanView;
      RelativeLayout rtlScanView = ViewBindings.findChildViewById(rootView, id);
      if (rtlScanView == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagMobile;
      TextView tvScanTagMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMobile == null) {
        break missingId;
      }

      id = R.id.tvScanTagNote;
      TextView tvScanTagNote = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagNote == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here after all fifteen lookups have passed.
      return new ActivityViewScanTagBinding((FrameLayout) rootView, btnScanATag, btnShareQr, haulerView, imgPlayer, ivFullScreenClose, ivQrCode, ivSaveScanTag, ivShareScanTag, lnrScanView, rtlScanView, tvId, tvScanTagMessage, tvScanTagMobile, tvScanTagNote, tvScanTagTitle);
    }
    // Turns the numeric id left by the break into its full resource name, so the error message
    // names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
