package com.norvirex.norvirex.insights.team

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding
import com.norvirex.norvirex.insights.adapter.StatisticsAdapter
import com.norvirex.norvirex.model.Extras
import com.norvirex.norvirex.model.Statistics
import com.norvirex.norvirex.model.Team
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class CompareTeamFragment : Fragment(), InsightsFilter, Tooltip.Callback {

    var binding: FragmentTeamCompareBinding? = null
    /**
     * Both teams must be set before either fetch method runs; the requests dereference them with
     * !!.
     */
    internal var teamA: Team? = null
    internal var teamB: Team? = null

    /**
     * Fetches the extras breakdown for both teams. It fills one chart, legend and total per team
     * and shows or hides each team's card by whether it has data.
     */
    fun getTeamExtrasComparison() {
        ApiCallManager.enqueue("getTeamExtrasComparison",
            NorviRex.apiClient.getTeamExtrasComparison(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The callback can arrive after the fragment is detached. Returning here keeps
                    // requireActivity and the views from being touched then.
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getTeamExtrasComparison err $error")
                        // Any API error hides the whole extras card rather than showing partial
                        // content.
                        binding?.cardExtras!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamExtrasComparison ${baseResponse!!.data}")

                    // The response data must be a JSON object; the cast throws for any other JSON
                    // type.
                    val json = baseResponse.data as JsonObject
                    extrasGraphData = gson!!.fromJson(baseResponse.data.toString(), Extras::class.java)

                    binding?.apply {
                        lnrExtras.visibility = View.VISIBLE
                        // A null or empty list both count as no data. The chart is cleared and the
                        // legend emptied so a previous comparison's values do not linger in the
                        // hidden card.
                        if (extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) {
                            chartExtrasTeamA.clear()
                            chartExtrasTeamALegend.removeAllViews()
                            chartExtrasTeamALegend.visibility = View.GONE
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamANote.visibility = View.GONE
                            tvExtrasTeamATotalRuns.text = ""
                            cardExtrasTeamA.visibility = View.GONE
                        } else {
                            setExtraData(chartExtrasTeamA, extrasGraphData!!.teamA!!, chartExtrasTeamALegend, tvExtrasTeamATotalRuns)
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamANote.visibility = View.VISIBLE
                            tvExtrasTeamAName.text = teamA!!.name
                            chartExtrasTeamA.visibility = View.VISIBLE
                            cardExtrasTeamA.visibility = View.VISIBLE
                        }

                        if (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty()) {
                            chartExtrasTeamB.clear()
                            chartExtrasTeamBLegend.removeAllViews()
                            chartExtrasTeamBLegend.visibility = View.GONE
                            // ivShareExtras is written by both team branches. This team B branch
                            // runs second, so its value is the one that stays. If team A has data
                            // and team B has none, the share icon ends up hidden.
                            ivShareExtras.visibility = View.GONE
                            lnrExtrasTeamBNote.visibility = View.GONE
                            tvExtrasTeamBTotalRuns.text = ""
                            cardExtrasTeamB.visibility = View.GONE
                        } else {
                            setExtraData(chartExtrasTeamB, extrasGraphData!!.teamB!!, chartExtrasTeamBLegend, tvExtrasTeamBTotalRuns)
                            ivShareExtras.visibility = View.VISIBLE
                            lnrExtrasTeamBNote.visibility = View.VISIBLE
                            tvExtrasTeamBName.text = teamB!!.name
                            chartExtrasTeamB.visibility = View.VISIBLE
                            cardExtrasTeamB.visibility = View.VISIBLE
                        }

                        // The extras card stays visible while either team has data
                        if ((extrasGraphData!!.teamA == null || extrasGraphData!!.teamA!!.isEmpty()) && (extrasGraphData!!.teamB == null || extrasGraphData!!.teamB!!.isEmpty())) {
                            cardExtras.visibility = View.GONE
                        } else {
                            cardExtras.visibility = View.VISIBLE
                        }

                        // Statements are bound for both teams whether or not their charts had
                        // data.
                        setStatements(extrasGraphData!!.statementsTeamA, rvExtrasTeamAStatement, rawExtrasTeamADivider, 0)
                        setStatements(extrasGraphData!!.statementsTeamB, rvExtrasTeamBStatement, rawExtrasTeamBDivider, 0)
                    }
                }
            })
    }

    /**
     * Fetches head-to-head stats for the two teams into a list, or hides the face-off card on
     * error.
     */
    fun getTeamFaceOff() {
        ApiCallManager.enqueue("getTeamFaceOff",
            NorviRex.apiClient.getTeamFaceOff(Utils.udid(requireActivity()), NorviRex.getApp().accessToken, teamA!!.pk_teamID, teamB!!.pk_teamID), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded) return
                    if (error != null) {
                        Logger.d("getTeamFaceOff err $error")
                        binding?.cardFaceOff!!.visibility = View.GONE
                        return
                    }

                    gson = Gson()
                    Logger.d("getTeamFaceOff ${baseResponse!!.data}")

                    val json = baseResponse.data as JsonObject
                    faceOff = gson!!.fromJson(baseResponse.data.toString(), Statistics::class.java)

                    binding?.apply {
                        lnrFaceOff.visibility = View.VISIBLE
                        if (faceOff != null) {
                            // graphConfig must be present in the response; !! throws otherwise.
                            tvFaceOff.text = faceOff!!.graphConfig!!.name
                            cardFaceOff.visibility = View.VISIBLE
                            // Nested scrolling is off so this list scrolls with its outer
                            // container instead of on its own.
                            rvFaceOff.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                            rvFaceOff.isNestedScrollingEnabled = false
                            faceOffAdapter = StatisticsAdapter(R.layout.raw_statistics, faceOff!!.faceOffData, faceOff!!.teamB, false)
                            rvFaceOff.adapter = faceOffAdapter
                            tvFaceOff.text = faceOff!!.graphConfig!!.name
                            insightsCardLoadEvent(tvFaceOff)
                        } else {
                            cardFaceOff.visibility = View.GONE
                        }
                        setStatements(faceOff!!.statements, rvFaceOffStatement, rawFaceOffDivider, 0)
                    }
                }
            })
    }

}
