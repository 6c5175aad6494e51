/*
 * Shows the players of the team passed in the "Selected Team" extra and sends the chosen players
 * back to the calling screen. onCreate inflates the layout and calls initData, which asks
 * getTeamPlayer for the first page of players. Each response either builds PlayerAdapterNew or
 * adds to it. Scrolling to the end calls onLoadMoreRequested, which uses the page data kept in
 * baseResponse to fetch the next page. The loadingData and loadmore flags make sure only one
 * request runs at a time. Done puts the adapter's dataSelected into the result intent under
 * "Selected Player".
 */
package com.norvirex.norvirex.videoanalysis

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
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
import com.norvirex.norvirex.matches.PlayerAdapterNew
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException

class SelectPlayersActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    var team: Team? = null
    val RQ_SELECT_TEAMS = 3
    internal var playerAdapter: PlayerAdapterNew? = null
    /**
     * True while a request is running; onLoadMoreRequested will not start another request while it
     * is set.
     */
    private var loadingData = false
    /**
     * False until a response has been handled. While it is false, getTeamPlayer shows the
     * full-screen progress bar and onLoadMoreRequested will not page.
     */
    private var loadmore = false
    /**
     * The last successful response. Its page data gives the nextPage and datetime for the next
     * request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * The list handed to the adapter when it is created. A refresh clears it and fills it again,
     * and its size decides whether the empty view is shown.
     */
    internal val playerDataSet = ArrayList<Player>()
    lateinit var binding: ActivitySelectPlayersBinding

    private fun bindWidgetHandler() {
        // Returns only when the adapter exists and has a selection; in any other case, tapping
        // Done does nothing.
        binding.btnDone.setOnClickListener {
            if (playerAdapter != null) {
                if (playerAdapter!!.dataSelected != null) {
                    val returnIntent = Intent()
                    returnIntent.putExtra("Selected Player", playerAdapter!!.dataSelected)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        }
        // Passes each row tap to the adapter's onPlayerClick and then shows Done, so Done stays
        // hidden until a row has been tapped, unless the device was offline when the screen
        // opened.
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val player = playerAdapter!!.getItem(position) as Player
                playerAdapter!!.onPlayerClick(view, player, position)
                binding.btnDone.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Switches between the list and the empty-state view. msg is only used when visibility is
     * true.
     */
    private fun emptyViewVisibility(visibility: Boolean, msg: String) {
        if (visibility) {
            binding.viewEmpty.ivImage.setImageResource(R.drawable.teams_blank_state)
            binding.viewEmpty.tvTitle.text = getString(R.string.no_team_found)
            binding.viewEmpty.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
            binding.viewEmpty.tvDetail.text = msg
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.btnAction.text = getString(R.string.btn_start_video)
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
            // If there is no team here, the team?.pk_teamID!! in getTeamPlayer throws a
            // NullPointerException.
            team = intent.extras?.get("Selected Team") as Team?

            getTeamPlayer(null, null, false)
        }
    }

    /**
     * Pass null for nextPage and since to get the first page. Each request asks for 10 players.
     * When isRefresh is true and the adapter already exists, the list is replaced instead of
     * extended.
     */
    fun getTeamPlayer(nextPage: Long?, since: Long?, isRefresh: Boolean) {
        // A load-more request enters with loadmore true, so the full-screen spinner is skipped and
        // only the adapter's footer shows. loadmore is then cleared until the response arrives.
        if (!loadmore) binding.progressBar.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        emptyViewVisibility(false, "")
        ApiCallManager.enqueue("my_team", NorviRex.apiClient.getBatchPlayerList(Utils.udid(this), NorviRex.getApp().accessToken, team?.pk_teamID!!, nextPage, since, 10), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse2: BaseResponse?) {
                try {
                    binding.progressBar.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // On error, loadmore is set so paging can be tried again. A failed later page
                // shows the adapter's load-more failure; a failed first page shows the error
                // message in the empty view.
                if (error != null) {
                    loadmore = true
                    loadingData = false
                    if (nextPage != null && playerAdapter != null) playerAdapter!!.loadMoreFail()
                    else emptyViewVisibility(true, error.message)
                } else {
                    baseResponse = baseResponse2
                    Logger.d("JSON " + baseResponse2)
                    try {
                        binding.tvDescription.text = getString(R.string.select_player_batch_message)
                        binding.tvDescription.visibility = View.VISIBLE
                        val jsonArray = baseResponse2!!.jsonArray
                        if (jsonArray != null && jsonArray.length() > 0) {

                            val arrayList = ArrayList<Player>()

                            for (i in 0 until jsonArray.length()) {
                                val jsonObject = jsonArray.getJSONObject(i)
                                val player = Player(jsonObject)
                                arrayList.add(player)
                            }

                            // The first page that has rows creates the adapter with multi-select
                            // on and registers this activity for load-more. If the response has no
                            // page data, loading more is stopped at once.
                            if (playerAdapter == null) {
                                playerDataSet.addAll(arrayList)
                                playerAdapter = PlayerAdapterNew(R.layout.raw_player_horizontal, playerDataSet,
                                        this@SelectPlayersActivity)
                                playerAdapter!!.isSelectMultiplePlayer = true
                                binding.rvList.adapter = playerAdapter



                                if (playerAdapter != null) playerAdapter!!.setEnableLoadMore(true)
                                if (playerAdapter != null) playerAdapter!!.setOnLoadMoreListener(this@SelectPlayersActivity, binding.rvList)
                                if (baseResponse != null) {
                                    if (!baseResponse!!.hasPage()) {
                                        if (playerAdapter != null) playerAdapter!!.loadMoreEnd(true)
                                    }
                                }

                            } else {
                                // A refresh clears both lists and starts paging again. Any other
                                // later page is added to the end of the adapter.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(arrayList)
                                    playerAdapter!!.setNewData(arrayList)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(arrayList)
                                    playerAdapter!!.loadMoreComplete()
                                }


                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        // A nextPage of 0 marks the last page. For example, a
                                        // response whose nextPage is 0 calls loadMoreEnd(true), so
                                        // no more pages are requested.
                                        if (baseResponse!!.page.nextPage == 0L) {
                                            playerAdapter!!.loadMoreEnd(true)
                                        }
                                    }
                                }
                            }
                            // The flags are reset only after the adapter has been updated, so
                            // onLoadMoreRequested cannot start a request while this page is still
                            // being added.
                            loadmore = true
                            loadingData = false

                            if (playerDataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_team_found))
                            } else emptyViewVisibility(false, "")
                        } else {
                            loadmore = true
                            loadingData = false
                            // An empty page stops paging. The empty view appears only if no
                            // players were loaded before this page.
                            playerAdapter?.loadMoreEnd(true)
                            if (playerDataSet.size == 0) {
                                emptyViewVisibility(true, getString(R.string.no_team_found))
                            }
                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val supportActionBar = supportActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_select_players)


        // Without a network, the no-internet layout and the Done button are shown. initData still
        // runs afterwards and starts the request in both cases.
        if (Utils.isNetworkAvailable(this)) {
            binding. layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding. layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        initData()
        bindWidgetHandler()



    }

    /**
     * Fetches the next page only when no request is running, a previous response has been handled,
     * and the last response reports a next page. Its datetime is passed as since.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (baseResponse != null) {
                if (baseResponse!!.hasPage()) {
                    if (baseResponse!!.page.hasNextPage()) {
                        getTeamPlayer(baseResponse!!.page.nextPage, baseResponse!!.page.datetime, false)
                        return
                    }
                }
            }
        }

        // Any request that was not served ends with this: after 1500 ms, load-more is stopped if
        // no request is running. This callback assumes the adapter already exists.
        Handler().postDelayed({
            if (loadmore) playerAdapter!!.loadMoreEnd(true)
        }, 1500)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing without calling setResult gives the caller RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
