/*
 * Loads insight data for a tournament, or for a ground, from several API calls and shows it as
 * cards: pie charts for match wins, wicket types and extras, plus lists and grids for boundaries,
 * highlights, recent matches, spin versus pace, stats, scores per ground and teams. setData stores
 * the IDs and starts the main load in setTournamentInsights, which fills most cards from one
 * response. Four more cards are fetched lazily by the scroll listener: a container tagged 1 is
 * loaded when it first scrolls fully into view, and isViewVisible then sets its tag to 0. The
 * info, share and video buttons on the cards share the tooltip, share-image and analytics helpers,
 * and share state is set just before shareView() builds the image. Non-pro users see blurred lock
 * overlays driven by each card's graphConfig, and time on screen is measured from onResume to
 * onPause.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.model.ScoreOnGroundData
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentInsights
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeModel
import com.orhanobut.logger.Logger
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.ScoreOnGround
import com.google.android.gms.common.internal.constants.SharedStrings
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chart.WormMarkerView
import com.norvirex.norvirex.insights.adapter.PerformanceAgainstBowlingTypeAdapterKt
import com.norvirex.norvirex.insights.model.ExtraGraphModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.squarecamera.stickercamera.app.camera.util.UIUtils
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.constants.ScreenStrings
import io.ktor.util.logging.constants.AssortedStrings
import java.util.ArrayList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.GridSpacingItemDecoration
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.norvirex.android.util.ColorUtils
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.BlurDrawable
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.databinding.RawDividerInsightsBinding
import com.norvirex.norvirex.databinding.RawLockInsightCardOverlayBinding
import com.norvirex.norvirex.insights.adapter.StatementAdapter
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.OutTypeGraph
import com.norvirex.norvirex.model.TitleValueModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import java.text.DecimalFormat
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.matches.TeamAdapter
import org.json.JSONException
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TournamentSpinVsPaceAdapter
import com.norvirex.norvirex.model.MatchInfo
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.formatter.DefaultValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet


// Fragment that shows the insight cards of a tournament.
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * Set in onCreateView and cleared in onDestroyView. API callbacks can arrive after the view is
     * gone, so they reach the UI through binding?. and skip the update when it is null.
     */
    private var binding: FragmentTournamentInsigtsBinding? = null
    /**
     * Set by setData. Requests send -1 in its place when it is null. setData also treats a value
     * of -1 with a blank filterType as a ground-insights visit for analytics.
     */
    private var tournamentId: Int? = null
    /**
     * Sent to most endpoints through toString(), so a null value goes out as the text "null". The
     * ground-score call sends -1 instead.
     */
    private var groundId: Int? = null
    /**
     * Passed to the main insights request as its third argument and forwarded unchanged to the
     * player detail screens.
     */
    private var filterType: String? = null
    /**
     * Holds the teams shown in rvTeamAnalysis. The team item-click handler reads from this list by
     * adapter position.
     */
    var itemArrayList: ArrayList<Team>? = null
    /**
     * Parsed from the main insights response. Most card button handlers dereference it with !!, so
     * they expect the main load to have finished before the buttons are tapped.
     */
    private var tournamentInsights: TournamentInsights? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    /**
     * Computed in initControls. It controls chart animation, sharing, the wicket filter, lock
     * overlays and card-view analytics.
     */
    var isUserPro = false
    /**
     * Card name used for the share event and passed to the share sheet. Each share handler sets it
     * just before calling shareView().
     */
    private var shareContentType: String? = null
    /**
     * Caption passed to the share sheet with the image. Each share handler sets it; team analysis
     * sets it to an empty string.
     */
    private var shareText: String? = null
    /**
     * One listener instance shared by the unlock buttons of all ten lock overlays wired at the end
     * of bindWidgetEventHandler.
     */
    private val onLockClickListener = View.OnClickListener { onLockedPrivilegeClick() }
    /**
     * The view captured into the share image. It must be assigned before shareView() runs, because
     * getShareBitmap reads its width and height, and reading a lateinit property before assignment
     * throws.
     */
    internal lateinit var shareView: View

    /**
     * Wires every widget listener. It is called from onViewCreated after initControls and the
     * pie-chart setup, so the layout managers, isUserPro and the chart tags are ready by then.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {
            // The retry button on the empty state repeats the main load with the stored IDs. The
            // !! calls mean setData must already have run.
            viewEmpty.btnAction.setOnClickListener {
                setTournamentInsights(tournamentId!!, groundId!!, filterType)
            }
            // Runs on every scroll change of the outer scroll view. Because isViewVisible fires
            // once per tag value, each animation or lazy load below happens once per arming of its
            // tag, not on every scroll event.
            focusAwareView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                focusAwareView.getHitRect(scrollBounds)

                // Charts animate only for pro users once they scroll into view
                if (isViewVisible(chartWinningCount) && isUserPro) chartWinningCount.animateXY(
                    2000,
                    2000
                )
                // isViewVisible is evaluated before the pro check. For non-pro users the chart's
                // tag is still cleared and the chart is made visible, just without the animation.
                if (isViewVisible(chartTypeOfWickets) && isUserPro) chartTypeOfWickets.animateXY(
                    2000,
                    2000
                )
                if (isViewVisible(chartExtras) && isUserPro) chartExtras.animateXY(2000, 2000)
                // The lazy loads are gated by their container's tag. resetInitialData re-arms the
                // pace-vs-spin, score and stats containers, and onStop re-arms pace-vs-spin again.
                if (isViewVisible(lnrTypeOfWicketsPaceVsSpin)) getTournamentTypesOfWicketSpinPace()
                if (isViewVisible(tvScoreOnGround)) getTournamentScores()
                if (isViewVisible(lnrStats)) getTournamentOverallStat()
                // lnrTeamAnalysis gets tag 1 only in initControls, so the team grid is requested
                // once per view creation. The latitude and longitude are passed as null.
                if (isViewVisible(lnrTeamAnalysis)) getTournamentTeams(null, null, false)
            }

            focusAwareView.onScrollStateChanged { _, _, _ ->
            }

            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            rvTeamAnalysis.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // position indexes itemArrayList, which is the same list handed to TeamAdapter
                    // in getTournamentTeams, so adapter positions map straight onto teams.
                    val team = itemArrayList?.get(position) as Team?
                    if (team != null) {
                        // openTeamInsights shows a login warning to guests instead of opening the
                        // team screen.
                        openTeamInsights(team.pk_teamID)
                    }
                }
            })

            rvScoreOnGround.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    super.onItemChildClick(adapter, view, position)
                    // Only taps on the score-card button inside a row are handled. Other child
                    // views in the row do nothing here.
                    if (view!!.id == R.id.tvMatchScoreCard) {
                        // The row is read from the adapter's list. That list holds
                        // scoreOnGround.data plus any grid entries appended in
                        // getTournamentScores, and the cast expects the tapped row to be a
                        // ScoreOnGroundData with a match ID.
                        val scoreCardIntent = ScoreBoardActivity.getStartIntent(
                            requireActivity(),
                            (scoreOnGroundAdapter!!.data[position] as ScoreOnGroundData).matchId!!,
                            null
                        )
                        startActivity(scoreCardIntent)
                    }
                }
            })

            rvHighlights.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            // Info pattern used by every card: show the help text as a tooltip under the icon,
            // then log an "info" card action under the card's configured name.
            ivInfoScoreOnGround.setOnClickListener {
                showToolTip(
                    ivInfoScoreOnGround,
                    tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.scoreOnGround?.graphConfig?.name,
                    "info"
                )
            }

            // Share pattern: hide the card icons so they are not captured, choose the view to
            // capture, set the caption and card name, log the share, then build and share the
            // image. This card's share button has no pro check.
            ivShareScoreOnGround.setOnClickListener {
                setShareViewVisibility(false)
                shareView = cardScoreOnGround
                shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            // Video pattern: open the player only when the card has a non-empty help video ID,
            // start at second 0, then log a "video" action.
            ivVideoScoreOnGround.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.scoreOnGround?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // The total-boundaries buttons follow the same info, share and video patterns, reading
            // totalBoundaries from the main response.
            ivInfoTotalBoundaries.setOnClickListener {
                showToolTip(
                    ivInfoTotalBoundaries,
                    tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.totalBoundaries?.graphConfig?.name,
                    "info"
                )
            }

            // Like score on ground, this share button is not gated on pro status.
            ivShareTotalBoundaries.setOnClickListener {
                setShareViewVisibility(false)
                shareView = cardTotalBoundaries
                shareText = tournamentInsights!!.totalBoundaries!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTotalBoundaries.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.totalBoundaries!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.totalBoundaries?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Winning-count buttons read winningCounts from the main response.
            ivInfoWinningCount.setOnClickListener {
                showToolTip(
                    ivInfoWinningCount,
                    tournamentInsights!!.winningCounts!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.winningCounts?.graphConfig?.name,
                    "info"
                )
            }

            ivShareWinningCount.setOnClickListener {
                // Non-pro users get the upgrade nudge, and the handler returns before any share
                // state is changed.
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                setShareViewVisibility(false)
                shareView = cardWinningCount
                shareText = tournamentInsights!!.winningCounts!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.winningCounts!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoWinningCount.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.winningCounts!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.winningCounts!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.winningCounts?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Here helpText is passed without !!, so a null value reaches showToolTip, which shows
            // nothing for null or empty text.
            ivInfoHighlights.setOnClickListener {
                showToolTip(
                    ivInfoHighlights,
                    tournamentInsights!!.highlights!!.graphConfig!!.helpText,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.highlights?.graphConfig?.name,
                    "info"
                )
            }

            // Highlights share is pro-gated and captures the whole highlights card.
            ivShareHighlights.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                setShareViewVisibility(false)
                shareView = cardHighlights
                shareText = tournamentInsights!!.highlights!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.highlights!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoHighlights.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.highlights!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.highlights!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.highlights?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Type-of-wickets buttons read typesOfWickets from the main response.
            ivInfoTypeOfWickets.setOnClickListener {
                showToolTip(
                    ivInfoTypeOfWickets,
                    tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "info"
                )
            }

            ivShareTypeOfWickets.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                setShareViewVisibility(false)
                shareView = cardTypeOfWickets
                shareText = tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTypeOfWickets.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.typesOfWickets?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // This card's configuration comes from performanceAgainstBowlingTypeModel, filled by
            // the lazy pace-vs-spin call, not from the main response. That call must have parsed
            // before this is tapped.
            ivInfoTypeOfWicketsPaceVsSpin.setOnClickListener {
                showToolTip(
                    ivInfoTypeOfWicketsPaceVsSpin,
                    performanceAgainstBowlingTypeModel!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    performanceAgainstBowlingTypeModel?.graphConfig?.name,
                    "info"
                )
            }

            // Pro-gated share of the pace-vs-spin wicket card, with caption and name from the
            // lazily loaded model.
            ivShareTypeOfWicketsPaceVsSpin.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardTypeOfWicketsPaceVsSpin
                shareText = performanceAgainstBowlingTypeModel!!.graphConfig!!.shareText
                shareContentType = performanceAgainstBowlingTypeModel!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            // The help video for the pace-vs-spin card also comes from the lazily loaded model.
            ivVideoTypeOfWicketsPaceVsSpin.setOnClickListener {
                if (!Utils.isEmptyString(performanceAgainstBowlingTypeModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        performanceAgainstBowlingTypeModel!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        performanceAgainstBowlingTypeModel?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Pro check here and again inside onFilterTypeOfWicketsClick, which builds and shows
            // the filter dialog.
            ivFilterTypeOfWickets.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                onFilterTypeOfWicketsClick(this@TournamentInsightsFragmentKt, it)
            }

            // Last-matches buttons read lastMatches from the main response.
            ivInfoLastMatches.setOnClickListener {
                showToolTip(
                    ivInfoLastMatches,
                    tournamentInsights!!.lastMatches!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.lastMatches?.graphConfig?.name,
                    "info"
                )
            }

            // Pro-gated share of the recent-matches card.
            ivShareLastMatches.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardLastMatches
                shareText = tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.lastMatches!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoLastMatches.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.lastMatches!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.lastMatches?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Spin-versus-pace buttons read spinVsPace from the main response.
            ivInfoSpinVsPace.setOnClickListener {
                showToolTip(
                    ivInfoSpinVsPace,
                    tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.spinVsPace?.graphConfig?.name,
                    "info"
                )
            }

            ivShareSpinVsPace.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                // The spin-versus-pace share captures llHorizontalHeader rather than the whole
                // card view.
                shareView = llHorizontalHeader
                shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoSpinVsPace.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.spinVsPace!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.spinVsPace?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Extras buttons read extras from the main response.
            ivInfoExtras.setOnClickListener {
                showToolTip(
                    ivInfoExtras,
                    tournamentInsights!!.extras!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.extras?.graphConfig?.name,
                    "info"
                )
            }

            ivShareExtras.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardExtras
                shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.extras!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoExtras.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.extras!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.extras!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.extras?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Stats buttons read ballWiseBoundaryModel, which is filled by
            // getTournamentOverallStat once the stats container scrolls into view.
            ivInfoStats.setOnClickListener {
                showToolTip(
                    ivInfoStats,
                    ballWiseBoundaryModel!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    ballWiseBoundaryModel?.graphConfig?.name,
                    "info"
                )
            }

            ivShareStats.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardStats
                shareText = ballWiseBoundaryModel!!.graphConfig!!.shareText
                shareContentType = ballWiseBoundaryModel!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoStats.setOnClickListener {
                if (!Utils.isEmptyString(ballWiseBoundaryModel!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        ballWiseBoundaryModel!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        ballWiseBoundaryModel?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Team analysis has no graph configuration of its own, so the caption and card name
            // are empty strings, and the share event is logged with an empty card name.
            ivShareTeamAnalysis.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                setShareViewVisibility(false)
                shareView = lnrTeamAnalysis
                shareText = ""
                shareContentType = ""
                addDeepLink()
                shareView()
            }

            // Uses the score-on-ground help video and logs under the score-on-ground card name.
            ivVideoTeamAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.scoreOnGround?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // The unlock buttons on the lock overlays open the pro nudge through the shared
            // listener.
            viewScoreOnGroundLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewWinningCountLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTotalBoundariesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewTypeOfWicketsPaceVsSpinLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewHighlightsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewLastMatchesLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewSpinVsPaceLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewExtrasLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
            viewStatsLock.lnrUnlockPro.setOnClickListener(onLockClickListener)
        }
    }

    /**
     * Key sent to the filter dialog as "filterType". onApplyFilter compares it case-insensitively
     * to tell which filter came back.
     */
    val FILTER_TYPE_OF_WICKETS = "filterTypeOfWickets"

    /**
     * Index of the chosen wicket filter (0, 1 or 2, as read in filterTypeOfWickets). It is sent to
     * the dialog as selectedFilter and sets the filter icon tint through checkIsFilterApplied:
     * white for 0, orange otherwise.
     */
    private var selectedFilterTypesOfWickets: Int? = 0

    /**
     * Parsed from the pace-vs-spin response and used by that card's info, share and video buttons.
     */
    private var performanceAgainstBowlingTypeModel: PerformanceAgainstBowlingTypeModel? = null

    /**
     * Filter options for the wicket dialog, created on first use by setTypeOfRunsFilterTypes.
     * Their order matches the indexes handled in filterTypeOfWickets.
     */
    private var typeOfRunsFilterTypes: ArrayList<FilterModel>? = null

    /**
     * Static helpers that take the fragment as a parameter. As members of the companion they can
     * reach the fragment's private fields and methods.
     */
    companion object {
        /**
         * Same behaviour as the in-class type-of-wickets info handler, except that helpText is
         * passed without !!.
         */
        fun onInfoTypeOfWicketsClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoTypeOfWickets,
                fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                "info"
            )
        }

        /**
         * Share variant for the wicket chart. It nudges non-pro users and otherwise sets the share
         * state and captures cardTypeOfWickets.
         */
        fun onShareTypeOfWicketsClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardTypeOfWickets
                fragment.shareText = fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.shareText
                fragment.shareContentType = fragment.tournamentInsights!!.typesOfWickets!!.graphConfig!!.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }

        /**
         * Opens the score-on-ground help video but logs the action under the type-of-wickets card
         * name.
         */
        fun onHelpVideoScoreOnGroundClick(fragment: TournamentInsightsFragmentKt, view: View) {
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        /**
         * The help text falls back to an empty string, so before the pace-vs-spin model loads no
         * tooltip appears, yet the info event is still logged with a null name.
         */
        fun onInfoTypeOfWicketsPaceVsSpinClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoTypeOfWicketsPaceVsSpin,
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.helpText ?: "",
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name,
                "info"
            )
        }

        /**
         * Uses safe calls, so the caption and card name are simply null when the pace-vs-spin
         * model has not loaded.
         */
        fun onShareTypeOfWicketsPaceVsSpinClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardTypeOfWicketsPaceVsSpin
                fragment.shareText = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.shareText
                fragment.shareContentType = fragment.performanceAgainstBowlingTypeModel?.graphConfig?.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }

        // Once scrolling stops, logs a view event for the first insights card on screen
        fun onScrollStateChanged(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            isScrolling: Boolean
        ) {
            // The checks run in on-screen card order, and the first title found on screen is
            // reported. insightsCardViewEvent then waits 5 s, so a quick scroll on to another card
            // replaces the pending event.
            if (!isScrolling) {
                Logger.d("event----  stop scrolling")
                // isVisible checks that the title is shown and overlaps the screen rectangle.
                // Partial visibility is enough.
                if (fragment.isVisible(binding.tvScoreOnGround)) {
                    fragment.insightsCardViewEvent(binding.tvScoreOnGround)
                } else if (fragment.isVisible(binding.tvWinningCount)) {
                    fragment.insightsCardViewEvent(binding.tvWinningCount)
                } else if (fragment.isVisible(binding.tvTotalBoundaries)) {
                    fragment.insightsCardViewEvent(binding.tvTotalBoundaries)
                } else if (fragment.isVisible(binding.tvTypeOfWickets)) {
                    fragment.insightsCardViewEvent(binding.tvTypeOfWickets)
                } else if (fragment.isVisible(binding.tvTypeOfWicketsPaceVsSpin)) {
                    fragment.insightsCardViewEvent(binding.tvTypeOfWicketsPaceVsSpin)
                } else if (fragment.isVisible(binding.tvHighlights)) {
                    fragment.insightsCardViewEvent(binding.tvHighlights)
                } else if (fragment.isVisible(binding.tvLastMatches)) {
                    fragment.insightsCardViewEvent(binding.tvLastMatches)
                } else if (fragment.isVisible(binding.tvSpinVsPace)) {
                    fragment.insightsCardViewEvent(binding.tvSpinVsPace)
                } else if (fragment.isVisible(binding.tvExtras)) {
                    fragment.insightsCardViewEvent(binding.tvExtras)
                } else if (fragment.isVisible(binding.tvStats)) {
                    fragment.insightsCardViewEvent(binding.tvStats)
                } else if (fragment.isVisible(binding.tvTeamAnalysis)) {
                    fragment.insightsCardViewEvent(binding.tvTeamAnalysis)
                }
            }
        }

        /**
         * Same as onHelpVideoScoreOnGroundClick: the score-on-ground help video, logged under the
         * type-of-wickets name.
         */
        fun onHelpVideoClick(fragment: TournamentInsightsFragmentKt, view: View) {
            if (!Utils.isEmptyString(fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                val intent = Intent(fragment.activity, VideoYouTubePlayerActivity::class.java)
                intent.putExtra(
                    "extra_video_id",
                    fragment.tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                )
                intent.putExtra("video_seek_seconds", 0)
                fragment.startActivity(intent)
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "video"
                )
            }
        }

        /**
         * Builds the type-of-wicket filter dialog. Its arguments carry the title, the filter key,
         * the options, the current selection and a note about left- and right-handed batters.
         */
        fun onFilterTypeOfWicketsClick(fragment: TournamentInsightsFragmentKt, view: View) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                // Makes sure the option list exists and is filled before it is put into the
                // bundle.
                fragment.setTypeOfRunsFilterTypes()
                val dialogFragment: DialogFragment =
                    com.norvirex.norvirex.insights.FilterDialogFragmentKt.newInstance()
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                val bundle = Bundle()
                bundle.putString("dialog_title", fragment.getString(R.string.type_of_wicket))
                bundle.putString("filterType", fragment.FILTER_TYPE_OF_WICKETS)
                bundle.putParcelableArrayList(
                    "filter_data",
                    fragment.typeOfRunsFilterTypes as ArrayList<out Parcelable>
                )
                // The current index lets the dialog mark the option in use. It is 0 after setData
                // resets the filter.
                bundle.putInt("selectedFilter", fragment.selectedFilterTypesOfWickets!!)
                bundle.putString("filterExtraNote", fragment.getString(R.string.info_msg_for_lhb_rhb))
                dialogFragment.setArguments(bundle)
                dialogFragment.setCancelable(true)
                // Shown with the child fragment manager. Results keyed by FILTER_TYPE_OF_WICKETS
                // are handled in this fragment's onApplyFilter.
                dialogFragment.show(fragment.childFragmentManager, "fragment_alert")
                fragment.setFireBaseCardActionEvent(
                    fragment.tournamentInsights?.typesOfWickets?.graphConfig?.name,
                    "filter"
                )
            }
        }

        /**
         * Companion version of the recent-matches info handler, with helpText passed without !!.
         */
        fun onInfoLastMatchesClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            fragment.showToolTip(
                binding.ivInfoLastMatches,
                fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.helpText,
                0
            )
            fragment.setFireBaseCardActionEvent(
                fragment.tournamentInsights?.lastMatches?.graphConfig?.name,
                "info"
            )
        }

        /**
         * Companion version of the pro-gated recent-matches share.
         */
        fun onShareLastMatchesClick(
            fragment: TournamentInsightsFragmentKt,
            binding: FragmentTournamentInsigtsBinding,
            view: View,
        ) {
            if (!fragment.isUserPro) {
                fragment.onLockedPrivilegeClick()
            } else {
                fragment.setShareViewVisibility(false)
                fragment.shareView = binding.cardLastMatches
                fragment.shareText = fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.shareText
                fragment.shareContentType = fragment.tournamentInsights!!.lastMatches!!.graphConfig!!.name
                fragment.addDeepLink()
                fragment.shareView()
            }
        }
    }

    /**
     * Parsed from the overall-stats response. It backs the stats card's grid and buttons.
     */
    var ballWiseBoundaryModel: BallWiseBoundaryModel? = null

    /**
     * Parsed from the score response. Its data list is extended with scoreOnGroundGrids before it
     * goes to the adapter.
     */
    var scoreOnGround: ScoreOnGround? = null

    /**
     * Lambda form of the score-on-ground info action. It reads the lazily loaded scoreOnGround,
     * not tournamentInsights, so the tooltip is empty until the score call has finished.
     */
    private val onScoreOnGroundInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoScoreOnGround = binding.ivInfoScoreOnGround
        val helpText = scoreOnGround?.graphConfig?.helpText
        showToolTip(ivInfoScoreOnGround, helpText, 0)
        val s = scoreOnGround?.graphConfig?.name
        setFireBaseCardActionEvent(s, "info")
    }

    /**
     * Lambda form of the score-on-ground share. Unlike the listener wired in
     * bindWidgetEventHandler, this one is pro-gated.
     */
    private val onScoreOnGroundShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardScoreOnGround = binding.cardScoreOnGround
            shareView = cardScoreOnGround
            shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    /**
     * Plays the score-on-ground help video but logs the action under the last-matches card name.
     */
    private val onLastMatchesVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val s = tournamentInsights?.lastMatches?.graphConfig?.name
            setFireBaseCardActionEvent(s, "video")
        }
    }

    /**
     * Pro-gated share that captures the whole spin-versus-pace card, unlike the wired listener,
     * which captures llHorizontalHeader.
     */
    private val onSpinVsPaceShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardSpinVsPace = binding.cardSpinVsPace
            shareView = cardSpinVsPace
            shareText = tournamentInsights!!.spinVsPace!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.spinVsPace!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    /**
     * Spin-versus-pace info lambda. It dereferences the main response with !!, so it needs that
     * response loaded.
     */
    private val onSpinVsPaceInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoSpinVsPace = binding.ivInfoSpinVsPace
        showToolTip(ivInfoSpinVsPace, tournamentInsights!!.spinVsPace!!.graphConfig!!.helpText, 0)
        val s = tournamentInsights?.spinVsPace?.graphConfig?.name
        setFireBaseCardActionEvent(s, "info")
    }

    /**
     * Plays the score-on-ground help video and logs under the spin-versus-pace card name.
     */
    private val onSpinVsPaceVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val s = tournamentInsights?.spinVsPace?.graphConfig?.name
            setFireBaseCardActionEvent(s, "video")
        }
    }

    /**
     * Pro-gated share of the extras card, matching the wired listener.
     */
    private val onExtrasShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardExtras = binding.cardExtras
            shareView = cardExtras
            shareText = tournamentInsights!!.extras!!.graphConfig!!.shareText
            shareContentType = tournamentInsights!!.extras!!.graphConfig!!.name
            addDeepLink()
            shareView()
        }
    }

    /**
     * Extras info lambda. The help text comes from the main response's extras configuration.
     */
    private val onExtrasInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoExtras = binding.ivInfoExtras
        showToolTip(ivInfoExtras, tournamentInsights!!.extras!!.graphConfig!!.helpText, 0)
        val name = tournamentInsights?.extras?.graphConfig?.name
        setFireBaseCardActionEvent(name, "info")
    }

    /**
     * Plays the score-on-ground help video and logs under the extras card name.
     */
    private val onExtrasVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val name = tournamentInsights?.extras?.graphConfig?.name
            setFireBaseCardActionEvent(name, "video")
        }
    }

    // Ball Wise Boundary
    private val onBallWiseBoundaryShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (!isUserPro) {
            // Non-pro users get the nudge. Otherwise the stats card is captured, with caption and
            // name from the lazily loaded stats model.
            onLockedPrivilegeClick()
        } else {
            setShareViewVisibility(false)
            val cardStats = binding.cardStats
            shareView = cardStats
            shareText = ballWiseBoundaryModel?.graphConfig?.shareText
            shareContentType = ballWiseBoundaryModel?.graphConfig?.name
            addDeepLink()
            shareView()
        }
    }

    /**
     * Anchors the tooltip on the extras info icon while using the stats help text, with an
     * empty-string fallback that suppresses the tooltip.
     */
    private val onBallWiseBoundaryInfoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        val ivInfoExtras = binding.ivInfoExtras
        val helpText = ballWiseBoundaryModel?.graphConfig?.helpText ?: ""
        showToolTip(ivInfoExtras, helpText, 0)
        val name = ballWiseBoundaryModel?.graphConfig?.name
        setFireBaseCardActionEvent(name, "info")
    }

    /**
     * Plays the score-on-ground help video and logs under the stats card name.
     */
    private val onBallWiseBoundaryVideoClick = { _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra("extra_video_id", tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            val name = ballWiseBoundaryModel?.graphConfig?.name
            setFireBaseCardActionEvent(name, "video")
        }
    }

    // Team analysis
    private val onTeamAnalysisShareClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        setShareViewVisibility(false)
        val cardTeamAnalysis = binding.cardTeamAnalysis
        shareView = cardTeamAnalysis
        shareText = ""
        shareContentType = ""
        addDeepLink()
        shareView()
    }

    /**
     * The extra key comes from SharedStrings.extraVideoId instead of the string literal used by
     * the other handlers. The logged card name is the title text currently shown on the team card.
     */
    private val onTeamAnalysisVideoClick = { binding: FragmentTournamentInsigtsBinding, _: View ->
        if (Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
            // No help video available
        } else {
            val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
            intent.putExtra(SharedStrings.extraVideoId, tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)
            intent.putExtra("video_seek_seconds", 0)
            startActivity(intent)
            setFireBaseCardActionEvent(binding.tvTeamAnalysis.text.toString(), "video")
        }
    }

    /**
     * Optional team filter string set by setData and sent with the insights, pace-vs-spin, stats
     * and tournament-score requests.
     */
    var teamIds: String? = null

    /**
     * The info icon anchoring the current tooltip. It turns yellow when the tooltip shows, then is
     * reset to gray and cleared when the tooltip hides.
     */
    private var infoView: SquaredImageView? = null

    /**
     * Wall-clock start of the visible period in milliseconds. Zero means the timer is stopped.
     */
    private var startTime: Long = 0

    /**
     * Chooses between the ground and tournament analytics event names and, in getTournamentScores,
     * between the ground and tournament score endpoints.
     */
    private var isGroundInsights: Boolean = false

    /**
     * Recreated in each API callback before it parses that callback's response.
     */
    internal var gson: Gson? = null

    /**
     * Loaded in initControls. onViewCreated sets up the pie charts afterwards, so their legend and
     * label fonts receive a loaded typeface.
     */
    private var tfRegular: Typeface? = null

    /**
     * Loads the wicket-type card for pace versus spin. The call is tagged
     * "getPerformanceAgainstBowlingType", which onStop cancels, and it is triggered when
     * lnrTypeOfWicketsPaceVsSpin first scrolls fully into view.
     */
    fun getTournamentTypesOfWicketSpinPace() {
        ApiCallManager.enqueue(
            "getPerformanceAgainstBowlingType",
            NorviRex.apiClient.getTournamentTypesOfWicketSpinPace(
                Utils.udid(activity), NorviRex.getApp().accessToken,
                tournamentId ?: -1, groundId.toString(), teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The reply can arrive after the fragment is detached. Touching resources or
                    // the activity then would fail, so the reply is dropped.
                    if (!isAdded) {
                        return
                    }

                    if (error != null) {
                        Logger.d("err $error")
                        // On an error the whole card is hidden rather than showing stale or empty
                        // content.
                        binding?.cardTypeOfWicketsPaceVsSpin?.isVisible = false
                        return
                    }

                    gson = Gson()

                    // The response data is expected to be a JSON object. It is turned back into
                    // text so Gson can map it onto the model.
                    val response = baseResponse?.data as JsonObject
                    Logger.d("getTypeOfWicketsPaceVsSpin $response")

                    performanceAgainstBowlingTypeModel =
                        gson?.fromJson(
                            response.toString(),
                            PerformanceAgainstBowlingTypeModel::class.java
                        )

                    binding?.let {
                        it.tvTypeOfWicketsPaceVsSpin?.text =
                            performanceAgainstBowlingTypeModel?.graphConfig?.name

                        // A non-empty list shows the card and its list. A null or empty list hides
                        // the card, though its title has already been set.
                        if (!performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData.isNullOrEmpty()) {
                            it.cardTypeOfWicketsPaceVsSpin?.visibility = View.VISIBLE
                            it.rvTypeOfWicketsPaceVsSpin?.visibility = View.VISIBLE
                            // Nested scrolling is off so the list scrolls with the outer scroll
                            // view instead of on its own.
                            it.rvTypeOfWicketsPaceVsSpin?.isNestedScrollingEnabled = false
                            val performanceAgainstBowlingTypeAdapterKt =
                                PerformanceAgainstBowlingTypeAdapterKt(
                                    R.layout.raw_performance_against_bowling_type,
                                    this@TournamentInsightsFragmentKt.performanceAgainstBowlingTypeModel?.performanceAgainstBowlingTypeData,
                                    PerformanceAgainstBowlingTypeAdapterKt.TOURNAMENT_INSIGHT_PACE_VS_SPIN
                                )
                            it.rvTypeOfWicketsPaceVsSpin?.adapter =
                                performanceAgainstBowlingTypeAdapterKt
                            // Blurs the card for non-pro users unless the configuration marks it
                            // as unlocked.
                            setLockView(
                                it.lnrTypeOfWicketsPaceVsSpinData,
                                it.viewTypeOfWicketsPaceVsSpinLock,
                                performanceAgainstBowlingTypeModel?.graphConfig
                            )
                        } else {
                            it.cardTypeOfWicketsPaceVsSpin?.visibility = View.GONE
                        }
                    }
                }
            })
    }

    // True when the view is shown and at least partly inside the screen bounds
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        // Rect.intersect overlaps the view's visible rectangle with the full screen and returns
        // whether any part overlaps. For example, a title whose top is at 1850 px on a 1920 px
        // tall screen counts as visible.
        return rect.intersect(Rect(0, 0, UIUtils.getScreenWidth(), UIUtils.getScreenHeight()))
    }

    /**
     * Handles a result from the filter dialog. Only the wicket filter key is acted on: the icon
     * tint is updated, the index is stored and the chart is redrawn from the cached main response,
     * with no new request.
     */
    override fun onApplyFilter(filterType: Int?, type: String?) {
        if (type.equals(FILTER_TYPE_OF_WICKETS, true)) {
            binding?.ivFilterTypeOfWickets?.let {
                checkIsFilterApplied(
                    it,
                    filterType
                )
            }
            selectedFilterTypesOfWickets = filterType
            filterTypeOfWickets()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and released in onDestroyView. Every other method reaches
        // views through it.
        binding = FragmentTournamentInsigtsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected. Callbacks that arrive later
        // see null and skip the UI work.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Ends the visible period and logs the seconds spent. onResume starts a new period.
        resetTimer()
    }

    /**
     * Opens the player wicket-type screen for a highlight row. Missing player, match and innings
     * values are sent as -1, and missing overs as the text "-1".
     */
    fun onPlayerTypesOfWicketsClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent =
            Intent(activity, PlayerTypesOfWicketsActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        intent.putExtra("playerName", highlightsPlayerData.name)
        // The match ID key comes from ScreenStrings.extraMatchId here, while
        // onPlayerWagonWheelClick uses the literal "match_id".
        intent.putExtra(ScreenStrings.extraMatchId, highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    /**
     * Opens the wagon-wheel screen for a highlight row with the same tournament, ground and filter
     * context.
     */
    fun onPlayerWagonWheelClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String) {
        val intent = Intent(activity, PlayerWagonWheelActivityKt::class.java)
        intent.putExtra("is_tournament_match", true)
        intent.putExtra("playerId", highlightsPlayerData.playerId ?: -1)
        // For the team most-runs card the row stands for a team, so the team name is sent under
        // playerName.
        if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
            intent.putExtra("playerName", highlightsPlayerData.teamName)
        else
            intent.putExtra("playerName", highlightsPlayerData.name)
        intent.putExtra("match_id", highlightsPlayerData.matchId ?: -1)
        intent.putExtra("match_inning", highlightsPlayerData.inning ?: -1)
        intent.putExtra("match_overs", highlightsPlayerData.overs ?: "-1")
        intent.putExtra("tournament_id", tournamentId)
        intent.putExtra("extra_ground_id", groundId)
        intent.putExtra("filterType", filterType)
        intent.putExtra("cardType", adapterType)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Starts the visible-period timer unless it is already running.
        startTimer()
    }

    override fun onStart() {
        super.onStart()
        // Set by onStop when the main load was cut off. The interrupted load is restarted once the
        // fragment becomes visible again.
        if (reloadOnStart) {
            reloadOnStart = false
            setTournamentInsights(tournamentId, groundId, filterType)
        }
    }

    override fun onStop() {
        super.onStop()
        // A non-null progress means the main reply had not come back. The reload flag is set and
        // the dialog is hidden before the call is cancelled below.
        insightsProgress?.let {
            reloadOnStart = true
            Utils.hideProgress(it)
        }
        // Cancels the pending calls by their tags so no reply updates a stopped fragment.
        ApiCallManager.cancelCall("get-tournament-ground-insights-data")
        ApiCallManager.cancelCall("getPerformanceAgainstBowlingType")
        // Re-armed so the scroll listener loads the pace-vs-spin card again after resume.
        binding?.lnrTypeOfWicketsPaceVsSpin?.tag = 1
        ApiCallManager.cancelCall("getTournamentOverallStat")
        ApiCallManager.cancelCall("getTournamentTeams")
        ApiCallManager.cancelCall("getTournamentScores")
    }

    override fun onTooltipClose(view: Tooltip.TooltipView?, fromUser: Boolean, containsTouch: Boolean) {
    }

    override fun onTooltipFailed(view: Tooltip.TooltipView?) {
    }

    /**
     * Restores the gray help icon of the anchor that showed the tooltip and forgets it, so the
     * next tooltip starts clean.
     */
    override fun onTooltipHidden(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.help_gray_18)
            infoView = null
        }
    }

    /**
     * Highlights the anchor icon in yellow while its tooltip is on screen.
     */
    override fun onTooltipShown(view: Tooltip.TooltipView?) {
        if (infoView != null) {
            infoView!!.setImageResource(R.drawable.ic_help_yellow_18)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: it sets isUserPro and tfRegular, which initPieChart reads, and the
        // layout managers that the adapters need.
        initControls()

        // Pie charts are set up before the listeners are bound. initPieChart gives each chart tag
        // 1, which the scroll listener uses to reveal and animate it.
        binding?.chartWinningCount?.let { initPieChart(it) }
        binding?.chartTypeOfWickets?.let { initPieChart(it) }
        binding?.chartExtras?.let { initPieChart(it) }

        bindWidgetEventHandler()
    }

    /**
     * Logs the seconds since startTimer and stops the timer. Integer division truncates, so 65,400
     * ms logs 65, and a stay under one second logs nothing. startTime is reset to 0 either way.
     */
    fun resetTimer() {
        if (startTime > 0) {
            try {
                val totalSecond =
                    ((System.currentTimeMillis() - startTime) / (1000)).toInt()
                Logger.d("timer--- Sec $totalSecond")
                if (totalSecond > 0)
                    if (isGroundInsights) {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "ground_insights_time_spent",
                            "timeSpent",
                            totalSecond.toString()
                        )
                    } else {
                        FirebaseHelper.getInstance(activity).logEvent(
                            "tournament_insights_time_spent",
                            "timeSpent",
                            totalSecond.toString()
                        )
                    }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        startTime = 0
    }

    /**
     * Entry point from the host. It stores the context, starts the main load, shows the team card,
     * re-arms the lazy cards and resets the wicket filter. tournamentId and groundId must be
     * non-null because of the !! calls.
     */
    fun setData(tournamentId: Int?, groundId: Int?, teamIds: String?, filterType: String?) {
        Logger.e("setData", "call")
        this.groundId = groundId
        this.tournamentId = tournamentId
        this.teamIds = teamIds
        this.filterType = filterType
        // The request is only queued here. The resets below run before its reply arrives, so the
        // reply draws the wicket chart with filter index 0.
        setTournamentInsights(tournamentId!!, groundId!!, filterType)
        binding?.cardTeamAnalysis?.isVisible = true
        // Hides the lazily loaded containers and tags them 1 so the scroll listener fetches them
        // again for the new IDs.
        resetInitialData()

        selectedFilterTypesOfWickets = 0

        binding?.ivFilterTypeOfWickets?.let {
            checkIsFilterApplied(
                it,
                selectedFilterTypesOfWickets
            )
        }


        // A tournament ID of -1 with no filter is logged as a ground-insights visit. Anything else
        // is logged as a tournament visit with a prefixed tab name.
        if (tournamentId == -1 && filterType.isNullOrBlank()) {
            try {
                FirebaseHelper.getInstance(activity)
                    .logEvent("pro_ground_insights_activity", "groundId", groundId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                FirebaseHelper.getInstance(activity).logEvent(
                    "pro_tournament_insights_activity",
                    "tabName",
                    AssortedStrings.groundTabNamePrefix + filterType, "tournamentId", tournamentId.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Each lazy container gets tag 1 and becomes INVISIBLE. It keeps its layout space, and the
     * scroll listener shows it and starts its request when it comes fully into view. The cards
     * themselves are made visible so the space is there to scroll to.
     */
    fun resetInitialData() {
        binding?.let {
            it.lnrTypeOfWicketsPaceVsSpin.tag = 1
            it.lnrTypeOfWicketsPaceVsSpin.visibility = View.INVISIBLE

            it.tvScoreOnGround.tag = 1
            it.tvScoreOnGround.visibility = View.INVISIBLE
            it.cardTypeOfWicketsPaceVsSpin.isVisible = true

            it.cardScoreOnGround.isVisible = true

            it.lnrStats.tag = 1
            it.lnrStats.visibility = View.INVISIBLE
            it.cardStats.isVisible = true
            // The stats grid stays hidden until getTournamentOverallStat fills it.
            it.rvStats.isVisible = false
        }
    }

    /**
     * Styles the text a chart draws when it has no data: 16 dp, gray, in the regular typeface.
     */
    fun setNoChartMassage(chart: Chart<*>) {
        val paint: Paint = chart.getPaint(Chart.PAINT_INFO)
        paint.textSize = dipToPixels(16f)
        paint.color = requireContext().resources.getColor(R.color.grayscale40)
        paint.typeface = tfRegular
    }

    /**
     * Builds the extras pie from the per-type runs. Zero-run types still get a slice entry. For
     * example, wides 12 and no-balls 5 give a total of 17 and slices shown as 71 % and 29 %. Each
     * entry's data is the label "type : runs".
     */
    fun setExtraData(extraType: List<ExtraGraphModel>) {
        binding?.let {
            val entries: ArrayList<PieEntry> = java.util.ArrayList()
            var totalExtra = 0
            for (i in extraType.indices) {
                // The run and type fields are dereferenced with !!, so every extras item needs
                // both.
                totalExtra += extraType[i].extraRuns!!
                val type = extraType[i].type!!
                entries.add(
                    PieEntry(
                        extraType[i].extraRuns!!.toFloat(),
                        type,
                        "${extraType[i].type!!} : ${extraType[i].extraRuns!!}"
                    )
                )
            }

            // The total shown beside the chart is the raw sum of runs, not a percentage.
            it.tvExtrasTotalRuns.text = totalExtra.toString()
            it.lnrExtrasNote.visibility = View.VISIBLE

            //populating a table
            it.chartExtras.setUsePercentValues(true)
            // Sets the data and rebuilds the table legend. With an empty list the legend is hidden
            // instead.
            setPieChartDataSet(it.chartExtras, entries, it.chartExtrasLegend)

            it.chartExtras.setDrawMarkers(true)
            // The marker draws the tapped slice's details. It must be attached to the chart view
            // before it is set as the chart's marker.
            val markerView = WormMarkerView(requireActivity())
            markerView.setChartView(it.chartExtras)
            it.chartExtras.marker = markerView
            // Passing a null configuration when extras are missing still shows the lock for
            // non-pro users, since a null isLocked is not 0.
            setLockView(
                it.lnrExtrasData,
                it.viewExtrasLock,
                if (tournamentInsights == null || tournamentInsights?.extras == null) null else tournamentInsights?.extras?.graphConfig
            )
        }
    }

    /**
     * Taken from the host activity's "title" extra in initControls and printed on the share image.
     */
    private var tournamentName: String? = ""

    /**
     * Adapter for the total-boundaries grid, recreated on each main load.
     */
    private var totalBoundaries: FaceOffAdapter? = null

    /**
     * Composes the share image, top to bottom: logo, a 120 px name strip, the captured card and an
     * 80 px website-link strip. The total height is the sum of those four heights: a 600 px card
     * with a 200 px logo gives 1000 px. Returns null when sharing with images is not allowed, or
     * after an exception, in which case the icons are restored.
     */
    private fun getShareBitmap(): Bitmap? {
        if(CommonUtilsKt.isAllowToShareInsightsWithImage()) {
            try {
                // The captured view must already be laid out. A zero width or height makes
                // createBitmap throw, which the catch below handles.
                val bitmap = Bitmap.createBitmap(shareView.width, shareView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val logoDrawable = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                // Drawing the view into a canvas renders its current state, which is why the icons
                // were hidden beforehand.
                shareView.draw(canvas)

                val bitmap1 = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
                val canvas1 = Canvas(bitmap1)

                val textSize = 40f

                var tf = CommonUtilsKt.getPaint(requireActivity(), R.color.white, textSize, R.font.secondary_regular_400)
                // The link is drawn at the strip's horizontal midpoint, 30 px down.
                canvas1.drawText(
                    getString(R.string.website_link),
                    (canvas1.width / 2).toFloat(),
                    30f,
                    tf
                )

                val bitmap2 = Bitmap.createBitmap(canvas.width, 120, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmap2)
                // The name strip gets a solid background so the title text has contrast.
                canvas2.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))


                // The tournament title uses the last-matches title's text size, or 10 px when the
                // binding is gone.
                tf = CommonUtilsKt.getPaint(requireActivity(),
                    R.color.white,
                    binding?.tvLastMatches?.textSize ?: 10f, R.font.secondary_medium_500)

                // The title is drawn only for tournament insights. Ground insights leave the strip
                // blank.
                if (!isGroundInsights) {
                    if (tournamentName != null) {
                        canvas2.drawText(
                            tournamentName!!,
                            (canvas1.width / 2).toFloat(),
                            70f,
                            tf
                        )
                    }
                }
                if (!isGroundInsights) {
                    if (tournamentName != null) {
                        canvas2.drawText(
                            tournamentName!!,
                            (canvas1.width / 2).toFloat(),
                            70f,
                            tf
                        )
                    }
                }

                // The final canvas is as wide as the captured card and tall enough for the four
                // pieces stacked.
                val combinedBitmap = Bitmap.createBitmap(
                    bitmap.width,
                    logoDrawable!!.height + bitmap.height + bitmap2.height + bitmap1.height,
                    Bitmap.Config.ARGB_8888
                )
                val tempCanvas = Canvas(combinedBitmap)
                // The background fills the gaps between the pieces.
                tempCanvas.drawColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

                // The logo is centred horizontally, 10 px from the top.
                tempCanvas.drawBitmap(
                    logoDrawable,
                    (bitmap.width / 2 - logoDrawable.width / 2).toFloat(),
                    10f,
                    null
                )


                // Draw the tournament name strip below the logo
                tempCanvas.drawBitmap(bitmap2, 0f, (logoDrawable.height + 25).toFloat(), null)

                // Draw the captured card below the name strip
                tempCanvas.drawBitmap(
                    bitmap, 0f, (bitmap2.height + logoDrawable.height + 10).toFloat(), null
                )

                // Draw the website link strip at the bottom
                tempCanvas.drawBitmap(
                    bitmap1,
                    0f,
                    (bitmap2.height + logoDrawable.height + bitmap.height + 25).toFloat(),
                    null
                )
                // The caller shares this bitmap and then restores the icons.
                return combinedBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                setShareViewVisibility(true)
            }
        }
        return null
    }

    private fun initControls() {
        // Guests are never treated as pro. Signed-in users are pro when the user record's isPro
        // equals 1.
        isUserPro = if(NorviRex.getApp().isGuestUser){
            false
        }else{
            NorviRex.getApp().currentUser.isPro == 1
        }
        // Reads the tournament title from the host activity's intent if it has one.
        if(requireActivity().intent?.hasExtra("title") == true) {
            tournamentName = activity?.intent?.getStringExtra("title").toString()
        }
        // Without a binding there are no views to set up.
        val binding = this.binding ?: return
        // Insight content stays hidden until the main load succeeds and shows it.
        binding.lnrInsightData.visibility = View.GONE
        tfRegular =
            ResourcesCompat.getFont(requireActivity(), R.font.secondary_regular_400)

        // 12 dp converted to pixels, used as the gap in both grid decorations.
        val squareThumbSize = resources.getDimensionPixelSize(R.dimen.dp_12)

        binding.rvScoreOnGround.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvScoreOnGround.isNestedScrollingEnabled = false

        // Two-column grid for the total-boundaries cards.
        binding.rvTotalBoundaries.layoutManager =
            GridLayoutManager(activity, 2)
        binding.rvTotalBoundaries.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                squareThumbSize,
                true,
                0
            )
        )
        binding.rvTotalBoundaries.isNestedScrollingEnabled = false

        binding.rvHighlights.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvHighlights.isNestedScrollingEnabled = false

        binding.rvLastMatches.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvLastMatches.isNestedScrollingEnabled = false

        binding.rvSpinVsPace.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvSpinVsPace.isNestedScrollingEnabled = false

        binding.rvTypeOfWicketsPaceVsSpin.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Three-column grid for the overall-stats tiles.
        binding.rvStats.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        binding.rvStats.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                squareThumbSize,
                true,
                0
            )
        )

        // Three-column staggered grid whose layout manager wraps its content, so the team grid
        // sits inside the outer scroll view without its own scrolling.
        binding.rvTeamAnalysis.layoutManager = WrapContentStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvTeamAnalysis.isNestedScrollingEnabled = false
        // Armed once per view creation. The scroll listener loads the teams the first time the
        // container is fully visible.
        binding.lnrTeamAnalysis.tag = 1
        binding.lnrTeamAnalysis.visibility = View.INVISIBLE
    }

    /**
     * true shows the empty state with the given message and a retry button and hides the insights.
     * false does the reverse.
     */
    private fun emptyViewVisibility(flag: Boolean, message: String?) {
        val binding = this.binding
        if (binding != null) {
            if (flag.not()) {
                binding.viewEmpty.root.visibility = View.GONE
                binding.lnrInsightData.visibility = View.VISIBLE
            } else {
                binding.viewEmpty.root.visibility = View.VISIBLE
                binding.viewEmpty.ivImage.visibility = View.VISIBLE
                binding.viewEmpty.ivImage.setImageResource(R.drawable.player_stats_blank_state)
                binding.viewEmpty.tvTitle.text = message
                binding.viewEmpty.btnAction.text = getText(R.string.try_again)
                binding.viewEmpty.btnAction.visibility = View.VISIBLE
                binding.viewEmpty.tvDetail.visibility = View.GONE
                binding.lnrInsightData.visibility = View.GONE
            }
        }
    }

    /**
     * Redraws the wicket chart from the cached main response for the chosen batter hand. An
     * unknown index falls back to all batters.
     */
    private fun filterTypeOfWickets() {
        // 0 all
        // 1 lhb
        // 2 rhb
        when(selectedFilterTypesOfWickets) {
            0 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all!!)
            1 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.getLhb()!!)
            2 -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.getRhb()!!)
            else -> setTypeOfWicketsData(tournamentInsights!!.typesOfWickets!!.data!!.all!!)
        }
    }

    /**
     * Created on first use and shared by all card-view events, so one pending event can be
     * cancelled by the next.
     */
    private var handler: Handler? = null

    /**
     * Common pie styling. The built-in legend is disabled because setCustomLegend draws a table
     * legend, and entry labels are off so slices show only values.
     */
    private fun initPieChart(chart: PieChart) {
        chart.description.isEnabled = false
        chart.setDrawHoleEnabled(false)
        chart.rotationAngle = 0f
        chart.isHighlightPerTapEnabled = true

        val l = chart.legend
        l.verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = requireContext().resources.getColor(R.color.white)
        l.typeface = tfRegular
        l.textSize = 14f
        l.setDrawInside(false)
        l.isEnabled = false

        chart.setEntryLabelColor(requireContext().resources.getColor(R.color.grayscale80))
        chart.setEntryLabelTypeface(tfRegular)
        chart.setEntryLabelTextSize(12f)
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        // Tag 1 marks the chart as not yet revealed for isViewVisible.
        chart.tag = 1

        // Pro users' charts start INVISIBLE so they appear with an animation when scrolled to.
        // Others stay visible, without animation.
        if (isUserPro)
            chart.visibility = View.INVISIBLE
        setNoChartMassage(chart)
    }

    /**
     * Logs which card a pro user rests on. Any pending event is cancelled and a new one is posted
     * 5 s later, and it is logged only if the fragment is still attached and the title is still on
     * screen then. Stopping on card A and reaching card B within 5 s logs only B.
     */
    private fun insightsCardViewEvent(cardName: TextView) {
        if (isUserPro.not())
            return

        try {
            if (handler == null)
                handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed({
                if (isAdded && isVisible(cardName))
                    if (isGroundInsights)
                        FirebaseHelper.getInstance(activity).logEvent(
                            "ground_insights_card_view",
                            "cardName", cardName.text.toString(),
                            "groundId", groundId.toString()
                        )
                    else
                        FirebaseHelper.getInstance(activity).logEvent(
                            "tournament_insights_card_view",
                            "cardName", cardName.text.toString(),
                            "tournamentId", tournamentId.toString()
                        )
            }, 5000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Reveals a chart still tagged as hidden once it is fully on screen
    private fun isViewVisible(view: View?): Boolean {
        if (view != null) {
            val rect = Rect()
            if (view.getLocalVisibleRect(rect) && view.tag != null) {
                // The chart counts as fully in view when its visible local height reaches its full
                // height. A 300 px chart with 250 px showing is not revealed yet. The tag then
                // drops to 0 so this fires once.
                if ((view.tag as Int) == 1 && rect.height() >= view.height) {
                    view.tag = 0
                    view.visibility = View.VISIBLE
                    return true
                }
            }
        }
        return false
    }

    private fun onLockedPrivilegeClick() {
        // Opens the pro upgrade flow, tagging tournament insights as its source.
        requireActivity().onLockedPrivilegeClick(ProPrivilegesSources.TOURNAMENT_INSIGHTS_NUDGE.source)
    }

    private fun openTeamInsights(teamId: Int) {
        // Team insights need a signed-in user, so guests get a warning bar instead.
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val intent = Intent(activity, TeamInsightsActivity::class.java)
            intent.putExtra("teamId", teamId.toString())
            startActivity(intent)
        }
    }

    /**
     * Rebuilds the table legend from the chart's computed legend, one row per colour with its
     * label. The chart's data must be set first so the legend is current. The loop bound of size -
     * 1 leaves out the last legend entry, which the charting library adds for the data set's own
     * label.
     */
    private fun setCustomLegend(tl: TableLayout, pieChart: PieChart) {
        tl.visibility = View.VISIBLE
        tl.removeAllViews()
        val legend = pieChart.legend
        val entries = legend.colors
        val legendCount = legend.colors.size - 1
        for (i in 0 until legendCount) {
            val tr = layoutInflater.inflate(R.layout.table_row_legend, tl, false) as TableRow
            val label = (tr.getChildAt(0) as LinearLayout)
            val value = tr.getChildAt(1) as TextView
            value.textSize = 12f
            label.setBackgroundColor(entries[i])
            value.text = legend.labels[i]
            tl.addView(tr, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Logs a card action (info, video, share or filter) under the ground or tournament event name.
     * Exceptions from the analytics helper are caught and printed so a logging failure does not
     * break the tap.
     */
    private fun setFireBaseCardActionEvent(cardName: String?, actionType: String?) {
        try {
            if (isGroundInsights) {
                FirebaseHelper.getInstance(activity).logEvent(
                    "ground_insights_card_action",
                    "cardName", cardName,
                    "groundId", groundId.toString(),
                    "actionType", actionType
                )
            } else {
                FirebaseHelper.getInstance(activity).logEvent(
                    "tournament_insights_card_action",
                    "cardName", cardName,
                    "tournamentId", tournamentId.toString(),
                    "actionType", actionType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * For non-pro users, covers a card with a blurred overlay unless isLocked is exactly 0. A
     * missing configuration is treated as locked. The message and button texts are rendered as
     * HTML and hidden when empty. Pro users get no overlay.
     */
    private fun setLockView(
        cardView: View?,
        binding: RawLockInsightCardOverlayBinding,
        graphConfig: GraphConfig?
    ) {
        if (isUserPro.not()) {
            if (graphConfig?.isLocked == 0)
                return
            val cornerRadius = 30
            // The blur is built from the card view itself, with a 30 px corner radius.
            val blurDrawable = BlurDrawable(cardView, cornerRadius)
            binding.root.background = blurDrawable
            Utils.animateVisible(binding.root)
            binding.tvLockMessage.isVisible = graphConfig?.lockText.isNullOrEmpty().not()
            binding.tvLockAction.isVisible = graphConfig?.lockButtonText.isNullOrEmpty().not()

            binding.tvLockMessage.text = Html.fromHtml(graphConfig?.lockText.orEmpty())
            binding.tvLockAction.text = Html.fromHtml(graphConfig?.lockButtonText.orEmpty())
        }
    }

    /**
     * Replaces a pie chart's data with the given entries and rebuilds its table legend. A
     * non-empty list needs a non-null legend view. An empty list leaves the chart cleared and
     * hides the legend.
     */
    private fun setPieChartDataSet(
        chart: PieChart,
        dataSet: ArrayList<PieEntry>,
        view: TableLayout?
    ) {
        // Clears old slices first so a redraw after a filter change does not keep the previous
        // data.
        if (!chart.isEmpty)
            chart.clear()

        if (dataSet.size > 0) {
            val dataSet = PieDataSet(dataSet, "")
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            // add a lot of colors
            dataSet.colors = ColorUtils.getChartColor(requireActivity()).toList()

            val data = PieData(dataSet)
            // Percent values are shown with no decimals; for example, 71.43 becomes "71 %".
            data.setValueFormatter(PercentFormatter(DecimalFormat("###,###,##0")))
            data.setValueTextSize(12f)
            data.setValueTextColor(resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)
            chart.data = data
            // Drops any earlier tap highlight so the new data is drawn unselected.
            chart.highlightValues(null)
            chart.invalidate()
            setCustomLegend(view!!, chart)
        } else {
            view?.removeAllViews()
            view?.visibility = View.GONE
        }
    }

    /**
     * Hides or shows the info, share and filter icons on the cards. Share handlers hide them
     * before capture, and shareBitmap or getShareBitmap shows them again afterwards.
     */
    private fun setShareViewVisibility(isVisible: Boolean) {
        binding?.apply {
            ivInfoScoreOnGround.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareScoreOnGround.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTotalBoundaries.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTotalBoundaries.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoWinningCount.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareWinningCount.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoHighlights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareHighlights.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivFilterTypeOfWickets.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoLastMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareLastMatches.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoSpinVsPace.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareSpinVsPace.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoTypeOfWicketsPaceVsSpin.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTypeOfWicketsPaceVsSpin.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivInfoStats.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareStats.visibility = if (isVisible) View.VISIBLE else View.GONE
            ivShareTeamAnalysis.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Shows a statement list in a two-column grid, with each item's spanSize choosing how many
     * columns it takes. A null or empty list hides both the list and its divider.
     */
    private fun setStatements(
        statementsList: List<TitleValueModel>?,
        statementsRV: RecyclerView,
        binding: RawDividerInsightsBinding,
        showLastInningsStatistics: Int
    ) {
        statementsRV.layoutManager = GridLayoutManager(activity, 2)
        statementsRV.isNestedScrollingEnabled = false
        if (statementsList.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            statementsRV.visibility = View.GONE
        } else {
            val statementAdapter = StatementAdapter(requireActivity(), statementsList)
            // The last-innings count passed here is 0 for both statement lists.
            statementAdapter.lastInningCount = showLastInningsStatistics

            statementAdapter.setSpanSizeLookup { _, position -> statementsList[position].spanSize }
            statementsRV.adapter = statementAdapter
            binding.root.visibility = View.VISIBLE
            statementsRV.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the wicket filter options once. Later calls leave the filled list as it is. Their
     * order (all, left-handed, right-handed) must match the indexes in filterTypeOfWickets.
     */
    private fun setTypeOfRunsFilterTypes() {
        if (typeOfRunsFilterTypes == null)
            typeOfRunsFilterTypes = ArrayList()

        if (typeOfRunsFilterTypes?.isEmpty() == true) {
            typeOfRunsFilterTypes!!.add(FilterModel("All Batter", true))
            typeOfRunsFilterTypes!!.add(FilterModel("Left Handed Batter", false))
            typeOfRunsFilterTypes!!.add(FilterModel("Right Handed Batter", false))
        }
    }

    /**
     * Draws the wicket-type pie. The total counts every dismissal type, but slices are added only
     * for types with wickets: caught 10, bowled 4 and run out 0 show a total of 14 with two
     * slices.
     */
    private fun setTypeOfWicketsData(list: MutableList<OutTypeGraph>) {
        val mv = WormMarkerView(activity)
        binding?.run {
            // IMP, need to apply for markers to the chart
            mv.setChartView(chartTypeOfWickets)
            // The marker must be attached to the chart view before it is set on the chart.
            chartTypeOfWickets.marker = mv
            chartTypeOfWickets.setUsePercentValues(true)

            val values = ArrayList<PieEntry>()
            if (list.isNotEmpty()) {
                var totalWicketsCount = 0
                for (i in list.indices) {
                    totalWicketsCount = (totalWicketsCount.toFloat() + list[i].totalWickets).toInt()
                    if (list[i].totalWickets > 0)
                        values.add(
                            PieEntry(
                                list[i].totalWickets.toFloat(),
                                list[i].dismisstypeType,
                                list[i].dismisstypeType + " : " + list[i].totalWickets
                            )
                        )
                }
                binding?.lnrTypeOfWicketsNote?.visibility = View.VISIBLE
                tvTypeOfWicketsTotalWickets.text = " " + totalWicketsCount
                setPieChartDataSet(chartTypeOfWickets, values, chartTypeOfWicketsLegend)

                // The lock overlay is reapplied on each redraw, including filter changes.
                setLockView(lnrTypeOfWicketsData, viewTypeOfWicketsLock, tournamentInsights?.typesOfWickets?.graphConfig)
            } else {
                // With no items the total note is hidden, but the previous chart data is not
                // cleared here.
                binding?.lnrTypeOfWicketsNote?.visibility = View.GONE
                if (values.isNotEmpty())
                    values.clear()
            }
        }
    }

    /**
     * Builds the image, hands it with caption and card name to the share sheet, then restores the
     * icons. A failure also restores them.
     */
    private fun shareBitmap() {
        try {
            activity?.let { activity ->
                activity.shareContent(getShareBitmap(), ShareSheetSource.TOURNAMENT_INSIGHTS, "image/*", shareText, true, "Tournament Insights", shareContentType)
            }
            setShareViewVisibility(true)
        } catch (e: Exception) {
            e.printStackTrace()
            setShareViewVisibility(true)
        }
    }

    /**
     * Entry point that the share handlers call after setting the share state.
     */
    private fun shareView() {
        shareBitmap()
    }

    /**
     * Logs the share action under the current card name. It must run after shareContentType is
     * set.
     */
    fun addDeepLink() {
        setFireBaseCardActionEvent(shareContentType, "share")
    }

    /**
     * Tints the filter icon white for index 0, meaning no filter, and orange for any other value,
     * including null.
     */
    fun checkIsFilterApplied(imageView: SquaredImageView, isFilterApplied: Int?) {
        if (isFilterApplied == 0) {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.white), PorterDuff.Mode.SRC_IN)
        } else {
            imageView.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.orange), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Converts dp to pixels for the current screen: 16 dp at a density of 2.75 gives 44 px.
     */
    fun dipToPixels(dipValue: Float): Float {
        val metrics = resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    var teamAdapter: TeamAdapter? = null

    /**
     * Flattens highlight groups into one row list for the multi-part adapter. The first row of a
     * group carries its title and the last carries its note: a group of three players gives titles
     * [T, "", ""] and notes ["", "", N]. The fields are set on the player objects already in the
     * response.
     */
    fun getHighLightData(highlightsList: List<HighlightsData>) : List<HighlightsPlayerData> {

        val playerDataList: MutableList<HighlightsPlayerData> = mutableListOf()
        highlightsList.forEachIndexed { index, highlightsData ->
            highlightsData.data!!.forEachIndexed { innerIndex, highlightsPlayerData ->
                highlightsPlayerData.title = if (innerIndex == 0) highlightsList[index].title else ""
                highlightsPlayerData.itemTypeId = getItemType(highlightsList[index].type)
                // Each group needs a non-null type and data list because of the !! calls.
                highlightsPlayerData.itemTypeName = highlightsList[index].type!!
                highlightsPlayerData.extraNote = if (innerIndex + 1 == highlightsList[index].data!!.size) highlightsList[index].extraNote else ""
                playerDataList.add(highlightsPlayerData)
            }
        }
        return playerDataList
    }


    /**
     * Maps a group's type string, ignoring case, to the row type constant the adapter uses.
     * Unknown types fall back to batting. A null type throws at type!!.
     */
    fun getItemType(type: String?): Int {
        return if(type!!.equals(HighlightsData.newInstance().TYPE_BATTING, true))
            HighlightsPlayerData.newInstance().TYPE_BATTING
        else if(type.equals(HighlightsData.newInstance().TYPE_BOWLING, true))
            HighlightsPlayerData.newInstance().TYPE_BOWLING
        else if(type.equals(HighlightsData.newInstance().TYPE_DUO, true))
            HighlightsPlayerData.newInstance().TYPE_DUO
        else if(type.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true))
            HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
        else if(type.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true))
            HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
        else if(type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true))
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
        else if(type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true))
            HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
        else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
        else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true))
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
        else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true))
            HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
        else HighlightsPlayerData.newInstance().TYPE_BATTING
    }

    /**
     * Loads the overall-stats card when lnrStats first comes fully into view. An error or empty
     * data hides the card, and a non-empty list fills a three-column grid and applies the lock
     * overlay.
     */
    fun getTournamentOverallStat() {
        ApiCallManager.enqueue("getTournamentOverallStat",
            NorviRex.apiClient.getTournamentOverallStat(Utils.udid(activity),
            NorviRex.getApp().accessToken,
                tournamentId ?: -1,
                groundId.toString(),teamIds),object : CallbackAdapter(){
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if(isAdded){
                        if(error != null){
                            Logger.d("err $error")
                            binding?.let {
                                it.cardStats.visibility = View.GONE
                            }
                        }else{
                            gson = Gson()
                            val jsonObject = baseResponse?.data as JsonObject
                            Logger.d("getTournamentOverallStat $jsonObject")
                            ballWiseBoundaryModel = gson?.fromJson(jsonObject.toString(), BallWiseBoundaryModel::class.java)
                            binding?.apply {
                                tvStats.text = ballWiseBoundaryModel?.graphConfig?.name
                                if (ballWiseBoundaryModel?.graphData.isNullOrEmpty().not()) {
                                    cardStats.visibility = View.VISIBLE
                                    rvStats.visibility = View.VISIBLE
                                    rvStats.isNestedScrollingEnabled = false
                                    val insightsAdapter = InsightsAdapter(activity, R.layout.raw_player_insights,
                                        ballWiseBoundaryModel?.graphData)
                                    rvStats.adapter = insightsAdapter
                                    setLockView(lnrStatsData,viewStatsLock,ballWiseBoundaryModel?.graphConfig)
                                } else
                                    cardStats.visibility = View.GONE
                            }
                        }
                    }
                }
        })
    }

    /**
     * Loads the scores card, from the ground endpoint for ground insights or from the tournament
     * endpoint with the tournament, ground and team filters.
     */
    fun getTournamentScores() {

        val scoreObservable = if (isGroundInsights)
            NorviRex.apiClient.getGroundScore(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                groundId ?: -1,null)
        else
            NorviRex.apiClient.getTournamentScores(Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId ?: -1,
                groundId.toString(),teamIds)

        // Tagged "getTournamentScores" so onStop can cancel it.
        ApiCallManager.enqueue("getTournamentScores",scoreObservable,object : CallbackAdapter(){
            override fun onApiResponse(
                error: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if(isAdded){
                    if(error != null){
                        Logger.d("err $error")
                        binding?.let {
                            it.cardScoreOnGround.visibility = View.GONE
                        }
                    }else{
                        gson = Gson()
                        val jsonObject = baseResponse?.data as JsonObject
                        Logger.d("getTournamentScores $jsonObject")
                        scoreOnGround = gson?.fromJson(jsonObject.toString(), ScoreOnGround::class.java)
                        binding?.apply {
                            if (scoreOnGround?.data.isNullOrEmpty().not()) {
                                Logger.d("getTournamentScores set data ---")
                                // Grid entries are appended to the score rows so one adapter shows
                                // both. scoreOnGroundGrids must be non-null here.
                                if(scoreOnGround?.scoreOnGroundGrids!!.isNotEmpty())
                                    scoreOnGround?.data!!.addAll(scoreOnGround?.scoreOnGroundGrids!!)
                                scoreOnGroundAdapter = ScoreOnGroundAdapter(scoreOnGround?.data!!)
                                rvScoreOnGround.adapter = scoreOnGroundAdapter
                                tvScoreOnGround.text = scoreOnGround?.graphConfig!!.name
                                cardScoreOnGround.visibility = View.VISIBLE
                                // Queues a card-view event right away, because this card can
                                // appear without another scroll stop.
                                insightsCardViewEvent(tvScoreOnGround)
                                setLockView(lnrScoreOnGroundData,viewScoreOnGroundLock,scoreOnGround?.graphConfig)
                            } else
                                cardScoreOnGround.visibility = View.GONE
                        }
                    }
                }
            }

        })
    }

    /**
     * Loads the team grid. The value 120 is passed as given. The progress bar is hidden on every
     * reply, success or error.
     */
    fun getTournamentTeams(lattitude: Long?, longititude: Long?, defSerLoc: Boolean) {
        ApiCallManager.enqueue("getTournamentTeams",
            NorviRex.apiClient.getTournamentTeams(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId!!,lattitude,longititude,120
            ),object : CallbackAdapter(){
                override fun onApiResponse(
                    error: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    if (isAdded) {
                        binding?.progressBar?.visibility = View.GONE
                        if(error == null){
                            Logger.d("getTournamentTeams JSON $baseResponse")
                            try {
                                // Each element of the JSON array becomes a Team. Parse errors are
                                // caught below and leave the grid unchanged.
                                val data = baseResponse!!.jsonArray
                                val items = ArrayList<Team>()
                                if (data != null && data.length() > 0) {
                                    for (i in 0 until data.length()) {
                                        val detailsObj = data.getJSONObject(i)
                                        items.add(Team(detailsObj))
                                    }
                                }
                                // The adapter and itemArrayList are set up on the first successful
                                // reply. While teamAdapter exists, later replies leave the grid as
                                // it is.
                                if (teamAdapter == null) {
                                    itemArrayList = ArrayList()
                                    itemArrayList?.clear()
                                    itemArrayList?.addAll(items)
                                    teamAdapter =
                                        TeamAdapter(
                                            R.layout.raw_team_data_grid_dark_bg,
                                            itemArrayList,
                                            activity, false
                                        )
                                    binding?.rvTeamAnalysis?.adapter = teamAdapter

                                    binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }

                }
        })

    }

    /**
     * Created in the main reply when highlights are present. It is not read elsewhere in the
     * fragment.
     */
    private lateinit var highlightsMultiPartAdapter: HighlightsMultiPartAdapter

    /**
     * Flattened highlight rows that back highlightsMultiPartAdapter.
     */
    private var highlightsData: MutableList<HighlightsPlayerData>? = null

    private lateinit var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter

    private var tournamentSpinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null

    // The progress of the insights load that is out, null once its reply has come.
    private var insightsProgress: Dialog? = null
    /**
     * Set by onStop when a main load was interrupted, and cleared by onStart when it restarts the
     * load.
     */
    private var reloadOnStart = false


    /**
     * Loads the tournament insights from the server and fills each insight card,
     * its lock overlay and its statement lists.
     */
    fun setTournamentInsights(
        tournamentId: Int?,
        groundMasterId: Int?,
        center: String?
    ) {
        // The progress dialog is recorded so onStop can hide it and mark a reload if the reply has
        // not come back.
        val dialog = Utils.showProgress(activity, true)
        insightsProgress = dialog
        ApiCallManager.enqueue("get-tournament-ground-insights-data",
            NorviRex.apiClient.getTournamentInsightsData(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, tournamentId!!, groundMasterId!!, center, teamIds
            ),
            object : CallbackAdapter() {
                // The recorded progress is cleared before anything else, so onStop no longer
                // treats the load as pending.
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    insightsProgress = null
                    Utils.hideProgress(dialog)
                    if (isAdded) {
                        if (err != null) {
                            Logger.d("err $err")
                            // An error replaces the whole content with the empty state, showing
                            // the server's message and a retry button.
                            emptyViewVisibility(true, err.message)
                            return
                        }
                        gson = Gson()
                        // A successful reply is expected to carry a JSON object as its data.
                        val element = resp!!.data as JsonObject
                        Logger.d("get-tournament-ground-insights-data $element")

                        tournamentInsights =
                            gson!!.fromJson(element.toString(), TournamentInsights::class.java)

                        // If the view has been destroyed, binding is null and the whole update is
                        // skipped.
                        binding?.apply {
                            // Each card follows the same rule: with its section present and
                            // non-empty it is filled, titled and given its lock overlay, otherwise
                            // it is hidden. These checks dereference the data lists with !!, so a
                            // present section needs its list.
                            if (null != tournamentInsights!!.totalBoundaries && tournamentInsights!!.totalBoundaries!!.data!!.size > 0) {

                                cardTotalBoundaries.visibility = View.VISIBLE
                                tvTotalBoundaries.text =
                                    tournamentInsights!!.totalBoundaries!!.graphConfig!!.name
                                totalBoundaries = FaceOffAdapter(
                                    requireActivity(),
                                    R.layout.raw_player_states,
                                    tournamentInsights!!.totalBoundaries!!.data!!
                                )
                                rvTotalBoundaries.adapter = totalBoundaries
                                setLockView(
                                    lnrTotalBoundariesData,
                                    viewTotalBoundariesLock,
                                    tournamentInsights?.totalBoundaries?.graphConfig
                                )
                            } else {
                                cardTotalBoundaries.visibility = View.GONE
                            }

                            // Highlights are flattened before they reach the adapter, so each
                            // group becomes several rows.
                            if (null != tournamentInsights!!.highlights && tournamentInsights!!.highlights!!.highlightsData!!.isNotEmpty()) {
                                cardHighlights.visibility = View.VISIBLE

                                tvHighlights.text = tournamentInsights!!.highlights!!.graphConfig!!.name


                                highlightsData =
                                    getHighLightData(tournamentInsights!!.highlights!!.highlightsData!!).toMutableList()

                                highlightsMultiPartAdapter = HighlightsMultiPartAdapter(
                                    highlightsData!!,
                                    tournamentInsights!!.highlights!!.graphConfig!!
                                )
                                rvHighlights.adapter = highlightsMultiPartAdapter
                                setLockView(
                                    lnrHighlightsData,
                                    viewHighlightsLock,
                                    tournamentInsights?.highlights?.graphConfig
                                )
                            } else {
                                cardHighlights.visibility = View.GONE
                            }

                            if (null != tournamentInsights!!.typesOfWickets &&
                                null != tournamentInsights?.typesOfWickets!!.data
                                && tournamentInsights?.typesOfWickets!!.data!!.all.isNotEmpty()
                            ) {
                                // Starts from the all-batters list, which matches the filter index
                                // 0 that setData sets.
                                setTypeOfWicketsData(tournamentInsights?.typesOfWickets!!.data!!.all)

                                val title = tournamentInsights?.typesOfWickets!!.graphConfig!!.name
                                tvTypeOfWickets.text = title

                                // The share and filter icons come back for a populated wicket
                                // chart after a load without data made them INVISIBLE.
                                ivShareTypeOfWickets.visibility = View.VISIBLE
                                ivFilterTypeOfWickets.visibility = View.VISIBLE
                                lnrTypeOfWicketsNote.visibility = View.VISIBLE

                            } else {

                                chartTypeOfWickets.clear()
                                chartTypeOfWicketsLegend.removeAllViews()
                                chartTypeOfWicketsLegend.visibility = View.GONE
                                ivShareTypeOfWickets.visibility = View.INVISIBLE
                                ivFilterTypeOfWickets.visibility = View.INVISIBLE
                                lnrTypeOfWicketsNote.visibility = View.GONE
                            }

                            // The winning-count section needs both the section and its data
                            // object. setWinningCountData decides whether slices exist.
                            if (null != tournamentInsights!!.winningCounts &&
                                null != tournamentInsights?.winningCounts!!.data
                            ) {
                                setWinningCountData(tournamentInsights?.winningCounts!!.data!!)
                                val title = tournamentInsights?.winningCounts!!.graphConfig!!.name
                                tvWinningCount.text = title

                                ivShareWinningCount.visibility = View.VISIBLE

                            } else {
                                chartWinningCount.clear()
                                chartWinningCountLegend.removeAllViews()
                                chartWinningCountLegend.visibility = View.GONE
                                ivShareWinningCount.visibility = View.INVISIBLE
                                lnrWinningCountNote.visibility = View.GONE
                            }

                            // Recent matches need a non-empty graphData list.
                            if (null != tournamentInsights!!.lastMatches && tournamentInsights!!.lastMatches!!.graphData!!.isNotEmpty()) {
                                cardLastMatches.visibility = View.VISIBLE

                                tvLastMatches.text = tournamentInsights!!.lastMatches!!.graphConfig!!.name

                                tournamentLastMatchesAdapter = TournamentLastMatchesAdapter(
                                    tournamentInsights!!.lastMatches!!.graphData!!
                                )
                                rvLastMatches.adapter = tournamentLastMatchesAdapter

                                setLockView(
                                    lnrLastMatchesData,
                                    viewLastMatchesLock,
                                    tournamentInsights?.lastMatches?.graphConfig
                                )
                            } else {
                                cardLastMatches.visibility = View.GONE
                            }

                            // Spin versus pace needs a non-empty data list.
                            if (null != tournamentInsights!!.spinVsPace && tournamentInsights!!.spinVsPace!!.data!!.isNotEmpty()) {
                                cardSpinVsPace.visibility = View.VISIBLE

                                tvSpinVsPace.text = tournamentInsights!!.spinVsPace!!.graphConfig!!.name

                                tournamentSpinVsPaceAdapter = TournamentSpinVsPaceAdapter(
                                    R.layout.raw_tournament_spin_vs_pace,
                                    tournamentInsights!!.spinVsPace!!.data!!
                                )
                                rvSpinVsPace.adapter = tournamentSpinVsPaceAdapter

                                setLockView(
                                    lnrSpinVsPaceData,
                                    viewSpinVsPaceLock,
                                    tournamentInsights?.spinVsPace?.graphConfig
                                )
                            } else {
                                cardSpinVsPace.visibility = View.GONE
                            }

                            // Extras needs a non-empty data list. The extras filter icon is hidden
                            // in both branches.
                            if (null != tournamentInsights!!.extras && tournamentInsights!!.extras!!.data!!.isNotEmpty()) {
                                cardExtras.visibility = View.VISIBLE
                                val title = tournamentInsights?.extras!!.graphConfig!!.name

                                tvExtras.text = title

                                setExtraData(tournamentInsights?.extras!!.data!!)

                                ivShareExtras.visibility = View.VISIBLE
                                ivFilterExtra.visibility = View.GONE
                            } else {
                                chartExtras.clear()
                                chartExtrasLegend.removeAllViews()
                                chartExtrasLegend.visibility = View.GONE
                                ivShareExtras.visibility = View.GONE
                                ivFilterExtra.visibility = View.GONE

                                lnrExtrasNote.visibility = View.GONE
                                tvExtrasTotalRuns.text = ""
                            }

                            // Statement lists under the extras and boundaries cards. Each hides
                            // itself when its list is null or empty.
                            setStatements(
                                tournamentInsights!!.bowlingInsightsStatements?.extras,
                                rvExtrasStatement,
                                rawExtrasDivider,
                                0
                            )

                            setStatements(
                                tournamentInsights!!.bowlingInsightsStatements?.boundaries, rvBoundariesStatement, rawBoundariesDivider, 0
                            )

                            // The container is shown only after every card has been filled or
                            // hidden. Then the empty view is turned off.
                            lnrInsightData.visibility = View.VISIBLE

                            // Hides the empty state left by an earlier error.
                            emptyViewVisibility(false, "")
                        }
                    }

                }
            })

    }

    /**
     * Draws the match-won pie with one slice per toss outcome that has wins, batting first then
     * bowling first. Values show as counts. For example, 7 wins batting first and 5 bowling first
     * give slices 7 and 5, while the total shown comes from totalMatches.
     */
    fun setWinningCountData(info: MatchInfo?) {
        val mv: MarkerView = WormMarkerView(context)
        mv.setChartView(binding?.chartWinningCount)
        // The marker is set before the binding null check below, so this assumes the view exists.
        binding?.chartWinningCount!!.setMarker(mv)
        val entries = ArrayList<PieEntry>()
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
// the chart.
        if (info!!.wonCountBatFirst != null && info.wonCountBatFirst!! > 0) {
            entries.add(
                PieEntry(
                    info.wonCountBatFirst!!.toFloat(),
                    "Matches won batting 1st", "Matches won batting 1st : " + info.wonCountBatFirst!!
                )
            )
        }
        if (info.wonCountBowlFirst != null && info.wonCountBowlFirst!! > 0) {
            entries.add(
                PieEntry(
                    info.wonCountBowlFirst!!.toFloat(),
                    "Matches won bowling 1st",
                    "Matches won bowling 1st : " + info.wonCountBowlFirst!!
                )
            )
        }
        // Stops before the chart calls when the view is gone.
        if (binding == null) {
            return
        }
        if (entries.size > 0) {
            val dataSet = PieDataSet(entries, "")
            dataSet.setSliceSpace(0f)
            dataSet.setDrawIcons(false)
            dataSet.iconsOffset = MPPointF(0f, 40f)
            dataSet.selectionShift = 2f
            val colors = ColorUtils.getChartColor(requireActivity())
            dataSet.setColors(*colors)
            val data = PieData(dataSet)

            // Zero decimal places, so the slices show whole match counts rather than percentages.
            data.setValueFormatter(DefaultValueFormatter(0))
            data.setValueTextSize(12f)
            data.setValueTextColor(requireContext().resources.getColor(R.color.grayscale80))
            data.setValueTypeface(tfRegular)

            binding?.chartWinningCount?.data = data
            binding?.chartWinningCount?.highlightValues(null)
            binding?.chartWinningCount?.invalidate()
            // Rebuilds the table legend after the data is set, so it reads the new colours and
            // labels.
            setCustomLegend(binding?.chartWinningCountLegend!!, binding?.chartWinningCount!!)

            binding?.lnrWinningCountNote?.visibility = View.VISIBLE
            binding?.tvWinningCountTotalMatches?.text = " " + info.totalMatches
            // The data section, chart, legend and total are revealed 700 ms later.
            binding?.lnrWinningCountData?.postDelayed({
                binding?.lnrWinningCountData?.visibility = View.VISIBLE
                binding?.chartWinningCount?.visibility = View.VISIBLE
                binding?.chartWinningCountLegend?.visibility = View.VISIBLE
                binding?.tvWinningCountTotalMatches?.visibility = View.VISIBLE
            }, 700)
        } else {
            // With no winning slices, old data is cleared and the note, total and legend are
            // hidden.
            if (!binding?.chartWinningCount!!.isEmpty) {
                binding?.chartWinningCount!!.clear()
            }
            binding?.lnrWinningCountNote?.visibility = View.GONE
            binding?.tvWinningCountTotalMatches?.text = " "
            binding?.chartWinningCountLegend?.removeAllViews()
            binding?.chartWinningCountLegend?.visibility = View.GONE
        }
    }

    /**
     * Shows a help tooltip under the view with the given close delay. A SquaredImageView anchor is
     * recorded so its icon can turn yellow while the tooltip is open. Null or empty text shows
     * nothing, but the anchor is still recorded.
     */
    fun showToolTip(view: View, message: String?, delay: Long) {
        if (view is SquaredImageView) {
            infoView = view
        }
        if (!message.isNullOrEmpty()) {
            val toolTipLayoutStyle = R.style.ToolTipLayout
            // Tooltip ID 101. A touch anywhere closes it and consumes the touch, the tooltip is
            // kept on screen, it has an arrow and no overlay, and this fragment receives its
            // callbacks.
            val builder = Tooltip.Builder(101).withStyleId(toolTipLayoutStyle)
                .anchor(view, Tooltip.Gravity.BOTTOM)
                .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, delay)
                .fitToScreen(true)
                .text(message)
                .withOverlay(false)
                .withCallback(this)
                .withArrow(true)
                .typeface(tfRegular)
            val tooltip = builder.build()
            Tooltip.make(requireActivity(), tooltip).show()
        }
    }

    /**
     * Replaces the cached main response without redrawing any card.
     */
    internal fun setTournamentInsights(tournamentInsights: TournamentInsights?) {
        this.tournamentInsights = tournamentInsights
    }

    /**
     * Records the start of the visible period unless one is already running, so repeated resumes
     * keep the earliest start.
     */
    fun startTimer() {
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        Logger.d("timer--- Start")
    }
}
