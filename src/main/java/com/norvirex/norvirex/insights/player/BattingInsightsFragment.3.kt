package com.norvirex.norvirex.insights.player

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.RadioButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.onScrollStateChanged
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentBattingInsightsBinding
import com.norvirex.norvirex.insights.InsightsViewScoreCardBottomSheetFragmentKt
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BattingInsightsModel
import com.norvirex.norvirex.model.LastMatch
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This fragment wires every control of the batting insights screen. It is the tooltip callback and
 * also the click listener for the pro unlock buttons set near the end of bindWidgetEventHandler.
 */
class BattingInsightsFragment : Fragment(), Tooltip.Callback, View.OnClickListener {

    /**
     * While this is null, bindWidgetEventHandler attaches nothing.
     */
    var binding: FragmentBattingInsightsBinding? = null

    var lastMatchesAdapter: LastMatchesAdapter? = null

    /**
     * This is the source for the out-type bowling filter spinner and for the filter sheet opened
     * from tvCurrentFormViewAll.
     */
    var outTypeData: BattingInsightsModel? = null
    /**
     * This is the source for the types-of-runs bowling filter spinner.
     */
    var typesOfRunsData: BattingInsightsModel? = null
    /**
     * This holds -1 when the "all" entry is chosen and the parsed bowlingTypeId otherwise. It is
     * null when that id is not numeric or nothing has been chosen yet.
     */
    var selectedFilterOutTypeBowlingStyle: Int? = null

