/*
 * Loads a team's members in pages and shows them with a name search over what has loaded so far.
 * setDataTeam stores the ids and filters, shows or hides the nudge text, resets the list and
 * requests the first page. Each response either builds a TeamPlayerAdapter on playerList or
 * appends to it, then updateAdapter reapplies the current search text. onLoadMoreRequested uses
 * the page of the last response for the next request, and loadmore stays false while one is
 * pending. A member tap opens the mini profile with the ids of the rows currently shown.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.openMiniProfile
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.matches.TeamPlayerAdapter
import com.norvirex.norvirex.model.TeamPlayers
import com.norvirex.norvirex.player.MiniProfileSources
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * The Members tab of a team profile: the team's players, a page at a time, with the profile's
 * filters, searchable by name. The server's member nudge shows above the list; a tap opens the
 * player's mini profile.
 */
class TeamPlayerFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Null outside the view's lifetime; the response callback stops when it is null.
     */
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Kept as text; getTeamMembers loads nothing unless it parses as an Int.
     */
    private var teamId: String? = null
    private var clubId: String? = null
    private var isClubTeamAdmin: Int? = null
    private var associationId: String? = null
    private var filterQueryMap: Map<String, String> = LinkedHashMap()
    /**
     * Every member loaded so far; the search filters a copy and never removes from this list.
     */
    private val playerList = ArrayList<TeamPlayers>()
    private var adapter: TeamPlayerAdapter? = null
    /**
     * Source of the next page number and datetime; null until the first page arrives.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False from the moment a request is sent until its response, so load more can't start a
     * second one.
     */
    private var loadmore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.rvMatches.layoutManager = LinearLayoutManager(activity)
        // Pull to refresh is switched off on this screen.
        binding.swipeLayout.isEnabled = false
        binding.edtToolSearch.hint = getString(R.string.quick_search)
        binding.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit refilters the loaded members at once, without a new request.
            override fun afterTextChanged(s: Editable?) {
                updateAdapter()
            }
        })
        binding.rvMatches.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // adapter.data is the list on screen, which is the filtered one while a search is
                // active.
                val players = this@TeamPlayerFragmentKt.adapter?.data ?: return
                val player = players.getOrNull(position) as TeamPlayers? ?: return
                // Rows with itemType 2 open nothing.
                if (player.itemType == 2) return
                // Only positive player ids are passed, so the mini profile receives every shown
                // player along with the tapped one.
                val ids = players.filterIsInstance<TeamPlayers>().map { it.playerId }.filter { it > 0 }
                activity.openMiniProfile(MiniProfileSources.TEAM_PLAYER_LIST.source, ids, player.playerId)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        ApiCallManager.cancelCall("get_team_member")
        super.onStop()
    }

    fun setDataTeam(
        memberNudgeInfo: String?, teamId: String?, clubId: String?, isClubTeamAdmin: Int?,
        associationId: String?, filterQueryMap: Map<String, String>
    ) {
        this.teamId = teamId
        this.clubId = clubId
        this.isClubTeamAdmin = isClubTeamAdmin
        this.associationId = associationId
        this.filterQueryMap = filterQueryMap
        // Before the view exists the nudge text is not set.
        binding?.txtError?.let {
            it.text = memberNudgeInfo
            // Null or empty nudge text hides the line.
            it.visibility = if (Utils.isEmptyString(memberNudgeInfo)) View.GONE else View.VISIBLE
        }
        // The shown list is emptied before the adapter is dropped, so the next first page builds a
        // fresh adapter.
        adapter?.setNewData(ArrayList())
        adapter = null
        playerList.clear()
        baseResponse = null
        getTeamMembers(null, null)
    }

    override fun onLoadMoreRequested() {
        val page = baseResponse?.page
        if (loadmore && page != null && page.hasNextPage()) {
            getTeamMembers(page.nextPage, page.datetime)
        } else {
            adapter?.loadMoreEnd(true)
        }
    }

    private fun getTeamMembers(pageNo: Long?, dateTime: Long?) {
        // A team id that is null or not a number stops here, before any progress bar or request.
        val id = teamId?.toIntOrNull() ?: return
        if (!isAdded) return
        if (pageNo == null) binding?.progressBar?.visibility = View.VISIBLE
        loadmore = false
        // A copy, so adding associationId leaves the caller's filter map unchanged.
        val params = LinkedHashMap(filterQueryMap)
        // The association id joins the query only when it is not empty.
        if (!Utils.isEmptyString(associationId)) params["associationId"] = associationId!!
        ApiCallManager.enqueue(
            "get_team_member",
            NorviRex.apiClient.getTeamMember(Utils.udid(activity), NorviRex.getApp().accessToken, id, params, pageNo, dateTime, 30),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The view may be gone by the time the response arrives.
                    if (!isAdded || binding == null) return
                    binding?.progressBar?.visibility = View.GONE
                    // Reopened even after an error, so a failed page can be retried.
                    loadmore = true
                    if (error != null) {
                        Logger.d("getTeamMember err $error")
                        adapter?.loadMoreFail()
                        // The blank state shows only when nothing has loaded yet.
                        if (playerList.isEmpty()) emptyViewVisibility(true)
                        return
                    }
                    baseResponse = response
                    val players = ArrayList<TeamPlayers>()
                    // A missing or unparsable array counts as an empty page.
                    val array = try {
                        response?.jsonArray
                    } catch (e: Exception) {
                        null
                    }
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            // Elements that are not JSON objects are skipped.
                            val json = array.optJSONObject(i) ?: continue
                            players.add(TeamPlayers().apply { setMemberData(json) })
                        }
                    }
                    if (adapter == null) {
                        playerList.addAll(players)
                        // The last argument is true only when both associationId and clubId are
                        // empty.
                        adapter = TeamPlayerAdapter(
                            R.layout.raw_team_player, playerList, activity,
                            Utils.isEmptyString(associationId) && Utils.isEmptyString(clubId)
                        )
                        adapter?.setEnableLoadMore(true)
                        binding?.rvMatches?.adapter = adapter
                        adapter?.setOnLoadMoreListener(this@TeamPlayerFragmentKt, binding?.rvMatches)
                    } else {
                        // Later pages go into playerList; updateAdapter below then resets the
                        // adapter's data, so an active search covers the new rows too.
                        playerList.addAll(players)
                        adapter?.notifyDataSetChanged()
                        adapter?.loadMoreComplete()
                    }
                    // Example: no page info, or a nextPage of 0, ends load more.
                    if (response == null || !response.hasPage() || response.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                    // Judged on all loaded members, not on the search result, so a search with no
                    // match still keeps the search box.
                    emptyViewVisibility(playerList.isEmpty())
                    // Example: with "AB" typed, the new page is filtered as well; the text becomes
                    // "ab" and only names containing "ab" in any case are shown.
                    updateAdapter()
                }
            })
    }

    /** Shows the players whose name holds the search text, case aside; all of them for no text. */
    private fun updateAdapter() {
        // Lowercased with Locale.ROOT, like the names, so the match does not depend on the device
        // language.
        val text = binding?.edtToolSearch?.text?.toString().orEmpty().lowercase(Locale.ROOT)
        // Before the first response there is no adapter, and typing changes nothing.
        val adapter = adapter ?: return
        if (text.isEmpty()) {
            adapter.setNewData(playerList)
        } else {
            // The filter result is a new list, so playerList keeps every member for the next
            // search.
            adapter.setNewData(ArrayList(playerList.filter { it.name.orEmpty().lowercase(Locale.ROOT).contains(text) }))
        }
    }

    /**
     * The blank state also hides the search card, since there is nothing to search.
     */
    private fun emptyViewVisibility(isEmpty: Boolean) {
        val binding = binding ?: return
        binding.viewEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.viewSearch.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.team_member_card_empty)
            binding.viewEmpty.tvTitle.setText(R.string.member_blank_stat_team)
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.btnAction.visibility = View.GONE
        }
    }
}
