/*
 * A paged feed of posts is shown here, with reactions, comments, sharing, pin, delete and report
 * actions, plus a first-time intro animation. setData fetches the config when none is cached and
 * then the first page through getProClubFeed. Each response is parsed with Gson into
 * ProClubPostModel rows, and the adapter is built around postModelArrayList on the first non-empty
 * page. Paging runs through onLoadMoreRequested, which uses the cursor in baseResponse, while the
 * loadmore and loadingData flags keep requests from overlapping. Taps inside rows reach
 * onPostChildItemClick or onPostChildItemDoubleClick, results from the add/edit and details
 * screens patch rows in place, and view or click impressions are buffered and sent in batches.
 */
package com.norvirex.norvirex.proclub

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.window.layout.FoldingFeature

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.LinkTouchMovementMethod
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ProClubAdapterItemClickListener
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.openShareSheet
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.isUnFold
import com.norvirex.android.util.resolveThemeAttrId
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.visibleGone
import com.norvirex.android.view.TextViewListener
import com.norvirex.norvirex.BaseFragment
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentProClubBinding
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.NewsfeedViewClick
import com.norvirex.norvirex.model.ShareIntentData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.proclub.adapter.ProClubAdapterKt
import com.norvirex.norvirex.proclub.model.ProClubConfigModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.norvirex.norvirex.keys.ApiKeys
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants.KeyStrings
import com.rommansabbir.animationx.AnimationXListener
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Call

/**
 * Implements RequestLoadMoreListener so that, once getProClubFeed registers this fragment with
 * setOnLoadMoreListener, the adapter calls onLoadMoreRequested when the list end is reached.
 */
