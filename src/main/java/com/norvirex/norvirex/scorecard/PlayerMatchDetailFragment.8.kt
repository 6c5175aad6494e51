package com.norvirex.norvirex.scorecard

import android.view.View
import androidx.fragment.app.Fragment
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchDetailBinding
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerBattingInningData
import com.norvirex.norvirex.model.PlayerBowlingInningData
import com.norvirex.norvirex.model.PlayerHeadToHead
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.norvirex.norvirex.model.PlayingPositionGraphData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call

/**
 * Shows one player's details for one inning of a match (playerId, matchId, inning). Each section
 * is loaded through its own API call, and results are only applied while the fragment is added.
 */
class PlayerMatchDetailFragment : Fragment(), View.OnClickListener, InsightsFilter,
    Tooltip.Callback {
    var binding: FragmentPlayerMatchDetailBinding? = null

    internal var playerId: Int = 0
    internal var inning = 0
    internal var matchId = 0
    var isBatsman = false
    internal var playerHeadToHeadList: ArrayList<PlayerHeadToHead> = ArrayList()
    internal var playingPositionGraphData: PlayingPositionGraphData? = null
    /**
     * Starts the batting chain. Its success path requests the wagon wheel, which then requests
     * head-to-head data.
     */
    fun getPlayerBattingSummary() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterInningSummary(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // Callbacks can arrive after the fragment has been detached. Everything below
                    // needs an attached fragment, so a late response is dropped.
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("err $error")
                        } else {
                            try {
                                gson = Gson()
                                // response is forced non-null inside the try, so a null body ends
                                // up in the catch instead of crashing the callback.
                                val playerStatObj = JSONObject(response!!.data.toString())
                                Logger.d("get_batting_stat_data ${response.jsonObject}")
                                val playerStatsJsonString: String
                                // Player stats are only read when the response carries a "score"
                                // key. Otherwise playerBattingInningData keeps its previous value.
                                if (playerStatObj.has("score")) {
                                    playerStatsJsonString =
                                        playerStatObj.optJSONObject("player_stats").toString()

                                    playerBattingInningData =
                                        gson.fromJson(
                                            playerStatsJsonString,
                                            PlayerBattingInningData::class.java
                                        )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The wagon-wheel request is chained here rather than started in
                            // parallel, so the batting sections load in order: summary, wagon
                            // wheel, head to head. It runs even if parsing the summary fails, but
                            // not when the summary call returns an error.
                            getPlayerBattingWagonWheelData()
                        }
                    }
                }
            }
        )
    }


    fun getPlayerBattingBadges() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterBadges(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_badges ${response!!.data}")
                            val jsnarr = JSONArray(response.data.toString())
                            // The batting and bowling badge calls both write this one list and the
                            // same badges view, so whichever response arrives last decides what is
                            // shown.
                            badgeUnlockedPlayers.clear()
                            val getType = object : TypeToken<ArrayList<PlayerHeadToHead>>() {
                            }.type
                            // The parsed list replaces the field, so the clear above only affects
                            // the old instance.
                            badgeUnlockedPlayers =
                                gson.fromJson<ArrayList<PlayerHeadToHead>>(
                                    jsnarr.toString(),
                                    getType
                                )
                            // The badges layout is only ever made visible here, never hidden. An
                            // empty response leaves the view as it was.
                            if (badgeUnlockedPlayers.size > 0) {
                                binding?.layBadges?.let { it.visible() }
                                matchPlayerBadgesAdapter =
                                    MatchPlayerBadgesAdapter(
                                        R.layout.raw_badge_match_player,
                                        badgeUnlockedPlayers
                                    )
                                // If binding is null this throws, and the catch below swallows it.
                                binding?.recyclerViewBadges!!.adapter = matchPlayerBadgesAdapter
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    fun getPlayerBowlingBadges() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBowlingBadges(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_inning_summary",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_badges ${response!!.data}")
                            val jsnarr = JSONArray(response.data.toString())
                            badgeUnlockedPlayers.clear()
                            val getType = object : TypeToken<ArrayList<PlayerHeadToHead>>() {
                            }.type
                            badgeUnlockedPlayers =
                                gson.fromJson<ArrayList<PlayerHeadToHead>>(
                                    jsnarr.toString(),
                                    getType
                                )
                            // Same rule as the batting badges: an empty result changes nothing on
                            // screen.
                            if (badgeUnlockedPlayers.size > 0) {
                                binding?.layBadges?.let { it.visible() }
                                matchPlayerBadgesAdapter =
                                    MatchPlayerBadgesAdapter(
                                        R.layout.raw_badge_match_player,
                                        badgeUnlockedPlayers
                                    )
                                binding?.recyclerViewBadges!!.adapter = matchPlayerBadgesAdapter
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    fun getPlayerBattingWagonWheelData() {
        val getPlayerBattingStat = NorviRex.apiClient.getPlayerBatterWagonWheelData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_ww_data",
            getPlayerBattingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        // The head-to-head request still runs when the wagon-wheel call fails, so
                        // one failed chart does not block the next section.
                        getPlayerBattingHeadToHeadData()
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_ww_data ${response?.jsonObject}")

                            // The result is stored in the same field the bowling wagon wheel
                            // writes, so it always holds the most recent response of either kind.
                            playerWagonWheelData =
                                gson.fromJson(
                                    response?.jsonObject?.optJSONObject("graph_data").toString(),
                                    PlayerWagonWheelData::class.java
                                )
                            // Drawing happens inside the try, so a parse failure skips the chart
                            // but is only logged.
                            setWagonWheelData()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                        // This sits outside the try block, so head-to-head data is requested even
                        // when parsing or drawing the wagon wheel throws.
                        getPlayerBattingHeadToHeadData()
                    }
                }
            }
        )
    }

    /**
     * Starts the bowling chain: summary, then wagon wheel, then head to head.
     */
    fun getPlayerBowlingSummary() {
        val getPlayerBowlingStat = NorviRex.apiClient.getPlayerBowlingInningSummary(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_bowling_stat_data",
            getPlayerBowlingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (isAdded) {
                        if (error != null) {
                            Logger.d("err $error")
                        } else {
                            try {
                                gson = Gson()
                                val playerStatObj = JSONObject(response!!.data.toString())
                                Logger.d("get_bowling_stat_data ${response.jsonObject}")

                                var playerStatsJsonString: String
                                // Without a "score" key, playerBowlingInningData keeps its
                                // previous value.
                                if (playerStatObj.has("score")) {
                                    playerStatsJsonString =
                                        playerStatObj.optJSONObject("player_stats").toString()

                                    playerBowlingInningData =
                                        gson.fromJson(
                                            playerStatsJsonString,
                                            PlayerBowlingInningData::class.java
                                        )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Same chaining as the batting summary: a summary error ends the
                            // chain, while a parse failure still moves on to the bowling wagon
                            // wheel.
                            getPlayerBowlingWagonWheelData()
                        }
                    }
                }
            }
        )
    }

    fun getPlayerBattingHeadToHeadData() {

        val getPlayerBattingHeadToHeadData = NorviRex.apiClient.getPlayerBatterHeadToHeadData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_head_to_head_data",
            getPlayerBattingHeadToHeadData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()
                            val data = response?.data
                            // A missing "graph_data" array gives null, and the null check below
                            // then treats it as no rows.
                            val graphData = JSONObject(data.toString()).optJSONArray("graph_data")

                            Logger.d("get_batting_head_to_head_data ${response!!.data}")
                            if (graphData != null && graphData.length() > 0) {
                                for (i in 0 until graphData.length()) {
                                    // Entries are appended to the shared list. This method never
                                    // clears it, so the list holds every entry added by earlier
                                    // responses in this fragment, batting or bowling.
                                    playerHeadToHeadList.add(
                                        gson.fromJson<PlayerHeadToHead>(
                                            graphData.optJSONObject(i).toString(),
                                            PlayerHeadToHead::class.java
                                        )
                                    )
                                }
                            }
                            // Called even when no rows were added, so the view is refreshed from
                            // whatever the shared list already holds.
                            setHeadToHeadData(playerHeadToHeadList, isBatsman, playerId)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    fun getPlayerBowlingHeadToHeadData() {

        val getPlayerBattingHeadToHeadData = NorviRex.apiClient.getPlayerBowlerHeadToHeadData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue("get_batting_head_to_head_data",
            getPlayerBattingHeadToHeadData,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        try {
                            gson = Gson()
                            val data = response?.data
                            val graphData = JSONObject(data.toString()).optJSONArray("graph_data")

                            Logger.d("get_batting_head_to_head_data ${response!!.data}")
                            if (graphData != null && graphData.length() > 0) {
                                for (i in 0 until graphData.length()) {
                                    // Appends to the same list the batting head-to-head fills; it
                                    // is not cleared first.
                                    playerHeadToHeadList.add(
                                        gson.fromJson<PlayerHeadToHead>(
                                            graphData.optJSONObject(i).toString(),
                                            PlayerHeadToHead::class.java
                                        )
                                    )
                                }
                            }
                            setHeadToHeadData(playerHeadToHeadList, isBatsman, playerId)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                    }
                }
            }
        )
    }

    fun getPlayerBowlingWagonWheelData() {
        val getPlayerBowlingStat = NorviRex.apiClient.getPlayerBowlerWagonWheelData(
            Utils.udid(requireActivity()),
            NorviRex.getApp().accessToken,
            matchId, inning, playerId
        )
        ApiCallManager.enqueue(
            "get_batting_ww_data",
            getPlayerBowlingStat,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    if (!isAdded) {
                        return
                    }
                    if (error != null) {
                        Logger.d("err $error")
                        // On error the chain still moves on to the bowling head-to-head request.
                        getPlayerBowlingHeadToHeadData()
                    } else {
                        try {
                            gson = Gson()

                            Logger.d("get_batting_ww_data ${response?.data}")

                            // Overwrites the same playerWagonWheelData field the batting call
                            // uses.
                            playerWagonWheelData =
                                gson.fromJson(
                                    response?.jsonObject?.optJSONObject("graph_data").toString(),
                                    PlayerWagonWheelData::class.java
                                )
                            setWagonWheelData()
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                        getPlayerBowlingHeadToHeadData()
                    }
                }
            }
        )
    }

    /**
     * Reloads the filtered stats for the current match type and side, separate from the summary
     * chains.
     */
    fun getPlayerBattingStatsData(matchType: String?) {
        val getPlayerStatData: Call<JsonObject>
        // isBatsman picks the batting or bowling endpoint. Both take the same arguments, including
        // the match type filter and selectedSide.
        getPlayerStatData = if (isBatsman) {
            NorviRex.apiClient.getFilteredPlayerBattingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId, inning, playerId, matchType!!.toInt(), selectedSide
            )
        } else {
            NorviRex.apiClient.getFilteredPlayerBowlingMatchData(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                matchId, inning, playerId, matchType!!.toInt(), selectedSide
            )
        }

        ApiCallManager.enqueue("get_batting_stat_data", getPlayerStatData, object :
            CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // requireActivity() below throws once the fragment is detached, so late responses
                // are ignored here.
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err $error")
                } else {
                    try {
                        gson = Gson()

                        Logger.d("get_batting_stat_data ${response!!.data}")

                        val playerStatsObject = response.jsonObject
                        // Only the "wagon_wheel" object of the response is used. Its statistics
                        // feed the top list, and setAllData receives the whole object.
                        val data = gson.fromJson(
                            playerStatsObject.optJSONObject("wagon_wheel").toString(),
                            PlayerWagonWheelData::class.java
                        )
                        val viewStat2StatesAdapter = StatesAdapter(
                            requireActivity(),
                            R.layout.raw_player_insights,
                            data.statistics
                        )
                        // The flag is set before the adapter is attached, so the first layout
                        // already uses it.
                        viewStat2StatesAdapter.isSetMargin = true
                        binding?.recycleTop?.adapter = viewStat2StatesAdapter
                        setAllData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            }
        })
    }

}
