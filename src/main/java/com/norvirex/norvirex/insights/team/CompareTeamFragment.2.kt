package com.norvirex.norvirex.insights.team

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Constants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.IntentHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.PlayerTypesOfWicketsActivityKt
import com.norvirex.norvirex.insights.PlayerWagonWheelActivityKt
import com.norvirex.norvirex.insights.adapter.TopBatsManAdapter
import com.norvirex.norvirex.insights.adapter.TopBowlerAdapter
import com.norvirex.norvirex.model.Statistics
import timber.log.Timber

/**
 * Fragment comparing two teams' insights side by side. It receives filter changes through
 * InsightsFilter and tooltip events through Tooltip.Callback.
 */
class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    /**
     * Null when no view is bound. Listeners below dereference it with !!, so they must only fire
     * while the view exists.
     */
    private var binding: FragmentTeamCompareBinding? = null

    private var topBatsmanAdapterTeamA: TopBatsManAdapter?=null
    private var topBatsmanAdapterTeamB: TopBatsManAdapter?=null
    private var topBowlerAdapterTeamA: TopBowlerAdapter?=null
    private var topBowlerAdapterTeamB: TopBowlerAdapter?=null


    /**
     * Share state for the card last picked by an info or share button. It is read when the card is
     * shared.
     */
    private var shareContentType: String? = null
    private var shareText: String? = null
    internal lateinit var shareView: View
    private var statsComparision: Statistics? = null
    /**
     * Null until the first info or share click. Every handler here sets it to false.
     */
    private var isShareOrSave: Boolean? = null


    /**
     * Wires every click, scroll and list-item listener. It must run after binding is set, because
     * it is a no-op while binding is null.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {

            lnrSelectTeamB.setOnClickListener {
                // Team B cannot be picked until team A has finished loading. Until then the click
                // only shows a toast and the search screen stays closed.
                if (!mIsTeamALoaded) {
                    showToast(getString(R.string.please_wait_loading_team_a))
                    return@setOnClickListener
                }
                openSearchScreen(1)
            }

            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // Hides ivViewTeamA while its top is still below the current scroll offset. Once
                // scrolled past, the view shows only if ivLayoutBase starts above 1.35 screen
                // heights. For a 1920 px tall screen the limit is 2592.0, so ivLayoutBase.y must
                // be under 2592. The div(1) leaves the height unchanged.
                if (binding!!.ivViewTeamA.y.toInt() > binding!!.nestedScrollView.scrollY) {
                    binding!!.ivViewTeamA.visibility = View.INVISIBLE
                } else if ((resources?.displayMetrics?.heightPixels?.div(1)?.times(1.35)).toString().toDouble() > binding!!.ivLayoutBase.y.toInt()) {
                    binding!!.ivViewTeamA.visibility = View.VISIBLE
                } else {
                    binding!!.ivViewTeamA.visibility = View.INVISIBLE
                }
            }
            // Only the settling (fling) state is logged; idle and dragging are ignored.
            nestedScrollView.onScrollStateChanged { scrollState ->
                when (scrollState) {
                    NestedScrollView.SCROLL_STATE_IDLE -> {}
                    NestedScrollView.SCROLL_STATE_DRAGGING -> {}
                    NestedScrollView.SCROLL_STATE_SETTLING -> Timber.d("Fling happened")
                }
            }

            rvTeamALastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.ivMatch) {
                        // Both the current and the older tournament match type open the tournament
                        // scoring screen. The return stops the scorecard screen from also opening
                        // for the same tap.
                        if (lastMatchesAdapterTeamA!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT || lastMatchesAdapterTeamA!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT_OLD) {
                            IntentHelper.openTournamentMatchScoringActivity(requireActivity(), lastMatchesAdapterTeamA!!.getItem(position)?.matchId?.toInt(), false)
                            return
                        }
                        IntentHelper.openScorecardActivity(requireActivity(),lastMatchesAdapterTeamA!!.getItem(position)?.matchId?.toInt(),0,false,false)
                    }
                }

            })

            rvTeamBLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    if (view.id == R.id.ivMatch) {
                        if (lastMatchesAdapterTeamB!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT || lastMatchesAdapterTeamB!!.getItem(position)?.matchType == Constants.ACTIVITY_TYPE_TOURNAMENT_OLD) {
                            IntentHelper.openTournamentMatchScoringActivity(requireActivity(), lastMatchesAdapterTeamB!!.getItem(position)?.matchId?.toInt(), false)
                            return
                        }
                        IntentHelper.openScorecardActivity(requireActivity(),lastMatchesAdapterTeamB!!.getItem(position)?.matchId?.toInt(),0,false,false)
                    }
                }

            })

            rvTeamATopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Child clicks are routed by view id: wagon wheel, types of wickets, or the
                    // player's image or name. Other ids do nothing.
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id== R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        // The player comes from team A's batsman list, so the team id must also be
                        // team A's. The B-side listener pairs teamB with its own adapters the same
                        // way.
                        intent.putExtra("playerId", (topBatsmanAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("playerName", (topBatsmanAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // A null adapter or player id skips the profile. The string id is
                        // converted to Int before opening the mini profile.
                        topBatsmanAdapterTeamA?.data?.get(position)?.let { player ->
                            player.playerId?.toInt()?.let {
                                Utils.openMiniProfile(activity as AppCompatActivity?, it, null, null)
                            }
                        }
                    }
                }

                // Row taps outside the child views are ignored.
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            rvTeamBTopBatsman.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id== R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBatsmanAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("playerName", (topBatsmanAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("isBatsman", true)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        // Unlike the team A listener, this one assumes the adapter is non-null.
                        topBatsmanAdapterTeamB!!.data[position].playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            rvTeamATopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id==R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("playerName", (topBowlerAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        // Bowler lists open the same wagon wheel screen as batsmen, with isBatsman
                        // set to false.
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id==R.id.ivTopPlayerTypesOfWickets || view.id== R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamA!!.data[position].playerId))
                        intent.putExtra("teamId", (teamA!!.pk_teamID))
                        intent.putExtra("playerName", (topBowlerAdapterTeamA!!.data[position].playerName))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBowlerAdapterTeamA?.let { it.data[position] }?.playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            rvTeamBTopBowler.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    super.onItemChildClick(adapter, view, position)
                    if (view!!.id==R.id.ivTopPlayerWagonWheel || view.id== R.id.tvTopPlayerWagonWheel) {
                        val intent = Intent(requireActivity(), PlayerWagonWheelActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("playerName", (topBowlerAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id==R.id.ivTopPlayerTypesOfWickets || view.id== R.id.tvTopPlayerTypesOfWickets) {
                        val intent = Intent(requireActivity(), PlayerTypesOfWicketsActivityKt::class.java)
                        intent.putExtra("playerId", (topBowlerAdapterTeamB!!.data[position].playerId))
                        intent.putExtra("teamId", (teamB!!.pk_teamID))
                        intent.putExtra("playerName", (topBowlerAdapterTeamB!!.data[position].playerName))
                        intent.putExtra("isBatsman", false)
                        startActivity(intent)
                    }else if (view.id == R.id.ivPlayer || view.id == R.id.tvPlayerName) {
                        topBowlerAdapterTeamB?.let { it.data[position] }?.playerId?.let {
                            Utils.openMiniProfile(activity as AppCompatActivity?, it.toInt(), null, null)
                        }
                    }
                }

                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                }

            })

            // Info buttons only record which card, text and type are current; they do not share.
            // The share buttons set the same state, then add a deep link and call shareView()
            // last, so sharing runs with these fields already assigned.
            ivInfoStats.setOnClickListener {
                isShareOrSave = false
                shareView = cardStats
                shareText = statsComparision!!.graphConfig!!.helpText
                shareContentType = statsComparision!!.graphConfig!!.name
            }
            ivShareStats.setOnClickListener {
                isShareOrSave = false
                // The view visibility is switched before the card is shared.
                setShareViewVisibility(false)
                shareView = cardStats
                shareText = statsComparision!!.graphConfig!!.helpText
                shareContentType = statsComparision!!.graphConfig!!.name
                addDeepLink()
                shareView()
            }

            ivInfoCurrentForm.setOnClickListener {
                isShareOrSave = false
                shareView = cardCurrentForm
                shareText = currentFormComparision!!.graphConfig!!.helpText
                shareContentType = currentFormComparision!!.graphConfig!!.name
            }
            ivShareCurrentForm.setOnClickListener {
                onShareCurrentFormClick(binding!!, it)
            }

            ivInfoToss.setOnClickListener {
                isShareOrSave = false
                shareView = cardToss
                shareText = tossComparision!!.graphConfig!!.helpText
                shareContentType = tossComparision!!.graphConfig!!.name
            }
            ivShareToss.setOnClickListener {
                onShareTossClick(binding!!, it)
            }

            ivInfoAvgRunScored.setOnClickListener {
                isShareOrSave = false
                shareView = cardAvgRunScored
                // Both team A and team B tabs of this card take their help text and name from team
                // A's comparison data.
                shareText = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.name
            }
            ivShareAvgRunScored.setOnClickListener {
                onAverageRunScoredClick(binding!!, it)
            }
            // The team-name tabs reset isShareOrSave and then call the same handler as the share
            // icon. The tapped view is passed so the handler receives the specific control.
            tvAvgRunScoredTeamAName.setOnClickListener { isShareOrSave = false
                onAverageRunScoredClick(binding!!, it)
            }
            tvAvgRunScoredTeamBName.setOnClickListener { isShareOrSave = false
                onAverageRunScoredClick(binding!!, it)
            }

            ivInfoAvgRunGiven.setOnClickListener {
                isShareOrSave = false
                shareView = cardAvgRunsGiven
                // This card reuses team A's run-scored period data for its help text and name.
                shareText = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = averageRunsInEveryPeriodComparisonTeamA!!.graphConfig!!.name
            }
            ivShareAvgRunGiven.setOnClickListener {
                onAverageRunGivenClick(binding!!, it)
            }
            tvAvgRunGivenTeamAName.setOnClickListener { isShareOrSave = false
                onAverageRunGivenClick(binding!!, it)
            }
            tvAvgRunGivenTeamBName.setOnClickListener { isShareOrSave = false
                onAverageRunGivenClick(binding!!, it)
            }

            ivInfoTypesOfRunsScored.setOnClickListener {
                isShareOrSave = false
                shareView = cardTypesOfRunScored
                shareText = typesOfRunBattingStatsComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = typesOfRunBattingStatsComparisonTeamA!!.graphConfig!!.name
            }
            ivShareTypesOfRunsScored.setOnClickListener {
                // Retries a failed statistics load before sharing. Team A is retried first. If
                // both teams failed, only team A reloads on this click. The share handler runs
                // whether or not a reload was started.
                if(statsLoadingTeamAFail)
                    loadPlayerStatistics(true)
                else if(statsLoadingTeamBFail)
                    loadPlayerStatistics(false)
                onTypesOfRunScoredClick(binding!!, it)
            }
            ivFilterTypesOfRunsScored.setOnClickListener {
                openSearchScreen(3)
            }
            tvTypesOfRunsScoredTeamAName.setOnClickListener { isShareOrSave = false
                // Passing true reloads team A's statistics and false reloads team B's, matching
                // the retry above. Each name tab reloads only its own team before the shared
                // handler runs with the tapped view.
                loadPlayerStatistics(true)
                onTypesOfRunScoredClick(binding!!, it)
            }
            tvTypesOfRunsScoredTeamBName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(false)
                onTypesOfRunScoredClick(binding!!, it)
            }

            ivInfoTypesOfRunsGiven.setOnClickListener {
                isShareOrSave = false
                shareView = cardTypesOfRunScored
                shareText = typesOfRunBowlingStatsComparisonTeamA!!.graphConfig!!.helpText
                shareContentType = typesOfRunBowlingStatsComparisonTeamA!!.graphConfig!!.name
            }
            ivShareTypesOfRunsGiven.setOnClickListener {
                if(statsLoadingTeamAFail)
                    loadPlayerStatistics(true)
                else if(statsLoadingTeamBFail)
                    loadPlayerStatistics(false)
                onTypesOfRunGivenClick(binding!!, it)
            }
            ivFilterTypesOfRunsGiven.setOnClickListener {
                openSearchScreen(4)
            }
            tvTypesOfRunsGivenTeamAName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(true)
                onTypesOfRunGivenClick(binding!!, it)
            }
            tvTypesOfRunsGivenTeamBName.setOnClickListener { isShareOrSave = false
                loadPlayerStatistics(false)
                onTypesOfRunGivenClick(binding!!, it)
            }

            // This info button assigns only shareView. shareText and shareContentType keep
            // whatever an earlier click left in them.
            ivInfoExtras.setOnClickListener {
                isShareOrSave = false
                shareView = cardExtras

            }
            ivShareExtras.setOnClickListener {
                onExtrasClicks(binding!!, it)
            }

            ivInfoTopBatsman.setOnClickListener {
                isShareOrSave = false
                shareView = cardTopBatsman
            }
            ivShareTopBatsman.setOnClickListener {
                onTopBatsmanClick(binding!!,it)
            }

            ivInfoTopBowler.setOnClickListener {
                isShareOrSave = false
                shareView = cardTopBowler
            }
            ivShareTopBowler.setOnClickListener {
                onTopBowlerClick(binding!!,it)
            }

            ivInfoOverAllInsights.setOnClickListener {
                isShareOrSave = false
                shareView = cardOverAllInsights
                shareText = overAllStatsComparison!!.graphConfig!!.helpText
                shareContentType = overAllStatsComparison!!.graphConfig!!.name
            }
            ivShareOverAllInsights.setOnClickListener {
                onOverAllToolsClick(binding!!,it)
            }

            ivInfoHighestPartnership.setOnClickListener {
                isShareOrSave = false
                shareView = cardHighestPartnership
                val graphConfig = highestPartnershipData!!.graphConfig
                shareContentType = graphConfig!!.name
                // Unlike the other cards, the share text here is the graph name plus a fixed link,
                // not the config's help text.
                shareText = graphConfig!!.name + " http://graphs.example/"
            }
            ivShareHighestPartnership.setOnClickListener {
                onHighestPartnershipToolsClick(binding!!,it)
            }

            ivInfoFaceOff.setOnClickListener {
                isShareOrSave = false
                shareView = cardFaceOff
                shareText = teamVsData!!.graphConfig!!.helpText
                shareContentType = teamVsData!!.graphConfig!!.name
            }
            ivShareFaceOff.setOnClickListener {
                onTeamVsTeamToolsClick(binding!!, it)
            }

            viewSelectTeamLock.lnrUnlockPro.setOnClickListener {
                // Only users without the expert-plus version get the subscribe prompt. For
                // subscribed users the tap does nothing.
                if (!NorviRex.appPreferences.getIsExpertPlusVersion()) {
                    onSubscribeNowClickFromNonPRoUserDialog("compare_team_screen")
                }
            }
        }
    }

}