class ProClubFragmentKt : BaseFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set in onCreateView. Nearly every access goes through ?. so calls made before the view
     * exists do nothing, but the !! uses in getProClubFeed, onFoldStateChanged and the intro code
     * need the view to exist.
     */
    var binding: FragmentProClubBinding? = null

    /**
     * Cleared when a feed request starts and set again when a response is handled.
     * onLoadMoreRequested fetches only while it is true, endLoadMore ends paging only while it is
     * true, and getProClubFeed shows the full-screen progress bar only while it is false, which
     * holds before the first response arrives.
     */
    var loadmore: Boolean = false
    /**
     * True while a feed request is in flight. onRefresh and onLoadMoreRequested both skip their
     * work while it is set.
     */
    var loadingData: Boolean = false
    /**
     * Holds the last feed response. Its page supplies nextPage and datetime as the cursor for the
     * next page, and a nextPage of 0 marks the last page. onRefresh nulls it before fetching the
     * first page again.
     */
    var baseResponse: BaseResponse? = null
    /**
     * Handed to the adapter when the adapter is first built. A refresh clears it, refills it and
     * passes it to setNewData, the non-pro page limit compares against its size, and the
     * become-pro card is appended to it directly.
     */
    var postModelArrayList = ArrayList<ProClubPostModel>()
    /**
     * Stays null until the first non-empty feed page arrives. While it is null, the add/edit
     * result handler reloads the feed because there is no adapter to insert into.
     */
    var proClubAdapterKt: ProClubAdapterKt? = null
    /**
     * Set to true when a new post is inserted at the top or scrollToTop runs, and reset to false
     * on every successful feed response.
     */
    var scrollTop = false
    /**
     * Buffer of pending view and click impressions. setProClubImpression appends to it and sends
     * it as one batch once it reaches the configured size.
     */
    private val newsfeedViewClicks = ArrayList<NewsfeedViewClick>()
    /**
     * Last bottom margin in pixels that updateFloatingButtonBottomMargin applied to the expandable
     * FAB.
     */
    private var floatingButtonBottomMargin = 0
    /**
     * Stays null until getProClubFeedConfig succeeds. It is required before the add/edit screen
     * can open, and it supplies nonProPostLimit, becomeProCard and impressionBunchCount. Each of
     * these reads has a fallback for when it is null.
     */
    var proClubConfigModel: ProClubConfigModel? = null
    /**
     * Toggled by the filter button. When true, getProClubFeed calls getProClubMyFeed instead of
     * getProClubFeed, with the same arguments.
     */
    private var isMyPost = false
    /**
     * Time in milliseconds of the last pull-to-refresh that was allowed through. A value of 0
     * means none has happened yet, so the first refresh always runs.
     */
    var lastRefreshTime: Long = 0
    /**
     * Passed to the adapter as its click callback. Double taps go to onPostChildItemDoubleClick,
     * single taps go to onPostChildItemClick, and each onPostView call records a
     * PRO_CLUB_FEED_VIEW impression.
     */
    val proClubAdapterItemClickListener = object : ProClubAdapterItemClickListener() {
        override fun onDoubleClickEvent(v: View?, position: Int) {
            Logger.d("click----  onDoubleClickEvent $position")
            onPostChildItemDoubleClick(v, position)
        }

        override fun onSingleClickEvent(v: View?, position: Int) {
            Logger.d("click----  onSingleClickEvent $position")
            onPostChildItemClick(v, position)
        }

        override fun onPostView(position: Int, proClubPostModel: ProClubPostModel?) {
            // Each call adds one impression with click flag 0. Clicks are recorded separately, by
            // onPostDetails.
            setProClubImpression(proClubPostModel, "PRO_CLUB_FEED_VIEW")
        }

    }

    /**
     * Handles the result from the post details screen, which returns the row position and either
     * an updated post or, with no post, an ACTION_DELETE flag. An updated post replaces its row, a
     * delete removes the row, and any other result reloads the first page.
     */
    private val activityResultPostDetails =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null && data.extras != null) {
                    // A Bundle without "position" yields 0 here, so such a result targets the
                    // first row.
                    val position = data.extras!!.getInt("position")
                    // The cast is to a nullable type, so a missing post gives null and control
                    // goes to the delete/reload branch.
                    val proClubPostModel = data.extras!!.get("pro_club_post_data") as ProClubPostModel?

                    if (proClubPostModel != null)
                    {
                        // The feed may have shrunk, for example through a refresh, while the
                        // details screen was open. An update whose position is no longer in range
                        // is dropped without a reload.
                        if ((proClubAdapterKt?.data?.size ?: 0) > position)
                        {
                            Logger.d("comment ---- ${proClubPostModel.proClubComment?.comment}")

                            if (proClubAdapterKt != null)
                            {
                                proClubAdapterKt?.setData(
                                    position,
                                    proClubPostModel
                                )
                            }
                        }
                    }
                    else
                    {
                        // Both conditions are needed: the key must be present and its value must
                        // be true. Any other case falls through to a full reload.
                        if (data.hasExtra("ACTION_DELETE") && data.extras!!.getBoolean("ACTION_DELETE"))
                        {
                            // With 5 rows, a delete at position 4 removes that row in place. A
                            // delete at position 5 is out of range, so the whole list is redrawn
                            // and fetched again instead.
                            if ((proClubAdapterKt?.data?.size ?: 0) > position) {
                                proClubAdapterKt?.data?.removeAt(position)
                                proClubAdapterKt?.notifyItemRemoved(position)
                            } else {
                                proClubAdapterKt?.notifyDataSetChanged()
                                getProClubFeed(null, null, true)
                            }
                        } else {
                            getProClubFeed(null, null, true)
                        }
                    }
                }
            }
        }
    /**
     * Handles the result from the add/edit screen. A -1 index means a new post, which is inserted
     * at the top and scrolled to. An index inside postModelArrayList means an edited post, which
     * replaces that row.
     */
    val activityResultContracts =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                // With no adapter there is no list to insert into, so the first page is fetched
                // again and the new post comes back with it.
                if (proClubAdapterKt == null) {
                    getProClubFeed(null, null, true)
                    return@registerForActivityResult
                }

                // The -1 fallback applies only when the intent has no extras. Extras without the
                // key yield 0 from getInt, which is treated as an edit of row 0.
                val position = intent?.extras?.getInt(ApiKeys.ADD_POST_RESULT_INDEX) ?: -1
                val postModel = intent?.extras!!.get("pro_club_post_data") as ProClubPostModel?
                if (postModel != null) {
                    if (position == -1) {
                        scrollTop = true
                        proClubAdapterKt?.addData(
                            0,
                            postModel
                        )
                        binding?.recyclerView?.smoothScrollToPosition(0)
                    } else if (position > -1 && position < postModelArrayList.size) {
                        proClubAdapterKt?.setData(
                            position,
                            postModel
                        )
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProClubBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Wires all header, filter, FAB and list-touch handlers. It is called once, from
     * onViewCreated.
     */
    private fun bindWidgetEventHandler() {
        binding?.btnLetStart?.setOnClickListener {
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_IS_INTRO_PRO_CLUB_SHOWN, true)
            // This starts the intro exit. When the fade-out ends, it reveals the main content and
            // header and pushes the list below the header, while the background slides back to
            // translationY 0.
            fadeOutCenterNoteWithArrow()
            slideDownBgImage()
        }

        binding?.swipeLayout?.setOnRefreshListener { onRefresh() }

        // A null post with position -1 is the "new post" form of the add/edit request.
        binding?.lnrAddPost?.setOnClickListener {
            onAddEditPostClick(null, -1)
            // Analytics failures are caught here so they cannot break the tap that has already
            // been handled.
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("pro_club_write_post")
            } catch (exp: Exception) {
                exp.printStackTrace()
            }
        }

        // Delegates to lnrAddPost, so the guest check, the pro check and the analytics event live
        // in one place.
        binding?.fabAddPost?.setOnClickListener {
            binding?.lnrAddPost?.callOnClick()
        }

        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Post clicks are delivered through proClubAdapterItemClickListener
            }

            // Taps on a row's buttons (react, comment, share, menu, profile, counts) go the same way.
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                proClubAdapterItemClickListener.onSingleClickEvent(view, position)
            }
        })

        // Guests are stopped before any state changes. Otherwise each tap flips isMyPost and the
        // filter label, clear button, icon and FAB label, then reloads page one of the chosen
        // feed.
        binding?.ivFilter?.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                Utils.openGusetUserPopup(activity)
                return@setOnClickListener
            }
            isMyPost = !isMyPost
            // Each call passes the opposite of the view's current visibility. That keeps the
            // label, clear button and isMyPost in step only because all three flip together on
            // every tap.
            binding?.tvFilterText?.visibleGone(binding?.tvFilterText?.isVisible != true)
            binding?.tvFilterClear?.visibleGone(binding?.tvFilterClear?.isVisible != true)
            binding?.ivFilter?.setImageResource(
                if (binding?.tvFilterText?.isVisible == true)
                    R.drawable.icon_filter_green
                else
                    R.drawable.icon_filter_white
            )
            // The FAB label is derived from the label visibility that was just flipped: it reads
            // clear while the filter is on and my posts while it is off.
            binding?.fabMyPost?.label?.text =
                getString(
                    if (binding?.tvFilterText?.isVisible == true)
                        R.string.clear
                    else
                        R.string.my_posts_cap
                )
            getProClubFeed(null, null, true)
        }
        // Both the clear text and the FAB route through ivFilter, so the guest check and the
        // toggle logic are written once.
        binding?.tvFilterClear?.setOnClickListener {
            binding?.ivFilter?.callOnClick()
        }

        binding?.fabMyPost?.setOnClickListener {
            binding?.ivFilter?.callOnClick()
        }


    }

    /**
     * Cancels in-flight requests by the same tag strings used with ApiCallManager.enqueue. Pin and
     * impression requests use other tags and are not cancelled here.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("getProClubFeedConfig")
        ApiCallManager.cancelCall("addProClubFeedReaction")
        ApiCallManager.cancelCall("getProClubFeed")
        ApiCallManager.cancelCall("deleteProClubFeedPost")
        ApiCallManager.cancelCall("reportProClubFeedPost")

        super.onStop()
    }

    private fun initData() {
        binding?.swipeLayout?.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent
        )
    }

    /**
     * Pull-to-refresh gate. When offline, the spinner stops and an error bar appears. When a load
     * is already running, the spinner just stops. Otherwise the first refresh always runs, and
     * later ones run only if at least 20000 ms have passed. For example, a refresh accepted at
     * t=100000 makes a pull at t=115000 only stop the spinner, while a pull at t=121000 fetches.
     */
    private fun onRefresh() {
        if (Utils.isNetworkAvailable(getActivity())) {
            if (!loadingData) {
                if (lastRefreshTime > 0 && System.currentTimeMillis()
                        .minus(lastRefreshTime) >= 20000
                ) {
                    lastRefreshTime = System.currentTimeMillis()
                    // Dropping the old response discards the paging cursor before page one is
                    // fetched again.
                    baseResponse = null
                    getProClubFeed(null, null, true)
                } else if (lastRefreshTime == 0L) {
                    lastRefreshTime = System.currentTimeMillis()
                    baseResponse = null
                    getProClubFeed(null, null, true)
                } else {
                    binding?.swipeLayout?.isRefreshing = false
                }
            } else {
                binding?.swipeLayout?.isRefreshing = false
            }
        } else {
            binding?.swipeLayout?.isRefreshing = false
            showBottomErrorBar(activity, getString(R.string.alert_no_internet_found))
        }
    }

    /**
     * Only wires the view here. Loading the feed starts from setData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Asks for the next page only when idle, when loadmore is set, and when the last response has
     * a page with a next page. Pro users page without a limit. Non-pro users page while
     * nonProPostLimit is -1 or the loaded count is below it, with 10 used when no config is
     * loaded. Past the limit, a become-pro card is appended and the paywall opens.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore) {
            if (
                baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()
            ) {
                // Pro users have no post limit
                if (isProUser()) {
                    getProClubFeed(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime,
                        false
                    )
                    return
                }

                // The count is checked before fetching, so one page can overshoot the limit. With
                // a limit of 20 and 15 rows loaded, one more page of 10 gives 25 rows, and the
                // next request appends the card.
                if (
                    proClubConfigModel?.nonProPostLimit == -1 || postModelArrayList.size < (proClubConfigModel?.nonProPostLimit ?: 10)
                ) {
                    // send for api load for non pro user
                    getProClubFeed(
                        baseResponse!!.page.nextPage,
                        baseResponse!!.page.datetime,
                        false
                    )
                    return
                }

                // Ends the adapter's paging footer, after a 1 s delay, before the card row is
                // added.
                endLoadMore()

                // show become pro card at the end of feed
                val proClubPostModel = ProClubPostModel()
                // Item type 2 marks the row for the adapter to draw as the become-pro card, using
                // becomeProCard from the config.
                proClubPostModel.itemType = 2
                proClubPostModel.becomeProCard = proClubConfigModel?.becomeProCard
                postModelArrayList.add(proClubPostModel)
                proClubAdapterKt?.notifyItemInserted(postModelArrayList.size - 1)

                // The paywall opens 2 s later, and only if the fragment is still attached by then.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded)
                        openBecomeProNudge(ProPrivilegesSources.PRO_CLUB_BECOME_PRO.source)
                }, 2000)

                return
            }
        }

        // Reached when a load is running, loadmore is false, or there is no further page; each of
        // these ends paging.
        endLoadMore()
    }


    /**
     * Fetches one page of 10 posts. lastId and dateStr are the cursor from the previous response's
     * page, or null for page one. When isRefresh is true, the result replaces the list; otherwise
     * it is appended.
     */
    fun getProClubFeed(lastId: Long?, dateStr: Long?, isRefresh: Boolean) {
        Logger.d("getPlayerHighlight")

        // Does nothing when the fragment is not attached, so the !! binding uses below are reached
        // only while attached.
        if (!isAdded) {
            return
        }

        if (!loadmore) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }

        // Marks a fetch as running. The response handler restores both flags on the error path and
        // on the parsed success paths.
        loadmore = false
        loadingData = true

        // The endpoint depends on the filter state: getProClubMyFeed when isMyPost is true,
        // getProClubFeed otherwise. Both take the same arguments.
        val call: Call<JsonObject> = if (isMyPost)
            NorviRex.apiClient.getProClubMyFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                lastId,
                dateStr,
                10
            )
        else
            NorviRex.apiClient.getProClubFeed(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                lastId,
                dateStr,
                10
            )

        ApiCallManager.enqueue("getProClubFeed", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // Responses that arrive after the fragment has detached are ignored.
                if (!isAdded) return

                binding?.progressBar!!.visibility = View.GONE
                binding?.swipeLayout?.isRefreshing = false

                // After an error, both flags are reset so that refresh and paging can retry. Only
                // a refresh clears the list and shows the server message in the empty view; a
                // failed page keeps the rows already loaded.
                if (errorResponse != null) {
                    Logger.d("getProClubFeed $errorResponse")
                    loadmore = true
                    loadingData = false

                    if (isRefresh) {
                        emptyViewVisibility(true, errorResponse.message)
                        postModelArrayList.clear()
                        proClubAdapterKt?.notifyDataSetChanged()
                    }
                    return
                }

                // Past this point the request succeeded. The empty view is hidden first and shown
                // again below only if the list ends up empty.
                scrollTop = false
                emptyViewVisibility(false, "")

                // The response is stored before parsing so that its page becomes the cursor used
                // by the next onLoadMoreRequested.
                this@ProClubFragmentKt.baseResponse = baseResponse
                try {
                    val response = baseResponse?.jsonArray
                    Logger.d("getProClubFeed $response")

                    // Each element of the JSON array is turned back into a string and parsed with
                    // Gson into one ProClubPostModel.
                    if (response != null && response.length() > 0) {
                        val ballList = ArrayList<ProClubPostModel>()
                        val mGson = Gson()
                        for (i in 0 until response.length()) {
                            ballList.add(
                                mGson.fromJson(
                                    response.getJSONObject(i).toString(),
                                    ProClubPostModel::class.java
                                )
                            )
                        }

                        Logger.d("ballList size " + ballList.size)
                        // The first non-empty page builds the adapter. When the first page is
                        // empty, no adapter is built and the next fetch tries again.
                        if (proClubAdapterKt == null) {
                            // initialize
                            this@ProClubFragmentKt.postModelArrayList.addAll(ballList)
                            proClubAdapterKt =
                                ProClubAdapterKt(
                                    R.layout.raw_pro_club_item,
                                    postModelArrayList,
                                    proClubAdapterItemClickListener
                                )
                            proClubAdapterKt!!.setEnableLoadMore(true)

                            // Reads the double-tap intro preference, defaulting to true, then
                            // stores false, so any later adapter creation reads false.
                            proClubAdapterKt?.isShowDoubleTapIntro = PreferenceUtil.getInstance(
                                requireActivity(),
                                AppConstants.APP_PREF
                            )
                                .getBoolean("double_tap_intro_pro_club_shown", true)
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                                .putBoolean("double_tap_intro_pro_club_shown", false)

                            // Unfolded devices get a two-column staggered grid. Any other device
                            // keeps the layout manager defined in the layout.
                            activity?.let {
                                if (it.isUnFold)
                                    binding!!.recyclerView.layoutManager =
                                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                            }
                            binding?.recyclerView!!.adapter = proClubAdapterKt

                            // With no item animator, rows change in place when notifyItemChanged
                            // runs after reactions and pins.
                            binding?.recyclerView?.itemAnimator = null

                            // From here on, the adapter calls onLoadMoreRequested when the end of
                            // the list is reached.
                            proClubAdapterKt!!.setOnLoadMoreListener(this@ProClubFragmentKt,
                                binding?.recyclerView)

                            // A first response without page data ends paging at once.
                            if (this@ProClubFragmentKt.baseResponse != null) {
                                if (!this@ProClubFragmentKt.baseResponse!!.hasPage()) {
                                    proClubAdapterKt!!.loadMoreEnd(true)
                                }
                            }
                        } else {
                            // A refresh empties the adapter data and the shared list, refills the
                            // list, hands it back through setNewData and re-enables paging, which
                            // an earlier loadMoreEnd may have turned off.
                            if (isRefresh) {
                                proClubAdapterKt!!.data.clear()
                                this@ProClubFragmentKt.postModelArrayList.clear()
                                this@ProClubFragmentKt.postModelArrayList.addAll(ballList)
                                proClubAdapterKt!!.setNewData(this@ProClubFragmentKt.postModelArrayList)
                                proClubAdapterKt!!.setEnableLoadMore(true)
                            } else {
                                // A later page is appended, and the loading footer is cleared
                                // through loadMoreComplete.
                                proClubAdapterKt!!.addData(ballList)
                                proClubAdapterKt!!.loadMoreComplete()
                            }

                            if (this@ProClubFragmentKt.baseResponse != null) {
                                if (this@ProClubFragmentKt.baseResponse!!.hasPage()) {
                                    if (this@ProClubFragmentKt.baseResponse!!.page.nextPage == 0L) {
                                        proClubAdapterKt!!.loadMoreEnd(true)
                                    }
                                }
                            }
                        }

                        this@ProClubFragmentKt.loadmore = true
                        this@ProClubFragmentKt.loadingData = false
                    } else {
                        // With an empty page, a refresh clears the rows and a later page leaves
                        // them as they are. In both cases the flags are restored so that loading
                        // can continue.
                        if (isRefresh) {
                            this@ProClubFragmentKt.postModelArrayList.clear()
                            proClubAdapterKt?.notifyDataSetChanged()
                        }
                        this@ProClubFragmentKt.loadmore = true
                        this@ProClubFragmentKt.loadingData = false
                    }

                    // The empty view shows no_data whenever the list ends up empty, including
                    // after an empty refresh.
                    emptyViewVisibility(postModelArrayList.isEmpty(), getString(R.string.no_data))

                    // This check also covers a freshly built adapter. For example, a first page of
                    // 3 posts with nextPage 0 leaves paging enabled in the build branch, and this
                    // check then ends it.
                    if (this@ProClubFragmentKt.baseResponse != null) {
                        if (this@ProClubFragmentKt.baseResponse!!.hasPage()) {
                            if (this@ProClubFragmentKt.baseResponse!!.page.nextPage == 0L) {
                                proClubAdapterKt?.loadMoreEnd(true)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Ends paging after 1 s, but only if no new fetch has cleared loadmore in the meantime.
     */
    private fun endLoadMore() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (loadmore) {
                proClubAdapterKt!!.loadMoreEnd(true)
            }
        }, 1000)
    }

    /**
     * Does nothing until the intro preference is true, so the intro layout is not replaced by the
     * list or the empty view while it is showing.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (isAdded && PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getBoolean("intro_pro_club_shown_first_time", false)) {
            // Hiding the empty view also shows the list again; showing it hides the list, sets the
            // logo and message, and removes the action button and detail text.
            if (!isVisible) {
                binding?.viewEmpty?.root?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                return
            }

            binding?.recyclerView?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.norvirex_pro_modal_logo_full)
            binding?.viewEmpty?.tvTitle?.text = message
            binding?.viewEmpty?.btnAction?.gone()
            binding?.viewEmpty?.tvDetail?.gone()
        }
    }

    /**
     * Deletes a post on the server. A null post does nothing. The progress dialog is hidden on
     * both success and failure, and a success removes the row in place when its position is still
     * valid.
     */
    private fun deleteProClubFeedPost(proClubPostModel: ProClubPostModel?, position: Int) {
        if (proClubPostModel == null) {
            return
        }

        val call: Call<JsonObject> = NorviRex.apiClient.deleteProClubFeedPost(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            proClubPostModel.id ?: ""
        )

        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("deleteProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (errorResponse != null) {
                    Logger.d("deleteProClubFeedPost err $errorResponse")

                    showBottomErrorBar(requireActivity(), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("deleteProClubFeedPost ${baseResponse?.data}")

                // A position that is no longer valid leads to a full redraw and a reload of page
                // one, rather than removing the wrong row.
                if ((proClubAdapterKt?.data?.size ?: 0) > position) {
                    proClubAdapterKt?.data?.removeAt(position)
                    proClubAdapterKt?.notifyItemRemoved(position)
                } else {
                    proClubAdapterKt?.notifyDataSetChanged()
                    getProClubFeed(null, null, true)
                }

                // The success bar appears only for a non-empty server message.
                val textMessage = baseResponse?.jsonObject?.optString("message")
                if (!textMessage.isNullOrEmpty()) {
                    showBottomSuccessBar(requireActivity(), "", textMessage)
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Reports another user's post. Nothing happens in the list; only a success or error bar and
     * the progress dialog show the outcome.
     */
    private fun reportProClubFeedPost(proClubPostModel: ProClubPostModel?) {
        if (proClubPostModel == null) {
            return
        }

        val call: Call<JsonObject> = NorviRex.apiClient.reportProClubFeedPost(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            proClubPostModel.id ?: ""
        )

        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("reportProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (errorResponse != null) {
                    Logger.d("reportProClubFeedPost err $errorResponse")

                    showBottomErrorBar(requireActivity(), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("reportProClubFeedPost ${baseResponse?.data}")

                // Only null is skipped here, so an empty message still opens a success bar.
                val textMessage = baseResponse?.jsonObject?.optString("message")
                if (textMessage != null) {
                    showBottomSuccessBar(requireActivity(), "", textMessage)
                }

                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * Builds the row's overflow menu. Edit and delete are shown only to a signed-in owner, and pin
     * only to a signed-in owner whose post has isNorvirexOfficial equal to 1. Report is shown to
     * guests and to non-owners. Every handled item returns true.
     */
    fun showAdPopupMenu(view: View, proClubPostModel: ProClubPostModel?, position: Int) {
        val popup = PopupMenu(requireActivity(), view)

        // The popup is created before this check, but it is shown only when a post is present.
        proClubPostModel ?: return
        popup.menuInflater.inflate(R.menu.pro_club_option_menu, popup.menu)
        popup.menu.findItem(R.id.action_edit).isVisible =
            !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == proClubPostModel.userId
        // The pin title toggles with the post's current state: pin_post when isPinned is 0,
        // un_pin_post otherwise.
        popup.menu.findItem(R.id.action_pin).isVisible =
            !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == proClubPostModel.userId &&
                    proClubPostModel.isNorvirexOfficial == 1
        popup.menu.findItem(R.id.action_pin).title =
            getString(if (proClubPostModel.isPinned == 0) R.string.pin_post else R.string.un_pin_post)
        popup.menu.findItem(R.id.action_delete).isVisible =
            !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.userId == proClubPostModel.userId
        popup.menu.findItem(R.id.action_report).isVisible =
            NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.userId != proClubPostModel.userId

        // Guests can see report but are sent to the guest popup when they choose it. Delete always
        // goes through a confirmation dialog first.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> {
                    onAddEditPostClick(proClubPostModel, position)
                }
                R.id.action_pin -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(requireActivity())
                    } else {
                        pinUnpinProClubFeedPost(proClubPostModel, position)
                    }
                }
                R.id.action_delete -> {
                    showAdRemoveConfirmation(proClubPostModel, position)
                }
                R.id.action_report -> {
                    if (NorviRex.getApp().isGuestUser) {
                        Utils.openGusetUserPopup(requireActivity())
                        return@setOnMenuItemClickListener true
                    }

                    reportProClubFeedPost(proClubPostModel)
                }
            }

            // To prevent additional click events
            true
        }
        popup.show()
    }

    private fun showAdRemoveConfirmation(proClubPostModel: ProClubPostModel?, position: Int) {
        // Only a view with id btnAction triggers the delete and its analytics event. Any other
        // click that reaches this listener does nothing.
        val onActionClick = View.OnClickListener { view ->
            if (view.id == R.id.btnAction)
            {
                deleteProClubFeedPost(proClubPostModel, position)
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("pro_club_post_delete")
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }
            }
        }

        Utils.showAlertNew(
            requireActivity(), getString(R.string.delete),
            getString(R.string.delete_looking_for_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            onActionClick,
            false
        )
    }

    /**
     * Guests get the guest popup and non-pro users get the paywall. A pro user opens the add/edit
     * screen directly when a config is cached; otherwise the same arguments go to
     * getProClubFeedConfig, which opens the screen after loading when a post or a position other
     * than -1 is given.
     */
    fun onAddEditPostClick(proClubPostModel: ProClubPostModel?, position: Int) {
        if (NorviRex.getApp().isGuestUser) {
            Utils.openGusetUserPopup(activity)
            return
        }

        if (isProUser()) {
            if (proClubConfigModel == null)
                getProClubFeedConfig(proClubPostModel, position)
            else {
                activityResultContracts.launch(
                    ActivityAddProClubPostKt.getStartIntent(
                        requireActivity(),
                        position,
                        proClubConfigModel,
                        proClubPostModel
                    )
                )
            }
            return
        }

        openBecomeProNudge(ProPrivilegesSources.ADD_POST_PRO_CLUB.source)
    }

    /**
     * Shows the paywall bottom sheet on the child fragment manager, tagged with the given
     * privilege source.
     */
    fun openBecomeProNudge(source: String) {
        val bottomSheetFragment =
            PayWallGoProBottomSheetFragmentKt.newInstance(source)
        bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Flips a post's pin state. The request sends the opposite of the current isPinned. On
     * success, the local flag is flipped to match, the row is redrawn if its position is still
     * valid, and page one is fetched again.
     */
    fun pinUnpinProClubFeedPost(proClubPostModel: ProClubPostModel?, position: Int) {
        if (proClubPostModel == null) {
            return
        }

        val request = JsonObject()
        request.addProperty("pro_club_feed_id", proClubPostModel.id)
        // For example, isPinned 1 sends 0 to unpin, while 0 or any other value sends 1.
        request.addProperty("is_pinned", if (proClubPostModel.isPinned == 1) 0 else 1)
        Logger.d("request $request")

        val call: Call<JsonObject> = NorviRex.apiClient.pinUnpinProClubFeedPost(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken, request
        )

        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("pinUnpinProClubFeedPost", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (!isAdded) return

                if (errorResponse != null) {
                    Logger.d("pinUnpinProClubFeedPost err $errorResponse")
                    showBottomErrorBar(requireActivity(), errorResponse.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("pinUnpinProClubFeedPost ${baseResponse?.data}")
                val textMessage = baseResponse?.jsonObject?.optString("message")
                if (textMessage != null) {
                    showBottomSuccessBar(requireActivity(), KeyStrings.successBarTitle, textMessage)
                }

                Utils.hideProgress(dialog)

                // The local flag changes only after the server accepts the change, so a failed
                // request leaves the row as it was.
                proClubPostModel.isPinned = if (proClubPostModel.isPinned == 1) 0 else 1
                if (position < (proClubAdapterKt?.data?.size ?: 0)) {
                    proClubAdapterKt?.notifyItemChanged(
                        position
                    )
                }
                getProClubFeed(null, null, true)
            }
        })
    }

    /**
     * Fetches the config used by the add/edit screen, the non-pro paging limit and the impression
     * batch size. On an error the config stays null and the next caller requests it again; a
     * (null, -1) call still loads the feed.
     */
    fun getProClubFeedConfig(proClubPostModel: ProClubPostModel?, position: Int) {
        val call: Call<JsonObject> = NorviRex.apiClient.getProClubFeedConfig(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken
        )

        ApiCallManager.enqueue("getProClubFeedConfig", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (errorResponse != null) {
                    Logger.d("getProClubFeedConfig err $errorResponse")
                    if (proClubPostModel == null && position == -1) {
                        getProClubFeed(null, null, true)
                    }
                    return
                }

                try {
                    Logger.d("getProClubFeedConfig $baseResponse")

                    val response = baseResponse?.jsonObject
                    val mGson = Gson()
                    proClubConfigModel = mGson.fromJson(
                        response.toString(),
                        ProClubConfigModel::class.java
                    )

                    // A post or a real position means the caller wanted the add/edit screen. Only
                    // the (null, -1) call from setData falls through to loading the feed.
                    if (proClubPostModel != null || position != -1) {
                        val intent =
                            Intent(requireActivity(), ActivityAddProClubPostKt::class.java)
                        intent.putExtra("pro_club_config", proClubConfigModel)
                        activityResultContracts.launch(
                            ActivityAddProClubPostKt.getStartIntent(
                                requireActivity(),
                                position,
                                proClubConfigModel,
                                proClubPostModel
                            )
                        )
                        return
                    }

                    getProClubFeed(null, null, true)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Plays the double-tap heart. The overlay fades in over 400 ms, then moves onto the react
     * button while shrinking to its size and fading out over 600 ms. After that it is hidden and
     * reset, the button plays a rubber-band effect, and the row is redrawn. The vibration fires as
     * soon as the animation starts.
     */
    private fun animateDoubleTapLikeReaction(
        reactionView: View,
        reactionImageView: View,
        position: Int
    ) {
        try {
            val reactionImageHolder = reactionImageView
            // The overlay starts fully transparent, so the fade-in always runs from zero even if
            // it was left partly visible.
            reactionImageHolder.alpha = 0f
            reactionImageHolder.visibility = View.VISIBLE

            reactionImageHolder.animate()
                .alpha(1f)
                .setDuration(400)
                .withEndAction {
                    // Screen positions are read only after the fade-in ends, so the overlay's
                    // current position is used.
                    val start = IntArray(2)
                    reactionView.getLocationOnScreen(start)

                    val end = IntArray(2)
                    reactionImageHolder.getLocationOnScreen(end)

                    val dx = start[0] - end[0]
                    val dy = start[1] - end[1]

                    // The scale factors are size ratios. For example, a 48 px button and a 192 px
                    // overlay give a scale of 0.25 on each axis.
                    reactionImageHolder.animate()
                        .alpha(0f)
                        .translationX(dx.toFloat())
                        .translationY(dy.toFloat())
                        .scaleX(reactionView.width.toFloat() / reactionImageHolder.width)
                        .scaleY(reactionView.height.toFloat() / reactionImageHolder.height)
                        .setDuration(600)
                        .withEndAction {
                            // Restoring the translation and scale lets the next double tap start
                            // from the overlay's original place and size.
                            reactionImageHolder.visibility = View.GONE
                            reactionImageHolder.translationX = 0f
                            reactionImageHolder.translationY = 0f
                            reactionImageHolder.scaleX = 1f
                            reactionImageHolder.scaleY = 1f

                            reactionView.animationXAttention("ATTENTION_RUBERBAND", 500)

                            proClubAdapterKt?.notifyItemChanged(position)
                        }
                }

            Utils.vibrate(requireActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a reaction name in lower case for a post. For "unlike", the current myReaction is
     * copied into myAddedReaction before the request. A failed request only shows an error bar,
     * and the model and row are left as they were.
     */
    fun addProClubFeedReaction(
        proClubPostModel: ProClubPostModel?,
        position: Int,
        reactionView: View?,
        reactionImageView: View?,
        reaction: String
    ) {
        if (reaction == "unlike") {
            proClubPostModel?.myAddedReaction = proClubPostModel?.myReaction
        }

        val call: Call<JsonObject> = NorviRex.apiClient.addProClubFeedReaction(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, proClubPostModel?.id, reaction.lowercase()
        )

        ApiCallManager.enqueue(
            "addProClubFeedReaction",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (errorResponse != null) {
                        Logger.d("addProClubFeedReaction err $errorResponse")

                        showBottomErrorBar(activity, errorResponse.message)
                        return
                    }

                    // errorResponse == null
                    Logger.d("addProClubFeedReaction ${baseResponse?.data}")

                    // A like with both views plays the animation, which redraws the row when it
                    // ends. A reaction sent from the react button, where no overlay view exists,
                    // makes the button visible; an unlike clears the post's reaction, and the row
                    // is redrawn.
                    if (reaction != "unlike" && reactionView != null && reactionImageView != null) {
                        animateDoubleTapLikeReaction(reactionView, reactionImageView, position)
                        return
                    }
                    if (reactionImageView == null) {
                        reactionView?.visibility = View.VISIBLE
                    }
                    if (reaction == "unlike") proClubPostModel?.myReaction = null

                    proClubAdapterKt?.notifyItemChanged(position)
                }
            })
    }

    /**
     * A FLAT fold state switches the list to two staggered columns. Other states keep whatever
     * layout manager is already set.
     */
    override fun onFoldStateChanged(state: FoldingFeature.State?) {
        super.onFoldStateChanged(state)
        if (state == FoldingFeature.State.FLAT) {
            binding?.recyclerView!!.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    /**
     * Handles single taps on a row's child views, dispatched by view id. The position must be
     * inside the adapter's data; for example, with 5 rows position 5 is rejected because 5 > 4,
     * and with no data every position is rejected. Most actions send guests to the guest popup
     * first.
     */
    fun onPostChildItemClick(view: View?, position: Int) {
        Logger.d("here ---  position ${position} size ${postModelArrayList.size} data ${proClubAdapterKt?.data?.size}")

        if (position > (proClubAdapterKt?.data?.size ?: 0) - 1) {
            return
        }

        val model = proClubAdapterKt?.data?.get(position) ?: return
        when (view?.id) {
            R.id.ivProfile, R.id.tvName -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                model.userId?.let {
                    Utils.openMiniProfile(
                        activity as AppCompatActivity?,
                        it.toInt(),
                        "",
                        ""
                    )
                }
            }
            // With no current reaction a like is sent, otherwise an unlike. The overlay view is
            // null here, so the add-reaction callback skips the heart animation and only updates
            // the button and the row.
            R.id.imgReact -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                addProClubFeedReaction(
                    model,
                    position,
                    view,
                    null,
                    if (model.myReaction.isNullOrEmpty()) "like" else "unlike"
                )
                return
            }
            // The reactions list opens for guests too, since this branch has no guest check.
            R.id.recyclerViewReactions, R.id.tvReactionCount -> {
                startActivity(ActivityProClubViewAllReactionsKt.getStartIntent(requireActivity(), model.id, model, null))
                Utils.activityChangeAnimationSlide(requireActivity(), true)
                return
            }
            R.id.imgComment -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                // Pro users open the details screen scrolled to the comments. Everyone else gets
                // the paywall.
                if (isProUser()) {
                    onPostDetails(model, position, true)
                    return
                }

                openBecomeProNudge(ProPrivilegesSources.COMMENT_PRO_CLUB.source)

                return
            }
            // The details screen opens without scrolling to the comments, and unlike the comment
            // button it has no pro check.
            R.id.tvPostTime, R.id.tvCommentCount -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                onPostDetails(model, position, false)
                return
            }
            R.id.tvLastCommentName -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                // A tap that landed on a link span inside the last comment is left to the link, so
                // the details screen does not also open.
                if (LinkTouchMovementMethod.getInstance().pressedSpan != null) {
                    return
                }

                Logger.d("here ---  onItemLongClick")
                onPostDetails(model, position, false)
                return
            }
            R.id.ivLastCommentProfile -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }
                // Opens the mini profile of the last commenter, if the post carries a comment with
                // a userId.
                model.proClubComment?.userId?.let {
                    Utils.openMiniProfile(
                        activity as AppCompatActivity?,
                        it.toInt(),
                        "",
                        ""
                    )
                }
                return
            }
            // The view is non-null here because its id matched a case.
            R.id.imgMenu -> {
                showAdPopupMenu(view!!, model, position)
            }
            R.id.imgShare -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "pro_club_post_share", "pro_user",
                            isProUser().toString(), "post_id", model.id
                        )
                } catch (exp: Exception) {
                    exp.printStackTrace()
                }

                // Each capture lookup goes through the adapter by position, so a row that is not
                // laid out yields null, and no share sheet opens when the content view is missing.
                val viewToCapture = proClubAdapterKt?.getViewByPosition(
                    binding?.recyclerView,
                    position,
                    R.id.rtlSharingContent
                )

                val viewDateToCapture = proClubAdapterKt?.getViewByPosition(
                    binding?.recyclerView,
                    position,
                    R.id.tvPostTime
                )

                val viewPagerToCapture = proClubAdapterKt?.getViewByPosition(
                    binding?.recyclerView,
                    position,
                    R.id.tvPager
                )

                val viewPinToCapture = proClubAdapterKt?.getViewByPosition(
                    binding?.recyclerView,
                    position,
                    R.id.imgPinnedPost
                )

                // The time, pager indicator and pin icon are hidden while the bitmap is drawn, so
                // they do not appear in the shared image.
                viewDateToCapture?.invisible()
                viewPagerToCapture?.invisible()
                viewPinToCapture?.invisible()

                viewToCapture?.let {
                    var inAppRedirectionType =
                        InAppRedirectionType.PRO_CLUB_POST_DETAIL
                    // The bitmap is rendered synchronously here, before the hidden views are shown
                    // again below.
                    val shareIntentData = ShareIntentData(
                        getShareBitmap(
                            it
                        ),
                        ShareSheetSource.PRO_CLUB,
                        "image/*",
                        getString(R.string.share_via),
                        model.shareText,
                        true,
                        "pro_club",
                        model.id,
                        inAppRedirectionType.type,
                        model.id,
                        ""
                    )

                    requireActivity().openShareSheet(shareIntentData, inAppRedirectionType.type)
                }

                // The time is always shown again after the capture.
                viewDateToCapture?.visible()
                // The pager and pin views are restored from the model rather than from their
                // earlier state: the pager shows when there is more than one media item, and the
                // pin shows when isPinned is 1.
                viewPagerToCapture?.visibility = if (model.media!!.size > 1) View.VISIBLE else View.GONE
                viewPinToCapture?.visibility = if (model.isPinned == 1) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Renders a post for sharing. The content is drawn over a rounded background into a bitmap 20
     * px taller than the view. That bitmap is then placed between a logo header and an 80 px
     * footer holding website_link, on a themed background 32 px wider than the content. Any
     * exception, such as a zero-width view making createBitmap throw, gives null.
     */
    private fun getShareBitmap(rtlSharingContent: View): Bitmap? {
        try {
            val topOffset = 0
            val bottomOffset = 20

            // Get the dimensions of the rtlSharingContent View.
            val viewWidth = rtlSharingContent.width
            // The extra 20 px lets the rounded background extend below the drawn view. For
            // example, a 1000x600 view gives a 1000x620 bitmap.
            val viewHeight = rtlSharingContent.height + bottomOffset

            // Create a Bitmap with the width of the View and its height plus the bottom offset.
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)

            // Get the drawable for the background
            val backgroundDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.round_corner_pro_club_bg
                )

            val themedDrawable =
                ContextCompat.getDrawable(
                    requireActivity(),
                    resolveThemeAttrId(requireContext(), R.attr.proClubBg)
                )

            // Create a Canvas object and associate it with the Bitmap.
            val canvas = Canvas(bitmap)

            // Check if the background drawable is not null and set its bounds
            backgroundDrawable?.setBounds(
                0,
                topOffset,
                bitmap.width,
                bitmap.height
            )

            // Draw the background drawable on the Canvas
            backgroundDrawable?.draw(canvas)

            // Draw the rtlSharingContent View on the Canvas.
            rtlSharingContent.draw(canvas)

            val headerBitmap =
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.norvirex_pro_modal_logo_full_white
                )

            // The footer is as wide as the content bitmap, and its text is drawn at baseline 30
            // and x equal to half the footer width.
            val footerBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val footerCanvas = Canvas(footerBitmap)

            val paint = getPaint(
                requireActivity(),
                R.color.white, 40f, R.font.secondary_regular_400
            )
            val date = getString(R.string.website_link)
            footerCanvas.drawText(date, (footerCanvas.width / 2).toFloat(), 30f, paint)

            // Create the merged Bitmap holding the header, the content and the footer.
            val mergedBitmap = Bitmap.createBitmap(
                bitmap.width + 32,
                bitmap.height + headerBitmap.height + footerBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            // The merged height is content plus header plus footer. With a 1000x620 content bitmap
            // and a 200 px header, it is 1032x900: the content sits at (16, 215) and the footer
            // starts at y 850, so its text baseline falls at 880.
            val mergedCanvas = Canvas(mergedBitmap)

            // Check if the background drawable is not null and set its bounds
            themedDrawable?.setBounds(
                0,
                0,
                mergedBitmap.width,
                mergedBitmap.height
            )

            // Draw the background drawable on the Canvas
            themedDrawable?.draw(mergedCanvas)

            // The header is centred over the content width, not the merged width, and sits 10 px
            // from the top.
            mergedCanvas.drawBitmap(
                headerBitmap,
                (bitmap.width / 2 - headerBitmap.width / 2).toFloat(),
                10f,
                null
            )
            // The 16 px x offset centres the content inside the extra 32 px of width.
            mergedCanvas.drawBitmap(bitmap, 16f, (15 + headerBitmap.height).toFloat(), null)
            mergedCanvas.drawBitmap(
                footerBitmap,
                0f,
                (30 + bitmap.height + headerBitmap.height).toFloat(),
                null
            )

            return mergedBitmap
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return null
    }

    /**
     * Handles double taps on a post's text or image pager. Guests get the guest popup. When the
     * row's react button and heart overlay are both laid out, an existing reaction only replays
     * the heart animation without a request. With no reaction, a like is sent, and the animation
     * plays once the server accepts it.
     */
    fun onPostChildItemDoubleClick(view: View?, position: Int) {
        Logger.d("here ---  position ${position} size ${postModelArrayList.size} data ${proClubAdapterKt?.data?.size}")
        // This bounds check works the same way as in onPostChildItemClick.
        if (position > (proClubAdapterKt?.data?.size ?: 0) - 1
        ) {
            return
        }

        val model = proClubAdapterKt?.data?.get(position) ?: return

        when (view?.id) {
            R.id.tvPostDescription, R.id.imageViewPager -> {
                if (NorviRex.getApp().isGuestUser) {
                    Utils.openGusetUserPopup(activity)
                    return
                }

                val reactionView =
                    proClubAdapterKt?.getViewByPosition(binding?.recyclerView, position, R.id.imgReact)
                val reactionImageView = proClubAdapterKt?.getViewByPosition(
                    binding?.recyclerView,
                    position,
                    R.id.reactionImage
                )

                // When either view is missing, as for a row that is not on screen, nothing happens
                // at all.
                if (reactionImageView != null && reactionView != null) {
                    if (!model.myReaction.isNullOrEmpty()) {
                        animateDoubleTapLikeReaction(reactionView, reactionImageView, position)
                    } else {
                        addProClubFeedReaction(
                            model,
                            position,
                            reactionView,
                            reactionImageView,
                            "like"
                        )
                    }
                }
            }
        }

    }

    /**
     * Opens the details screen through activityResultPostDetails and passes the row position, so
     * the returned result can update or remove that row. Each call also records a click
     * impression.
     */
    fun onPostDetails(
        postModel: ProClubPostModel?,
        position: Int,
        isScrollComment: Boolean,
    ) {
        activityResultPostDetails.launch(
            ActivityProClubPostDetailsKt.getStartIntent(
                requireActivity(),
                postModel?.id,
                postModel,
                position,
                isScrollComment
            )
        )

        Utils.activityChangeAnimationSlide(requireActivity(), true)
        setProClubImpression(postModel, "PRO_CLUB_FEED_CLICK")
    }

    /**
     * Does nothing outside NewsFeedActivity. Inside it, the FAB's bottom margin is set to the ad
     * view height plus the bottom navigation height plus 40 px; for example, 150 + 168 + 40 gives
     * 358.
     */
    fun updateFloatingButtonBottomMargin() {
        if (activity is NewsFeedActivity) {
            val layoutParams = binding?.expandableFab?.layoutParams as CoordinatorLayout.LayoutParams

            floatingButtonBottomMargin =
                (activity as NewsFeedActivity).adView.height + (activity as NewsFeedActivity).bottomNavigationView.height + 40

            layoutParams.setMargins(
                0,
                0,
                layoutParams.rightMargin,
                floatingButtonBottomMargin
            )
            Logger.d("here --- " + (activity as NewsFeedActivity).adView.height + "   " + (activity as NewsFeedActivity).bottomNavigationView.height + "  " + floatingButtonBottomMargin)
        }
    }

    /**
     * Second step of the intro, run when the typed welcome text finishes. The title fades in over
     * 1000 ms. When it ends, the description fades in, the welcome block slides off the top, and
     * the background is sent to its raised position.
     */
    fun fadeInProClub() {
        if (isAdded) {
            binding?.let { binding ->
                binding.tvProClub.post {
                    binding.tvProClub.animationXFade(
                        "FADE_IN", 1000,
                        object : AnimationXListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                fadeInCenterNoteWithArrow()
                                slideUpInningsOf()
                                slideUpBgImage()
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Intro exit, run from the Let Start button. After an 800 ms fade-out, the intro is removed,
     * the main content fades in, and the header slides down. The list's top margin is then set to
     * the header's height, so the first row starts below the header.
     */
    fun fadeOutCenterNoteWithArrow() {
        if (isAdded) {
            binding?.let { binding ->
                binding.rtlProClubIntro.post {
                    binding.rtlProClubIntro.animationXFade(
                        "FADE_OUT",
                        800,
                        object : AnimationXListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                                binding.rtlProClubIntro.gone()
                                fadeInMainContent()
                                slideDownHeader()
                                // The header's height is read after slideDownHeader has been
                                // posted, so it is the height the header has at that moment.
                                val layoutParams =
                                    binding.recyclerView.layoutParams as RelativeLayout.LayoutParams
                                layoutParams.setMargins(
                                    0,
                                    binding.layHeader.height,
                                    0,
                                    layoutParams.bottomMargin
                                )
                                binding.recyclerView.layoutParams = layoutParams
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Fades in the main feed area over 800 ms. The area is made visible when the animation starts,
     * so the fade can be seen.
     */
    fun fadeInMainContent() {
        if (isAdded) {
            binding?.let { binding ->
                binding.mainContent.post {
                    binding.mainContent.animationXFade(
                        "FADE_IN", 800,
                        object : AnimationXListener {
                            override fun onAnimationStart(animator: Animator) {
                                binding.mainContent.visible()
                            }

                            override fun onAnimationEnd(animator: Animator) {
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Fades in the intro description over 1000 ms. It is started both by fadeInProClub and by the
     * end of slideUpInningsOf.
     */
    fun fadeInCenterNoteWithArrow() {
        if (isAdded) {
            binding?.let { binding ->
                binding.tvProClubIntroDescription.post {
                    binding.tvProClubIntroDescription.animationXFade(
                        "FADE_IN", 1000,
                        object : AnimationXListener {
                            override fun onAnimationStart(animator: Animator) {
                            }

                            override fun onAnimationEnd(animator: Animator) {
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Animates the background image to translationY -150 over 500 ms. The target is absolute, so
     * calling this again while the image is already raised does not move it further.
     */
    fun slideUpBgImage() {
        if (isAdded) {
            binding?.let { binding ->
                binding.imgBg.post {
                    val slideUpAnimator = ObjectAnimator.ofFloat(
                        binding.imgBg,
                        "translationY",
                        -150f
                    )
                    slideUpAnimator.interpolator =
                        AccelerateDecelerateInterpolator()
                    slideUpAnimator.duration = 500
                    slideUpAnimator.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {

                        }
                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }
                    })
                    slideUpAnimator.start()
                }
            }
        }
    }

    /**
     * Returns the background image to translationY 0 over 500 ms. This undoes slideUpBgImage when
     * the intro is dismissed.
     */
    fun slideDownBgImage() {
        if (isAdded) {
            binding?.let { binding ->
                binding.imgBg.post {
                    val slideDownAnimator = ObjectAnimator.ofFloat(
                        binding.imgBg,
                        "translationY",
                        0f
                    )
                    slideDownAnimator.interpolator =
                        AccelerateDecelerateInterpolator()
                    slideDownAnimator.duration = 500
                    slideDownAnimator.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {

                        }
                        override fun onAnimationEnd(animator: Animator) {

                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }
                    })
                    slideDownAnimator.start()
                }
            }
        }
    }

    /**
     * Slides the welcome block up by its own height plus 100 px, so it ends fully above its start.
     * For example, a height of 300 gives -400. When it ends, the description fades in.
     */
    fun slideUpInningsOf() {
        if (isAdded) {
            binding?.let { binding ->
                binding.lnrWelcomeToProClub.post {
                    val distance: Float = binding.lnrWelcomeToProClub.height.toFloat() + 100f
                    val slideUpAnimator = ObjectAnimator.ofFloat(
                        binding.lnrWelcomeToProClub,
                        "translationY",
                        -distance
                    )
                    slideUpAnimator.interpolator =
                        AccelerateDecelerateInterpolator()
                    slideUpAnimator.duration = 500
                    slideUpAnimator.addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {

                        }
                        override fun onAnimationEnd(animator: Animator) {
                            fadeInCenterNoteWithArrow()
                        }

                        override fun onAnimationCancel(animator: Animator) {

                        }

                        override fun onAnimationRepeat(animator: Animator) {

                        }
                    })
                    slideUpAnimator.start()
                }
            }
        }
    }

    /**
     * Slides the header in from above over 800 ms. The header is made visible as the animation
     * starts, since the intro hid it.
     */
    fun slideDownHeader() {
        if (isAdded) {
            binding?.let { binding ->
                binding.layHeader.post {
                    binding.layHeader.animationXFade(
                        "SLIDE_IN_DOWN", 800,
                        object : AnimationXListener {
                            override fun onAnimationStart(animator: Animator) {
                                binding.layHeader.visible()
                            }

                            override fun onAnimationEnd(animator: Animator) {
                            }

                            override fun onAnimationCancel(animator: Animator) {
                            }

                            override fun onAnimationRepeat(animator: Animator) {
                            }
                        })
                }
            }
        }
    }

    /**
     * Entry point for showing the feed. While the intro preference is false, the content and
     * header are hidden and the intro plays. In either case, the config is fetched first when none
     * is cached; that callback then loads page one. Otherwise page one is fetched directly. A
     * visit event is logged either way.
     */
    fun setData() {
        Logger.d("setData")

        if (!PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).getBoolean("intro_pro_club_shown_first_time", false))
        {
            binding?.mainContent?.gone()
            binding?.layHeader?.gone()
            binding?.rtlProClubIntro?.visible()
            playFirstTimeAnimation()
        }

        // The (null, -1) arguments tell getProClubFeedConfig to load the feed instead of opening
        // the add/edit screen.
        if (proClubConfigModel == null)
            getProClubFeedConfig(null, -1)
        else
            getProClubFeed(null, null, true)

        try {
            FirebaseHelper.getInstance(requireActivity())
                .logEvent(
                    "pro_club_visit", "source", "home", "pro_user",
                    isProUser().toString()
                )
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Scrolls to the top and then asks for a refresh. The refresh goes through onRefresh, so the
     * 20 s throttle and the busy and offline checks still apply.
     */
    fun scrollToTop() {
        if (isAdded && binding?.recyclerView != null) {
            scrollTop = true
            binding?.recyclerView?.smoothScrollToPosition(0)
            onRefresh()
        }
    }

    /**
     * First step of the intro. The background rises, and the welcome text is set after 500 ms with
     * 50 ms per letter. When the text view reports it has finished, the chain continues in
     * fadeInProClub.
     */
    fun playFirstTimeAnimation() {
        slideUpBgImage()
        binding?.tvWelcomeTo?.letterDuration = 50
        binding?.tvWelcomeTo?.setListener(object : TextViewListener {
            override fun onTextStart() {
            }

            override fun onTextFinish() {
                fadeInProClub()
            }
        })

        binding?.tvWelcomeTo?.postDelayed({
            binding?.tvWelcomeTo?.text =
                getString(R.string.welcome_to_the)
        }, 500)
    }

    /**
     * Sends a batch of view and click impressions. Each event's JSON goes into an org.json array,
     * which is turned into a Gson JsonArray for the API. The list is converted before this method
     * returns, so the caller can clear it right after. Errors are only logged, and the events are
     * not queued again.
     */
    fun setProClubFeedViewAndClick(list: ArrayList<NewsfeedViewClick>) {
        val arr = JSONArray()
        for (i in list.indices) {
            arr.put(list[i].getJSON())
        }
        // The conversion goes through the array's string form, so that the request body is a Gson
        // JsonArray.
        val map = GsonBuilder().create().fromJson(arr.toString(), JsonArray::class.java)
        Logger.d("setProClubFeedViewAndClick request -- $map")

        val call: Call<JsonObject> = NorviRex.apiClient.setProClubFeedViewAndClick(
            Utils.udid(activity), NorviRex.getApp().accessToken,
            map
        )

        ApiCallManager.enqueue("setProClubFeedViewAndClick", call, object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (!isAdded) {
                    return
                }

                if (errorResponse != null) {
                    Logger.d("setProClubFeedViewAndClick err $errorResponse")
                    return
                }

                try {
                    Logger.d("setProClubFeedViewAndClick ${baseResponse?.data}")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Queues one impression, with click flag 1 for PRO_CLUB_FEED_CLICK and 0 for every other
     * event. The buffer is sent and cleared once it reaches impressionBunchCount, or 10 with no
     * config. For example, with a count of 5, the fifth event sends all five. A count of 0 or less
     * sends on every event.
     */
    fun setProClubImpression(
        model: ProClubPostModel?, event: String
    ) {
        newsfeedViewClicks.add(
            NewsfeedViewClick(
                model?.id, event, if (event == "PRO_CLUB_FEED_CLICK") 1 else 0
            )
        )

        if (newsfeedViewClicks.size >= (proClubConfigModel?.impressionBunchCount ?: 10)) {
            setProClubFeedViewAndClick(newsfeedViewClicks)
            newsfeedViewClicks.clear()
        }
    }

}
