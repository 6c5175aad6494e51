package com.norvirex.norvirex.insights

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

// Fragment that shows the insight cards of a tournament.
class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {

    /**
     * While this is null, bindWidgetEventHandler() attaches nothing, because all wiring happens
     * inside binding?.apply.
     */
    private var binding: FragmentTournamentInsigtsBinding? = null
    /**
     * This stays null until assigned, and retry unwraps it with !!.
     */
    private var tournamentId: Int? = null
    /**
     * Retry unwraps this with !!, so it must be assigned before the empty-view button can be
     * tapped.
     */
    private var groundId: Int? = null
    /**
     * This may be null. It is passed unchanged to the retry request and to the filter sheet.
     */
    private var filterType: String? = null
    /**
     * The list is star-projected. Team analysis clicks cast its elements to Team, so it must hold
     * Team items when rvTeamAnalysis rows are tapped.
     */
    var itemArrayList: ArrayList<*>? = null
    private var tournamentInsights: TournamentInsights? = null
    private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
    /**
     * This flag gates the chart animations, the filter sheet and sharing for most cards. The
     * scroll-triggered data loads do not check it.
     */
    var isUserPro = false
    /**
     * This is overwritten by each share tap with the card's graphConfig name.
     */
    private var shareContentType: String? = null
    /**
     * This is overwritten by each share tap with the card's graphConfig share text, which may be
     * null.
     */
    private var shareText: String? = null
    /**
     * One listener instance is shared by every lock overlay's unlock button, so all of them run
     * the same onLockedPrivilegeClick().
     */
    private val onLockClickListener = View.OnClickListener { onLockedPrivilegeClick() }
    /**
     * This is lateinit and is first assigned in a share handler, so reading it before any share
     * tap throws UninitializedPropertyAccessException. It keeps the last shared card until another
     * share tap replaces it.
     */
    internal lateinit var shareView: View

