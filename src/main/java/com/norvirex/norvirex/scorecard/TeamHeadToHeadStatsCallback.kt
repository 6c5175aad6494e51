/*
 * Handles the response of the team head-to-head stats request by writing the result into the given
 * match info fragment's binding. On success it parses the JSON into QuickInsightsStatementModel,
 * fills in the team names, match count and logos, attaches the stats list to a
 * TeamHeadToHeadAdapterKt and decides whether the pro unlock banner shows. On an error response,
 * or any exception while parsing or binding, the head-to-head frame and its title are hidden
 * instead.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.QuickInsightsStatementModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class TeamHeadToHeadStatsCallback(val matchInfoFragment: MatchInfoFragmentKtV1) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        // Responses that arrive while the fragment is not added are ignored entirely, so
        // requireContext below is only called while the fragment is attached.
        if (matchInfoFragment.isAdded) {
            if (error != null) {
                Logger.d("getTeamHeadToHeadStats err $error")
                matchInfoFragment.binding?.frmHeadToHead?.visibility = View.GONE
                matchInfoFragment.binding?.tvTitleHeadToHead?.visibility = View.GONE
            } else {
                try {
                    Logger.d("getTeamHeadToHeadStats ${response?.jsonObject}")
                    // The raw JSON object is turned into its string form so Gson can map it onto
                    // the model; a malformed body throws and lands in the catch below.
                    val model = Gson().fromJson(response?.jsonObject.toString(), QuickInsightsStatementModel::class.java)

                    matchInfoFragment.binding?.apply {
                        tvHeadToHeadTeamAName.text = model.matchInfo?.teamAName
                        tvHeadToHeadTeamBName.text = model.matchInfo?.teamBName
                        tvTotalMatches.text = "${model.matchInfo?.totalMatches} Matches"

                        // An empty logo string falls back to the player placeholder drawable
                        // instead of a load from team_logo/.
                        if (Utils.isEmptyString(model.matchInfo?.teamALogo)) {
                            imgHeadToHeadTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(matchInfoFragment.requireContext(), model.matchInfo?.teamALogo, imgHeadToHeadTeamALogo, true, true, -1, false, null, "s", "team_logo/")
                        }

                        if (Utils.isEmptyString(model.matchInfo?.teamBLogo)) {
                            imgHeadToHeadTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(matchInfoFragment.requireContext(), model.matchInfo?.teamBLogo, imgHeadToHeadTeamBLogo, true, true, -1, false, null, "s", "team_logo/")
                        }

                        // The adapter is only replaced when the stats list is non-null, so a null
                        // list leaves any earlier adapter in place.
                        model.teamHeadToHeadStats?.let {
                            val teamHeadToHeadAdapter = TeamHeadToHeadAdapterKt(it)
                            recyclerViewHeadToHead.adapter = teamHeadToHeadAdapter
                        }

                        // Unlock banner is shown only when the insights are paywalled and the user is not a pro member
                        if(NorviRex.getApp().premiumFeaturesSetting != null) {
                            if (NorviRex.getApp().premiumFeaturesSetting.isTeamHeadToHeadInsightsBehindPaywall != null && NorviRex.getApp().premiumFeaturesSetting.isTeamHeadToHeadInsightsBehindPaywall == 1) {
                                // Guests see the banner whatever their pro status, and a signed-in
                                // user sees it unless isPro is exactly 1.
                                if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                                    lnrUnlockPro.visibility = View.VISIBLE
                                } else {
                                    lnrUnlockPro.visibility = View.GONE
                                }
                            } else {
                                lnrUnlockPro.visibility = View.GONE
                            }
                        } else {
                            lnrUnlockPro.visibility = View.GONE
                        }

                        // A null or empty list hides both the frame and its title, so an empty
                        // list still gets an adapter above but nothing is shown.
                        frmHeadToHead.visibility = if (model.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE
                        tvTitleHeadToHead.visibility = if (model.teamHeadToHeadStats.isNullOrEmpty()) View.GONE else View.VISIBLE

                        // Tapping the whole head-to-head row runs btnViewInsights' click handler,
                        // so both share one handler.
                        lnrHeadToHead.setOnClickListener {
                            btnViewInsights.callOnClick()
                        }
                    }
                } catch (e: Exception) {
                    // Any parse or binding failure hides the frame and its title, the same way the
                    // error branch does.
                    e.printStackTrace()
                    matchInfoFragment.binding?.frmHeadToHead?.visibility = View.GONE
                    matchInfoFragment.binding?.tvTitleHeadToHead?.visibility = View.GONE
                }
            }
        }
    }
}
