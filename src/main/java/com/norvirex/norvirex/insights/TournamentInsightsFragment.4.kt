package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTournamentInsigtsBinding
import com.norvirex.norvirex.insights.adapter.FaceOffAdapter
import com.norvirex.norvirex.insights.adapter.HighlightsMultiPartAdapter
import com.norvirex.norvirex.insights.adapter.TournamentLastMatchesAdapter
import com.norvirex.norvirex.insights.adapter.TournamentSpinVsPaceAdapter
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.TournamentInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class TournamentInsightsFragmentKt : Fragment(), Tooltip.Callback, InsightsFilter {
    private var binding: FragmentTournamentInsigtsBinding? = null
    /**
     * lateinit adapters are assigned only when their section is present. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var totalBoundaries: FaceOffAdapter
    var teamIds: String? = null
    private lateinit var highlightsMultiPartAdapter: HighlightsMultiPartAdapter
    private var highlightsData: MutableList<HighlightsData>? = null
    private lateinit var tournamentLastMatchesAdapter: TournamentLastMatchesAdapter
    /**
     * Nullable rather than lateinit. It stays null until a response includes spin-vs-pace data.
     */
    private var tournamentSpinVsPaceAdapter: TournamentSpinVsPaceAdapter? = null


    /**
     * Loads the tournament insights from the server and fills each insight card,
     * its lock overlay and its statement lists.
     */
    fun setTournamentInsights(
        tournamentId: Int?,
        groundMasterId: Int?,
        center: String?
    ) {
        val dialog = Utils.showProgress(activity, true)
        // tournamentId and groundMasterId are unwrapped with !!, so a null in either throws before
        // any request is queued. teamIds may be null and is passed through unchanged.
        ApiCallManager.enqueue("get-tournament-ground-insights-data",
            NorviRex.apiClient.getTournamentInsightsData(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, tournamentId!!, groundMasterId!!, center, teamIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, resp: BaseResponse?) {
                    // The response can arrive after the fragment is detached. requireActivity()
                    // further down would throw then, so nothing is touched unless the fragment is
                    // still added.
                    if (isAdded) {
                        // On error the progress dialog is dismissed and the empty view shows the
                        // server message. The method returns before parsing, so the cards keep
                        // whatever the previous load left in them.
                        if (err != null) {
                            Utils.hideProgress(dialog)
                            Logger.d("err $err")
                            emptyViewVisibility(true, err.message)
                            return
                        }
                        gson = Gson()
                        // The payload must be a JSON object. Any other shape fails this cast with
                        // a ClassCastException.
                        val element = resp!!.data as JsonObject
                        Logger.d("get-tournament-ground-insights-data $element")

                        tournamentInsights =
                            gson!!.fromJson(element.toString(), TournamentInsights::class.java)

                        // If the view has been destroyed, binding is null and the whole update is
                        // skipped, including hiding the progress dialog at the end of this block.
                        binding?.apply {
                            // Each section is checked for null, but its inner list is then
                            // unwrapped with !!. A section the server sends must therefore carry a
                            // non-null list, even if that list is empty.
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
                                // The lock overlay is applied after the adapter is set.
                                // graphConfig is passed with safe calls and may be null.
                                setLockView(
                                    lnrTotalBoundariesData,
                                    viewTotalBoundariesLock,
                                    tournamentInsights?.totalBoundaries?.graphConfig
                                )
                            } else {
                                cardTotalBoundaries.visibility = View.GONE
                            }

                            if (null != tournamentInsights!!.highlights && tournamentInsights!!.highlights!!.highlightsData!!.isNotEmpty()) {
                                cardHighlights.visibility = View.VISIBLE

                                tvHighlights.text = tournamentInsights!!.highlights!!.graphConfig!!.name


                                // The adapter receives the list built by getHighLightData, not the
                                // raw highlightsData, and the result is also kept in the
                                // highlightsData field.
                                highlightsData =
                                    getHighLightData(tournamentInsights!!.highlights!!.highlightsData!!)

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

                            // Unlike the list cards, this card is never hidden. Its chart and
                            // legend are cleared instead, so a chart from an earlier load does not
                            // stay on screen. The icons use INVISIBLE so they keep their layout
                            // space.
                            if (null != tournamentInsights!!.typesOfWickets &&
                                null != tournamentInsights?.typesOfWickets!!.data
                                && tournamentInsights?.typesOfWickets!!.data!!.all.isNotEmpty()
                            ) {
                                setTypeOfWicketsData(tournamentInsights?.typesOfWickets!!.data!!.all)

                                val title = tournamentInsights?.typesOfWickets!!.graphConfig!!.name
                                tvTypeOfWickets.text = title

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

                            // Only null is checked here, not emptiness. An empty winning-count
                            // payload still goes to setWinningCountData.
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

                            // The extras filter icon is hidden in both branches. The else branch
                            // also blanks the total-runs text so an old total does not remain.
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

                            // Statements are set whether or not the matching chart section exists.
                            // A null list from bowlingInsightsStatements is passed straight
                            // through.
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
                            // hidden. Then the progress dialog is dismissed and the empty view is
                            // turned off.
                            lnrInsightData.visibility = View.VISIBLE
                            Utils.hideProgress(dialog)

                            emptyViewVisibility(false, "")
                        }
                    }

                }
            })

    }
}
