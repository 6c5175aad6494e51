/*
 * Fills the looking-for board, a multi-type list: DEFAULT rows use the layout passed in, and
 * BANNER_AD rows use a shared ad holder. bindLookingPost fills the post rows, and the user's own
 * list calls it too. Ad rows go to AdsManager with the "community_listing" placement config, read
 * once at construction. setMultiplePosts changes only how the user's own rows are drawn from then
 * on.
 */
package com.norvirex.norvirex.lookingfor.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.model.AdPlacementConfig

/**
 * The looking-for board: each post (who posts, what they look for, where and when, how far) with
 * banner-ad rows mixed in. The poster's own posts also offer edit, close and delete.
 */
class LookingForAdapter(context: Context, layoutResId: Int, data: List<LookingFor>) :
    BaseMultiItemQuickAdapter<LookingFor, BaseViewHolder>(data) {
    /**
     * AdsManager needs an Activity; with any other context the ad rows stay empty.
     */
    private val adsManager = (context as? Activity)?.let { AdsManager(it) }
    private val adPlacementConfig: AdPlacementConfig? = NorviRex.database.getAdPlacementConfig("community_listing")

    /** More than one post of my own: tapping one opens my list, so their rows offer no actions. */
    private var multiplePosts = false

    fun setMultiplePosts(multiplePosts: Boolean) {
        this.multiplePosts = multiplePosts
    }

    init {
        // The itemType of each LookingFor picks the layout here and the branch taken in convert.
        addItemType(LookingFor.DEFAULT, layoutResId)
        addItemType(LookingFor.BANNER_AD, R.layout.raw_ad_holder)
    }

    override fun convert(holder: BaseViewHolder, item: LookingFor) {
        if (item.itemType == LookingFor.BANNER_AD) {
            adsManager?.showBannerAds(holder.itemView, adPlacementConfig, null)
            return
        }
        bindLookingPost(mContext, holder, item)
        // Runs after bindLookingPost and hides the edit, close and delete actions it may have
        // shown for the user's own open posts.
        if (item.isMyPost && multiplePosts) {
            holder.setGone(R.id.lnrMyPostActions, false)
        }
    }
}

/**
 * Fills one post row; shared by the board and the user's own list.
 */
internal fun bindLookingPost(context: Context, holder: BaseViewHolder, item: LookingFor) {
    holder.setText(R.id.tvPlayerName, item.userName)
    holder.setText(R.id.tvLookingType, item.lookingType)
    holder.setText(R.id.tvLookingText, item.text)
    holder.setText(R.id.tvTime, item.timeAgo)
    holder.setText(R.id.tvCity, item.cityName)
    // A blank distance reads "? KM".
    holder.setText(R.id.tvDistance, if (item.distance.isNullOrBlank()) "? KM" else item.distance)
    holder.setGone(R.id.tvMatchedPercentage, !item.matchedPercentage.isNullOrBlank())
    holder.setText(R.id.tvMatchedPercentage, item.matchedPercentage)
    // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
    // "blue-ish"; the error is logged and the layout's colour stays.
    try {
        if (!item.typeColor.isNullOrBlank()) {
            holder.setTextColor(R.id.tvLookingType, Color.parseColor(item.typeColor))
        }
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
    val photo = holder.getView<ImageView>(R.id.imgPlayer)
    if (Utils.isEmptyString(item.profilePhoto)) {
        photo.setImageResource(R.drawable.ic_placeholder_player)
    } else {
        Utils.setImageFromUrl(context, item.profilePhoto, photo, true, true, -1, false, null, "s", "user_profile/")
    }
    // setGone shows the view when its second argument is true. So the closed label appears for
    // closed or expired posts, and the actions appear for the user's posts that are still open.
    // Closed or expired rows are also faded to half opacity.
    holder.setGone(R.id.tvClosed, item.isClose || item.isExpired)
    holder.setGone(R.id.lnrMyPostActions, item.isMyPost && !item.isClose)
    holder.setAlpha(R.id.foregroundView, if (item.isClose || item.isExpired) 0.5f else 1f)
    // These views report taps through the adapter's child-click listener, so the screen decides
    // what each tap does.
    holder.addOnClickListener(R.id.tvTapInFo)
    holder.addOnClickListener(R.id.foregroundView)
    holder.addOnClickListener(R.id.tvDistance)
    holder.addOnClickListener(R.id.imgShare)
    holder.addOnClickListener(R.id.imgPlayer)
    holder.addOnClickListener(R.id.lnrEdit)
    holder.addOnClickListener(R.id.lnrClose)
    holder.addOnClickListener(R.id.lnrDelete)
    // The contact line is shown only when the post says how to make contact.
    holder.getView<View>(R.id.tvTapInFo).visibility = if (item.howToContact.isNullOrBlank()) View.GONE else View.VISIBLE
    holder.setText(R.id.tvTapInFo, item.howToContact)
}
