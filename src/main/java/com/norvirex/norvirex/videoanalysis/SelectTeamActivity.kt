/*
 * Shows a paged list of teams from the batch API, lets the user pick exactly one, and opens
 * SelectPlayersActivity for it. When that screen returns OK, the chosen team is added to its
 * result and passed back to this activity's caller. onCreate sets up the list, starts the first
 * page load, then wires the click handlers. Each page load saves its response in baseResponse,
 * which supplies the page number and timestamp for the next request. The loadingData and loadmore
 * flags decide whether onLoadMoreRequested fetches another page or ends the footer.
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
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySelectPlayersBinding
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.orhanobut.logger.Logger
import org.json.JSONException

class SelectTeamActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivitySelectPlayersBinding
    /**
     * Request code for SelectPlayersActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private val RQ_SELECT_PLAYERS = 1
    internal val teamDataSet = arrayListOf<Team>()
    internal var teamAdapter: SearchTeamAdapter? = null
    private var baseResponse: BaseResponse? = null
    /**
     * True from the start of getMyTeams until a response arrives, so onLoadMoreRequested cannot
     * start a second overlapping request.
     */
    private var loadingData: Boolean = false
    /**
     * False before the first response, which is how getMyTeams knows to show the full-screen
     * progress bar only on the initial load. Any response sets it true, which allows later paging.
     */
    private var loadmore: Boolean = false
    /**
     * Any team in a page whose pk_teamID equals this value is left out of the list.
     */
    private var teamId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val title = getString(R.string.title_select_team_batch)
        this.title = title
        initData()
        getMyTeams(null, null, false)
        bindWidgetHandler()
    }

    private fun bindWidgetHandler() {

        binding.btnDone.setOnClickListener {

            // selectedPos is -1 when nothing is selected, and it must also fall inside the current
            // data. Only then is the team at that position sent on.
            if (teamAdapter != null && teamAdapter!!.selectedPos > -1 && teamAdapter!!.data.size > teamAdapter!!.selectedPos) {
                val intent = Intent(this@SelectTeamActivity, SelectPlayersActivity::class.java)
                intent.putExtra("Selected Team", teamAdapter!!.data[teamAdapter!!.selectedPos] as Team)
                startActivityForResult(intent, RQ_SELECT_PLAYERS)
                Utils.activityChangeAnimationSlide(this@SelectTeamActivity, true)
            }
        }


        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The adapter records the tapped team as the single selection, and the Done button
                // appears once a row is chosen.
                teamAdapter!!.onTeamClick(position, adapter!!.data[position] as Team)
                binding.btnDone.visibility = View.VISIBLE

            }
        })
    }

    /**
     * With true, the list is hidden and the empty-state view shows msg as its detail text. With
     * false, the list is shown again.
     */
    private fun emptyViewVisibility(isVisible: Boolean, msg: String) {
        if (isVisible) {
            val viewEmptyBinding = binding.viewEmpty
            viewEmptyBinding.ivImage.setImageResource(R.drawable.teams_blank_state)
            viewEmptyBinding.tvTitle.text = getString(R.string.no_team_found)
            viewEmptyBinding.tvTitle.setTextColor(ContextCompat.getColor(this@SelectTeamActivity, R.color.grayscale80))
            viewEmptyBinding.tvDetail.text = msg
            viewEmptyBinding.btnAction.visibility = View.GONE
            viewEmptyBinding.btnAction.text = getString(R.string.next)
            binding.rvList.visibility = View.GONE
            binding.viewEmpty.root.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }

    /**
     * Loads a page of teams for the batch list
     */
    private fun getMyTeams(nxtPage: Long?, tsp: Long?, isSwipe: Boolean) {
        // Later pages keep loadmore true from the previous response, so they rely on the adapter's
        // footer instead of the progress bar.
        if (!loadmore) {
            binding.progressBar!!.visibility = View.VISIBLE
        }

        // Clearing loadmore and setting loadingData blocks onLoadMoreRequested until this call's
        // response resets both.
        loadmore = false
        loadingData = true
        emptyViewVisibility(false, "")

        // Requests 10 teams per page. nxtPage and tsp are null for the first page and come from
        // the previous response's page info afterwards.
        ApiCallManager.enqueue("my_team",
                NorviRex.apiClient.getBatchList(
                        Utils.udid(this@SelectTeamActivity),
                        NorviRex.getApp().accessToken,
                        GlobalConstant.ASSOCIATION_ID,
                        nxtPage, tsp, 10
                ), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResp: BaseResponse?) {
                try {
                    binding.progressBar!!.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On error the method returns before storing baseResp, so baseResponse still holds
                // the last good page for a retry.
                if (errorResponse != null) {
                    // Load more is re-armed so a later scroll can retry, a later page's footer is
                    // marked failed, and with no teams yet the error text is shown in the empty view.
                    loadmore = true
                    loadingData = false;
                    teamAdapter?.loadMoreFail()
                    if (teamDataSet.size == 0) emptyViewVisibility(true, errorResponse.message)
                    return
                }

                baseResponse = baseResp
                Logger.d("JSON $baseResp")

                try {
                    binding.tvDescription.text = getString(R.string.select_team_batch_message)
                    binding.tvDescription.visibility = View.VISIBLE
                    val dataArray = baseResp!!.jsonArray
                    // An empty or missing array ends the load-more footer, re-arms the flags and,
                    // with no teams at all, shows the empty view.
                    if (dataArray != null && dataArray.length() > 0) {

                        val length = dataArray.length()
                        val success = ArrayList<Team>()

                        // Builds this page's teams, skipping any team whose id matches teamId. A
                        // page can therefore add fewer than 10 rows.
                        for (i in 0 until length) {
                            val dataObj = dataArray.getJSONObject(i)
                            val team = Team(dataObj)
                            if (teamId != team.pk_teamID) {

                                success.add(team)
                            }

                        }

                        // On the first page with data, the adapter is created over teamDataSet and
                        // set to single selection. This activity is registered as its load-more
                        // listener. If the response carries no page info, the footer is ended at
                        // once.
                        if (teamAdapter == null) {
                            teamDataSet.addAll(success)
                            teamAdapter = SearchTeamAdapter(R.layout.raw_team_video_analysis, teamDataSet, this@SelectTeamActivity, true)
                            teamAdapter!!.hasMultipleSelection = false
                            binding.rvList.adapter = teamAdapter
                            teamAdapter?.setEnableLoadMore(true)
                            teamAdapter?.setOnLoadMoreListener(this@SelectTeamActivity, binding.rvList)
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                teamAdapter?.loadMoreEnd(true)
                            }
                        } else {

                            // A swipe replaces all rows with this page and re-arms load more.
                            // Otherwise the page is appended and the footer is marked complete.
                            if (isSwipe) {
                                teamAdapter!!.data.clear()
                                teamDataSet.clear()
                                teamDataSet.addAll(success)
                                teamAdapter!!.setNewData(success)
                                teamAdapter!!.setEnableLoadMore(true)
                            } else {
                                teamAdapter!!.addData(success)
                                teamAdapter!!.loadMoreComplete()
                            }

                            // A nextPage of 0 in the page info marks this as the last page, so the
                            // footer switches to its end state.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                teamAdapter!!.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false;

                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        } else {
                            emptyViewVisibility(false, "")
                        }
                    } else {
                        teamAdapter?.loadMoreEnd(true)
                        loadmore = true
                        loadingData = false;
                        if (teamDataSet.size == 0) {
                            emptyViewVisibility(true, getString(R.string.no_team_found))
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun initData() {
        // Offline, the no-internet layout is shown together with the Done button. The first
        // request is still sent from onCreate either way.
        val isNetworkAvailable = Utils.isNetworkAvailable(this@SelectTeamActivity)
        if (isNetworkAvailable) {
            binding.layoutNoInternet.root.visibility = View.INVISIBLE
            binding.viewEmpty.root.visibility = View.VISIBLE;
        } else {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            binding.btnDone.visibility = View.VISIBLE
        }

        binding.rvList.layoutManager = LinearLayoutManager(this)

        binding.btnDone.text = getString(R.string.next)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes an OK result up only when it comes from the players screen. The selected team is
        // attached to the returned intent, or the result is sent with a null intent if none came
        // back.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQ_SELECT_PLAYERS) {
                if (data != null) {
                    data.putExtra("Selected Team", teamAdapter!!.data[teamAdapter!!.selectedPos] as Team)
                }

                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Called by the adapter when the list scrolls to its footer.
     */
    override fun onLoadMoreRequested() {

        Logger.d("onLoadMoreRequested")

        // Fetches the next page only when no request is running, the last response re-armed
        // paging, and its page info reports a next page. The page timestamp from that response is
        // sent along with the request.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val pageNumber = baseResponse!!.page.nextPage
                getMyTeams(pageNumber, baseResponse!!.page.datetime, false)
                return
            }
        }

        // In every other case, the footer is ended after 1500 ms, but only if loadmore is still
        // true then.
        val handler = Handler()
        handler.postDelayed({
            if (loadmore) {
                teamAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }
}
