package com.norvirex.norvirex.insights.player

import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.android.util.goneVisible
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBowlingComparisionBinding
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

/**
 * Compares the bowling of playerId against playerBDetails, with the active filters passed through
 * queryMap on each request.
 */
class BowlingComparisonFragment : Fragment(), InsightsFilter, Tooltip.Callback {
    var binding: FragmentBowlingComparisionBinding? = null
    var shareView: View? = null
    var infoView: SquaredImageView? = null
    var playerId: Int? = null
    var queryMap: MutableMap<*, *>? = null
    var playerBDetails: PlayerDataItem? = null
    var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null
    var currentForm: LastMatches? = null

    // Loads the bowling current-form comparison of both players and fills the current-form card
    fun getPlayerCompareBowlingCurrentForm() {
        ApiCallManager.enqueue("getPlayerCompareBowlingCurrentForm",
            NorviRex.apiClient.getPlayerCompareBowlingCurrentForm(Utils.udid(activity), NorviRex.getApp().accessToken, playerId?.toInt()
                ?: -1, playerBDetails?.playerId ?: -1, queryMap), object : CallbackAdapter() {

                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The response can arrive after the fragment has left its activity, so the
                    // view and binding are touched only while it is still added.
                    if (isAdded) {
                        if (errorResponse != null) {
                            Logger.d("getPlayerCompareBowlingCurrentForm err $errorResponse")
                            // On any error the whole current-form card is hidden, not just one
                            // player's side.
                            binding?.includeCurrentForm?.cardCurrentForm?.gone()
                        } else {
                            gson = Gson()
                            val jsonObject = baseResponse?.jsonObject
                            Logger.d("getPlayerCompareBowlingCurrentForm $jsonObject")
                            // If the response has no body, jsonObject.toString() gives "null" and
                            // Gson returns null. Both player lists then count as empty, and the
                            // card is hidden further down.
                            currentForm = gson?.fromJson(jsonObject.toString(), LastMatches::class.java)
                            binding?.includeCurrentForm?.apply {
                                headerView.titleView().text = currentForm?.graphConfig?.name
                                headerView.infoView().goneVisible(currentForm?.graphConfig?.helpText.isNullOrEmpty())
                                headerView.videoView().goneVisible(currentForm?.graphConfig?.helpVideo.isNullOrEmpty())
                                headerView.shareView().visible()
                                if (!currentForm?.playerA.isNullOrEmpty()) {
                                    // A new adapter replaces the previous one on every response,
                                    // so filter changes never reuse stale match lists.
                                    lastMatchesPlayerAAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerA, true)
                                    lastMatchesPlayerAAdapter?.isDateRequired = false
                                    rvPlayerALastMatches.adapter = lastMatchesPlayerAAdapter
                                    cardPlayerACurrentForm.visible()
                                    rvPlayerALastMatches.visible()
                                    setTotalWickets(tvCurrentFormATotalRun, currentForm?.playerA, currentForm?.playerAInningsCount)
                                } else {
                                    cardPlayerACurrentForm.gone()
                                }
                                if (!currentForm?.playerB.isNullOrEmpty()) {
                                    lastMatchesPlayerBAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerB, true)
                                    lastMatchesPlayerBAdapter?.isDateRequired = false
                                    rvPlayerBLastMatches.adapter = lastMatchesPlayerBAdapter
                                    cardPlayerBCurrentForm.visible()
                                    rvPlayerBLastMatches.visible()

                                    setTotalWickets(tvCurrentFormBTotalRun, currentForm?.playerB, currentForm?.playerBInningsCount)

                                    setLockView(layCurrentFormData, viewCurrentFormLock, currentForm?.graphConfig)
                                } else {
                                    cardPlayerBCurrentForm.gone()
                                }

                                // The outer card stays visible while at least one player has
                                // matches. A player with no matches loses only their own inner
                                // card.
                                if (currentForm?.playerA.isNullOrEmpty() && currentForm?.playerB.isNullOrEmpty())
                                    cardCurrentForm.gone()
                                else
                                    cardCurrentForm.visible()
                            }
                        }
                    }
                }
            })
    }

}
