/*
 * Renders a past match's summary as a vertical list of section rows, each picking its layout from
 * the row's item type. Most sections only get a title and a child adapter that the item already
 * holds, plugged into a nested RecyclerView. onCreateDefViewHolder sets up each nested list and
 * its touch listener once per created holder. convert then fills the holder on every bind. Clicks
 * inside nested lists go to the PastMatchSummaryItemClickListener with the outer row position and
 * the inner position. Brand promotion rows report impressions to the server, and Google native ad
 * rows load their ad asynchronously, at most once per item object.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import java.util.Collections
import java.util.IdentityHashMap

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.dpToPx
import com.norvirex.android.util.isUnFold
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.loadNativeAds
import com.norvirex.norvirex.ads.populateNativeAdView
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.model.scorecard.PastMatchSummary
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryItem
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * The same list object is given to the base adapter as its data, so changes made through that list
 * change what the adapter shows.
 */
class PastMatchSummaryAdapter(var pastMatchSummaryItemClickListener: PastMatchSummaryItemClickListener,var scorecardItems: MutableList<PastMatchSummaryItem>,var matchSummary: PastMatchSummary?) :
    BaseMultiItemQuickAdapter<PastMatchSummaryItem, BaseViewHolder>(
    scorecardItems
) {
    /**
     * Keyed by object identity rather than equals, so two items that compare equal still each get
     * their own request. Items are added here and never removed, so a load that returns no ad is
     * not retried for that item object.
     */
    private val nativeAdRequested: MutableSet<PastMatchSummaryItem> =
        Collections.newSetFromMap(IdentityHashMap<PastMatchSummaryItem, Boolean>())

    /**
     * Several types share raw_past_match_summary_item, so the layout alone does not set the nested
     * list's orientation or columns; onCreateDefViewHolder does that per view type.
     */
    init {
        addItemType(
            PastMatchSummaryItem.HEROES_OF_THE_MATCH,
            R.layout.raw_past_match_summary_item
        )
        addItemType(
            PastMatchSummaryItem.START_PERFORMANCES,
            R.layout.raw_past_match_summary_item
        )
        addItemType(PastMatchSummaryItem.BADGES_UNLOCKED, R.layout.raw_past_match_summary_item)
        addItemType(
            PastMatchSummaryItem.MATCH_INSIGHTS,
            R.layout.raw_past_match_summary_insight_statment_item
        )
        addItemType(
            PastMatchSummaryItem.RATE_YOUR_EXPERIENCE,
            R.layout.raw_past_match_summary_official_ratting_item
        )
        addItemType(PastMatchSummaryItem.GOOGLE_AD, R.layout.raw_card_ad_holder)
        addItemType(PastMatchSummaryItem.IN_HOUSE_AD, R.layout.raw_in_house_ads)
        addItemType(PastMatchSummaryItem.AI_HIGHLIGHTS, R.layout.raw_past_match_summary_item)
        addItemType(PastMatchSummaryItem.GOOGLE_NATIVE_AD, R.layout.raw_native_ad_tournament)
        addItemType(PastMatchSummaryItem.CAREER_MILESTONE, R.layout.raw_past_match_summary_item)


    }
    /**
     * Sends a view or click report for one promotion, with screen_type fixed to "match_summary".
     * Callers in this class always pass isViewed 1 and isClicked 0. The response body is not used;
     * only an error is logged.
     */
    fun callBrandPromotionImpression(adId: String?,bannerType:String?, isViewed: Int, isClicked: Int) {
        // Guest users send no reports, so nothing is built or enqueued for them.
        if (NorviRex.getApp().isGuestUser) return
        val hashMap: JsonObject = JsonObject()
        hashMap.addProperty("id", adId)
        hashMap.addProperty("screen_type", "match_summary")
        hashMap.addProperty("banner_type", bannerType)
        hashMap.addProperty("is_viewed", isViewed)
        hashMap.addProperty("is_clicked", isClicked)
        val call =
            NorviRex.apiClient.setBrandPromotionViewAndClick(
                Utils.udid(
                    mContext
                ), NorviRex.getApp().accessToken, hashMap
            )
        // The call runs asynchronously through ApiCallManager, so the bind that triggered it does
        // not wait for the server.
        ApiCallManager.enqueue("setBrandPromotionViewAndClick", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, obj: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err ${errorResponse}")
                    return
                }
            }
        })
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. Each branch must therefore set
     * every view it uses, including visibility, or values left by the item this holder showed
     * before will remain on screen.
     */
    override fun convert(holder: BaseViewHolder, item: PastMatchSummaryItem) {
        if (item.itemType == PastMatchSummaryItem.HEROES_OF_THE_MATCH) {
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = item.heroesOfTheMatchAdapter
        } else if (item.itemType == PastMatchSummaryItem.START_PERFORMANCES) {
            holder.setText(R.id.tvTitle, item.title)
            // With a promotion attached, the title is selected and a brand strip with the
            // promotion title and logo is shown. Without one, the strip is hidden so a recycled
            // holder does not keep an earlier brand.
            if (item.promotionAdModel!=null) {
                holder. getView<TextView>(R.id. tvTitle).setSelected(true)
                holder.setText(R.id.tvBrandTitleTitle,Html.fromHtml(item.promotionAdModel?.title))
                holder.setVisible(R.id.layBrandPromotion,true)
                holder.addOnClickListener(R.id.layBrandPromotion)
                Utils.setImageFromUrl(
                    mContext,
                    item.promotionAdModel?.media,
                    holder. getView<ImageView>(R.id. ivBrandLogo),
                    true, false, -1, false, null, "", ""
                )

                // Fires on each bind of this row, so scrolling the row off screen and back reports
                // another view. The promotion id and banner type must be non-null here, because
                // `!!` throws otherwise.
                callBrandPromotionImpression(item.promotionAdModel?.promotionId!!,item.promotionAdModel?.bannerType!!,1,0)
            } else {
                holder.setVisible(R.id.layBrandPromotion,false)
            }

            /*Performance of the match*/
            holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                item.starPerformanceOfTheMatchAdapter
        }else if (item.itemType == PastMatchSummaryItem.CAREER_MILESTONE) {
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                item.careerMilestoneAdapter
        } else if (item.itemType == PastMatchSummaryItem.BADGES_UNLOCKED) {
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                item.badgesUnLockedOfTheMatchAdapter
        } else if (item.itemType == PastMatchSummaryItem.MATCH_INSIGHTS) {
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                item.matchInsightsStatementAdapterKt!!
            // Registers tvViewMore with the outer adapter's child-click handling, so taps on it go
            // to this adapter's own item-child-click listener and not to the nested list.
            holder.addOnClickListener(R.id.tvViewMore)
            Logger.d(" statment size --- ${item.insightStatements.size}")
        } else if (item.itemType == PastMatchSummaryItem.RATE_YOUR_EXPERIENCE) {
            // An empty officials list hides the whole row. The visible() call on the other path
            // restores a holder that an earlier item had hidden.
            if (item.officialsList.isNotEmpty() == true) {
                holder.itemView.visible()
                Logger.d(" ofiicials size --- ${item.officialsList.size}")
                holder.setText(R.id.tvTitle, item.title)

                // Elvis binds tighter than the comparison, so this reads as (length ?: 0) > 0. For
                // example, an empty button text gives 0 > 0, which is false, and the layout's
                // existing text is kept.
                if (item.reportData?.buttonText != null && item.reportData?.buttonText?.length ?: 0 > 0) {
                    holder.setText(R.id.btnSubmit, item.reportData?.buttonText ?: null)
                }

                holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                    item.rateMatchOfficialPastMatchAdapter!!
                // btnSubmit clicks go to the outer adapter's child-click listener. Clicks on
                // officials inside the nested list take the touch listener set up in
                // onCreateDefViewHolder.
                holder.addOnClickListener(R.id.btnSubmit)
                Logger.d(" ofiicials size==== --- ${item.rateMatchOfficialPastMatchAdapter!!.data.size}")
            }else holder.itemView.gone()
        } else if (item.itemType == PastMatchSummaryItem.IN_HOUSE_AD) {
            // The in-house ad row is shown only when it has a promotion, and each bind that shows
            // it reports one impression.
            if (item.promotionAdModel != null) {
                holder.itemView.visible()
                Utils.setImageFromUrl(
                    mContext,
                    item.promotionAdModel?.media,
                    holder. getView<ImageView>(R.id. ivPramotion),
                    true, false, -1, false, null, "", ""
                )
                callBrandPromotionImpression(item.promotionAdModel?.promotionId!!,item.promotionAdModel?.bannerType!!,1,0)

            }else holder.itemView.gone()
        } else if (item.itemType == PastMatchSummaryItem.GOOGLE_AD) {
            // No placement config means no banner can be requested, so the row is collapsed.
            if (item.adPlacementConfig != null) {
                holder.itemView.visible()
                // Adds 8dp side padding and an 8dp corner radius. The context is cast to an
                // Activity to build an AdsManager, which loads the banner into this row's view.
                holder.itemView.setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
                holder.getView<CardView>(R.id.card_view).setRadius(8.dpToPx().toFloat())
                (mContext as Activity?)?.let { AdsManager(it) }?.showBannerAds(
                    holder.itemView, item.adPlacementConfig,
                    null
                )
            }else holder.itemView.gone()
        } else if (item.itemType == PastMatchSummaryItem.AI_HIGHLIGHTS) {
            holder.addOnClickListener(R.id.tvViewMore)
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<RecyclerView>(R.id.recyclerView).adapter =
                item.aiHighlightsAdapter
        }else if (item.itemType == PastMatchSummaryItem.GOOGLE_NATIVE_AD) {
            // Hides the ad card first, so a recycled holder never shows another item's ad while
            // this item's ad is missing or still loading.
            holder.setGone(R.id.cardView,false)
            holder.getView<CardView>(R.id.cardView).radius =
                Utils.convertDp2Pixels(mContext, 8).toFloat()

            // Records which item this holder shows, before any request starts. The load callback
            // compares this tag by identity and fills the view only if the holder was not rebound
            // to another item in the meantime.
            holder.itemView.setTag(R.id.nativeAdView, item)
            if (item.adPlacementConfig != null) {
                // The request is sent only when the item has no ad yet and add() returns true,
                // meaning this item object was not already in the set. Rebinding during a load
                // therefore does not start a second request.
                if (item.nativeAd==null && nativeAdRequested.add(item)) {
                    mContext.loadNativeAds(item.adPlacementConfig) { nativeAd ->
                            Logger.d("here ---  native Ad Loaded ")
                            // The ad is stored on the item even if the holder has moved on, so the
                            // next bind of this item takes the else branch and shows it at once.
                            item.nativeAd= nativeAd
                        // The card is shown only if the load returned an ad and the holder still
                        // shows this item. Otherwise it stays hidden.
                        item.nativeAd?.takeIf { holder.itemView.getTag(R.id.nativeAdView) === item }?.let {
                            holder.setGone(R.id.cardView,true)
                            val adView: NativeAdView =
                                holder.getView(
                                    R.id.nativeAdView
                                )

                            adView.populateNativeAdView(it)
                        }
                    }
                }else  {
                    // Reached when the item already has an ad, or when its request is in flight or
                    // returned nothing. In the last two cases nativeAd is null and the card stays
                    // hidden.
                    item.nativeAd?.let {
                        holder.setGone(R.id.cardView,true)
                        val adView: NativeAdView =
                            holder.getView(
                                R.id.nativeAdView
                            )

                        adView.populateNativeAdView(it)
                    }
                }
            }
        }
    }

    /**
     * Runs once per created holder, not per bind, so layout managers, padding and touch listeners
     * are attached a single time per nested list. Inside the listeners, viewHolder.layoutPosition
     * is read at click time, so it gives the row's current position.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        if (viewType == PastMatchSummaryItem.HEROES_OF_THE_MATCH) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            // When isUnFold returns true, heroes are laid out in a two-column grid; otherwise they
            // form a single vertical list.
            if (isUnFold(mContext)) {
                recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            } else {
                recyclerView.layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            }
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Inner items are cast to PastMatchSummaryCardItem, so heroesOfTheMatchAdapter
                    // must hold that type.
                    val item = adapter.data[position] as PastMatchSummaryCardItem?
                    Logger.d(" item click " + item == null)
                    if (item != null) {
                        pastMatchSummaryItemClickListener.onItemClick(
                            viewHolder.layoutPosition,
                            position,
                            item
                        )
                    }
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // A null adapter gives a null item, and the listener is then not called.
                    val item = if (adapter != null && adapter.data != null) {
                        adapter.data[position]
                    } else {
                        null
                    } as PastMatchSummaryCardItem?
                    if (item != null) {
                        pastMatchSummaryItemClickListener.onItemChildClick(
                            view,
                            viewHolder.layoutPosition,
                            position,
                            item
                        )
                    }

                }
            })
        } else if (viewType == PastMatchSummaryItem.START_PERFORMANCES) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            // Uses two grid columns, or four when isUnFold returns true.
            var totalItemSize = 2
            if (isUnFold(mContext)) {
                totalItemSize = 4
            }
            recyclerView.layoutManager = GridLayoutManager(mContext, totalItemSize)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.setPadding(12.dpToPx(), 0, 4.dpToPx(), 0)
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // This cast is non-null, unlike the heroes branch, so the inner data must hold
                    // PastMatchSummaryCardItem values.
                    val item =
                        adapter.data[position] as PastMatchSummaryCardItem
                    pastMatchSummaryItemClickListener.onItemClick(
                        viewHolder.layoutPosition,
                        position,
                        item
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    val item = if (adapter != null && adapter.data != null) {
                        adapter.data[position]
                    } else {
                        null
                    } as PastMatchSummaryCardItem?
                    if (item != null) {
                        pastMatchSummaryItemClickListener.onItemChildClick(
                            view,
                            viewHolder.layoutPosition,
                            position,
                            item
                        )
                    }

                }
            })
        } else if (viewType == PastMatchSummaryItem.BADGES_UNLOCKED || viewType == PastMatchSummaryItem.CAREER_MILESTONE) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            // Badges and career milestones scroll horizontally, with 8dp extra bottom padding
            // under the row.
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,
                false)
            recyclerView.setPadding(12.dpToPx(), 0, 4.dpToPx(), 8.dpToPx())
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // Inner items here are PlayerBadgeData. Six fields are copied into a new
                    // PastMatchSummaryCardItem so the listener receives the same type as other
                    // sections. Fields that are not copied keep their default values.
                    val item = adapter.data[position] as PlayerBadgeData
                    val pastMatchSummaryCardItem = PastMatchSummaryCardItem()
                    pastMatchSummaryCardItem.playerId = item.playerId
                    pastMatchSummaryCardItem.gamificationId = item.gamificationId
                    pastMatchSummaryCardItem.name = item.badgeName
                    pastMatchSummaryCardItem.playerName =item.playerName
                    pastMatchSummaryCardItem.shareMessage = item.shareMessage
                    pastMatchSummaryCardItem.dmMessage = item.dmMessage
                    pastMatchSummaryItemClickListener.onItemClick(
                        viewHolder.layoutPosition,
                        position,
                        pastMatchSummaryCardItem
                    )
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Repeats the item-click mapping for child-view clicks, so the listener gets
                    // an equivalent card item for both kinds of tap.
                    val item  = adapter?.data?.get(position) as PlayerBadgeData
                    val pastMatchSummaryCardItem = PastMatchSummaryCardItem()
                    pastMatchSummaryCardItem.playerId = item.playerId
                    pastMatchSummaryCardItem.gamificationId = item.gamificationId
                    pastMatchSummaryCardItem.name = item.badgeName
                    pastMatchSummaryCardItem.playerName = item.playerName
                    pastMatchSummaryCardItem.shareMessage = item.shareMessage
                    pastMatchSummaryCardItem.dmMessage = item.dmMessage

                    pastMatchSummaryItemClickListener.onItemChildClick(
                        view,
                        viewHolder.layoutPosition,
                        position,
                        pastMatchSummaryCardItem
                    )
                }
            })


        } else if (viewType == PastMatchSummaryItem.MATCH_INSIGHTS) {
            // This row adds no touch listener; its only tappable view is tvViewMore, which convert
            // registers with the outer adapter.
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            val viewMore = viewHolder.getView<TextView>(R.id.tvViewMore)
            viewMore.visible()
             recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        } else if (viewType == PastMatchSummaryItem.RATE_YOUR_EXPERIENCE) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

            recyclerView.setPadding(12.dpToPx(), 0, 4.dpToPx(), 0)
            // Item clicks on an official do nothing. Only child-view clicks are forwarded.
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {

                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // No item is passed, so the listener must tell the action apart using the
                    // clicked view and the two positions.
                    pastMatchSummaryItemClickListener.onItemChildClick(
                        view,
                        viewHolder.layoutPosition,
                        position,
                        null
                    )

                }
            })


        } else if (viewType == PastMatchSummaryItem.AI_HIGHLIGHTS) {
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recyclerView)
            val viewMore = viewHolder.getView<TextView>(R.id.tvViewMore)
            viewMore.visible()
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

            recyclerView.setPadding(12.dpToPx(), 0, 4.dpToPx(), 0)
            // Only whole-item clicks are forwarded, with a null item. The receiver works from the
            // outer and inner positions alone.
            recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    pastMatchSummaryItemClickListener.onItemClick(
                        viewHolder.layoutPosition,
                        position,
                        null
                    )

                }


            })


        }
        // View types not matched above are returned exactly as the base adapter created them.
        return viewHolder
    }


}
