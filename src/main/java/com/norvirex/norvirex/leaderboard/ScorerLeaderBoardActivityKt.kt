/*
 * Shows a paged scorer leaderboard filtered by location and month/year, with a sponsor banner and
 * a shareable image of the top rows. onCreate sets the country, state and city filters from the
 * signed-in user's city or the saved city id, then getSQSFilter loads the time, month and year
 * options and chains into the first leaderboard page and the banner request. The filter screen
 * gets the current options and selections, and its result replaces all six filters and reloads
 * from page one. Paging runs through onLoadMoreRequested, which reads the page info kept in
 * baseResponse by the last successful leaderboard call. The loadmore flag stays false until that
 * first success.
 */
package com.norvirex.norvirex.leaderboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.handlePromotionRedirection
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.setBrandPromotionViewAndClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.ActivityListBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.PromotionAdModel
import com.norvirex.norvirex.model.ScoreLeaderBoardModel
import com.google.android.gms.flags.literals.MatchStateStrings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Acts as the adapter's load-more listener, so the list calls onLoadMoreRequested when the user
 * nears its end. The leaderboard, filter and banner callbacks all read and write the fields below,
 * and they run in whatever order their responses arrive.
 */
class ScorerLeaderBoardActivityKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    lateinit var binding: ActivityListBinding

    /**
     * Holds the latest successful leaderboard response. onLoadMoreRequested reads its next page
     * number and datetime from it, and shareBitmap reads its share message. The filter and banner
     * callbacks have a parameter with the same name, so they never set this field.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * The banner tap does nothing while this is null. setBanner and the banner callback assign it.
     */
    private var promotionAdModel: PromotionAdModel? = null
    /**
     * Request code for the filter screen; onActivityResult only handles results that carry it.
     */
    private val RC_FILTER = 454
    /**
     * Backing list given to a new adapter on every first-page load. Refreshes clear it and refill
     * it in place.
     */
    private val leaderBoardList = ArrayList<ScoreLeaderBoardModel>()
    private var scorerLeaderBoardAdapter: ScorerLeaderBoardAdapter? = null
    /**
     * Stays false until the first successful leaderboard response. While it is false, every
     * request shows the full-screen progress bar and load-more requests are ignored.
     */
    private var loadmore: Boolean = false
    /**
     * The selected month, time and year. getSQSFilter sets each from the entry flagged is_default,
     * and the filter screen's result replaces them. A null month or year is sent to the server as
     * -1.
     */
    var monthFilter: FilterModel? = null
    var timeFilter: FilterModel? = null
    var yearFilter: FilterModel? = null
    private var monthYears = ArrayList<Any>()

    /**
     * Option lists filled by getSQSFilter, which appends to them. onFilterClicked treats all three
     * being empty as "not loaded yet" and fetches them before opening the filter screen.
     */
    private var filterTimeData = ArrayList<FilterModel>()
    private var filterMonthlyData = ArrayList<FilterModel>()
    private var filterYearData= ArrayList<FilterModel>()
    /**
     * Location filters set by initFilterData from the local database. The state's parentId is the
     * country id and the city's parentId is the state id, so the filter screen can nest them.
     */
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    /**
     * Makes sure the response message appears in the warning bar only once while the activity
     * lives, on the first first-page load that succeeds.
     */
    var isLastUpdatedDisplayed = false

    /**
     * The current month name and four-digit year. It goes into the share image title and the
     * fallback share text.
     */
    private var currentMonth: String? = null
    internal var shareView: View? = null
    /**
     * Set by the share menu item just before sharing. It fills the link slot of the fallback share
     * message.
     */
    private var linkText: String? = null
    private var tfRegular : Typeface?=null

    /**
     * Wires the list's row and child taps, the header title and the banner. onCreate calls it
     * after initData, so binding is already inflated.
     */
    private fun bindWidgetEventHandler() {
        binding.rvList.addOnItemTouchListener(object : OnItemClickListener() {
            // Only taps on the player image react. The row model comes from the adapter's data at
            // the tapped position, and a null scoreId counts as 0.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*,*>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view!!.id == R.id.imgPlayer && scorerLeaderBoardAdapter != null) {
                    val model = scorerLeaderBoardAdapter?.data?.get(position) as ScoreLeaderBoardModel?
                    // Scorers with a service profile open it, others show their photo
                    val scoreID = model?.scoreId?:0
                    if(scoreID>0) {
                        // Passes scoreId as "ecosystemId" together with the row's user id.
                        startActivity(Intent(this@ScorerLeaderBoardActivityKt,ServicesProfileActivity::class.java).putExtra("ecosystemId",model?.scoreId).putExtra("extra_user_id",model?.userId))
                    }else {
                        Utils.showFullImage(
                            this@ScorerLeaderBoardActivityKt,
                            model?.profilePhoto
                        )
                    }
                }
            }

            // Rows with a non-empty detail list toggle their hidden details panel. Rows without
            // details open the service profile when scoreId is positive and do nothing otherwise.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int) {
                if (scorerLeaderBoardAdapter != null) {
                    if((scorerLeaderBoardAdapter?.data?.get(position) as ScoreLeaderBoardModel?)?.detail!!.size>0) {
                        // The panel's current visibility decides between expanding and collapsing
                        // it. getViewByPosition can only find the panel for rows that are
                        // currently bound on screen.
                        if (scorerLeaderBoardAdapter?.getViewByPosition(
                                binding.rvList,
                                position,
                                R.id.lnrMoreDetailsRaw
                            )?.visibility == View.GONE
                        ) {
                            Utils.expand(
                                adapter.getViewByPosition(
                                    binding.rvList,
                                    position,
                                    R.id.lnrMoreDetailsRaw
                                )
                            )

                            // Only the last row schedules a scroll; in a 12-row list that is a tap
                            // at position 11. Expanding that row grows it past the end of the
                            // list, and the 500 ms delay lets the panel open before the list
                            // scrolls.
                            if (scorerLeaderBoardAdapter?.data?.size!! - 1 == position) {
                                val handler = Handler()
                                handler.postDelayed({ // keep the expanded last row in view
                                    binding.rvList.smoothScrollToPosition(position)
                                }, 500)
                            }
                        } else {
                            Utils.collapse(
                                adapter.getViewByPosition(
                                    binding.rvList,
                                    position,
                                    R.id.lnrMoreDetailsRaw
                                )
                            )
                        }
                    }else{
                        // Unlike the image tap, this path opens the profile without the user id
                        // extra.
                        val model = scorerLeaderBoardAdapter?.data?.get(position) as ScoreLeaderBoardModel?
                        val scoreID = model?.scoreId?:0
                        if(scoreID>0) {
                            startActivity(Intent(this@ScorerLeaderBoardActivityKt,ServicesProfileActivity::class.java).putExtra("ecosystemId",model?.scoreId))
                        }
                    }
                }
            }
        })

        // Tapping the header does the same as the filter menu item.
        binding.tvHeaderTitle.setOnClickListener {
            onFilterClicked()
        }

        // Taps before a banner model exists are ignored. A tap first redirects, then reports a
        // click impression, then logs an analytics event. A failure while logging is caught, so it
        // cannot undo the redirect that already happened.
        binding.ivBanner.setOnClickListener {
            promotionAdModel ?: return@setOnClickListener
            handlePromotionRedirection(
                this,
                promotionAdModel!!,
                "SCORER_LEADERBOARD"
            )
            checkIsLogImpression(0, 1)
            try {
                FirebaseHelper.getInstance(this).logEvent("scorer_leaderboard_banner_tap")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reports views or clicks only for brand promotions, where isBrandPromotion is 1. setBanner
     * passes (1, 0) when the image appears, and the banner tap passes (0, 1).
     */
    private fun checkIsLogImpression(isViewed: Int, isClicked: Int) {
        if (promotionAdModel?.isBrandPromotion == 1) {
            setBrandPromotionViewAndClick(
                this,
                promotionAdModel,
                "scorer_leaderboard",
                isViewed,
                isClicked
            )
        }
    }

    /**
     * true hides the list and the last-update text and shows the placeholder image with the
     * message as its title. false only swaps the placeholder back for the list.
     */
    private fun emptyViewVisibility(isEmptyView: Boolean, message: String) {
        if (isEmptyView) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.rvList.visibility = View.GONE
            binding.tvLastUpdate.visibility = View.GONE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.scorer_leaderboard_blank_state_image)
            binding.viewEmpty.btnAction.visibility = View.GONE
            binding.viewEmpty.tvTitle.visibility = View.VISIBLE
            binding.viewEmpty.tvDetail.visibility = View.GONE
            binding.viewEmpty.tvTitle.text = getString(R.string.its_empty_in_here)
            binding.viewEmpty.tvTitle.text = message
        } else {
            binding.viewEmpty.root.visibility = View.GONE
            binding.rvList.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the share image by stacking, top to bottom: the logo, a title band, the visible list
     * rows and a footer band. Returns null when the list has no children or when any drawing step
     * throws.
     */
    private fun getShareBitmap(): Bitmap? {
        try {
            if (binding.rvList.childCount > 0) {
                val listItem: View = binding.rvList.getChildAt(0)
                // Uses the first child's height times at most five children. With 180px rows and 8
                // children on screen this gives 900px, and anything below that is cut off.
                val totalHeight = (listItem.height) * if (binding.rvList.childCount > 5) 5 else binding.rvList.childCount
                // Draws the list over its background, or over white if it has none, into a bitmap
                // of the list's width.
                val bitmap = loadBitmapFromView(binding.rvList, binding.rvList.width, totalHeight)

                val canvas2 = Canvas(bitmap)
                binding.rvList.draw(canvas2)

                // The logo is decoded from app resources and centered above everything else.
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
                // The 80px footer and the 120px title band both take the list capture's width, so
                // all four pieces line up when stacked.
                val bottomText = Bitmap.createBitmap(canvas2.width, 80, Bitmap.Config.ARGB_8888)
                val topText = Bitmap.createBitmap(canvas2.width, 120, Bitmap.Config.ARGB_8888)

                val canvasBottom = Canvas(bottomText)
                // The footer text is drawn at half the band's width on a 30px baseline. Its look
                // comes from the paint that getPaint builds.
                val p = getPaint(this,R.color.grayscale80,40f,R.font.secondary_regular_400)
                canvasBottom.drawText(
                    getString(R.string.website_link),
                    (canvasBottom.width / 2).toFloat(),
                    30f,
                    p
                )


                val canvasTopText = Canvas(topText)
                canvasTopText.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
                // The title size is 16sp converted to pixels and sits on a 70px baseline inside
                // the 120px band. canvasBottom.width is used for x, and it equals the title band's
                // width because both bands were created from canvas2.width.
                val pTop = getPaint(this,R.color.grayscale80,Utils.sp2px(resources,16f),R.font.secondary_medium_500)
                canvasTopText.drawText(
                    getString(R.string.title_monthly_scorer_contest)+": "+currentMonth,
                    (canvasBottom.width / 2).toFloat(),
                    70f,
                    pTop
                )

                // The final height is the sum of the four pieces and the 10px above the logo. For
                // example, a 100px logo, a 120px title band, a 900px list and an 80px footer give
                // 1210px. The logo is drawn 10px from the top, and each later piece is placed by
                // adding up the heights above it.
                val result = Bitmap.createBitmap(
                    bitmap.width,
                    10 + logo.height + bottomText.height + bitmap.height + topText.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(result)
                // Fills the whole result first, so the gaps around the centered logo and the
                // transparent footer band show this color.
                canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
                // Centers the logo horizontally. A 1080px-wide list with a 200px logo gives x =
                // 540 - 100 = 440.
                canvas.drawBitmap(
                    logo,
                    ((bitmap.width / 2) - (logo.width / 2)).toFloat(),
                    10f,
                    null
                )
                canvas.drawBitmap(topText, 0f, (10 + logo.height).toFloat(), null)
                canvas.drawBitmap(bitmap, 0f, (10 + logo.height + topText.height).toFloat(), null)
                canvas.drawBitmap(
                    bottomText,
                    0f,
                    (10 + logo.height + topText.height + bitmap.height).toFloat(),
                    null
                )
                return result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     * Sets up the action bar, the header and the list layout, with 8dp side padding and 12dp
     * bottom padding. Then it starts getSQSFilter(false), which goes on to load the first page and
     * the banner. The location filters must already be set at that point, which is why onCreate
     * runs initFilterData first.
     */
    private fun initData() {
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_scorer_leaderboard)
        binding.tvHeaderTitle.visibility = View.VISIBLE
        tfRegular = ResourcesCompat.getFont(
            this,
            R.font.secondary_regular_400
        )
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.setPadding(Utils.convertDp2Pixels(this,8),0,Utils.convertDp2Pixels(this,8),Utils.convertDp2Pixels(this,12))
        currentMonth = Utils.getCurrentDateByFormat("MMMM yyyy")
        getSQSFilter(false)
    }
    /**
     * The city id comes from the signed-in user, or from the "pref_city_id" preference when no
     * user is signed in. The country and state are found from that city in the local database.
     * Each filter is set only when its lookup returns a row, and a filter left null is later sent
     * as -1.
     */
    private fun initFilterData() {
        var cityId = 0
        if(NorviRex.getApp().currentUser!=null) {
            cityId =  NorviRex.getApp().currentUser.cityId
        }else cityId  = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
        var dbCity  = NorviRex.getApp().database.getCityFromCityId(cityId);
        if(dbCity!=null) {
            cityFilter = FilterModel().apply {
                id = dbCity.pkCityId.toString()
            }
            cityFilter?.name = dbCity.cityName.toString()
        }
        var country  = NorviRex.getApp().database.getCountryFromCity(dbCity?:NorviRex.getApp().database.getCityFromCityId(cityId));
        if(country!=null) {
            countyFilter = FilterModel().apply {
                id = country.pk_CountryId.toString()
            }
            countyFilter?.name = country.countryName.toString()
        }

        var stateCity  = NorviRex.getApp().database.getStateFromCity(dbCity?:NorviRex.getApp().database.getCityFromCityId(cityId));
        if(stateCity!=null) {
            stateFilter = FilterModel().apply {
                id = stateCity.pkStateId.toString()
                // Falls back to 0 when no country was found. A non-numeric country id would throw
                // here.
                parentId = countyFilter?.id?.toInt()?:0
            }
            stateFilter?.name = stateCity.stateName.toString()
            // The city only gets its parent once a state has been found.
            cityFilter?.parentId = stateFilter?.id?.toInt()?:0
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("tabletopper_visit")
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sends the option lists and the current selections to the filter screen. onActivityResult
     * reads the chosen selections back under the same extra keys, so a change to a key must be
     * made on both sides.
     */
    fun setMatchFilterData() {
        Intent(this, ScorerLeaderboardFilterActivityV2::class.java).apply {
            putExtra("year", filterYearData)
            putExtra("yearSelected", yearFilter)
            putExtra("extra_months", filterMonthlyData)
            putExtra("extra_selected_month", monthFilter)
            putExtra("extra_time_filter", filterTimeData)
            putExtra("extra_selected_time", timeFilter)
            putExtra("extra_country_id", countyFilter)
            putExtra("extra_state_id", stateFilter)
            putExtra("city_id", cityFilter)
            startActivityForResult(this, RC_FILTER)
        }
    }

    /**
     * Uses the last leaderboard response's share message, or falls back to the formatted resource
     * with currentMonth and linkText. The list scrolls to the top and is captured 200 ms later, so
     * the image starts at the first rank. getShareBitmap may return null, and that null goes to
     * the fragment as is.
     */
    private fun shareBitmap() {
        try {
            Logger.e("Share message ${baseResponse?.shareMessage}")

            val shareMessage = baseResponse?.shareMessage ?: getString(
                R.string.share_scorer_leader_board, currentMonth, linkText
            )
            binding.rvList.smoothScrollToPosition(0)
            val handler = Handler()
            handler.postDelayed({ // give the list time to scroll to the top before capturing it
                val bottomSheetDialogFragment =
                    ShareBottomSheetFragment.newInstance(getShareBitmap())
                var args = Bundle()
                args.putString("extra_share_type", "image/*")
                args.putString("dialog_title", "Share via")
                args.putString("extra_share_text", shareMessage)
                args.putBoolean("extra_is_share", true)
                args.putString(
                    "extra_share_content_type",
                    getString(R.string.title_scorer_leaderboard)
                )
                args.putString(
                    "extra_share_content_name",
                    getString(R.string.title_scorer_leaderboard)
                )
                bottomSheetDialogFragment.arguments = args
                bottomSheetDialogFragment.show(
                    supportFragmentManager,
                    bottomSheetDialogFragment.tag
                )
            }, 200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the share menu item; it just forwards to shareBitmap.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Logs the tap, and any logging failure is swallowed. When no article URL is saved under the
     * preference key, a local alert explains the leaderboard. Otherwise the article opens in the
     * in-app browser.
     */
    private fun showInfo() {
        try {
            FirebaseHelper.getInstance(this).logEvent("scorer_leaderboard_action", "action", "Info")
        }catch (e:Exception){
        }
        val url = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getString("key_scorer_leadeboard_article_url")
        if (Utils.isEmptyString(url))
            Utils.showAlertNew(
                this, getString(R.string.title_scorer_leaderboard),
                getString(R.string.info_msg_scorer_leaderboard),
                getString(R.string.info_scorer_leaderboar),
                true,
                4,
                getString(R.string.btn_ok),
                "",
                null,
                false
            )
        else
            Utils.openInAppBrowser(this, url)
    }

    /**
     * Shows a progress dialog and fetches the time, month and year option lists. On error it still
     * loads the first page and the banner, using the location filters and null time filters, even
     * when isOpenFilter is true. On success, isOpenFilter decides between opening the filter
     * screen and loading the data, without doing both.
     */
    fun getSQSFilter(isOpenFilter: Boolean) {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getSQSFilter",
            NorviRex.apiClient.getSqsFilterV2(
                Utils.udid(this),
                NorviRex.getApp().accessToken
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorRes: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (errorRes != null) {
                        Logger.d("err $errorRes")
                        showBottomErrorBar(this@ScorerLeaderBoardActivityKt, errorRes.message)
                        getScorerLeaderBoard(null, null, true)
                        getScorerLeaderboardSponsorBannerData()
                    } else {
                        try {
                            // Here baseResponse is the callback's parameter, not the activity
                            // field, so the filter response never replaces the stored leaderboard
                            // response.
                            var jsonObject = baseResponse?.jsonObject;
                            Logger.d("getSQSFilter $jsonObject")

                            jsonObject?.apply {
                                try {
                                    var timeList = optJSONArray("time");
                                    try {
                                        if(timeList!=null && timeList.length()>0){
                                            for (i in 0 until timeList.length()) {
                                                FilterModel().let {
                                                    // Each entry becomes an option named by "text" with
                                                    // "value" as its id, and optString gives an empty
                                                    // string when a key is missing. For entries with
                                                    // values "3" (is_default 0) and "4" (is_default 1),
                                                    // both are added and the "4" option becomes the
                                                    // selection. If several entries are flagged, the
                                                    // last one wins.
                                                    it.name = timeList.optJSONObject(i).optString("text")
                                                    it.id = timeList.optJSONObject(i).optString("value")
                                                    it.isCheck = timeList.optJSONObject(i).optInt("is_default")==1
                                                    filterTimeData.add(it)
                                                    if(it.isCheck)
                                                        timeFilter = it
                                                }
                                            }
                                        }
                                        // The same variable is reused for the month array and then
                                        // the year array. The nested try blocks mean a
                                        // JSONException at one level skips the lists parsed after
                                        // it.
                                        timeList = optJSONArray("month");
                                        try {
                                            if(timeList!=null && timeList.length()>0){
                                                for (i in 0 until timeList.length()) {
                                                    FilterModel().let {
                                                        it.name = timeList.optJSONObject(i).optString("text")
                                                        it.id = timeList.optJSONObject(i).optString("value")
                                                        it.isCheck = timeList.optJSONObject(i).optInt("is_default")==1

                                                        filterMonthlyData.add(it)
                                                        if(it.isCheck)
                                                            monthFilter = it
                                                    }
                                                }
                                            }
                                            timeList = optJSONArray("year");
                                            try {
                                                if(timeList!=null && timeList.length()>0){
                                                    for (i in 0 until timeList.length()) {
                                                        FilterModel().let {
                                                            it.name = timeList.optJSONObject(i).optString("text")
                                                            it.id = timeList.optJSONObject(i).optString("value")
                                                            it.isCheck = timeList.optJSONObject(i).optInt("is_default")==1
                                                            filterYearData.add(it)
                                                            if(it.isCheck)
                                                                yearFilter = it
                                                        }
                                                    }
                                                }
                                            } catch (e: JSONException) {
                                                e.printStackTrace()
                                            }
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                            if(isOpenFilter){
                                setMatchFilterData()
                            }else {
                                getScorerLeaderBoard(null, null, true)
                                getScorerLeaderboardSponsorBannerData()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * A null pageNo means a first-page load, which builds a new adapter. A page number with
     * isRefresh false appends that page. lastUpdateDatetime is the datetime returned by the
     * previous page, and 12 is sent as the page size.
     */
    fun getScorerLeaderBoard(pageNo: Long?, lastUpdateDatetime: Long?, isRefresh: Boolean) {
        if (loadmore == false)
            binding.progressBar.visibility = View.VISIBLE

        // The header names the most specific location with a positive id: city, then state, then
        // country, otherwise an empty string. With a city id of "0" and a state id of "12", it
        // shows "<state> (<month> <year>)", and a null month or year prints as "null".
        var selectedLocation = if (cityFilter!=null && cityFilter?.id!!.toInt()>0) {
            "${cityFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
        } else if (stateFilter!=null && stateFilter?.id!!.toInt()>0) {
            "${stateFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
        } else if (countyFilter!=null && countyFilter?.id!!.toInt()>0) {
            "${countyFilter?.name} (${monthFilter?.name} ${yearFilter?.name})"
        } else ""

        // Highlights only the location part of the header string in the theme's accent color.
        binding.tvHeaderTitle.text =
            Utils.getSpanTextSingle(
                this,
                getString(R.string.scorer_leader_board_header_v2, selectedLocation),
                selectedLocation,
                resolveColorAttr(this,R.attr.colorAccent),
                1f
            )

        ApiCallManager.enqueue(
            "getScorerLeaderBoard",
            NorviRex.apiClient.getScorerLeaderBoardV2(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                monthFilter?.id?.toInt()?:-1,
                yearFilter?.id?.toInt() ?: -1,
                countyFilter?.id?.toInt() ?: -1,
                stateFilter?.id?.toInt() ?: -1,
                cityFilter?.id?.toInt() ?: -1,
                pageNo?.toLong(),
                lastUpdateDatetime?.toLong(),
                12
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorRes: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Hides the progress bar for both outcomes.
                    binding.progressBar.visibility = View.GONE

                    if (errorRes != null) {
                        // A failed refresh clears the list and shows the error text in the empty
                        // view. A failed page only marks that load as failed, and the adapter
                        // keeps the rows it already has.
                        if (isRefresh) {
                            emptyViewVisibility(true, errorRes.message)
                            leaderBoardList.clear()
                            scorerLeaderBoardAdapter?.notifyDataSetChanged()
                        } else {
                            scorerLeaderBoardAdapter?.loadMoreFail()
                        }
                    } else {
                        // Stored through the activity label because the parameter shadows the
                        // field. onLoadMoreRequested needs this value to find the next page.
                        this@ScorerLeaderBoardActivityKt.baseResponse = baseResponse
                        Logger.d("getScorerLeaderBoard JSON $baseResponse")
                        try {
                            // Paging responses and later refreshes skip the warning bar.
                            if (pageNo == null && !isLastUpdatedDisplayed) {
                                isLastUpdatedDisplayed = true
                                baseResponse?.message?.let {
                                    showBottomWarningBar(this@ScorerLeaderBoardActivityKt, "", it)
                                }
                            }
                            emptyViewVisibility(false, "")
                            val jsonArray = baseResponse!!.jsonArray
                            val filterModels = ArrayList<ScoreLeaderBoardModel>()
                            val gson = Gson()
                            // The same message also appears, rendered as HTML, in the last-update
                            // line.
                            binding.tvLastUpdate.text = Html.fromHtml(baseResponse.message)
                            // An empty array shows the empty-state message. The code still goes on
                            // to install an adapter with an empty list.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (i in 0 until jsonArray.length()) {
                                    val scorerLeaderBoardModel = gson.fromJson(
                                        jsonArray.getJSONObject(i).toString(),
                                        ScoreLeaderBoardModel::class.java
                                    )
                                    filterModels.add(scorerLeaderBoardModel)
                                }
                            }
                            else {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.scorer_leaderboard_empty_state_msg)
                                )
                            }
                            // Every first-page load replaces the adapter and registers this
                            // activity as its load-more listener. When the response carries no
                            // page info, loadMoreEnd(true) stops any further page requests.
                            if (pageNo == null) {
                                leaderBoardList.clear()
                                leaderBoardList.addAll(filterModels)
                                scorerLeaderBoardAdapter = ScorerLeaderBoardAdapter(
                                    R.layout.raw_scorer_leaderboard,
                                    leaderBoardList
                                )
                                binding.rvList.adapter = scorerLeaderBoardAdapter
                                scorerLeaderBoardAdapter!!.setOnLoadMoreListener(
                                    this@ScorerLeaderBoardActivityKt,
                                    binding.rvList
                                )

                                if (!baseResponse.hasPage()) {
                                    scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                if (isRefresh) {
                                    scorerLeaderBoardAdapter!!.getData().clear()
                                    leaderBoardList.clear()
                                    leaderBoardList.addAll(filterModels)
                                    scorerLeaderBoardAdapter!!.setNewData(filterModels)
                                    scorerLeaderBoardAdapter!!.setEnableLoadMore(true)

                                } else {
                                    // Appends the page and ends the adapter's loading state so the
                                    // next scroll can ask again.
                                    scorerLeaderBoardAdapter!!.addData(filterModels)
                                    scorerLeaderBoardAdapter!!.loadMoreComplete()
                                }

                                // A nextPage of 0 means the server has no more pages, so loading
                                // stops.
                                if (baseResponse.hasPage()) {
                                    if (baseResponse.page.nextPage == 0L) {
                                        scorerLeaderBoardAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            // Set only after a response is parsed without an exception. From then
                            // on, requests keep the list visible instead of showing the progress
                            // bar, and paging is allowed.
                            loadmore = true
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Requests sponsor banners with fixed arguments and the current location. The country falls
     * back to 1, while state and city fall back to -1. toIntOrNull makes a non-numeric id fall
     * back instead of throwing.
     */
    fun getScorerLeaderboardSponsorBannerData() {

        ApiCallManager.enqueue(
            "getDTPSponsorBannerData",
            NorviRex.apiClient.getDailyTopPerformersBannerData(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                -1,
                MatchStateStrings.noBallTypeFilter,
                countyFilter?.id?.toIntOrNull() ?: 1,
                stateFilter?.id?.toIntOrNull() ?: -1,
                cityFilter?.id?.toIntOrNull() ?: -1,
                "sl-all time"
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorRes: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Ignores a response that arrives after the activity started finishing,
                    // because this request is never cancelled.
                    if (isFinishing) {
                        return
                    }

                    // An error clears the stored model and hides the banner.
                    if (errorRes != null) {
                        Logger.d("getDTPSponsorBannerData err $errorRes")
                        setBanner(null)
                    } else {
                        try {
                            var jsonArray = baseResponse?.jsonArray;
                            Logger.d("getDTPSponsorBannerData: $jsonArray")
                            if (jsonArray != null && jsonArray.length() > 0) {
                                val arrayList: ArrayList<PromotionAdModel>? = Gson().fromJson(
                                    jsonArray.toString(),
                                    object : TypeToken<ArrayList<PromotionAdModel>>() {}.type
                                )
                                // Only the first banner is used. An empty array leaves the earlier
                                // model in place, and setBanner shows that model again.
                                if (!arrayList.isNullOrEmpty()) {
                                    promotionAdModel = arrayList[0]
                                }
                            }
                            setBanner(promotionAdModel)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Creates a bitmap of the given size, paints the view's background or white into it, then
     * draws the view on top. Parts of the view beyond the given height are clipped. The layout
     * call reuses the view's current bounds.
     */
    fun loadBitmapFromView(v: View, width: Int, height: Int): Bitmap {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null) {
            bgDrawable.draw(c)
        } else {
            c.drawColor(Color.WHITE)
        }
        v.draw(c)

        return b
    }

    /**
     * Only a RESULT_OK from the filter request with data is handled. Every filter is replaced by
     * its extra, so a missing extra leaves that filter null, and null filters are sent as -1. Then
     * the first page and the banner reload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            Logger.e("onActivityResult")
            if (data != null) {
                countyFilter = data.extras?.getParcelable("extra_country_id")
                stateFilter = data.extras?.getParcelable("extra_state_id")
                cityFilter = data.extras?.getParcelable("city_id")
                timeFilter = data.extras?.getParcelable("extra_selected_time")
                monthFilter = data.extras?.getParcelable("extra_selected_month")
                yearFilter = data.extras?.getParcelable("yearSelected")
                getScorerLeaderBoard(null, null, true)
                getScorerLeaderboardSponsorBannerData()
            }
        }
    }

    /**
     * Always returns RESULT_OK to the caller before finishing with the slide transition.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    /**
     * The theme is applied before the layout is inflated. initFilterData runs before initData
     * because initData starts requests that read the location filters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initFilterData()
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Inflates the menu and forces the share and filter items to show; the info item comes from
     * the menu resource.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter_simple).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * When no options have been loaded yet, for example after getSQSFilter failed, they are
     * fetched first, and the filter screen opens once that fetch succeeds.
     */
    fun onFilterClicked() {
        if (filterMonthlyData.size == 0 && filterTimeData.size == 0 && filterYearData.size == 0) {
            getSQSFilter(true)
        } else {
            setMatchFilterData()
        }
    }

    /**
     * Asks for the next page only after the first success and only when the last response reports
     * one. With nextPage 2, it calls getScorerLeaderBoard(2, datetime, false), which appends. In
     * every other case after the first success, loading is ended.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (loadmore) {
            if (baseResponse != null && baseResponse!!.hasPage()) {
                if (baseResponse!!.page.hasNextPage()) {
                    val page = baseResponse!!.page.nextPage
                    getScorerLeaderBoard(page, baseResponse!!.page.datetime, false)
                    return
                }
            }
        }
        if (loadmore && scorerLeaderBoardAdapter != null)
            scorerLeaderBoardAdapter!!.loadMoreEnd(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter_simple -> {
                onFilterClicked()
            }
            R.id.action_info -> {
                showInfo()
            }

            // Sets the link used by the fallback share text, then starts the share.
            R.id.action_share -> {
                linkText =
                    "https://sportsapp.example/scorer-leader-board".replace(" ", "-")
                shareView()
            }
            android.R.id.home -> onBackPressed()
        }
        // Returns the superclass result even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Cancels the leaderboard request by its tag when the screen stops. The filter request is
     * cancelled only in onDestroy.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getScorerLeaderBoard")
        super.onStop()
    }

    override fun onDestroy() {
        ApiCallManager.cancelCall("getSQSFilter")
        super.onDestroy()
    }

    /**
     * Stores the model. When media is non-empty it loads the image, shows the banner and reports
     * one view impression. Otherwise the banner is hidden.
     */
    fun setBanner(it: PromotionAdModel?) {
        promotionAdModel = it

        Logger.d(" bannerUrl ${it?.media} redirectionUrl ${it?.redirectionUrl}")
        if (!Utils.isEmptyString(it?.media)) {
            binding.ivBanner.visibility = View.VISIBLE
            Utils.setImageFromUrl(
                this,
                it?.media,
                binding.ivBanner,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
            )

            checkIsLogImpression(1, 0)
        } else {
            binding.ivBanner.visibility = View.GONE
        }
    }
}
