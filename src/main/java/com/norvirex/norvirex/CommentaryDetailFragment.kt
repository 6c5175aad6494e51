/*
 * Shows the commentary for one match inside ScoreBoardActivity, in either ball-by-ball or
 * over-by-over form, and swaps the RecyclerView adapter between the two. The host calls setData or
 * setOverData, or the API methods directly; each stores the match, team and inning, enqueues a
 * tagged request through ApiCallManager and rebuilds the list from the response. Whichever of
 * adapter and overAdapter is non-null marks the current mode, and refreshData uses overAdapter to
 * choose which request to repeat. Row taps first check for guest users, then for pro status and
 * device validity, before opening highlights, player insights or match insights.
 */
package com.norvirex.norvirex

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentCommetoryDetailBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.LiveMatchInsightsActivityKt
import com.norvirex.norvirex.insights.PastMatchInsightActivityKT
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.matches.CommentaryAdapter
import com.norvirex.norvirex.model.CommentaryModel
import com.norvirex.norvirex.model.OverCommentaryData
import com.norvirex.norvirex.scorecard.OverCommentaryAdapterKt
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.fasterxml.jackson.core.json.constants.GeneralStrings
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment is its own refresh listener, so onViewCreated registers this instance and each
 * pull-to-refresh calls onRefresh.
 */
class CommentaryDetailFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the "match_id" argument in onViewCreated; setData reuses it, while both API
     * methods overwrite it with the value they receive.
     */
    var matchId: Int = 0
        private set
    private var teamId: Int = 0
    private var inning: Int = 0
    private var position: Int = 0
    /**
     * Optional filters passed unchanged to the commentary request; only setData and
     * getCommentaryApi set them, so refreshData reuses whatever was stored last.
     */
    private var wickets: String? = null
    private var boundary: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * network callbacks that arrive after the view is gone touch nothing.
     */
    private var binding: FragmentCommetoryDetailBinding? = null
    /**
     * Set to null when over mode starts, which makes both click handlers skip their per-row
     * actions.
     */
    var adapter: CommentaryAdapter? = null
        private set
    /**
     * The same list instance is handed to every OverCommentaryAdapterKt and is cleared and
     * refilled in place on each over response.
     */
    internal val oversData = ArrayList<OverCommentaryData>()
    /**
     * Null means ball-by-ball mode and non-null means over mode; refreshData branches on this.
     */
    var overAdapter: OverCommentaryAdapterKt? = null
    internal lateinit var gson: Gson

    /**
     * Replaced with a new list on each commentary response before a new adapter is built from it.
     */
    private var arrayList = ArrayList<CommentaryModel>()
    /**
     * Time in milliseconds of the last accepted refresh; zero means none yet, so the first pull
     * always goes through.
     */
    private var lastRefreshTime: Long = 0L

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommetoryDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        // Adds 72 dp of bottom padding, converted to pixels for the screen density, below the last
        // row.
        binding?.recyclerView?.setPadding(0, 0, 0, Utils.convertDp2Pixels(activity, 72))

        binding?.swipeLayout?.setOnRefreshListener(this)
        binding?.swipeLayout?.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent)
        // requireArguments throws when no argument bundle was supplied; keys that are missing from
        // the bundle read as 0.
        matchId = requireArguments().getInt("match_id")
        teamId = requireArguments().getInt("teamId")
        inning = requireArguments().getInt("current_inning")
        position = requireArguments().getInt("position")

        // The handlers read this fragment's adapter field, not the adapter parameter, so they
        // always act on the commentary adapter that was built most recently.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                Logger.d("item clicked $position")
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(
                        activity,
                        getString(R.string.please_login_msg),
                        3,
                        false,
                    )
                } else if (view.id == R.id.ivPlay && this@CommentaryDetailFragment.adapter != null) {
                    // The cast relies on the ball-by-ball adapter holding only CommentaryModel
                    // items.
                    val model = this@CommentaryDetailFragment.adapter!!.data[position] as CommentaryModel
                    (activity as ScoreBoardActivity)
                        .setHighlightTab(model)
                } else if (view.id == R.id.btnViewInsights && this@CommentaryDetailFragment.adapter != null) {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.showToast(
                            activity,
                            getString(R.string.please_login_msg),
                            3,
                            false,
                        )
                    } else {
                        // A row whose player id is missing or not positive does nothing and shows
                        // no message.
                        val model = this@CommentaryDetailFragment.adapter?.data?.get(position) as CommentaryModel?
                        val playerId = model?.playerStatsData?.playerInfo?.playerId

                        if (playerId != null && playerId > 0) {
                            // The non-null assertion relies on every non-guest session having a
                            // current user.
                            val user = NorviRex.getApp().currentUser!!
                            if (user.isPro == 1) {

                                // A pro user on a device that is not marked valid gets the device
                                // dialog instead of player insights.
                                if (user.isValidDevice == 1) {
                                    val intentPlayerStats =
                                        Intent(activity, PlayerInsightsActivity::class.java)
                                    intentPlayerStats.putExtra("playerId", playerId)
                                    val proFromTag = "Match Commentary"
                                    intentPlayerStats.putExtra("pro_from_tag", proFromTag)
                                    startActivity(intentPlayerStats)
                                } else {
                                    // Shown through childFragmentManager, so the dialog belongs to
                                    // this fragment; it can be dismissed by tapping outside.
                                    val admin = DevicesFragment.newInstance()
                                    admin.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                    admin.isCancelable = true
                                    admin.show(childFragmentManager, "fragment_alert")
                                }
                            } else {
                                // Users without pro status get the locked-feature prompt, tagged
                                // with the scorecard commentary source.
                                activity?.let {
                                    it.onLockedPrivilegeClick(ProPrivilegesSources.SCORECARD_COMMENTARY_NUDGE.source)
                                }

                            }
                        }
                    }

                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.showToast(
                        activity,
                        getString(R.string.please_login_msg),
                        3,
                        false,
                    )
                    return
                }
                // A null model means no row data was found; for rows other than type 23, a tap
                // opens the highlight tab only when the row has a non-empty video URL.
                val model = this@CommentaryDetailFragment.adapter?.data?.get(position) as CommentaryModel?
                if (model != null) {
                    // Item type 23 opens the match insights screen
                    if ((this@CommentaryDetailFragment.adapter!!.data[position] as CommentaryModel).itemType == 23) {
                        // Only pro users reach getMatchTypeApi; all others get the same
                        // locked-feature prompt used by the insights button.
                        if (NorviRex.getApp().currentUser.isPro == 1) {
                            getMatchTypeApi()
                        } else {
                            activity?.let {
                                it.onLockedPrivilegeClick(ProPrivilegesSources.SCORECARD_COMMENTARY_NUDGE.source)
                            }
                        }
                    } else {
                        val commentaryModel = this@CommentaryDetailFragment.adapter!!.data[position] as CommentaryModel
                        if (!Utils.isEmptyString(commentaryModel.videoUrl)) {
                            (activity as ScoreBoardActivity).setHighlightTab(commentaryModel)
                        }
                    }
                }
            }
        })
    }

    override fun onStop() {
        // Only the "get_commentary" tag is cancelled here, so the over and match-type requests
        // keep running, and their callbacks depend on the isAdded checks.
        ApiCallManager.cancelCall("get_commentary")
        super.onStop()
    }


    /**
     * Keeps only items with itemType above 0. When isAnimation is set and the array has more than
     * one element, the first item is held back and inserted through addData(0, …) after the
     * adapter is attached, so the list shows it as an insertion. For example, with 3 items, items
     * 1 and 2 build the list and item 0 is then added at the top. With a single item, it goes
     * straight into the list.
     */
    private fun setCommentaryDataWithSummary(commentaryArray: JSONArray, isAnimation: Boolean) {
        arrayList = ArrayList()
        try {
            val length = commentaryArray.length()
            var itemForIndex: CommentaryModel? = null
            for (i in 0 until length) {
                val obj = commentaryArray.getJSONObject(i)
                val commentaryModel = CommentaryModel(obj)
                if (commentaryModel.itemType > 0) {
                    if (i == 0 && isAnimation && commentaryArray.length() > 1) {
                        itemForIndex = commentaryModel
                    } else {
                        arrayList.add(commentaryModel)
                    }
                }
            }

            // Assumes the host is ScoreBoardActivity; the new adapter receives that activity's
            // matchType.
            adapter = CommentaryAdapter(arrayList, context, (activity as ScoreBoardActivity).matchType)
            binding?.recyclerView?.adapter = adapter

            Logger.d("isAnimation $isAnimation")
            // If the held-back item had itemType 0 or less, itemForIndex stays null and nothing is
            // inserted.
            if (isAnimation && itemForIndex != null && isAdded) {
                adapter?.addData(0, itemForIndex)
                binding?.recyclerView?.scrollToPosition(0)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise it stores the filters, switches to
     * ball-by-ball mode and requests commentary. The spinner is shown only for non-animated loads,
     * so animated updates keep the current list on screen.
     */
    fun getCommentaryApi(matchId: Int, teamId: Int, inning: Int, wickets: String?, boundary: String?, isAnimation: Boolean) {
        if (!isAdded) {
            return
        }

        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        this.boundary = boundary

        if (!isAnimation) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        emptyViewVisibility(false, "")
        // Clearing overAdapter makes later refreshes repeat this request instead of the over
        // request.
        overAdapter = null
        ApiCallManager.enqueue(
            "get_commentary", NorviRex.apiClient.getCommentary(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId, teamId, inning,
                wickets, boundary
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment has been detached, so UI work
                    // stops there.
                    if (!isAdded) {
                        return
                    }
                    binding?.progressBar?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    if (error != null) {
                        Logger.d("getCommentary $error")
                        binding?.swipeLayout?.isRefreshing = false
                        emptyViewVisibility(true, error.message)
                        return
                    }

                    try {
                        binding?.swipeLayout?.isRefreshing = false

                        // A missing or empty "commentary_with_extended_summary" array, or a
                        // detached activity, shows the no-commentary empty view instead of a list.
                        val commentaryArray =
                            response!!.jsonObject.optJSONArray("commentary_with_extended_summary")
                        if (commentaryArray == null || commentaryArray.length() == 0 || activity == null) {
                            emptyViewVisibility(true, "")
                            return
                        }
                        emptyViewVisibility(false, "")
                        Logger.d("jsonArray $commentaryArray")
                        setCommentaryDataWithSummary(commentaryArray, isAnimation)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches the match type, then opens live insights when "type" is 1 and past-match insights
     * for any other value; both receive "match_id" and the "commentaryTab" tag. Request errors are
     * only logged.
     */
    fun getMatchTypeApi() {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "get_match_type", NorviRex.apiClient.getMatchType(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The progress dialog is hidden before the isAdded check, so it closes even
                    // when the fragment is already detached.
                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    val jsonRes = response!!.data as JsonObject
                    Logger.d(GeneralStrings.matchTypeJsonLogPrefix + jsonRes)

                    try {
                        val jsonObject = JSONObject(jsonRes.toString())
                        // getInt throws JSONException when "type" is absent; the catch below then
                        // skips navigation.
                        val intent: Intent = if (jsonObject.getInt("type") == 1) {
                            Intent(activity, LiveMatchInsightsActivityKt::class.java).apply {
                                putExtra("pro_from_tag", "commentaryTab")
                            }
                        } else {
                            Intent(activity, PastMatchInsightActivityKT::class.java).apply {
                                putExtra("pro_from_tag", "commentaryTab")
                            }
                        }
                        intent.putExtra("match_id", matchId)
                        startActivity(intent)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * When buse is true, shows the empty view in place of the swipe layout and the list, and uses
     * the no-commentary string when the message is blank. When buse is false, hides the empty view
     * and shows the list again.
     */
    private fun emptyViewVisibility(buse: Boolean, errorMessage: String) {
        if (!isAdded) return
        if (buse) {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.swipeLayout?.visibility = View.GONE
            binding?.viewEmpty?.ivImage?.visibility = View.GONE
            if (Utils.isEmptyString(errorMessage)) binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_commentary_data)
            else binding?.viewEmpty?.tvTitle?.text = errorMessage

            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.swipeLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Reloads this fragment's own data, then asks the host ScoreBoardActivity to refresh as well.
     */
    override fun onRefresh() {
        refreshData()
        val activityScore = activity
        if (activityScore is ScoreBoardActivity) {
            activityScore.onRefreshClick()
        }
    }

    /**
     * Switches to over mode. overAdapter is created before the request, so refreshData treats the
     * fragment as being in over mode even when this method returns early for 100-ball matches,
     * which show "no data" without a request.
     */
    fun getOverCommentaryApi(matchId: Int, teamId: Int, inning: Int) {
        if (!isAdded) {
            return
        }

        this.matchId = matchId
        this.teamId = teamId
        this.inning = inning
        overAdapter = OverCommentaryAdapterKt(R.layout.raw_over_commentary, oversData, activity)

        if (Utils.is100BallsMatch((activity as ScoreBoardActivity).matchType)) {
            val str = getString(R.string.no_data)
            emptyViewVisibility(true, str)
            return
        }
        emptyViewVisibility(false, "")
        // Clearing adapter disables the per-row click actions while over summaries are shown.
        adapter = null
        ApiCallManager.enqueue(
            "get_over_commentary", NorviRex.apiClient.getOversCommentary(
                Utils.udid(activity), NorviRex.getApp().accessToken, matchId, teamId, inning
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    binding?.swipeLayout?.visibility = View.VISIBLE
                    if (error != null) {
                        Logger.d("getCommentary overs $error")
                        binding?.swipeLayout?.isRefreshing = false
                        emptyViewVisibility(true, error.message)
                        return
                    }

                    try {
                        binding?.swipeLayout?.isRefreshing = false
                        // Each array element is converted back to a string and parsed by Gson into
                        // an OverCommentaryData.
                        val countryArray = response!!.jsonArray
                        Logger.d("getCommentary overs $countryArray")

                        gson = Gson()

                        // Clears the list shared with the existing overAdapter before refilling
                        // it.
                        oversData.clear()
                        if (countryArray != null && countryArray.length() > 0) {
                            val size = countryArray.length()

                            for (i in 0 until size) {
                                val data = gson.fromJson(
                                    countryArray[i].toString(), OverCommentaryData::class.java
                                )
                                oversData.add(data)
                            }
                        } else {
                            // With an empty response, the recycler keeps its previous adapter,
                            // hidden behind the empty view.
                            emptyViewVisibility(true, "")
                        }
                        if (oversData.size > 0) {
                            overAdapter =
                                OverCommentaryAdapterKt(R.layout.raw_over_commentary, oversData, activity)
                            binding?.recyclerView?.adapter = overAdapter
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                    }
                }
            })
    }

    /**
     * Refreshes only live matches, with at most one accepted refresh every 10,000 ms. For example,
     * pulls at 0 ms, 4,000 ms and 10,000 ms run, are rejected, and run; a rejected pull, or any
     * pull on a match that is not live, just stops the spinner.
     */
    fun refreshData() {
        val activity = activity
        val activityScore = if (activity is ScoreBoardActivity) activity else null
        if (activityScore != null && activityScore.isLiveMatch) {
            if (lastRefreshTime == 0L || lastRefreshTime > 0 && System.currentTimeMillis() - lastRefreshTime >= 10000) {
                lastRefreshTime = System.currentTimeMillis()
                if (overAdapter == null) {
                    getCommentaryApi(matchId, teamId, inning, wickets, boundary, false)
                } else {
                    getOverCommentaryApi(matchId, teamId, inning)
                }
            } else {
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            binding?.swipeLayout?.isRefreshing = false
        }
    }

    /**
     * Keeps the current matchId, stores the new filters and reloads ball-by-ball commentary,
     * animated or not as requested.
     */
    fun setData(teamId: Int, inning: Int, wickets: String?, boundary: String?, isAnimation: Boolean) {
        this.teamId = teamId
        this.inning = inning
        this.wickets = wickets
        this.boundary = boundary
        getCommentaryApi(matchId, teamId, inning, wickets, boundary, isAnimation)
    }

    /**
     * Keeps the current matchId and reloads the over summaries for the given team and inning.
     */
    fun setOverData(teamId: Int, inning: Int) {
        this.teamId = teamId
        this.inning = inning
        getOverCommentaryApi(matchId, teamId, inning)
    }

}
