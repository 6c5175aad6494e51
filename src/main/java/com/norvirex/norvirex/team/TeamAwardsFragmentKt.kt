/*
 * Shows a team's awards in a two-column paging grid and lets the user share an award card as an
 * image or like and unlike the feed post behind it. setData stores the team id and starts the
 * first load through getChampionAndRunnersUp. onLoadMoreRequested fetches later pages using the
 * page cursor saved in baseResponse, and the loadmore and loadingData flags keep paging requests
 * from overlapping. A tap on a row's child view goes either to shareView, openShareIntent and
 * getBitmap, which compose an image for a ShareBottomSheetFragment, or to setAsLikeFeed, which
 * changes the row only after the server answers. onStop cancels any pending award request.
 */
package com.norvirex.norvirex.team

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding
import com.norvirex.norvirex.model.TeamAwardsData
import com.fyber.inneractive.sdk.cache.session.enums.constants.PlayerKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.lang.reflect.Type

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the grid
 * scrolls near its end, once this fragment is registered as the listener.
 */
class TeamAwardsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set when an award request starts and cleared when its response is handled.
     * onLoadMoreRequested fetches no page while it is set.
     */
    private var loadingData = false
    /**
     * The list handed to the adapter when the adapter is created. A refresh clears it and refills
     * it, and the empty-state checks read its size.
     */
    internal val teamAwardsData = ArrayList<TeamAwardsData>()
    /**
     * Stays null until the first response with items creates it. It lives on the fragment rather
     * than the view, so it outlives a recreated view.
     */
    internal var teamAwardsAdapterKt: TeamAwardsAdapterKt? = null
    /**
     * Checked before being cleared at the start of each request, so the full-screen progress bar
     * shows only when no response has arrived since the last request began. Error responses and
     * responses with items set it again.
     */
    private var loadmore: Boolean = false
    private var teamId: String? = ""
    /**
     * Filled from the tapped item just before openShareIntent copies it into the share arguments.
     */
    private var shareMessage: String? = ""
    private var shareView: View? = null
    private var binding: FragmentLeaderboardBinding? = null
    /**
     * Most recent successful response. Its page info (hasPage, nextPage, datetime) decides whether
     * another page is requested and which one.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * Row positions with a like request still pending. HashSet.add returns false for a position
     * already present, so repeat taps are ignored until the response removes it.
     */
    private val likeRequestsInFlight = HashSet<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is nulled in onDestroyView, and every later use goes through safe calls, so
        // late callbacks leave views alone.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * empty view visibility
     *
     * @param visible
     * @param message
     */
    private fun emptyViewVisibility(visible: Boolean, message: String) {
        // Shows or hides the centred empty view. When showing it, sets the award placeholder image
        // and the message, and hides the detail text and action button.
        try {
            if (isAdded) {
                // The cast needs RelativeLayout params. Any other type, or a null from the
                // safe-call chain, throws, and the catch below swallows it.
                val layoutParams = binding?.viewEmpty?.root?.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutParams.setMargins(0, 0, 0, 0)
                binding?.viewEmpty?.root?.layoutParams = layoutParams

                if (visible) {
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE

                } else {
                    binding?.viewEmpty?.root?.visibility = View.GONE

                    // Hiding returns before the image and text are set, so the last message stays
                    // in place.
                    return
                }
                binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.award_blank_stat)
                binding?.viewEmpty?.tvTitle?.text = message
                binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                binding?.viewEmpty?.btnAction?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 5dp padding on the left, top and right sides, none at the bottom.
        binding?.rvLeaderBoard?.setPadding(Utils.convertDp2Pixels(activity, 5), Utils.convertDp2Pixels(activity, 5), Utils.convertDp2Pixels(activity, 5), 0)
        binding?.rvLeaderBoard?.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
        binding?.rvLeaderBoard?.layoutManager = GridLayoutManager(activity, 2)
        // On a recreated view the existing adapter is reattached here. On a first creation it is
        // still null, and the response handler attaches it.
        if (teamAwardsAdapterKt != null) {
            binding?.rvLeaderBoard?.adapter = teamAwardsAdapterKt
            teamAwardsAdapterKt!!.setOnLoadMoreListener(this, binding?.rvLeaderBoard)
        }
        binding?.rvLeaderBoard?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val data = adapter!!.data[position] as TeamAwardsData

                if (view!!.id == R.id.layShare) {
                    // Looks up lnrShareView inside the visible row. It returns null when that row
                    // is not laid out, and then nothing is shared.
                    shareView = adapter.getViewByPosition(
                        binding?.rvLeaderBoard,
                        position,
                        R.id.lnrShareView
                    )
                    shareMessage = data.shareMessage.toString()
                    if (shareView != null) {
                        Utils.clickViewScalAnimation(activity, view.findViewById(R.id.tvShare))
                        shareView(shareView)
                    }
                }else if (view.id == R.id.layLike){
                    if (!likeRequestsInFlight.add(position)) return
                    // isLikedByUser equal to 1 means the item is already liked, so the tap sends
                    // the opposite action.
                    val isLike=if (data.isLikedByUser==1){
                        "unlike"
                    }else{
                        "like"
                    }
                    setAsLikeFeed(data,position,view,isLike)

                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                val data = teamAwardsAdapterKt?.data?.get(position) as TeamAwardsData?


            }
        })
    }

    /**
     * share view
     *
     * @param view view to be share
     */
    private fun shareView(view: View?) {
        // A null view skips the share.
        if (view == null)
            return
        openShareIntent(view)
    }

    /**
     * Stacks three layers on a white canvas: the logo centred 10px from the top, the view snapshot
     * at logo height + 20, and an 80px strip with the website text at logo height + view height +
     * 30. The canvas is view height + logo height + 80 tall. Example: a 400x300 view and a 120px
     * logo give a 400x500 canvas, with the snapshot at y=140 and the strip at y=450. Any exception
     * is printed and null is returned, and a view with zero width or height makes createBitmap
     * throw.
     */
    private fun getBitmap(view: View): Bitmap? {
        try {
            //Define a bitmap with the same size as the view
            val returnedBitmap: Bitmap =
                Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            //Bind a canvas to it
            val canvas = Canvas(returnedBitmap)
            val logoBitmap =
                BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            // draw the view on the canvas
            view.draw(canvas)

            // The strip is as wide as the snapshot. Its text is drawn at 40px size, centred
            // horizontally, on a baseline 30px from the strip's top.
            val websiteBitmap =
                Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val websiteCanvas = Canvas(websiteBitmap)

            var typeface: Typeface? = ResourcesCompat.getFont(
                requireActivity(),
                R.font.secondary_regular_400
            )
            val paint = Paint()
            paint.color = ContextCompat.getColor(
                requireActivity(),
                R.color.grayscale80
            )
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = typeface
            paint.textSize = 40f
            websiteCanvas.drawText(
                getString(R.string.website_link),
                (websiteCanvas.width / 2).toFloat(),
                30f,
                paint
            )

            val combineBitmap = Bitmap.createBitmap(
                returnedBitmap.width,
                returnedBitmap.height + logoBitmap.height + websiteBitmap.height,
                Bitmap.Config.ARGB_8888
            )
            val combineCanvas = Canvas(combineBitmap)
            combineCanvas.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )
            combineCanvas.drawBitmap(
                logoBitmap,
                (returnedBitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                10f,
                null
            )
            combineCanvas.drawBitmap(
                returnedBitmap,
                0f,
                (logoBitmap.height + 20).toFloat(),
                null
            )
            combineCanvas.drawBitmap(
                websiteBitmap,
                0f,
                (logoBitmap.height + returnedBitmap.height + 30).toFloat(),
                null
            )

            return combineBitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds the arguments for the share sheet (image type, dialog title, share text from
     * shareMessage and content labels) and passes in the composed bitmap, which may be null.
     */
    fun openShareIntent(view: View?) {
        if (view != null) {
            val text = getString(R.string.market_place)
            val newFragment: Fragment =
                ShareBottomSheetFragment.newInstance(getBitmap(view))
            val bundle = Bundle()
            bundle.putString(
                "extra_share_type",
                "image/*"
            )
            bundle.putString(
                PlayerKeys.dialogTitleKey,
                "Share via"
            )
            bundle.putString(
                "extra_share_text",
                shareMessage
            )
            bundle.putBoolean("extra_is_share", true)
            bundle.putString(
                "extra_share_content_type",
                "NewsFeed share"
            )
            bundle.putString(
                "extra_share_content_name",
                text
            )
            newFragment.arguments = bundle
            // The sheet is added through childFragmentManager only while the fragment is attached.
            // commitAllowingStateLoss also commits after state is saved, but then the transaction
            // can be dropped when state is restored.
            if (isAdded) {
                val ft = childFragmentManager.beginTransaction()
                ft.add(newFragment, newFragment.tag)
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * API call for get awards
     *
     * @param nextPage
     * @param datetime
     * @param isRefresh
     */
    fun getChampionAndRunnersUp(
        nextPage: Long?,
        datetime: Long?,
        isRefresh: Boolean
    ) {
        // Fetches one page of awards. Null nextPage and datetime request the first page, and
        // values from the previous response request the next one. isRefresh replaces the existing
        // rows instead of appending.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // onStop cancels by this same id.
        val apiCallId = "getChampionAndRunnersUp"
        ApiCallManager.enqueue(
            apiCallId,
            NorviRex.apiClient.getChampionAndRunnersUp(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                teamId.toString(),
                nextPage,
                datetime
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    response: BaseResponse?
                ) {
                    try {
                        // With a null binding the !! throws, the catch swallows it, and the
                        // response is still handled.
                        binding?.progressBar!!.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (error != null) {
                        Logger.d("getChampionAndRunnersUp err " + error.message)
                        // An error re-opens paging, ends the adapter's load-more, and shows the
                        // error text only when no items are listed.
                        loadmore = true
                        loadingData = false
                        if (teamAwardsAdapterKt != null) {
                            teamAwardsAdapterKt?.loadMoreEnd(true)
                        }

                        if (teamAwardsData.size <= 0) {
                            emptyViewVisibility(true, error.message)
                        }
                        return
                    } else {
                        baseResponse = response
                        Logger.d("getChampionAndRunnersUp $response")
                        try {
                            val data = response!!.jsonArray
                            if (data != null && data.length() > 0) {
                                var teamAchievements: ArrayList<TeamAwardsData> =
                                    ArrayList()
                                val gson = Gson()
                                val listType: Type =
                                    object : TypeToken<ArrayList<TeamAwardsData>?>() {}.type
                                // Gson turns the JSON array text into the typed list through the
                                // TypeToken.
                                teamAchievements = gson.fromJson(data.toString(), listType)
                                // The first non-empty response creates the adapter over
                                // teamAwardsData, attaches it, and registers this fragment for
                                // load-more.
                                if (teamAwardsAdapterKt == null) {
                                    teamAwardsData.addAll(teamAchievements)
                                    teamAwardsAdapterKt = TeamAwardsAdapterKt(
                                        R.layout.raw_team_awards,
                                        teamAwardsData
                                    )
                                    teamAwardsAdapterKt!!.setEnableLoadMore(true)
                                    binding?.rvLeaderBoard?.adapter = teamAwardsAdapterKt
                                    teamAwardsAdapterKt!!.setOnLoadMoreListener(this@TeamAwardsFragmentKt, binding?.rvLeaderBoard)
                                    // A response without page info counts as the only page, so
                                    // load-more ends at once.
                                    if (baseResponse != null && !baseResponse!!.hasPage()) {
                                        teamAwardsAdapterKt!!.loadMoreEnd(true)
                                    }
                                } else {
                                    // A refresh empties both lists and loads the new page in their
                                    // place. A non-refresh response appends and marks the
                                    // load-more step complete.
                                    if (isRefresh) {
                                        teamAwardsAdapterKt?.data?.clear()
                                        teamAwardsData.clear()
                                        teamAwardsData.addAll(teamAchievements)
                                        teamAwardsAdapterKt?.setNewData(teamAchievements)
                                        teamAwardsAdapterKt?.setEnableLoadMore(true)

                                    } else {
                                        teamAwardsAdapterKt?.addData(teamAchievements)
                                        teamAwardsAdapterKt?.loadMoreComplete()
                                    }
                                    // A nextPage of 0 marks the last page.
                                    if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                        teamAwardsAdapterKt?.loadMoreEnd(true)
                                    }
                                }
                                loadmore = true
                                loadingData = false
                                if (teamAwardsData.size == 0) {
                                    emptyViewVisibility(
                                        true,
                                        getString(R.string.error_book_ground)
                                    )
                                } else {
                                    emptyViewVisibility(false, "")
                                }
                            } else if (teamAwardsData.size == 0) {
                                emptyViewVisibility(
                                    true,
                                    getString(R.string.error_book_ground)
                                )
                            }
                            // Also runs after an empty array, so paging ends there as well when
                            // nextPage is 0.
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                teamAwardsAdapterKt!!.loadMoreEnd(true)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A page is requested only if no request is running, a response has come back since the
        // last request, and the saved page info reports a next page.
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()) {
            getChampionAndRunnersUp(
                baseResponse!!.page.nextPage,
                baseResponse!!.page.datetime,
                false
            )
        } else {
            // Otherwise paging ends after 1500ms, but only if loadmore is set by then.
            Handler().postDelayed({
                if (loadmore) {
                    teamAwardsAdapterKt!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the award request is cancelled here. Like requests use a different id.
        ApiCallManager.cancelCall("getChampionAndRunnersUp")

    }

    /**
     * get data
     *
     */
    fun setData(teamId: String?) {
        // The team id is stored even without a network, but only a connected device sends the
        // first request, marked as a refresh so an existing adapter gets its rows replaced.
        this.teamId = teamId
        if (Utils.isNetworkAvailable(activity))
            getChampionAndRunnersUp(null, null, true)
    }

    /**
     * Set like to news feed
     *
     * @param awardsData
     * @param position the position
     * @param view     the view
     * @param action   like or unlike
     */
    fun setAsLikeFeed(
        awardsData: TeamAwardsData,
        position: Int,
        view: View,
        action: String
    ) {
        // Sends a like or unlike for the item's feed post. After a successful response with a JSON
        // object, the same position in the adapter gets its count and liked flag updated and is
        // redrawn. Example: totalLikes 5 with "like" becomes 6 and isLikedByUser 1, and "unlike"
        // gives 4 and 0. A null totalLikes stays null.
        Logger.d("is like " + awardsData.isLikedByUser)

        ApiCallManager.enqueue(
            "like-unlike-post", NorviRex.apiClient.setNewsFeedLike(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, awardsData.newsFeedId, action
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The position is released whatever the outcome, even after detaching, so the
                    // next tap on it is accepted.
                    likeRequestsInFlight.remove(position)
                    // A detached fragment skips all row updates.
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("err $error")
                        } else {
                            try {
                                val data = baseResponse!!.jsonObject
                                if (data != null) {
                                    Logger.d("pricingPlanPaymentKt $data")
                                    Logger.d("POSITION  $position")
                                    Utils.clickViewScalAnimation(
                                        activity,
                                        view.findViewById(R.id.tvLike)
                                    )
                                    // The new count comes from awardsData as it was captured at
                                    // tap time, and it is written to whatever item the adapter now
                                    // holds at that position.
                                    val teamAwardsData = teamAwardsAdapterKt?.data?.get(position) as TeamAwardsData?

                                    if (teamAwardsData != null) {//update the like counter
                                        teamAwardsData.totalLikes = if (action.equals("unlike", ignoreCase = true)) awardsData.totalLikes?.minus(
                                            1
                                        ) else awardsData.totalLikes?.plus(
                                            1
                                        )
                                    }
                                    val teamAwardsData1 = teamAwardsAdapterKt?.data?.get(position) as TeamAwardsData?
                                    if (teamAwardsData1 != null) {//update the liked state
                                        teamAwardsData1.isLikedByUser =
                                            if (action.equals("like", ignoreCase = true)) 1 else 0
                                    }

                                    // Redraws only this row so the new count and like state
                                    // appear.
                                    teamAwardsAdapterKt?.notifyItemChanged(position)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

}
