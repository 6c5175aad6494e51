/*
 * Gives typed access to the views of the activity_review_book_ground_details layout. inflate
 * builds the tree from that layout, may add it to a parent, and passes the root to bind. bind runs
 * 67 id lookups in one fixed order and, only if every one succeeds, calls the private constructor
 * with the root and all 67 views. The field declarations, constructor parameters, assignments,
 * lookups and final constructor call all follow that same order. Nothing is read or changed after
 * construction, and the first id not found ends binding with a NullPointerException naming it.
 */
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_review_book_ground_details that its screen looks up.
 */
public final class ActivityReviewBookGroundDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so the layout must have one
   * at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field below is set exactly once, from a bind lookup that must have succeeded, so none is
   * null on any instance.
   */
  @NonNull
  public final TextView tvEditContactDetails;

  @NonNull
  public final LinearLayout lnrContactGroundOwner;

  @NonNull
  public final TextView tvSlotDetails;

  /**
   * One of eleven Button fields. Each is found by a bind lookup whose local variable is typed
   * Button as well.
   */
  @NonNull
  public final Button btnPayDueAmount;

  /**
   * Team A and Team B views come in same-typed pairs, such as this field and btnApproveTeamB.
   * Swapping a pair in the constructor call would still compile and bind each team to the other's
   * view.
   */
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

  /**
   * First of four RelativeLayout fields, and bind looks them up one after another.
   */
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

  /**
   * Typed AppCompatImageView, like imgTeamBCardSeparator. The four image fields at the end use
   * CircleImageView instead, so the two kinds are not interchangeable in bind.
   */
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

  /**
   * The only CardView field; its lookup accepts a CardView or a subclass of it.
   */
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

  /**
   * Declared among Team A fields. Field and lookup order are not grouped by team, so Team B
   * entries such as this one sit between Team A ones.
   */
  @NonNull
  public final TextView tvBookedByNameTeamB;

  @NonNull
  public final TextView tvPlayingTeamTeamA;

  @NonNull
  public final TextView tvPlayingTeamTeamB;

  @NonNull
  public final TextView tvNoDetailsMessageTeamB;

  @NonNull
  public final TextView tvBookingStatusTeamA;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvRefundNote;

  @NonNull
  public final TextView tvBookingStatusMessage;

  @NonNull
  public final TextView tvDueAmountTitle;

  @NonNull
  public final TextView tvBookingStatusTeamB;

  @NonNull
  public final TextView tvBookedByTitleTeamA;

  @NonNull
  public final TextView tvBookedByTitleTeamB;

  @NonNull
  public final TextView tvTeamNameTeamB;

  /**
   * tvReceivedAmountTeamA and tvReceivedAmountTeamB are adjacent TextView fields, another
   * same-typed pair that the constructor call must keep in this order.
   */
  @NonNull
  public final TextView tvReceivedAmountTeamA;

  @NonNull
  public final TextView tvReceivedAmountTeamB;

  /**
   * Ten LinearLayout fields run from here to lnrUpdateSlot, and six more are spread earlier, for
   * sixteen in all.
   */
  @NonNull
  public final LinearLayout lnrTerms;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamA;

  @NonNull
  public final LinearLayout lnrPaidAmount;

  @NonNull
  public final LinearLayout lnrPayDueAmount;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamA;

  @NonNull
  public final LinearLayout lnrBookingStatusTeamB;

  @NonNull
  public final LinearLayout lnrContactDetails;

  @NonNull
  public final LinearLayout lnrBookedByDetailsTeamB;

  @NonNull
  public final LinearLayout lnrCancelOrEditTeamB;

  @NonNull
  public final LinearLayout lnrUpdateSlot;

  /**
   * Second AppCompatImageView field, declared far from its Team A twin imgTeamACardSeparator;
   * lookup order follows this placement.
   */
  @NonNull
  public final AppCompatImageView imgTeamBCardSeparator;

  /**
   * The last four fields share the CircleImageView type and come in pairs per team, Team A first,
   * then Team B.
   */
  @NonNull
  public final CircleImageView imgBookedByPhotoTeamA;

  @NonNull
  public final CircleImageView imgTeamLogoTeamA;

  @NonNull
  public final CircleImageView imgBookedByPhotoTeamB;

  @NonNull
  public final CircleImageView imgTeamLogoTeamB;

  private ActivityReviewBookGroundDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEditContactDetails, @NonNull LinearLayout lnrContactGroundOwner, @NonNull TextView tvSlotDetails, @NonNull Button btnPayDueAmount, @NonNull Button btnApproveTeamA, @NonNull Button btnRejectTeamA, @NonNull Button btnApproveTeamB, @NonNull Button btnRejectTeamB, @NonNull Button btnShowMoreGrounds, @NonNull RelativeLayout rtlBookedBy, @NonNull RelativeLayout rtlTeamA, @NonNull RelativeLayout rtlBookedByTeamB, @NonNull RelativeLayout rtlTeamB, @NonNull Button btnUpdateSlot, @NonNull Button btnEditTeamA, @NonNull Button btnEditTeamB, @NonNull Button btnCancelSlotTeamA, @NonNull Button btnCancelSlotTeamB, @NonNull TextView tvContactDetails, @NonNull AppCompatImageView imgTeamACardSeparator, @NonNull LinearLayout lnrPayBookingAmount, @NonNull TextView tvTitleTeamFee, @NonNull TextView tvFees, @NonNull TextView tvContactGroundOwner, @NonNull CardView cardSlotStatus, @NonNull TextView tvSlotStatus, @NonNull LinearLayout lnrMainContent, @NonNull LinearLayout lnrGroundOwnerRequestActionTeamA, @NonNull LinearLayout lnrGroundOwnerRequestActionTeamB, @NonNull TextView tvGroundName, @NonNull LinearLayout lnrBookedByDetailsTeamA, @NonNull TextView tvBookedByNameTeamA, @NonNull TextView tvTeamNameTeamA, @NonNull TextView tvNoDetailsMessageTeamA, @NonNull TextView tvBookedByNameTeamB, @NonNull TextView tvPlayingTeamTeamA, @NonNull TextView tvPlayingTeamTeamB, @NonNull TextView tvNoDetailsMessageTeamB, @NonNull TextView tvBookingStatusTeamA, @NonNull TextView tvPaidAmount, @NonNull TextView tvDueAmount, @NonNull TextView tvTermsTitle, @NonNull TextView tvTermsAndConditions, @NonNull TextView tvRefundNote, @NonNull TextView tvBookingStatusMessage, @NonNull TextView tvDueAmountTitle, @NonNull TextView tvBookingStatusTeamB, @NonNull TextView tvBookedByTitleTeamA, @NonNull TextView tvBookedByTitleTeamB, @NonNull TextView tvTeamNameTeamB, @NonNull TextView tvReceivedAmountTeamA, @NonNull TextView tvReceivedAmountTeamB, @NonNull LinearLayout lnrTerms, @NonNull LinearLayout lnrBookingStatusTeamA, @NonNull LinearLayout lnrPaidAmount, @NonNull LinearLayout lnrPayDueAmount, @NonNull LinearLayout lnrCancelOrEditTeamA, @NonNull LinearLayout lnrBookingStatusTeamB, @NonNull LinearLayout lnrContactDetails, @NonNull LinearLayout lnrBookedByDetailsTeamB, @NonNull LinearLayout lnrCancelOrEditTeamB, @NonNull LinearLayout lnrUpdateSlot, @NonNull AppCompatImageView imgTeamBCardSeparator, @NonNull CircleImageView imgBookedByPhotoTeamA, @NonNull CircleImageView imgTeamLogoTeamA, @NonNull CircleImageView imgBookedByPhotoTeamB, @NonNull CircleImageView imgTeamLogoTeamB) {
    // Assignments copy references, not views. The binding and the view tree share the same
    // objects, so changes made through a field show on screen.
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
    this.tvBookedByNameTeamB = tvBookedByNameTeamB;
    this.tvPlayingTeamTeamA = tvPlayingTeamTeamA;
    this.tvPlayingTeamTeamB = tvPlayingTeamTeamB;
    this.tvNoDetailsMessageTeamB = tvNoDetailsMessageTeamB;
    this.tvBookingStatusTeamA = tvBookingStatusTeamA;
    this.tvPaidAmount = tvPaidAmount;
    this.tvDueAmount = tvDueAmount;
    this.tvTermsTitle = tvTermsTitle;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvRefundNote = tvRefundNote;
    this.tvBookingStatusMessage = tvBookingStatusMessage;
    this.tvDueAmountTitle = tvDueAmountTitle;
    this.tvBookingStatusTeamB = tvBookingStatusTeamB;
    this.tvBookedByTitleTeamA = tvBookedByTitleTeamA;
    this.tvBookedByTitleTeamB = tvBookedByTitleTeamB;
    this.tvTeamNameTeamB = tvTeamNameTeamB;
    this.tvReceivedAmountTeamA = tvReceivedAmountTeamA;
    this.tvReceivedAmountTeamB = tvReceivedAmountTeamB;
    this.lnrTerms = lnrTerms;
    this.lnrBookingStatusTeamA = lnrBookingStatusTeamA;
    this.lnrPaidAmount = lnrPaidAmount;
    this.lnrPayDueAmount = lnrPayDueAmount;
    this.lnrCancelOrEditTeamA = lnrCancelOrEditTeamA;
    this.lnrBookingStatusTeamB = lnrBookingStatusTeamB;
    this.lnrContactDetails = lnrContactDetails;
    this.lnrBookedByDetailsTeamB = lnrBookedByDetailsTeamB;
    this.lnrCancelOrEditTeamB = lnrCancelOrEditTeamB;
    this.lnrUpdateSlot = lnrUpdateSlot;
    this.imgTeamBCardSeparator = imgTeamBCardSeparator;
    this.imgBookedByPhotoTeamA = imgBookedByPhotoTeamA;
    this.imgTeamLogoTeamA = imgTeamLogoTeamA;
    this.imgBookedByPhotoTeamB = imgBookedByPhotoTeamB;
    // With this assignment, all 67 child fields and the root are set. The constructor does nothing
    // else, such as adding listeners or state.
    this.imgTeamLogoTeamB = imgTeamLogoTeamB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant return: callers get a LinearLayout without casting the View that
    // ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, if given, only shapes the root's layout params,
    // and any attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_review_book_ground_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException. Because this runs before bind, a bind failure leaves the root
      // already attached.
      parent.addView(root);
    }
    // Binding happens on the same root whether or not it was attached, so both paths give
    // identical field contents.
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBookGroundDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. It is declared outside the block so the error path after it
    // can still read it.
    int id;
    // Every lookup below breaks out of this labeled block on null. That skips the constructor call
    // and lands on the throw with id pointing at the first missing view.
    missingId: {
      // findChildViewById searches the views under rootView and returns null if none has this id.
      // When two share an id, the first one it meets wins.
      id = R.id.tvEditContactDetails;
      TextView tvEditContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContactDetails == null) {
        break missingId;
      }

      // As at every step, id is reassigned before the search, so if this second check fails the
      // error path still gets the right id.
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
      // The local's declared type sets the cast on the returned view. A view under
      // R.id.btnPayDueAmount that is not a Button throws ClassCastException on this line instead
      // of reaching the missing-view error.
      Button btnPayDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnPayDueAmount == null) {
        break missingId;
      }

      // Approve and reject buttons are checked Team A before Team B. Every id here is required and
      // none is optional, so a layout missing only btnRejectTeamA still fails at its check.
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

      // The four RelativeLayout lookups run back to back. If the layout lacked both rtlTeamA and
      // rtlTeamB, only R.id.rtlTeamA would be reported, because its check comes first.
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

      // Edit and cancel buttons alternate team by team in this run: edit A, edit B, cancel A,
      // cancel B, each a required Button.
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

      // Lookup order decides which id the error names. With imgTeamACardSeparator and
      // imgTeamBCardSeparator both absent, the break here at the twentieth check reports the
      // first, and the sixty-third is never reached.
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

      // The single CardView lookup sits between tvContactGroundOwner and tvSlotStatus, matching
      // field order. Moving a field without moving its lookup would make errors stop following
      // field order.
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

      // Required like every other id. bind has no optional lookups, so a layout variant without
      // this container cannot be bound by this class.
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

      // Team order is interleaved here. tvBookedByNameTeamB is checked before tvPlayingTeamTeamA,
      // so a layout missing both reports the Team B id.
      id = R.id.tvBookedByNameTeamB;
      TextView tvBookedByNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByNameTeamB == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamA;
      TextView tvPlayingTeamTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamA == null) {
        break missingId;
      }

      id = R.id.tvPlayingTeamTeamB;
      TextView tvPlayingTeamTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTeamTeamB == null) {
        break missingId;
      }

      id = R.id.tvNoDetailsMessageTeamB;
      TextView tvNoDetailsMessageTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDetailsMessageTeamB == null) {
        break missingId;
      }

      // Another cross-team step: tvBookingStatusTeamA is checked at position 39, while
      // tvBookingStatusTeamB waits until position 47.
      id = R.id.tvBookingStatusTeamA;
      TextView tvBookingStatusTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      // tvTermsTitle and tvTermsAndConditions are checked back to back, while their container
      // lnrTerms is not checked until position 53.
      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.tvRefundNote;
      TextView tvRefundNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNote == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusMessage;
      TextView tvBookingStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusMessage == null) {
        break missingId;
      }

      id = R.id.tvDueAmountTitle;
      TextView tvDueAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvBookingStatusTeamB;
      TextView tvBookingStatusTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamA;
      TextView tvBookedByTitleTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamA == null) {
        break missingId;
      }

      id = R.id.tvBookedByTitleTeamB;
      TextView tvBookedByTitleTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvBookedByTitleTeamB == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTeamB;
      TextView tvTeamNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTeamB == null) {
        break missingId;
      }

      // These two received-amount lookups are adjacent, so either one missing is reported before
      // any of the later LinearLayout checks.
      id = R.id.tvReceivedAmountTeamA;
      TextView tvReceivedAmountTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamA == null) {
        break missingId;
      }

      id = R.id.tvReceivedAmountTeamB;
      TextView tvReceivedAmountTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAmountTeamB == null) {
        break missingId;
      }

      // From lnrTerms to lnrUpdateSlot, the ten LinearLayout lookups run consecutively, mirroring
      // their field order.
      id = R.id.lnrTerms;
      LinearLayout lnrTerms = ViewBindings.findChildViewById(rootView, id);
      if (lnrTerms == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamA;
      LinearLayout lnrBookingStatusTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamA == null) {
        break missingId;
      }

      id = R.id.lnrPaidAmount;
      LinearLayout lnrPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPaidAmount == null) {
        break missingId;
      }

      id = R.id.lnrPayDueAmount;
      LinearLayout lnrPayDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayDueAmount == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamA;
      LinearLayout lnrCancelOrEditTeamA = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamA == null) {
        break missingId;
      }

      id = R.id.lnrBookingStatusTeamB;
      LinearLayout lnrBookingStatusTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingStatusTeamB == null) {
        break missingId;
      }

      id = R.id.lnrContactDetails;
      LinearLayout lnrContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrContactDetails == null) {
        break missingId;
      }

      id = R.id.lnrBookedByDetailsTeamB;
      LinearLayout lnrBookedByDetailsTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookedByDetailsTeamB == null) {
        break missingId;
      }

      id = R.id.lnrCancelOrEditTeamB;
      LinearLayout lnrCancelOrEditTeamB = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancelOrEditTeamB == null) {
        break missingId;
      }

      // Sixty-second check. btnUpdateSlot, checked much earlier at position 14, and this container
      // are both required.
      id = R.id.lnrUpdateSlot;
      LinearLayout lnrUpdateSlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpdateSlot == null) {
        break missingId;
      }

      id = R.id.imgTeamBCardSeparator;
      AppCompatImageView imgTeamBCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBCardSeparator == null) {
        break missingId;
      }

      // The four CircleImageView lookups close the chain. The local type again decides the cast,
      // so only views of that class or its subclasses pass.
      id = R.id.imgBookedByPhotoTeamA;
      CircleImageView imgBookedByPhotoTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamA == null) {
        break missingId;
      }

      id = R.id.imgTeamLogoTeamA;
      CircleImageView imgTeamLogoTeamA = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamA == null) {
        break missingId;
      }

      id = R.id.imgBookedByPhotoTeamB;
      CircleImageView imgBookedByPhotoTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgBookedByPhotoTeamB == null) {
        break missingId;
      }

      // Last of the 67 checks; passing it is the only way to reach the constructor call.
      id = R.id.imgTeamLogoTeamB;
      CircleImageView imgTeamLogoTeamB = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamLogoTeamB == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many adjacent
      // arguments share a type, so a swapped pair compiles and silently binds one view into
      // another's field.
      return new ActivityReviewBookGroundDetailsBinding((LinearLayout) rootView, tvEditContactDetails, lnrContactGroundOwner, tvSlotDetails, btnPayDueAmount, btnApproveTeamA, btnRejectTeamA, btnApproveTeamB, btnRejectTeamB, btnShowMoreGrounds, rtlBookedBy, rtlTeamA, rtlBookedByTeamB, rtlTeamB, btnUpdateSlot, btnEditTeamA, btnEditTeamB, btnCancelSlotTeamA, btnCancelSlotTeamB, tvContactDetails, imgTeamACardSeparator, lnrPayBookingAmount, tvTitleTeamFee, tvFees, tvContactGroundOwner, cardSlotStatus, tvSlotStatus, lnrMainContent, lnrGroundOwnerRequestActionTeamA, lnrGroundOwnerRequestActionTeamB, tvGroundName, lnrBookedByDetailsTeamA, tvBookedByNameTeamA, tvTeamNameTeamA, tvNoDetailsMessageTeamA, tvBookedByNameTeamB, tvPlayingTeamTeamA, tvPlayingTeamTeamB, tvNoDetailsMessageTeamB, tvBookingStatusTeamA, tvPaidAmount, tvDueAmount, tvTermsTitle, tvTermsAndConditions, tvRefundNote, tvBookingStatusMessage, tvDueAmountTitle, tvBookingStatusTeamB, tvBookedByTitleTeamA, tvBookedByTitleTeamB, tvTeamNameTeamB, tvReceivedAmountTeamA, tvReceivedAmountTeamB, lnrTerms, lnrBookingStatusTeamA, lnrPaidAmount, lnrPayDueAmount, lnrCancelOrEditTeamA, lnrBookingStatusTeamB, lnrContactDetails, lnrBookedByDetailsTeamB, lnrCancelOrEditTeamB, lnrUpdateSlot, imgTeamBCardSeparator, imgBookedByPhotoTeamA, imgTeamLogoTeamA, imgBookedByPhotoTeamB, imgTeamLogoTeamB);
    }
    // Java keeps labels and variables in separate namespaces, so reusing the name missingId for
    // this String does not clash with the block label above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to catch a missing view must catch
    // that type. For a layout without tvFees, the message ends with the resource name of
    // R.id.tvFees.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
