/*
 * Collects twenty-four typed references from an inflated fragment_overview_coach tree, one of them
 * a nested binding for an included empty view, alongside the LinearLayout root. Both inflate
 * overloads build the tree and pass it to bind. bind looks up each id in the order the fields are
 * declared, stops at the first one that is absent and throws with its resource name. On success
 * the references go by position into the private constructor, so a binding is either complete or
 * never created. Nothing else is stored, and the references share the lifetime of the inflated
 * tree.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_overview_coach that its screen looks up.
 */
public final class FragmentOverviewCoachBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * webView and webViewGround come from different ids, so they are two separate WebView instances
   * that must be loaded and managed independently.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout viewData;

  @NonNull
  public final LinearLayout lnrGroundDetails;

  @NonNull
  public final WebView webViewGround;

  @NonNull
  public final CardView cardOtherDetails;

  @NonNull
  public final TextView tvPitchTypeTitle;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final TextView tvBoundaryLength;

  @NonNull
  public final TextView tvFacilitiesTitle;

  @NonNull
  public final CardView cardFacilities;

  @NonNull
  public final RecyclerView recyclerViewFacilities;

  /**
   * Holds the binding built from the included empty view rather than the view itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final TextView tvGroupAge;

  @NonNull
  public final TextView tvGroupAgeDetail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final TextView tvParticipant;

  @NonNull
  public final TextView tvParticipantDetail;

  /**
   * ivDivider and ivDivider1 are distinct views found by separate ids, and bind fails if either is
   * absent.
   */
  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final TextView tvFacilitiesDetail;

  @NonNull
  public final AppCompatImageView ivDivider1;

  @NonNull
  public final TextView tvFacilities;

  @NonNull
  public final TextView tvFeesDetail;

  @NonNull
  public final TextView tvFees;

  /**
   * Arguments are matched only by position, and thirteen of them share the TextView type, so
   * swapping two in the bind call still compiles yet wires the wrong views to the fields.
   */
  private FragmentOverviewCoachBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull LinearLayout viewData, @NonNull LinearLayout lnrGroundDetails, @NonNull WebView webViewGround, @NonNull CardView cardOtherDetails, @NonNull TextView tvPitchTypeTitle, @NonNull ChipCloud chipCloud, @NonNull TextView tvBoundaryLength, @NonNull TextView tvFacilitiesTitle, @NonNull CardView cardFacilities, @NonNull RecyclerView recyclerViewFacilities, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull TextView tvGroupAge, @NonNull TextView tvGroupAgeDetail, @NonNull TextView tvDuration, @NonNull TextView tvDurationDetail, @NonNull TextView tvParticipant, @NonNull TextView tvParticipantDetail, @NonNull AppCompatImageView ivDivider, @NonNull TextView tvFacilitiesDetail, @NonNull AppCompatImageView ivDivider1, @NonNull TextView tvFacilities, @NonNull TextView tvFeesDetail, @NonNull TextView tvFees) {
    this.rootView = rootView;
    this.webView = webView;
    this.viewData = viewData;
    this.lnrGroundDetails = lnrGroundDetails;
    this.webViewGround = webViewGround;
    this.cardOtherDetails = cardOtherDetails;
    this.tvPitchTypeTitle = tvPitchTypeTitle;
    this.chipCloud = chipCloud;
    this.tvBoundaryLength = tvBoundaryLength;
    this.tvFacilitiesTitle = tvFacilitiesTitle;
    this.cardFacilities = cardFacilities;
    this.recyclerViewFacilities = recyclerViewFacilities;
    this.viewEmpty = viewEmpty;
    this.tvGroupAge = tvGroupAge;
    this.tvGroupAgeDetail = tvGroupAgeDetail;
    this.tvDuration = tvDuration;
    this.tvDurationDetail = tvDurationDetail;
    this.tvParticipant = tvParticipant;
    this.tvParticipantDetail = tvParticipantDetail;
    this.ivDivider = ivDivider;
    this.tvFacilitiesDetail = tvFacilitiesDetail;
    this.ivDivider1 = ivDivider1;
    this.tvFacilities = tvFacilities;
    this.tvFeesDetail = tvFeesDetail;
    this.tvFees = tvFees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because LayoutInflater would return
    // the parent instead of the new root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_overview_coach, parent, false);
    // A true attachToParent requires a non-null parent, since the parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewCoachBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives a break and reaches the
    // error path below.
    int id;
    missingId: {
      // Each lookup searches the views below rootView and returns null when the id is absent. A
      // view that has the id but the wrong class fails with ClassCastException at the assignment
      // instead of reaching the missing-id path.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.viewData;
      LinearLayout viewData = ViewBindings.findChildViewById(rootView, id);
      if (viewData == null) {
        break missingId;
      }

      id = R.id.lnrGroundDetails;
      LinearLayout lnrGroundDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundDetails == null) {
        break missingId;
      }

      id = R.id.webViewGround;
      WebView webViewGround = ViewBindings.findChildViewById(rootView, id);
      if (webViewGround == null) {
        break missingId;
      }

      id = R.id.cardOtherDetails;
      CardView cardOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherDetails == null) {
        break missingId;
      }

      id = R.id.tvPitchTypeTitle;
      TextView tvPitchTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchTypeTitle == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.tvBoundaryLength;
      TextView tvBoundaryLength = ViewBindings.findChildViewById(rootView, id);
      if (tvBoundaryLength == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView tvFacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.cardFacilities;
      CardView cardFacilities = ViewBindings.findChildViewById(rootView, id);
      if (cardFacilities == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView recyclerViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilities == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Taken as a plain View because its typed wrapper is built on the next line.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Built before the remaining twelve lookups, so any exception from this nested bind leaves
      // those ids unchecked.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.tvGroupAge;
      TextView tvGroupAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAge == null) {
        break missingId;
      }

      id = R.id.tvGroupAgeDetail;
      TextView tvGroupAgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAgeDetail == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationDetail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.tvParticipant;
      TextView tvParticipant = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipant == null) {
        break missingId;
      }

      id = R.id.tvParticipantDetail;
      TextView tvParticipantDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantDetail == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesDetail;
      TextView tvFacilitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesDetail == null) {
        break missingId;
      }

      id = R.id.ivDivider1;
      AppCompatImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.tvFacilities;
      TextView tvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilities == null) {
        break missingId;
      }

      id = R.id.tvFeesDetail;
      TextView tvFeesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesDetail == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      // Reached only once all twenty-four lookups succeed; the LinearLayout cast is the final
      // check and throws ClassCastException for a root of another type.
      return new FragmentOverviewCoachBinding((LinearLayout) rootView, webView, viewData, lnrGroundDetails, webViewGround, cardOtherDetails, tvPitchTypeTitle, chipCloud, tvBoundaryLength, tvFacilitiesTitle, cardFacilities, recyclerViewFacilities, binding_viewEmpty, tvGroupAge, tvGroupAgeDetail, tvDuration, tvDurationDetail, tvParticipant, tvParticipantDetail, ivDivider, tvFacilitiesDetail, ivDivider1, tvFacilities, tvFeesDetail, tvFees);
    }
    // Example: with webView present but viewData absent, the second lookup breaks out with id
    // equal to R.id.viewData, so the message names viewData and none of the twenty-two later ids
    // is examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