    /**
     * This attaches the click, selection, scroll and chart listeners to the bound views. The touch
     * and scroll listeners are added, not set, so each extra call adds another copy of those
     * handlers.
     */
    private fun bindWidgetEventHandler() {
        binding?.apply {

            viewEmpty.btnAction.setOnClickListener {
                // Retry refetches only when the arguments carry a non-zero USER_ID; otherwise the
                // tap does nothing. requireArguments throws if the fragment has no arguments
                // bundle.
                if (requireArguments().containsKey(BattingInsightsActivity.USER_ID)
                    && requireArguments().getInt(BattingInsightsActivity.USER_ID) != 0
                ) {
                    getBattingStatsOfPlayer()
                }
            }

            rvLastMatches.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                    // The tapped position indexes lastMatchesAdapter's data, and the item is cast
                    // to LastMatch?. A null adapter passes null to newInstance.
                    val bottomSheetFragmentKt = InsightsViewScoreCardBottomSheetFragmentKt.newInstance(
                        lastMatchesAdapter?.data?.get(position) as LastMatch?
                    )
                    bottomSheetFragmentKt.show(childFragmentManager, bottomSheetFragmentKt.tag)
                }

                override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                    // tvOvers and tvEconomy both show the same text for 2000 ms. Taps on any other
                    // child id show no tooltip.
                    super.onItemChildClick(adapter, view, position)
                    if (view != null) {
                        when (view.id) {
                            R.id.tvOvers -> {
                                showToolTip(view, "Test Match", 2000L)
                            }

                            R.id.tvEconomy -> {
                                showToolTip(view, "Test Match", 2000L)
                            }
                        }
                    }
                }

            })

            // Item taps in the partnership list take no action.
            rvTopFivePartnerShip.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
                ) {
                }
            })

            tvCurrentFormViewAll.setOnClickListener {
                // The filter map is built on IO and the sheet is shown back on Main, since
                // fragment transactions need the main thread. Both steps run in lifecycleScope, so
                // a destroyed lifecycle cancels the show. outTypeData is passed as is, even when
                // null.
                lifecycleScope.launch(IO) {
                    val dataMap = battingInsightsViewModel.getBowlingAndMatchTypesForFilter(outTypeData)
                    withContext(Main) {
                        BattingInsightsTypesOfRunsBottomSheetFragment.newInstance(dataMap).show(childFragmentManager, BattingInsightsTypesOfRunsBottomSheetFragment::class.java.simpleName)
                    }
                }
            }

            // While a value is highlighted, the current and previous form lines are hidden, and
            // clearing the highlight shows them again. The two charts below follow the same rule
            // with their own line pairs.
            chartTotalRuns.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    viewCurrentFormLine.gone()
                    viewPreviousFormLine.gone()
                }

                override fun onNothingSelected() {
                    viewCurrentFormLine.show()
                    viewPreviousFormLine.show()
                }
            })

            chartTotalMatches.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    view15MatchLine.gone()
                    view3MatchLine.gone()
                }

                override fun onNothingSelected() {
                    view15MatchLine.show()
                    view3MatchLine.show()
                }
            })

            chartStrikeRate.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    viewCurrentFromStrikeRateLine.gone()
                    viewPreviousFormStrikeRateLine.gone()
                }

                override fun onNothingSelected() {
                    viewCurrentFromStrikeRateLine.show()
                    viewPreviousFormStrikeRateLine.show()
                }
            })

            // Each time scrolling settles, nestedScrollChangeListener is set again, replacing any
            // scroll-change listener set on the view before.
            nestedScrollView.onScrollStateChanged { scrollView, scrollState ->
                if (scrollState == SCROLL_STATE_IDLE) {
                    nestedScrollView.setOnScrollChangeListener(nestedScrollChangeListener)
                }
            }

            // This observer is added rather than set, so it runs alongside the scroll-change
            // listener above.
            nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
                // Each x gives the window [x-10, x+20), and the windows for x = 3..26 together
                // cover scrollY from -7 through 45. Any scroll change that leaves scrollY in 0..45
                // hides the popup once per callback, and the break skips the remaining windows
                // after the first match. Example: scrollY 40 first matches at x = 21, since 11 <=
                // 40 < 41.
                for (x in 3..26) {
                    if (nestedScrollView.scrollY >= x-10 && nestedScrollView.scrollY < x+20) {
                        hidePopup()
                        break
                    }
                }
            }

            // This captures the whole scroll view with share type 0. Because of the safe casts
            // here and below, every share and info call does nothing when the host is not
            // BattingInsightsActivity.
            btnShare.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(nestedScrollView,0)
            }

            btnSave.setOnClickListener {
                // getIdentifier looks the id up by name at runtime and returns 0 when no id named
                // navigation_save exists. That 0 is passed on unchanged.
                val resId =
                    requireContext().resources.getIdentifier("navigation_save",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareCurrentForm.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentCurrentForms, SHARE_TYPE_CURRENT_FORM)
            }

            ivInfoCurrentForm.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.CURRENT_FORM_INFO, ivInfoCurrentForm)
            }
            // Each video icon opens the same pro dialog with the id named view_video; only the
            // icon differs.
            ivVideoCurrentForm.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivSharePlayingStyle.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentPlayingStyle, SHARE_TYPE_PLAYING_STYLE)
            }

            ivInfoPlayingStyle.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.PLAYING_STYLE_INFO, ivInfoPlayingStyle)
            }
            ivVideoPlayingStyle.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivInfoShotAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.SHOT_ANALYSIS_INFO, ivInfoShotAnalysis)
            }

            ivVideoShotAnalysis.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareShotAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentShotAnalysis, SHARE_TYPE_SHOT_ANALYSIS)
            }

            ivShareOutType.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentOutType, SHARE_TYPE_OUT_TYPE)
            }

            ivInfoOutType.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.OUT_TYPE_INFO, ivInfoOutType)
            }

            ivVideoOutType.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareBattingPosition.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentBattingPosition, SHARE_TYPE_BATTING_POSITION)
            }

            ivInfoBattingPosition.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.BATTING_POSITION_INFO, ivInfoBattingPosition)
            }

            ivVideoBattingPosition.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareStat.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentStats, SHARE_TYPE_STATS)
            }

            ivVideoStat.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareTypesOfRuns.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentTypesOfRuns, SHARE_TYPE_TYPES_OF_RUN)
            }

            ivInfoTypesOfRuns.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.TYPES_OF_RUN_INFO, ivInfoTypesOfRuns)
            }

            ivVideoTypesOfRuns.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivShareWagonWheel.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrWagonWheel, SHARE_TYPE_WAGON_WHEEL)
            }

            ivInfoWagonWheel.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.WAGON_WHEEL_INFO, ivInfoWagonWheel)
            }

            ivVideoWagonWheel.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(requireActivity(), resId, false)
            }

            ivSharePerformanceAgainst.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentPerformanceAgainstTeam, SHARE_TYPE_PERFORMANCE_AGAINST_TEAMS)
            }

            ivInfoPerformanceAgainst.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.PERFORMANCE_AGAINST_TEAMS, ivInfoPerformanceAgainst)
            }

            //Performance Against Bowling Type
            ivSharePerformanceAgainstBowlingType.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentPerformanceAgainstBowlType, SHARE_TYPE_PERFORMANCE_AGAINST_BOWLING_TYPE)
            }


            ivSharePerformanceByMatchInning.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentPerformanceByMatchInning, SHARE_TYPE_PERFORMANCE_BY_MATCH_AND_INNING)
            }

            ivSharePitchTypeAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentPitchTypeAnalysis, SHARE_TYPE_PITCH_TYPE_ANALYSIS)
            }

            ivShareBowlingSideAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentBowlingSideAnalysis, SHARE_TYPE_BOWLING_SIDE_ANALYSIS)
            }

            ivInfoPerformanceAgainstBowlingType.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.PERFORMANCE_AGAINST_BOWLING_TYPE, ivInfoPerformanceAgainstBowlingType)
            }

            ivInfoPerformanceByMatchInning.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.PERFORMANCE_BY_MATCH_TYPE_AND_INNING, ivInfoPerformanceByMatchInning)
            }

            ivInfoPitchTypeAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.PITCH_TYPE_ANALYSIS, ivInfoPitchTypeAnalysis)
            }

            ivInfoBowlingSideAnalysis.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.BOWLING_SIDE_ANALYSIS, ivInfoBowlingSideAnalysis)
            }

            ivVideoPerformanceAgainstBowlingType.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                // This passes activity, which is null while the fragment is detached, whereas the
                // handlers above use requireActivity, which throws in that state. The next five
                // video icons do the same.
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivVideoPerformanceAgainst.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivVideoStatsYearByYear.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivVideoPerformanceByMatchInning.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivVideoPitchTypeAnalysis.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivVideoBowlingSideAnalysis.setOnClickListener {
                val resId =
                    requireContext().resources.getIdentifier("view_video",
                        "id",
                        requireContext().packageName)
                showDialogPurchaseProAd(activity, resId, false)
            }

            ivShareStatsYearByYear.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentStatsYearByYear, SHARE_TYPE_STATS_YEAR_BY_YEAR)
            }

            ivInfoStatsYearByYear.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.STATS_YEAR_BY_YEAR, ivInfoStatsYearByYear)
            }

            ivShareTopFivePartnerShip.setOnClickListener {
                (activity as? BattingInsightsActivity)?.captureView(lnrContentTopFivePartnerShip, SHARE_TYPE_TOP5_PARTNERSHIP)
            }

            ivInfoTopFivePartnerShip.setOnClickListener {
                (activity as? BattingInsightsActivity)?.showInformationDialog(BattingInsightsActivity.TOP_5_PARTNER_SHIP, ivInfoTopFivePartnerShip)
            }

            // All fifteen unlock buttons report to this fragment's onClick, each with its own
            // view.
            viewCurrentFormLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPlayingStyleLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewShotAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewWagonWheelLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewTypesOfRunLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewBattingPositionLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceByMatchInningLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPitchTypeAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewBowlingSideAnalysisLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceAgainstBowlLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewPerformanceAgainstLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewOutTypeLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewStatsYearByYearLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewStatsLock.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)
            viewTopFivePartnerShip.lnrUnlockPro.setOnClickListener(this@BattingInsightsFragment)

            // A Spinner also reports its initial selection through onItemSelected, so each handler
            // here runs once at setup as well as on user choice.
            spinnerPlayingStyleInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    setPlayingStyleData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonBowlingType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerPitchTypeAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onPitchTypeAnalysisFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerBowlingSideAnalysisBallType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onBowlingSideAnalysisFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerWagonOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onWagonWheelFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerBattingPositionInnings.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    filterBattingPositionByInnings()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerBattingPositionMatchType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerBattingPositionOvers.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    onBattingPositionFilterApplied()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            spinnerOutTypeBowlingType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 means all bowling types; others map to the distinct bowling types
                    selectedFilterOutTypeBowlingStyle = if (position == 0) {
                        -1
                    } else {
                        // Position p maps to the (p-1)th entry after dropping null or blank
                        // bowlingTypeIds and keeping only the first row per id. The spinner's
                        // entries after "all" must therefore follow that same order. Example: ids
                        // "2", "", "2", "5" reduce to "2", "5", so position 2 picks "5" and stores
                        // 5. A non-numeric id stores null rather than -1.
                        outTypeData?.outTypeGraphData?.filter {
                            !it.bowlingTypeId.isNullOrBlank()
                        }?.distinctBy {
                            it.bowlingTypeId
                        }?.get(position - 1)?.bowlingTypeId?.toIntOrNull()
                    }

                    setOutTypeData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            spinnerTypesOfRunsBowlingType.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // Unlike the out-type spinner, this list has no leading "all" entry, so
                    // position indexes the distinct non-blank list directly. Example: ids "4",
                    // "4", "7" reduce to "4", "7", and position 1 charts the first row with id
                    // "7". When typesOfRunsData or its list is null, nothing is charted.
                    val typesOfRunsGraphData =
                        typesOfRunsData?.typesOfRunsGraphData?.filter {
                            !it.bowlingTypeId.isNullOrBlank()
                        }?.distinctBy {
                            it.bowlingTypeId
                        }?.get(position)

                    typesOfRunsGraphData?.let {
                        setTypesOfRunsDataToChart(it)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // This re-runs for every team chosen, including the selection the spinner reports when
            // it is first filled.
            spinnerTopFivePartnerShipTeams.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The emptiness check asks the adapter that is still attached, before it is
                    // replaced below, so that adapter must already be a
                    // PartnerShipWithTeammatesAdapter or the cast throws. The text is set whether
                    // or not the label ends up visible.
                    tvTopFivePartnerShipEmpty.visibility =
                        if ((rvTopFivePartnerShip.adapter as PartnerShipWithTeammatesAdapter).getPartnerWithPositionWise(
                                position, false
                            ).isNullOrEmpty()
                        ) View.VISIBLE else View.GONE
                    tvTopFivePartnerShipEmpty.text = "${appSetting.noPartnershipFoundMessage} " +
                            "${spinnerTopFivePartnerShipTeams.selectedItem}."
                    // A fresh adapter is built for each selection. Its list for that position
                    // leaves out the partner whose id equals the Int stored under KEY_USER_ID.
                    // Missing data for the position gives an empty list. The third argument is
                    // true only for position 0.
                    rvTopFivePartnerShip.adapter =
                        PartnerShipWithTeammatesAdapter(
                            true,
                            (partnershipWithTeammateScoreCompareGraphData?.partnerWithTeammatesByPositions?.get(
                                position
                            )?.partnerWithTeammates
                                ?.filter { it.partnerWithTeammateId != sharePrefs.getInt(KEY_USER_ID) }?.let { ArrayList<PartnerWithTeammate?>(it) }
                                ?: arrayListOf()),
                            position == 0,
                            true
                        )

                    (rvTopFivePartnerShip.adapter as PartnerShipWithTeammatesAdapter).setTitle("${getString(R.string.batting_insights_partnerships)} (${spinnerTopFivePartnerShipTeams.selectedItem})")
                    (rvTopFivePartnerShip.adapter as PartnerShipWithTeammatesAdapter).setSubtitle("${getString(R.string.played_with)} ${lastMatchesAdapter?.data?.filter { it.team?.name != spinnerTopFivePartnerShipTeams.selectedItem }?.joinToString { it?.team?.name!! }}")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            spinnerPerformanceByMatchInningMatchType.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByMatchInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            spinnerPerformanceByMatchInningOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPerformanceByMatchInningFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            spinnerPitchTypeAnalysisOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onPitchTypeAnalysisFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            spinnerBowlingSideAnalysisOvers.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        onBowlingSideAnalysisFilterApplied()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }

            spinnerStatsYearByYearGraph.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    updateStatsYearWiseGraphData()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }

            // These listeners keep the average and strike-rate labels exclusive. Tapping average
            // while strike rate is selected clears strike rate, moves its arrow to the left slot
            // and selects average with a down arrow on the right. Otherwise average is marked
            // selected and its arrow is chosen by the bounds check below.
            tvPerformanceAgainstBowlingTypeAvgSortBy.setOnClickListener {
                if (tvPerformanceAgainstBowlingTypeSrSortBy.isSelected) {
                    tvPerformanceAgainstBowlingTypeSrSortBy.isSelected = false
                    tvPerformanceAgainstBowlingTypeSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ), null, null, null
                    )

                    tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected = true
                    tvPerformanceAgainstBowlingTypeAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ),
                        null
                    )
                } else {
                    if (!tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected) {
                        tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected = true
                    }

                    // compoundDrawablesRelative[2] is the end drawable.
                    // setCompoundDrawablesWithIntrinsicBounds sets each drawable's bounds to its
                    // intrinsic size, so once this listener has placed the arrow, bottom is that
                    // drawable's intrinsic height in pixels. A bottom under 10 px sets the down
                    // arrow, and 10 or more sets the up arrow.
                    if (tvPerformanceAgainstBowlingTypeAvgSortBy.compoundDrawablesRelative[2].bounds.bottom - 10 < 0) {
                        tvPerformanceAgainstBowlingTypeAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_down_grey_24dp
                            ),
                            null
                        )
                    } else {
                        tvPerformanceAgainstBowlingTypeAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_up_grey_24dp
                            ),
                            null
                        )
                    }
                }

                if (tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected) {
                    setBowlingTypeAvgGraphData(
                        performanceAgainstBowlingTypeGraph,
                        ascending = true
                    )
                } else {
                    setBowlingTypeAvgGraphData(
                        performanceAgainstBowlingTypeGraph,
                        ascending = false
                    )
                }
            }

            // This mirrors the average listener with the roles swapped. The graph is redrawn with
            // resetColors = true in both directions.
            tvPerformanceAgainstBowlingTypeSrSortBy.setOnClickListener {
                if (tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected) {
                    tvPerformanceAgainstBowlingTypeAvgSortBy.isSelected = false
                    tvPerformanceAgainstBowlingTypeAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ), null, null, null
                    )

                    tvPerformanceAgainstBowlingTypeSrSortBy.isSelected = true
                    tvPerformanceAgainstBowlingTypeSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ),
                        null
                    )
                } else {
                    if (!tvPerformanceAgainstBowlingTypeSrSortBy.isSelected) {
                        tvPerformanceAgainstBowlingTypeSrSortBy.isSelected = true
                    }

                    if (tvPerformanceAgainstBowlingTypeSrSortBy.compoundDrawablesRelative[2].bounds.bottom - 10 < 0) {
                        tvPerformanceAgainstBowlingTypeSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_down_grey_24dp
                            ),
                            null
                        )
                    } else {
                        tvPerformanceAgainstBowlingTypeSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_up_grey_24dp
                            ),
                            null
                        )
                    }
                }

                if (tvPerformanceAgainstBowlingTypeSrSortBy.isSelected) {
                    setBowlingTypeSrGraphData(
                        performanceAgainstBowlingTypeGraph,
                        ascending = true,
                        resetColors = true
                    )
                } else {
                    setBowlingTypeSrGraphData(
                        performanceAgainstBowlingTypeGraph,
                        ascending = false,
                        resetColors = true
                    )
                }
            }

            // The year-by-year labels are paired the same way. Both redraw through
            // setYearByYearGraphData with statsYearWiseGraphData, and only ascending differs.
            tvStatsYearByYearAvgSortBy.setOnClickListener {
                if (tvStatsYearByYearSrSortBy.isSelected) {
                    tvStatsYearByYearSrSortBy.isSelected = false
                    tvStatsYearByYearSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ), null, null, null
                    )

                    tvStatsYearByYearAvgSortBy.isSelected = true
                    tvStatsYearByYearAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ),
                        null
                    )
                } else {
                    if (!tvStatsYearByYearAvgSortBy.isSelected) {
                        tvStatsYearByYearAvgSortBy.isSelected = true
                    }

                    if (tvStatsYearByYearAvgSortBy.compoundDrawablesRelative[2].bounds.bottom - 10 < 0) {
                        tvStatsYearByYearAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_down_grey_24dp
                            ),
                            null
                        )
                    } else {
                        tvStatsYearByYearAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_up_grey_24dp
                            ),
                            null
                        )
                    }
                }

                if (tvStatsYearByYearAvgSortBy.isSelected) {
                    setYearByYearGraphData(
                        statsYearWiseGraphData, ascending = true
                    )
                } else {
                    setYearByYearGraphData(
                        statsYearWiseGraphData, ascending = false
                    )
                }
            }

            // This mirrors the year-by-year average listener and calls the same
            // setYearByYearGraphData, differing only in ascending.
            tvStatsYearByYearSrSortBy.setOnClickListener {
                if (tvStatsYearByYearAvgSortBy.isSelected) {
                    tvStatsYearByYearAvgSortBy.isSelected = false
                    tvStatsYearByYearAvgSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ), null, null, null
                    )

                    tvStatsYearByYearSrSortBy.isSelected = true
                    tvStatsYearByYearSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.ic_arrow_drop_down_grey_24dp
                        ),
                        null
                    )
                } else {
                    if (!tvStatsYearByYearSrSortBy.isSelected) {
                        tvStatsYearByYearSrSortBy.isSelected = true
                    }

                    if (tvStatsYearByYearSrSortBy.compoundDrawablesRelative[2].bounds.bottom - 10 < 0) {
                        tvStatsYearByYearSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_down_grey_24dp
                            ),
                            null
                        )
                    } else {
                        tvStatsYearByYearSrSortBy.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.ic_arrow_drop_up_grey_24dp
                            ),
                            null
                        )
                    }
                }

                if (tvStatsYearByYearSrSortBy.isSelected) {
                    setYearByYearGraphData(
                        statsYearWiseGraphData, ascending = true
                    )
                } else {
                    setYearByYearGraphData(
                        statsYearWiseGraphData, ascending = false
                    )
                }
            }

            // This swaps between the average/strike-rate panel and the run/wicket panel. In both
            // branches the graph is refreshed after the visibility has changed.
            ivSwitchViewStatsYearByYear.setOnClickListener {
                if (lnrContentAvgSr.visibility == View.VISIBLE) {
                    lnrContentAvgSr.visibility = View.GONE
                    lnrContentRunWicket.visibility = View.VISIBLE

                    updateStatsYearWiseGraphData()
                } else {
                    lnrContentAvgSr.visibility = View.VISIBLE
                    lnrContentRunWicket.visibility = View.GONE

                    updateStatsYearWiseGraphData()
                }
            }

            // Any check change turns the labels of the first three children grey. findViewById on
            // a child also matches the child itself when its own id is rbBowlingShotName. Children
            // from index 3 on keep their colour.
            radioGroupShotAnalysis.setOnCheckedChangeListener { group, checkedId ->
                radioGroupShotAnalysis.getChildAt(0).findViewById<RadioButton>(R.id.rbBowlingShotName)?.setTextColor(
                    colorGrey
                )
                radioGroupShotAnalysis.getChildAt(1).findViewById<RadioButton>(R.id.rbBowlingShotName)?.setTextColor(
                    colorGrey
                )
                radioGroupShotAnalysis.getChildAt(2).findViewById<RadioButton>(R.id.rbBowlingShotName)?.setTextColor(
                    colorGrey
                )
            }

            tvShowMore.setOnClickListener {
                // Until the type list is set, a tap does nothing, not even show the lock overlay.
                if (listShotAnalysisType == null) {
                    return@setOnClickListener
                }
                // Once the list is non-null, the lock overlay is made visible on every tap,
                // whatever the list's size.
                viewShotAnalysisItemsLock.root.visibility = View.VISIBLE

                // The list is expanded or collapsed only when there are more than three types.
                // With three or fewer, a tap only shows the lock overlay above.
                if (listShotAnalysisType?.size!! > 3) {
                    // A tag that is not the Int 0, including a null tag, takes the collapse
                    // branch, so the tag has to start at 0 for the first tap to expand. The tag is
                    // flipped to 1 here and back to 0 below.
                    if (tvShowMore.tag == 0) {
                        tvShowMore.setText("Show Less")
                        tvShowMore.tag = 1
                        // Old buttons are removed first so that the group never holds buttons from
                        // both lists.
                        radioGroupShotAnalysis.removeAllViews()
                        // Every type gets a button inflated with lnrContentShotAnalysis as the
                        // layout-params parent, without being attached to it, and is then added to
                        // the radio group.
                        listShotAnalysisType?.forEachIndexed { index, shotAnalysisType ->
                            val radioButton = LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_bowling_type,
                                lnrContentShotAnalysis,
                                false
                            ) as RadioButton
                            // The button's tag holds the whole shot-analysis type object, not an
                            // index.
                            radioButton.tag = shotAnalysisType
                            radioButton.text = shotAnalysisType.title
                            radioGroupShotAnalysis.addView(radioButton)
                        }

                        // The first button is checked 100 ms after the rebuild. Because this runs
                        // in lifecycleScope, the check is dropped if the fragment's lifecycle is
                        // destroyed first. getChildAt(0) exists because at least four buttons were
                        // just added.
                        lifecycleScope.launch {
                            delay(100)
                            radioGroupShotAnalysis.check(radioGroupShotAnalysis.getChildAt(0).id)
                        }

                    } else {
                        tvShowMore.setText("Show More")
                        tvShowMore.tag = 0
                        radioGroupShotAnalysis.removeAllViews()
                        // subList(0, 3) keeps the first three types, and the range is valid
                        // because size is above 3 inside this branch.
                        listShotAnalysisType?.subList(0, 3)?.forEachIndexed { index, shotAnalysisType ->
                            val radioButton = LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_bowling_type,
                                lnrContentShotAnalysis,
                                false
                            ) as RadioButton
                            radioButton.tag = shotAnalysisType
                            radioButton.text = shotAnalysisType.title
                            radioGroupShotAnalysis.addView(radioButton)
                        }

                        // The same delayed check applies to the collapsed list, which always holds
                        // exactly three buttons here.
                        lifecycleScope.launch {
                            delay(100)
                            radioGroupShotAnalysis.check(radioGroupShotAnalysis.getChildAt(0).id)
                        }
                    }
                }
            }
        }
    }

    companion object
}
