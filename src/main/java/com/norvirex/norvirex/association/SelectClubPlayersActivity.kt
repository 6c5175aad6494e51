/*
 * Lets the user search an association club's players, pick players from a paged list and return
 * the choice to the caller. onCreate reads the association and club ids, wires the listeners and
 * starts the first fetch through getClubMemberApi. Each response either rebuilds the list and
 * adapter, or appends a page, depending on whether baseResponse is null. baseResponse is the
 * shared paging cursor: the search listener clears it to force a rebuild, and onLoadMoreRequested
 * reads its page data to ask for the next page. The Done button returns the adapter's dataSelected
 * as "Selected Player" with RESULT_OK.
 */
package com.norvirex.norvirex.association

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySelectPlayersBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.orhanobut.logger.Logger
import org.json.JSONException

class SelectClubPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Last paging response received; null means the next response is treated as a first page, so
     * the list and adapter are rebuilt rather than appended to.
     */
    private var baseResponse: BaseResponse? = null
    private val RQ_SELECT_TEAMS = 3
    private lateinit var binding: ActivitySelectPlayersBinding
    private var team: Team? = null
    internal var playerAdapter: ClubPlayerAdapter? = null
    internal val playerList = ArrayList<TeamPlayers>()
    private var clubId = "0"
    private var associationId = "0"
    /**
     * Set to true when a request starts and back to false only in the error branch of the
     * callback.
     */
    private var loadingData = false
    /**
     * False while a request is in flight and true once its response arrives; onLoadMoreRequested
     * uses it so that only one page request runs at a time.
     */
    private var loadmore = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val title = getString(R.string.title_select_players)
        setTitle(title)
        // When offline, the no-internet layout and the Done button are shown, but a fetch is still
        // attempted later in initData.
        if (Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }
        binding.tvDescription.visibility = View.GONE
        binding.viewSearch.root.visibility = View.VISIBLE
        binding.viewSearch.edtToolSearch.hint = getString(R.string.search_by_name)
        binding.btnDone.text = getString(R.string.btn_done)
        // A missing extra gives an empty string, not the "0" the field starts with, and that value
        // is passed straight to the API.
        associationId = intent?.extras?.getString("association_id") ?: ""
        clubId = intent?.extras?.getString("extra_club_id") ?: ""
        bindWidgetHandler()
        initData()
    }

    /**
     * Swaps between the empty state and the list: showing the message hides rvList, and hiding the
     * message shows rvList again.
     */
    private fun emptyViewVisibility(showView: Boolean, message: String) {
        if (showView) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.teams_blank_state)
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.btnAction.text =
                getString(R.string.btn_start_video)
            binding.rvList.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        if (intent != null) {
            val b = intent.extras
            // Reads the caller's team from the extras, then always requests the first page with no
            // page or datetime cursor.
            team = b?.get("Selected Team") as Team?
            getClubMemberApi(null, null)
        }
    }

    fun bindWidgetHandler() {
        binding.btnDone.setOnClickListener {
            // Nothing happens until the current adapter holds a selection. A rebuilt adapter after
            // a new search is the one read here.
            if (playerAdapter != null && playerAdapter!!.dataSelected != null) {
                Utils.hideKeyboard(this, binding.viewSearch.edtToolSearch)
                val returnIntent = Intent()
                returnIntent.putExtra("Selected Player", playerAdapter!!.dataSelected)
                setResult(Activity.RESULT_OK, returnIntent)
                finish()
            }
        }
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Selection toggling is delegated to the adapter; any tap reveals Done so the user
                // can confirm.
                val p = playerAdapter!!.getItem(position) as TeamPlayers
                playerAdapter!!.onPlayerClick(view, p, position)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Searches start only past two characters, so typing "ab" sends nothing and "abc"
                // sends a fresh request on every further keystroke. Clearing baseResponse makes
                // the response rebuild the list.
                if (binding.viewSearch.edtToolSearch.text?.length ?: 0 > 2) {
                    baseResponse = null
                    getClubMemberApi(null, null)
                } else if (binding.viewSearch.edtToolSearch.text.toString().isEmpty()) {
                    baseResponse = null
                    getClubMemberApi(null, null)
                    Utils.hideKeyboard(
                        this@SelectClubPlayersActivity,
                        binding.viewSearch.edtToolSearch
                    )
                }
            }
        })
        // The search key only closes the keyboard, because searching already happens as the text
        // changes. Returning true consumes the action.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideKeyboard(this@SelectClubPlayersActivity, binding.viewSearch.edtToolSearch)
                true
            } else {
                false
            }
        }
    }

    /**
     * nextPage and datetime are both null for a first or new-search load. onLoadMoreRequested
     * passes both values from the previous response's page data.
     */
    fun getClubMemberApi(nextPage: Long?, datetime: Long?) {
        loadmore = false
        loadingData = true
        var searchName: String? = null
        // An empty box sends a null name, so the server applies no name filter.
        if (binding.viewSearch.edtToolSearch.text?.length ?: 0 > 0) {
            searchName = binding.viewSearch.edtToolSearch.text.toString()
        }
        ApiCallManager.enqueue(
            "get_association_players",
            NorviRex.apiClient.getClubMember(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                associationId,
                clubId,
                searchName, nextPage, datetime
            ), object : CallbackAdapter() {
                override fun onApiResponse(errResp: ErrorResponse?, resp: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    binding.rvList.visibility = View.VISIBLE
                    if (errResp == null) {
                        val memberList = ArrayList<TeamPlayers>()
                        try {
                            // Any call without a page number discards the players already shown
                            // before the new results are added.
                            if (nextPage == null) {
                                playerList.clear()
                            }
                            val listAfterLoadMore = ArrayList<TeamPlayers>()
                            var p: TeamPlayers
                            val jsonArray = resp!!.jsonArray
                            Logger.d("get Team member >> 1 $jsonArray")
                            // First-page path: a new adapter is created over playerList, with
                            // multi-select and load-more turned on. If the response carries no
                            // page info, load-more is closed at once.
                            if (baseResponse == null) {
                                baseResponse = resp
                                playerList.clear()
                                if (jsonArray != null) {
                                    emptyViewVisibility(false, "")
                                    // Entries that fail to parse are logged and skipped, so the
                                    // list can hold fewer players than the server sent.
                                    for (i in 0 until jsonArray.length()) {
                                        try {
                                            p = TeamPlayers()
                                            p.setMemberData(jsonArray.getJSONObject(i))
                                            playerList.add(p)
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                playerAdapter = ClubPlayerAdapter(
                                    R.layout.raw_player_horizontal,
                                    playerList,
                                    this@SelectClubPlayersActivity
                                )
                                playerAdapter!!.isSelectMultiplePlayer = true
                                playerAdapter!!.setEnableLoadMore(true)
                                binding.rvList.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(
                                    this@SelectClubPlayersActivity,
                                    binding.rvList
                                )
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            } else { //user has scrolled and request new page
                                // Later-page path: parsed players are appended to the existing
                                // adapter. Load-more ends when the response reports nextPage 0,
                                // for example after a last page whose nextPage is 0.
                                baseResponse = resp
                                for (i in 0 until jsonArray.length()) {
                                    try {
                                        p = TeamPlayers()
                                        p.setMemberData(jsonArray.getJSONObject(i))
                                        listAfterLoadMore.add(p)
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                                playerAdapter?.addData(listAfterLoadMore)
                                playerAdapter?.loadMoreComplete()
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter?.loadMoreEnd(true)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Shows the "no player data" state when parsing left the list empty,
                        // including after a failed parse of the whole response.
                        if (playerList.isEmpty() && memberList.isEmpty()) {
                            val msgString = getString(R.string.no_player_data_found)
                            emptyViewVisibility(true, msgString)
                        }
                        loadmore = true
                    } else {
                        // On error, paging is closed. The server's message replaces the list only
                        // if no players are already displayed, so earlier pages stay visible after
                        // a failed later page.
                        loadmore = true
                        loadingData = false
                        Logger.d("getAssociationPlayers err $errResp")
                        if(playerAdapter!=null)
                            playerAdapter!!.loadMoreEnd(true)
                        if (playerList.isEmpty()) {
                            emptyViewVisibility(true, errResp.message)
                            binding.rvList.visibility = View.GONE
                        }
                    }
                }
            })
    }


    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A next page is fetched only when no request is pending and the last response has a
        // further page. For example, page data with nextPage 2 calls getClubMemberApi(2,
        // datetime), which takes the append path.
        if (loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getClubMemberApi(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else
            Handler().postDelayed({
                if (loadmore) {
                    playerAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without calling setResult, so the caller gets the
        // activity's default cancelled result.
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyboard(this, binding.viewSearch.edtToolSearch)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
