/*
 * Lets the user pick a team for arranging a match, either by searching team names or by scanning a
 * code, and opens TeamDetailProfileActivity with the chosen teamId and isArrangeMatch set to true.
 * Typing restarts a Timer. Once the text has more than two characters and stays unchanged for
 * DELAY, performSearch resets the list and getMyTeams requests the first page. Each response
 * either builds the adapter over teamDataSet or appends to it. The loadmore and loadingData flags,
 * together with the page data kept in baseResponse, let onLoadMoreRequested ask for the next page
 * only when no request is running.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentSelectPlayerBinding
import com.norvirex.norvirex.login.ArrangeMatchTeamListAdapter
import com.norvirex.norvirex.model.ArrangeMatchTeamData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Timer
import java.util.TimerTask

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested at the end of the
 * list; the listener is registered in getMyTeams when the adapter is created.
 */
class SearchTeamForArrangeMatchActivity : ScreenCaptureActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: FragmentSelectPlayerBinding
    /**
     * Request code sent with the scanner launch and checked in onActivityResult.
     */
    private val REQ_ADD_TEAM_SCAN_CODE = 15

    private var arrangeMatchTeamAdapter: ArrangeMatchTeamListAdapter? = null
    /**
     * Latest successful response; onLoadMoreRequested reads its page.nextPage and page.datetime to
     * build the next page request.
     */
    private var baseResponse: BaseResponse? = null

    var pagerTimer = Timer()
    /**
     * Debounce timer for typing; a new instance replaces it on every text change.
     */
    var timer: Timer? = Timer()
    /**
     * Debounce delay in milliseconds, so a search starts 1500 ms after the last keystroke.
     */
    private val DELAY: Long = 1500
    /**
     * List handed to the adapter when it is created, so the list and the adapter's data begin as
     * the same rows.
     */
    private val teamDataSet = ArrayList<ArrangeMatchTeamData>()
    /**
     * True once a page has arrived or failed, meaning another page request is allowed; false while
     * a request is pending and after an empty result.
     */
    private var loadmore: Boolean = false
    /**
     * True while a search request is in flight; stops onLoadMoreRequested from sending a second
     * one.
     */
    private var loadingData: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = FragmentSelectPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initControls()
        bindWidgetEventHandler()
    }

    override fun onDestroy() {
        // Cancelling here stops a pending debounced search from touching views after the activity
        // is gone.
        timer?.cancel()
        pagerTimer.cancel()
        super.onDestroy()
    }

    private fun initControls() {
        binding.btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, this), null, null, null)
        binding.searchView.edtToolSearch.hint = resources.getString(R.string.search_by_team_name)
        binding.laySearch.visibility = View.VISIBLE
        binding.lnrDivider.visibility = View.VISIBLE
        binding.btnDone.visibility = View.GONE
        // Pull-to-refresh is off, so the isRefresh branch of getMyTeams is reached only if a
        // caller passes true.
        binding.swipeLayout.isEnabled = false
        binding.searchView.imgToolCross.visibility = View.VISIBLE
        binding.tvNote.visibility = View.VISIBLE
        binding.lnrScanTeam.visibility = View.VISIBLE
        binding.rvTeams.setBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
        binding.rltMain.setBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10))
        binding.rvTeams.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTeams.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // Skips taps when the list is empty or the position is negative, such as
                // RecyclerView.NO_POSITION (-1).
                if (adapter != null && adapter.data.size > 0 && position >= 0) {
                    val intent = Intent(this@SearchTeamForArrangeMatchActivity, TeamDetailProfileActivity::class.java)
                    intent.putExtra("teamId", arrangeMatchTeamAdapter!!.data[position].teamId.toString())
                    intent.putExtra("isArrangeMatch", true)
                    startActivity(intent)
                }
            }
        })
        binding.laySearch.setPadding(0, 0, 0, 0)
        binding.rltMain.setPadding(0, 0, 0, 0)
    }

    /**
     * Event handler for widgets
     */
    private fun bindWidgetEventHandler() {
        // The search key only hides the keyboard; the search itself is started by the text watcher
        // below.
        binding.searchView.edtToolSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Utils.hideSoftKeyboard(this)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        binding.searchView.edtToolSearch.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    binding.searchView.edtToolSearch.text.toString()
                    // A cancelled java.util.Timer cannot schedule again, so each keystroke cancels
                    // the pending search and creates a fresh Timer.
                    timer?.cancel()
                    timer = Timer()
                    // At least three characters are needed. For example, "ab" only hides the
                    // spinner, while "abc" shows it, hides the list and schedules a search 1500 ms
                    // later.
                    if (s.toString().length > 2) {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.rvTeams.visibility = View.GONE

                        timer!!.schedule(
                            object : TimerTask() {
                                override fun run() {
                                    // TimerTask runs on the Timer's background thread, and
                                    // performSearch changes views, so it is posted to the UI
                                    // thread.
                                    runOnUiThread {
                                        performSearch()
                                    }
                                }
                            },
                            DELAY
                        )
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Results are hidden as soon as the text drops to two characters or fewer;
                    // afterTextChanged then hides the spinner.
                    if (s.toString().length <= 2) {
                        binding.rvTeams.visibility = View.GONE
                        binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                    }
                }
            })

        //Click cross button
        binding.searchView.imgToolCross.setOnClickListener {
            // Clearing the text fires the watcher, which cancels any pending search because the
            // length is 0.
            binding.searchView.edtToolSearch.setText("")
            binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_disabled)
            binding.lnrScanTeam.visibility = View.VISIBLE
            binding.tvNote.visibility = View.VISIBLE
            binding.lnrDivider.visibility = View.VISIBLE
        }

        binding.btnScanCode.setOnClickListener {
            val intentScan = Intent(this, BarcodeScannerActivityKt::class.java)
            intentScan.putExtra("barcodeScanType", "addTeam")
            // The scanned team comes back through onActivityResult with this request code.
            startActivityForResult(intentScan, REQ_ADD_TEAM_SCAN_CODE)
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan that carries the "Selected Team" extra opens a team profile.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ADD_TEAM_SCAN_CODE && data != null && data.hasExtra("Selected Team")) {
            val intent = Intent(this, TeamDetailProfileActivity::class.java)
            val bundle = data.extras
            val selectedTeam = bundle!!.getParcelableArrayList<Team>("Selected Team")
            // Uses only the first team in the returned list; an empty list does nothing.
            if (selectedTeam!!.size > 0) {
                intent.putExtra("teamId", selectedTeam[0].pk_teamID.toString())
                intent.putExtra("isArrangeMatch", true)
                startActivity(intent)
            }
        }
    }

    /**
     * perform search
     */
    fun performSearch() {
        // Shows an error bar instead of calling the API when the field is empty at the moment the
        // search runs.
        if (Utils.isEmptyString(binding.searchView.edtToolSearch.text.toString())) {
            showBottomErrorBar(this, getString(R.string.search_validation))
        } else {
            // Clears old rows and sets the adapter to null, so getMyTeams treats the reply as a
            // first page and builds a new adapter; the null page arguments request the first page.
            teamDataSet.clear()
            arrangeMatchTeamAdapter?.notifyDataSetChanged()
            loadingData = false
            loadmore = false
            arrangeMatchTeamAdapter = null
            getMyTeams(null, null, false)
        }
    }

    /**
     * Send API to search teams by the entered name, one page at a time
     */
    private fun getMyTeams(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.tvNote.visibility = View.GONE
        binding.lnrDivider.visibility = View.GONE
        binding.lnrScanTeam.visibility = View.GONE
        // The full-screen spinner is shown only for a new search; a page request from
        // onLoadMoreRequested arrives with loadmore true and skips it.
        if (!loadmore)
            binding.progressBar.visibility = View.VISIBLE

        // Both flags block further page requests until this call returns.
        loadmore = false
        loadingData = true
        // The query text is read when the request is sent, so it reflects the field at that
        // moment.
        val callUpdate = NorviRex.apiClient.searchTeamForArrangeMatch(Utils.udid(this), NorviRex.getApp().accessToken, binding.searchView.edtToolSearch.text.toString(), nextPage, datetime)

        ApiCallManager.enqueue("my_team", callUpdate, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                try {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeLayout.isRefreshing = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // On error, loadmore is set back to true so scrolling can retry the page, and the
                // adapter shows its load-more failure state.
                if (error != null) {
                    loadmore = true
                    loadingData = false
                    arrangeMatchTeamAdapter?.loadMoreFail()
                    binding.searchView.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
                    return
                }

                baseResponse = responseData

                Logger.d("JSON $responseData")
                try {
                    val jsonArray = responseData!!.jsonArray
                    // A null or empty array ends paging. loadmore stays false, so
                    // onLoadMoreRequested will not fetch again.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        var res = ArrayList<ArrangeMatchTeamData>()
                        val gson = Gson()
                        val listType = object :
                            TypeToken<ArrayList<ArrangeMatchTeamData>>() {

                        }.type
                        res = gson.fromJson(jsonArray.toString(), listType) as ArrayList<ArrangeMatchTeamData>

                        // First page: teamDataSet is filled and given to a new adapter, which is
                        // attached with load-more turned on.
                        if (arrangeMatchTeamAdapter == null) {
                            teamDataSet.clear()
                            teamDataSet.addAll(res)
                            arrangeMatchTeamAdapter = ArrangeMatchTeamListAdapter(R.layout.raw_challange_match_team, teamDataSet)
                            arrangeMatchTeamAdapter!!.setEnableLoadMore(true)
                            binding.rvTeams.adapter = arrangeMatchTeamAdapter
                            binding.rvTeams.visibility = View.VISIBLE
                            arrangeMatchTeamAdapter!!.setOnLoadMoreListener(this@SearchTeamForArrangeMatchActivity, binding.rvTeams)
                            baseResponse?.let {
                                // A response without page info is treated as the only page, so
                                // load-more ends at once.
                                if (!it.hasPage()) {
                                    arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // Refresh replaces the shown rows; otherwise the new page is appended
                            // and the loading footer is cleared.
                            if (isRefresh) {
                                arrangeMatchTeamAdapter!!.data.clear()
                                teamDataSet.clear()
                                teamDataSet.addAll(res)
                                arrangeMatchTeamAdapter!!.setNewData(res)
                                arrangeMatchTeamAdapter!!.setEnableLoadMore(true)
                            } else {
                                arrangeMatchTeamAdapter!!.addData(res)
                                arrangeMatchTeamAdapter!!.loadMoreComplete()
                            }
                            baseResponse?.let {
                                if (it.hasPage()) {
                                    // A nextPage of 0 marks the last page. For example, page 3
                                    // returning nextPage 0 ends load-more after its rows are
                                    // appended.
                                    if (it.page.nextPage == 0.toLong()) {
                                        arrangeMatchTeamAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }
                        binding.swipeLayout.isRefreshing = false
                        // Allows the next page request now that this page has landed.
                        loadmore = true
                        loadingData = false
                        teamDataSet.size
                    } else {
                        arrangeMatchTeamAdapter?.loadMoreEnd(true)
                        loadingData = false
                    }
                    binding.progressBar.visibility = View.GONE
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        // Fetches only when nothing is loading, the last page succeeded, and the last response
        // reports a next page; the datetime is passed along with nextPage.
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
                val page = baseResponse!!.page.nextPage
                getMyTeams(page, baseResponse!!.page.datetime, false)
                return
            }
        }

        // Otherwise, after 1500 ms the footer is ended if loadmore is still true. While a request
        // is pending, loadmore is false, so the footer is left alone.
        Handler().postDelayed({
            if (loadmore)
                arrangeMatchTeamAdapter?.loadMoreEnd(true)
        }, 1500)
    }
}
