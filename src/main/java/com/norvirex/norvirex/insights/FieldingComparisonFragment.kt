/*
 * Shows a fielding comparison between two players as up to three cards (matches, types of wicket,
 * badges), all filled from one API response, and lets the user share any card as an image. The
 * host calls setData, which stores the filters and both players and starts loadFieldingComparison.
 * Its callback parses the JSON into fieldingComparison, which every info, share and video handler
 * later reads through non-null assertions. A share tap hides the info and share icons, records the
 * card in shareView, builds shareText, then checks the storage permission, which leads to
 * shareCard and getShareBitmap.
 */
package com.norvirex.norvirex.insights

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.alpha.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.OutTypeCompareAdapter
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.FieldingComparison
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.PlayerInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.databinding.FragmentFieldingComparisionBinding

class FieldingComparisonFragment : Fragment(), Tooltip.Callback {
    /**
     * Null until onCreateView inflates the layout; nearly every method dereferences it with !!, so
     * none of them, setData included, may run before that.
     */
    private var binding: FragmentFieldingComparisionBinding? = null
    /**
     * Replaced with a new instance on each successful response.
     */
    internal var gson: Gson? = null
    /**
     * Supplies the id sent as the first player and the name shown in legends, titles and share
     * text.
     */
    var playerADetails: PlayerInsights? = null
    /**
     * Supplies pkPlayerId for the request and the legend name; setData and retry both require it
     * non-null.
     */
    var playerBDetails: Player? = null
    internal var fieldingComparison: FieldingComparison? = null
    /**
     * Both adapters are rebuilt from scratch on every response that carries data for their card.
     */
    internal var badgesAdapter: BadgesCompareAdapter? = null
    private var outTypeAdapter: OutTypeCompareAdapter? = null
    /**
     * cardName and shareText are overwritten by whichever share handler ran last, and shareCard
     * reads both.
     */
    private var cardName:String? = null
    private var typeface: Typeface? = null
    private var shareText:String? = null
    private var playerBName:String? = null
    /**
     * Icon anchoring the current tooltip, kept so the tooltip callbacks can swap its drawable.
     */
    private var tooltipIcon: SquaredImageView? = null
    /**
     * Card view that getShareBitmap captures. Each share click handler assigns it before sharing,
     * and reading it earlier throws because it is lateinit.
     */
    internal lateinit var shareView: View
    /**
     * These filter values are stored only by setData and passed unchanged to the comparison
     * request; all are null until then.
     */
    private var teamId:String? = null
    private var tournamentId:String? = null
    private var ballType:String? = null
    private var matchInning:String? = null
    private var overs:String? = null
    private var year:String? = null
    private var groundId:String? = null
    private var opponentTeamId:String? = null
    private var pitchType:String? = null
    private var otherFilter:String? = null

    internal var isShareOrSave: Boolean? = false
    /**
     * Player A's id, copied in setData and reused by retry, share text and load logging.
     */
    private var playerId: Int? = 0


    /**
     * Runs after onCreateView, so binding is already set when the recyclers and listeners are
     * wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        bindClickListeners()
    }

    /**
     * Tag 1 marks the wicket card as visible but not yet logged; checkAndMarkVisible resets the
     * tag to 0 so the load is logged once.
     */
    private fun tagTypeOfWicketsRecycler() {
        binding!!.rvTypeOfWickets.tag = 1
    }

    /**
     * Returns true only when the view is tagged 1 and its local visible rect is at least as tall
     * as the view, meaning it is fully on screen vertically. A tag that is not an Int would fail
     * the cast.
     */
    private fun checkAndMarkVisible(view: View?): Boolean {
        view?.let {
            val r = Rect()
            // The tag change happens inside the check, so later scroll events return false until
            // setData tags the recycler again.
            if (view.getLocalVisibleRect(r) && view.tag != null && (view.tag as Int) == 1 && r.height() >= view.height) {
                view.tag = 0
                view.visibility = View.VISIBLE
                return true
            }
        }
        return false
    }

