/*
 * Shows a side-by-side fielding comparison of two players in three cards: matches played, a
 * breakdown of out types, and badges. setData stores the two players and the query map, then
 * seFieldingStates requests the comparison under a tag that onStop cancels. The response is parsed
 * with Gson into fieldingComparison, which then sets which cards are visible, feeds their adapters
 * and legends, and supplies the text and video ids that the info, video and share handlers read. A
 * share click hides the info and share icons, picks the card, builds the share text and renders a
 * composite bitmap before restoring the icons. Scroll callbacks schedule a delayed card-view
 * analytics event and refresh the out-type list once, the first time it is fully on screen.
 */
package com.norvirex.norvirex.insights.player

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.external.kotlinx.collections.immutable.adapters.constants.DisplayStrings
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.Utils
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.onViewScrollChanged
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentFieldingComparisionBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.model.FieldingComparison
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Also acts as the tooltip callback, so the help icon can switch images while its tooltip is open.
 */
class FieldingComparisonFragment : Fragment(), Tooltip.Callback {
    /**
     * The help icon anchoring the current tooltip; showToolTip sets it only for SquaredImageView
     * anchors and onTooltipHidden clears it.
     */
    private var infoView: SquaredImageView? = null
    private var tfRegular: Typeface? = null
    private var binding: FragmentFieldingComparisionBinding? = null
    /**
     * Extra query parameters passed unchanged to the comparison request; setData replaces the
     * whole map.
     */
    private var queryMap: MutableMap<String, String> = LinkedHashMap()
    internal var gson: Gson? = null
    /**
     * Player A comes as PlayerInsights (name field) and player B as PlayerDataItem (playerName
     * field), so the code reads names from different properties for each side.
     */
    private var playerADetails: PlayerInsights? = null
    /**
     * Null until the first successful response; the info, video and share click handlers
     * dereference it with !!, so they assume a response has already been parsed.
     */
    internal var fieldingComparison: FieldingComparison? = null
    private var playerBDetails: PlayerDataItem? = null
    /**
     * Created lazily on the main looper and shared by every card-load event, so scheduling a new
     * event cancels the one still pending.
     */
    private var handler: Handler? = null
    internal var badgesAdapter: BadgesCompareAdapter? = null
    private var typeOfWicketCompareAdapter: OutTypeCompareAdapter? = null
    /**
     * Filled by a share click just before shareView() runs; shareContentType also names the card
     * in the share analytics event.
     */
    private var shareContentType: String? = null
    private var shareText: String? = null
    private var secondPlayerName: String? = null
    private var isShareOrSave: Boolean? = false
    /**
     * Player A's id, copied in setData; used in the request, the deep link and the isMyInsights
     * analytics flag.
     */
    private var playerId: Int?=0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentFieldingComparisionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        bindWidgetEventHandler()
    }

    override fun onStop() {
        super.onStop()
        // Uses the same tag as the enqueue in seFieldingStates, so a pending comparison request is
        // dropped once the fragment stops.
        ApiCallManager.cancelCall("get_player_compare_fielding_insights")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through binding?., so callbacks that arrive after this point
        // skip their view work.
        binding = null
    }

    private fun bindWidgetEventHandler() {
        binding?.run {
            // Retry from the empty state repeats the request with the same player ids.
            viewEmpty.btnAction.setOnClickListener {
                seFieldingStates(playerId, playerBDetails?.playerId)
            }

            // On a non-idle state, schedules a load event for the first card found on screen,
            // checked in the order matches, out types, badges; only one card is logged per
            // callback.
            nestedScrollView.onScrollStateChanged { isIdle ->
                if (!isIdle) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvMatches)) {
                        insightsCardLoadEvent(tvMatches)
                    } else if (isVisible(tvTypeOfWicket)) {
                        insightsCardLoadEvent(tvTypeOfWicket)
                    } else if (isVisible(tvBowlingBadges)) {
                        insightsCardLoadEvent(tvBowlingBadges)
                    }
                }
            }


            // On each scroll change, refreshes the out-type list the first time it is fully
            // visible after invalidateView armed it; isViewVisible disarms it so later scrolls do
            // nothing.
            onViewScrollChanged(nestedScrollView) {
                val scrollBounds = Rect()
                nestedScrollView.getHitRect(scrollBounds)
                if (isViewVisible(rvTypeOfWickets)) {
                    typeOfWicketCompareAdapter?.notifyDataSetChanged()
                }
            }

            ivInfoMatches.setOnClickListener {
                // A duration of 0 is passed to the tooltip close policy along with touch-anywhere
                // closing.
                showToolTip(ivInfoMatches, fieldingComparison!!.matches!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvMatches, "info")
            }

            // Order matters: icons are hidden first so they are not captured, then the card, text
            // and type are chosen, the deep link is appended to the text, and shareView() renders
            // and shares before restoring the icons.
            ivShareMatches.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardMatches
                shareText = fieldingComparison!!.matches!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.matches!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoMatches.setOnClickListener {
                // The player opens only when the card has a help video id, starting at 0 seconds;
                // the analytics event is logged only in that case.
                if (!Utils.isEmptyString(fieldingComparison!!.matches!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", fieldingComparison!!.matches!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)

                    insightsCardActionEvent(tvMatches, "video")
                }
            }

            ivInfoBowlingBadges.setOnClickListener {
                showToolTip(ivInfoBowlingBadges, fieldingComparison!!.badgesData!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvBowlingBadges, "info")
            }

            ivShareBowlingBadges.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardBowlingBadges
                shareText = fieldingComparison!!.badgesData!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.badgesData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoBowlingBadges.setOnClickListener {
                if (!Utils.isEmptyString(fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)

                    insightsCardActionEvent(tvBowlingBadges, "video")
                }
            }

            ivInfoTypeOfWicket.setOnClickListener {
                showToolTip(ivInfoTypeOfWicket, fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0)
                insightsCardActionEvent(tvTypeOfWicket, "info")
            }

            ivShareTypeOfWicket.setOnClickListener {
                isShareOrSave = false
                setShareViewVisibility(false)
                shareView = cardTypeOfWicket
                shareText = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
                shareContentType = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTypeOfWicket.setOnClickListener {
                if (!Utils.isEmptyString(fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra("extra_video_id", fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    insightsCardActionEvent(tvTypeOfWicket, "video")
                }
            }
        }
    }

    /**
     * Hides the data area until a response arrives, loads the font later used for tooltips, and
     * sets the out-type list vertical and badges horizontal; nested scrolling is off so the
     * NestedScrollView scrolls the page as a whole.
     */
    private fun initControls() {
        binding?.apply {
            lnrInsightData.visibility = View.GONE
            tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

            rvTypeOfWickets.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            rvTypeOfWickets.isNestedScrollingEnabled = false
            rvBadges.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvBadges.isNestedScrollingEnabled = false
        }
    }

    /**
     * Appends " - A" + separator + B, then the deep link string with player A's id, the host
     * activity's player name with spaces turned into hyphens (for example "A B" becomes "A-B"),
     * and "#compare". The host activity must be a PlayerInsightsActivity, since the cast is
     * unchecked.
     */
    private fun addDeepLink() {
        shareText+= " - ${playerADetails!!.name}" + DisplayStrings.playerNameSeparator + secondPlayerName
        shareText += " "+getString(R.string.deep_link_common, "https://sportsapp.example/player-insight/${playerId}/${(activity as PlayerInsightsActivity).playerInsights?.name?.replace(" ", "-")}")+"#compare"
    }

    /**
     * Tag 1 arms the one-shot refresh checked in isViewVisible.
     */
    private fun invalidateView() {
        binding?.rvTypeOfWickets?.tag = 1
    }

    /**
     * Returns true only once per arming: the view must have a local visible rect, carry tag 1, and
     * show its full height. For example, a 600px list with 400px on screen returns false; once all
     * 600px show, it returns true and the tag resets to 0.
     */
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val scrollBounds = Rect()
            if (view.getLocalVisibleRect(scrollBounds) && view.tag != null && view.tag as Int == 1) {
                if (scrollBounds.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }

        return false
    }

    /**
     * Requires playerInsights to be non-null; player B may be null, in which case its id is sent
     * as -1 and its name stays null.
     */
    fun setData(
        playerInsights: PlayerInsights?,
        player: PlayerDataItem?,
        queryMap: MutableMap<String, String>,
    ) {
        this.queryMap = queryMap
        playerADetails = playerInsights
        playerBDetails = player
        playerId = playerInsights!!.playerId
        secondPlayerName = player?.playerName

        // The request runs asynchronously, so the names below are set before any response is
        // handled.
        seFieldingStates(playerId, player?.playerId)

        binding?.tvMatchesPlayerAName?.text = playerADetails?.name
        binding?.tvMatchesPlayerBName?.text = playerBDetails?.playerName
        // Arms the list refresh so newly loaded out-type rows are redrawn when first fully
        // scrolled into view.
        invalidateView()
    }


    /**
     * Shows a blocking progress dialog, then enqueues the request; a null id for either player is
     * sent as -1.
     */
    fun seFieldingStates(playerIdA: Int?, playerIdB: Int?) {
        var dialog: Dialog = Utils.showProgress(activity, true)

        ApiCallManager.enqueue("get_player_compare_fielding_insights",
            NorviRex.apiClient.getPlayerFieldingComparison(Utils.udid(activity), NorviRex.getApp().accessToken, playerIdA ?: -1, playerIdB ?: -1, queryMap), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Drops responses that arrive after the fragment is detached, since the
                    // handler needs the activity and views.
                    if (!isAdded) return

                    // The inline progress bar is hidden on both the error path and the success
                    // path.
                    binding?.progressBar!!.visibility = View.GONE
                    System.gc()

                    // On error, closes the dialog and shows the empty state with the server
                    // message and a retry button; return leaves onApiResponse before any parsing.
                    error?.let {
                        Utils.hideProgress(dialog)
                        Logger.d("err $error")
                        emptyViewVisibility(true, error.message)
                        return
                    }
                    gson = Gson()

                    (baseResponse!!.data as JsonObject).apply {
                        Logger.d("get_player_compare_fielding_insights $this")

                        // The JsonObject is converted to a string and parsed again by Gson into
                        // the typed model.
                        fieldingComparison = gson!!.fromJson(this.toString(), FieldingComparison::class.java)
                        binding?.apply {
                            // The matches card appears only when count data exists; color entry 0
                            // tints player A and entry 1 tints player B, with a fixed hex fallback
                            // when the color list is null.
                            if (fieldingComparison!!.matches!!.data != null) {
                                tvMatches.text = fieldingComparison!!.matches!!.graphConfig!!.name
                                tvMatchesPlayerAMaches.text = fieldingComparison!!.matches!!.data!!.playerACount!!.toString()
                                tvMatchesPlayerBMaches.text = fieldingComparison!!.matches!!.data!!.playerBCount!!.toString()

                                cardPlayerAMatches.setCardBackgroundColor(Color.parseColor(fieldingComparison!!.matches!!.graphConfig!!.color?.get(0)
                                    ?: "#E21C28"))
                                cardPlayerBMatches.setCardBackgroundColor(Color.parseColor(fieldingComparison!!.matches!!.graphConfig!!.color?.get(1)
                                    ?: "#E21C28"))

                                cardMatches.visibility = View.VISIBLE
                                // Schedules the card-view event as soon as the matches card is
                                // filled, without waiting for a scroll.
                                insightsCardLoadEvent(tvMatches)
                            } else {
                                cardMatches.visibility = View.GONE
                            }

                            // The out-type card hides itself when this list is null or empty.
                            setTypesOfWicketsData(fieldingComparison!!.outTypeGraphData!!.data!!)

                            // Badges are shown only for a non-empty list; the adapter gets the
                            // badge config so it can use the same graph settings.
                            if (fieldingComparison!!.badgesData!!.data != null && fieldingComparison!!.badgesData!!.data!!.isNotEmpty()) {
                                badgesAdapter =
                                    BadgesCompareAdapter(R.layout.raw_compare_badge, fieldingComparison!!.badgesData!!.data!!, activity!!, true)
                                badgesAdapter?.graphConfig = fieldingComparison?.badgesData?.graphConfig
                                rvBadges.adapter = badgesAdapter
                                tvBowlingBadges.text = fieldingComparison!!.badgesData!!.graphConfig!!.name
                                cardBowlingBadges.visibility = View.VISIBLE

                                setPlayerLegend(tvBadgesPlayerAName, tvBadgesPlayerBName, ivBadgesLegendPlayerA, ivBadgesLegendPlayerB, fieldingComparison!!.badgesData!!.graphConfig!!)
                            } else {
                                cardBowlingBadges.visibility = View.GONE
                            }
                        }
                    }
                    // Reached only after a successful parse, which closes the dialog and reveals
                    // the data area.
                    Utils.hideProgress(dialog)
                    emptyViewVisibility(false, "")
                }

            } )
    }

    /**
     * false hides the empty state and shows the data; true shows the blank-state image, the
     * message and a retry button, hides the detail text and hides the data.
     */
    private fun emptyViewVisibility(isShow: Boolean, message: String) {
        binding?.apply {
            if (!isShow) {
                viewEmpty.root.visibility = View.GONE
                lnrInsightData.visibility = View.VISIBLE
            } else {
                viewEmpty.root.visibility = View.VISIBLE
                viewEmpty.ivImage.visibility = View.VISIBLE
                viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                viewEmpty.tvTitle.text = message

                viewEmpty.btnAction.text = getText(R.string.try_again)
                viewEmpty.btnAction.visibility = View.VISIBLE
                viewEmpty.tvDetail.visibility = View.GONE

                lnrInsightData.visibility = View.GONE
            }
        }
    }

    /**
     * Toggles the info and share icons of all three cards together; video icons are left as they
     * are.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            if (isVisible) {
                ivInfoMatches.visibility = View.VISIBLE
                ivShareMatches.visibility = View.VISIBLE
                ivInfoTypeOfWicket.visibility = View.VISIBLE
                ivShareTypeOfWicket.visibility = View.VISIBLE
                ivInfoBowlingBadges.visibility = View.VISIBLE
                ivShareBowlingBadges.visibility = View.VISIBLE
            } else {
                ivInfoMatches.visibility = View.GONE
                ivShareMatches.visibility = View.GONE
                ivInfoTypeOfWicket.visibility = View.GONE
                ivShareTypeOfWicket.visibility = View.GONE
                ivInfoBowlingBadges.visibility = View.GONE
                ivShareBowlingBadges.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the out-type adapter with the card's graph config, the largest single count and the
     * fielding-type flag, then fills the title and legend; an empty or null list hides the whole
     * card.
     */
    private fun setTypesOfWicketsData(list: ArrayList<OutTypeGraph>?) {
        binding?.apply {
            if (list.isNullOrEmpty()) {
                cardTypeOfWicket.visibility = View.GONE
            } else {
                typeOfWicketCompareAdapter = OutTypeCompareAdapter(R.layout.raw_out_type_compare, list, false)
                typeOfWicketCompareAdapter?.graphConfig = fieldingComparison!!.outTypeGraphData!!.graphConfig
                typeOfWicketCompareAdapter?.maximum = getMaximumCount(list)
                typeOfWicketCompareAdapter?.useFieldingType = true
                rvTypeOfWickets.adapter = typeOfWicketCompareAdapter
                tvTypeOfWicket.text = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
                cardTypeOfWicket.visibility = View.VISIBLE

                setPlayerLegend(tvTypeOfWicketPlayerAName, tvTypeOfWicketPlayerBName, ivTypeOfWicketLegendPlayerA, ivTypeOfWicketLegendPlayerB, fieldingComparison!!.outTypeGraphData!!.graphConfig!!)
            }
        }
    }

    /**
     * Sums each player's counts for the Total labels and tracks the largest single count of either
     * player. For example, rows (A 3, B 1) and (A 2, B 5) give totals 5 and 6 and return 5.0; an
     * empty list gives totals 0 and returns 0F.
     */
    private fun getMaximumCount(list: List<OutTypeGraph>): Float {
        var maximumA = 0
        var maximumB = 0

        val maxSize = list.size
        var maximumCount = 0F
        for (i in 0 until maxSize) {
            maximumA += list[i].totalCountPlayerA
            maximumB += list[i].totalCountPlayerB

            if (list[i].totalCountPlayerA > maximumCount) {
                maximumCount = list[i].totalCountPlayerA.toFloat()
            }
            if (list[i].totalCountPlayerB > maximumCount) {
                maximumCount = list[i].totalCountPlayerB.toFloat()
            }
        }

        binding?.tvTypeOfWicketPlayerATotal?.text = "Total: $maximumA"
        binding?.tvTypeOfWicketPlayerBTotal?.text = "Total: $maximumB"
        return maximumCount
    }

    /**
     * Writes both player names and tints the legend swatches, using color entry 0 for A and entry
     * 1 for B, with the same hex fallback when the list is null.
     */
    private fun setPlayerLegend(
        tvPlayerA: TextView?,
        tvPlayerB: TextView?,
        ivPlayerA: SquaredImageView?,
        ivPlayerB: SquaredImageView?,
        graphConfig: GraphConfig,
    ) {
        tvPlayerA!!.text = playerADetails!!.name
        tvPlayerB!!.text = playerBDetails?.playerName

        ivPlayerA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#E21C28"))
        ivPlayerB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1)
            ?: "#E21C28"))
    }

    /**
     * Records the anchor before the text check; a null or empty text shows no tooltip. The tooltip
     * closes on any touch, which is consumed, fits the screen, has no overlay, and reports back to
     * this fragment.
     */
    fun showToolTip(view: View, text: String?, duration: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }

        if (text.isNullOrEmpty()) return
        Tooltip.make(
            requireActivity(),
            Tooltip.Builder(101)
                .withStyleId(R.style.ToolTipLayout)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, duration)
                .fitToScreen(true)
                .text(text)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular).build()
        ).show()
    }


    /**
     * True when the view is shown and its global visible rect overlaps the screen rect, so a card
     * only partly on screen still counts.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actual = Rect()
        view.getGlobalVisibleRect(actual)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        return actual.intersect(screen)
    }

    /**
     * Acts as a debounce: any pending event is removed and a new one is posted 5000 ms later,
     * firing only if the fragment is still added and the card is still on screen. Scrolling from
     * matches to badges within 5 seconds logs only badges. isMyInsights is "1" when player A is
     * the current user.
     */
    private fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (isAdded && isVisible(view)) {
                    try {
                        FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_card_view", "type", "fielding",
                            "cardname", view.text.toString(),
                            "playerid", playerId.toString(), "isMyInsights", if (playerId == NorviRex.getApp().currentUser.userId) "1" else "0")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs at once with the card title as its name; actionType is "info" or "video" from the click
     * handlers.
     */
    private fun insightsCardActionEvent(view: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_card_action", "type", "fielding",
                "cardname", view.text.toString(), "actiontype", actionType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Highlights the anchor icon while its tooltip is open.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    /**
     * Restores the normal icon and forgets the anchor so a later tooltip can set its own.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)
        infoView = null
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {

    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    /**
     * Assigned by a share click before shareView() runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var shareView: View
    private fun shareView() {
        shareBitmap()
    }

    private fun shareBitmap() {
        try {
            activity?.let {

                it.shareContent(
                    getShareBitmap(), ShareSheetSource.PLAYER_INSIGHTS, "image/*", shareText, true, "Player Compare Insights", shareContentType
                )
            }

            try {
                FirebaseHelper.getInstance(activity).logEvent("player_insights_compare_card_action", "type", "fielding",
                    "cardname",
                    shareContentType, "actiontype", "share")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareViewVisibility(true)
        } catch (ex: Exception) {
            ex.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Stacks four layers on a dark background: the logo at y=10, a 120px "A vs B" strip at logo
     * height + 25, the card itself at logo height + 130, and an 80px website strip at card height
     * + logo height + 145. For a 600x400 card and a 100px logo, these land at 10, 125, 230 and 645
     * on a 700px-high bitmap.
     */
    private fun getShareBitmap(): Bitmap? {
        if (!isAllowToShareInsightsWithImage()) return null
        try {
            val width = shareView.width
            val height = shareView.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val rootView = shareView
            val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            // Draws the chosen card's current view state, with the info and share icons already
            // hidden by the click handler.
            rootView.draw(canvas)
            val bitmapWebsiteURL = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val c = Canvas(bitmapWebsiteURL)
            val paint = requireActivity().getPaint(R.color.white, 40F, R.font.secondary_regular_400)
            // The x position is half the strip width, and the baseline is 30px.
            c.drawText(getString(R.string.website_link), (c.width / 2).toFloat(), 30F, paint)

            val bitmapCompareCard = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
            val cC = Canvas(bitmapCompareCard)

            cC.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))

            // The header text uses the matches title's text size, or 10f when the binding is gone.
            val paintCompare = requireActivity().getPaint(R.color.white, binding?.tvMatches?.textSize ?: 10f, R.font.secondary_medium_500)
            cC.drawText("${playerADetails!!.name} vs $secondPlayerName", (c.width / 2).toFloat(), 70F, paintCompare)


            // Height is the card plus the logo, the website strip and the comparison strip, so no
            // layer needs scaling.
            val bmOverlay = Bitmap.createBitmap(width, height + logo.height + bitmapWebsiteURL.height + bitmapCompareCard.height, Bitmap.Config.ARGB_8888)

            val background = Canvas(bmOverlay)
            background.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            background.drawBitmap(logo, (width / 2 - (logo.width / 2)).toFloat(), 10f, null)
            background.drawBitmap(
                bitmapCompareCard, 0f, logo.height.toFloat() + 25f, null
            )

            background.drawBitmap(
                bitmap, 0f, logo.height.toFloat() + bitmapCompareCard.height.toFloat() + 10f, null
            )

            background.drawBitmap(
                bitmapWebsiteURL, 0f, height.toFloat() + logo.height.toFloat() + bitmapCompareCard.height.toFloat() + 25f, null
            )
            return bmOverlay
        } catch (e: Exception) {
            e.printStackTrace()
            // Restores the icons on failure and returns null, so the share proceeds without an
            // image.
            setShareViewVisibility(true)
        }
        return null
    }

}
