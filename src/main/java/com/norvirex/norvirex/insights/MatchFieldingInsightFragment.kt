/*
 * Shows a past match's fielding insight cards (dropped catches, brilliant catches, runs lost, runs
 * saved) and a fielding wagon wheel. Brilliant catches, runs lost, runs saved and the wagon wheel
 * are fetched only when their layout first becomes fully visible during scrolling. The scroll
 * listener in initControls calls the get* methods, which show a progress dialog and enqueue named
 * API calls whose callbacks are built with this fragment; view tags act as one-shot flags, and
 * onStop resets them for cards not yet shown. Wagon wheel data passes through setAllData into
 * listOfFilter, wagonWheelData and the legend list, and setWagonWheelData redraws the ground view
 * from those fields using the selected innings filter and legend code. Share taps copy the chosen
 * card's view, text and title into shared fields, hide the icons, compose a bitmap with logo,
 * title strip and link strip, and pass it to the share sheet, while card views, taps and time
 * spent are logged as analytics events.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.SquaredImageView
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.databinding.FragmentMatchFieldingInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.StatesModel
import com.norvirex.norvirex.model.WagonWheelDataItem
import com.norvirex.norvirex.scorecard.RunTypeAdapter
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pedro.common.socket.ktor.constants.NumberStrings

import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Fragment that must be hosted by PastMatchInsightActivityKT, because lock taps and setLockView
 * cast the activity to that type; it also receives filter results through InsightsFilter and
 * tooltip events through Tooltip.Callback.
 */
class MatchFieldingInsightFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Read from the host intent's "match_id" extra in initControls, with 0 when the extra is
     * absent, and sent with every API request and analytics event.
     */
    var matchId: Int = 0
    /**
     * Unfiltered wagon wheel items from the last setAllData; setWagonWheelData narrows them by
     * innings and legend code on each redraw.
     */
    var wagonWheelData: List<WagonWheelDataItem>? = null
    /**
     * Index into listOfFilter, not a filter id; 0 is always the "All" entry that setAllData puts
     * first.
     */
    var selectedFilterWagonWheel: Int = 0
    /**
     * Rebuilt by setAllData with "All" (id "-1") at index 0 followed by the server's player
     * filters; it is passed to the filter dialog and indexed by onApplyFilter and
     * setWagonWheelData.
     */
    var listOfFilter = ArrayList<FilterModel>()
    /**
     * Card models read by the share, info and video handlers; while one is null, its info tap does
     * nothing and its share sends null text and title.
     */
    var droppedCatchModel: MatchFieldingInsihgtsModel? = null
    /**
     * Card view to capture for the next share; each share click assigns it before
     * commonShareMethod, and getShareBitmap reads its width and height.
     */
    internal lateinit var shareView: View
    var runsSavedModel: MatchFieldingInsihgtsModel? = null
    var runsMissedModel: MatchFieldingInsihgtsModel? = null
    var brilliantCatchModel: MatchFieldingInsihgtsModel? = null
    var tfRegular: Typeface? = null
    /**
     * Anchor icon of the tooltip currently shown, so the tooltip callbacks can swap its image and
     * clear it on hide.
     */
    var infoView: SquaredImageView? = null
    /**
     * Read only for the wagon wheel's title and share text in the share and filter handlers.
     */
    internal var playerWagonWheelData: PlayerWagonWheelData? = null
    var binding: FragmentMatchFieldingInsightsBinding? = null

    /**
     * Wall-clock start of the time-spent timer; 0 means no timer is running.
     */
    private var startTime: Long = 0
    /**
     * Created lazily by insightsCardLoadEvent and reused so that each new card-view event cancels
     * the one still pending.
     */
    private var handler: Handler? = null // Handler to delay the call

    internal lateinit var gson: Gson

    // variables for share
    var shareText: String? = null
    var shareContentType: String? = null

    /**
     * Shared by the five lock overlays' unlock buttons; casts the host activity and forwards to
     * its privilege flow.
     */
    val onLockClickListener = View.OnClickListener {
        (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept until onDestroyView nulls it, so later callbacks that use binding?.
        // do nothing once the view is gone.
        binding = FragmentMatchFieldingInsightsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initControls()
        bindWidgetEventHandler()
    }

    private fun initControls() {
        // Each tag starts at 1, meaning not yet requested; isViewVisible flips it to 0 on first
        // full visibility, so each fetch below runs once per tag reset.
        matchId = requireActivity().intent.getIntExtra("match_id", 0)

        tfRegular = ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)
        binding?.apply {
            layBrilliantCatch.visibility = View.INVISIBLE
            layRunsLost.visibility = View.INVISIBLE
            layRunsSaved.visibility = View.INVISIBLE
            layBrilliantCatch.tag = 1
            layRunsLost.tag = 1
            layRunsSaved.tag = 1
            layWagonWheel.tag = 1

            // detect scroll view item visible
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                nestedScrollView.getHitRect(scrollBounds)

                if (isViewVisible(layBrilliantCatch)) {
                    getBrilliantCatch()
                }

                if (isViewVisible(layRunsLost)) {
                    getMissedRuns()
                }

                if (isViewVisible(layRunsSaved)) {
                    getSavedRuns()
                }

                if (isViewVisible(layWagonWheel)) {
                    getWagonWheelData("-1")
                }
            }

            // When scrolling stops, only the first visible title in this order is reported, so a
            // stop showing both Dropped Catch and Runs Lost logs only Dropped Catch.
            nestedScrollView.onScrollStateChanged { isScrolling ->
                /**
                 * @param isScrolling will return true if scrolling feed else false
                 */
                if (!isScrolling) {
                    Logger.d("event----  stop scrolling")
                    if (isVisible(tvDroppedCatchTitle)) {
                        insightsCardLoadEvent(tvDroppedCatchTitle)
                    } else if (isVisible(tvBrilliantCatchTitle)) {
                        insightsCardLoadEvent(tvBrilliantCatchTitle)
                    } else if (isVisible(tvRunsLostTitle)) {
                        insightsCardLoadEvent(tvRunsLostTitle)
                    } else if (isVisible(tvRunsSavedTitle)) {
                        insightsCardLoadEvent(tvRunsSavedTitle)
                    } else if (isVisible(tvWagonWheel)) {
                        insightsCardLoadEvent(tvWagonWheel)
                    }
                }
            }

            // set click listener for unlock pro
            viewDroppedCatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewBrilliantCatchLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewRunsLostLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewRunsSavedLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }

    /**
     * Debounces card-view analytics: each call drops any pending event, then logs after 5000 ms
     * only if the fragment is still added and the title is still on screen. Example: stopping on
     * Dropped Catch at 0 s and on Runs Lost at 3 s cancels the first event, and Runs Lost is
     * logged at 8 s if still visible.
     */
    fun insightsCardLoadEvent(view: TextView) {
        try {
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }

            // Passing null removes every pending callback on this handler, which is what limits
            // the logging to the latest card.
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (isAdded && isVisible(view)) {
                    // Log the event to Firebase
                    try {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "past_match_fielding_insights_card_view",
                            "cardName",
                            view.text.toString(),
                            "matchId",
                            matchId.toString()
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }, 5000) // 5 seconds delay
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * One-shot full-visibility test: it needs the view's tag to be the Int 1 and the visible part
     * to be at least as tall as the view. Example: a 400 px card with 400 px visible returns true
     * and sets the tag to 0; with 300 px visible it returns false and stays eligible.
     */
    private fun isViewVisible(view: View): Boolean {
        val scrollBounds = Rect()
        // getLocalVisibleRect fills scrollBounds with the on-screen part of the view and is false
        // when none of it shows; the cast fails if a tag is not an Int.
        if (view.getLocalVisibleRect(scrollBounds) && view.tag as Int == 1) {
            // If the view's top and bottom are within the visible bounds of the ScrollView
            if (scrollBounds.height() >= view.height) {
                view.tag = 0
                return true
            }
        }
        return false
    }

    /**
     * Logs a tap on a card; actionType is "filter", "info", "share" or "video" in the shown
     * handlers.
     */
    private fun setFireBaseCardActionEvent(cardName: String?, actionType: String) {
        try {
            FirebaseHelper.getInstance(activity).logEvent(
                "past_match_fielding_insights_action",
                "cardName",
                cardName,
                "matchId",
                matchId.toString(),
                "actionType",
                actionType
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            ivFilterWagonWheel.setOnClickListener {

                // A visible lock overlay means the card is locked, so the tap is sent to the
                // host's privilege flow instead of opening the filter.
                if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                val fm: FragmentManager = requireActivity().supportFragmentManager
                // The dialog gets the current filter list and the selected index, and this
                // fragment is set as its target so the choice can return through onApplyFilter.
                val alert = FilterDialogFragmentKt.newInstance()
                alert.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()

                bundle.putString("dialog_title", getString(R.string.filter))
                bundle.putString("filterType", "filterWagonWheel")
                bundle.putParcelableArrayList("filter_data", listOfFilter)
                bundle.putInt("selectedFilter", selectedFilterWagonWheel)
                alert.arguments = bundle
                alert.isCancelable = true
                alert.setTargetFragment(this@MatchFieldingInsightFragment, 0)
                alert.show(fm, "fragment_alert")

                setFireBaseCardActionEvent(playerWagonWheelData?.title, "filter")
            }

            // Position 0 is the "All" legend entry that setAllData puts first, so it redraws every
            // item; other entries pass their type code, which setWagonWheelData matches as "DC",
            // "BC", "RL" or "RS".
            recycleLegend.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View, position: Int
                ) {
                    if (position == 0) {
                        setWagonWheelData("-1")
                    } else {
                        setWagonWheelData((adapter.data[position] as StatesModel).type)
                    }
                }
            })

            // drop catch
            ivShareDroppedCatch.setOnClickListener {
                if (viewDroppedCatchLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                shareView = cardDroppedCatch
                shareText = droppedCatchModel?.shareText
                shareContentType = droppedCatchModel?.title
                commonShareMethod()
            }
            ivInfoDroppedCatch.setOnClickListener {
                // The tooltip and the info event happen only when the model has help text.
                droppedCatchModel?.helpText?.let { text ->
                    showToolTip(ivInfoDroppedCatch, text, 0)
                    // Set FireBase event
                    setFireBaseCardActionEvent(droppedCatchModel?.title, "info")
                }
            }

            // brilliant catch
            ivShareBrilliantCatch.setOnClickListener {
                if (viewBrilliantCatchLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                shareView = cardBrilliantCatch
                shareText = brilliantCatchModel?.shareText
                shareContentType = brilliantCatchModel?.title
                commonShareMethod()
            }
            ivInfoBrilliantCatch.setOnClickListener {
                brilliantCatchModel?.helpText?.let { text ->
                    showToolTip(ivInfoBrilliantCatch, text, 0)
                    // Set FireBase event
                    setFireBaseCardActionEvent(brilliantCatchModel?.title, "info")
                }
            }

            // runs lost
            ivShareRunsLost.setOnClickListener {
                if (viewRunsLostLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                shareView = cardRunsLost
                shareText = runsMissedModel?.shareText
                shareContentType = runsMissedModel?.title
                commonShareMethod()
            }
            ivInfoRunsLost.setOnClickListener {
                runsMissedModel?.helpText?.let { text ->
                    showToolTip(ivInfoRunsLost, text, 0)
                    // Set FireBase event
                    setFireBaseCardActionEvent(runsMissedModel?.title, "info")
                }
            }

            // runs saved
            ivShareRunsSaved.setOnClickListener {
                if (viewRunsSavedLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                shareView = cardRunsSaved
                shareText = runsSavedModel?.shareText
                shareContentType = runsSavedModel?.title
                commonShareMethod()
            }
            ivInfoRunsSaved.setOnClickListener {
                runsSavedModel?.helpText?.let { text ->
                    showToolTip(ivInfoRunsSaved, text, 0)
                    // Set FireBase event
                    setFireBaseCardActionEvent(runsSavedModel?.title, "info")
                }
            }

            ivShareWagonWheel.setOnClickListener {
                if (viewWagonWheelLock.root.visibility == View.VISIBLE) {
                    (activity as PastMatchInsightActivityKT).onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                // The wagon wheel share captures only the ground view, not the whole card.
                shareView = this.rawWagonWheel.ivGround
                shareText = playerWagonWheelData?.shareText
                shareContentType = playerWagonWheelData?.title
                commonShareMethod()
            }

            // The help video always comes from the dropped-catch model and opens only when its id
            // is not empty.
            ivVideo.setOnClickListener {
                if (!Utils.isEmptyString(droppedCatchModel?.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id", droppedCatchModel?.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)

                    // Set FireBase event
                    setFireBaseCardActionEvent(droppedCatchModel?.title, "video")
                }
            }
        }
    }

    /**
     * Icons are hidden before the card is drawn so they do not appear in the image; shareBitmap
     * shows them again whether the share succeeds or throws.
     */
    private fun commonShareMethod() {
        setShareViewVisibility(false)
        shareView()
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Covers the four insight cards' info and share icons; the wagon wheel's icons are not changed
     * here.
     */
    private fun setShareViewVisibility(status: Boolean) {
        binding?.apply {
            // drop catch
            ivInfoDroppedCatch.visibility = if (status) View.VISIBLE else View.GONE
            ivShareDroppedCatch.visibility = if (status) View.VISIBLE else View.GONE

            // brilliant catch
            ivInfoBrilliantCatch.visibility = if (status) View.VISIBLE else View.GONE
            ivShareBrilliantCatch.visibility = if (status) View.VISIBLE else View.GONE

            // runs missed
            ivInfoRunsLost.visibility = if (status) View.VISIBLE else View.GONE
            ivShareRunsLost.visibility = if (status) View.VISIBLE else View.GONE

            // runs saved
            ivInfoRunsSaved.visibility = if (status) View.VISIBLE else View.GONE
            ivShareRunsSaved.visibility = if (status) View.VISIBLE else View.GONE
        }
    }

    /**
     * Handles only "filterWagonWheel" results: stores the index, refetches wagon wheel data with
     * that filter's id and recolours the filter icon. Example: index 0 fetches with id "-1" and
     * turns the icon white. A null position throws at the !!.
     */
    override fun onApplyFilter(selectedFilterPos: Int?, filterType: String?) {
        if (filterType == "filterWagonWheel") {
            selectedFilterWagonWheel = selectedFilterPos!!
            getWagonWheelData(listOfFilter[selectedFilterWagonWheel].id)
            binding?.apply {
                checkIsFilterApplied(ivFilterWagonWheel, selectedFilterWagonWheel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Drops pending card requests when the screen stops; cards not yet shown get tag 1 back, so
     * they ask again on the next scroll.
     */
    override fun onStop() {
        super.onStop()
        ApiCallManager.cancelCall("getDroppedCatch")
        ApiCallManager.cancelCall("getBrilliantCatch")
        ApiCallManager.cancelCall("getMissedRuns")
        ApiCallManager.cancelCall("getSavedRuns")
        binding?.apply {
            if (layBrilliantCatch.visibility != View.VISIBLE) layBrilliantCatch.tag = 1
            if (layRunsLost.visibility != View.VISIBLE) layRunsLost.tag = 1
            if (layRunsSaved.visibility != View.VISIBLE) layRunsSaved.tag = 1
            // The wagon wheel's fetch flag is reset based on layBottomStats, which setAllData
            // makes visible once wagon wheel data arrives.
            if (layBottomStats.visibility != View.VISIBLE) layWagonWheel.tag = 1
        }
    }

    private fun shareView() {
        shareBitmap()
    }

    /**
     * getShareBitmap may return null when image sharing is not allowed or composing fails; that
     * null is passed on to shareContent unchanged.
     */
    private fun shareBitmap() {
        try {
            activity?.shareContent(
                getShareBitmap(),
                ShareSheetSource.MATCH_INSIGHTS,
                "image/*", shareText,
                true, "Past Match Fielding Insights", shareContentType
            )
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }


    /**
     * Stacks four layers into one bitmap: the logo, an 80 px title strip, the captured card and an
     * 80 px link strip, all on a grayscale90 background. It needs shareView to be laid out, since
     * a zero width or height makes createBitmap throw, which lands in the catch and yields null.
     */
    private fun getShareBitmap(): Bitmap? {
        if (isAllowToShareInsightsWithImage()) {
            try {
                val topBitmap = Bitmap.createBitmap(
                    shareView.width,
                    shareView.height, Bitmap.Config.ARGB_8888
                ) // this creates a MUTABLE bitmap
                val canvas = Canvas(topBitmap)

                // The logo is decoded on every share, and its size drives the vertical offsets of
                // every layer below.
                val logo = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
                shareView.draw(canvas)

                // The link strip is as wide as the captured card; the link text's baseline sits 30
                // px from its top, with x at the strip's middle.
                val bottomBitmap =
                    Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888) // this creates a MUTABLE bitmap
                val bottomCanvas = Canvas(bottomBitmap)
                val urlTextPaint = getPaint(
                    requireActivity(),
                    R.color.white, 40F,
                    R.font.secondary_regular_400
                )
                bottomCanvas.drawText(
                    getString(R.string.website_link),
                    (bottomCanvas.width / 2).toFloat(),
                    30F,
                    urlTextPaint
                )

                // add insight text
                val insightBitmap =
                    Bitmap.createBitmap(
                        canvas.width,
                        80,
                        Bitmap.Config.ARGB_8888
                    ) // this creates a MUTABLE bitmap
                val questionCanvas = Canvas(insightBitmap)
                // The title strip gets a solid grayscale80 fill; its text reuses the Dropped Catch
                // title's size, or 10 when the binding is gone, with its baseline 70 px down.
                questionCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))

                val textPaint = getPaint(
                    requireActivity(), R.color.white,
                    binding?.tvDroppedCatchTitle?.textSize ?: 10F, R.font.secondary_medium_500
                )
                questionCanvas.drawText(
                    getString(R.string.menu_match_insight),
                    (bottomCanvas.width / 2).toFloat(),
                    70F,
                    textPaint
                )

                // Height = 80 + 80 + logo + card + 25. Example: logo 100, card 600 gives 885.
                val finalBitmap = Bitmap.createBitmap(
                    topBitmap.width,
                    insightBitmap.height + bottomBitmap.height + logo.height + topBitmap.height + 25,
                    Bitmap.Config.ARGB_8888
                ) // this creates a MUTABLE bitmap

                val finalCanvas = Canvas(finalBitmap)
                finalCanvas.drawColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color.grayscale90
                    )
                )
                // With logo 100 and card 600: logo at y 10, title strip at 125, card at 205, URL
                // strip at 805.
                finalCanvas.drawBitmap(
                    logo,
                    ((topBitmap.width / 2) - (logo.width / 2)).toFloat(),
                    10F,
                    null
                )
                finalCanvas.drawBitmap(insightBitmap, 0f, (logo.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(topBitmap, 0f, (insightBitmap.height + logo.height + 25).toFloat(), null)
                finalCanvas.drawBitmap(
                    bottomBitmap,
                    0f,
                    (insightBitmap.height + logo.height + topBitmap.height + 25).toFloat(),
                    null
                )
                return finalBitmap
            } catch (e: Exception) {
                // On failure the icons are shown again here and shareBitmap shows them once more
                // after shareContent returns.
                e.printStackTrace()
                setShareViewVisibility(true)
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Shows a progress dialog and enqueues the request under the name "getDroppedCatch", the name
     * onStop cancels; the dialog goes to the callback inside a Ref.ObjectRef together with this
     * fragment.
     */
    fun getDroppedCatch() {
        var dialog: Dialog? = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getDroppedCatch",
            NorviRex.apiClient.getDroppedCatch(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            MatchFieldingInsightFragmentGetDroppedCatchCallback(this, Ref.ObjectRef<Any?>().also { it.element = dialog })
        )
    }

    fun getSavedRuns() {
        var dialog: Dialog? = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getSavedRuns",
            NorviRex.apiClient.getSavedRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            SavedRunsCallback(this, Ref.ObjectRef<Any?>().also { it.element = dialog })
        )
    }

    fun getMissedRuns() {
        var dialog: Dialog? = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getMissedRuns",
            NorviRex.apiClient.getMissedRuns(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            MatchFieldingInsightFragmentGetMissedRunsCallback(this, Ref.ObjectRef<Any?>().also { it.element = dialog })
        )
    }

    /**
     * Same pattern as the other card fetches, except the dialog goes to BrilliantCatchCallback
     * directly instead of inside a Ref.ObjectRef.
     */
    fun getBrilliantCatch() {
        val dialog: Dialog? = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getBrilliantCatch",
            NorviRex.apiClient.getBrilliantCatch(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId
            ),
            BrilliantCatchCallback(this, dialog)
        )
    }

    /**
     * id is the player filter id: "-1" from the scroll listener, or listOfFilter's id from
     * onApplyFilter. The call is registered under the name "getSavedRuns", the same name
     * getSavedRuns uses and onStop cancels.
     */
    fun getWagonWheelData(id: String) {
        val dialog: Dialog? = Utils.showProgress(activity, true)
        ApiCallManager.enqueue(
            "getSavedRuns",
            NorviRex.apiClient.getFieldingWagonWheelData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                matchId, id
            ),
            WagonWheelCallback(dialog, this)
        )
    }

    /**
     * Set all data
     */
    fun setAllData(data: PlayerWagonWheelData?) {
        // Null data leaves the filters, legend and drawing as they were.
        if (data == null) {
            return
        }

        // Index 0 of both lists is a synthetic "All" entry; selectedFilterWagonWheel and the
        // legend click handler both treat position 0 as that entry.
        listOfFilter.clear()
        listOfFilter.add(FilterModel("-1", "All", true))
        if (data.wagonWheelPlayerFilter != null) {
            listOfFilter.addAll(data.wagonWheelPlayerFilter!!)
        }

        val plist = ArrayList<StatesModel>()
        plist.add(StatesModel("All"))

        if (data.wagonWheelStatistics != null) {
            plist.addAll(data.wagonWheelStatistics!!)
        }

        // Showing layBottomStats also marks the wagon wheel as loaded, so onStop stops resetting
        // its fetch flag.
        binding?.layBottomStats?.visibility = View.VISIBLE
        // A new adapter and horizontal layout manager are set on every call, replacing the
        // previous legend list.
        val adapter: RunTypeAdapter =
            RunTypeAdapter(
                activity,
                R.layout.raw_wagon_fielding_legends, plist, true
            )
        val layoutManager: LinearLayoutManager = LinearLayoutManager(
            activity,
            RecyclerView.HORIZONTAL, false
        )
        binding?.recycleLegend?.layoutManager = layoutManager
        binding?.recycleLegend?.isNestedScrollingEnabled = false
        binding?.recycleLegend?.adapter = adapter

        wagonWheelData = data.wagonWheelData

        // set player wagon wheel
        setWagonWheelPlayerData()
    }

    /**
     * Shows a blurred lock overlay over a card when the user is not pro and the model is missing
     * or has a non-zero isLocked. The message and button are hidden when their texts are null or
     * empty, and the texts are parsed as HTML. When the card is unlocked or the user is pro, the
     * overlay is left as it is.
     */
    fun setLockView(
        binding: RawLockInsightCardOverlayBinding?,
        view: View?,
        model: MatchFieldingInsihgtsModel?
    ) {
        // Returns when the fragment is detached, since the cast below needs the host activity.
        if (!isAdded) {
            return
        }

        if (!(activity as PastMatchInsightActivityKT).isUserPro && (model == null || model.isLocked != 0)) {
            binding?.apply {
                tvLockMessage?.visibility =
                    if (model?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvLockAction?.visibility =
                    if (model?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvLockMessage?.text = Html.fromHtml(model?.lockText ?: "")
                tvLockAction?.text = Html.fromHtml(model?.lockButtonText ?: "")
            }
            // The blur is built from the card view passed in with a value of 30 and set as the
            // overlay's background before it is animated in.
            val blurDrawable = BlurDrawable(view, 30)
            binding?.root?.background = blurDrawable

            binding?.root?.let { Utils.animateVisible(it) }
        }
    }

    /**
     * Same rule and overlay setup as the overload above, applied to the wagon wheel data's
     * isLocked and lock texts.
     */
    fun setLockView(
        binding: RawLockInsightCardOverlayBinding?,
        view: View?,
        data: PlayerWagonWheelData?
    ) {
        if (!(activity as PastMatchInsightActivityKT).isUserPro && (data == null || data.isLocked != 0)) {
            binding?.apply {
                tvLockMessage?.visibility =
                    if (data?.lockText.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvLockAction?.visibility =
                    if (data?.lockButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
                tvLockMessage?.text = Html.fromHtml(data?.lockText ?: "")
                tvLockAction?.text = Html.fromHtml(data?.lockButtonText ?: "")
            }
            val blurDrawable = BlurDrawable(view, 30)
            binding?.root?.background = blurDrawable

            binding?.root?.let { Utils.animateVisible(it) }
        }
    }

    /**
     * Redraws the ground view in two steps: first by innings filter, then by legend code. id "-1"
     * draws every item that passed the innings filter; "DC", "BC", "RL" and "RS" keep only usable
     * items with a positive dcPlayerId, isBrilliantCatch equal to 1, a positive rmPlayerId or a
     * positive rsPlayerId; any other code draws an empty list.
     */
    fun setWagonWheelData(id: String?) {
        binding?.apply {
            ivFilterWagonWheel.visibility= View.VISIBLE
            ivShareWagonWheel.visibility= View.VISIBLE
        }

        lateinit var wagonDataList: ArrayList<WagonWheelDataItem>
        if (selectedFilterWagonWheel == 0) {
            // Index 0 uses the full list without copying; a null wagonWheelData gives an empty
            // list.
            wagonDataList = (wagonWheelData ?: ArrayList<WagonWheelDataItem>()) as ArrayList<WagonWheelDataItem>
        } else {
            // A non-zero filter keeps items whose inning, turned into text, equals the filter id;
            // example: id "2" keeps items with inning 2.
            wagonDataList = ArrayList()
            wagonWheelData?.forEach { item ->
                if (listOfFilter[selectedFilterWagonWheel].id == item.inning.toString()) {
                    wagonDataList.add(item)
                }
            }
        }
        if (id == "-1") {
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wagonDataList)
            // player wagonWheel
        } else {
            val wList = ArrayList<WagonWheelDataItem>()
            // Items with degrees and percentage both "0", or both empty, are skipped; the !! calls
            // throw if either field is null.
            wagonDataList.forEach { item ->
                if (item.wagonDegrees!!.equals("0", ignoreCase = true) &&
                    item.wagonPercentage!!.equals("0", ignoreCase = true)
                ) {
                } else if (!Utils.isEmptyString(item.wagonDegrees) || !Utils.isEmptyString(item.wagonPercentage)) {
                    when (id) {
                        "DC" -> {
                            // The elvis binds tighter than >, so a null player id counts as 0 and
                            // the item is left out.
                            if (item.dcPlayerId ?: 0 > 0) {
                                wList.add(item)
                            }
                        }

                        "BC" -> {
                            if (item.isBrilliantCatch == 1) {
                                wList.add(item)
                            }
                        }

                        "RL" -> {
                            if (item.rmPlayerId ?: 0 > 0) {
                                wList.add(item)
                            }
                        }

                        "RS" -> {
                            if (item.rsPlayerId ?: 0 > 0) {
                                wList.add(item)
                            }
                        }
                    }
                }
            }
            binding?.rawWagonWheel?.ivGround?.setDrawDataAll(wList)
        }
    }

    /**
     * Shows the wagon wheel layouts, switches the ground view to fielding mode, then either draws
     * all items or shows the empty view. The data counts as valid as soon as one item has degrees
     * or percentage that are not both NumberStrings.zeroText and not both empty. Example: items
     * ("0","0") then ("45","12") stop at the second item and the data is drawn.
     */
    private fun setWagonWheelPlayerData() {
        binding?.apply {
            rawWagonWheel.layTop.visibility = View.VISIBLE
            rawWagonWheel.layTopCenter.visibility = View.VISIBLE
            rawWagonWheel.layCenter.visibility = View.VISIBLE
            rawWagonWheel.layBottomCenter.visibility = View.VISIBLE
            rawWagonWheel.layBottomWagon.visibility = View.VISIBLE
            rawWagonWheel.ivGround.isFieldingWagonWheel = true

            if (wagonWheelData != null && !wagonWheelData!!.isEmpty()) {
                val wagonWheelDataItem = wagonWheelData
                var isInValidData = false
                for (i in wagonWheelDataItem!!.indices) {
                    val item = wagonWheelDataItem[i]
                    if (item.wagonDegrees!!.equals(NumberStrings.zeroText, ignoreCase = true) && item.wagonPercentage!!.equals(
                            NumberStrings.zeroText,
                            ignoreCase = true
                        )
                    ) {
                        isInValidData = true
                    } else {
                        if (Utils.isEmptyString(item.wagonDegrees) && Utils.isEmptyString(item.wagonPercentage)) {
                            isInValidData = true
                        } else {
                            isInValidData = false
                            break
                        }
                    }
                }
                if (!isInValidData) {
                    rawWagonWheel.layEmptyView.visibility = View.GONE
                    setWagonWheelData("-1")

                    // The same full redraw runs again 500 ms later on a Handler bound to the
                    // current thread's looper; this runnable is never cancelled.
                    Handler().postDelayed({
                        setWagonWheelData("-1")
                    }, 500)
                } else {
                    // With no usable items the empty view is shown and the ground view gets an
                    // empty list and a clear.
                    rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                    rawWagonWheel.ivGround?.setDrawDataAll(ArrayList<WagonWheelDataItem>())
                    rawWagonWheel.ivGround.clearWagonData()
                }
            } else {
                rawWagonWheel.layEmptyView.visibility = View.VISIBLE
                rawWagonWheel.ivGround.setDrawDataAll(ArrayList<WagonWheelDataItem>())
                rawWagonWheel.ivGround.clearWagonData()
            }
        }
    }

    /**
     * Index 0 ("All") tints the filter icon white; any other index tints it orange to show that a
     * filter is active.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, selectedFilterPos: Int) {
        if (selectedFilterPos == 0) {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.white),
                PorterDuff.Mode.SRC_IN
            )
        } else {
            imageView.setColorFilter(
                ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Stores the anchor only when it is a SquaredImageView, so the tooltip callbacks can swap its
     * icon; delay goes to the close policy, and the shown callers pass 0.
     */
    fun showToolTip(view: View, msg: String, delay: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        val tooltip =
            Tooltip.make(
                requireActivity(),
                Tooltip.Builder(101)
                    .withStyleId(R.style.ToolTipLayout)
                    .anchor(view, Tooltip.Gravity.BOTTOM)
                    .closePolicy(
                        Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME,
                        delay
                    )
                    .fitToScreen(true)
                    .text(msg)
                    .withCallback(this)
                    .withOverlay(false)
                    .withArrow(true)
                    .typeface(tfRegular)
                    .build()
            )
        tooltip.show()
    }

    override fun onTooltipShown(tooltip: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.ic_help_yellow_18)
    }

    /**
     * Restores the gray help icon and drops the anchor, so a later onTooltipShown without a new
     * anchor changes nothing.
     */
    override fun onTooltipHidden(tooltip: Tooltip.TooltipView?) {
        infoView?.setImageResource(R.drawable.help_gray_18)
        infoView = null
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    override fun onTooltipClose(
        view: Tooltip.TooltipView?,
        fromUser: Boolean,
        containsTouch: Boolean
    ) {
    }

    /**
     * Only the first call starts the clock, so repeated calls keep the earliest start until
     * resetTimer.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }

    /**
     * Logs whole seconds since startTimer, rounded down, and always stops the timer. Example:
     * 2,900 ms logs 2, while 900 ms logs nothing because the duration is 0.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val endTime = System.currentTimeMillis()
                val duration = ((endTime - startTime) / 1000).toInt()
                Logger.d("timer--- Sec $duration")
                if (duration > 0) {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "past_match_fielding_insights_time_spent",
                            "timeSpent", duration.toString()
                        )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        startTime = 0L
    }

    /**
     * True when the view and all its ancestors are shown and its global visible rectangle overlaps
     * the screen rectangle; unlike isViewVisible, partial visibility is enough and no tag is read
     * or changed.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val screen = Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
        // intersect returns whether the two rectangles overlap and, on overlap, trims
        // actualPosition to the shared area.
        return actualPosition.intersect(screen)
    }

}
