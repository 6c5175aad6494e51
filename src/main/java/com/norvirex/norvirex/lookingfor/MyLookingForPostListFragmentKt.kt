/*
 * Shows the user's own "looking for" posts in a paged list, reading from either the active or the
 * inactive feed. setData picks the feed and starts a first-page load; getAllPostList parses the
 * JSON array into LookingFor items and creates, replaces or extends the adapter.
 * onLoadMoreRequested uses the page cursor saved in baseResponse to fetch the next page, with the
 * loadingData and loadmore flags keeping requests in order. Row buttons share, edit, close or
 * delete a post; deletion goes through a bottom sheet that later calls onPostDelete with the row
 * position. A successful add or edit returns through intentPostAddResultLauncher and finishes the
 * host activity.
 */
package com.norvirex.norvirex.lookingfor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getLookingForConfigData
import com.norvirex.android.util.shareContent
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.EcosystemListingActivityKt
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.groundbooking.BookAGroundListActivityKt
import com.norvirex.norvirex.lookingfor.adapter.MyLookingForAdapter
import com.norvirex.norvirex.lookingfor.model.LookingFor
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * Implements the quick-adapter load-more listener, so the adapter calls onLoadMoreRequested when
 * the list is scrolled to its footer.
 */
class MyLookingForPostListFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access is null-safe and does
     * nothing once the view is gone.
     */
    private var binding: ActivityChooseCategoryBinding? = null
    /**
     * Stays null until the first non-empty response arrives, which is how getAllPostList tells a
     * first load from a later one.
     */
    internal var myLookingForAdapter: MyLookingForAdapter? = null
    /**
     * Last successful response; its page info (nextPage, datetime) is the cursor for the next page
     * request.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True while a feed request is in flight; onLoadMoreRequested will not start a second one
     * while it is set.
     */
    private var loadingData = false
    /**
     * Cleared at the start of each request and set again after a non-empty page or an error, so it
     * also stops the progress bar showing on later loads.
     */
    private var loadmore = false
    /**
     * Backing list handed to the adapter; a refresh clears and refills it, and its size decides
     * whether the empty view shows.
     */
    internal val postDataSet = arrayListOf<LookingFor>()
    /**
     * Chooses between the active and inactive feed endpoints; only setData changes it.
     */
    private var isActivePost = true
    private var listType = "SELLER"
    private var linkText = ""

    /**
     * Registered as a field initializer, which is early enough for registerForActivityResult. On
     * RESULT_OK the returned intent is passed up and the host activity is finished instead of
     * reloading the list here.
     */
    val intentPostAddResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Only this host type gets the updateRequest flag; other hosts still receive the
                // result and finish.
                if (activity is MyLookingForPostListActivityKt) {
                    (activity as MyLookingForPostListActivityKt).updateRequest = true
                }
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()

            }
        }

    /**
     * Inflates the shared category-list layout; initData later hides its header and bottom bar so
     * only the list and empty view remain.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityChooseCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * initData sets the layout manager before any adapter exists; no data is fetched here, loading
     * starts when setData is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Cancels the feed call by its tag; the callback also checks isAdded in case a response is
     * already being delivered.
     */
    override fun onDestroy() {
        super.onDestroy()
        ApiCallManager.cancelCall("getMyLookingForFeed")
    }

    private fun bindWidgetEventHandler() {
        binding?.rvCategory?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // The position indexes adapter data, and a closed or expired post ignores every
                // child button.
                val post = myLookingForAdapter!!.data[position] as LookingFor?
                if (post!!.isClose || post.isExpired) {
                    return
                }
                when (view?.id) {
                    R.id.imgShare -> {
                        activity?.let {
                            // Shares the post's prepared share text as plain text, tagged with its
                            // type and author for in-app redirection.
                            it.shareContent(
                                null,
                                ShareSheetSource.LOOKING_FOR_POST_DETAILS,
                                "text/plain",
                                post.shareText,
                                true,
                                post.lookingType,
                                post.userName,
                                InAppRedirectionType.LOOKING_FOR.type
                            )
                        }
                    }
                    R.id.lnrDelete -> {
                        onDeletePost(post, position)

                    }
                    R.id.lnrClose -> {
                        onClosePost(post, position)

                    }
                    R.id.lnrEdit -> {
                        // Edit opens the post form with the feed id; the outcome comes back
                        // through intentPostAddResultLauncher.
                        val intent = Intent(activity, LookingForPostActivity::class.java)
                        intent.putExtra("extra_post_feed_id", post.feedId)
                        intent.putExtra("is_tournament_edit", true)
                        intentPostAddResultLauncher.launch(intent)
                        Utils.activityChangeAnimationSlide(activity, true)
                    }
                }
            }

            // A row tap opens related listings unless the post is closed; expired posts still
            // open.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val post = myLookingForAdapter!!.data[position] as LookingFor?
                if (!post!!.isClose) {
                    openRelevantPost(post)

                }
            }
        })

        // The empty-state button opens the post form with no feed id, meaning a new post.
        binding?.viewEmpty?.btnAction?.setOnClickListener {
            val intent = Intent(activity, LookingForPostActivity::class.java)
            intentPostAddResultLauncher.launch(intent)
            Utils.activityChangeAnimationSlide(activity, true)
        }
    }

    /**
     * Shows the empty view at full height with the given message and a "start looking" button, or
     * hides it. If the root has no layout params, nothing is shown.
     */
    private fun emptyViewVisibility(isShow: Boolean, message: String) {
        if (isShow) {
            val param = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams? ?: return
            param.setMargins(0, 0, 0, 0)
            param.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding?.viewEmpty?.root?.layoutParams = param
            // Pads the detail text by 25dp on the left, top and right and leaves the bottom at
            // zero.
            binding?.viewEmpty?.tvDetail?.setPadding(
                Utils.convertDp2Pixels(
                    activity,
                    25
                ), Utils.convertDp2Pixels(activity, 25), Utils.convertDp2Pixels(
                    activity,
                    25
                ), 0
            )
            binding?.viewEmpty?.root?.setBackgroundResource(R.color.white)
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvTitle?.visibility = View.GONE
            binding?.viewEmpty?.tvDetail?.text = message
            binding?.viewEmpty?.btnAction?.text = getString(R.string.start_looking)
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.tvDetail?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.grayscale80
                )
            )
            binding?.viewEmpty?.ivImage?.setImageResource(
                R.drawable.looking_for_blanstate_icon
            )
        } else {
            binding?.viewEmpty?.root?.visibility = View.GONE
        }
    }

    /**
     * Joins the ids with commas after truncating each to Int, e.g. [12, 45.7] gives "12,45". An
     * empty list gives "".
     */
    private fun getCityIds(cityId: List<Number>): String {
        var cityIds = ""
        for (i in 0 until cityId.size) {
            cityIds = if (i == 0) {
                cityId[i].toInt().toString()
            } else {
                cityIds + "," + cityId[i].toInt()
            }
        }
        return cityIds
    }

    private fun initData() {
        binding?.viewHeader?.visibility = View.GONE
        binding?.layBottom?.visibility = View.GONE
        // A vertical linear layout with 6dp side padding and 4dp bottom padding around the cards.
        binding?.rvCategory?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding?.rvCategory?.setPadding(
            Utils.convertDp2Pixels(activity, 6),
            0,
            Utils.convertDp2Pixels(activity, 6),
            Utils.convertDp2Pixels(activity, 4)
        )
        binding?.layMain?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.grayscale10))

    }

    /**
     * Routes by post type, ignoring case: team, player, match, tournament and teams_for_tournament
     * open the related-posts list; ground opens ground booking or the ecosystem list; any other
     * type opens the ecosystem list.
     */
    private fun openRelevantPost(post: LookingFor) {
        if (post!!.type.equals("team", true) || post!!.type.equals(
                "player",
                true
            ) || post!!.type.equals("match", true) || post!!.type.equals(
                "tournament",
                true
            ) || post!!.type.equals("teams_for_tournament", true)
        ) {
            val i = Intent(activity, RelevantLookingForPostListActivityKt::class.java)
            // cityId must be non-null here; all its ids are sent as one comma-joined string.
            i.putExtra("city_id", getCityIds(post!!.cityId!!))
            i.putExtra("looking_for_id", post.feedId)
            i.putExtra("nofify_for_relevant_post", post!!.isNotifyForRelevant)
            // groundId must be non-null; only the first id is sent, truncated to an Int string,
            // and an empty list sends an empty string.
            if (post?.groundId!!.isEmpty()) {
                i.putExtra("extra_ground_id", "")
            } else {
                i.putExtra(
                    "extra_ground_id",
                    post!!.groundId!![0].toInt().toString()
                )
            }
            i.putExtra("extra_post_type", post!!.type)
            startActivity(
                i
            )
        } else if (post.type.equals("ground", true)) {
            val redirectBmg = post!!.isRedirectBmg
            // Ground booking opens only when the flag is exactly 1; null or any other value falls
            // through to the ecosystem list.
            if (redirectBmg != null && redirectBmg == 1) {
                val intBmg = Intent(activity, BookAGroundListActivityKt::class.java)
                intBmg.putExtra("isFromSource", "LOOKING_POST")
                val cityId = post.cityId
                // Unlike the related-posts path, only the first city id is sent, as an Int, and it
                // is left out when the list is null or empty.
                if (cityId != null && cityId.isNotEmpty())
                    intBmg.putExtra("city_id", cityId[0].toInt())

                startActivity(intBmg)
                Utils.activityChangeAnimationSlide(activity, true)
            } else {
                val intEcosystem = Intent(activity, EcosystemListingActivityKt::class.java)
                intEcosystem.putExtra("ecosystemType", post!!.type)
                startActivity(intEcosystem)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        } else {
            val intEcosystem = Intent(activity, EcosystemListingActivityKt::class.java)
            intEcosystem.putExtra("ecosystemType", post!!.type)
            startActivity(intEcosystem)
            Utils.activityChangeAnimationSlide(activity, true)
        }


    }


    /**
     * Loads one page of 12 posts. nextPage and DateTime are the cursor from the previous response
     * and are null for the first page. isScrollToTop replaces the list instead of appending to it.
     */
    fun getAllPostList(isScrollToTop: Boolean, nextPage: Long?, DateTime: Long?) {
        // The spinner shows only when loadmore is false; later page loads rely on the adapter's
        // footer instead.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        val call =
            if (isActivePost) NorviRex.apiClient.getMyLookingForActiveFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                nextPage,
                DateTime,
                12
            ) else
                NorviRex.apiClient.getMyLookingForInActiveFeed(
                    Utils.udid(activity),
                    NorviRex.getApp().accessToken,
                    nextPage,
                    DateTime,
                    12
                )
        // The tag lets onDestroy cancel this call.
        ApiCallManager.enqueue("getMyLookingForFeed", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                // A response that arrives after the fragment is detached is dropped without
                // touching any state.
                if (!isAdded) {
                    return
                }
                binding?.progressBar?.visibility = View.GONE

                if (error == null) {
                    // Saved before parsing so onLoadMoreRequested can read the page cursor.
                    this@MyLookingForPostListFragmentKt.baseResponse = baseResponse

                    Logger.d("getMyLookingForFeed $baseResponse")
                    try {
                        val data = baseResponse!!.jsonArray
                        if (data != null && data.length() > 0) {
                            val gson = Gson()
                            val list: ArrayList<LookingFor> = ArrayList<LookingFor>()
                            for (i in 0 until data.length()) {
                                val object1 = data.getJSONObject(i)
                                val item = LookingFor(object1)
                                // Items whose itemType is 0 are not added to the list.
                                if (item.itemType != 0) {
                                    list.add(item)
                                }
                            }
                            // The first non-empty response builds the adapter over postDataSet and
                            // turns on load-more. If the response has no page info, load-more ends
                            // at once.
                            if (myLookingForAdapter == null) {
                                postDataSet.addAll(list)
                                myLookingForAdapter = MyLookingForAdapter(R.layout.raw_my_looking_for, postDataSet)
                                myLookingForAdapter!!.setEnableLoadMore(true)
                                binding?.rvCategory?.adapter = myLookingForAdapter
                                myLookingForAdapter!!.setOnLoadMoreListener(this@MyLookingForPostListFragmentKt, binding?.rvCategory)
                                if (baseResponse != null) {
                                    if (!this@MyLookingForPostListFragmentKt.baseResponse!!.hasPage()) {
                                        myLookingForAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            } else {

                                // A refresh clears both lists and resets the data; otherwise the
                                // page is appended and the footer's loading state is completed.
                                if (isScrollToTop) {
                                    myLookingForAdapter!!.data.clear()
                                    postDataSet.clear()

                                    postDataSet.addAll(list)
                                    myLookingForAdapter!!.setNewData(postDataSet)
                                    myLookingForAdapter!!.setEnableLoadMore(true)
                                } else {
                                    myLookingForAdapter!!.addData(list)

                                    myLookingForAdapter!!.loadMoreComplete()
                                }
                                if (baseResponse != null) {
                                    if (baseResponse!!.hasPage()) {
                                        // nextPage of 0 means the server has no further pages, so
                                        // the footer switches to its end state.
                                        if (baseResponse!!.page.nextPage == 0L)
                                            myLookingForAdapter!!.loadMoreEnd(true)
                                    }
                                }
                            }
                            loadmore = true
                            loadingData = false
                        } else if (isScrollToTop) {
                            postDataSet.clear()
                            myLookingForAdapter?.setNewData(postDataSet)
                        }

                        // Runs after both branches, so an empty final page also ends load-more.
                        if (baseResponse != null) {
                            if (baseResponse!!.hasPage()) {
                                if (baseResponse!!.page.nextPage == 0L)
                                    myLookingForAdapter?.loadMoreEnd(true)
                            }
                        }
                        // The empty view follows postDataSet size, e.g. an empty refresh shows the
                        // no-data message.
                        if (postDataSet.size == 0) {
                            val msg = getString(R.string.no_data)
                            emptyViewVisibility(true, msg)
                        } else emptyViewVisibility(false, "")

                    } catch (e: JSONException) {
                        // A JSON error is only printed; the flags and the empty view are left as
                        // they were.
                        e.printStackTrace()
                    }

                } else {
                    // On error, load-more is ended and the flags are reset. The error message
                    // replaces the list only when it is empty or the call was a refresh.
                    loadmore = true
                    loadingData = false
                    if (myLookingForAdapter != null) {
                        myLookingForAdapter!!.loadMoreEnd(true)
                    }

                    val dataSize =
                        if (myLookingForAdapter != null && myLookingForAdapter!!.data != null) myLookingForAdapter!!.data.size else 0
                    if (dataSize <= 0 || isScrollToTop) {
                        val msg = error.message
                        emptyViewVisibility(true, msg)
                    }
                }

            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Cancels these three tagged calls when the fragment stops; the feed call is cancelled
        // only in onDestroy.
        ApiCallManager.cancelCall("getMyAllPost")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("removeMarketPlacePost")
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        // A next page is requested only when nothing is loading, a page has been handled and the
        // saved response reports a next page.
        if (!loadingData) {
            if (loadmore) {

                if (baseResponse != null) {
                    if (baseResponse!!.hasPage()) {
                        if (baseResponse!!.page.hasNextPage()) {
                            val nextPage =
                                baseResponse!!.page.nextPage
                            getAllPostList(false, nextPage, baseResponse!!.page.datetime)
                            return
                        }
                    }
                }
            }
        }
        // No further page requested: end load-more after a short delay
        val mHandler = Handler()
        val r = Runnable {
            if (loadmore) {
                // The adapter exists here because the load-more listener is set only after it is
                // created.
                myLookingForAdapter!!.loadMoreEnd(true)
            }
        }
        mHandler.postDelayed(r, 1500)


    }

    /**
     * Fetches the looking-for config, then shows the reasons sheet with the "delete_reasons" key;
     * a config error is ignored and no sheet appears.
     */
    fun onDeletePost(post: LookingFor, position: Int) {
        getLookingForConfigData(requireActivity(), object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                // The sheet hands the list position back through onPostDelete.
                CloseLookingPostBottomSheetKt.forReasons(response as BaseResponse, post, "delete_reasons", getString(R.string.please_tell_us_why), "", "ACTION_DELETE", position)
                    .show(childFragmentManager, "fragment_alert")
            }

            override fun doOnError(response: Any?) {

            }

        })
    }

    /**
     * Removes the row and animates the removal while rows remain, or redraws the whole list once
     * it is empty.
     */
    fun onPostDelete(position: Int) {
        myLookingForAdapter?.data?.removeAt(position)
        var dataNumber = myLookingForAdapter?.data?.size ?: 0
        if (dataNumber > 0)
            myLookingForAdapter?.notifyItemRemoved(position)
        else
            myLookingForAdapter?.notifyDataSetChanged()

        // With no rows left, it loads from the first page with no cursor, so the next posts or the
        // empty view appear.
        if (myLookingForAdapter!!.data.size == 0) {
            getAllPostList(false, null, null)
        }
    }

    /**
     * Same flow as delete, using "close_reasons" and the close title and subtitle text in the
     * sheet.
     */
    fun onClosePost(post: LookingFor, position: Int) {

        getLookingForConfigData(requireActivity(), object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                CloseLookingPostBottomSheetKt.forReasons(response as BaseResponse, post, "close_reasons", getString(R.string.close_post), getString(R.string.from_where_did_you_find_it), "ACTION_CLOSE", position)
                    .show(childFragmentManager, "fragment_alert")

            }

            override fun doOnError(response: Any?) {

            }

        })
    }

    /**
     * Entry point for loading: sets which feed to read and starts a first-page refresh that
     * replaces the list.
     */
    fun setData(isActive: Boolean) {
        isActivePost = isActive
        getAllPostList(true, null, null)
    }
}
