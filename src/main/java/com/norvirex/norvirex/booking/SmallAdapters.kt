package com.norvirex.norvirex.booking

import android.content.Context
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.OfficialCertificateModel
import com.norvirex.norvirex.model.RangeListModel
import com.norvirex.norvirex.model.RatingReviewModel
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.model.TitleValueModel

/** The coaches of an academy, name and photo. */
class CoachAdapter(context: Context?, layoutResId: Int, data: List<TeamPlayers>) :
    BaseQuickAdapter<TeamPlayers, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TeamPlayers) {
        holder.setText(R.id.tvName, item.name)
        bindPhoto(mContext, holder.getView(R.id.imgPlayer), item.profilePhoto)
    }
}

/**
 * Coaches as cards in a row; editable (when registering an academy) each card has a delete button.
 */
class CoachHorozontalAdapter(context: Context, layoutResId: Int, data: MutableList<*>, private val isEditable: Boolean) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, @Suppress("UNCHECKED_CAST") (data as MutableList<Any>)) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val coach = item as? TeamPlayers ?: return
        holder.setText(R.id.tvName, coach.name)
        bindPhoto(mContext, holder.getView(R.id.imgPlayer), coach.profilePhoto)
        holder.setGone(R.id.ivDelete, isEditable)
        holder.addOnClickListener(R.id.ivDelete)
        holder.addOnClickListener(R.id.ivEdit)
    }

    fun removeItem(position: Int) {
        if (position in data.indices) {
            remove(position)
        }
    }
}

/** A ground's facilities: the facility's picture and its name. */
class GroundFacilitiesAdapterKt(layoutResId: Int, data: List<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        Utils.setImageFromUrl(mContext, item.image, holder.getView(R.id.ivImage), false, false, -1, false, null, "", "")
    }
}

/** The slot ranges an owner set for a ground: name, dates and the number of slots. */
class RangeListAdapterKt(layoutResId: Int, data: List<RangeListModel>) :
    BaseQuickAdapter<RangeListModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: RangeListModel) {
        holder.setText(R.id.tvRangeName, item.rangeName)
        holder.setText(R.id.tvRangeDates, "${item.fromDate} - ${item.toDate}")
    }
}

/** A past ranking of an official: the period and the rank then. */
class PastRankingOfficialsAdapter(layoutResId: Int, data: List<TitleValueModel>) :
    BaseQuickAdapter<TitleValueModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, item.title)
        holder.setText(R.id.tvValue, item.value)
    }
}

/** An official's certificates: the certificate image, which can be shared. */
class OfficialCertificateAdapterKt(layoutResId: Int, data: List<OfficialCertificateModel>) :
    BaseQuickAdapter<OfficialCertificateModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: OfficialCertificateModel) {
        Utils.setImageFromUrl(mContext, item.certificateMedia, holder.getView(R.id.ivCertificate), false, false, -1, false, null, "", "")
        holder.addOnClickListener(R.id.ivShare)
        holder.addOnClickListener(R.id.ivCertificate)
    }
}

/** The steps to become certified, numbered. */
class BecomeCertifiedStepsAdapter(layoutResId: Int, data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvStepNumber, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.tvStep, item)
    }
}

/**
 * The service types of the ecosystem tab (grounds, academies, shops, umpires, ...): the user's
 * own title where they are listed, else the type's title, with its icon.
 */
class EcoSystemAdapter(layoutResId: Int, data: List<EcoSystemModel>) :
    BaseQuickAdapter<EcoSystemModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: EcoSystemModel) {
        holder.setText(R.id.tvTitle, if (item.isMyDisplay == 1 && !item.myTitle.isNullOrEmpty()) item.myTitle else item.title)
        Utils.setImageFromUrl(mContext, item.media, holder.getView(R.id.ivImage), false, false, -1, false, null, "", "")
    }
}

/**
 * Ratings and reviews of a service. With raw_ratings it draws the breakdown (stars, and a bar of
 * that star's share of all ratings, setMaximum); with raw_reviews each review: who, when, the
 * stars and the text, the owner's reply, and the buttons its author or the owner may use.
 */
class RatingReviewAdapterKt(private val layoutResId: Int, data: List<RatingReviewModel>) :
    BaseQuickAdapter<RatingReviewModel, BaseViewHolder>(layoutResId, data) {
    private var createdById: Int? = 0
    private var isMyReview = false
    private var maximum = 0

    fun setCreatedById(createdById: Int?) {
        this.createdById = createdById
    }

    fun setMyReview(isMyReview: Boolean) {
        this.isMyReview = isMyReview
    }

    fun setMaximum(maximum: Int) {
        this.maximum = maximum
    }

    override fun convert(holder: BaseViewHolder, item: RatingReviewModel) {
        if (layoutResId == R.layout.raw_ratings) {
            holder.setText(R.id.tvRating, item.rating?.toString())
            val bar = holder.getView<ProgressBar>(R.id.progressRating)
            bar.max = if (maximum > 0) maximum else 1
            bar.progress = item.ratingCount?.toInt() ?: 0
            holder.setText(R.id.tvRatingCount, (item.ratingCount?.toInt() ?: 0).toString())
            return
        }
        holder.setText(R.id.tvName, item.playerName)
        holder.setText(R.id.tvDate, item.createdDate)
        holder.setText(R.id.tvComment, item.comment)
        holder.getView<AppCompatRatingBar>(R.id.ratingBar).rating = (item.rating ?: 0).toFloat()
        bindPhoto(mContext, holder.getView(R.id.imgPlayer), item.profilePhoto)
        holder.setGone(R.id.tvViewMatch, (item.matchId ?: -1) > 0)
        holder.addOnClickListener(R.id.tvViewMatch)
        val isOwner = !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser?.userId == createdById
        val reply = item.replyComment
        holder.setGone(R.id.rtlReply, reply != null)
        holder.setText(R.id.tvReplyName, reply?.playerName)
        holder.setText(R.id.tvReplyComment, reply?.comment)
        holder.setText(R.id.tvReplyDate, reply?.createdDate)
        holder.setGone(R.id.tvReply, isOwner && reply == null)
        holder.setGone(R.id.ivReplyEdit, isOwner && reply != null)
        holder.setGone(R.id.ivReplyDelete, isOwner && reply != null)
        holder.setGone(R.id.ivEdit, isMyReview)
        holder.setGone(R.id.ivDelete, isMyReview)
        holder.addOnClickListener(R.id.tvReply)
        holder.addOnClickListener(R.id.ivReplyEdit)
        holder.addOnClickListener(R.id.ivReplyDelete)
        holder.addOnClickListener(R.id.ivEdit)
        holder.addOnClickListener(R.id.ivDelete)
    }
}

internal fun bindPhoto(context: Context, view: ImageView?, photo: String?) {
    if (view == null) return
    if (Utils.isEmptyString(photo)) {
        view.setImageResource(R.drawable.ic_placeholder_player)
    } else {
        Utils.setImageFromUrl(context, photo, view, true, true, -1, false, null, "s", "user_profile/")
    }
}
