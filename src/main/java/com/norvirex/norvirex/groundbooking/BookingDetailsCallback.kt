/*
 * Turns a booking-details API response into the review screen of ReviewBookGroundDetailsActivity.
 * When the call returns, onApiResponse hides the progress dialog and shows any error in a bottom
 * bar. Otherwise it parses the JSON into the activity's bookingDetailsTeamA, and into
 * bookingDetailsTeamB when a nested team B object is present. Those two fields are the shared
 * state the rest of the method reads. It fills the common slot, contact and status rows, hides a
 * few sections as defaults, then lets the USER or GROUND_OWNER branch decide which status,
 * payment, cancellation and approval controls appear.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Dialog
import android.text.Html
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setDrawableAtEnd
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.BookingDetails
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * HTML fragment for a gray pipe with a non-breaking space on each side, so any text it is joined
 * into must go through Html.fromHtml to render.
 */
private const val SEPARATOR = "<font color='#989898'>&#160|&#160</font>"
/**
 * Status strings compared against bookingStatus from the response; the when block and the
 * owner-side visibility checks match on them exactly.
 */
private const val STATUS_APPROVED = "APPROVED"
private const val STATUS_PENDING = "PENDING"
private const val STATUS_CANCELLED = "CANCELLED"
private const val STATUS_REJECTED = "REJECTED"

/**
 * Callback bound to one progress dialog and one activity; it writes the parsed booking back into
 * the activity's fields and drives the activity's view binding directly.
 */
