/*
 * Lists the matches of one team or one player in pages, fetched from the API and shown in a
 * RecyclerView with pull to refresh and load more. setDataTeam or setData stores the id and
 * filters and calls reload, which drops the list and adapter and requests the first page. Each
 * response either builds the adapter on itemArrayList or appends to it, and is kept so
 * onLoadMoreRequested can ask for the next page with its page number and datetime. The loadmore
 * flag is false while a request is pending, which keeps a second page request from starting before
 * the first returns. onStop cancels requests by tag, and the callback returns early once the view
 * is gone.
 */
package com.norvirex.norvirex.team

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SponsorImpressionListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchesLiveBinding
import com.norvirex.norvirex.model.MultipleMatchItem
import com.norvirex.norvirex.model.SponsorModel
import com.norvirex.norvirex.model.SponsorPromotion
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1
import com.orhanobut.logger.Logger
import org.json.JSONArray

/**
 * The Matches tab of a team profile (setDataTeam) or of a player profile (setData): the matches
 * the team or the player played, a page at a time, with the profile's filters. A tap opens the
 * match's scorecard, or its match info while it has not started.
 */
class MatchesFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {

    /**
     * Null between onDestroyView and the next onCreateView; every use goes through a safe call, so
     * a late response touches no view.
     */
    private var binding: FragmentMatchesLiveBinding? = null
    /**
     * -1 means not set; getMatches calls the team endpoint only when teamId is above 0, and
     * otherwise the player endpoint with playerId.
     */
    private var teamId: Int = -1
    private var playerId: Int = -1
    private var filterQueryMap: Map<String, String> = LinkedHashMap()
    private var adapter: MyMatchesAdapter? = null
    /**
     * Holds every loaded row; the adapter is built on this list from the first response of each
     * reload.
     */
    private val itemArrayList = ArrayList<MultipleMatchItem>()
    /**
     * The last successful response; its page gives the next page number and datetime for load
     * more. Null until the first page arrives.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True only once a response has come back, so load more can't fire a second request while one
     * is pending.
     */
    private var loadmore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMatchesLiveBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager = LinearLayoutManager(activity)
        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // getOrNull gives null for a position past the data, and the tap is then ignored.
                val item = this@MatchesFragment.adapter?.data?.getOrNull(position) as MultipleMatchItem? ?: return
                openMatch(item)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; callbacks that arrive later see null and stop.
        binding = null
    }

    override fun onStop() {
        // Both tags are cancelled because either endpoint may have a request pending, depending on
        // which setter ran last.
        ApiCallManager.cancelCall("get_team_matches")
        ApiCallManager.cancelCall("get_player_matches")
        super.onStop()
    }

    /** The team's matches; the team id comes as the profile holds it, as text. */
    fun setDataTeam(teamId: String?, filterQueryMap: Map<String, String>) {
        this.teamId = teamId?.toIntOrNull() ?: -1
        this.playerId = -1
        this.filterQueryMap = filterQueryMap
        reload()
    }

    /** The player's matches. */
    fun setData(playerId: Int?, filterQueryMap: Map<String, String>) {
        this.playerId = playerId ?: -1
        // teamId is cleared because getMatches prefers the team endpoint whenever teamId is above
        // 0; left at a team id, the player's matches would never load.
        this.teamId = -1
        this.filterQueryMap = filterQueryMap
        reload()
    }

    private fun reload() {
        itemArrayList.clear()
        // The old adapter is told the list is now empty before it is dropped, so no stale rows
        // stay on screen until the first page builds a new adapter.
        adapter?.notifyDataSetChanged()
        adapter = null
        baseResponse = null
        loadmore = false
        // A null page number and datetime ask for the first page.
        getMatches(null, null)
    }

    override fun onRefresh() {
        reload()
    }

    override fun onLoadMoreRequested() {
        val page = baseResponse?.page
        // Example: after a first page whose page has nextPage 2, reaching the end calls
        // getMatches(2, datetime); with a request still pending or no next page, the list is
        // marked as ended instead.
        if (loadmore && page != null && page.hasNextPage()) {
            getMatches(page.nextPage, page.datetime)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun getMatches(pageNo: Long?, dateTime: Long?) {
        // A detached fragment has no activity for the device id, so nothing is sent.
        if (!isAdded) return
        // Only the first page shows the full progress bar; later pages rely on the adapter's
        // load-more state.
        if (pageNo == null) binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        val tag: String
        // tag is set in both branches and identifies the request for cancelCall in onStop.
        val call = if (teamId > 0) {
            tag = "get_team_matches"
            NorviRex.apiClient.getTeamMatches(Utils.udid(activity), NorviRex.getApp().accessToken, teamId, filterQueryMap, pageNo, dateTime, "team_profile")
        } else {
            tag = "get_player_matches"
            NorviRex.apiClient.getPlayerMatches(Utils.udid(activity), NorviRex.getApp().accessToken, playerId, filterQueryMap, null, pageNo, dateTime, "player_profile")
        }
        ApiCallManager.enqueue(tag, call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // The response may arrive after the fragment left or its view was destroyed.
                if (!isAdded || binding == null) return
                binding?.progressBar?.visibility = View.GONE
                binding?.swipeLayout?.isRefreshing = false
                // Reopens load more whether or not the call failed, so a failed page can be asked
                // for again.
                loadmore = true
                if (error != null) {
                    Logger.d("getMatches err $error")
                    adapter?.loadMoreFail()
                    // The error message fills the empty view only when no rows are shown; with
                    // rows already loaded, only the load-more state turns to failed.
                    if (itemArrayList.isEmpty()) emptyViewVisibility(true, error.message)
                    return
                }
                baseResponse = response
                val items = ArrayList<MultipleMatchItem>()
                // A body that is missing or fails to parse as an array counts as zero rows, not as
                // an error.
                val array: JSONArray? = try {
                    response?.jsonArray
                } catch (e: Exception) {
                    null
                }
                if (array != null) {
                    for (i in 0 until array.length()) {
                        // Elements that are not JSON objects are skipped.
                        array.optJSONObject(i)?.let { items.add(MultipleMatchItem(it)) }
                    }
                }
                // adapter is null after reload, so this branch runs once per reload and attaches
                // the new adapter to the list.
                if (adapter == null) {
                    itemArrayList.addAll(items)
                    adapter = MyMatchesAdapter(activity, itemArrayList, false, this@MatchesFragment)
                    adapter?.setEnableLoadMore(true)
                    binding?.rvMatches?.adapter = adapter
                    adapter?.setOnLoadMoreListener(this@MatchesFragment, binding?.rvMatches)
                } else {
                    adapter?.addData(items)
                    adapter?.loadMoreComplete()
                }
                // Load more stops when there is no response, no page info, or a next page of 0;
                // for example, nextPage 0 on the first response leaves a one-page list.
                if (response == null || !response.hasPage() || response.page.nextPage == 0L) {
                    adapter?.loadMoreEnd(true)
                }
                // The blank message is the team one when a team id is set, the player one
                // otherwise.
                emptyViewVisibility(itemArrayList.isEmpty(), getString(if (teamId > 0) R.string.team_matches_blank_stat else R.string.matches_blank_stat))
            }
        })
    }

    /**
     * Swaps the list for the empty view or back; the image and message are set only when showing
     * it.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, message: String?) {
        val empty = binding?.viewEmpty ?: return
        empty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.rvMatches?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            empty.ivImage.setImageResource(R.drawable.team_member_card_empty)
            empty.tvTitle.text = message
            empty.tvDetail.visibility = View.GONE
            empty.btnAction.visibility = View.GONE
        }
    }

    /** A match not yet started (type 2) opens its match info; the others open the scorecard. */
    private fun openMatch(item: MultipleMatchItem) {
        val context = activity ?: return
        // Rows with itemType 5 or type 4 open nothing.
        if (item.itemType == 5 || item.type == 4) return
        val intent = if (item.type == 2) {
            Intent(context, UpcomingMatchInfoActivityKtV1::class.java)
                .putExtra("matchId", item.matchId).putExtra("extra_check_type", false)
        } else {
            // The two screens read the match id under different keys, matchId and match_id.
            Intent(context, ScoreBoardActivity::class.java).putExtra("match_id", item.matchId)
        }
        startActivity(intent)
        // Runs after startActivity so the slide applies to this transition.
        Utils.activityChangeAnimationSlide(context, true)
    }

    /**
     * Sponsor callbacks from MyMatchesAdapter take no action on this tab.
     */
    override fun onCardView(sponsorPromotion: SponsorPromotion?) {
    }

    override fun onSponsorImageClick(sponsorModel: SponsorModel?, position: Int) {
    }
}
