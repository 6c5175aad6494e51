/*
 * Shows the tournaments a user can add a sponsor to as a selectable list, then opens the matches
 * screen on the chosen tournament's sponsor tab. onCreate builds the views and handlers and then
 * makes the first request. The API callback creates the adapter on its first success; after that
 * it either replaces the rows or appends a page. The loadmore and loadingData flags are shared
 * between that callback and onLoadMoreRequested, and together they decide when another page may be
 * requested. The Add Sponsor and Cancel bar stays hidden until a row is tapped.
 */
package com.norvirex.norvirex.premium

import android.content.Intent
import android.os.Bundle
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
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The adapter calls onLoadMoreRequested through RequestLoadMoreListener when the list scrolls near
 * its end.
 */
class SelectTournamentForAddSponsorActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: ActivityListBinding

    /**
     * Null until the first successful response, so a null value marks the first load and a
     * non-null value marks a refresh or an append.
     */
    private var selectTournamentForAddSponsorAdapter: SelectTournamentForAddSponsorAdapter? = null
    /**
     * The list handed to the adapter when it is created; its size decides whether the empty view
     * is shown.
     */
    private val tournamentModels = ArrayList<TournamentModel>()
    /**
     * The last successful response; onLoadMoreRequested reads its page data to pick the next page.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a request is in flight, which blocks overlapping load-more requests.
     */
    private var loadingData = false
    /**
     * Starts false so that only the first request shows the full-screen spinner; it is set true
     * after each response so later page loads skip it.
     */
    private var loadmore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = getString(R.string.select_tournament_for_sponsor)
        setTitle(title)
        val actionBar = supportActionBar
        actionBar?.elevation = 0f
        actionBar?.setDisplayHomeAsUpEnabled(true)

        initData()
        bindWidgetEventHandler()
        // First load, with no page or datetime and not a refresh.
        getTournamentListForAddSponsor(null, null, false)
    }

    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // Ignores taps on an empty adapter or at a negative position such as
                // RecyclerView's NO_POSITION.
                if (adapter != null && adapter.data.size > 0) {
                    if (position >= 0) {
                        // Marks the row as selected inside the adapter; onAddSponsorClick later
                        // reads that selection back from the adapter.
                        selectTournamentForAddSponsorAdapter?.setTournamentSelect(position)
                        // initData hides the bottom bar, so Add Sponsor can only be pressed once a
                        // row has been chosen.
                        binding.layBottom.visibility = View.VISIBLE
                    }
                }
            }
        })

        binding.btnAddTeam.setOnClickListener {
            onAddSponsorClick()
        }

        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Switches between the data container and the empty placeholder; the placeholder shows only
     * the image and the given title, with the detail text and action button hidden.
     */
    private fun emptyViewVisibility(isShow: Boolean, message: String) {
        try {
            if (!isShow) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrViewData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.lnrViewData.visibility = View.GONE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.cric_pay_blank_stat)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.tvDetail.visibility = View.GONE
                binding.viewEmpty.btnAction.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initData() {
        // Adds 2dp of horizontal padding to the list, converted to pixels for the device density.
        binding.rvList.setPadding(
            Utils.convertDp2Pixels(this, 2),
            0,
            Utils.convertDp2Pixels(this, 2),
            0
        )

        binding.layBottom.visibility = View.GONE
        binding.btnCancel.visibility = View.VISIBLE
        binding.btnAddTeam.visibility = View.VISIBLE
        binding.btnAddTeam.text = getString(R.string.add_sponsor)
        binding.btnCancel.text = getString(R.string.btn_cancel)
        binding.lnrMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * isRefresh decides whether a later response replaces the adapter rows or appends to them; it
     * is ignored on the first load.
     */
    fun getTournamentListForAddSponsor(page: Long?, datetime: Long?, isRefresh: Boolean) {

        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "getTournamentListForAddSponsor",
            NorviRex.apiClient.getTournamentListForAddSponsor(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, body: BaseResponse?) {

                    // Hidden on every response, whether it succeeds or fails.
                    binding.progressBar.visibility = View.GONE

                    // On an error both flags are reset so paging can be retried, the adapter
                    // footer shows a failure, and the empty view takes the place of the list with
                    // the error message.
                    if (error != null) {
                        loadmore = true
                        loadingData = false
                        if (selectTournamentForAddSponsorAdapter != null) {
                            selectTournamentForAddSponsorAdapter?.loadMoreFail()
                        }
                        Logger.d("getTournamentListForAddSponsor err $error")
                        emptyViewVisibility(true, error.message)
                    } else {
                        baseResponse = body
                        Logger.d("getTournamentListForAddSponsor JSON $body")
                        try {
                            val jsonArray = body?.jsonArray
                            // This local list shadows the field; the qualified this@ references
                            // below refer to the field.
                            val tournamentModels = ArrayList<TournamentModel>()

                            // A null or empty array leaves the list empty, which leads to the
                            // empty-view message further down.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val gson = Gson()
                                var i = 0
                                val l = jsonArray.length()
                                while (i < l) {
                                    val jsonObject = jsonArray.getJSONObject(i)
                                    tournamentModels.add(TournamentModel(jsonObject))
                                    i++
                                }
                            }
                            // First success: the field list is filled, and the layout manager and
                            // the adapter backed by that field are created with load-more enabled.
                            if (selectTournamentForAddSponsorAdapter == null) {
                                this@SelectTournamentForAddSponsorActivityKt.tournamentModels.clear()
                                this@SelectTournamentForAddSponsorActivityKt.tournamentModels.addAll(tournamentModels)
                                val manager = LinearLayoutManager(
                                    this@SelectTournamentForAddSponsorActivityKt,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                                binding.rvList.layoutManager = manager
                                selectTournamentForAddSponsorAdapter =
                                    SelectTournamentForAddSponsorAdapter(
                                        R.layout.raw_tournamet_selection_for_add_sponsor,
                                        this@SelectTournamentForAddSponsorActivityKt.tournamentModels
                                    )
                                selectTournamentForAddSponsorAdapter?.setEnableLoadMore(true)
                                binding.rvList.adapter = selectTournamentForAddSponsorAdapter
                            } else {
                                // Refresh: both the adapter data and the field are cleared and
                                // then reset to the new rows.
                                if (isRefresh) {
                                    selectTournamentForAddSponsorAdapter?.data?.clear()
                                    this@SelectTournamentForAddSponsorActivityKt.tournamentModels.clear()
                                    this@SelectTournamentForAddSponsorActivityKt.tournamentModels.addAll(
                                        tournamentModels
                                    )
                                    selectTournamentForAddSponsorAdapter?.setNewData(
                                        tournamentModels
                                    )
                                    selectTournamentForAddSponsorAdapter?.setEnableLoadMore(true)
                                } else {
                                    // Append: the new rows are added and the load-more footer is
                                    // closed for this page.
                                    selectTournamentForAddSponsorAdapter?.addData(
                                        tournamentModels
                                    )
                                    selectTournamentForAddSponsorAdapter?.loadMoreComplete()
                                }

                                if (body != null) {
                                    // A nextPage of 0 means there are no more pages, so paging
                                    // ends; for example, a response with page.nextPage == 0 stops
                                    // any further requests.
                                    if (body.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
                                    }
                                }
                            }

                            // Both flags are cleared only after a parse without errors, which
                            // allows the next scroll to request a page.
                            loadmore = true
                            loadingData = false
                            // An empty field list shows the error_book_ground string in the empty
                            // view; otherwise the list is shown.
                            if (this@SelectTournamentForAddSponsorActivityKt.tournamentModels.size == 0) {
                                val msg = getString(R.string.error_book_ground)
                                emptyViewVisibility(true, msg)
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        )
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // Loads the next page only when no request is pending, the previous one has finished and
        // the last response reports another page. For example, hasNextPage() true with nextPage 2
        // calls getTournamentListForAddSponsor(2, datetime, false), and that result is appended.
        if (!loadingData && loadmore && baseResponse != null && (baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage())
        ) {
            val page = baseResponse!!.page.nextPage
            var datetime: Long = 0
            datetime = baseResponse!!.page.datetime
            getTournamentListForAddSponsor(page, datetime, false)
        } else {
            // When no further page can be requested and no request is waiting, the adapter's
            // load-more is ended.
            if (loadmore) {
                selectTournamentForAddSponsorAdapter?.loadMoreEnd(true)
            }
        }
    }

    /**
     * Reads the selected tournament from the adapter, so the id is null if the adapter or its
     * selection is missing.
     */
    fun onAddSponsorClick() {
        val intent = Intent(this, TournamentMatchesActivity::class.java)
        val tournamentId: Int? = selectTournamentForAddSponsorAdapter?.tournament?.tournamentId
        intent.putExtra("tournamentId", tournamentId)
        intent.putExtra("extra_selected_tab_name", "sponsered")
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
        // Finishing this screen keeps it out of the back stack, so back from the matches screen
        // skips the selection list.
        finish()
    }

    /**
     * Back closes the screen through the slide animation helper instead of the default finish.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action-bar up arrow goes through the same slide-out path as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        // Cancels requests by the tags passed to ApiCallManager.enqueue, so a late callback does
        // not update this stopped screen.
        ApiCallManager.cancelCall("getTournamentListForAddSponsor")
        ApiCallManager.cancelCall("checkForCreateExpenseEnableOrNot")
        super.onStop()
    }
}
