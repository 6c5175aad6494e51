/*
 * Shows a paged list of watch highlights fetched from the API, and locks the items behind a Pro
 * offer for guest and non-Pro users once a stored play count reaches the free limit. setData
 * starts the first request. getHighlightApiCall turns each JSON page into WatchHighlight objects,
 * builds the adapter from the first page that has items, and appends the pages after it.
 * onLoadMoreRequested asks for the next page using the cursor kept in baseResponse. The
 * loadingData and loadmore flags are shared by the request, the load-more hook and onStop/onStart;
 * onStop cancels a running request and onStart sends it again.
 */
package com.norvirex.norvirex.newsfeed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.PlayerHighlightVideosActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentHighlightBinding
import com.norvirex.norvirex.model.WatchHighlight
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class WatchHighlightFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * True from the moment a request is sent until its response or error is handled; onStop copies
     * it into reloadOnStart, and onLoadMoreRequested starts no second request while it is set.
     */
    private var loadingData = false
    /**
     * False until the first response is handled, so the first request shows the full progress bar;
     * after each response it is true, which lets later requests run under the adapter's load-more
     * footer.
     */
    private var loadmore = false
    private var reloadOnStart = false
    /**
     * The last response, kept for its hasPage flag and its page cursor (nextPage and datetime),
     * which decide whether another page is requested.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Created once, from the first response that carries items; later pages are added to it rather
     * than replacing it.
     */
    var mAdapter: WatchHighlightAdapterKt? = null
    val ballList = ArrayList<WatchHighlight>()

    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var binding: FragmentHighlightBinding? = null


    /*
    After returning from a highlight, lock the list again for guest and non Pro users
    once the free video count is used up, and refresh the adapter.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->

        if (result.resultCode == Activity.RESULT_OK) {
            if (isNonProUser() && isShowLockView()) {
                mAdapter?.isLock = true
                mAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * With state true the list is hidden and the blank icon is shown with the message, or with a
     * default text when the message is empty, plus a go-live button. The isAdded check comes first
     * because getString and startActivity need the fragment attached.
     */
    private fun emptyViewVisibility(state: Boolean, message: String) {
        if (!isAdded) {
            return
        }

        if (!state) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.recyclerViewHighlight?.visibility = View.VISIBLE
        } else {
            binding?.recyclerViewHighlight?.visibility = View.GONE
            binding?.viewEmpty?.root?.visibility = View.VISIBLE

            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE

            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.ic_stream_blank_state_icon)

            if (Utils.isEmptyString(message)) {
                binding?.viewEmpty?.tvTitle?.setText(R.string.error_no_highlight_data)
            } else {
                binding?.viewEmpty?.tvTitle?.text = message
            }
            binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
            binding?.viewEmpty?.btnAction?.text = getString(R.string.menu_go_live)
            // The button opens the live streaming option screen with fixed extras and this blank
            // state's source tag.
            binding?.viewEmpty?.btnAction?.setOnClickListener {
                val intent =
                    Intent(activity, LiveStreamingOptionSelectionActivityKt::class.java)
                intent.putExtra("match_id", -1)
                intent.putExtra("overs", 0)
                intent.putExtra("current_inning", 1)
                intent.putExtra("isFromSource", "highlight_blank_stat")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }

            binding?.viewEmpty?.tvDetail?.visibility = View.GONE

        }
    }

    /**
     * Both times are null for the first page; for later pages they are the previous response's
     * nextPage and datetime. The page size is fixed at 10.
     */
    private fun getHighlightApiCall(afterTime: Long?, beforeTime: Long?) {
        Logger.d("getPlayerHighlight")
        // Read before loadmore is cleared below, so the progress bar shows only for a request sent
        // before any response has been handled.
        if (loadmore.not()) {
            binding?.progressBar!!.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true

        // The call is tagged so that onStop can cancel it by the same name.
        ApiCallManager.enqueue(
            "get_player_highlight",
            NorviRex.apiClient.getWatchHighlight(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                afterTime,
                beforeTime,
                10
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached; then nothing is
                    // touched and both flags keep their values.
                    if (isAdded.not()) {
                        return
                    }
                    binding?.progressBar!!.visibility = View.GONE
                    if (error != null) {
                        Logger.d("get_player_highlight $error")
                        loadmore = true
                        loadingData = false
                        // A failed later page leaves the items already shown in place; only an
                        // empty list switches to the error message.
                        if (ballList.size == 0) {
                            emptyViewVisibility(true, error.message)
                        }
                        return
                    }
                    emptyViewVisibility(false, "")
                    baseResponse = response
                    try {
                        val jsonArray = response!!.jsonArray
                        Logger.d("get_player_highlight $jsonArray")
                        if (jsonArray != null && jsonArray.length() > 0) {
                            val list = ArrayList<WatchHighlight>()
                            val gson = Gson()
                            for (i in 0 until jsonArray.length()) {
                                list.add(
                                    gson.fromJson(
                                        jsonArray.getJSONObject(i).toString(),
                                        WatchHighlight::class.java
                                    )
                                )
                            }
                            Logger.d("ballList size ${list.size}")
                            // On the first page with items, the adapter is built on ballList and
                            // load-more is wired to this fragment. A response with no page info
                            // means there are no further pages, so the footer is ended at once.
                            if (mAdapter == null) {
                                ballList.addAll(list)
                                mAdapter = WatchHighlightAdapterKt(
                                    requireActivity(),
                                    R.layout.raw_player_highlight,
                                    ballList,
                                    false
                                )
                                mAdapter!!.setEnableLoadMore(true)
                                // In this fragment the lock is decided here and set again only by
                                // resultLauncher.
                                mAdapter!!.isLock = isShowLockView() && isNonProUser()
                                binding?.recyclerViewHighlight!!.adapter = mAdapter
                                mAdapter!!.setOnLoadMoreListener(this@WatchHighlightFragment, binding?.recyclerViewHighlight)
                                if (baseResponse != null && !baseResponse!!.hasPage()) {
                                    mAdapter!!.loadMoreEnd(true)
                                }

                            } else {
                                mAdapter!!.addData(list)
                                mAdapter!!.loadMoreComplete()
                                // A nextPage of 0 marks the last page: for example, a page of
                                // items with nextPage 0 is appended, and then the footer shows
                                // that nothing more follows.
                                if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                    mAdapter!!.loadMoreEnd(true)
                                }
                            }
                            loadmore = true
                            loadingData = false

                        } else {
                            // An empty page when nothing is shown yet leads to the empty view with
                            // its default text; when items are already shown, it only closes the
                            // loading footer.
                            loadmore = true
                            loadingData = false
                            if (ballList.size == 0) {
                                emptyViewVisibility(true, "")
                            } else {
                                mAdapter?.loadMoreComplete()
                            }
                        }

                        // Checked again after both paths, so an empty last page also ends the
                        // footer.
                        if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                            mAdapter?.loadMoreEnd(true)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

            })
    }

    /**
     * Hides the error and top sections, gives the list a vertical linear layout and handles taps
     * on items.
     */
    private fun initComponent() {
        binding?.relError!!.visibility = View.GONE
        binding?.layTop!!.visibility = View.GONE
        mLinearLayoutManager = LinearLayoutManager(activity)
        binding?.recyclerViewHighlight?.layoutManager = mLinearLayoutManager


        binding?.recyclerViewHighlight?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // Locked users get the Pro offer, tagged with this screen's source, instead of the
                // video.
                if (isShowLockView() && isNonProUser()) {
                    openBottomSheetForBecomePro("highlights_watch")
                } else {
                    val intent = Intent(
                        activity!!,
                        PlayerHighlightVideosActivity::class.java
                    )
                        .putExtra("match_id", ballList[position].matchId)
                        .putExtra("playerId", ballList[position].playerId)
                        .putExtra("extra_from_watch", true)
                        .putExtra("extra_from_scource", "highlights_watch")
                        .putExtra("extra_tyep", "all")
                    // Launched for a result so that a return with RESULT_OK checks the free play
                    // count again.
                    resultLauncher.launch(intent)
                }
            }
        })

    }

    /**
     * Guests count as non-Pro; a signed-in user is non-Pro when isPro is 0.
     */
    private fun isNonProUser(): Boolean {
        if (NorviRex.getApp().isGuestUser) {
            return true
        } else if (!NorviRex.getApp().isGuestUser) {
            return NorviRex.getApp().currentUser.isPro == 0
        }
        return false
    }

    /**
     * True once the stored play count reaches the free limit from the premium settings; for
     * example, with a limit of 3, counts of 3 and 4 lock the list and a count of 2 does not.
     */
    private fun isShowLockView(): Boolean {
        val playHighlightVideoCount = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        )
            .getInteger("pref_key_ch_highlight_play_video_count")
        return playHighlightVideoCount >= NorviRex.getApp().premiumFeaturesSetting.chHighlightFreeVideoCount!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding lives only between onCreateView and this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called by the adapter when the list reaches its footer. A request goes out only when none is
     * running, a response has been handled, and the last page reports a next page.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getHighlightApiCall(baseResponse!!.page.nextPage, baseResponse!!.page.datetime)
        } else {
            // Otherwise the footer is closed after 1500 ms, and only when no request is pending; a
            // footer shown during a running request is left for that request's response to settle.
            Handler().postDelayed({
                if (loadmore) {
                    mAdapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }


    override fun onStart() {
        super.onStart()
        // A page cancelled at onStop is asked for again: the first one, or the next after the
        // last page loaded.
        if (reloadOnStart) {
            reloadOnStart = false
            val page = if (mAdapter == null) null else baseResponse?.page
            getHighlightApiCall(page?.nextPage, page?.datetime)
        }
    }

    override fun onStop() {
        // Whether a request was in flight is saved before it is cancelled, so that onStart can
        // send it again; a request that already finished is not repeated.
        reloadOnStart = loadingData
        ApiCallManager.cancelCall("get_player_highlight")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponent()
    }

    /**
     * Loads from the first page with no time bounds; onStart repeats only interrupted requests, so
     * a first load comes from this call.
     */
    fun setData() {
        Logger.d("setData")
        getHighlightApiCall(null,null)
    }

    fun openBottomSheetForBecomePro(source: String) {
        // The Pro offer screen, opened from where the user met the lock.
        Utils.goCricInsightsPro(activity, source, "", false, false)?.let { startActivity(it) }
    }

    companion object {

    }


}
