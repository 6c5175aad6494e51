package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_review_book_ground_details that its screen looks up.
 */
public final class ActivityReviewBookGroundDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEditContactDetails;

  @NonNull
  public final LinearLayout lnrContactGroundOwner;

  @NonNull
  public final TextView tvSlotDetails;

  @NonNull
  public final Button btnPayDueAmount;

  @NonNull
  public final Button btnApproveTeamA;

  @NonNull
  public final Button btnRejectTeamA;

  @NonNull
  public final Button btnApproveTeamB;

  @NonNull
  public final Button btnRejectTeamB;

  @NonNull
  public final Button btnShowMoreGrounds;

  @NonNull
  public final RelativeLayout rtlBookedBy;

  @NonNull
  public final RelativeLayout rtlTeamA;

  @NonNull
  public final RelativeLayout rtlBookedByTeamB;

  @NonNull
  public final RelativeLayout rtlTeamB;

  @NonNull
  public final Button btnUpdateSlot;

  @NonNull
  public final Button btnEditTeamA;

  @NonNull
  public final Button btnEditTeamB;

  @NonNull
  public final Button btnCancelSlotTeamA;

  @NonNull
  public final Button btnCancelSlotTeamB;

  @NonNull
  public final TextView tvContactDetails;

  @NonNull
  public final AppCompatImageView imgTeamACardSeparator;

  @NonNull
  public final LinearLayout lnrPayBookingAmount;

  @NonNull
  public final TextView tvTitleTeamFee;

  @NonNull
  public final TextView tvFees;

  @NonNull
  public final TextView tvContactGroundOwner;

  @NonNull
  public final CardView cardSlotStatus;

  @NonNull
  public final TextView tvSlotStatus;

  @NonNull
  public final LinearLayout lnrMainContent;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamA;

  @NonNull
  public final LinearLayout lnrGroundOwnerRequestActionTeamB;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamA;

  @NonNull
  public final TextView tvBookedByNameTeamA;

  @NonNull
  public final TextView tvTeamNameTeamA;

  @NonNull
  public final TextView tvNoDetailsMessageTeamA;

  private ActivityReviewBookGroundDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEditContactDetails, @NonNull LinearLayout lnrContactGroundOwner, @NonNull TextView tvSlotDetails, @NonNull Button btnPayDueAmount, @NonNull Button btnApproveTeamA, @NonNull Button btnRejectTeamA, @NonNull Button btnApproveTeamB, @NonNull Button btnRejectTeamB, @NonNull Button btnShowMoreGrounds, @NonNull RelativeLayout rtlBookedBy, @NonNull RelativeLayout rtlTeamA, @NonNull RelativeLayout rtlBookedByTeamB, @NonNull RelativeLayout rtlTeamB, @NonNull Button btnUpdateSlot, @NonNull Button btnEditTeamA, @NonNull Button btnEditTeamB, @NonNull Button btnCancelSlotTeamA, @NonNull Button btnCancelSlotTeamB, @NonNull TextView tvContactDetails, @NonNull AppCompatImageView imgTeamACardSeparator, @NonNull LinearLayout lnrPayBookingAmount, @NonNull TextView tvTitleTeamFee, @NonNull TextView tvFees, @NonNull TextView tvContactGroundOwner, @NonNull CardView cardSlotStatus, @NonNull TextView tvSlotStatus, @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrGroundOwnerRequestActionTeamA, @NonNull LinearLayout lnrGroundOwnerRequestActionTeamB, @NonNull TextView tvGroundName, @NonNull LinearLayout lnrBookedByDetailsTeamA, @NonNull TextView tvBookedByNameTeamA, @NonNull TextView tvTeamNameTeamA, @NonNull TextView tvNoDetailsMessageTeamA) {
    this.rootView = rootView;
    this.tvEditContactDetails = tvEditContactDetails;
    this.lnrContactGroundOwner = lnrContactGroundOwner;
    this.tvSlotDetails = tvSlotDetails;
    this.btnPayDueAmount = btnPayDueAmount;
    this.btnApproveTeamA = btnApproveTeamA;
    this.btnRejectTeamA = btnRejectTeamA;
    this.btnApproveTeamB = btnApproveTeamB;
    this.btnRejectTeamB = btnRejectTeamB;
    this.btnShowMoreGrounds = btnShowMoreGrounds;
    this.rtlBookedBy = rtlBookedBy;
    this.rtlTeamA = rtlTeamA;
    this.rtlBookedByTeamB = rtlBookedByTeamB;
    this.rtlTeamB = rtlTeamB;
    this.btnUpdateSlot = btnUpdateSlot;
    this.btnEditTeamA = btnEditTeamA;
    this.btnEditTeamB = btnEditTeamB;
    this.btnCancelSlotTeamA = btnCancelSlotTeamA;
    this.btnCancelSlotTeamB = btnCancelSlotTeamB;
    this.tvContactDetails = tvContactDetails;
    this.imgTeamACardSeparator = imgTeamACardSeparator;
    this.lnrPayBookingAmount = lnrPayBookingAmount;
    this.tvTitleTeamFee = tvTitleTeamFee;
    this.tvFees = tvFees;
    this.tvContactGroundOwner = tvContactGroundOwner;
    this.cardSlotStatus = cardSlotStatus;
    this.tvSlotStatus = tvSlotStatus;
    this.lnrMainContent = lnrMainContent;
    this.lnrGroundOwnerRequestActionTeamA = lnrGroundOwnerRequestActionTeamA;
    this.lnrGroundOwnerRequestActionTeamB = lnrGroundOwnerRequestActionTeamB;
    this.tvGroundName = tvGroundName;
    this.lnrBookedByDetailsTeamA = lnrBookedByDetailsTeamA;
    this.tvBookedByNameTeamA = tvBookedByNameTeamA;
    this.tvTeamNameTeamA = tvTeamNameTeamA;
    this.tvNoDetailsMessageTeamA = tvNoDetailsMessageTeamA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_book_ground_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvEditContactDetails;
      TextView tvEditContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactDetails == null) {
        break missingId;
      }

      id = R.id.lnrContactGroundOwner;
      LinearLayout lnrContactGroundOwner = ViewBindings.findChildViewById(rootView, id);
      if (lnrContactGroundOwner == null) {
        break missingId;
      }

      id = R.id.tvSlotDetails;
      TextView tvSlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDetails == null) {
        break missingId;
      }

      id = R.id.btnPayDueAmount;
      Button btnPayDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDueAmount == null) {
        break missingId;
      }

      id = R.id.btnApproveTeamA;
      Button btnApproveTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTeamA == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamA;
      Button btnRejectTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamA == null) {
        break missingId;
      }

      id = R.id.btnApproveTeamB;
      Button btnApproveTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveTeamB == null) {
        break missingId;
      }

      id = R.id.btnRejectTeamB;
      Button btnRejectTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectTeamB == null) {
        break missingId;
      }

      id = R.id.btnShowMoreGrounds;
      Button btnShowMoreGrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreGrounds == null) {
        break missingId;
      }

      id = R.id.rtlBookedBy;
      RelativeLayout rtlBookedBy = ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedBy == null) {
        break missingId;
      }

      id = R.id.rtlTeamA;
      RelativeLayout rtlTeamA = ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamA == null) {
        break missingId;
      }

      id = R.id.rtlBookedByTeamB;
      RelativeLayout rtlBookedByTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rtlBookedByTeamB == null) {
        break missingId;
      }

      id = R.id.rtlTeamB;
      RelativeLayout rtlTeamB = ViewBindings.findChildViewById(rootView, id);
      if (rtlTeamB == null) {
        break missingId;
      }

      id = R.id.btnUpdateSlot;
      Button btnUpdateSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateSlot == null) {
        break missingId;
      }

      id = R.id.btnEditTeamA;
      Button btnEditTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamA == null) {
        break missingId;
      }

      id = R.id.btnEditTeamB;
      Button btnEditTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTeamB == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamA;
      Button btnCancelSlotTeamA = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamA == null) {
        break missingId;
      }

      id = R.id.btnCancelSlotTeamB;
      Button btnCancelSlotTeamB = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSlotTeamB == null) {
        break missingId;
      }

      id = R.id.tvContactDetails;
      TextView tvContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDetails == null) {
        break missingId;
      }

      id = R.id.imgTeamACardSeparator;
      AppCompatImageView imgTeamACardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamACardSeparator == null) {
        break missingId;
      }

      id = R.id.lnrPayBookingAmount;
      LinearLayout lnrPayBookingAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayBookingAmount == null) {
        break missingId;
      }

      id = R.id.tvTitleTeamFee;
      TextView tvTitleTeamFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTeamFee == null) {
        break missingId;
      }

      id = R.id.tvFees;
      TextView tvFees = ViewBindings.findChildViewById(rootView, id);
      if (tvFees == null) {
        break missingId;
      }

      id = R.id.tvContactGroundOwner;
      TextView tvContactGroundOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvContactGroundOwner == null) {
        break missingId;
      }

      id = R.id.cardSlotStatus;
      CardView cardSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardSlotStatus == null) {
        break missingId;
      }

      id = R.id.tvSlotStatus;
      TextView tvSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotStatus == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamA;
      LinearLayout lnrGroundOwnerRequestActionTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamA == null) {
        break missingId;
      }

      id = R.id.lnrGroundOwnerRequestActionTeamB;
      LinearLayout lnrGroundOwnerRequestActionTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrGroundOwnerRequestActionTeamB == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamA;
      LinearLayout lnrBookedByDetailsTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByNameTeamA;
      TextView tvBookedByNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamA;
      TextView tvTeamNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamA == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamA;
      TextView tvNoDetailsMessageTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamA == null) {
        break missingId;
      }

      return new ActivityReviewBookGroundDetailsBinding((LinearLayout) rootView, tvEditContactDetails, lnrContactGroundOwner, tvSlotDetails, btnPayDueAmount, btnApproveTeamA, btnRejectTeamA, btnApproveTeamB, btnRejectTeamB, btnShowMoreGrounds, rtlBookedBy, rtlTeamA, rtlBookedByTeamB, rtlTeamB, btnUpdateSlot, btnEditTeamA, btnEditTeamB, btnCancelSlotTeamA, btnCancelSlotTeamB, tvContactDetails, imgTeamACardSeparator, lnrPayBookingAmount, tvTitleTeamFee, tvFees, tvContactGroundOwner, cardSlotStatus, tvSlotStatus, lnrMainContent, lnrGroundOwnerRequestActionTeamA, lnrGroundOwnerRequestActionTeamB, tvGroundName, lnrBookedByDetailsTeamA, tvBookedByNameTeamA, tvTeamNameTeamA, tvNoDetailsMessageTeamA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
