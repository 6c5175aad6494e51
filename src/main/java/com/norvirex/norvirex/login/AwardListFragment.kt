/*
 * Shows a player's awards, either per match or per tournament depending on the "matchAward"
 * argument, in a paged RecyclerView that can also hold ad rows, a paywall priming header or a lock
 * overlay, and can share one award card as an image. setData resets the list and starts the
 * paywall flow. One path loads page one through getPlayerAwards; the other feeds the bundled
 * sample_response.json to handleAwardsResponse along with a PaywallConfig. handleAwardsResponse
 * builds the rows, creates the adapter on first use and appends or replaces data after that. It
 * also sets loadmore so that onLoadMoreRequested can fetch the next page with the page cursor kept
 * in baseResponse. loadingData and loadmore work together so only one request is in flight, and
 * onStop cancels it by its tag.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.PaywallConfigManager
import com.norvirex.android.util.PaywallPlacements
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.readJsonFromAssetsAsync
import com.norvirex.android.util.setLockView
import com.norvirex.android.util.setProPrivilegeAnimation
import com.norvirex.android.view.PaywallPrimingCardView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMediaBinding
import com.norvirex.norvirex.model.AwardModel
import com.norvirex.norvirex.model.PaywallConfig
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**
 * Implements RequestLoadMoreListener so the adapter, once setOnLoadMoreListener is called, asks
 * for the next page through onLoadMoreRequested.
 */
class AwardListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set to null in onDestroyView, so every later access uses safe calls and does nothing when
     * the view is gone.
     */
    var binding: FragmentMediaBinding? = null
        private set
    /**
     * Filter parameters given by setData; before sending, each value becomes its toString, and a
     * null value becomes an empty string.
     */
    private var queryMap: Map<String, Any?> = mutableMapOf()
    /**
     * False until a response or error has been handled, and reset to false when a request starts;
     * onLoadMoreRequested pages only while it is true, and getPlayerAwards shows the full-screen
     * progress bar only while it is false.
     */
    private var loadmore: Boolean = false
    private var adapter: AwardsAdapter? = null
    /**
     * The list the adapter is first built on; the click and share handlers index into it by
     * position.
     */
    val itemArrayList: ArrayList<AwardModel> = ArrayList()
    /**
     * True from the start of a request until handleAwardsResponse finishes or the request fails,
     * so scrolling cannot start a second request.
     */
    private var loadingData: Boolean = false
    /**
     * Last successful response; its page info decides whether to fetch more and when to call
     * loadMoreEnd.
     */
    private var baseResponse: BaseResponse? = null
    private var playerId: Int = 0
    private var isMatchAward: Boolean = false
    /**
     * Set just before shareBitmap runs, which passes it as the share text.
     */
    private var shareText: String? = ""
    private var shareView: View? = null

    /**
     * Filled by the paywall flow in setData; used as the adapter header and placed in
     * primingContainer when the empty view shows.
     */
    var primingCard: PaywallPrimingCardView? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMediaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding because the fragment can outlive its view; the API callback
        // checks isAdded and uses safe calls for this reason.
        binding = null
    }

    override fun onStop() {
        // Uses the same tag that getPlayerAwards passes to enqueue, so a stopped fragment gets no
        // response for that call.
        ApiCallManager.cancelCall("getPlayerAwards")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without arguments; a missing key
        // falls back to tournament awards.
        isMatchAward = requireArguments().getBoolean("matchAward", false)

        binding?.rvTeams?.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh is turned off, so data is only reloaded through setData.
        binding?.swipeLayout?.isEnabled = false
        emptyViewVisibility(false, getString(R.string.no_award_match_detail))

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        binding?.rvTeams?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

                adapter?.let {
                    if (!it.data.isEmpty() && position >= 0) {
                        activity?.let { activity ->
                            val item = adapter.data[position] as AwardModel

                            // Rows with itemType 1 are ad rows added by addBannerAds and do
                            // nothing on click; only itemType 0 award rows open a screen.
                            if (item.itemType == 0) {
                                var intent: Intent? = null

                                // Match awards open the match scoreboard, using 0 when there is no
                                // matchId; tournament awards open that tournament's matches.
                                intent = if (isMatchAward) {
                                    ScoreBoardActivity.getStartIntent(activity,
                                        (adapter.data[position] as AwardModel?)?.matchId ?: 0, null)
                                } else {
                                    Intent(activity, TournamentMatchesActivity::class.java).apply {
                                        putExtra("tournamentId", adapter.data[position].let {
                                            (it as AwardModel).tournamentId
                                        })
                                    }
                                }


                                startActivity(intent)

                            }
                        }
                    }
                }
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                if (view.id == R.id.imgShare) {
                    // The priming card is a header, so the layout position is shifted by one
                    val position1 = if (primingCard != null) position + 1 else position
                    // Fetches the whole share layout of the tapped row, which shareBitmap then
                    // draws to a bitmap.
                    shareView = adapter.getViewByPosition(binding?.rvTeams, position1, R.id.layShare)

                    shareText = itemArrayList[position]?.shareText
                    shareBitmap(shareView)
                }
            }
        })
    }


    /**
     * Fetches one page of awards; nextLink and datetime are null for the first page and come from
     * the previous page info after that, while refresh is passed through to handleAwardsResponse.
     */
    fun getPlayerAwards(nextLink: Long?, datetime: Long?, refresh: Boolean) {
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        loadmore = false
        loadingData = true
        // Hides the empty view and the priming card while loading; when show is false the message
        // is ignored.
        emptyViewVisibility(false, ScreenStrings.emptyViewMessage)

        // The type argument is "matches" or "tournament", matching isMatchAward, so both lists
        // share this one endpoint.
        val call = NorviRex.apiClient.getPlayerAwards(Utils.udid(activity),
                NorviRex.app.accessToken, playerId,
                if (isMatchAward) "matches" else "tournament",
                queryMap.mapValues { it.value?.toString() ?: "" },
                NorviRex.app.yourAppConfig.childAssociationIds, nextLink, datetime)
        ApiCallManager.enqueue("getPlayerAwards", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResponse: BaseResponse?) {
                // Drops responses that arrive after the fragment is detached, because getString
                // and the views need an attached fragment.
                if (activity == null || !isAdded)
                    return
                binding?.progressBar?.visibility = View.GONE
                binding?.rvTeams?.visibility = View.VISIBLE

                if (err != null) {
                    // Sets loadmore back to true so a later scroll can retry, and switches the
                    // adapter footer to its failed state.
                    loadmore = true
                    loadingData = false
                    Logger.d("getPlayerAwards err $err")
                    if (adapter != null) {
                        adapter?.loadMoreFail()
                    }
                    // Shows the error message as the empty state only when nothing is loaded yet,
                    // keeping any rows already shown.
                    if (itemArrayList.isEmpty()) {
                        emptyViewVisibility(true, err.message)
                        binding?.rvTeams?.visibility = View.GONE
                    }
                } else {
                    // Stored before handleAwardsResponse because that method reads baseResponse to
                    // decide whether paging has ended.
                    this@AwardListFragment.baseResponse = baseResponse
                    handleAwardsResponse(baseResponse?.jsonArray, refresh,null)

                    showProPrivilegeAnimation()
                }
            }
        })


    }

    /**
     * Turns a JSON array into rows and hands them to the adapter; paywallAwardModel is null on the
     * API path and is passed to setLockView for the lock overlay.
     */
    fun handleAwardsResponse(jsonArray: JSONArray?, refresh: Boolean, paywallAwardModel: PaywallConfig?) {
        try {
            // Rows of this response only, so a parse error leaves the adapter untouched.
            var awardModelTemp:ArrayList<AwardModel>? = ArrayList<AwardModel>()
            emptyViewVisibility(false, "")
            Logger.d("getPlayerAwards $refresh >$jsonArray")

            if (jsonArray != null) {
                for (i in 0 until jsonArray.length()) {
                    val teamObject = jsonArray.getJSONObject(i)
                    val awardModel = AwardModel()

                    // Match awards are parsed from the object's JSON string, and tournament awards
                    // from the JSONObject itself.
                    awardModelTemp?.add(if (isMatchAward) AwardModel(teamObject.toString()) else AwardModel(teamObject))

                    // Checked after each added award, with position = new rows + existing rows +
                    // 1. With an ad position of 5 on an empty list, the check is true after the
                    // 4th award, so an ad becomes row 5; the next one is true after award 8,
                    // making row 10 an ad.
                    addBannerAds(awardModelTemp!!.size + itemArrayList.size + 1, awardModelTemp!!)
                }

                 // On the first response the adapter is built on itemArrayList; later responses go
                 // to the else branch.
                 if (adapter == null) {
                     itemArrayList.addAll(awardModelTemp!!)
                     adapter = AwardsAdapter(activity, R.layout.raw_awards, itemArrayList, playerId).apply {
                          setEnableLoadMore(true)
                     }
                     binding?.rvTeams?.adapter = adapter

                     primingCard?.let {
                         adapter?.addHeaderView(it)
                     }
                    adapter?.setOnLoadMoreListener(this@AwardListFragment, binding?.rvTeams)
                    baseResponse?.let {
                         // A response without paging info ends loading-more at once, with the
                         // footer hidden.
                         if (!baseResponse!!.hasPage()) {
                             adapter!!.loadMoreEnd(true)
                         }
                     }
                 } else {

                     // A refresh replaces all rows and turns paging back on; otherwise the rows
                     // are appended and the footer is reset for the next page.
                     if(refresh){
                         adapter?.data?.clear()
                         itemArrayList.clear()
                         itemArrayList.addAll(awardModelTemp!!)
                         adapter?.setNewData(awardModelTemp)
                         adapter?.setEnableLoadMore(true)
                     } else {
                         adapter?.addData(awardModelTemp!!)
                         adapter?.loadMoreComplete()
                     }

                     // A nextPage of 0 marks the last page, so paging stops after these rows.
                     if (baseResponse != null && baseResponse!!.hasPage() && baseResponse?.page?.nextPage == 0L) {
                         adapter?.loadMoreEnd(true)
                     }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs after success or a parse error, letting onLoadMoreRequested fetch again.
        loadmore = true
        if (itemArrayList.isEmpty()) {
            emptyViewVisibility(true, getString(R.string.no_award_tournament_detail))
        } else if (binding != null) {
            // Viewing one's own profile uses a separate paywall placement, and the same check goes
            // to setLockView.
            val placement = if(playerId == getCurrentUserId()) PaywallPlacements.MY_PLAYER_PROFILE_AWARDS else PaywallPlacements.PLAYER_PROFILE_AWARDS

            activity?.let {
                it.setLockView(
                    binding?.rvTeams,
                    binding?.viewLock,
                    paywallAwardModel,
                    placement,
                    playerId == getCurrentUserId()
                )
            }
        }
        loadingData = false
    }

    /**
     * Appends one ad row only when the host is PlayerProfileActivity, ads are allowed, the
     * awards-listing setting is 1 and an ad position is set; insertAfterPosition must be a
     * multiple of that position.
     */
    private fun addBannerAds(insertAfterPosition: Int, itemArrayList: ArrayList<AwardModel>) {
        if (activity != null && activity is PlayerProfileActivity) {
            if (checkAllowToDisplayAds() && NorviRex.app.appAdsSetting != null
                && NorviRex.app.appAdsSetting.playerProfileAwardsListing != null) {
                if (NorviRex.app.appAdsSetting.playerProfileAwardsListing != null
                        && NorviRex.app.appAdsSetting.playerProfileAwardsListing == 1
                ) {
                    val awardModelTemp = AwardModel()
                    // itemType 1 marks the row as an ad so the click handler skips it.
                    awardModelTemp.itemType = 1

                    if (NorviRex.app.appAdsSetting.playerProfileAwardsListingAdPosition != null && insertAfterPosition > 0) {
                        if (insertAfterPosition % NorviRex.app.appAdsSetting.playerProfileAwardsListingAdPosition!! == 0) {
                            itemArrayList.add(awardModelTemp)
                        }
                    }
                }
            }
        }
    }



    /**
     * Builds the share image: the award card below the player's photo on a gray background, then
     * wrapped by getLogoBitmap, and opens the share sheet with it.
     */
    private fun shareBitmap(view: View?) {
        view?.apply {
            try {
                // The cast throws if the host is not PlayerProfileActivity; the catch below then
                // skips sharing.
                val imgPlayer = (activity as PlayerProfileActivity).binding.imgPlayer

                // createBitmap throws for a view with zero width or height, which the catch also
                // absorbs.
                val bitmap: Bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888)
                val canvas: Canvas = Canvas(bitmap)
                this.draw(canvas)

                val bitmapCard = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvasCard = Canvas(bitmapCard)
                canvasCard.drawBitmap(bitmap, 0f, 0f, null)


                //Player Image
                val bitmapImage = Bitmap.createBitmap(imgPlayer.width, imgPlayer.height, Bitmap.Config.ARGB_8888)
                val canvasImage = Canvas(bitmapImage)
                imgPlayer.draw(canvasImage)


                // The layout is a 20 px margin on each side, with the player image near the top
                // and the card below it. For a 600x300 card and a 100x100 image, the canvas is
                // 640x430, the image sits at (270, 30) and the card at (20, 130).
                val bitmapCombined = Bitmap.createBitmap(bitmapCard.width + 40, bitmapCard.height + bitmapImage.height + 30, Bitmap.Config.ARGB_8888)
                val canvasCombined = Canvas(bitmapCombined)
                activity?.let {
                    // Fills the whole canvas with a gray color before the card and photo are drawn
                    // on it.
                    canvasCombined.drawColor(ContextCompat.getColor(it, R.color.grayscale80))
                }
                canvasCombined.drawBitmap(bitmap, 20f, (bitmapImage.getHeight() + 30).toFloat(), null)
                // Centers the photo over the card: half the card width minus half the photo width,
                // plus the 20 px margin.
                canvasCombined.drawBitmap(bitmapImage, ((bitmapCard.width / 2) - (imgPlayer.width / 2) + 20).toFloat(), 30f, null)

                // getLogoBitmap returns null if the fragment is detached or drawing fails.
                val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getLogoBitmap(bitmapCombined))
                val bundleShare = Bundle()
                bundleShare.putString("extra_share_type", "image/*")
                bundleShare.putString("dialog_title", "Share via")
                bundleShare.putString("extra_share_text", shareText)
                bundleShare.putBoolean("extra_is_share", true)
                bundleShare.putString("extra_share_content_type", "Match Award")
                bundleShare.putString("extra_share_content_name", "Hero of tournament")

                shareBottomSheetFragment.arguments = bundleShare
                activity?.supportFragmentManager?.let { shareBottomSheetFragment.show(it, shareBottomSheetFragment.tag) }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    /**
     * Stacks the logo, the given bitmap and a text strip on a white canvas as tall as all three.
     * For a 100 px logo and a 430 px card, the card is drawn at y 120 and the strip at y 550.
     */
    private fun getLogoBitmap(bm: Bitmap): Bitmap? {
        val activity = activity ?: return null
        try {
            //Norvirex image
            val bmLogo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            //Bitmap for text
            val bmText = Bitmap.createBitmap(bm.getWidth(), 90, Bitmap.Config.ARGB_8888)
            val text = getString(R.string.website_link)
            val customFont = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
            val myCanvas = Canvas(bmText)
            val paint = Paint()
            paint.color = ContextCompat.getColor(activity, R.color.grayscale40)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = customFont
            // Converts 14 dp to pixels so the text keeps the same size on any screen density.
            paint.textSize = Utils.convertDp2Pixels(activity, 14).toFloat()
            myCanvas.drawColor(ContextCompat.getColor(activity, R.color.grayscale10))
            val xPos = myCanvas.width / 2
            val yPos = 50f
            myCanvas.drawText(text, xPos.toFloat(), yPos, paint)

            val bmOverlay = Bitmap.createBitmap(bm.getWidth(), bm.getHeight()
                    + bmLogo.getHeight() + bmText.getHeight(), Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bmOverlay)

            canvas.drawColor(ContextCompat.getColor(activity, R.color.white))
            canvas.drawBitmap(bmLogo, ((bm.getWidth() / 2) - (bmLogo.getWidth() / 2)).toFloat(), 10f, null)
            canvas.drawBitmap(bm, 0f, (bmLogo.getHeight() + 20).toFloat(), null)
            canvas.drawBitmap(bmText, 0f, (bmLogo.getHeight() + bm.getHeight() + 20).toFloat(), null)
            return bmOverlay
        } catch (err: Exception) {
            err.printStackTrace()

        }
        return null
    }

    /**
     * Hiding also clears primingContainer; showing first removes its children and then adds
     * primingCard, so the card appears there only once.
     */
    private fun emptyViewVisibility(show: Boolean, message: String?) {
        if (!show) {
            binding?.viewEmpty?.root?.visibility = View.GONE
            binding?.primingContainer?.removeAllViews()
        } else {
            binding?.viewEmpty?.root?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.visibility = View.VISIBLE
            binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.player_awards_blank_state)
            binding?.viewEmpty?.tvTitle?.text = message

            binding?.viewEmpty?.tvDetail?.visibility = View.GONE
            if (primingCard != null) {
                binding?.primingContainer?.removeAllViews()
                binding?.primingContainer?.addView(primingCard)
            }
        }
    }

    /**
     * Resets the list and the adapter, so the next response builds a new adapter and adds the
     * header again.
     */
    fun setData(playerId: Int, queryMap: Map<String, Any?>) {
        this.playerId = playerId
        this.queryMap = queryMap
        adapter = null
        itemArrayList.clear()


        activity?.let {
            PaywallConfigManager.handlePaywallFlow(
                it,
                PaywallPlacements.PLAYER_PROFILE_AWARDS,
                null,
                {  primingCardView ->
                    primingCard = primingCardView
                    // Stores the priming card before loading, so handleAwardsResponse can add it
                    // as the header.
                    getPlayerAwards(null, null, false)
                },
                {paywallConfig ->
                    it.readJsonFromAssetsAsync(
                        "sample_response.json",
                        PaywallPlacements.PLAYER_PROFILE_AWARDS.type) { jsonAResponse ->
                        handleAwardsResponse(jsonAResponse as? JSONArray, true,paywallConfig)
                    }
                }
            )
        }
    }

    /**
     * Fetches the next page only when no request is in flight, the last response was handled and
     * the page info has a next page.
     */
    override fun onLoadMoreRequested() {
        if (!loadingData && loadmore) {
            if ((baseResponse != null && baseResponse!!.hasPage()) && baseResponse!!.page?.hasNextPage() == true) {
                getPlayerAwards(baseResponse?.page?.nextPage, baseResponse?.page?.datetime, false)
                return
            }
        }

        // When no fetch starts, paging ends after 1.5 seconds, provided loadmore is still true
        // then.
        val mHandler = Handler()
        mHandler.postDelayed({
            if (loadmore) {
                Logger.d("END LOAD MORE")
                adapter?.loadMoreEnd(true)
            }
        }, 1500)

    }

     /**
      * When a locked config exists for the awards placement, passes the pro-privilege views to
      * setProPrivilegeAnimation with isVisible false.
      */
     fun showProPrivilegeAnimation() {
         if(PaywallConfigManager.getPaywallConfigIfLocked(PaywallPlacements.PLAYER_PROFILE_AWARDS) != null) {
             setProPrivilegeAnimation(
                 isVisible = false,
                 viewRawProPrivilege = binding?.viewProPrivilege?.rawProPrivilege,
                 lottieFileProPrivilege = binding?.viewProPrivilege?.lottieProPrivilege,
                 lottieShimmer = binding?.viewProPrivilege?.lottieShimmer
             )
         }
    }
}
