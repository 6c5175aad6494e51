/*
 * Binds ScoreLeaderBoardModel items to rows of a scorer leaderboard list through
 * BaseQuickAdapter's convert. Each bind sets name, city, rank and a scoring-quality span, then
 * rebuilds a block of detail sub-rows by inflating one raw_scorer_leaderboard_detail layout per
 * entry in item.detail. The profile photo loads from its URL or falls back to a placeholder. The
 * player image is registered for child clicks so an attached listener's onItemChildClick receives
 * it. currentUserId is fixed once, when the adapter is built.
 */
package com.norvirex.norvirex.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ScoreLeaderBoardModel

class ScorerLeaderBoardAdapter(layoutResId: Int, data: MutableList<ScoreLeaderBoardModel>) : BaseQuickAdapter<ScoreLeaderBoardModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Stays -1 for guest users; otherwise it holds the signed-in user's id from construction and
     * is not refreshed later.
     */
    var currentUserId = -1;

    init {
        if (!NorviRex.getApp().isGuestUser)
            // When the app is not in guest mode, currentUser must be non-null here or construction
            // throws.
            currentUserId = NorviRex.getApp().currentUser!!.userId
    }

    override fun convert(holder: BaseViewHolder, item: ScoreLeaderBoardModel) {
        holder.setText(R.id.tvName, item.scoreName)
        // A city such as Leeds is shown as (Leeds); an empty city leaves the text blank.
        holder.setText(R.id.tvCity, if (Utils.isEmptyString(item.cityName)) "" else "(" + item.cityName + ")")
        holder.setText(R.id.tvRank, item.rank.toString())
        // sqsPercentage is formatted into the string resource and also passed to getSpanTextSingle
        // with the full text.
        holder.setText(R.id.tvScoringQuality, Utils.getSpanTextSingle(mContext, mContext.getString(R.string.scoring_quality_score, item.sqsPercentage), item.sqsPercentage))
        holder.addOnClickListener(R.id.imgPlayer)
        val linearDetailMain = holder.getView<View>(R.id.lnrBasicDetails)
        val linearMoreDetails = holder.getView<LinearLayout>(R.id.lnrMoreDetailsRaw)
        // Recycled holders still hold the previous item's detail rows, so clearing first keeps
        // rows from piling up on every rebind.
        linearMoreDetails!!.removeAllViews()
        // item.detail must be non-null; an empty list leaves the details block with no rows.
        for (i in 0 until item.detail!!.size) {
            val lnrOuterCricketDetail: LinearLayout
            // The container is given as parent only for layout params, with attachToRoot false, so
            // addView below does the attaching.
            lnrOuterCricketDetail = LayoutInflater.from(mContext).inflate(R.layout.raw_scorer_leaderboard_detail, holder.getView<ViewGroup>(R.id.lnrMoreDetailsRaw),
                    false) as LinearLayout
            val ivImage = lnrOuterCricketDetail.findViewById<View>(R.id.ivImage) as SquaredImageView
            val tvHead = lnrOuterCricketDetail.findViewById<View>(R.id.tvTitleScored) as TextView
            val tvDetail = lnrOuterCricketDetail.findViewById<View>(R.id.tvValueScored) as TextView
            lnrOuterCricketDetail.setPadding(8, 8, 8, 8)
            // Each detail's image field is a file name joined to a fixed resource base URL.
            Utils.setImageFromUrl(mContext, "https://media.leaderboard.example/android_resources/" + item.detail!![i].image,
                    ivImage, true, true, -1, false, null, "s", "")
            tvHead.text = item.detail!![i].text
            tvDetail.text = item.detail!![i].value
            linearMoreDetails.addView(lnrOuterCricketDetail)
        }
        val imageView = holder.getView<CircleImageView>(R.id.imgPlayer)
        holder.addOnClickListener(R.id.imgPlayer)
        // A missing or empty photo shows the placeholder drawable; otherwise the URL loads with
        // the user_profile/ argument.
        if (Utils.isEmptyString(item.profilePhoto))
            imageView?.setImageResource(R.drawable.ic_placeholder_player)
        else
            Utils.setImageFromUrl(mContext, item.profilePhoto, imageView, true, true, -1, false, null, "s", "user_profile/")
    }
}
