/*
 * Shows the signed-in user's ground bookings in a paged list, with a spinner that filters them by
 * booking status. onCreate calls initData, which loads the status options into bookingStatusTypes
 * and the spinner. Selecting a spinner entry reloads the first page through
 * getMyBookingDetailsByUserId. That method parses the JSON with Gson and either builds the adapter
 * or replaces or appends its data. Scrolling calls onLoadMoreRequested, which asks for the next
 * page using the cursor in baseResponse; the loadingData and loadmore flags keep requests from
 * overlapping. Tapping a row opens the booking details screen, and a RESULT_OK from it refreshes
 * the list and is later passed back to this screen's caller.
 */
package com.norvirex.norvirex.groundbooking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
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
import com.norvirex.norvirex.groundbooking.adapter.MyGroundBookingListAdapterKt
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MyGroundBookingModel
import com.google.android.gms.internal.base.constants.MiscStrings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter registered in setOnLoadMoreListener can call
 * onLoadMoreRequested when the list is scrolled near its end.
 */
class MyGroundBookingListActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set once the details screen returns RESULT_OK; onBackPressed then returns RESULT_OK to
     * whoever opened this list.
     */
    private var isUpdateRequest: Boolean = false
    lateinit var binding:ActivityGroundBookingListBinding
    /**
     * Last successful booking response; its page data (nextPage, datetime, hasNextPage) is the
     * cursor for the next load-more request.
     */
    var baseResponse: BaseResponse? = null
    /**
     * True while a booking request is in flight. onLoadMoreRequested starts no second request
     * while it is set, and onRestart uses it to restart a request that onStop cancelled.
     */
    var loadingData:Boolean = false
    /**
     * False while a booking request runs and true once a response has been handled. Only a request
     * that starts while it is false shows the full-screen progress bar, so the first load shows it
     * but later pages do not.
     */
    var loadmore:Boolean = false
    val REQUEST_BOOKING_DETAILS = 3

    internal var myGroundBookingListAdapterKt: MyGroundBookingListAdapterKt? = null
    /**
     * The same list instance is handed to the adapter when it is created; its size decides whether
     * the blank-state view is shown.
     */
    internal val bookingModelArrayList = ArrayList<MyGroundBookingModel>()
    /**
     * Filter options in server order; the spinner's selected position indexes into this list to
     * get the status id sent with each booking request.
     */
    val bookingStatusTypes = ArrayList<FilterModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()
        binding = ActivityGroundBookingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val title =  getString(R.string.my_bookings)
        setTitle(title)

        initData()

        bindWidgetEventHandler()

    }
    /**
     * Connects row taps to the details screen and filter changes to a reload of the list.
     */
    private fun bindWidgetEventHandler() {
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

                if (myGroundBookingListAdapterKt == null)
                    return
                val data = myGroundBookingListAdapterKt?.data
                val model = data?.get(i)

                val mIntent = Intent(
                    this@MyGroundBookingListActivityKt,
                    ReviewBookGroundDetailsActivity::class.java
                )
                mIntent.putExtra("extra_slot_booking_id", model?.slotBookUserId)
                startActivityForResult(mIntent, REQUEST_BOOKING_DETAILS)
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                if (myGroundBookingListAdapterKt == null)
                    return
            }
        })

        binding.spinnerFilter.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Any selection reloads from the first page: a null page and datetime with
                // isRefresh set replace the current rows instead of adding to them.
                getMyBookingDetailsByUserId(null, null, true)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })

    }

    /**
     * When shown, the blank-state view is stretched to fill its RelativeLayout parent, and the
     * detail text gets 25dp padding on the left, top and right. The title is hidden and msg is
     * used as the message. Passing false only hides the view.
     */
    private fun emptyViewVisibility(
        isShowEmptyMessage: Boolean,
        msg: String,
    ) {
        if (isShowEmptyMessage) {
            val layoutParams = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams

            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = layoutParams

            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(
                    this,
                    25
                ), Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25), 0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = msg
            binding.viewEmpty.tvDetail.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.grayscale80
                )
            )
            binding.viewEmpty.ivImage.setImageResource(R.drawable.relevant_post_blank_stat)


        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    /**
     * Only the filter options are requested here; bookings are fetched after a spinner entry is
     * selected. When offline, the no-internet view's click retries the same filter request.
     */
    private fun initData() {

        if (Utils.isNetworkAvailable(this)) {

            getMyBookingFilterData()
        } else {
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.layMain,
                View.OnClickListener {
                    getMyBookingFilterData()
                })
        }
    }

    /**
     * A position of -1 sets the items without selecting any of them.
     */
    fun setSpinnerAdapter(spinner: SmartMaterialSpinner<String?>, data: List<String?>?, position: Int) {
        spinner.item = data
        if (position != -1) {
            spinner.setSelection(position, true)
        }
    }

    /**
     * Null page and datetime ask for the first page; 12 rows are requested per page. isRefresh
     * replaces the adapter's data, while false appends the rows as the next page.
     */
    fun getMyBookingDetailsByUserId(
        page: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        if (!loadmore) {
            binding.progressBar.visibility = View.VISIBLE
        }

        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "getMyBookingDetailsByUserId", NorviRex.apiClient.getMyBookingDetailsByUserId(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                bookingStatusTypes[binding.spinnerFilter.selectedItemPosition].id,
                page,
                datetime,
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, body: BaseResponse?) {
                    binding.progressBar.visibility = View.GONE
                    // On failure the flags are reset so later load-more calls are allowed again,
                    // and the adapter stops offering more pages.
                    if (err != null) {
                        loadmore = true
                        loadingData = false

                        if (myGroundBookingListAdapterKt != null) {
                            myGroundBookingListAdapterKt?.loadMoreEnd(true)
                        }

                        // A failed append keeps the rows already shown; for example, if page 2
                        // fails with 12 rows on screen, the method returns here. Otherwise (a
                        // first load or a refresh) the error text appears in the blank-state view.
                        if (bookingModelArrayList?.size!! > 0 && !isRefresh) {
                            return
                        }

                        emptyViewVisibility(true, err.message)

                    } else {
                        baseResponse = body
                        Logger.d("getMyBookingDetailsByUserId $body")
                        try {

                            var optJsonArray = body?.getJsonArray()
                            if (optJsonArray != null && optJsonArray.length() > 0) {

                                val gson = Gson()

                                var resultArrayList = ArrayList<MyGroundBookingModel>()

                                val resultType = object : TypeToken<ArrayList<MyGroundBookingModel?>?>() {
                                }.type

                                resultArrayList = gson.fromJson(optJsonArray.toString(), resultType)
                                // The first non-empty result creates the adapter around
                                // bookingModelArrayList and registers this activity for load-more
                                // callbacks.
                                if (myGroundBookingListAdapterKt == null) {

                                    bookingModelArrayList.addAll(resultArrayList)

                                    myGroundBookingListAdapterKt = MyGroundBookingListAdapterKt(
                                        R.layout.raw_my_ground_bookings_list_item,
                                        bookingModelArrayList
                                    )

                                    // The booking status is only displayed on rows when the first
                                    // filter entry is selected.
                                    myGroundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                    myGroundBookingListAdapterKt?.setEnableLoadMore(true)
                                    binding.recyclerView.adapter = myGroundBookingListAdapterKt

                                    myGroundBookingListAdapterKt?.setOnLoadMoreListener(this@MyGroundBookingListActivityKt, binding.recyclerView)
                                    // A response without page information has no further pages.
                                    if (baseResponse?.hasPage() == false) {
                                        myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                                    }

                                } else {

                                    // A refresh clears both the adapter data and the backing list,
                                    // then sets the new rows. An append adds the rows and marks
                                    // the current load-more step as complete.
                                    if (isRefresh) {
                                        myGroundBookingListAdapterKt?.data?.clear()
                                        myGroundBookingListAdapterKt?.isDisplayBookingStatus = binding.spinnerFilter.selectedItemPosition == 0
                                        bookingModelArrayList?.clear()
                                        bookingModelArrayList?.addAll(resultArrayList)
                                        myGroundBookingListAdapterKt?.setNewData(resultArrayList)
                                        myGroundBookingListAdapterKt?.setEnableLoadMore(true)

                                    } else {
                                        myGroundBookingListAdapterKt?.addData(resultArrayList)
                                        myGroundBookingListAdapterKt?.loadMoreComplete()
                                    }

                                    if (baseResponse?.hasPage() == true) {
                                        // A nextPage of 0 marks the last page.
                                        if (baseResponse?.page?.nextPage == 0L) {
                                            myGroundBookingListAdapterKt!!.loadMoreEnd(true)
                                        }
                                    }
                                }

                            } else if (isRefresh) {
                                bookingModelArrayList.clear()
                                myGroundBookingListAdapterKt?.setNewData(ArrayList())
                            }

                            loadmore = true
                            loadingData = false

                            // Runs after both branches above, so an empty last page also ends
                            // load-more.
                            if (baseResponse?.hasPage() == true) {
                                if (baseResponse?.page?.nextPage == 0L) {
                                    myGroundBookingListAdapterKt?.loadMoreEnd(true)
                                }
                            }

                            // The blank state follows the backing list, so a refresh that returns
                            // nothing shows the blank-state message.
                            if (bookingModelArrayList?.size!! == 0) {
                                emptyViewVisibility(true, getString(R.string.relevant_blank_stat_msg))
                            } else {
                                emptyViewVisibility(false, "")
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace();
                        }
                    }
                }
            })
    }

    /**
     * Each entry of the booking_type array becomes a FilterModel with id taken from "id" and name
     * from "text", and the spinner is filled with the names and set to position 0.
     */
    fun getMyBookingFilterData() {

        // The dialog is hidden in the callback on both the error path and the success path.
        var progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
            "getMyBookingFilterData", NorviRex.apiClient.getMyBookingFilterData(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, body: BaseResponse?) {
                    Utils.hideProgress(progressDialog)
                    if (err != null) {
                        Logger.d("getMyBookingFilterData err $err")
                        showBottomErrorBar(this@MyGroundBookingListActivityKt, err.message)
                    } else {
                        try {
                            var response = body?.jsonObject
                            Logger.d("getMyBookingFilterData: $response")

                            // If booking_type is missing, the spinner stays empty and no bookings
                            // request is triggered by a selection.
                            var jsonArrayBookingType: JSONArray? = response?.optJSONArray("booking_type")

                            if (jsonArrayBookingType != null) {
                                for (i in 0 until jsonArrayBookingType.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = jsonArrayBookingType.optJSONObject(i).optString("id")
                                    filterModel.name = jsonArrayBookingType.optJSONObject(i).optString("text")
                                    bookingStatusTypes.add(filterModel)
                                    var statusFilterName = bookingStatusTypes?.map { it.name }?.toMutableList()
                                    setSpinnerAdapter(
                                        binding.spinnerFilter,
                                        statusFilterName,
                                        0
                                    )
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace();
                        }
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the details screen reloads the first page and remembers that an
        // update happened.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_BOOKING_DETAILS -> {
                    getMyBookingDetailsByUserId(null, null, true)
                    isUpdateRequest = true
                }

            }
        }
    }

    /**
     * Finishes with the slide transition, returning RESULT_OK only after a details change in this
     * session.
     */
    override fun onBackPressed() {
        if (isUpdateRequest)
            setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * Cancels only the booking request, by the tag it was enqueued with; the filter request is not
     * cancelled here.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMyBookingDetailsByUserId")
    }

    override fun onRestart() {
        super.onRestart()
        // A booking request cancelled by onStop is started again from the first page.
        if (loadingData) {
            getMyBookingDetailsByUserId(null, null, true)
        }
    }

    /**
     * A next page is fetched only when no request is running, the last response has been handled
     * and that response reports a next page. For example, if page 1 returned nextPage 2, this
     * requests (2, datetime, false) and the rows are appended.
     */
    override fun onLoadMoreRequested() {
        Logger.d(MiscStrings.loadMoreRequestedMessage)
        if (!loadingData && loadmore && baseResponse != null && baseResponse?.hasPage()!! && baseResponse!!.page.hasNextPage()) {
            getMyBookingDetailsByUserId(
                baseResponse!!.page.nextPage,
                baseResponse!!.page.datetime,
                false
            )
        } else {
            // Nothing more to fetch: end load-more after a short delay
            Handler().postDelayed({
                // loadmore is checked when the 1.5 s delay fires, so the end is not marked if a
                // new request started in the meantime.
                if (loadmore)
                    myGroundBookingListAdapterKt!!.loadMoreEnd(true)
            }, 1500L)
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so it passes back the same result as the
     * system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
