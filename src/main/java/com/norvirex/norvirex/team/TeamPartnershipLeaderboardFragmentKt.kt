/*
 * Loads a team's partnership rankings in pages and shows them in a RecyclerView with load more.
 * setFilterType stores the team, filters and membership, resets the list and calls
 * getPartnerships, which first checks the paywall: when the team leaderboard is locked and the
 * user is not in the team, it shows the lock overlay and sends nothing. Otherwise each response is
 * parsed with Gson; the first builds the adapter on partnerships and later pages are appended. The
 * last response is kept so onLoadMoreRequested can ask for the next page, and loadmore stays false
 * while a request is pending.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.setLockView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding
import com.norvirex.norvirex.model.TeamPartnershipLeaderboardData
import com.orhanobut.logger.Logger

/**
 * The Partnership page of the team leaderboard: the team's best partnerships, a page at a time,
 * with the profile's filters. It is a Pro page (the pager tags its tab): while the team
 * leaderboard placement is locked for the user, the lock overlay shows instead of the list.
 */
class TeamPartnershipLeaderboardFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null outside the view's lifetime; the callback checks it before touching any view.
     */
    private var binding: FragmentLeaderboardBinding? = null
    private var teamId: Int = -1
    private var queryMap: Map<String, String> = LinkedHashMap()
    /**
     * Team members see the list even while the placement is locked.
     */
    private var isUserPartOfTeam = false
    private val partnerships = ArrayList<TeamPartnershipLeaderboardData>()
    private var adapter: TeamPartnershipLeaderboardAdapterKt? = null
    /**
     * Its page supplies the next page number and datetime for load more; null until a page has
     * loaded.
     */
    private var baseResponse: BaseResponse? = null
    private var loadmore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        binding?.rvLeaderBoard?.layoutManager = LinearLayoutManager(activity)
        // The shared leaderboard layout has a filter spinner that this page does not use.
        binding?.spinnerFilter?.visibility = View.GONE
        // A tap on the overlay's unlock row goes to onLockedPrivilegeClick, tagged with the team
        // partnership source.
        binding?.viewLock?.lnrUnlockPro?.setOnClickListener {
            onLockedPrivilegeClick(activity, ProPrivilegesSources.TEAM_PARTNERSHIP.source)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        // Cancels a pending page request by the same tag getPartnerships enqueues it under.
        ApiCallManager.cancelCall("get_team_partnerships")
        super.onStop()
    }

    /** Loads the first page for the team and filters; called by the leaderboard when the page shows. */
    @Suppress("UNCHECKED_CAST")
    fun setFilterType(teamId: Int, queryMap: Map<*, *>?, isUserPartOfTeam: Boolean) {
        this.teamId = teamId
        // The map arrives untyped; it is taken as String keys and values, and null becomes an
        // empty map.
        this.queryMap = (queryMap as Map<String, String>?) ?: LinkedHashMap()
        this.isUserPartOfTeam = isUserPartOfTeam
        partnerships.clear()
        // The old adapter is told its list is empty before it is dropped, so no stale rows stay
        // visible.
        adapter?.notifyDataSetChanged()
        adapter = null
        baseResponse = null
        getPartnerships(null, null)
    }

    override fun onLoadMoreRequested() {
        val page = baseResponse?.page
        if (loadmore && page != null && page.hasNextPage()) {
            getPartnerships(page.nextPage, page.datetime)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun getPartnerships(pageNo: Long?, dateTime: Long?) {
        // Without an activity or a view there is nothing to show, so nothing is requested.
        val activity = activity ?: return
        val binding = binding ?: return
        // A non-null config means the placement is locked for this user.
        val locked = PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.TEAM_LEADERBOARD)
        if (locked != null && !isUserPartOfTeam) {
            binding.progressBar.visibility = View.GONE
            // The progress bar is hidden since no request follows, and setLockView takes over the
            // list and the overlay.
            activity.setLockView(binding.rvLeaderBoard, binding.viewLock, locked, PaywallPlacements.TEAM_LEADERBOARD, isUserPartOfTeam)
            return
        }
        // Clears an overlay left by an earlier locked check before the list is loaded.
        binding.viewLock.root.visibility = View.GONE
        // Only the first page shows the progress bar.
        if (pageNo == null) binding.progressBar.visibility = View.VISIBLE
        // Blocks further load-more calls until this response arrives.
        loadmore = false
        // The team id is sent as text, together with the filters and the page values from the last
        // response.
        ApiCallManager.enqueue(
            "get_team_partnerships",
            NorviRex.apiClient.getBestPartnershipsByTeam(
                Utils.udid(activity), NorviRex.getApp().accessToken, teamId.toString(), "all", queryMap, pageNo, dateTime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Read again inside the callback, since the view may have been destroyed while
                    // the call ran.
                    val binding = this@TeamPartnershipLeaderboardFragmentKt.binding
                    if (!isAdded || binding == null) return
                    binding.progressBar.visibility = View.GONE
                    // Set even on failure so the same page can be requested again.
                    loadmore = true
                    if (error != null) {
                        Logger.d("getBestPartnershipsByTeam err $error")
                        adapter?.loadMoreFail()
                        // The blank state shows only when nothing was loaded before; otherwise the
                        // adapter just marks load more as failed.
                        if (partnerships.isEmpty()) emptyViewVisibility(true)
                        return
                    }
                    baseResponse = response
                    // A missing or unparsable array gives no rows rather than an error.
                    val array = try {
                        response?.jsonArray
                    } catch (e: Exception) {
                        null
                    }
                    // The TypeToken carries the list's element type to Gson, which a plain class
                    // literal can't do for a generic list.
                    val rows: ArrayList<TeamPartnershipLeaderboardData> = if (array == null) ArrayList() else
                        Gson().fromJson(array.toString(), object : TypeToken<ArrayList<TeamPartnershipLeaderboardData>>() {}.type)
                    // Null after setFilterType, so the first page of each load attaches a new
                    // adapter to the list.
                    if (adapter == null) {
                        partnerships.addAll(rows)
                        adapter = TeamPartnershipLeaderboardAdapterKt(R.layout.raw_team_partnership_leaderboard, partnerships)
                        adapter?.setEnableLoadMore(true)
                        binding.rvLeaderBoard.adapter = adapter
                        adapter?.setOnLoadMoreListener(this@TeamPartnershipLeaderboardFragmentKt, binding.rvLeaderBoard)
                    } else {
                        adapter?.addData(rows)
                        adapter?.loadMoreComplete()
                    }
                    // Example: a response whose page has nextPage 0 ends load more, as does one
                    // without page info.
                    if (response == null || !response.hasPage() || response.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                    emptyViewVisibility(partnerships.isEmpty())
                }
            })
    }

    /**
     * Shows or hides the blank state; only its image and title are set, and the detail line and
     * action button stay hidden.
     */
    private fun emptyViewVisibility(isEmpty: Boolean) {
        val binding = binding ?: return
        binding.viewEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        if (isEmpty) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.leaderboard_blankstate)
            binding.viewEmpty.tvTitle.setText(R.string.team_partnership_blank_stat)
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.GONE
        }
    }
}
