/*
 * Shows a three-column grid of insights the user has viewed, either players or teams, loaded page
 * by page from the API, and opens a detail screen when an item is tapped. A host calls
 * setFilterType for history data or setTrialData for trial data. That picks one of four loaders,
 * each of which enqueues a request through ApiCallManager. Its callback parses the JSON array into
 * Player or Team models, creates or updates the matching adapter, and shows or hides the empty
 * view. isPlayer, isTrail and filterType remember the last choice, so onRefresh and
 * onLoadMoreRequested re-run the same loader, while loadingData, loadmore, isRefresh and
 * baseResponse carry paging state from one response to the next request. The binding exists only
 * between onCreateView and onDestroyView, so view access goes through null-safe calls, and
 * callbacks return early once the fragment is no longer added.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException

/**
 * Serves as its own refresh and load-more listener; each loader registers this fragment as the
 * load-more listener on the adapter it creates.
 */
class PlayerViewedFragmentKt : Fragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentPlayerMatchesBinding? = null
    /**
     * Latest successful response; its page info (hasPage, nextPage, datetime) decides whether
     * onLoadMoreRequested asks for another page and with which arguments.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Set from outside this class. When it is true and the adapter already exists, the next
     * non-empty response replaces the list instead of appending to it, and the flag is reset to
     * false afterwards.
     */
    var isRefresh = false
    /**
     * Set only by setTrialData; when true, onRefresh and onLoadMoreRequested call the trial
     * loaders instead of the history loaders.
     */
    private var isTrail = false
    /**
     * True from the start of a request until its callback handles an error or a non-empty array;
     * onRefresh and onLoadMoreRequested do nothing while it is set.
     */
    private var loadingData = false
    /**
     * False while a request is in flight and true after an error or a non-empty page. A request
     * that starts while it is true skips the full-screen progress bar, and load more is only
     * allowed when it is true.
     */
    private var loadmore = false
    /**
     * Created by the first non-empty player response and reused for later pages and refreshes; the
     * click handler indexes its data by position.
     */
    internal var playerAdapter: PlayerViewedAdapter? = null
    /**
     * Team counterpart of playerAdapter, created by the first non-empty team response.
     */
    internal var teamAdapter: TeamAdapter? = null
    /**
     * Request code compared against in onActivityResult.
     */
    private val QUIZ_POLL = 7
    /**
     * Filled from the first player page and replaced on refresh. The loaders read its size to
     * decide whether to keep the list on error and whether to show the empty view.
     */
    internal val playerDataSet = ArrayList<Player>()
    internal val teamDataSet = ArrayList<Team>()
    /**
     * Chooses player or team for the loaders, the tap handler and the empty-state image; defaults
     * to players until a setter changes it.
     */
    private var isPlayer = true
    /**
     * Sent unchanged as the filter argument of every API request; it starts empty until a setter
     * supplies a value.
     */
    private var filterType: String = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, so the fragment manager attaches the returned root
        // itself.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means API callbacks that arrive after the view is gone see
        // null and skip their view updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rvMatches?.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.background_color_old
            )
        )

        // Three spans laid out vertically, so items fill rows of three that scroll down.
        binding?.rvMatches?.layoutManager =
            WrapContentStaggeredGridLayoutManager(
                3,
                StaggeredGridLayoutManager.VERTICAL
            )

        // Attached to the RecyclerView rather than to an adapter, so it keeps working when a
        // loader swaps in a different adapter.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                val user = NorviRex.getApp().currentUser
                // Taps from users whose isPro is not 1 are ignored entirely.
                if (user.isPro == 1) {
                    if (user.isValidDevice == 1) {

                        // The cast must match the adapter currently attached. If isPlayer has been
                        // switched but the team adapter is still showing, the lookup goes through
                        // playerAdapter instead.
                        if (isPlayer) {
                            val intent =
                                Intent(activity, PlayerInsightsActivity::class.java)
                            // The player id is passed as the "playerId" extra, together with the
                            // "InsightsHistory" tag under "pro_from_tag".
                            intent.putExtra(
                                "playerId",
                                (playerAdapter!!.data[position] as Player).pkPlayerId

                            )
                            intent.putExtra("pro_from_tag", "InsightsHistory")
                            startActivity(intent)
                        } else {
                            val intent =
                                Intent(activity, TeamInsightsActivity::class.java)
                            intent.putExtra(
                                "pro_from_tag", "InsightsHistory"
                            )
                            // The team id is converted to a String before being put in the
                            // "teamId" extra.
                            intent.putExtra(
                                "teamId",
                                (teamAdapter!!.data[position] as Team).pk_teamID.toString()
                            )
                            startActivity(intent)
                        }
                    } else {
                        // A pro user whose device is not valid gets the DevicesFragment dialog
                        // instead of the detail screen. It is shown through the child fragment
                        // manager, without a title, and can be dismissed.
                        val fm: FragmentManager = childFragmentManager
                        val editNameDialog: DevicesFragment = DevicesFragment.newInstance()
                        editNameDialog.setStyle(
                            DialogFragment.STYLE_NO_TITLE,
                            0
                        )
                        editNameDialog.isCancelable = true
                        editNameDialog.show(fm, "fragment_alert")

                    }
                }
            }

        })

    }

    /**
     * Switches the grid to history data for the given filter and mode and starts a first-page
     * request with null page and datetime.
     */
    fun setFilterType(type: String, isPlayer: Boolean) {
        filterType = type
        this.isPlayer = isPlayer
        // With no network nothing is requested, and the current list and empty view stay as they
        // are.
        if (Utils.isNetworkAvailable(activity)) {
            if (isPlayer) {
                getInsightHistoryPlayer(null, null)
            } else {
                getInsightHistoryTeam(null, null)
            }
        }

    }

    /**
     * Like setFilterType but for trial data. Because isTrail is never cleared in this class, later
     * refreshes and page loads stay on the trial endpoints.
     */
    fun setTrialData(type: String, isPlayer: Boolean) {
        isTrail = true
        filterType = type
        this.isPlayer = isPlayer
        if (Utils.isNetworkAvailable(activity)) {
            if (isPlayer) {
                    getInsightSamplePlayer(null, null)
            } else {
                getInsightTrialTeam(null, null)
            }
        }


    }

    /**
     * Cancels only requests enqueued under the "getInsightHistory" tag, which both player loaders
     * use; the team loaders enqueue under "getAllQuizPollData".
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getInsightHistory")
    }

    /**
     * Loads one page of viewed players, twelve per page. Null page and datetime ask for the first
     * page; onLoadMoreRequested passes baseResponse.page.nextPage and datetime for the pages after
     * it.
     */
    fun getInsightHistoryPlayer(page: Long?, datetime: Long?) {
        // The first request shows the progress bar because loadmore starts false; a request made
        // after a completed page relies on the adapter's load-more footer instead.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Both flags are set before enqueueing, so a second refresh or load-more arriving during
        // this request is ignored.
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getInsightHistory",
            NorviRex.apiClient.getInsightHistory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                filterType,
                page,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The callback can run after the fragment is detached, so it stops here before
                    // touching resources or views.
                    if (!isAdded) return

                    binding?.progressBar?.visibility = View.GONE
                    // On error the flags are reset so the user can retry, and the adapter's footer
                    // shows the failure.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (playerAdapter != null) {


                            playerAdapter!!.loadMoreFail()
                        }
                        // Rows already loaded stay on screen; the error message replaces the grid
                        // only when nothing has loaded yet.
                        if (playerDataSet.size > 0) {
                            return
                        }
                        emptyViewVisibility(
                            true,
                            err.message
                        )
                        return
                    }


                    // Kept before parsing so the paging checks below and in onLoadMoreRequested
                    // see this response's page info.
                    baseResponse = response
                    Logger.d("getInsightHistory $response")

                    try {
                        // When err is null the response is taken to be non-null.
                        val matchScheduleResponse: JSONArray? = response!!.jsonArray
                        if (matchScheduleResponse != null && matchScheduleResponse.length() > 0) {

                            val schedules = ArrayList<Player>()
                            var i = 0
                            val j = matchScheduleResponse.length()
                            while (i < j) {
                                val obj = matchScheduleResponse.getJSONObject(i)
                                // Each array element becomes one Player; a malformed element
                                // throws JSONException and ends parsing for the whole response.
                                schedules.add(Player(obj))
                                i++
                            }

                            // On first load the parsed list itself becomes the adapter's data, and
                            // playerDataSet gets a copy of its items. For example, 12 parsed
                            // players create the adapter with those 12 and playerDataSet.size
                            // becomes 12.
                            if (playerAdapter == null) {
                                playerDataSet.addAll(schedules)
                                playerAdapter = PlayerViewedAdapter(
                                    R.layout.raw_team_player_grid_activity,
                                    schedules
                                )
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(
                                    this@PlayerViewedFragmentKt,
                                    binding?.rvMatches
                                )
                                // A response without page info counts as the only page, so load
                                // more is switched off at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }

                            } else {
                                // On refresh the old rows are dropped and load more is enabled
                                // again, because an earlier loadMoreEnd may have turned it off.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(schedules)
                                    playerAdapter!!.setNewData(schedules)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Appending a page only updates the adapter; playerDataSet
                                    // keeps its earlier contents.
                                    playerAdapter!!.addData(schedules)
                                    playerAdapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 marks the last page. For example, if the
                                // previous response had nextPage 2 and this one reports nextPage
                                // 0, the footer switches to its end state.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            }

                            // Reached only for a non-empty array, so the flags are released here
                            // rather than for every response.
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            playerAdapter!!.loadMoreEnd(true)
                        }


                        // The empty state is chosen from playerDataSet, with the player-specific
                        // blank-state text.
                        if (playerDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.player_viewed_blank_state))
                        } else {
                            emptyViewVisibility(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Same flow as getInsightHistoryPlayer but reads getInsightTrialData. It uses the same
     * "getInsightHistory" tag, so onStop cancels it too.
     */
    fun getInsightSamplePlayer(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getInsightHistory",
            NorviRex.apiClient.getInsightTrialData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                filterType,
                page,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Drops the response once the fragment is detached, for the same reason as in
                    // the history loader.
                    if (!isAdded) return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (playerAdapter != null) {


                            playerAdapter!!.loadMoreFail()
                        }
                        if (playerDataSet.size > 0) {
                            return
                        }
                        emptyViewVisibility(
                            true,
                            err.message
                        )
                        return
                    }


                    baseResponse = response
                    Logger.d("getInsightHistory $response")

                    try {
                        val matchScheduleResponse: JSONArray? = response!!.jsonArray
                        if (matchScheduleResponse != null && matchScheduleResponse.length() > 0) {

                            val schedules = ArrayList<Player>()
                            var i = 0
                            val j = matchScheduleResponse.length()
                            while (i < j) {
                                val obj = matchScheduleResponse.getJSONObject(i)
                                schedules.add(Player(obj))
                                i++
                            }

                            // The first non-empty trial page creates the player adapter the same
                            // way as the history path, so both paths share playerAdapter and
                            // playerDataSet.
                            if (playerAdapter == null) {
                                playerDataSet.addAll(schedules)
                                playerAdapter = PlayerViewedAdapter(
                                    R.layout.raw_team_player_grid_activity,
                                    schedules
                                )
                                playerAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = playerAdapter
                                playerAdapter!!.setOnLoadMoreListener(
                                    this@PlayerViewedFragmentKt,
                                    binding?.rvMatches
                                )

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // With isRefresh set, this trial page replaces the shown rows and
                                // playerDataSet; otherwise it is appended to the adapter only.
                                if (isRefresh) {
                                    playerAdapter!!.data.clear()
                                    playerDataSet.clear()
                                    playerDataSet.addAll(schedules)
                                    playerAdapter!!.setNewData(schedules)
                                    playerAdapter!!.setEnableLoadMore(true)
                                } else {
                                    playerAdapter!!.addData(schedules)
                                    playerAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    playerAdapter!!.loadMoreEnd(true)
                                }

                            }

                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            playerAdapter!!.loadMoreEnd(true)
                        }


                        // Uses the same player blank-state text as the history path.
                        if (playerDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.player_viewed_blank_state))
                        } else {
                            emptyViewVisibility(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Team version of the history loader. It parses Team models into teamAdapter and teamDataSet
     * and enqueues under the "getAllQuizPollData" tag.
     */
    fun getInsightHistoryTeam(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getAllQuizPollData",
            NorviRex.apiClient.getInsightHistory(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                filterType,
                page,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Guards against updating a detached fragment, as in the player loaders.
                    if (!isAdded) return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (teamAdapter != null) {


                            teamAdapter!!.loadMoreFail()
                        }
                        // Existing team rows stay visible after an error; the message is shown
                        // only when teamDataSet is empty.
                        if (teamDataSet.size > 0) {
                            return
                        }
                        emptyViewVisibility(
                            true,
                            err.message
                        )
                        return
                    }


                    baseResponse = response
                    Logger.d("getAllQuizPollData $response")

                    try {
                        val matchScheduleResponse: JSONArray? = response!!.jsonArray
                        if (matchScheduleResponse != null && matchScheduleResponse.length() > 0) {

                            val schedules = ArrayList<Team>()
                            var i = 0
                            val j = matchScheduleResponse.length()
                            while (i < j) {
                                val obj = matchScheduleResponse.getJSONObject(i)
                                schedules.add(Team(obj))
                                i++
                            }

                            if (teamAdapter == null) {
                                teamDataSet.addAll(schedules)
                                // TeamAdapter receives the parsed list, the activity and a true
                                // flag along with the grid layout; the list becomes its data
                                // directly.
                                teamAdapter = TeamAdapter(
                                    R.layout.raw_team_data_grid_activity,
                                    schedules, activity, true
                                )
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(
                                    this@PlayerViewedFragmentKt,
                                    binding?.rvMatches
                                )

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // Refresh replaces both the adapter data and teamDataSet, then
                                // re-enables load more.
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(schedules)
                                    teamAdapter!!.setNewData(schedules)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(schedules)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }

                            }

                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            teamAdapter!!.loadMoreEnd(true)
                        }


                        // The team blank-state text is used when teamDataSet has no entries.
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.team_viewed_blank_state))
                        } else {
                            emptyViewVisibility(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Team version of the trial loader: it calls getInsightTrialData and fills teamAdapter and
     * teamDataSet in the same way.
     */
    fun getInsightTrialTeam(page: Long?, datetime: Long?) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getAllQuizPollData",
            NorviRex.apiClient.getInsightTrialData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                filterType,
                page,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Stops early when the fragment is no longer added.
                    if (!isAdded) return

                    binding?.progressBar?.visibility = View.GONE
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (teamAdapter != null) {


                            teamAdapter!!.loadMoreFail()
                        }
                        if (teamDataSet.size > 0) {
                            return
                        }
                        emptyViewVisibility(
                            true,
                            err.message
                        )
                        return
                    }


                    baseResponse = response
                    Logger.d("getAllQuizPollData $response")

                    try {
                        val matchScheduleResponse: JSONArray? = response!!.jsonArray
                        if (matchScheduleResponse != null && matchScheduleResponse.length() > 0) {

                            val schedules = ArrayList<Team>()
                            var i = 0
                            val j = matchScheduleResponse.length()
                            while (i < j) {
                                val obj = matchScheduleResponse.getJSONObject(i)
                                schedules.add(Team(obj))
                                i++
                            }

                            // The first non-empty trial team page creates the shared teamAdapter
                            // that history team pages also use.
                            if (teamAdapter == null) {
                                teamDataSet.addAll(schedules)
                                teamAdapter = TeamAdapter(
                                    R.layout.raw_team_data_grid_activity,
                                    schedules, activity, true
                                )
                                teamAdapter!!.setEnableLoadMore(true)
                                binding?.rvMatches?.adapter = teamAdapter
                                teamAdapter!!.setOnLoadMoreListener(
                                    this@PlayerViewedFragmentKt,
                                    binding?.rvMatches
                                )

                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (isRefresh) {
                                    teamAdapter!!.data.clear()
                                    teamDataSet.clear()
                                    teamDataSet.addAll(schedules)
                                    teamAdapter!!.setNewData(schedules)
                                    teamAdapter!!.setEnableLoadMore(true)
                                } else {
                                    teamAdapter!!.addData(schedules)
                                    teamAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    teamAdapter!!.loadMoreEnd(true)
                                }

                            }

                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            teamAdapter!!.loadMoreEnd(true)
                        }


                        // The empty view is driven by teamDataSet, the same as in the history team
                        // loader.
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.team_viewed_blank_state))
                        } else {
                            emptyViewVisibility(false, "")
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Shows the empty state with the given detail text, or hides it. It does nothing once the view
     * has been destroyed.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, string: String) {
        if (binding != null) {
            if (isEmptyVisible) {
                // The empty view's parent is assumed to be a RelativeLayout; its margins are
                // zeroed and its height set to fill the parent so it covers the whole grid area.
                val params =
                    binding!!.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(
                    0,
                    0,
                    0,
                    0
                ) // left, top, right, bottom
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding!!.viewEmpty.root.layoutParams = params
                // Adds 25 dp of horizontal padding on both sides of the detail text, converted to
                // pixels for the current screen.
                binding!!.viewEmpty.tvDetail.setPadding(
                    Utils.convertDp2Pixels(
                        activity,
                        25
                    ), 0, Utils.convertDp2Pixels(activity, 25), 0
                )
                binding!!.viewEmpty.root.setBackgroundResource(R.color.white)
                binding!!.viewEmpty.root.visibility = View.VISIBLE
                binding!!.viewEmpty.tvDetail.text = string
                binding!!.viewEmpty.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                binding!!.viewEmpty.tvDetail.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.dark_gray
                    )
                )
                // The title is always the uppercased no_insights_viewed string, in the default
                // locale, passed as both arguments of getSpanTextSingle; only the detail text
                // changes between calls.
                binding!!.viewEmpty.tvTitle.text =
                    Utils.getSpanTextSingle(
                        activity,
                        getString(R.string.no_insights_viewed).uppercase(
                            Locale.getDefault()
                        ),
                        getString(R.string.no_insights_viewed).uppercase(
                            Locale.getDefault()
                        )
                    )

                // The image follows the current isPlayer value, not the type of data that was last
                // loaded.
                if (isPlayer)
                    binding!!.viewEmpty.ivImage.setImageResource(R.drawable.players_insights_blank_state)
                else
                    binding!!.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)

            } else {
                // Hiding only changes visibility; the layout changes made when showing stay in
                // place.
                binding!!.viewEmpty.root.visibility = View.GONE
            }
        }
    }


    /**
     * Restarts from the first page by passing null page and datetime. Whether the result replaces
     * or appends to the list depends on isRefresh, which this method does not set.
     */
    override fun onRefresh() {
        if (!loadingData
        ) {
            // isTrail picks the endpoint and isPlayer picks player or team, so four loaders are
            // possible.
            if (isTrail) {
                if (isPlayer)
                    getInsightSamplePlayer(null, null)
                else
                    getInsightTrialTeam(null, null)
            } else {
                if (isPlayer) {
                    getInsightHistoryPlayer(null, null)
                } else {
                    getInsightHistoryTeam(null, null)
                }
            }
        }
    }

    /**
     * Requests the next page only if no request is running, the last one finished with loadmore
     * set, and the stored response reports a next page.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (!loadingData
            && loadmore
            && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()
        ) {

            // Paging arguments come from the last response. For example, if it reported nextPage 3
            // and some datetime, the chosen loader is called with 3 and that same datetime.
            if (isTrail) {
                if (isPlayer)
                    getInsightSamplePlayer(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime
                    )
                else
                    getInsightTrialTeam(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime
                    )
            } else {
                if (isPlayer)
                    getInsightHistoryPlayer(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime
                    )
                else
                    getInsightHistoryTeam(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime
                    )
            }
        } else {
            // When no page can be fetched, the adapter's load-more state is closed after 1500 ms
            // on the current thread's looper. loadmore is read again when the delay ends, so a
            // request started in the meantime stops the close.
            Handler().postDelayed(
                {
                    if (loadmore) {
                        if (isPlayer) playerAdapter?.loadMoreEnd(true)
                        else teamAdapter?.loadMoreEnd(true)
                    }
                }, 1500
            )
        }

    }

    // Activity result call back
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code QUIZ_POLL with data attached is inspected.
        if (resultCode == Activity.RESULT_OK && requestCode == QUIZ_POLL && data != null) {
            data.hasExtra("attempted")
        }
    }


}
