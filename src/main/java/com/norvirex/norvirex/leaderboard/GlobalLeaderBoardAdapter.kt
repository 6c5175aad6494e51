/*
 * Binds a multi-type leaderboard list in which each entry is a player row, a banner-ad slot or a
 * challenges card holding its own nested list. The constructor registers the three item types,
 * creates the ads manager, reads the ad placement config and asks the paywall manager for the rank
 * placement config, which a callback stores into paywallConfig. convert branches on item type.
 * Player rows highlight the current user, apply lock and pro-privilege views only to that row, and
 * tint the card at the selected position. onCreateDefViewHolder wires clicks on the nested
 * challenges list, and setPlayerSelect moves the selection and rebinds every row.
 */
package com.norvirex.norvirex.leaderboard

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.aminography.primedatepicker.utils.gone
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.model.AdPlacementConfig
import com.norvirex.norvirex.model.Challenge
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.tournament.StateType

/**
 * layoutResId is the layout for player rows (item type 1), and data may be null.
 */
class GlobalLeaderBoardAdapter(activity: FragmentActivity, layoutResId: Int, data: MutableList<LeaderBoardModel>?,type: StateType):
    BaseMultiItemQuickAdapter<LeaderBoardModel, BaseViewHolder>(data) {
    private var activity = activity

    var type = type
    /**
     * Stays -1 for guest users; otherwise init sets it to the signed-in user's id, and convert
     * compares it with each row's playerId.
     */
    var currentUserId = -1

    /**
     * Null until the paywall callback in init assigns it; rows bound before then pass null to
     * setLockView.
     */
    private var paywallConfig: PaywallConfig? = null
    /**
     * Adapter position of the tinted card; the default -1 matches no bound position, so no card
     * starts selected.
     */
    private var playerSelect: Int = -1
    private var adsManager: AdsManager? = null
    private var adPlacementConfig: AdPlacementConfig? = null

    /**
     * These type numbers must match the itemType values carried by the LeaderBoardModel entries,
     * or convert's branches won't be reached.
     */
    init {
        // Item types: 1 = leaderboard row, 2 = banner ad, 3 = challenges card
        addItemType(1, layoutResId)
        addItemType(2, R.layout.raw_card_ad_holder)
        addItemType(3, R.layout.raw_challenges_list_item)
        adsManager = AdsManager(activity)
        adPlacementConfig =
            NorviRex.database.getAdPlacementConfig("ch_leaderboard_listing")
        val placements = PaywallPlacements.CH_LEADERBOARD_RANK
        // Only the second callback does anything: it stores the config. Nothing here triggers a
        // rebind, so rows already bound keep the value they were given.
        PaywallConfigManager.handlePaywallFlow(activity, placements, null, {
        },
            {
            paywallConfig = it
        })

        if (!NorviRex.getApp().isGuestUser) {
            currentUserId = NorviRex.getApp().currentUser.userId
        }
    }

    /**
     * Called for every unselected row so a recycled holder loses a tint left from an earlier
     * selection.
     */
    private fun deselectTeamView(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    private fun selectTeamView(view: View) {
        val cardView = view.findViewById<CardView>(R.id.card_view)
        cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
    }

    /**
     * Ad and challenges items return early; everything after the second branch applies only to
     * player rows.
     */
    override fun convert(holder: BaseViewHolder, item: LeaderBoardModel) {
        if (item.itemType == 2) {
            adsManager?.showBannerAds(holder.itemView, adPlacementConfig, null)
            return
        } else if (item.itemType == 3) {
            holder.setText(R.id.tvTitle, item.challengesData.title)
            holder.setText(R.id.tvDescription, item.challengesData.description)
            // With this holder, the boolean of setGone means visible, so the description shows
            // only when it is non-empty.
            holder.setGone(
                R.id.tvDescription,
                !Utils.isEmptyString(item.challengesData.description)
            )
            holder.setText(R.id.btnMore, item.challengesData.buttonText)
            // Clicks on these two children go to the item-child click listener registered on this
            // adapter by its owner.
            holder.addOnClickListener(R.id.btnMore)
            holder.addOnClickListener(R.id.ivClose)

            // A null challengesList leaves this null, which also clears any adapter a recycled
            // holder still carries.
            var challengesAdapter: ChallengesAdapter? = null
            val challengesList = item.challengesData.challengesList
            if (challengesList != null) {
                challengesAdapter = ChallengesAdapter(
                    mContext,
                    R.layout.raw_challenges_card,
                    challengesList
                )
            }
            val recyclerView = holder.getView<RecyclerView>(R.id.recycleView)
            recyclerView.adapter = challengesAdapter
            return
        }
        holder.setText(R.id.txt_name, item.name)
        // The city label shows only when the name is non-blank; for a city X the text becomes
        // "(X)".
        holder.setGone(R.id.txt_team, !item.cityName.isNullOrBlank())
        holder.setText(R.id.txt_team, "(" + item.cityName + ")")
        val textView = holder.getView<TextView>(R.id.txt_count)
        holder.setText(R.id.txt_detail, Html.fromHtml(item.detail))
        holder.setText(R.id.txt_more_detail, Html.fromHtml(item.moreDetails))
        holder.setText(R.id.txt_count, "${item.rank}")
        // Rank 1234 has 4 digits and gives true, while 999 gives false, letting the view's
        // selected-state styling handle longer ranks.
        textView.isSelected = item.rank.toString().length > 3
        val llMain: LinearLayout = holder.getView(R.id.llMainHeader)
        val viewMainProPrivilege = holder.getView<View>(R.id.viewMainProPrivilege)
        // Only the current user's row gets the tinted header, lock view and pro-privilege
        // handling.
        if (currentUserId == item.playerId) {
            llMain.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent10
                )
            )
            val llMainView = holder.getView<View>(R.id.llMainLeaderboard)
            val viewMainLock = holder.getView<View>(R.id.viewMainLock)

            setLockView(activity, llMainView, viewMainLock, paywallConfig, PaywallPlacements.CH_LEADERBOARD_RANK)
            val lottieProPrivilege = holder.getView<LottieAnimationView>(R.id.lottieProPrivilege)
            val lottieShimmer = holder.getView<LottieAnimationView>(R.id.lottieShimmer)

            // The animation runs only when the manager reports the rank placement as locked by
            // returning a non-null config.
            if (PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.CH_LEADERBOARD_RANK) != null) {
                setProPrivilegeAnimation(
                    false,
                    viewMainProPrivilege,
                    lottieProPrivilege,
                    lottieShimmer,
                    false
                )
            }
        }else{
            // Resets everything the current-user branch may have shown, so a holder recycled from
            // that row doesn't keep its header color, lock or pro views.
            viewMainProPrivilege.gone()
            holder.setGone(R.id.layMoreDetail,false)
            holder.setGone(R.id.viewMainLock,false)
            llMain.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
        }

        val imageView = holder.getView<CircleImageView>(R.id.img_player)
        holder.addOnClickListener(R.id.img_player)
        // An empty photo URL falls back to the bundled placeholder image instead of a network
        // load.
        if (Utils.isEmptyString(item.profilePhoto)) {
            imageView.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, item.profilePhoto, imageView, true, true, -1, false, null, "s", "user_profile/")
        }


        // Uses layoutPosition so the comparison matches the position that setPlayerSelect
        // received.
        if (playerSelect == holder.layoutPosition) {
            selectTeamView(holder.convertView)
        } else {
            deselectTeamView(holder.convertView)
        }


        // Only the value 1 shows the pro tag; any other value hides it.
        if (item.isPlayerPro == 1) {
            holder.setGone(R.id.tvProTag, true)
            val imageView = holder.getView<ImageView>(R.id.tvProTag)
            imageView.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_pro_tag))
        } else {
            holder.setGone(R.id.tvProTag, false)
        }


        // Both branches set the text, and the tag is shown only when it is non-empty.
        if (!Utils.isEmptyString(item.associationTag)) {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, true)
        } else {
            holder.setText(R.id.tvAssociationTag, item.associationTag)
            holder.setGone(R.id.tvAssociationTag, false)
        }

        // The progress view is hidden on every player-row bind.
        holder.setGone(R.id.progressLeaderboard, false)
    }


    /**
     * The touch listener is attached when the holder is created, not on bind, so each challenges
     * holder gets exactly one listener however often it is rebound.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == 3) {
            baseViewHolder.getView<RecyclerView>(R.id.recycleView)
                .addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // Opens the challenge's link in the in-app browser, then logs the click.
                        val challenge = adapter.data?.get(position) as Challenge
                        Utils.openInAppBrowserWithOutActionbar(
                            mContext,
                            challenge.challengeLink
                        )
                        // A logging failure is caught and printed so it can't break the browser
                        // navigation that already ran.
                        try {
                            FirebaseHelper.getInstance(mContext).logEvent(
                                "challenge_card_click",
                                "source",
                                "norvirex_leaderboard"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Only a btnJoin child reacts: it opens the join link and logs a separate
                    // event, and other child ids do nothing beyond the superclass call.
                    override fun onItemChildClick(
                        adapter: BaseQuickAdapter<*, *>?,
                        view: View?,
                        position: Int
                    ) {
                        super.onItemChildClick(adapter, view, position)
                        val challenge = adapter?.data?.get(position) as Challenge
                        if (view?.id == R.id.btnJoin) {
                            Utils.openInAppBrowserWithOutActionbar(
                                mContext,
                                challenge.fromAppJoinLink
                            )
                            try {
                                FirebaseHelper.getInstance(mContext).logEvent(
                                    "challenge_join_click",
                                    "source",
                                    "norvirex_leaderboard"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        }
        return baseViewHolder
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the previously tinted card and the new one
     * update; passing -1 clears the selection.
     */
    fun setPlayerSelect(playerSelect: Int) {
        this.playerSelect = playerSelect
        notifyDataSetChanged()
    }

}