    /**
     * Called on every scroll change. It logs the wicket card and refreshes its adapter the first
     * time the recycler becomes fully visible.
     */
    private fun onNestedScroll() {
        val r = Rect()
        val nestedScrollView = binding!!.nestedScrollView
        nestedScrollView!!.getHitRect(r)
        if (checkAndMarkVisible(binding!!.rvTypeOfWickets)) {
            logCardLoad(binding!!.tvTypeOfWicket)
            outTypeAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The data container stays hidden until emptyViewVisibility(false) runs after a successful
     * response. The typeface loaded here is reused for tooltips.
     */
    private fun setupRecyclerViews() {
        binding!!.lnrInsightData!!.visibility = View.GONE
        typeface = Typeface.createFromAsset(requireActivity().assets, getString(R.string.font_sourcesans_pro_regular))
        binding!!.rvTypeOfWickets!!.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is turned off on both recyclers so the outer NestedScrollView handles
        // all scrolling.
        binding!!.rvTypeOfWickets!!.isNestedScrollingEnabled = false

        binding!!.rvBadges.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding!!.rvBadges!!.isNestedScrollingEnabled = false
    }

    /**
     * Multiplies by the screen density, so 8dp on a density-2.0 screen gives 16px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }


    private fun bindClickListeners() {
        // The retry button in the empty view repeats the request with the stored players and
        // filters.
        binding!!.viewEmpty.btnAction.setOnClickListener { onRetryClick(it) }

        // The listener fires on any scroll of the outer view and drives the one-time load logging
        // of the wicket card.
        binding!!.nestedScrollView.viewTreeObserver.addOnScrollChangedListener { onNestedScroll() }
        binding!!.ivInfoMatches.setOnClickListener { onMatchesInfoClick(it) }
        binding!!.ivShareMatches.setOnClickListener { onMatchesShareClick(it) }
        binding!!.ivVideoMatches.setOnClickListener { onMatchesVideoClick(it) }
        binding!!.ivInfoBowlingBadges.setOnClickListener { onBowlingBadgesInfoClick(it) }
        binding!!.ivShareBowlingBadges.setOnClickListener { onBowlingBadgesShareClick(it) }
        binding!!.ivVideoBowlingBadges.setOnClickListener { onBowlingBadgesVideoClick(it) }
        binding!!.ivInfoTypeOfWicket.setOnClickListener { onTypeOfWicketInfoClick(it) }
        binding!!.ivShareTypeOfWicket.setOnClickListener { onTypeOfWicketShareClick(it) }
        binding!!.ivVideoTypeOfWicket.setOnClickListener { onTypeOfWicketVideoClick(it) }

    }

    /**
     * Needs setData to have run first; otherwise playerId is still 0 and playerBDetails is null,
     * and the !! throws.
     */
    private fun onRetryClick(v: View) {
        loadFieldingComparison(playerId!!, playerBDetails!!.pkPlayerId)
    }

    /**
     * Sends the request under the key "get_player_compare_fielding_insights", the same key onStop
     * cancels. The response is parsed into fieldingComparison, and each card is then shown or
     * hidden depending on whether its section has data. A progress dialog covers the request and
     * is hidden on both the error path and the success path.
     */
    fun loadFieldingComparison(
        playerId: Int,
        otherPlayerId: Int
    ) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("get_player_compare_fielding_insights", NorviRex.apiClient.getPlayerFieldingComparison(
            Utils.udid(
                activity
            ), NorviRex.getApp().accessToken, playerId, otherPlayerId, teamId, tournamentId,ballType,
            matchInning,overs,year,groundId,opponentTeamId,otherFilter,pitchType), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, baseResp: BaseResponse?) {
                // The fragment may have been detached while the request was in flight; touching
                // views or resources then would fail.
                if (!isAdded) {
                    return
                }
                binding!!.progressBar!!.visibility = View.GONE
                System.gc()
                // On error the empty view shows the server message with a retry button, and the
                // data container stays hidden.
                if (err != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("err $err")
                    emptyViewVisibility(true, err.message)
                    return
                }

                gson = Gson()
                // The data payload is cast to JsonObject and reparsed from its string form, so a
                // non-object payload throws here.
                val respData = baseResp!!.data as JsonObject
                Logger.d("get_player_compare_fielding_insights $respData")
                fieldingComparison = gson!!.fromJson(respData.toString(), FieldingComparison::class.java)

                // Matches card
                if (fieldingComparison!!.matches!!.data != null) {
                    // The matches card requires matches, graphConfig and both counts to be
                    // present; only data is checked before these !! reads.
                    binding!!.tvMatches.text = fieldingComparison!!.matches!!.graphConfig!!.name
                    binding!!.tvMatchesPlayerAMaches.text = fieldingComparison!!.matches!!.data!!.playerACount!!.toString()
                    binding!!.tvMatchesPlayerBMaches.text = fieldingComparison!!.matches!!.data!!.playerBCount!!.toString()
                    // Index 0 of the config's color list colours player A and index 1 colours
                    // player B; the fixed string is used only when the list itself is null.
                    binding!!.cardPlayerAMatches.setCardBackgroundColor(
                        Color.parseColor(
                            fieldingComparison!!.matches!!.graphConfig!!.color?.get(0) ?: "#AD2112"
                        )
                    )
                    binding!!.cardPlayerBMatches.setCardBackgroundColor(
                        Color.parseColor(
                            fieldingComparison!!.matches!!.graphConfig!!.color?.get(1) ?: "#AD2112"
                        )
                    )
                    binding!!.cardMatches!!.visibility = View.VISIBLE
                    logCardLoad(binding!!.tvMatches)
                } else {
                    binding!!.cardMatches!!.visibility = View.GONE
                }

                // Type of Wickets
                showOutTypeGraph(fieldingComparison!!.outTypeGraphData!!.data)

                // Bowling badges
                if (fieldingComparison!!.badgesData!!.data != null && fieldingComparison!!.badgesData!!.data!!.isNotEmpty()) {
                    // Built only for a non-empty list; activity!! requires the fragment to still
                    // be attached.
                    badgesAdapter = BadgesCompareAdapter(
                        R.layout.raw_compare_badge,
                        fieldingComparison!!.badgesData!!.data!!,
                        activity!!,
                        true
                    )
                    // The config is set before the adapter is attached, so it is already there
                    // when the first rows bind.
                    badgesAdapter!!.graphConfig = fieldingComparison!!.badgesData!!.graphConfig
                    binding!!.rvBadges!!.adapter = badgesAdapter
                    binding!!.tvBowlingBadges.text = fieldingComparison!!.badgesData!!.graphConfig!!.name
                    binding!!.cardBowlingBadges!!.visibility = View.VISIBLE

                    // Legend
                    setupLegend(
                        binding!!.tvBadgesPlayerAName, binding!!.tvBadgesPlayerBName,
                        binding!!.ivBadgesLegendPlayerA, binding!!.ivBadgesLegendPlayerB,
                        fieldingComparison!!.badgesData!!.graphConfig!!
                    )
                    logCardLoad(binding!!.tvBowlingBadges)
                } else {
                    binding!!.cardBowlingBadges!!.visibility = View.GONE
                }

                // Shows the data container and hides the empty view; cards without data keep the
                // GONE state set above.
                Utils.hideProgress(dialog)
                emptyViewVisibility(false, "")
            }
        })
    }

    /**
     * An empty or null list hides the wicket card. Otherwise it reads fieldingComparison, so it
     * must only run after the response has been parsed.
     */
    fun showOutTypeGraph(data: List<OutTypeGraph>?) {
        if (data != null && data.isNotEmpty()) {
            outTypeAdapter = OutTypeCompareAdapter(
                R.layout.raw_out_type_compare,
                data,
                false
            )
            outTypeAdapter!!.graphConfig = fieldingComparison!!.outTypeGraphData!!.graphConfig
            // The largest single count across both players is passed to the adapter, and as a side
            // effect the two total labels are filled.
            outTypeAdapter!!.maximum = computeMaximumAndTotals(data)
            outTypeAdapter!!.useFieldingType = true
            binding!!.rvTypeOfWickets!!.adapter = outTypeAdapter
            binding!!.tvTypeOfWicket.text = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
            binding!!.cardTypeOfWicket!!.visibility = View.VISIBLE
            setupLegend(
                binding!!.tvTypeOfWicketPlayerAName, binding!!.tvTypeOfWicketPlayerBName,
                binding!!.ivTypeOfWicketLegendPlayerA, binding!!.ivTypeOfWicketLegendPlayerB,
                fieldingComparison!!.outTypeGraphData!!.graphConfig!!
            )
        } else {
            binding!!.cardTypeOfWicket!!.visibility = View.GONE
        }
    }

    /**
     * Sums each player's counts and tracks the largest single value. For items (A=3, B=5) and
     * (A=7, B=2), the totals are 10 and 7 and the maximum is 7.0. An empty list gives totals of 0
     * and a maximum of 0.
     */
    private fun computeMaximumAndTotals(data: List<OutTypeGraph>): Float {
        var maximum = 0.0f
        var totalA = 0
        var totalB = 0
        for (item in data) {
            totalA += item.totalCountPlayerA
            totalB += item.totalCountPlayerB

            // Player A is compared first, then player B, so the maximum covers both players' bars.
            maximum = if (item.totalCountPlayerA > maximum) item.totalCountPlayerA.toFloat() else maximum
            maximum = if (item.totalCountPlayerB > maximum) item.totalCountPlayerB.toFloat() else maximum
        }

        binding!!.tvTypeOfWicketPlayerATotal.text = "Total: ${totalA}"
        binding!!.tvTypeOfWicketPlayerBTotal.text = "Total: ${totalB}"
        return maximum
    }

    /**
     * While a tooltip is open its anchor icon shows the green help drawable.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        tooltipIcon?.setImageResource(R.drawable.ic_help_green_18)
    }

    /**
     * Restores the gray icon and clears the reference, so a later hide without a new showToolTip
     * does nothing.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        tooltipIcon?.let {
            it.setImageResource(R.drawable.help_gray_18)
            tooltipIcon = null
        }
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {

    }

    override fun onTooltipClose(tooltip: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    /**
     * Info handlers show the card's help text as a tooltip under the icon, then log an "info"
     * action under the card's title.
     */
    private fun onMatchesInfoClick(v: View) {
        showToolTip(binding!!.ivInfoMatches, fieldingComparison!!.matches!!.graphConfig!!.helpText, 0)
        logCardAction(binding!!.tvMatches, "info")
    }

    private fun onTypeOfWicketInfoClick(v: View) {
        showToolTip(binding!!.ivInfoTypeOfWicket, fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText, 0)
        logCardAction(binding!!.tvTypeOfWicket, "info")
    }

    /**
     * The icons are hidden before capture so they do not appear in the shared image. The order
     * matters: shareView and shareText must be set before buildShareText and the permission check
     * read them.
     */
    private fun onTypeOfWicketShareClick(v: View) {
        isShareOrSave = false
        setShareIconsVisibility(false)
        shareView = binding!!.cardTypeOfWicket
        shareText = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.outTypeGraphData!!.graphConfig!!.name
        buildShareText()
        checkPermissionAndShare()
    }

    private fun onTypeOfWicketVideoClick(v: View) {
        // Launches the player only when the card config has a help video; the video starts at 0
        // seconds.
        if (!Utils.isEmptyString(fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)){
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fieldingComparison!!.outTypeGraphData!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(binding!!.tvTypeOfWicket, "video")
        }
    }

    private fun onBowlingBadgesShareClick(v: View) {
        isShareOrSave = false
        setShareIconsVisibility(false)
        shareView = binding!!.cardBowlingBadges
        shareText = fieldingComparison!!.badgesData!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.badgesData!!.graphConfig!!.name
        buildShareText()
        checkPermissionAndShare()
    }

    private fun onBowlingBadgesVideoClick(v: View) {
        if (!Utils.isEmptyString(fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)) {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fieldingComparison!!.badgesData!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(binding!!.tvBowlingBadges, "video")
        }
    }

    private fun onBowlingBadgesInfoClick(v: View?) {
        showToolTip(
            binding!!.ivInfoBowlingBadges,
            fieldingComparison!!.badgesData!!.graphConfig!!.helpText,
            0
        )
        logCardAction(binding!!.tvBowlingBadges, "info")
    }

    private fun onMatchesShareClick(v: View?) {
        isShareOrSave = false
        setShareIconsVisibility(false)
        shareView = binding!!.cardMatches
        shareText = fieldingComparison!!.matches!!.graphConfig!!.helpText
        cardName = fieldingComparison!!.matches!!.graphConfig!!.name
        buildShareText()
        checkPermissionAndShare()
    }

    private fun onMatchesVideoClick(v: View?) {
        if (!Utils.isEmptyString(fieldingComparison!!.matches!!.graphConfig!!.helpVideo)){
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", fieldingComparison!!.matches!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            logCardAction(binding!!.tvMatches, "video")
        }
    }

    /**
     * Toggles only the info and share icons of the three cards; the video icons are left as they
     * are.
     */
    private fun setShareIconsVisibility(isVisible: Boolean) {
        binding!!.ivInfoMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.ivShareMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.ivInfoTypeOfWicket.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.ivShareTypeOfWicket.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.ivInfoBowlingBadges.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.ivShareBowlingBadges.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Below API 23 the permission is granted at install, so sharing goes straight ahead. Otherwise
     * an explanation dialog is shown first, and the system prompt appears only after the user
     * accepts it.
     */
    private fun checkPermissionAndShare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            shareCard()
        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                shareCard()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Utils.showNewPermission(
                    activity,
                    R.drawable.files_graphic,
                    getString(R.string.permission_title),
                    getString(R.string.file_permission_msg),
                    getString(R.string.im_ok),
                    getString(R.string.not_now),
                    View.OnClickListener {
                        /*
                         * Request permission on Button click.
                         * Works on Android MM and above devices.
                         */
                        when (it.id) {
                            // Request code 102 is matched in onRequestPermissionsResult, which
                            // finishes the share.
                            R.id.btnAction -> {
                                requestPermissions(
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    102
                                )
                            }
                            // Declining puts back the icons hidden before capture.
                            R.id.btnCancel -> {
                                setShareIconsVisibility(true)
                            }
                        }
                    }, false
                )
            }
        }
    }

    // Must run after shareText holds the card's help text. It appends " - <player A> vs <player
    // B>" and a deep link whose name part has spaces replaced by hyphens, so "Some Name" becomes
    // "Some-Name". The host activity must be PlayerInsightsActivity, or the cast throws.
    private fun buildShareText() {
        // playerBName comes from setData, which requires player B's name to be non-null.
        shareText =
            shareText + " - " + playerADetails!!.name + " vs " + playerBName
        shareText =
            shareText + " " + getString(
                R.string.deep_link_common,
                "https://sports.example/player-insight/${playerId}/" + (activity as PlayerInsightsActivity).playerInsights.name.replace(
                    " ",
                    "-"
                )
            ) + "#compare"
    }

    /**
     * Captures the card and passes the image with shareText and cardName to the bottom sheet.
     * Icons are restored whether this succeeds or throws, and an analytics failure does not stop
     * the share.
     */
    private fun shareCard() {
        try {
            val shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(getShareBitmap())
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareText)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Player Compare Insights")
            bundle.putString("extra_share_content_name", cardName)
            shareBottomSheetFragment.arguments = bundle
            // The sheet's own tag is passed as the fragment tag.
            shareBottomSheetFragment.show(requireActivity().supportFragmentManager, shareBottomSheetFragment.tag)
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "player_insights_compare_card_action", "type", "fielding",
                        "cardname", cardName, "actiontype", "share"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            setShareIconsVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareIconsVisibility(true)
        }
    }

    /**
     * Stacks the app logo, a dark title strip with both player names, the captured card and a
     * footer strip with the website text into one ARGB_8888 bitmap. On any exception it restores
     * the icons and returns null.
     */
    fun getShareBitmap(): Bitmap? {
        try {
            val bitmap = Bitmap.createBitmap(
                shareView.width,
                shareView.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)

            // The logo's height adds to the final image height, and its width sets its centering
            // offset.
            var logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

            // Draws the card at its current laid-out size; a card that is not laid out yet has
            // zero width or height and makes createBitmap throw.
            shareView.draw(canvas)

            //add website url to one more bitmap
            var bitmap2 = Bitmap.createBitmap(
                canvas.width,
                80,
                Bitmap.Config.ARGB_8888
            )
            // The footer strip is 80px tall and as wide as the card; the text baseline sits at
            // y=30.
            var cnvs = Canvas(bitmap2)
            val paint = getPaint(R.color.white, 40f, getString(R.string.font_sourcesans_pro_regular))
            // Paint uses CENTER alignment, so half the canvas width centres the text horizontally.
            cnvs.drawText(
                "${getString(R.string.website_link)}",
                (cnvs.width / 2).toFloat(),
                30f,
                paint
            )

            //add title to one more bitmap
            val bitmap3 = Bitmap.createBitmap(
                canvas.width,
                120,
                Bitmap.Config.ARGB_8888
            )
            // The title strip is 120px tall, filled dark gray, with the names drawn on a baseline
            // at y=70.
            cnvs = Canvas(bitmap3)
            cnvs.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_gray
                )
            )
            // Uses the matches title's text size so the shared title matches the on-screen card
            // headings.
            val paint1 = getPaint(R.color.white, binding!!.tvMatches.textSize, getString(R.string.font_sourcesans_pro_semibold))
            cnvs.drawText(
                "${playerADetails!!.name + " vs " + playerBName}",
                (cnvs.width / 2).toFloat(),
                70f,
                paint1
            )

            // Height is the sum of the four parts; a 60px logo and a 400px card give 120 + 400 +
            // 60 + 80 = 660px.
            val finalBitmap = Bitmap.createBitmap(
                bitmap.width,
                (bitmap3.height + bitmap.height + logo.height + bitmap2.height),
                Bitmap.Config.ARGB_8888
            )
            val canvasFinal = Canvas(finalBitmap)
            canvasFinal.drawColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.dark_bold_text
                )
            )
            // The logo is centred horizontally: with a 1080px card and a 200px logo, x = 540 - 100
            // = 440, at y=10.
            canvasFinal.drawBitmap(
                logo,
                (((bitmap.width) / 2) - (logo.width / 2)).toFloat(),
                10f,
                null
            )
            // The title strip, card and footer are placed below the logo using offsets built from
            // the heights of the parts above them.
            canvasFinal.drawBitmap(bitmap3,0f, logo.height + 25f, null)
            canvasFinal.drawBitmap(bitmap, 0f, bitmap3.height + logo.height + 10f, null)
            canvasFinal.drawBitmap(
                bitmap2,
                0f,
                bitmap3.height + logo.height + bitmap.height + 25f,
                null
            )
            return finalBitmap
        } catch (ex: Exception) {
            // Icons are restored here because shareCard then receives null instead of an
            // exception.
            ex.printStackTrace()
            setShareIconsVisibility(true)
        }
        return null
    }

    /**
     * Loads the typeface from assets on every call and centre-aligns the text, so callers pass the
     * horizontal midpoint as x.
     */
    fun getPaint(color: Int, fontSize: Float, typefaceName: String): Paint {
        val mTypeface = Typeface.createFromAsset(requireActivity().assets, typefaceName)
        val paint = Paint()
        paint.color = ContextCompat.getColor(requireActivity(), color)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = mTypeface
        paint.textSize = fontSize
        return paint
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The permission is checked again instead of reading grantResults; a denial restores
            // the icons and shows an error bar.
            102 -> {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    shareCard()
                } else {
                    setShareIconsVisibility(true)
                    activity?.showBottomErrorBar(getString(R.string.permission_not_granted))
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the in-flight comparison request so its callback does not run after the fragment
        // stops.
        ApiCallManager.cancelCall("get_player_compare_fielding_insights")
    }

    /**
     * Logs a card load under the card's displayed title and player A's id. An analytics failure is
     * caught so it never breaks rendering.
     */
    private fun logCardLoad(cardTextView: TextView) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "player_insights_compare_card_load", "type", "fielding",
                    "cardname", cardTextView.text.toString(), "playerid", playerId.toString()
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs a card action such as "info" or "video" under the card's displayed title.
     */
    private fun logCardAction(cardTextView: TextView, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity)
                .logEvent(
                    "player_insights_compare_card_action", "type", "fielding",
                    "cardname", cardTextView.text.toString(), "actiontype", actionType
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills a card legend with both names and colours, using the same index-0/index-1 colour rule
     * as the matches card; all four views must be non-null.
     */
    private fun setupLegend(tvA: TextView?, tvB: TextView?, ivA: SquaredImageView?, ivB: SquaredImageView?, graphConfig: GraphConfig) {
        tvA!!.text = playerADetails!!.name
        tvB!!.text = playerBDetails!!.name
        ivA!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112"))
        ivB!!.setBackgroundColor(Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentFieldingComparisionBinding.inflate(inflater, container, false)
        // Keeps the binding so all other methods can use it; the view returned here is the root of
        // the inflated layout.
        return binding?.root
    }

    /**
     * Shows an alert with only an OK button, which dismisses it.
     */
    fun showInfo(title:String, msg: String) {

        Utils.showAlert(activity, title, msg, "OK", "", DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    dialog.dismiss()
                }
            }
        }, true)
    }

    /**
     * Records the anchor icon before checking the message, so an empty or null message shows
     * nothing but still leaves tooltipIcon set. The tooltip is anchored below the view and reports
     * back through this fragment's callbacks.
     */
    fun showToolTip(
        view: View,
        message: String?,
        autoHideDelay: Long,

        ) {
        if (view is SquaredImageView) {
            this.tooltipIcon = view as SquaredImageView
        }
        if (message == null || message.isEmpty()) {

        } else {
            val tooltip = Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(
                        Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                        autoHideDelay
                    )
                    .fitToScreen(true)
                    .text(message)
                    .withOverlay(false)
                    .withCallback(this)
                    .withArrow(true)
                    .typeface(typeface)
                    .build()
            )
            tooltip.show()
        }
    }

    /**
     * false reveals the cards; true shows the blank-state image, the message and a Try again
     * button, and hides the cards.
     */
    fun emptyViewVisibility(needToShow: Boolean, msg:String) {
        if (!needToShow) {
            binding!!.viewEmpty.root.visibility = View.GONE
            binding!!.lnrInsightData.visibility = View.VISIBLE
        } else {
            binding!!.viewEmpty.root.visibility = View.VISIBLE
            binding!!.viewEmpty.ivImage!!.visibility = View.VISIBLE
            binding!!.viewEmpty.ivImage!!.setImageResource(R.drawable.player_stats_blank_state)
            binding!!.viewEmpty.tvTitle!!.text = msg
            binding!!.viewEmpty.btnAction.text = getText(R.string.try_again)
            binding!!.viewEmpty.btnAction.visibility = View.VISIBLE
            binding!!.viewEmpty.tvDetail!!.visibility = View.GONE
            binding!!.lnrInsightData.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Must be called after onCreateView because it writes to binding. Filters are stored before
     * loadFieldingComparison because the request reads them from the fields.
     */
    fun setData(
        playerA: PlayerInsights?,
        playerB: Player?,
        team_id: String?,
        tournament_id: String?,
        ballType: String?,
        matchInning: String?,
        overs: String?,
        year: String?,
        groundId: String?,
        opponentTeamId: String?,
        otherfilter: String?,
        pitchType: String?,
    ) {
        Logger.e("setData", "call")

        this.teamId = team_id
        this.tournamentId = tournament_id
        this.ballType = ballType
        this.matchInning = matchInning
        this.overs = overs
        this.year = year
        this.groundId = groundId
        this.opponentTeamId = opponentTeamId
        this.otherFilter = otherfilter
        this.pitchType = pitchType

        this.playerADetails = playerA
        this.playerBDetails = playerB
        // playerA and playerB are asserted non-null here, and player B's name must also be
        // present.
        this.playerId = playerA!!.playerId
        this.playerBName = playerB!!.name!!
        loadFieldingComparison(playerId!!, playerB.pkPlayerId)
        binding!!.tvMatchesPlayerAName.text = playerADetails!!.name
        binding!!.tvMatchesPlayerBName.text = playerBDetails!!.name

        // Re-arms the one-time wicket card load log for this comparison.
        tagTypeOfWicketsRecycler()
    }

}
