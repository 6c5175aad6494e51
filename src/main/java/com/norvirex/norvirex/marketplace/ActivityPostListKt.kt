/*
 * Shows a paged list of marketplace posts in one of three modes chosen by an intent extra: a
 * seller's own posts, a seller's active posts, or saved posts. The user can open, edit, copy,
 * share, delete or unsave each post. getAllPostList fetches a page through ApiCallManager and
 * parses the JSON into Post objects with Gson, then creates the PostAdapter, appends the page, or
 * replaces the list on refresh. onLoadMoreRequested passes the next page number and datetime from
 * the last response back into getAllPostList. The flags loadmore, loadingData and isRefresh,
 * together with baseResponse, are shared between the fetch callback and the paging listener, and
 * they decide when another page may be requested. Screens opened from here use
 * REQUEST_POST_DETAILS, and a RESULT_OK from any of them reloads the list from the first page.
 */
package com.norvirex.norvirex.marketplace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityChooseCategoryBinding
import com.norvirex.norvirex.marketplace.adapter.PostAdapter
import com.norvirex.norvirex.marketplace.model.Post
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

/**
 * Registers itself as the adapter's load-more listener, so the adapter calls back into
 * onLoadMoreRequested to fetch further pages.
 */
class ActivityPostListKt : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    lateinit var binding: ActivityChooseCategoryBinding
    /**
     * Stays null until the first non-empty page arrives, when getAllPostList creates it; the click
     * handlers and removals dereference it with !!, so they assume a list has been shown.
     */
    internal var postAdapter: PostAdapter? = null
    /**
     * Last successful list response; its page info (hasPage, nextPage, datetime) decides whether
     * onLoadMoreRequested fetches again and with which arguments.
     */
    var baseResponse: BaseResponse? = null
    /**
     * False before the first response, so that first request shows the full-screen progress bar. A
     * non-empty page, an empty refresh or an error sets it true, which allows paging and keeps
     * later requests from showing the bar. getAllPostList resets it to false after checking it.
     */
    var loadmore: Boolean = false
    /**
     * True from the start of a request until a non-empty page, an empty refresh or an error comes
     * back. If a paging load comes back empty it stays true, so onLoadMoreRequested will not fetch again.
     */
    var loadingData: Boolean = false
    /**
     * Set by onActivityResult before reloading; it tells the response handler to replace the
     * adapter's data instead of appending to it.
     */
    var isRefresh: Boolean = false
    /**
     * Set after a delete, an unsave, or a RESULT_OK return from a child screen; onBackPressed then
     * returns RESULT_OK to the caller.
     */
    var isUpdateRequest: Boolean = false
    /**
     * Progress dialog shared by copyMarketPost and deletePost; each stores its dialog here and
     * hides whatever this field holds when its response arrives.
     */
    internal var dialog: Dialog? = null
    /**
     * Request code used for every screen this activity starts.
     */
    val REQUEST_POST_DETAILS = 3
    /**
     * Receives the first page and each refreshed page, and is cleared on a refresh; the empty-view
     * check after each response and the error path read its size.
     */
    internal val postDataSet = ArrayList<Post>()
    /**
     * Mode read from the extra_list_type extra: SELLER, BUYER or SAVED_POST. It picks the
     * endpoint, the title, the popup items and what a row tap does.
     */
    var listType = "SELLER"
        private set
    /**
     * Sent to the seller-scoped endpoints and to the payment check; stays 0 when the seller_id
     * extra is absent.
     */
    private var sellerId = 0
    /**
     * Share link built when Share is picked in the popup; openShareIntent reads it, so it must be
     * set before sharePost runs.
     */
    private var linkText: String = ""


    /**
     * The action bar must exist, since it is dereferenced with !!; initData sets the title again
     * from listType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChooseCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.my_ads)

        initData()
        bindWidgetEventHandler()

    }

    fun initData() {
        binding.viewHeader.visibility = View.GONE
        binding.layBottom.visibility = View.GONE
        // Vertical list with 10dp padding on every side.
        binding.rvCategory.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvCategory.setPadding(
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10),
            Utils.convertDp2Pixels(this, 10)
        )

        // Extras are read before the first request, because getAllPostList picks its endpoint from
        // listType and sends sellerId.
        if (intent != null && intent.hasExtra("extra_list_type")) {
            listType = intent.extras?.getString("extra_list_type", "SELLER") ?: "SELLER"
        }
        if (intent != null && intent.hasExtra("seller_id")) {
            // getInt returns 0 for a missing key; -1 is used only if the extras bundle itself is
            // null.
            sellerId = intent.extras?.getInt("seller_id") ?: -1
        }

        // When offline, the no-internet view is shown and its retry action runs the same
        // first-page load. When online, page one (null page, null datetime) is requested at once.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.nestedScrollView) {
                getAllPostList(null, null)
            }
        } else {
            getAllPostList(null, null)
        }

        // Any other listType keeps the my_ads title set in onCreate.
        if (listType.equals("SELLER", true)) {
            title = getString(R.string.my_ads)
        } else if (listType.equals("BUYER", true)) {
            title = getString(R.string.active_post)
        } else if (listType.equals("SAVED_POST", true)) {
            title = getString(R.string.my_saved_ads)
        }

    }

    fun bindWidgetEventHandler() {
        // One listener handles both whole-row taps and taps on child views of a row.
        binding.rvCategory.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, index: Int,
            ) {
                // The row's Post is read from the adapter's own data by the tapped index.
                val myPost = postAdapter!!.data[index] as Post?
                if (listType.equals("SELLER", true)) {
                    // Drafts and inactive posts open in edit mode instead of the detail screen
                    if (myPost?.isDraft() == 1 || (myPost?.isActive() == 0)) {
                        onPostEdit(myPost.getMarketPlaceId())
                    } else {
                        // Seller posts that are neither drafts nor inactive open the detail
                        // screen.
                        val intent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                        intent.putExtra("market_place_id", myPost?.getMarketPlaceId())
                        startActivityForResult(intent, REQUEST_POST_DETAILS)
                        Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                    }
                } else if (listType.equals("BUYER", true) || listType.equals("SAVED_POST", true)) {
                    // Buyer and saved-post rows always open the detail screen; any other listType
                    // ignores row taps.
                    val intent = Intent(this@ActivityPostListKt, MarketPlacePostDetailActivity::class.java)
                    intent.putExtra("market_place_id", myPost?.getMarketPlaceId())
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                }
            }

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                p: Int,
            ) {
                super.onItemChildClick(adapter, view, p)
                // Only the row's imgMenu view opens the popup; other child clicks get only the
                // superclass handling.
                if (view!!.id == R.id.imgMenu) {
                    val myPost = postAdapter!!.data[p] as Post?
                    showPopupMenu(view, myPost, p)

                }
            }
        })
    }

    /**
     * Asks the server, through checkSellerPayment, whether editing this post needs a payment, then
     * opens either the plan chooser or the category editor. Errors are ignored, so nothing opens
     * when the check fails. Both screens are started with REQUEST_POST_DETAILS, so finishing with
     * RESULT_OK reloads the list.
     */
    fun onPostEdit(marketPlaceId: Int?) {

        CommonUtilsKt.checkSellerPayment(this@ActivityPostListKt, sellerId, marketPlaceId, object : OnCallBackResponse {
            override fun doOnSuccess(response: Any?) {
                val jsonObj = (response as BaseResponse).jsonObject
                if (jsonObj.optBoolean("is_payment_flag")) {
                    // A missing or non-positive plan_id becomes -1; for example, plan_id 0 gives
                    // -1 and plan_id 4 gives 4.
                    val planId = if (jsonObj.optInt("plan_id") > 0) jsonObj.optInt("plan_id") else -1

                    val intent = Intent(this@ActivityPostListKt, ActivityChooseMarketPlacePlan::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_plan_select_mode", true)
                    intent.putExtra("is_tournament_edit", true)
                    intent.putExtra("extra_plan_id", planId)
                    intent.putExtra("seller_id", sellerId)
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)

                } else {
                    val intent = Intent(this@ActivityPostListKt, ActivityChooseCategoryKt::class.java)
                    intent.putExtra("market_place_id", marketPlaceId)
                    intent.putExtra("is_tournament_edit", true)
                    startActivityForResult(intent, REQUEST_POST_DETAILS)
                    Utils.activityChangeAnimationSlide(this@ActivityPostListKt, true)
                }

            }

            override fun doOnError(err: Any?) {
            }
        })


    }

    /**
     * The Up arrow goes through onBackPressed, so it also reports RESULT_OK when something
     * changed; the superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * RESULT_OK is set only when isUpdateRequest is true; otherwise no result is set before
     * Utils.finishActivitySlide runs.
     */
    override fun onBackPressed() {
        if (isUpdateRequest) {
            setResult(RESULT_OK)
        }

        Utils.finishActivitySlide(this)
    }

    /**
     * view must be non-null, since the popup is anchored to it; a null post returns before
     * anything is shown. In seller mode the first matching state picks the items: draft or
     * inactive shows resume, unavailable shows copy, and anything else shows share, edit and copy.
     * For example, isDraft 0, isActive 1 and isAvailable 0 shows only copy among the items set
     * here. Other modes show unsave and share and hide delete.
     */
    fun showPopupMenu(view: View?, post: Post?, position: Int) {
        val popup = PopupMenu(this, view!!)
        if (post == null)
            return
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.draft_post_menu, popup.menu)
        if (listType.equals("SELLER", true)) {
            if (post.isDraft() == 1) {
                popup.menu.findItem(R.id.action_resume).isVisible = true
            } else if (post.isActive() == 0) {
                popup.menu.findItem(R.id.action_resume).isVisible = true
            } else if (post.isAvailable() == 0) {
                popup.menu.findItem(R.id.action_copy).isVisible = true
            } else {
                popup.menu.findItem(R.id.action_share).isVisible = true
                popup.menu.findItem(R.id.action_edit).isVisible = true
                popup.menu.findItem(R.id.action_copy).isVisible = true
            }
        } else {
            popup.menu.findItem(R.id.action_unsave_post).isVisible = true
            popup.menu.findItem(R.id.action_share).isVisible = true
            popup.menu.findItem(R.id.action_delete).isVisible = false
        }

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    // Edit and Resume both go through the payment check before opening an editor.
                    R.id.action_edit, R.id.action_resume -> {
                        onPostEdit(post.getMarketPlaceId())
                    }
                    R.id.action_share -> {
                        // The link is built from the post's market-place id and title and kept in
                        // linkText for openShareIntent.
                        linkText = "https://shop.example/market-place/${post.getMarketPlaceId()}/${post.getTitle()}"
                        sharePost()
                    }

                    R.id.action_delete -> {
                        // Deletion waits for the confirm button of the alert.
                        showRemoveConfirmation(post, position)
                    }
                    R.id.action_unsave_post -> {
                        // Guest users get a login warning instead of an API call.
                        if (NorviRex.getApp().isGuestUser())
                            CommonUtilsKt.showBottomWarningBar(this@ActivityPostListKt, getString(R.string.please_login_msg))
                        else
                            setMarketPlaceFeedBookMark(post, position, view)
                    }
                    R.id.action_copy -> {
                        // A null market-place id is passed on as -1.
                        showCopyConfirmation(post.getMarketPlaceId() ?: -1)
                    }
                }
                // Returning true marks every item click as handled.
                return true
            }
        })
        popup.show()
    }

    fun sharePost() {
        openShareIntent()
    }

    /**
     * Only the btnAction button of the alert starts the copy; the other button does nothing here.
     */
    fun showCopyConfirmation(marketPlaceId: Int) {
        val listener = View.OnClickListener {
            when (it.id) {
                R.id.btnAction -> {
                    copyMarketPost(marketPlaceId)
                }
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.copy_post),
            getString(R.string.copy_post_msg),
            "",
            true,
            3,
            getString(R.string.yes_i_am_sure),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * An error shows its message and hides the progress dialog. On success, the market_place_id
     * from the response goes to onPostEdit, and optInt gives 0 if that key is absent.
     */
    fun copyMarketPost(marketPlaceId: Int) {
        val call = NorviRex.apiClient.copyMarketPost(
            Utils.udid(this),
            NorviRex.getApp().getAccessToken(),
            marketPlaceId
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("copyMarketPost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    CommonUtilsKt.showBottomErrorBar(this@ActivityPostListKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }
                Logger.d("copyMarketPost $baseResponse")
                val jsonObject = baseResponse!!.jsonObject
                if (jsonObject != null) {
                    onPostEdit(jsonObject.optInt("market_place_id"))
                }
                Utils.hideProgress(dialog)
            }
        })
    }

    /**
     * The share text combines the activity's own title, set from listType in initData, with
     * linkText, or with an empty link when linkText is empty.
     */
    fun openShareIntent() {
        val shareText: String?
        shareText = if (!Utils.isEmptyString(linkText)) {
            getString(R.string.share_market_place_post, title, linkText)
        } else {
            getString(R.string.share_market_place_post, title, "")
        }
        val text = shareText

        // The bottom sheet is shown 50 ms later through a new Handler, with no bitmap and with the
        // text and content labels passed as arguments.
        Handler().postDelayed({
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(null as android.graphics.Bitmap?)
            val bundle1 = Bundle()
            bundle1.putString("extra_share_type", "image/*")
            bundle1.putString("dialog_title", "Share via")
            bundle1.putString("extra_share_text", text)
            bundle1.putBoolean("extra_is_share", true)
            bundle1.putString("extra_share_content_type", getString(R.string.market_place))
            bundle1.putString("extra_share_content_name", getString(R.string.market_place))

            shareBottomSheetFragment.arguments = bundle1
            shareBottomSheetFragment.show(supportFragmentManager, shareBottomSheetFragment.tag)
        }, 50)

    }

    /**
     * Sends an unbookmark request for the post's id under the tag setMarketPlaceFeedLike, which
     * onStop cancels. Errors are only logged, so the row stays. When the response carries a JSON
     * object, the row is removed. isUpdateRequest is set whenever no error came back, even if the
     * post is no longer in the list.
     */
    fun setMarketPlaceFeedBookMark(post: Post?, position: Int, view: View?) {
        ApiCallManager.enqueue(
            "setMarketPlaceFeedLike", NorviRex.apiClient.setMarketPlaceFeedBookMark(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(),
                post?.getId().toString(),
                "unbookmark"
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    try {
                        val responseObj = response!!.jsonObject
                        if (responseObj != null) {
                            Logger.d("setMarketPlaceFeedLike $responseObj")
                            Logger.d("POSITION  " + position)
                            // The post is looked up again, since earlier removals may have shifted
                            // the index captured when the popup was opened.
                            val index = postAdapter!!.data.indexOfFirst { it === post }
                            // Matching is by identity, so a negative index means this exact
                            // instance is no longer in the adapter and nothing is removed.
                            if (index >= 0) {
                                postAdapter!!.data.removeAt(index)

                                // A removal animation is used while rows remain; the last removal
                                // refreshes the whole list instead.
                                if (postAdapter!!.data.size > 0) {
                                    postAdapter!!.notifyItemRemoved(index)
                                } else {
                                    postAdapter!!.notifyDataSetChanged()
                                }
                            }
                            if (postAdapter!!.data.size == 0)
                                emptyViewVisibility(true, getString(R.string.no_data))

                        }
                        isUpdateRequest = true
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }
            })
    }

    /**
     * Active posts (isActive 1) get a different warning text; the delete itself runs only from the
     * btnAction button.
     */
    fun showRemoveConfirmation(post: Post?, position: Int) {
        val listener = View.OnClickListener {
            if (it.id == R.id.btnAction) {
                deletePost(post, position)
            }
        }
        Utils.showAlertNew(
            this,
            getString(R.string.delete),
            if (post?.isActive() == 1) getString(R.string.delete_active_post_msg) else getString(R.string.delete_post_msg),
            "",
            true,
            1,
            getString(R.string.btn_delete),
            getString(R.string.btn_cancel),
            listener,
            false
        )
    }

    /**
     * post must carry a market-place id, since it is dereferenced with !!. On success the row is
     * removed, the empty view appears when no rows remain, and the server's message is shown in a
     * success bar.
     */
    fun deletePost(post: Post?, position: Int) {
        if (post == null) {
            return
        }
        val call = NorviRex.apiClient.removeMarketPlacePost(
            Utils.udid(this), NorviRex.getApp().getAccessToken(), post.getMarketPlaceId()!!
        )
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("removeMarketPlacePost", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                if (err != null) {
                    Logger.d("err $err")
                    CommonUtilsKt.showBottomErrorBar(this@ActivityPostListKt, err.message)
                    Utils.hideProgress(dialog)
                    return
                }

                Logger.d("removeMarketPlacePost " + response!!.data)
                // The row is removed by the position captured when the popup was opened.
                postAdapter!!.data.removeAt(position)

                if (postAdapter!!.data.size > 0) {
                    postAdapter!!.notifyItemRemoved(position)
                } else {
                    postAdapter!!.notifyDataSetChanged()
                }
                if (postAdapter!!.data.size == 0)
                    emptyViewVisibility(true, getString(R.string.no_data))

                Utils.hideProgress(dialog)
                val responseObj = response.jsonObject
                CommonUtilsKt.showBottomSuccessBar(this@ActivityPostListKt, "", responseObj.optString("message"))
                isUpdateRequest = true
            }
        })
    }

    /**
     * Pending list, unbookmark and delete requests are cancelled by tag when the screen stops.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getMyAllPost")
        ApiCallManager.cancelCall("setMarketPlaceFeedLike")
        ApiCallManager.cancelCall("removeMarketPlacePost")
    }

    /**
     * Requests one page. page and datetime are null for the first load and for a refresh, and come
     * from the previous response's page info when paging. SELLER and BUYER send sellerId to their
     * endpoints, and any other listType requests saved posts without it. Every mode uses the tag
     * getMyAllPost, so onStop cancels the request whatever the mode.
     */
    fun getAllPostList(page: Long?, datetime: Long?) {
        if (!loadmore) binding.progressBar!!.visibility = View.VISIBLE
        loadmore = false
        loadingData = true
        ApiCallManager.enqueue(
            "getMyAllPost", if (listType.equals("SELLER", true)) NorviRex.apiClient.getMyAllPost(
                Utils.udid(this),
                NorviRex.getApp().accessToken, sellerId, page, datetime, 12
            ) else if (listType.equals("BUYER", true)) NorviRex.apiClient.getSellerActivePost(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(), sellerId, page, datetime, 12
            ) else NorviRex.apiClient.getMySavePostAll(
                Utils.udid(this),
                NorviRex.getApp().getAccessToken(), page, datetime, 12
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // The progress bar is hidden for every response, error or not.
                    binding.progressBar!!.visibility = View.GONE
                    // On error, load-more is ended and the flags are reset so a later request is
                    // possible. A list already shown is kept, and the error text appears only when
                    // postDataSet is empty.
                    if (err != null) {
                        loadmore = true
                        loadingData = false
                        if (postAdapter != null)
                            postAdapter!!.loadMoreEnd(true)

                        if (postDataSet.size > 0)
                            return

                        emptyViewVisibility(true, err.message)
                        return
                    }
                    baseResponse = response
                    Logger.d("getMyAllPost $response")
                    try {
                        val dataArray = response!!.jsonArray
                        // An empty array on a paging load skips all list changes and flag resets;
                        // on a refresh it clears the list. Both go on to the checks below.
                        if (dataArray != null && dataArray.length() > 0) {
                            val gson = Gson()
                            val marketPlaceList = ArrayList<Post>()
                            for (i in 0 until dataArray.length()) {
                                // Each array entry is turned back into a string and parsed into a
                                // Post with Gson.
                                marketPlaceList.add(gson.fromJson(dataArray.optJSONObject(i).toString(), Post::class.java))
                            }

                            // On the first non-empty page, the adapter is created with this page's
                            // list, attached to the RecyclerView, and registered for load-more
                            // callbacks.
                            if (postAdapter == null) {
                                postDataSet.addAll(marketPlaceList)

                                postAdapter = PostAdapter(R.layout.raw_post, marketPlaceList, listType, true)
                                postAdapter!!.setEnableLoadMore(true)
                                binding.rvCategory.adapter = postAdapter
                                postAdapter!!.setOnLoadMoreListener(this@ActivityPostListKt, binding.rvCategory)
                                // A response without page info has no next page, so load-more ends
                                // at once.
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    postAdapter!!.loadMoreEnd(true)
                                }
                            } else {
                                // On refresh, the adapter's data and postDataSet are both replaced
                                // by the new page, and load-more is enabled again so paging can
                                // resume after an earlier loadMoreEnd.
                                if (isRefresh) {
                                    postAdapter!!.data.clear()
                                    postDataSet.clear()
                                    postDataSet.addAll(marketPlaceList)

                                    postAdapter!!.setNewData(marketPlaceList)
                                    postAdapter!!.setEnableLoadMore(true)
                                } else {
                                    // Otherwise the page is appended and the load-more footer is
                                    // marked complete.
                                    postAdapter!!.addData(marketPlaceList)
                                    postAdapter!!.loadMoreComplete()
                                }

                                // nextPage 0 marks the last page. For example, a response with
                                // hasPage true and nextPage 0 ends load-more, while nextPage 3
                                // leaves it open for onLoadMoreRequested.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    postAdapter!!.loadMoreEnd(true)
                                }
                            }

                            loadmore = true
                            loadingData = false
                            isRefresh = false

                        } else if (isRefresh && postAdapter != null) {
                            // An empty refresh clears the list but leaves the adapter attached.
                            postDataSet.clear()
                            postAdapter!!.setNewData(ArrayList<Post>())
                            loadmore = true
                            loadingData = false
                            isRefresh = false
                        }

                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            postAdapter!!.loadMoreEnd(true)
                        }
                        // The empty view follows postDataSet's size, not the adapter's.
                        if (postDataSet.size == 0)
                            emptyViewVisibility(true, getString(R.string.no_data))
                        else
                            emptyViewVisibility(false, "")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Either shows the empty view over the full height, on white, with the given message and a
     * fixed image, or hides it. The root must sit in a RelativeLayout, since its layout params are
     * cast to RelativeLayout.LayoutParams.
     */
    fun emptyViewVisibility(isEmptyVisible: Boolean, textMsg: String?) {
        if (isEmptyVisible) {
            val layoutParams = binding.viewEmpty.root.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            binding.viewEmpty.root.layoutParams = layoutParams
            binding.viewEmpty.tvDetail.setPadding(
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                Utils.convertDp2Pixels(this, 25),
                0
            )
            binding.viewEmpty.root.setBackgroundResource(R.color.white)
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.tvTitle.visibility = View.GONE
            binding.viewEmpty.tvDetail.text = textMsg
            binding.viewEmpty.tvDetail.setTextColor(ContextCompat.getColor(this, R.color.dark_gray))
            binding.viewEmpty.ivImage.setImageResource(R.drawable.team_insights_blank_state)
        } else
            binding.viewEmpty.root.visibility = View.GONE
    }

    /**
     * Fetches the next page only when no request is running, a response has been handled, and the
     * last response reports another page. That response's nextPage and datetime become the
     * arguments. Otherwise load-more is ended 1500 ms later, if loadmore is then true. For
     * example, after an empty paging load, loadingData stays true and loadmore stays false, so
     * nothing is fetched and the delayed check does nothing.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            val page = baseResponse!!.page.nextPage
            getAllPostList(page, baseResponse!!.page.datetime)
        } else
            Handler().postDelayed({ if (loadmore) postAdapter!!.loadMoreEnd(true) }, 1500)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for REQUEST_POST_DETAILS reloads, and isUpdateRequest is set so that
        // going back reports the change.
        if (resultCode == RESULT_OK && requestCode == REQUEST_POST_DETAILS) {
            // isRefresh makes the next response replace the list instead of appending; it is
            // cleared after a non-empty page or an empty refresh is applied.
            isRefresh = true
            getAllPostList(null, null)
            isUpdateRequest = true
        }
    }

}
