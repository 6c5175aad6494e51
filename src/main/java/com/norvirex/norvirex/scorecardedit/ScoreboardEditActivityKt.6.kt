package com.norvirex.norvirex.scorecardedit

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.OnMatchOverClickListner
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityScoreboardEditBinding
import com.norvirex.norvirex.model.MatchInning
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.OverCommentaryData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ScoreboardEditActivityKt : BaseActivity(), View.OnClickListener, OnMatchOverClickListner, InsightsFilter {
    lateinit var dialog: Dialog
    internal var matchId = -1
    internal var groundId = -1
    internal var matchInning = -1
    var currentInning = 0
    var isSuperOver = 0
    var matchInningsSize = 0
    internal lateinit var gson: Gson
    lateinit var editBall: OverBall
    lateinit var binding: ActivityScoreboardEditBinding
    internal lateinit var adapter1stInn: OverEditScorecardAdapterKt
    internal lateinit var adapter2ndInn: OverEditScorecardAdapterKt
    internal lateinit var adapter3rdInn: OverEditScorecardAdapterKt
    internal lateinit var adapter4thInn: OverEditScorecardAdapterKt
    var changeData = JSONArray()
    internal var listMatchInning = arrayListOf<MatchInning>()
    internal var overData1stInn = arrayListOf<OverCommentaryData>()
    internal var overData2ndInn = arrayListOf<OverCommentaryData>()
    internal var overData3rdInn = arrayListOf<OverCommentaryData>()
    internal var overData4thInn = arrayListOf<OverCommentaryData>()

    /**
     * Triggers the click handler of the matching inning header; values outside 1 to 4 do nothing.
     */
    fun expandCurrentInning(i: Int) {
        when (i) {
            1 -> binding.lay1stInn.callOnClick()
            2 -> binding.lay2ndInn.callOnClick()
            3 -> binding.lay3rdInn.callOnClick()
            4 -> binding.lay4thInn.callOnClick()
        }
    }

    // Loads the overs of one inning, then chains to the next pending inning in listMatchInning
    fun getCommentaryApi(matchInning: MatchInning) {
        val call = NorviRex.apiClient.getPostMatchScorecardDetail(Utils.udid(this), NorviRex.getApp().accessToken, matchId.toString(), matchInning.teamId.toString(), matchInning.inning.toString())

        ApiCallManager.enqueue("get_over_commentary", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                // A failed request hides the progress dialog and stops the chain, so the innings
                // after this one are not loaded.
                if (error != null) {
                    Utils.hideProgress(dialog)
                    Logger.d("getCommentary overs $error")
                    return
                }

                try {
                    val response = data!!.jsonArray
                    Logger.d("getCommentary overs $response")

                    gson = Gson()

                    if (matchInning.inning == 1) {
                        // Cleared before filling so that reloading an inning replaces its overs
                        // instead of appending duplicates.
                        overData1stInn.clear()

                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                // Each over is tagged with the team and inning it was requested
                                // for, not with values read from the response.
                                data.teamId = matchInning.teamId
                                data.innings = matchInning.inning
                                overData1stInn.add(data)
                            }
                        }

                        set1stInnAdapter(matchInning)

                        // The head of listMatchInning is the inning just loaded; removing it makes
                        // the next pending inning the new head.
                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(1)
                            }
                        } else {
                            getSyncScoringRequest(1)
                        }

                    } else if (matchInning.inning == 2) {
                        overData2ndInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.innings = matchInning.inning
                                overData2ndInn.add(data)
                            }
                        }

                        set2ndInnAdapter(matchInning)

                        // With a nonzero isSuperOver the chain ends at the 2nd inning, so the list
                        // is not trimmed and no later inning is requested.
                        if (listMatchInning.size > 0 && isSuperOver == 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(2)
                            }
                        } else {
                            getSyncScoringRequest(2)
                        }
                    } else if (matchInning.inning == 3 && isSuperOver == 0) {
                        overData3rdInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.innings = matchInning.inning
                                overData3rdInn.add(data)
                            }
                        }

                        set3rdInnAdapter(matchInning, matchInning.teamId)

                        if (listMatchInning.size > 0) {
                            listMatchInning.removeAt(0)
                            if (listMatchInning.size > 0) {
                                getCommentaryApi(listMatchInning[0])
                            } else {
                                getSyncScoringRequest(3)
                            }
                        } else {
                            getSyncScoringRequest(3)
                        }
                    } else if (matchInning.inning == 4 && isSuperOver == 0) {
                        overData4thInn.clear()
                        if (response != null && response.length() > 0) {
                            for (index2 in 0 until response.length()) {
                                val data = gson.fromJson(response.get(index2).toString(), OverCommentaryData::class.java)
                                data.teamId = matchInning.teamId
                                data.innings = matchInning.inning
                                overData4thInn.add(data)
                            }
                        }

                        set4thInnAdapter(matchInning)

                        // The 4th inning always ends the chain without consuming listMatchInning,
                        // so at most four innings are ever shown.
                        getSyncScoringRequest(4)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    private val matchOfficials = ArrayList<MatchOfficials>()
    fun getMatchOfficials() {
        // matchId stays -1 until it is set, and no officials request is made before that.
        if (matchId < 0)
            return
        ApiCallManager.enqueue("create_official", NorviRex.apiClient.getMatchOfficial(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, data: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                } else {
                    val response = data!!.data as JsonArray
                    Logger.d("JSON $response")
                    try {
                        matchOfficials.clear()
                        val array = JSONArray(response.toString())
                        // An empty response clears matchOfficials but skips setMatchOfficials, so
                        // whatever was shown before is left in place.
                        if (array.length() > 0) {
                            for (i in 0 until array.length()) {
                                val o = array.optJSONObject(i)
                                val officials = MatchOfficials(o)
                                matchOfficials.add(officials)
                            }
                            setMatchOfficials()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    fun getMatchScoreDetail(isUpdateMatch: Boolean) {

        // dialog is lateinit and getCommentaryApi hides it, so this method must run before the
        // commentary chain starts.
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_score_card", NorviRex.apiClient.getScorecard(Utils.udid(this), NorviRex.getApp().accessToken, matchId), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, data: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                    Utils.hideProgress(dialog)
                } else {

                    val response = data?.data as JsonObject
                    Logger.d("getMatchDetail $response")

                    try {
                        val jObject = JSONObject(response.toString())
                        // An update skips rebuilding the innings and hides the progress at once,
                        // but match info and officials below are still refreshed.
                        if (!isUpdateMatch) {
                            val teamABat = jObject.getJSONObject("team_a")
                            val teamBBat = jObject.getJSONObject("team_b")

                            val jArrayInningsA = teamABat.optJSONArray("innings")
                            val jArrayInningsB = teamBBat.optJSONArray("innings")

                            val inningsA = arrayListOf<MatchInning>()
                            val inningsB = arrayListOf<MatchInning>()

                            if (jArrayInningsA != null && jArrayInningsA.length() > 0) {
                                for (i in 0 until jArrayInningsA.length()) {
                                    val jObjInning = jArrayInningsA.getJSONObject(i)

                                    val matchInning = MatchInning(jObjInning, teamABat.optString("name"))
                                    matchInning.teamA = team1
                                    inningsA.add(matchInning)
                                }
                            }
                            if (jArrayInningsB != null && jArrayInningsB.length() > 0) {
                                for (i in 0 until jArrayInningsB.length()) {
                                    val jObjInning = jArrayInningsB.getJSONObject(i)
                                    val matchInning = MatchInning(jObjInning, teamBBat.optString("name"))
                                    matchInning.teamB = team2
                                    inningsB.add(matchInning)
                                }
                            }
                            // Cleared first so that a repeated load does not queue innings twice.
                            listMatchInning.clear()
                            listMatchInning.addAll(inningsA)
                            listMatchInning.addAll(inningsB)
                            // The chain takes listMatchInning[0] each time, so ordering by inning
                            // interleaves the teams. For example, team A with innings 1 and 3 and
                            // team B with 2 and 4 load in the order 1, 2, 3, 4.
                            listMatchInning.sortWith(compareBy { it.inning })
                            if (listMatchInning.size > 0) {
                                // Recorded before getCommentaryApi starts removing entries, so it
                                // keeps the original inning count.
                                matchInningsSize = listMatchInning.size
                                getCommentaryApi(listMatchInning[0])
                            }
                        } else {
                            Utils.hideProgress(dialog)
                        }

                        // This runs right after the first commentary request is queued, not after
                        // the chain finishes, because the requests are asynchronous.
                        setMatchInfo(jObject)
                        getMatchOfficials()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
