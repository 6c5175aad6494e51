/*
 * Shows one server list of players, picked by a row of chips, with paging, a name search and
 * per-row follow buttons. The chip index selects both the chip label (R.array.find_friend_filters)
 * and the list type sent to the server (R.array.find_friend_types), so the two arrays must stay in
 * the same order. selectFilter and the search box both lead to getFindFriends, which reads the
 * selected chip and searchText at call time and replaces the list; the adapter's load-more hook
 * calls loadNextPage, which asks for the next page using the page and datetime of the last
 * response. players is the adapter's data and what the click handlers index by position.
 */
package com.norvirex.norvirex.findfriend

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.model.FindFriendData
import com.norvirex.norvirex.user.ConnectionsActivityKt
import com.google.gson.Gson

/**
 * Find friends: filter chips (contacts, suggested, nearby, followers; the server's list type for
 * each is in R.array.find_friend_types) over the players of that list, a search box that narrows
 * the list by name, and a follow button on each row. The contacts list is empty until the phone's
 * contacts are uploaded; its empty view opens the contacts screen (follow or invite contacts).
 * Extras: isFromSource (analytics), extra_suggested_type (the chip to open on).
 */
class FindFriendActivityKt : BaseActivity() {
    lateinit var binding: ActivitySuggestedPlayersFollowBinding
    /**
     * Server list types, indexed by chip position.
     */
    private lateinit var types: Array<String>
    var filtersAdapter: FindFriendFiltersAdapter? = null
    var playerAdapter: FindFriendPlayerAdapter? = null
    private val players = ArrayList<FindFriendData.Player>()
    /**
     * Last successful response; its page tells loadNextPage whether and where to continue.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a list request is in flight; loadNextPage does nothing then.
     */
    private var loadingData = false
    /**
     * Trimmed text of the search box as last sent; empty means the unsearched list.
     */
    private var searchText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestedPlayersFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.title_find_friends)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        types = resources.getStringArray(R.array.find_friend_types)

        // Analytics failures are caught so they cannot stop the screen from opening; a missing
        // source is logged as an empty string.
        try {
            FirebaseHelper.getInstance(this).logEvent("find_friends_visit", "source", intent.getStringExtra("isFromSource") ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initControls()
        // indexOf gives -1 when the extra is missing or matches no type, and that falls back to
        // the first chip; an extra equal to types[2] opens on the third chip.
        val suggested = types.indexOf(intent.getStringExtra("extra_suggested_type") ?: "")
        selectFilter(if (suggested >= 0) suggested else 0)
    }

    private fun initControls() {
        // The chip row lives in rvSearchResult, laid out horizontally below, next to the search
        // field.
        binding.layoutBottom.visibility = View.GONE
        binding.viewSearch.visibility = View.VISIBLE
        binding.rvSearchResult.visibility = View.VISIBLE
        binding.rvSearchResult.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        filtersAdapter = FindFriendFiltersAdapter(R.layout.raw_search_filter,
            ArrayList(resources.getStringArray(R.array.find_friend_filters).toList()))
        binding.rvSearchResult.adapter = filtersAdapter
        binding.rvSearchResult.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Tapping the chip already selected does not reload the list.
                if (position != filtersAdapter?.selectedItemPosition) selectFilter(position)
            }
        })

        binding.recycleNews.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        playerAdapter = FindFriendPlayerAdapter(R.layout.raw_find_friend_player, players)
        // Load more calls loadNextPage when the list reaches its end.
        playerAdapter?.setEnableLoadMore(true)
        playerAdapter?.setOnLoadMoreListener({ loadNextPage() }, binding.recycleNews)
        binding.recycleNews.adapter = playerAdapter
        binding.recycleNews.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                Utils.openMiniProfile(this@FindFriendActivityKt, players[position].playerId, "find_friends", null)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val player = players[position]
                when (view.id) {
                    R.id.btnFollow -> followUnfollowPlayer(player, position)
                    R.id.imgPlayerLogo -> Utils.showFullImage(this@FindFriendActivityKt, player.profilePhoto)
                }
            }
        })

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Comparing trimmed text with searchText means that adding or removing only
                // surrounding spaces, as in "ab" to "ab ", sends no new request.
                val text = s?.toString()?.trim() ?: ""
                binding.imgToolCross.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                if (text != searchText) {
                    searchText = text
                    getFindFriends(null, null, true)
                }
            }
        })
        // Clearing the text fires afterTextChanged, which reloads the unsearched list and hides
        // this icon.
        binding.imgToolCross.setOnClickListener { binding.edtSearch.setText("") }
        // The empty view's button is shown only for the unsearched contacts list, as
        // emptyViewVisibility decides.
        binding.viewEmpty.btnAction.setOnClickListener {
            startActivity(Intent(this, ConnectionsActivityKt::class.java).putExtra("isFromSource", "find friends"))
        }
    }

    fun selectFilter(position: Int) {
        // The selection is set before getFindFriends runs, because that method reads
        // selectedItemPosition to pick the list type.
        filtersAdapter?.selectedItemPosition = position
        filtersAdapter?.notifyDataSetChanged()
        binding.rvSearchResult.scrollToPosition(position)
        getFindFriends(null, null, true)
    }

    private fun loadNextPage() {
        val page = baseResponse?.page
        // When the last response has no further page the adapter is told loading has ended; while
        // a request is running nothing is done.
        if (!loadingData && page != null && page.hasNextPage()) {
            getFindFriends(page.nextPage, page.datetime, false)
        } else if (!loadingData) {
            playerAdapter?.loadMoreEnd(true)
        }
    }

    /** Loads a page of the selected list (narrowed by the search text when there is one). */
    fun getFindFriends(pageNo: Long?, datetime: Long?, isRefresh: Boolean) {
        // position and type are captured now, so the callback sets counts and the empty view by
        // the chip that was asked for even if the selection changes meanwhile.
        val position = filtersAdapter?.selectedItemPosition ?: 0
        val type = types[position]
        val tag = "getFindFriend"
        ApiCallManager.cancelCall(tag)
        loadingData = true
        if (isRefresh) binding.progressBar.visibility = View.VISIBLE
        val call = if (searchText.isEmpty()) {
            // Ten players per page; pageNo and datetime are null for the first page and come from
            // the last response's page afterwards.
            NorviRex.apiClient.getFindFriend(Utils.udid(this), NorviRex.getApp().accessToken, type, pageNo, datetime, 10)
        } else {
            NorviRex.apiClient.getFindFriendSearch(Utils.udid(this), NorviRex.getApp().accessToken, type, searchText, pageNo, datetime, 10)
        }
        ApiCallManager.enqueue(tag, call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // A response arriving after the screen started finishing is dropped without
                // touching views.
                if (isFinishing) return
                loadingData = false
                binding.progressBar.visibility = View.GONE
                if (err != null) {
                    // On a failed refresh the old rows go, so the empty view shows the error
                    // instead of another list's players; a failed next page keeps what is loaded.
                    if (isRefresh) {
                        players.clear()
                        playerAdapter?.notifyDataSetChanged()
                    }
                    playerAdapter?.loadMoreFail()
                    emptyViewVisibility(players.isEmpty(), err.message, type)
                    return
                }
                baseResponse = response
                // data is parsed only when it is a JSON object; otherwise the page counts as
                // empty.
                val data = response?.data?.takeIf { it.isJsonObject }
                    ?.let { Gson().fromJson(it, FindFriendData::class.java) }
                val list = data?.players ?: ArrayList()
                if (isRefresh) {
                    players.clear()
                    players.addAll(list)
                    playerAdapter?.setNewData(players)
                    // The chips show the size of the contacts and followers lists.
                    if (searchText.isEmpty() && data != null) {
                        // Chip positions 0 and 3 carry the counts; a searched or later page leaves
                        // them unchanged.
                        if (position == 0) filtersAdapter?.contactCount = data.count.toString()
                        if (position == 3) filtersAdapter?.followerCount = data.count.toString()
                        filtersAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // players is already the adapter's data list, so addData appends to players
                    // too and the positions used by the click handlers stay in step.
                    playerAdapter?.addData(list)
                    playerAdapter?.loadMoreComplete()
                }
                if (response?.page == null || !response.page.hasNextPage()) playerAdapter?.loadMoreEnd(true)
                emptyViewVisibility(players.isEmpty(), data?.message, type)
            }
        })
    }

    private fun emptyViewVisibility(isEmpty: Boolean, message: String?, type: String) {
        binding.viewEmpty.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recycleNews.visibility = if (isEmpty) View.GONE else View.VISIBLE
        if (isEmpty) {
            binding.viewEmpty.tvTitle.text = getString(R.string.no_players_found)
            // A blank server message shows as an empty detail line.
            binding.viewEmpty.tvDetail.text = if (Utils.isEmptyString(message)) "" else message
            // Only the contacts list has something to do about it: upload the phone's contacts.
            val isContacts = type == types[0] && searchText.isEmpty()
            binding.viewEmpty.btnAction.visibility = if (isContacts) View.VISIBLE else View.GONE
            binding.viewEmpty.btnAction.text = getString(R.string.btn_find_my_contacts)
        }
    }

    fun followUnfollowPlayer(player: FindFriendData.Player, position: Int) {
        if (NorviRex.getApp().isGuestUser) {
            showBottomWarningBar(this, getString(R.string.please_login_msg))
            return
        }
        val request = PlayerIdRequest(player.playerId.toString())
        // isFollow 1 means already followed and any other value counts as not followed. The new
        // state is worked out before the call, so a success flips it: 0 becomes 1 through
        // followPlayer, 1 becomes 0 through unFollowPlayer.
        val requestedFollow = if (player.isFollow == 1) 0 else 1
        val call = if (player.isFollow == 1) {
            NorviRex.apiClient.unFollowPlayer(Utils.udid(this), NorviRex.getApp().accessToken, request)
        } else {
            NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.getApp().accessToken, request)
        }
        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (isFinishing) return
                if (err != null) {
                    showBottomWarningBar(this@FindFriendActivityKt, err.message)
                    return
                }
                // The row changes only after the server accepts; only a follow gets a success
                // message.
                player.isFollow = requestedFollow
                playerAdapter?.notifyItemChanged(position)
                if (player.isFollow == 1) showBottomSuccessBar(this@FindFriendActivityKt, getString(R.string.follow_player_msg))
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Only the follow request is cancelled here; list loads are left to their isFinishing
        // check.
        ApiCallManager.cancelCall("follow-player")
        super.onStop()
    }
}