internal class BookingDetailsCallback(
    private val dialog: Dialog,
    private val activity: ReviewBookGroundDetailsActivity,
) :
    CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // Hiding the progress comes before the error check so the dialog closes on both outcomes.
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("getBookingAppDetailsDataByBookingId err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }

        val jsonObject = baseResponse?.jsonObject
        Logger.d("getBookingAppDetailsDataByBookingId $jsonObject")
        val gson = Gson()
        val binding = activity.binding

        binding.lnrMainContent.visibility = View.VISIBLE
        // The top-level response object is team A's booking itself; team B arrives nested inside
        // it.
        activity.bookingDetailsTeamA = gson.fromJson(jsonObject.toString(), BookingDetails::class.java)
        // bookingDetailsTeamB is assigned only when the key is present. Every team B check below
        // treats a null team B as a missing second half of the slot.
        if (jsonObject?.has("team_b_booking_data") == true) {
            val jsonTeamB = jsonObject.optJSONObject("team_b_booking_data")
            activity.bookingDetailsTeamB = gson.fromJson(jsonTeamB.toString(), BookingDetails::class.java)
        }
        binding.tvGroundName.text = activity.bookingDetailsTeamA?.groundName
        // The slot date comes as an ISO-like timestamp. Only its date part is used here; the start
        // time is shown from slotStartTime.
        val date =
            Utils.getDateFromString(activity.bookingDetailsTeamA?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
        // Builds weekday, day-month-year and either the localized entire-day text (when
        // isBookedAllDay is 1) or the start time, with SEPARATOR between each pair.
        var slotDetails =
            "${
            DateFormat.format(
                "EEEE",
                date
            )
            } $SEPARATOR ${
            DateFormat.format(
                "dd-MM-yyyy",
                date
            )
            } $SEPARATOR ${if (activity.bookingDetailsTeamA?.isBookedAllDay == 1) activity.getString(R.string.entire_day) else activity.bookingDetailsTeamA?.slotStartTime}"

        // A known ball type adds a trailing separator and puts the matching icon at the end of the
        // text view. Any other value gets neither, so the line ends at the time.
        if (activity.bookingDetailsTeamA?.ballType == "TENNIS") {
            slotDetails += " $SEPARATOR"
            binding.tvSlotDetails.setDrawableAtEnd(R.drawable.tennis_ball_stats)
        } else if (activity.bookingDetailsTeamA?.ballType == "LEATHER") {
            slotDetails += " $SEPARATOR"
            binding.tvSlotDetails.setDrawableAtEnd(R.drawable.leather_ball_stats)
        } else if (activity.bookingDetailsTeamA?.ballType == "OTHER") {
            slotDetails += " $SEPARATOR"
            binding.tvSlotDetails.setDrawableAtEnd(R.drawable.other_ball_stats)
        }

        // fromHtml is required here because slotDetails contains the font tag from SEPARATOR.
        binding.tvSlotDetails.text = Html.fromHtml(slotDetails)

        binding.tvContactDetails.text =
            Html.fromHtml("${activity.bookingDetailsTeamA?.contactName} $SEPARATOR ${activity.bookingDetailsTeamA?.mobile}")
        binding.cardSlotStatus.visibility = View.VISIBLE

        // If user id is greater than 0 then color is colorAccent
        binding.tvBookedByNameTeamA.setTextColor(
            if ((activity.bookingDetailsTeamA?.userId
                    ?: 0) > 0
            ) ContextCompat.getColor(activity, R.color.colorAccent)
            else ContextCompat.getColor(
                activity,
                R.color.grayscale80
            )
        )
        // Same rule as team A. A missing team B gives a null userId, which falls back to 0 and the
        // gray color.
        binding.tvBookedByNameTeamB.setTextColor(
            if ((activity.bookingDetailsTeamB?.userId
                    ?: 0) > 0
            ) ContextCompat.getColor(activity, R.color.colorAccent)
            else ContextCompat.getColor(
                activity,
                R.color.grayscale80
            )
        )
        // isNullOrEmpty is true for a null booking as well as a blank name, so a missing team B
        // hides its team rows.
        binding.tvPlayingTeamTeamA.isVisible = !activity.bookingDetailsTeamA?.teamName.isNullOrEmpty()
        binding.rtlTeamA.isVisible = !activity.bookingDetailsTeamA?.teamName.isNullOrEmpty()
        binding.tvPlayingTeamTeamB.isVisible = !activity.bookingDetailsTeamB?.teamName.isNullOrEmpty()
        binding.rtlTeamB.isVisible = !activity.bookingDetailsTeamB?.teamName.isNullOrEmpty()

        binding.rtlBookedBy.isVisible = !activity.bookingDetailsTeamA?.contactName.isNullOrEmpty()
        binding.rtlBookedByTeamB.isVisible = !activity.bookingDetailsTeamB?.contactName.isNullOrEmpty()
        // The fallback message shows only when both team name and contact name are empty. For
        // example, a missing team B makes both checks true, so it shows its no-details message.
        binding.tvNoDetailsMessageTeamA.isVisible = (activity.bookingDetailsTeamA?.teamName.isNullOrEmpty() && activity.bookingDetailsTeamA?.contactName.isNullOrEmpty())
        binding.tvNoDetailsMessageTeamB.isVisible = (activity.bookingDetailsTeamB?.teamName.isNullOrEmpty() && activity.bookingDetailsTeamB?.contactName.isNullOrEmpty())

        // Full booking when team A says 1, or when team A says 0 and team B also says 0. Team A at
        // 0 with no team B reaches the inner else, because a null isFullSlotBook is not 0, and
        // shows half booked. A null or other value on team A also shows half booked.
        if (activity.bookingDetailsTeamA?.isFullSlotBook == 1) {
            binding.cardSlotStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
            binding.tvSlotStatus.text = activity.getString(R.string.full_booked)
        } else if (activity.bookingDetailsTeamA?.isFullSlotBook == 0) {
            if (activity.bookingDetailsTeamB?.isFullSlotBook == 0) {
                binding.cardSlotStatus.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorAccent
                    )
                )
                binding.tvSlotStatus.text = activity.getString(R.string.full_booked)
            } else {
                binding.tvSlotStatus.text = activity.getString(R.string.half_booked)
                binding.cardSlotStatus.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.orange_dark
                    )
                )
            }
        } else {
            binding.tvSlotStatus.text = activity.getString(R.string.half_booked)
            binding.cardSlotStatus.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.orange_dark
                )
            )
        }

        activity.title = activity.getString(R.string.booking_details)
        // These sections start hidden for every role; the USER branch may turn the terms back on
        // below.
        binding.tvEditContactDetails.visibility = View.GONE
        binding.lnrPayBookingAmount.visibility = View.GONE
        binding.lnrTerms.visibility = View.GONE
        // Users see only their own booking: status, amount paid, and per-status due, cancellation
        // or refund details. Any status outside the four constants leaves just the status and paid
        // rows.
        if (activity.bookingDetailsTeamA?.iAmRole == AppConstants.USER) {
            binding.lnrBookingStatusTeamA.visibility = View.VISIBLE
            binding.imgTeamACardSeparator.visibility = View.VISIBLE
            binding.lnrPaidAmount.visibility = View.VISIBLE
            binding.tvBookingStatusTeamA.text = "STATUS - ${activity.bookingDetailsTeamA?.bookingStatus}"
            binding.tvPaidAmount.text = "${activity.getString(R.string.rupees)}${activity.bookingDetailsTeamA?.depositAmount}"
            when (activity.bookingDetailsTeamA?.bookingStatus) {
                STATUS_APPROVED, STATUS_PENDING -> {
                    // dueAmount is a string. A null or non-numeric value becomes 0.0 and keeps the
                    // pay-due row from being shown; for example "250.00" shows it and "abc" does
                    // not.
                    if ((activity.bookingDetailsTeamA?.dueAmount?.toDoubleOrNull() ?: 0.0) > 0.0) {
                        binding.lnrPayDueAmount.visibility = View.VISIBLE
                        binding.btnPayDueAmount.visibility = View.VISIBLE
                        binding.tvDueAmount.text =
                            "${activity.getString(R.string.rupees)}${activity.bookingDetailsTeamA?.dueAmount}"
                        binding.btnPayDueAmount.text =
                            activity.getString(
                                R.string.pay_pending_fee,
                                "${activity.getString(R.string.rupees)}${activity.bookingDetailsTeamA?.dueAmount}"
                            )
                    }

                    // Cancellation is offered only while the slot start is still ahead
                    val currentDate =
                        Utils.getCurrentDateByFormatDefaultTimeZone("dd-MM-yyyy hh:mm a")
                    // Joins the slot date and slotStartTime so the result can be parsed with the
                    // same "dd-MM-yyyy hh:mm a" pattern as the current time. slotStartTime
                    // therefore has to be in hh:mm a form for the comparison to work.
                    val dateFormat = "${DateFormat.format(
                        "dd-MM-yyyy",
                        date
                    )} ${activity.bookingDetailsTeamA?.slotStartTime}"

                    Logger.d("date ---- $currentDate $dateFormat")
                    val dateGreater = Utils.endDateGreater(dateFormat, currentDate, "dd-MM-yyyy hh:mm a")
                    // Cancel controls also need isBookedByGroundOwner to be exactly 0; a null flag
                    // hides them.
                    val showButtons = dateGreater && activity.bookingDetailsTeamA?.isBookedByGroundOwner == 0

                    binding.btnCancelSlotTeamA.isVisible = showButtons
                    binding.lnrCancelOrEditTeamA.isVisible = showButtons
                    binding.lnrTerms.isVisible = showButtons
                    // The terms area is reused for the cancellation policy; its visibility follows
                    // showButtons from above.
                    binding.tvTermsTitle.text = activity.getString(R.string.cancellation_policy)

                    // Reads the terms from the activity's own jsonObject, not from this response.
                    // optString gives an empty string for a missing key, so the check keeps the
                    // existing text in that case.
                    if (!activity.jsonObject?.optString("cancellation_terms_condition_text")
                            .isNullOrEmpty()
                    ) {
                        binding.tvTermsAndConditions.text =
                            Html.fromHtml(
                                activity.jsonObject?.optString(
                                    "cancellation_terms_condition_text"
                                )
                            )
                    }
                }

                // A cancelled booking swaps the slot status card for the cancel reason and a
                // show-more-grounds button. It reuses the due-amount row, retitled, to show the
                // refund.
                STATUS_CANCELLED -> {
                    binding.tvRefundNote.visibility = View.VISIBLE
                    binding.cardSlotStatus.visibility = View.GONE
                    binding.tvBookingStatusMessage.visibility = View.VISIBLE
                    binding.btnShowMoreGrounds.visibility = View.VISIBLE
                    binding.tvBookingStatusMessage.text =
                        activity.bookingDetailsTeamA?.cancelReason
                    // The refund row appears only when refundAmount parses to a number above zero;
                    // null or unparsable values hide it.
                    binding.lnrPayDueAmount.isVisible =
                        (activity.bookingDetailsTeamA?.refundAmount?.toDoubleOrNull()
                            ?: 0.0) > 0.0
                    binding.tvDueAmountTitle.text = activity.getString(R.string.refund_amount)
                    binding.tvDueAmount.text =
                        "${activity.getString(R.string.rupees)}${activity.bookingDetailsTeamA?.refundAmount}"
                }

                // Same layout as the cancelled case, except the message comes from rejectNote
                // instead of cancelReason.
                STATUS_REJECTED -> {
                    binding.tvRefundNote.visibility = View.VISIBLE
                    binding.cardSlotStatus.visibility = View.GONE
                    binding.tvBookingStatusMessage.visibility = View.VISIBLE
                    binding.btnShowMoreGrounds.visibility = View.VISIBLE
                    binding.tvBookingStatusMessage.text =
                        activity.bookingDetailsTeamA?.rejectNote
                    binding.lnrPayDueAmount.isVisible =
                        (activity.bookingDetailsTeamA?.refundAmount?.toDoubleOrNull()
                            ?: 0.0) > 0.0
                    binding.tvDueAmountTitle.text = activity.getString(R.string.refund_amount)
                    binding.tvDueAmount.text =
                        "${activity.getString(R.string.rupees)}${activity.bookingDetailsTeamA?.refundAmount}"
                }
            }
        } else if (activity.bookingDetailsTeamA?.iAmRole == AppConstants.GROUND_OWNER) {
            // The status row is hidden for a pending booking, because a pending booking shows the
            // accept/reject action row set just below instead.
            binding.lnrBookingStatusTeamA.isVisible =
                (activity.bookingDetailsTeamA != null && activity.bookingDetailsTeamA?.bookingStatus != STATUS_PENDING)
            binding.tvBookingStatusTeamA.text = "STATUS - ${activity.bookingDetailsTeamA?.bookingStatus}"
            binding.lnrBookingStatusTeamB.isVisible =
                (activity.bookingDetailsTeamB != null && activity.bookingDetailsTeamB?.bookingStatus != STATUS_PENDING)
            binding.tvBookingStatusTeamB.text = "STATUS - ${activity.bookingDetailsTeamB?.bookingStatus}"
            binding.lnrTerms.visibility = View.GONE
            binding.lnrContactDetails.visibility = View.GONE
            binding.lnrBookedByDetailsTeamA.visibility = View.VISIBLE
            binding.imgTeamACardSeparator.visibility = View.VISIBLE
            // The team B card and separator exist only when a second booking was parsed.
            binding.lnrBookedByDetailsTeamB.isVisible = (activity.bookingDetailsTeamB != null)
            binding.imgTeamBCardSeparator.isVisible = (activity.bookingDetailsTeamB != null)
            binding.tvBookedByTitleTeamA.text = activity.getString(R.string.request_sent_by_colon)
            binding.tvBookedByTitleTeamB.text = activity.getString(R.string.request_sent_by_colon)

            binding.lnrGroundOwnerRequestActionTeamA.isVisible =
                activity.bookingDetailsTeamA?.bookingStatus == STATUS_PENDING
            binding.lnrGroundOwnerRequestActionTeamB.isVisible =
                activity.bookingDetailsTeamB?.bookingStatus == STATUS_PENDING

            // Cancel is offered for any approved booking. Edit also requires the booking to have
            // been made by the ground owner (flag exactly 1).
            binding.lnrCancelOrEditTeamA.isVisible = activity.bookingDetailsTeamA?.bookingStatus == STATUS_APPROVED
            binding.btnCancelSlotTeamA.isVisible = activity.bookingDetailsTeamA?.bookingStatus == STATUS_APPROVED
            binding.btnEditTeamA.isVisible = (activity.bookingDetailsTeamA?.bookingStatus == STATUS_APPROVED && activity.bookingDetailsTeamA?.isBookedByGroundOwner == 1)

            binding.lnrCancelOrEditTeamB.isVisible = activity.bookingDetailsTeamB?.bookingStatus == STATUS_APPROVED
            binding.btnCancelSlotTeamB.isVisible = activity.bookingDetailsTeamB?.bookingStatus == STATUS_APPROVED
            binding.btnEditTeamB.isVisible = (activity.bookingDetailsTeamB?.bookingStatus == STATUS_APPROVED && activity.bookingDetailsTeamB?.isBookedByGroundOwner == 1)

            binding.tvBookedByNameTeamA.text = activity.bookingDetailsTeamA?.contactName
            binding.tvTeamNameTeamA.text = activity.bookingDetailsTeamA?.teamName
            binding.tvBookedByNameTeamB.text = activity.bookingDetailsTeamB?.contactName
            binding.tvTeamNameTeamB.text = activity.bookingDetailsTeamB?.teamName

            // The received-amount line applies only to approved or pending bookings; cancelled or
            // rejected ones hide it.
            binding.tvReceivedAmountTeamA.isVisible =
                (activity.bookingDetailsTeamA?.bookingStatus == STATUS_APPROVED || activity.bookingDetailsTeamA?.bookingStatus == STATUS_PENDING)
            binding.tvReceivedAmountTeamB.isVisible =
                (activity.bookingDetailsTeamB?.bookingStatus == STATUS_APPROVED || activity.bookingDetailsTeamB?.bookingStatus == STATUS_PENDING)

            // Updating the slot needs all of the following: slot data loaded on the activity, team
            // A not a full-slot booking, no team B yet, team A approved, and default full booking
            // disabled (isEnableForDefaultFullBooking 0). For example, an approved half booking
            // with a team B already present keeps this hidden.
            binding.lnrUpdateSlot.isVisible =
                (activity.slotPerDayData != null && activity.bookingDetailsTeamA?.isFullSlotBook == 0 && activity.bookingDetailsTeamB == null && activity.bookingDetailsTeamA?.bookingStatus == STATUS_APPROVED && activity.bookingDetailsTeamA?.isEnableForDefaultFullBooking == 0)

            // Bookings not made by the owner show a full or token received-amount message,
            // depending on isFullPaymentReceived being 1. Owner-made ones use the booked-by-you
            // text. Each message is formatted with depositAmount.
            if (activity.bookingDetailsTeamA?.isBookedByGroundOwner == 0) {
                if (activity.bookingDetailsTeamA?.isFullPaymentReceived == 1) {
                    binding.tvReceivedAmountTeamA.text =
                        Html.fromHtml(
                            activity.getString(
                                R.string.norvirex_receive_full_amount_for_ground_booking,
                                activity.bookingDetailsTeamA?.depositAmount
                            )
                        )
                } else {
                    binding.tvReceivedAmountTeamA.text =
                        Html.fromHtml(
                            activity.getString(
                                R.string.norvirex_receive_token_amount_for_ground_booking,
                                activity.bookingDetailsTeamA?.depositAmount
                            )
                        )
                }
            } else {
                binding.tvReceivedAmountTeamA.text = Html.fromHtml(
                    activity.getString(
                        R.string.booked_by_you, activity.bookingDetailsTeamA?.depositAmount
                    )
                )
            }

            // With no team B, a null flag falls to the booked-by-you branch. Its text stays unseen
            // because tvReceivedAmountTeamB was hidden above for a null status.
            if (activity.bookingDetailsTeamB?.isBookedByGroundOwner == 0) {
                if (activity.bookingDetailsTeamB?.isFullPaymentReceived == 1) {
                    binding.tvReceivedAmountTeamB.text =
                        Html.fromHtml(
                            activity.getString(
                                R.string.norvirex_receive_full_amount_for_ground_booking,
                                activity.bookingDetailsTeamB?.depositAmount
                            )
                        )
                } else {
                    binding.tvReceivedAmountTeamB.text =
                        Html.fromHtml(
                            activity.getString(
                                R.string.norvirex_receive_token_amount_for_ground_booking,
                                activity.bookingDetailsTeamB?.depositAmount
                            )
                        )
                }
            } else {
                binding.tvReceivedAmountTeamB.text = Html.fromHtml(
                    activity.getString(
                        R.string.booked_by_you, activity.bookingDetailsTeamB?.depositAmount
                    )
                )
            }

            // Images load only for non-empty values, so an empty field leaves the view as it was.
            // Profile photos pass the "user_profile/" path segment and team logos pass
            // "team_logo/".
            if (activity.bookingDetailsTeamA?.profilePhoto.isNullOrEmpty().not()) {
                Utils.setImageFromUrl(activity,
                    activity.bookingDetailsTeamA?.profilePhoto,
                    binding.imgBookedByPhotoTeamA,
                    true,
                    true,
                    0,
                    false,
                    null,
                    "s",
                    "user_profile/")
            }

            if (activity.bookingDetailsTeamA?.teamLogo.isNullOrEmpty().not()) {
                Utils.setImageFromUrl(activity,
                    activity.bookingDetailsTeamA?.teamLogo,
                    binding.imgTeamLogoTeamA,
                    true,
                    true,
                    0,
                    false,
                    null,
                    "s",
                    "team_logo/")
            }

            // Team B images follow the same rule and are skipped entirely when there is no team B
            // booking.
            if (activity.bookingDetailsTeamB?.profilePhoto.isNullOrEmpty().not()) {
                Utils.setImageFromUrl(activity,
                    activity.bookingDetailsTeamB?.profilePhoto,
                    binding.imgBookedByPhotoTeamB,
                    true,
                    true,
                    0,
                    false,
                    null,
                    "s",
                    "user_profile/")
            }

            if (activity.bookingDetailsTeamB?.teamLogo.isNullOrEmpty().not()) {
                Utils.setImageFromUrl(activity,
                    activity.bookingDetailsTeamB?.teamLogo,
                    binding.imgTeamLogoTeamB,
                    true,
                    true,
                    0,
                    false,
                    null,
                    "s",
                    "team_logo/")
            }
        }
    }
}
