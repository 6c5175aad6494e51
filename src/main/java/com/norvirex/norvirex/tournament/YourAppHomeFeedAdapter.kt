/*
 * Renders an association app's home feed as cards, each holding a horizontal strip of its own
 * items. convert sets the card title and view-all link, picks the list that matches the card's
 * item type, and hands it to a fresh ItemAdapter. That adapter turns each model into a title, a
 * detail line and an image. Taps on a strip item are matched back to that same list by position
 * and routed by the item's runtime type to the listener. Because card views are recycled, each
 * bind first strips the listeners and decorations a previous bind left on the inner RecyclerView.
 */
package com.norvirex.norvirex.tournament

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AssociationModel
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.NewsFeed
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.YourAppFeedLeaderBoardModel
import com.norvirex.norvirex.model.YourAppHomeFeed

/**
 * The cards of an association app's home feed: matches, tournaments, leaderboard, news, gallery
 * and child associations, each a titled strip of its items (with "view all" when the feed has
 * more). A tap on an item goes to the listener (the home fragment).
 */
class YourAppHomeFeedAdapter(
    private val listener: YourAppHomeItemClickListener,
    data: MutableList<YourAppHomeFeed>
) : BaseMultiItemQuickAdapter<YourAppHomeFeed, BaseViewHolder>(data) {

    interface YourAppHomeItemClickListener {
        fun onMatchClick(item: MultipleMatchItem?)
        fun onMatchFeatureClick(viewId: Int, item: MultipleMatchItem?, clickedKey: String?)
        fun onTournamentClick(tournamentModel: TournamentModel?)
        fun onNewsClick(news: NewsFeed.News?)
        fun onLeaderBoardPlayerClick(yourAppFeedLeaderBoardModel: YourAppFeedLeaderBoardModel?)
        fun onChildAssociationClick(associationModel: AssociationModel?)
    }

    /** One line of an item strip: a picture, a title and a detail. */
    private class ItemAdapter(items: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.raw_your_app_home_item, items.toMutableList()) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Each supported model maps to a title, a detail and an image URL. Matches carry no
            // image and unknown types render blank, so both fall back to the default picture
            // below.
            val (title, detail, image) = when (item) {
                is MultipleMatchItem -> Triple("${item.teamA} vs ${item.teamB}", item.tournamentName, null)
                is TournamentModel -> Triple(item.name, item.cityName, item.logo)
                is NewsFeed.News -> Triple(item.title, item.cityName, item.mediaUrl)
                is AssociationModel -> Triple(item.name, item.cityName, item.logo)
                is YourAppFeedLeaderBoardModel -> Triple(item.name, "${item.teamName} ${item.value}", item.profilePhoto)
                is com.norvirex.norvirex.model.Media -> Triple(item.mediaType, "", item.mediaUrl)
                else -> Triple("", "", null)
            }
            helper.setText(R.id.tvTitle, title)
            helper.setText(R.id.tvDetail, detail)
            if (Utils.isEmptyString(image)) {
                helper.setImageResource(R.id.ivImage, R.drawable.player_male_default)
            } else {
                Utils.setImageFromUrl(mContext, image, helper.getView(R.id.ivImage), true, true, -1, false, null, "", "")
            }
        }
    }

    /**
     * All six card types share one layout; the type only decides which list convert reads.
     */
    init {
        for (type in listOf(YourAppHomeFeed.TYPE_MATCHES, YourAppHomeFeed.TYPE_TOURNAMENT, YourAppHomeFeed.TYPE_LEADER_BOARD,
                YourAppHomeFeed.TYPE_NEWS, YourAppHomeFeed.TYPE_GALLERY, YourAppHomeFeed.TYPE_CHILD_ASSOCIATION)) {
            addItemType(type, R.layout.raw_your_app_home_card)
        }
    }

    override fun convert(helper: BaseViewHolder, item: YourAppHomeFeed) {
        helper.setText(R.id.tvTitle, item.cardTitle)
        // setGone shows the link when its second argument is true; the link's clicks go to
        // whatever item-child click listener is set on this adapter.
        helper.setGone(R.id.tvViewAll, item.isViewAll)
        helper.addOnClickListener(R.id.tvViewAll)
        // Any type other than the five named ones, including child associations, reads
        // childAssociationList.
        val items: List<Any> = when (item.itemType) {
            YourAppHomeFeed.TYPE_MATCHES -> item.matchesList
            YourAppHomeFeed.TYPE_TOURNAMENT -> item.tournamentList
            YourAppHomeFeed.TYPE_LEADER_BOARD -> item.leaderBoardList
            YourAppHomeFeed.TYPE_NEWS -> item.newsList
            YourAppHomeFeed.TYPE_GALLERY -> item.mediaList
            else -> item.childAssociationList
        }
        val recyclerView = helper.getView<RecyclerView>(R.id.rvItems)
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = ItemAdapter(items)
        // The inner RecyclerView is reused across cards, so listeners and decorations from an
        // earlier bind are removed first. Without this, each rebind would stack another touch
        // listener and one tap would fire several callbacks.
        recyclerView.clearOnChildAttachStateChangeListeners()
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        (recyclerView.getTag(R.id.rvItems) as? RecyclerView.OnItemTouchListener)?.let { recyclerView.removeOnItemTouchListener(it) }
        val touchListener = object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // position indexes the same list given to ItemAdapter; gallery Media matches no
                // branch, so tapping a picture calls nothing.
                when (val clicked = items[position]) {
                    is MultipleMatchItem -> listener.onMatchClick(clicked)
                    is TournamentModel -> listener.onTournamentClick(clicked)
                    is NewsFeed.News -> listener.onNewsClick(clicked)
                    is YourAppFeedLeaderBoardModel -> listener.onLeaderBoardPlayerClick(clicked)
                    is AssociationModel -> listener.onChildAssociationClick(clicked)
                }
            }
        }
        recyclerView.addOnItemTouchListener(touchListener)
        // The listener is kept in the view's tag so the next bind of this holder can find and
        // remove it.
        recyclerView.setTag(R.id.rvItems, touchListener)
    }
}
