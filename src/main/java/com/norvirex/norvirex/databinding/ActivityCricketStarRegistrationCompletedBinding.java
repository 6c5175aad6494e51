/*
 * Holds typed references to the views of R.layout.activity_cricket_star_registration_completed so
 * callers need not look them up by id. inflate builds the view tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up twenty-five child views by id in a fixed order
 * and passes them, with the root, to the constructor. If any lookup fails, bind throws instead of
 * returning, so every field of a returned instance refers to a view. The object keeps no other
 * state, and getRoot returns the same root on every call.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityCricketStarRegistrationCompletedBinding {
  /**
   * Top-level view of the layout, cast to LinearLayout in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field is final and set once by the constructor, so a binding keeps pointing at the
   * same view objects for its whole lifetime.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardAction;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgStop;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final AppCompatImageView imgSuccessImage;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout lnrPreviewButtons;

  @NonNull
  public final LinearLayout lnrVideoStatus;

  @NonNull
  public final LottieAnimationView lottieUnlockTap;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rtlProgress;

  @NonNull
  public final AppCompatSpinner spinnerTrialLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLocationDetails;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvReUpload;

  @NonNull
  public final TextView tvSelectLocationTrial;

  @NonNull
  public final TextView tvSelectVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadVideo;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final TextView tvVideoStatus;

  /**
   * Stores the references as given without checking them; the non-null guarantee holds only
   * because bind passes views it has already found, so any other caller of this constructor must
   * ensure the same.
   */
  public ActivityCricketStarRegistrationCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull CardView cardAction,
      @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgStop,
      @NonNull AppCompatImageView imgSuccess, @NonNull AppCompatImageView imgSuccessImage,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout lnrPreviewButtons,
      @NonNull LinearLayout lnrVideoStatus, @NonNull LottieAnimationView lottieUnlockTap,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rtlProgress, @NonNull AppCompatSpinner spinnerTrialLocation,
      @NonNull TextView tvDescription, @NonNull TextView tvLocationDetails,
      @NonNull TextView tvPreview, @NonNull TextView tvReUpload,
      @NonNull TextView tvSelectLocationTrial, @NonNull TextView tvSelectVideo,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadVideo, @NonNull TextView tvVideoName,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.cardAction = cardAction;
    this.imgDivider = imgDivider;
    this.imgStop = imgStop;
    this.imgSuccess = imgSuccess;
    this.imgSuccessImage = imgSuccessImage;
    this.layBottom = layBottom;
    this.lnrPreviewButtons = lnrPreviewButtons;
    this.lnrVideoStatus = lnrVideoStatus;
    this.lottieUnlockTap = lottieUnlockTap;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rtlProgress = rtlProgress;
    this.spinnerTrialLocation = spinnerTrialLocation;
    this.tvDescription = tvDescription;
    this.tvLocationDetails = tvLocationDetails;
    this.tvPreview = tvPreview;
    this.tvReUpload = tvReUpload;
    this.tvSelectLocationTrial = tvSelectLocationTrial;
    this.tvSelectVideo = tvSelectVideo;
    this.tvTitle = tvTitle;
    this.tvUploadVideo = tvUploadVideo;
    this.tvVideoName = tvVideoName;
    this.tvVideoStatus = tvVideoStatus;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricketStarRegistrationCompletedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketStarRegistrationCompletedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create matching layout params for the root, while false
    // keeps inflate returning the root itself; with true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_cricket_star_registration_completed, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricketStarRegistrationCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view just missed and
    // skips all later lookups; if both tvTitle and tvVideoStatus were absent, only tvTitle would
    // be reported.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById returns null when no descendant of rootView carries this id; a view of
      // another class under this id fails the assignment with ClassCastException instead.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardAction;
      CardView cardAction = ViewBindings.findChildViewById(rootView, id);
      if (cardAction == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgStop;
      AppCompatImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.imgSuccessImage;
      AppCompatImageView imgSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lnrPreviewButtons;
      LinearLayout lnrPreviewButtons = ViewBindings.findChildViewById(rootView, id);
      if (lnrPreviewButtons == null) {
        break missingId;
      }

      id = R.id.lnrVideoStatus;
      LinearLayout lnrVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (lnrVideoStatus == null) {
        break missingId;
      }

      id = R.id.lottieUnlockTap;
      LottieAnimationView lottieUnlockTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieUnlockTap == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rtlProgress;
      RelativeLayout rtlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rtlProgress == null) {
        break missingId;
      }

      id = R.id.spinnerTrialLocation;
      AppCompatSpinner spinnerTrialLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrialLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLocationDetails;
      TextView tvLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDetails == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      TextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tvSelectLocationTrial;
      TextView tvSelectLocationTrial = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLocationTrial == null) {
        break missingId;
      }

      id = R.id.tvSelectVideo;
      TextView tvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadVideo;
      TextView tvUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tvVideoStatus;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed; the cast requires the layout's root
      // element to be a LinearLayout, or ClassCastException is thrown here.
      return new ActivityCricketStarRegistrationCompletedBinding((LinearLayout) rootView, btnCancel,
          btnNext, cardAction, imgDivider, imgStop, imgSuccess, imgSuccessImage, layBottom,
          lnrPreviewButtons, lnrVideoStatus, lottieUnlockTap, progressBar, recyclerView, rtlProgress,
          spinnerTrialLocation, tvDescription, tvLocationDetails, tvPreview, tvReUpload,
          tvSelectLocationTrial, tvSelectVideo, tvTitle, tvUploadVideo, tvVideoName, tvVideoStatus);
    }
    // Converts the numeric id into its package:type/entry name, so a missing btnNext yields a
    // message ending in id/btnNext rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive an instance with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
