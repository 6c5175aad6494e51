/*
 * Renders each ground booking as a card showing who booked it and for which team, the slot date,
 * time and ball type, the amount received, a status tag, and any note or rejection or cancellation
 * reason. convert reads everything through a nullable model, and empty values hide their rows. The
 * slot line is built as HTML joined by strDivider, converted with Html.fromHtml, and given a ball
 * icon at its end. The owner sets isDisplayBookingStatus to put the raw status in front of the
 * full or half booked label.
 */
package com.norvirex.norvirex.groundbooking.adapter

import android.text.Html
import android.text.format.DateFormat
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MyGroundBookingModel

class GroundBookingListAdapterKt(
        layoutResId: Int, data: ArrayList<MyGroundBookingModel>
) : BaseQuickAdapter<MyGroundBookingModel, BaseViewHolder>(layoutResId, data) {
    /**
     * A grey pipe with non-breaking spaces on each side, placed between parts of the slot line; it
     * takes effect only after Html.fromHtml.
     */
    val strDivider = "<font color='#989898'>&#160|&#160</font>";
    var isDisplayBookingStatus = false
    override fun convert(holder: BaseViewHolder, model: MyGroundBookingModel?) {
        holder.setText(R.id.tvGroundName, model?.groundName)
        holder.setText(R.id.tvBookedByName, model?.contactName)
        holder.setText(R.id.tvTeamName, model?.teamName)
        // setGone shows the view when the flag is true: the booked-by and team rows appear only
        // when their names exist, and the no-details message only when there is no contact name.
        holder.setGone(R.id.rtlBookedBy, !model?.contactName.isNullOrEmpty())
        holder.setGone(R.id.tvPlayingTeam, !model?.teamName.isNullOrEmpty())
        holder.setGone(R.id.rtlTeam, !model?.teamName.isNullOrEmpty())
        holder.setGone(R.id.tvNoDetailsMessage, model?.contactName.isNullOrEmpty())

        // A remote photo is loaded when a path is given, otherwise the placeholder, so a recycled
        // card never keeps the previous booking's image; the team logo follows the same rule.
        if (!model?.profilePhoto.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                model?.profilePhoto,
                holder.getView<ImageView>(R.id.imgBookedByPhoto),
                true,
                true,
                0,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            holder.setImageResource(R.id.imgBookedByPhoto, R.drawable.ic_placeholder_player)
        }

        if (!model?.teamLogo.isNullOrEmpty()) {
            Utils.setImageFromUrl(
                mContext,
                model?.teamLogo,
                holder.getView<ImageView>(R.id.imgTeamLogo),
                true,
                true,
                0,
                false,
                null,
                "s",
                "team_logo/"
            )
        } else {
            holder.setImageResource(R.id.imgTeamLogo, R.drawable.ic_placeholder_player)
        }

        val slotDetailsView = holder.getView<TextView>(R.id.tvSlotDetails)
        // The parsed date is printed twice, as the weekday name and as dd-MM-yyyy, giving "weekday
        // | dd-MM-yyyy | slotTime".
        val slotDate = Utils.getDateFromString(model?.slotDate, "yyyy-MM-dd'T'HH:mm:ss")
        var slotDetails = "${DateFormat.format("EEEE", slotDate)} $strDivider ${
            DateFormat.format(
                "dd-MM-yyyy", slotDate
            )
        } $strDivider ${model?.slotTime}"

        // Known ball types add a trailing divider before the icon drawn at the end; any other
        // value clears the compound drawables, so a recycled card loses an old icon.
        when (model?.ballType) {
            "TENNIS" -> {
                slotDetails = "$slotDetails $strDivider"
                CommonUtilsKt.setDrawableAtEnd(slotDetailsView!!, R.drawable.tennis_ball_stats)
            }
            "LEATHER" -> {
                slotDetails = "$slotDetails $strDivider"
                CommonUtilsKt.setDrawableAtEnd(slotDetailsView!!, R.drawable.leather_ball_stats)
            }
            "OTHER" -> {
                slotDetails = "$slotDetails $strDivider"
                CommonUtilsKt.setDrawableAtEnd(slotDetailsView!!, R.drawable.other_ball_stats)
            }
            else -> slotDetailsView!!.setCompoundDrawables(null, null, null, null)
        }

        holder.setText(R.id.tvSlotDetails, Html.fromHtml(slotDetails))
        holder.setText(
            R.id.tvReceivedAmount, "${mContext.getString(R.string.rupees)}${model?.amountPaid}"
        )

        // REJECTED and CANCELLED share the same tag background.
        when (model?.bookingStatus) {
            "APPROVED" -> holder.setBackgroundRes(
                R.id.cardSlotStatus, R.drawable.bg_ground_full_booked_tag
            )
            "PENDING" -> holder.setBackgroundRes(
                R.id.cardSlotStatus, R.drawable.bg_ground_half_booked_tag
            )
            "REJECTED" -> holder.setBackgroundRes(
                R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag
            )
            "CANCELLED" -> holder.setBackgroundRes(
                R.id.cardSlotStatus, R.drawable.bg_ground_rejected_booked_tag
            )

        }
        // Example: with the flag on, status PENDING and isFullSlotBook 0, the tag reads "PENDING -
        // " followed by the half booked string; any value other than 1 counts as half.
        val label = if (isDisplayBookingStatus) {
            "${model?.bookingStatus} - "
        } else {
            ""
        }
        val slotStatusText =
            "$label${if (model?.isFullSlotBook == 1) mContext.getString(R.string.full_booked) else mContext.getString(R.string.half_booked)}"
        holder.setText(R.id.tvSlotStatus, slotStatusText)
        holder.setGone(R.id.tvNote, !model?.note.isNullOrEmpty())
        holder.setText(R.id.tvNote, model?.note)

        // The reason row shows when either reason exists, and the amount row only when neither
        // does, so a card shows one of the two.
        holder.setGone(
            R.id.tvRejectReason,
            (!model?.rejectionNote.isNullOrEmpty() || !model?.cancelReason.isNullOrEmpty())
        )
        holder.setGone(
            R.id.lnrAmountReceived,
            (model?.rejectionNote.isNullOrEmpty() && model?.cancelReason.isNullOrEmpty())
        )

        // A rejection note takes precedence over a cancel reason, and the reason's label is
        // coloured with colorAccent; when both are empty, the cancel text is still built but sits
        // in the hidden row.
        if (!model?.rejectionNote.isNullOrEmpty()) {
            val rejectReason = "${mContext.getString(R.string.reject_reason_colon)} ${model?.rejectionNote}"
            holder.setText(
                R.id.tvRejectReason, Utils.getSpanTextSingle(
                    mContext, rejectReason, mContext.getString(R.string.reject_reason_colon),
                    ContextCompat.getColor(mContext, R.color.colorAccent), 1.0f
                )
            )
        } else {
            val cancelReason =
                "${mContext.getString(R.string.cancel_reason_colon)} ${model?.cancelReason}"
            holder.setText(
                R.id.tvRejectReason, Utils.getSpanTextSingle(
                    mContext, cancelReason, mContext.getString(R.string.cancel_reason_colon),
                    ContextCompat.getColor(mContext, R.color.colorAccent), 1.0f
                )
            )
        }

        // These two rows report clicks through the adapter's child click listener set by the host.
        holder.addOnClickListener(R.id.rtlBookedBy)
        holder.addOnClickListener(R.id.rtlTeam)
    }
}
