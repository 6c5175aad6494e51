/*
 * Shows a paged, pull-to-refresh list of ranges for one ground, loaded from the API, and opens a
 * range's slot screen when a row is tapped. onCreate binds the layout, reads the ground from the
 * launching intent and asks for the first page. Each response either builds the adapter on first
 * load, replaces rows on refresh or appends rows on load-more. The last response's page info,
 * together with the loadingData and loadmore flags, decides whether onLoadMoreRequested fetches
 * another page or ends paging. After a successful page a one-time help overlay is anchored to the
 * first row, and a stored preference key keeps it from showing again.
 */
package com.norvirex.norvirex.booking

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityNotificationBinding
import com.norvirex.norvirex.groundbooking.ManageSlotForGroundActivityKt
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.model.RangeListModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class GroundRangeListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityNotificationBinding
    /**
     * Request code for the slot screen opened on a row tap; a RESULT_OK from that screen makes
     * this screen return RESULT_OK and close as well.
     */
    private val REQUEST_ADD_UPDATE_RANGE: Int = 2
    /**
     * Request code checked in onActivityResult to take back an updated ground and retitle the
     * screen.
     */
    private val REQUEST_ADD_UPDATE_GROUND: Int = 1
    var rangeListAdapterKt: RangeListAdapterKt? = null
    /**
     * Rows handed to the adapter on first load and refresh; whether it is empty decides between
     * the empty view and the load-more failure footer on errors.
     */
    val rangeList = ArrayList<RangeListModel>()
    /**
     * Last successful response; its page info (hasPage, nextPage, datetime) drives the next
     * load-more request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Cleared after every response, error or not; onLoadMoreRequested fetches only while it is
     * false.
     */
    private var loadingData = false
    /**
     * Set true after every response; it must be true for onLoadMoreRequested to fetch, or for its
     * delayed loadMoreEnd to fire.
     */
    private var loadmore = false
    /**
     * Ground whose ranges are listed: read from the launch extra, forwarded to the slot screen,
     * and replaced by an updated copy in onActivityResult.
     */
    var ground: BookGroundModel? = null
    /**
     * Current help overlay, kept so that a rebuild or hideShowCase can hide it.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null


    private fun bindWidgetEventHandler() {
        binding.recycleNotification.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ) {
                // position indexes the adapter's own data, which also holds rows appended by
                // addData on load-more.
                val model = rangeListAdapterKt!!.data[position] as RangeListModel

                val intent =
                    Intent(this@GroundRangeListActivityKt, ManageSlotForGroundActivityKt::class.java)
                intent.putExtra("extra_range_details", model)
                intent.putExtra("extra_ground_details", ground)
                startActivityForResult(intent, REQUEST_ADD_UPDATE_RANGE)
                Utils.activityChangeAnimationSlide(this@GroundRangeListActivityKt, true)
            }
        })
    }

    private fun initData() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The ground may be null if the extra is missing; the list request below does not depend
        // on it.
        ground = intent.extras?.get("extra_ground_details") as BookGroundModel?
        binding.swipeLayout.setOnRefreshListener(this)
        binding.swipeLayout.setColorSchemeResources(
            R.color.colorPrimary, R.color.colorAccent
        )

        binding.recycleNotification.layoutManager = LinearLayoutManager(this)
        // Padding is given in dp and converted to pixels: 12 left and right, 16 top, 0 bottom.
        binding.recycleNotification.setPadding(
            Utils.convertDp2Pixels(
                this, 12
            ), Utils.convertDp2Pixels(this, 16), Utils.convertDp2Pixels(
                this, 12
            ), 0
        )

        // First load: no page cursor, no timestamp, not a refresh.
        getGroundRangeList(null, null, false)
    }

    /**
     * Fetches one page of ranges. nextPage and datetime are null for the first page and for
     * refresh, and come from the previous response's page for load-more; isRefresh chooses
     * replacing rows over appending them.
     */
    fun getGroundRangeList(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {
        binding.progressBar.visibility = View.VISIBLE
        // The tag "getGroundRangeList" is the key under which ApiCallManager tracks this call.
        ApiCallManager.enqueue(
            "getGroundRangeList", NorviRex.apiClient.getGroundRangeList(
                Utils.udid(this), NorviRex.getApp().accessToken,
                19, nextPage, datetime, 10
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errResp: ErrorResponse?, baseResponseKt: BaseResponse?
                ) {
                    // Stops the pull-to-refresh spinner whatever the outcome.
                    binding.swipeLayout.isRefreshing = false
                    if (errResp != null) {
                        loadmore = true
                        loadingData = false
                        Logger.d("getGroundRangeList err $errResp")
                        binding.progressBar.visibility = View.GONE
                        // With no rows yet, the error message fills the empty view; with rows
                        // already shown, only the load-more footer reports the failure and the
                        // list stays.
                        if (rangeList.isEmpty()) {
                            emptyViewVisibility(true, errResp.message)
                        } else {
                            rangeListAdapterKt?.loadMoreFail()
                        }
                        return
                    }

                    // Stored before parsing so paging decisions use this response even if its page
                    // turns out empty.
                    baseResponse = baseResponseKt
                    binding.progressBar.visibility = View.GONE
                    val jsonArray = baseResponseKt?.jsonArray
                    Logger.d("getGroundRangeList JSON $jsonArray")
                    // A null or empty page ends paging here; a refresh also clears the rows, and
                    // the empty view is shown when no rows remain.
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        loadmore = true
                        loadingData = false
                        if (isRefresh) {
                            rangeList.clear()
                            rangeListAdapterKt?.setNewData(rangeList)
                        }
                        rangeListAdapterKt?.loadMoreEnd(true)
                        if (rangeList.isEmpty()) {
                            emptyViewVisibility(true, getString(R.string.no_data))
                        }
                        return
                    }

                    try {
                        // Each array element is decoded separately into a RangeListModel with
                        // Gson.
                        val students = ArrayList<RangeListModel>()
                        val gson = Gson()
                        if (jsonArray.length() > 0) {
                            for (i in 0 until jsonArray.length()) {
                                students.add(
                                    gson.fromJson(
                                        jsonArray.optJSONObject(i).toString(), RangeListModel::class.java
                                    )
                                )
                            }
                        }

                        // The first successful page creates the adapter over rangeList and wires
                        // load-more to this activity, then ends paging at once if the response
                        // carries no page info.
                        if (rangeListAdapterKt == null) {
                            rangeList.clear()
                            rangeList.addAll(students)
                            rangeListAdapterKt = RangeListAdapterKt(R.layout.raw_range_list, rangeList)
                            rangeListAdapterKt!!.setEnableLoadMore(true)
                            binding.recycleNotification.adapter = rangeListAdapterKt
                            rangeListAdapterKt!!.setOnLoadMoreListener(
                                this@GroundRangeListActivityKt, binding.recycleNotification
                            )
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                rangeListAdapterKt!!.loadMoreEnd(true)
                            }
                        } else {
                            // Refresh clears both the adapter data and rangeList, hands rangeList
                            // back as new data and re-enables load-more, which an earlier
                            // loadMoreEnd may have switched off.
                            if (isRefresh) {
                                rangeListAdapterKt!!.data.clear()
                                rangeList.clear()
                                rangeList.addAll(students)
                                rangeListAdapterKt!!.setNewData(rangeList)
                                rangeListAdapterKt!!.setEnableLoadMore(true)
                            } else {
                                // Load-more appends the new rows and resets the footer so that the
                                // next scroll to the end can ask again.
                                rangeListAdapterKt!!.addData(students)
                                rangeListAdapterKt!!.loadMoreComplete()
                            }
                        }
                        loadmore = true
                        loadingData = false
                        if (rangeList.size == 0) {
                            emptyViewVisibility(
                                rangeList.isEmpty(), getString(R.string.no_data)
                            )
                        } else {
                            emptyViewVisibility(false, "")
                        }
                        // A nextPage of 0 marks the last page; for example a response with
                        // page.nextPage = 0 shows the end footer, and onLoadMoreRequested will not
                        // fetch further because hasNextPage is checked there.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            rangeListAdapterKt!!.loadMoreEnd(true)
                            rangeListAdapterKt!!.loadMoreComplete()
                        }

                        //show  manage_bookings help
                        try {
                            // Waits 100 ms so the new rows are laid out before the help looks for
                            // the first row.
                            Handler().postDelayed({
                                checkIsDisplayManageBookingsHelp()
                            }, 100)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }

    /**
     * Shows the help at most once: it returns if the preference key is already true, otherwise
     * waits another 100 ms and anchors to the view at position 0 if that view is currently laid
     * out.
     */
    fun checkIsDisplayManageBookingsHelp() {
        val prefUtil = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        val isDisplayedShowcase =
            prefUtil.getBoolean("pref_key_manage_booking", false)
        if (isDisplayedShowcase) {
            return
        }
        try {
            Handler().postDelayed({
                if (binding.recycleNotification.layoutManager?.findViewByPosition(0) != null) {
                    showManageBookingsHelp(
                        binding.recycleNotification.layoutManager!!.findViewByPosition(0)
                    )
                }
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * true hides the list and shows the blank-state image with message as its title; false brings
     * the list back. INVISIBLE keeps the swipe layout's space in the layout.
     */
    fun emptyViewVisibility(showEmptyView: Boolean, message: String) {
        if (!showEmptyView) {
            binding.layoutEmptyView.root.visibility = View.GONE
            binding.swipeLayout.visibility = View.VISIBLE
        } else {
            binding.layoutEmptyView.root.visibility = View.VISIBLE
            binding.swipeLayout.visibility = View.INVISIBLE
            binding.layoutEmptyView.ivImage.visibility = View.VISIBLE
            binding.layoutEmptyView.tvDetail.visibility = View.GONE
            binding.layoutEmptyView.ivImage.setImageResource(R.drawable.ic_manage_bookings_blankstate)
            binding.layoutEmptyView.tvTitle.text = message
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow goes through onBackPressed so the slide-out animation runs for it
        // too.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed has started finishing the activity, to apply the slide
        // exit animation.
        Utils.finishActivitySlide(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The custom theme is applied before the layout is inflated.
        setCustomTheme()
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData starts the first request; the row-tap listener is attached right after.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Called by the adapter when the list nears its end. It fetches the next page only when no
     * load is running, loadmore is set and the last response has a next page; otherwise, after
     * 1500 ms, it marks the end of the list if loadmore is still true.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage()) {
            if (baseResponse!!.page.hasNextPage()) {
                val nextPage = baseResponse!!.page.nextPage
                getGroundRangeList(nextPage, baseResponse!!.page.datetime, false)
                return
            }
        }
        Handler().postDelayed({
            if (loadmore) {
                rangeListAdapterKt!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Reloads from the first page with isRefresh true, so rows are replaced rather than appended.
     */
    override fun onRefresh() {
        getGroundRangeList(null, null, true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is acted on; a cancelled child screen leaves this one unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_UPDATE_RANGE) {
                setResult(RESULT_OK)
                finish()
            } else if (requestCode == REQUEST_ADD_UPDATE_GROUND && data != null && data.hasExtra("extra_ground_details")) {
                // The screen title follows the updated ground's name.
                ground = data.extras?.get("extra_ground_details") as BookGroundModel?

                title = ground?.name
            }
        }
    }

    override fun onStop() {
        ApiCallManager.cancelCall("getCoachList")
        ApiCallManager.cancelCall("getAcademyList")
        super.onStop()
    }

    /**
     * Shows the showcase help for the manage bookings view
     */
    fun showManageBookingsHelp(viewToPlace: View?) {

        // Without an anchor view no help is shown and the preference stays unset, so it can still
        // appear later.
        if (viewToPlace == null)
            return

        val prefUtil = PreferenceUtil.getInstance(
            this, AppConstants.APP_PREF
        )!!

        // The help is marked as shown before it is displayed, so it will not come back even if
        // dismissed at once.
        prefUtil.putBoolean(
            "pref_key_manage_booking", true
        )

        // The language link switches the guide language, hides the overlay and rebuilds it through
        // a recursive call so the texts load in the new language; tapping the target, Next or Skip
        // closes it.
        val showcaslistener = ShowcaseListener { viewId, view ->
            if (viewId == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this)
                showcaseViewBuilder!!.hide()
                showManageBookingsHelp(viewToPlace)
            } else if (viewId == viewToPlace.id) {
                hideShowCase()
            } else if (viewId == R.id.btnNext) {
                hideShowCase()
            } else if (viewId == R.id.btnSkip) {
                hideShowCase()
            }
        }

        // Any earlier overlay is hidden before a new one is built, as happens when the language
        // link triggers a rebuild.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, viewToPlace)
        // The overlay gets a title, a description, a language link, Next and Skip buttons and a 4
        // dp margin around the target.
        showcaseViewBuilder!!.setShowcaseShape(
            1
        ).setTitle(
            Utils.getLocaleString(
                this, R.string.manage_bookings
            )
        ).setDescription(
            Utils.getLocaleString(
                this, R.string.manage_bookings_help
            )
        ).setLanguage(
            Utils.getLocaleString(
                this, R.string.guide_language
            )
        ).addClickListenerOnView(
            R.id.tvShowCaseLanguage, showcaslistener
        ).setHideOnTargetClick(
            viewToPlace.id, showcaslistener
        ).hasNextButton(
            true
        ).hasSkipButton(
            true
        )
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
        showcaseViewBuilder!!.show()
    }

    /**
     * Does nothing if no overlay has been built yet.
     */
    fun hideShowCase() {
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

}