    /**
     * Attaches every click, scroll and item-touch handler of the insight cards. Each card has the
     * same trio: info shows a tooltip and logs "info", share sets the shared fields then shares,
     * and video opens the help video and logs "video".
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {
            viewEmpty.btnAction.setOnClickListener {
                // Retry sends the same request again with the current filter. It throws
                // NullPointerException if tournamentId or groundId is still null at the time of
                // the tap.
                setTournamentInsights(tournamentId!!, groundId!!, filterType)
            }
            // This listener runs on every scroll change, not once. Each chart below restarts its
            // 2000 ms X and Y animation on every scroll event while it is on screen. Each loader
            // below is called again on every scroll event while its section is visible.
            focusAwareView.viewTreeObserver.addOnScrollChangedListener {
                val scrollBounds = Rect()
                focusAwareView.getHitRect(scrollBounds)

                // Charts animate only for pro users once they scroll into view
                if (isViewVisible(chartWinningCount) && isUserPro) chartWinningCount.animateXY(
                    2000,
                    2000
                )
                if (isViewVisible(chartTypeOfWickets) && isUserPro) chartTypeOfWickets.animateXY(
                    2000,
                    2000
                )
                if (isViewVisible(chartExtras) && isUserPro) chartExtras.animateXY(2000, 2000)
                // These four loaders do not depend on isUserPro, so data is requested for every
                // user. Only the three chart animations above are limited to pro users.
                if (isViewVisible(lnrTypeOfWicketsPaceVsSpin)) getTournamentTypesOfWicketSpinPace()
                if (isViewVisible(tvScoreOnGround)) getTournamentScores()
                if (isViewVisible(lnrStats)) getTournamentOverallStat()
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
                    // This reads itemArrayList, not the adapter's own data, so that list must
                    // match the rows of rvTeamAnalysis position for position. A null list means
                    // nothing opens. An element that is not a Team throws ClassCastException. A
                    // position past the end throws IndexOutOfBoundsException.
                    val team = itemArrayList?.get(position) as Team?
                    if (team != null) {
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
                    // Only a tap on tvMatchScoreCard opens a scorecard; other child views fall
                    // through after the super call. The position indexes
                    // scoreOnGroundAdapter.data, so the adapter must be set and each row must hold
                    // a ScoreOnGroundData.
                    if (view!!.id == R.id.tvMatchScoreCard) {
                        val scoreCardIntent = ScoreBoardActivity.getStartIntent(
                            requireActivity(),
                            (scoreOnGroundAdapter!!.data[position] as ScoreOnGroundData).matchId,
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

            // The tooltip text is unwrapped with !!, so a missing insights object, section,
            // graphConfig or helpText throws. It then never reaches the analytics call. The
            // analytics call uses safe calls and sends a null name when any link is missing.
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

            // Score on ground and total boundaries share without the isUserPro check that the
            // other share buttons make. The field assignments come before addDeepLink() and
            // shareView(), so the share steps run with this card's view and texts. These are
            // shared fields, so they keep the last tapped card's values afterwards.
            ivShareScoreOnGround.setOnClickListener {
                setShareViewVisibility(false)
                shareView = cardScoreOnGround
                shareText = tournamentInsights!!.scoreOnGround!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.scoreOnGround!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoScoreOnGround.setOnClickListener {
                // The video opens only when helpVideo is non-empty, and the analytics event is
                // sent only in that case. The seek value 0 starts playback from the beginning.
                if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.winningCounts?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivInfoTotalBoundaries.setOnClickListener {
                showToolTip(
                    ivInfoTotalBoundaries,
                    tournamentInsights!!.totalBounderies!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.totalBounderies?.graphConfig?.name,
                    "info"
                )
            }

            ivShareTotalBoundaries.setOnClickListener {
                setShareViewVisibility(false)
                shareView = cardsTotalBoundaries
                shareText = tournamentInsights!!.totalBounderies!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.totalBounderies!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTotalBoundaries.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.totalBounderies!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.totalBounderies!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.totalBounderies?.graphConfig?.name,
                        "video"
                    )
                }
            }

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

            // The pro check returns before any share field is touched. A blocked tap leaves
            // shareView, shareText and shareContentType as they were.
            ivShareWinningCount.setOnClickListener {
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
                if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.winningCounts?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // This tooltip passes helpText without the final !!, unlike the other cards, so a null
            // help text is handed to showToolTip as is.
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
                if (!Utils.isEmptyString(tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.scoreOnGround!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.highlights?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivInfoTypeOfWickets.setOnClickListener {
                showToolTip(
                    ivInfoTypeOfWickets,
                    tournamentInsights!!.typeOfWickets!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.typeOfWickets?.graphConfig?.name,
                    "info"
                )
            }

            ivShareTypeOfWickets.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                setShareViewVisibility(false)
                shareView = cardTypeOfWicket
                shareText = tournamentInsights!!.typeOfWickets!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.typeOfWickets!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTypeOfWickets.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.typeOfWickets!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.typeOfWickets!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.typeOfWickets?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivInfoTypeOfWicketsPaceVsSpin.setOnClickListener {
                showToolTip(
                    ivInfoTypeOfWicketsPaceVsSpin,
                    tournamentInsights!!.typeOfWicketsPaceVSSpin!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.typeOfWicketsPaceVSSpin?.graphConfig?.name,
                    "info"
                )
            }

            ivShareTypeOfWicketsPaceVsSpin.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = cardTypeOfWicketPaceVsSpin
                shareText = tournamentInsights!!.typeOfWicketsPaceVSSpin!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.typeOfWicketsPaceVSSpin!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTypeOfWicketsPaceVsSpin.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.typeOfWicketsPaceVSSpin!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.typeOfWicketsPaceVSSpin!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.typeOfWicketsPaceVSSpin?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // The filter sheet gets the current filterType and this fragment as its InsightsFilter
            // callback. Non-pro users get the locked-privilege flow instead and no sheet is shown.
            ivFilterTypeOfWickets.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                TournamentWagonGraphFilterBottomSheetFragment.newInstance(
                    filterType,
                    this@TournamentInsightsFragmentKt
                )
                    .show(childFragmentManager, "TeamWagonGraphFilterFragment")
            }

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

            ivInfoSpinVsPace.setOnClickListener {
                showToolTip(
                    ivInfoSpinVsPace,
                    tournamentInsights!!.spinVSpace!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.spinVSpace?.graphConfig?.name,
                    "info"
                )
            }

            ivShareSpinVsPace.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }
                setShareViewVisibility(false)
                shareView = llHorizontalHeader
                shareText = tournamentInsights!!.spinVSpace!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.spinVSpace!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoSpinVsPace.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.spinVSpace!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.spinVSpace!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.spinVSpace?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivInfoExtras.setOnClickListener {
                showToolTip(
                    ivInfoExtras,
                    tournamentInsights!!.extras!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.spinVSpace?.graphConfig?.name,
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
                        tournamentInsights?.spinVSpace?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivInfoStats.setOnClickListener {
                showToolTip(
                    ivInfoStats,
                    tournamentInsights!!.stats!!.graphConfig!!.helpText!!,
                    0
                )
                setFireBaseCardActionEvent(
                    tournamentInsights?.stats?.graphConfig?.name,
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
                shareText = tournamentInsights!!.stats!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.stats!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoStats.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.stats!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.stats!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.stats?.graphConfig?.name,
                        "video"
                    )
                }
            }

            ivShareTeamAnalysis.setOnClickListener {
                if (isUserPro.not()) {
                    onLockedPrivilegeClick()
                    return@setOnClickListener
                }

                // This is the only share button that passes true to setShareViewVisibility; every
                // other card passes false.
                setShareViewVisibility(true)
                shareView = lnrTeamAnalysis
                shareText = tournamentInsights!!.teamAnalysis!!.graphConfig!!.shareText
                shareContentType = tournamentInsights!!.teamAnalysis!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivVideoTeamAnalysis.setOnClickListener {
                if (!Utils.isEmptyString(tournamentInsights!!.teamAnalysis!!.graphConfig!!.helpVideo)) {
                    val intent = Intent(activity, VideoYouTubePlayerActivity::class.java)
                    intent.putExtra(
                        "extra_video_id",
                        tournamentInsights!!.spinVSpace!!.graphConfig!!.helpVideo
                    )
                    intent.putExtra("video_seek_seconds", 0)
                    startActivity(intent)
                    setFireBaseCardActionEvent(
                        tournamentInsights?.teamAnalysis?.graphConfig?.name,
                        "video"
                    )
                }
            }

            // Every card's lock overlay routes its unlock button to the same locked-privilege flow
            // as a blocked share tap.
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

}
