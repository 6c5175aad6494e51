/*
 * Shows a ground owner's bookings in a paged list, filtered by a booking status chosen in a
 * spinner. Startup fetches the filter options first and fills the spinner. Each spinner selection
 * reloads the list from the first page through getMyBookingForGroundOwner. That request builds the
 * adapter on the first non-empty page, and afterwards either replaces the rows (refresh) or
 * appends them (load-more). The loadmore and loadingData flags and the last baseResponse are
 * shared between the request callback and onLoadMoreRequested, so a next page is fetched only
 * after the previous response is handled and the server reports another page. A detail screen
 * opened from a row can return RESULT_OK, which reloads the list and makes back navigation pass
 * RESULT_OK on.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityGroundBookingListBinding
import com.norvirex.norvirex.groundbooking.adapter.GroundBookingListAdapterKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter, once registered with setOnLoadMoreListener,
 * calls onLoadMoreRequested when the list is scrolled to its end.
 */
class GroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private lateinit var binding: ActivityGroundBookingListBinding
    internal var groundBookingListAdapterKt: GroundBookingListAdapterKt? = null
    private var baseResponse: BaseResponse? = null
    /**
     * Starts false so the first request shows the progress bar. It is set false when a request
     * starts and true once its response is handled, which blocks a second load-more while one is
     * pending.
     */
    private var loadmore: Boolean = false
    /**
     * True from the start of a booking request until its response is handled; onLoadMoreRequested
     * refuses to start another page while it is set, and onRestart uses it to restart a cancelled
     * request.
     */
    private var loadingData: Boolean = false
    /**
     * Set once a detail screen returns RESULT_OK, so onBackPressed reports that the bookings
     * changed.
     */
    private var isUpdateRequest = false
    private val REQUEST_POST_DETAILS: Int = 3
    /**
     * Backing list given to the adapter when it is first created; the empty-view decision at the
     * end of each response reads its size.
     */
    internal val bookingModelArrayList = ArrayList<MyGroundBookingModel>()
    /**
     * Filled from the filter response; the spinner's selected position indexes it to get the
     * status id sent with each booking request, so it must hold that entry before a booking
     * request runs.
     */
    val bookingStatusTypes = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bookings)
        initData()
        bindWidgetEventHandler()


    }

    private fun bindWidgetEventHandler() {
        binding.recyclerView.addOnItemTouchListener(
            object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    baseQuickAdapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The adapter exists only after the first non-empty page arrives, so clicks
                    // before that are ignored.
                    if (groundBookingListAdapterKt == null)
                        return

                    val model = groundBookingListAdapterKt?.getData()?.get(position)
                    val intent =
                        Intent(this@GroundBookingListActivityKt, ReviewBookGroundDetailsActivity::class.java)

                    intent.putExtra(
                        "extra_slot_booking_id",
                        model?.slotBookUserId
                    )

                    // The request code lets onActivityResult tell this detail screen's result
                    // apart and refresh the list.
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    if (groundBookingListAdapterKt == null)
                        return

                    val model = groundBookingListAdapterKt?.getData()?.get(position)

                    when (view?.id) {
                        R.id.rtlBookedBy -> {
                            // A missing booking user id becomes 0 and fails the positive check, so
                            // no profile is opened.
                            val bookingUserId = model?.bookingUserId ?: 0
                            if (bookingUserId > 0) {
                                Utils.openMiniProfileForScanCode(
                                    this@GroundBookingListActivityKt,
                                    model?.bookingUserId!!,
                                    false
                                )

                            }
                        }

                        R.id.rtlTeam -> {
                            // Same guard for the team: a null or non-positive team id opens
                            // nothing.
                            val teamId = model?.teamId ?: 0
                            if (teamId > 0) {
                                TeamDetailProfileActivity.start(this@GroundBookingListActivityKt, model?.teamId)
                            }
                        }
                    }
                }

            }
        )

        binding.spinnerFilter.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Any filter change reloads from the first page: null page and datetime, with
                // isRefresh true so current rows are replaced.
                getMyBookingForGroundOwner(null, null, true)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun emptyViewVisibility(showView: Boolean, message: String) {
        if (showView) {

            // The cast assumes the empty view sits inside a RelativeLayout. The view is stretched
            // to fill its parent with no margins, so it covers the list area.
            val params =
                binding.viewEmpty.getRoot().getLayoutParams() as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.viewEmpty.getRoot().setLayoutParams(params)
            // 25dp padding on the left, top and right, none at the bottom.
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                0
            )
            binding.viewEmpty.getRoot().setBackgroundResource(R.color.white)
            binding.viewEmpty.getRoot().visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)
        } else
            binding.viewEmpty.getRoot().visibility = View.GONE
    }

    private fun initData() {
        // Without a network connection the no-internet layout is shown, and its click handler
        // retries the filter fetch; the booking list itself is only loaded after filters arrive
        // and a spinner selection happens.
        if (Utils.isNetworkAvailable(this)) {
            getMyBookingForOwnerFilterData()
        } else {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.layMain,
                View.OnClickListener {
                    getMyBookingForOwnerFilterData()
                })
        }

    }

    /**
     * nextPage and datetime are null for the first page and come from the previous response's page
     * info for later pages. isRefresh decides whether the parsed rows replace or extend the list.
     */
    fun getMyBookingForGroundOwner(nextPage: Long?, datetime: Long?, isRefresh: Boolean) {

        // loadmore is true after any handled response, so the progress bar shows only while no
        // response has yet been handled, in practice the first load.
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getMyBookingForGroundOwner", NorviRex.apiClient.getMyBookingForGroundOwner(
                Utils.udid(this@GroundBookingListActivityKt),
                NorviRex.getApp().accessToken,
                bookingStatusTypes[binding.spinnerFilter.selectedItemPosition].id,
                nextPage,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On error the flags are released and load-more is ended. If rows are already
                    // shown and this was a load-more, the list is kept and nothing else happens;
                    // otherwise the error message fills the empty view.
                    if (errorResponse != null) {
                        loadmore = true
                        loadingData = false
                        groundBookingListAdapterKt?.loadMoreEnd(true)

                        if (bookingModelArrayList!!.size > 0 && !isRefresh)
                            return

                        val message = errorResponse.message
                        emptyViewVisibility(true, message)

                    } else {
                        // Kept so onLoadMoreRequested can read the next page number and datetime
                        // from the latest response.
                        this@GroundBookingListActivityKt.baseResponse = baseResponse
                        Logger.d("getMyBookingForGroundOwner $baseResponse")
                        try {
                            // The JSON array is turned back into a string and parsed by Gson into
                            // booking models, using a TypeToken to keep the generic list type.
                            val dataArray = baseResponse?.getJsonArray()
                            if (null != dataArray && dataArray.length() > 0) {
                                val gson = Gson()
                                val arrayList = ArrayList<MyGroundBookingModel>()
                                val type = object : TypeToken<ArrayList<MyGroundBookingModel>>() {}.type
                                val myGroundBookingList =
                                    gson.fromJson<ArrayList<MyGroundBookingModel>>(
                                        dataArray.toString(),
                                        type
                                    ) //BO(s) list
                                // First non-empty page: the adapter is created over
                                // bookingModelArrayList. Booking status is displayed only when the
                                // first filter entry is selected.
                                if (groundBookingListAdapterKt == null) {
                                    bookingModelArrayList.addAll(myGroundBookingList)

                                    groundBookingListAdapterKt =
                                        GroundBookingListAdapterKt(
                                            R.layout.raw_ground_bookings_list_item,
                                            bookingModelArrayList
                                        )
                                    groundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition==0
                                    groundBookingListAdapterKt?.setEnableLoadMore(true)
                                    binding.recyclerView.adapter = groundBookingListAdapterKt
                                    groundBookingListAdapterKt?.setOnLoadMoreListener(
                                        this@GroundBookingListActivityKt,
                                        binding.recyclerView
                                    )
                                    // A response without page info means there is nothing more to
                                    // load, so load-more is ended at once.
                                    if (this@GroundBookingListActivityKt.baseResponse != null) {
                                        if (!this@GroundBookingListActivityKt.baseResponse!!.hasPage()) {
                                            groundBookingListAdapterKt!!.loadMoreEnd(true)
                                        }
                                    }
                                } else {
                                    // On refresh, bookingModelArrayList is refilled alongside
                                    // setNewData so the empty-view check below sees the new row
                                    // count.
                                    if (isRefresh) {
                                        groundBookingListAdapterKt?.getData()
                                            ?.clear()
                                        groundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition==0
                                        bookingModelArrayList.clear()
                                        bookingModelArrayList.addAll(myGroundBookingList)

                                        groundBookingListAdapterKt?.setNewData(myGroundBookingList)
                                        groundBookingListAdapterKt?.setEnableLoadMore(true)

                                    } else {
                                        // A load-more page is appended, and the adapter's loading
                                        // footer is marked complete so it can trigger again.
                                        groundBookingListAdapterKt?.addData(myGroundBookingList)
                                        groundBookingListAdapterKt?.loadMoreComplete()
                                    }
                                    if (this@GroundBookingListActivityKt.baseResponse != null) {

                                        // A nextPage of 0 marks the last page. For example, a page
                                        // with nextPage 0 ends load-more, while nextPage 2 leaves
                                        // it open for onLoadMoreRequested.
                                        if (this@GroundBookingListActivityKt.baseResponse!!.hasPage()) {
                                            if (this@GroundBookingListActivityKt.baseResponse != null &&
                                                this@GroundBookingListActivityKt.baseResponse!!.page.nextPage == 0L
                                            ) {
                                                groundBookingListAdapterKt?.loadMoreEnd(true)
                                            }
                                        }
                                    }
                                }

                            } else if (isRefresh) {
                                bookingModelArrayList.clear()
                                groundBookingListAdapterKt?.setNewData(ArrayList())
                            }
                            loadmore = true
                            loadingData = false

                            // Runs for every parsed response, including an empty page, so
                            // load-more is ended whenever the server reports nextPage 0.
                            if (this@GroundBookingListActivityKt.baseResponse != null) {

                                if (this@GroundBookingListActivityKt.baseResponse!!.hasPage()) {
                                    if (this@GroundBookingListActivityKt.baseResponse != null && this@GroundBookingListActivityKt.baseResponse!!.page.nextPage == 0L) {
                                        groundBookingListAdapterKt?.loadMoreEnd(true)
                                    }
                                }
                            }

                            // For example, a refresh returning an empty array clears the list to
                            // size 0, so the blank-state message is shown; any rows hide the empty
                            // view.
                            if (bookingModelArrayList!!.size == 0) {
                                val message = getString(R.string.relevant_blank_stat_msg)
                                emptyViewVisibility(true, message)
                            } else {
                                emptyViewVisibility(false, "")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }


                    }
                }
            })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A next page is requested only when no request is pending, a response has been handled,
        // and the last response has page info reporting a next page. The request passes that page
        // number and datetime with isRefresh false.
        if (!loadingData && loadmore && null != baseResponse && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {

            val nextPage = baseResponse!!.page.nextPage
            getMyBookingForGroundOwner(nextPage, baseResponse!!.page.datetime, false)
        } else {

            // Otherwise, after 1.5 seconds, the footer is ended if no request is pending, so the
            // loading indicator does not stay visible.
            Handler().postDelayed({
                if (loadmore) {
                    groundBookingListAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500L)
        }
    }

    fun getMyBookingForOwnerFilterData() {
        // A blocking progress dialog is shown during the filter fetch and hidden first thing in
        // the callback, on both error and success.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getMyBookingForOwnerFilterData",
            NorviRex.apiClient.getMyBookingForOwnerFilterData(
                Utils.udid(this@GroundBookingListActivityKt),
                NorviRex.getApp().accessToken
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorResponse != null) {
                        Logger.d("getMyBookingForOwnerFilterData err $errorResponse")
                        showBottomErrorBar(errorResponse.message)

                    } else {
                        try {
                            val data = response?.jsonObject
                            Logger.d("getMyBookingForOwnerFilterData: $data")

                            if (data == null) {
                                // With no data object the spinner stays empty and no booking
                                // request is made.
                                return@onApiResponse
                            }
                            val bookingTypes = data.optJSONArray("booking_type")
                            if (bookingTypes != null) {
                                val length = bookingTypes.length()
                                // Each booking_type entry adds a FilterModel with its id and text.
                                // The spinner is reset and set to position 0 on every pass, so
                                // with three types it is filled three times, the last time with
                                // all three names.
                                for (i in 0 until length) {
                                    val filterModel = FilterModel()
                                    filterModel.id = bookingTypes.optJSONObject(i).optString("id")
                                    filterModel.name = bookingTypes.optJSONObject(i).optString("text")
                                    bookingStatusTypes.add(filterModel)

                                    val bookingList =
                                        bookingStatusTypes.map { it.name }.toMutableList()
                                    @Suppress("UNCHECKED_CAST")
                                    setSpinnerAdapter(binding.spinnerFilter as SmartMaterialSpinner<Any?>, bookingList, 0)
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                }
            })
    }


    /**
     * Replaces the spinner's items, then selects position unless it is -1. Selecting an entry
     * reaches onItemSelected, which loads the bookings.
     */
    fun setSpinnerAdapter(spinner: SmartMaterialSpinner<Any?>, data: List<Any?>?, position: Int) {
        spinner.setItem(data)
        if (position != -1) {

            spinner.setSelection(position, true)
        }

    }

    override fun onStop() {
        super.onStop()
        // Only the booking request is cancelled by tag; a filter request in progress is left
        // running.
        ApiCallManager.cancelCall("getMyBookingForGroundOwner")
    }

    override fun onRestart() {
        super.onRestart()
        // A booking request cancelled by onStop is started again from the first page.
        if (loadingData) {
            getMyBookingForGroundOwner(null, null, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail screen reported a change, so the list reloads from the first page and the
        // change is remembered for the result sent back.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_POST_DETAILS) {
            getMyBookingForGroundOwner(null, null, true)
            isUpdateRequest = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow goes through onBackPressed, so it also passes RESULT_OK back
            // when needed.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called; closing is left to Utils.finishActivitySlide after the result is set.
     */
    override fun onBackPressed() {
        if (isUpdateRequest)
            setResult(Activity.RESULT_OK)

        Utils.finishActivitySlide(this)
    }

}
