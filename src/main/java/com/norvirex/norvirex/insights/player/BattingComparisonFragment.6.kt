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
import com.norvirex.norvirex.databinding.FragmentBattingComparisonBinding
import com.norvirex.norvirex.databinding.RawPlayerCompareHorizontalLegendsBinding
import com.norvirex.norvirex.insights.adapter.BadgesCompareAdapter
import com.norvirex.norvirex.insights.adapter.LastMatchesAdapter
import com.norvirex.norvirex.model.BadgesData
import com.norvirex.norvirex.model.LastMatches
import com.norvirex.norvirex.model.PlayerDataItem
import com.google.gson.Gson
import com.orhanobut.logger.Logger

// Loads the batting comparison badges section and the current form section
// for two players, and fills the views with the results.
class BattingComparisonFragmentKt : Fragment(), Tooltip.Callback,InsightsFilter {

    private var binding: FragmentBattingComparisonBinding? = null
    private var playerBDetails: PlayerDataItem? = null
    private var playerId: Int? = null
    private var queryMap: MutableMap<String, Any> = HashMap()
    private var infoView: SquaredImageView? = null
    private var shareView: View? = null

    var badgesData: BadgesData? = null
    private var badgesLegendsBinding: RawPlayerCompareHorizontalLegendsBinding? = null
    var currentForm: LastMatches? = null
    private var lastMatchesPlayerAAdapter: LastMatchesAdapter? = null
    private var lastMatchesPlayerBAdapter: LastMatchesAdapter? = null

    fun getPlayerCompareBattingBadges() {
        ApiCallManager.enqueue("getPlayerCompareBattingBadges",
            NorviRex.apiClient.getPlayerCompareBattingBadges(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // The response can arrive after the fragment is detached, when
                    // requireActivity() would throw and the views may be gone, so the result is
                    // dropped then.
                    if (!isAdded) return

                    // On error only the card is hidden; badgesData keeps whatever an earlier call
                    // stored.
                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingBadges err $errorResponse")
                        binding?.includeBadges?.cardRecyclerView?.gone()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBattingBadges $jsonObject")
                    // A null jsonObject becomes the text "null", which Gson parses to null, so
                    // badgesData ends up null and the empty check below hides the card.
                    badgesData = gson?.fromJson(jsonObject.toString(), BadgesData::class.java)

                    binding?.includeBadges?.apply {
                        // The card is shown first so that a retry after an earlier failure or
                        // empty result brings it back, and it is hidden again just below if there
                        // is nothing to list.
                        cardRecyclerView.visible()
                        if (badgesData?.data.isNullOrEmpty()) {
                            cardRecyclerView.gone()
                            // Returning here skips the adapter, header, lock and legend setup, so
                            // those keep their previous state.
                            return
                        }
                        // The non-null assertion on data holds because the empty check above
                        // returned on null or empty data.
                        val bestSixAdapter = BadgesCompareAdapter(
                            R.layout.raw_compare_badge,
                            badgesData?.data!!,
                            requireActivity(),
                            false
                        )

                        bestSixAdapter.setGraphConfig(badgesData?.graphConfig)
                        recyclerView.adapter = bestSixAdapter

                        headerView.titleView().text = badgesData?.graphConfig?.name
                        headerView.infoView().goneVisible(badgesData?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(badgesData?.graphConfig?.helpVideo.isNullOrEmpty())

                        headerView.shareView().visible()

                        setLockView(layData, viewLock, badgesData?.graphConfig)

                        badgesLegendsBinding?.apply {
                            setPlayerLegend(tvPlayerAName, tvPlayerBName, ivLegendPlayerA, ivLegendPlayerB, badgesData?.graphConfig)
                        }
                    }

                }
            })
    }

    /**
     * Fetches the recent innings of both players; a missing player id is sent as -1.
     */
    fun getPlayerCompareBattingCurrentForm() {
        ApiCallManager.enqueue("getPlayerCompareBattingCurrentForm",
            NorviRex.apiClient.getPlayerCompareBattingCurrentForm(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId ?: -1,
                playerBDetails?.playerId ?: -1,
                queryMap
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {
                    // Same detached-fragment guard as the badges call.
                    if (!isAdded) return

                    if (errorResponse != null) {
                        Logger.d("getPlayerCompareBattingCurrentForm err $errorResponse")
                        binding?.includeCurrentForm?.cardCurrentForm?.gone()
                        return
                    }

                    gson = Gson()
                    val jsonObject = response?.jsonObject
                    Logger.d("getPlayerCompareBattingCurrentForm $jsonObject")
                    // As with badges, a null response body yields a null currentForm, and both
                    // player cards and the outer card are then hidden.
                    currentForm = gson?.fromJson(jsonObject.toString(), LastMatches::class.java)
                    binding?.includeCurrentForm?.apply {
                        headerView.titleView().text = currentForm?.graphConfig?.name
                        headerView.infoView().goneVisible(currentForm?.graphConfig?.helpText.isNullOrEmpty())
                        headerView.videoView().goneVisible(currentForm?.graphConfig?.helpVideo.isNullOrEmpty())

                        headerView.shareView().visible()

                        // A null or empty list hides that player's card, while the other player's
                        // card can still show.
                        if (!currentForm?.playerA.isNullOrEmpty()) {
                            lastMatchesPlayerAAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerA, false)
                            lastMatchesPlayerAAdapter?.isDateRequired = false
                            rvPlayerALastMatches.adapter = lastMatchesPlayerAAdapter
                            cardPlayerACurrentForm.visible()
                            rvPlayerALastMatches.visible()
                            setTotalRuns(tvCurrentFormATotalRun, currentForm?.playerA,currentForm?.playerAInningsCount)
                        }else{
                            cardPlayerACurrentForm.gone()
                        }
                        if (!currentForm?.playerB.isNullOrEmpty()) {
                            lastMatchesPlayerBAdapter = LastMatchesAdapter(R.layout.raw_last_matches, currentForm?.playerB, false)
                            lastMatchesPlayerBAdapter?.isDateRequired = false
                            rvPlayerBLastMatches.adapter = lastMatchesPlayerBAdapter
                            cardPlayerBCurrentForm.visible()
                            rvPlayerBLastMatches.visible()

                            setTotalRuns(tvCurrentFormBTotalRun, currentForm?.playerB,currentForm?.playerBInningsCount)

                            setLockView(layCurrentFormData, viewCurrentFormLock, currentForm?.graphConfig)
                        }else{
                            cardPlayerBCurrentForm.gone()
                        }
                        // The outer card is hidden only when both players have no innings; one
                        // non-empty list keeps it visible.
                        if (currentForm?.playerA.isNullOrEmpty() && currentForm?.playerB.isNullOrEmpty()){
                            cardCurrentForm.gone()
                        }else{
                            cardCurrentForm.visible()
                        }

                    }
                }
            })
    }



}
