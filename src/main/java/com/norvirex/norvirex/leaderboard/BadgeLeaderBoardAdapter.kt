/*
 * Binds a leaderboard list that mixes three row kinds chosen by each BadgeLeaderboard's itemType:
 * player rows (1), banner ad slots (2) and a challenges card (3) holding a nested list. The
 * current user's id is read once at construction to highlight that user's row, and the ad manager
 * and placement config for ad slots are prepared at the same time. Clicks inside the nested
 * challenges list are wired when its holder is created: they open a challenge link in an in-app
 * browser and log a Firebase event.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.BadgeLeaderboard
import com.norvirex.norvirex.model.Challenge

class BadgeLeaderBoardAdapter(
    context: Context,
    layout: Int,
    data: List<BadgeLeaderboard>
) :
    BaseMultiItemQuickAdapter<BadgeLeaderboard, BaseViewHolder>(data) {
    /**
     * Stays -1 for guest users, so no player row matches it unless that row's playerId is also -1.
     * For signed-in users it holds their id, and currentUser must be non-null then or the !!
     * throws.
     */
    var currentUserId: Int
    var adsManager: AdsManager? = null
    var adPlacementConfig: AdPlacementConfig? = null

    init {
        currentUserId = -1
        if (!NorviRex.getApp().isGuestUser) {
            val user = NorviRex.getApp().currentUser
            currentUserId = user!!.userId
        }
        // Type 1 uses the layout passed in by the caller, and convert treats any type other than 2
        // or 3 as a player row.
        addItemType(
            1,
            layout
        )
        addItemType(
            2,
            R.layout.raw_card_ad_holder
        )
        addItemType(
            3,
            R.layout.raw_challenges_list_item
        )
        // Without an Activity context no AdsManager is made, and ad rows then bind nothing.
        if (context is Activity) {
            adsManager = AdsManager(context as Activity)
        }
        adPlacementConfig =
            NorviRex.database.getAdPlacementConfig("badge_leaderboard_listing")

    }

    override fun convert(helper: BaseViewHolder, item: BadgeLeaderboard) {
        if (item.itemType == 2) {
            if (adsManager != null) {
                adsManager!!.showBannerAds(
                    helper.itemView,
                    adPlacementConfig,
                    null
                )
            }
            return
        } else if (item.itemType == 3) {
            helper.setText(R.id.tvTitle, item.challengesData?.title)
            helper.setText(R.id.tvDescription, item.challengesData?.description)
            // With this library's setGone, true means visible, so the description shows only when
            // it is non-empty; the same holds for the pro tag below.
            helper.setGone(
                R.id.tvDescription,
                !Utils.isEmptyString(item.challengesData?.description)
            )
            helper.setText(R.id.btnMore, item.challengesData?.buttonText)
            helper.addOnClickListener(R.id.btnMore)
            helper.addOnClickListener(R.id.ivClose)

            val recycleView = helper.getView<RecyclerView>(R.id.recycleView)

            // If challengesList is null, the nested list gets a null adapter and shows nothing.
            recycleView.adapter =
                item.challengesData?.challengesList?.let {
                    ChallengesAdapter(
                        mContext,
                        R.layout.raw_challenges_card,
                        it
                    )
                }
            return
        }
        helper.setText(R.id.tvPlayerName, item.name)
        helper.setText(R.id.tvCityName, item.cityName)
        helper.setText(R.id.tvRank, item.rank.toString())
        helper.setText(R.id.tvPlayerValue, item.totalValue.toString())
        helper.setVisible(R.id.tvChangeRank, !Utils.isEmptyString(item.changeRankValue))
        helper.setText(R.id.tvChangeRank, item.changeRankValue)
        val tvChangeRank = helper.getView<TextView>(R.id.tvChangeRank)
        // A value of 1 gives a green up arrow, -1 a red down arrow, and null or any other value a
        // gray neutral icon; for example, changeRank 0 shows gray.
        if (item.changeRank != null && item.changeRank == 1) {
            tvChangeRank.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            tvChangeRank.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_up_arrow_green,
                0,
                0
            )
        } else if (item.changeRank != null && item.changeRank == -1) {
            tvChangeRank.setTextColor(ContextCompat.getColor(mContext, R.color.red_text))
            tvChangeRank.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R
                    .drawable.ic_down_arrow_red, 0, 0
            )
        } else {
            tvChangeRank.setTextColor(ContextCompat.getColor(mContext, R.color.grayscale40))
            tvChangeRank.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, R
                    .drawable.ic_neutral_gray, 0, 0
            )
        }
        helper.addOnClickListener(R.id.ivPlayer)
        val ivPlayer = helper.getView<CircleImageView?>(R.id.ivPlayer)
        val llMainHeader = helper.getView<LinearLayout>(R.id.llMainHeader)
        // Rows are recycled, so both branches set the background; otherwise a highlighted view
        // reused for another player would keep the highlight.
        if (currentUserId != item.playerId) {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        } else {
            llMainHeader.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent10))
        }
        helper.addOnClickListener(R.id.ivPlayer)



        // Pro status is the flag value 1, and any other value hides the tag.
        if (item.isPlayerPro == 1) {
            helper.setGone(R.id.ivProTag, true)
            val ivProTag = helper.getView<ImageView>(R.id.ivProTag)
            ivProTag.setImageResource(R.drawable.ic_pro_tag)
        } else {
            helper.setGone(R.id.ivProTag, false)
        }
        // An empty photo URL falls back to the placeholder, which has to be set here because a
        // recycled view may still show the previous player's picture.
        if (!Utils.isEmptyString(item.profilePhoto)) {
            Utils.setImageFromUrl(
                mContext,
                item.profilePhoto,
                ivPlayer,
                true,
                true,
                -1,
                false,
                null,
                "s",
                "user_profile/"
            )
        } else {
            ivPlayer?.setImageResource(R.drawable.ic_placeholder_player)
        }
    }

    /**
     * The nested click listener is added here, once per created holder, and not in convert, where
     * each rebind would stack one more listener.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 3) {
            val recycleView = baseViewHolder.getView<RecyclerView>(R.id.recycleView)
            recycleView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // The cast relies on the nested adapter holding Challenge items, as
                    // ChallengesAdapter is given challengesList in convert.
                    val challenge = (adapter?.data?.get(position) as Challenge)
                    // Only the join button reacts here, opening fromAppJoinLink, while a tap on
                    // the card itself opens challengeLink below.
                    if (view?.id == R.id.btnJoin) {
                        Utils.openInAppBrowserWithOutActionbar(
                            mContext,
                            challenge.fromAppJoinLink
                        )
                        // Analytics failures are caught and printed so they cannot break the
                        // click, because the browser has already been opened by then.
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent(
                                "challenge_join_click",
                                "source",
                                "badge_leaderboard"
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                    val challenge = (adapter.data[position] as Challenge)
                    Utils.openInAppBrowserWithOutActionbar(
                        mContext,
                        challenge.challengeLink
                    )
                    try {
                        FirebaseHelper.getInstance(mContext).logEvent(
                            "challenge_card_click",
                            "source",
                            "badge_leaderboard"
                        )

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
        return baseViewHolder
    }

}
