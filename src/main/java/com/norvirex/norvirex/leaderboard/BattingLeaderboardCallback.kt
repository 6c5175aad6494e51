/*
 * Handles the reply to a batting leaderboard request for GlobalLeaderBoardListFragment. Each JSON
 * row becomes a LeaderBoardModel with two HTML stat lines, and the rows are handed to the
 * fragment's list and adapter. Nearly all state lives on the fragment, and this callback reads and
 * updates it: the item list, adapter, loading and load-more flags, stored base response, and city
 * and type filters. An error reply resets the loading UI and then either keeps the existing rows
 * or shows the empty view. A good reply is parsed and then builds and wires a new adapter on first
 * load, or replaces or appends rows on later calls; after that, the end of paging and the empty
 * state are checked.
 */
package com.norvirex.norvirex.leaderboard

import android.os.Handler
import android.view.View

import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.LeaderBoardModel
import com.norvirex.norvirex.tournament.StateType
import com.google.android.gms.common.internal.constants.SharedStrings
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException

/**
 * One instance serves a single request. In the error path, page and datetime being both non-null
 * marks a follow-up page load. For the warning bar, a null page marks the first page. refresh
 * makes the parsed rows replace the current ones instead of being appended.
 */
class BattingLeaderboardCallback(
    private val fragment: GlobalLeaderBoardListFragment,
    private val page: Long?,
    private val datetime: Long?,
    private val refresh: Boolean
) : CallbackAdapter() {
        /**
         * Receives either an error in resp or a reply in response. The error path returns early,
         * so the parsing below assumes response is non-null. Nothing happens if the fragment is no
         * longer added, so a detached fragment's views are never touched.
         */
        override fun onApiResponse(resp: ErrorResponse?, response: BaseResponse?) {
            if (fragment.isAdded()) {
                // The loading flag and both progress indicators are cleared before branching, so
                // they are reset on success and on error alike.
                fragment.isLoading = false
                fragment.binding?.progressBar?.visibility = View.GONE
                fragment.binding?.shimmerView?.visibility = View.GONE
                if (resp != null) {
                    // loadmore is set back to true on this path, as on the success path, and the
                    // adapter, when present, is told its load-more failed.
                    fragment.loadmore = true
                    Logger.d("getBattingLeaderboard err $resp")
                    if (fragment.adapter != null)
                        fragment.adapter?.loadMoreFail()

                    // A failed later page keeps the rows already shown. With both page and
                    // datetime set and at least one item in the list, the method returns without
                    // touching the empty view. Otherwise, for example on a failed first load, the
                    // empty view shows the error's code and message.
                    if (page != null && datetime != null) {
                        if (fragment.getItemArrayList()!!.size > 0) {
                            return
                        }
                    }
                    fragment.emptyViewVisibility(
                        resp.code,
                        true,
                        resp.message
                    )
                    return
                }

                // All success handling sits behind a non-null activity. With no activity the reply
                // is dropped, and even loadmore stays as it was.
                if (fragment.activity != null) {

                    //display warning bar if message exist and display only once
                    if (page == null && !fragment.isLastUpdatedDisplayed) {
                        fragment.isLastUpdatedDisplayed = true
                        if (response?.message != null) {
                            fragment.activity?.let {
                                showBottomWarningBar(
                                    it,
                                    response.message!!
                                )
                            }
                        }
                    }

                    // Stored so the paging checks further down read this reply's page info.
                    fragment.baseResponse = response
                    val list: ArrayList<LeaderBoardModel> = arrayListOf()
                    // data is expected to be a Gson JsonArray. Its text is re-parsed into an
                    // org.json JSONArray so rows can be read with the opt getters, which yield 0
                    // or an empty string for missing keys instead of throwing.
                    val dataRootArray = response!!.data as JsonArray
                    response.getFilter()
                    try {
                        val jsonArray = JSONArray(dataRootArray.toString())
                        Logger.d("getBattingLeaderboard $dataRootArray")
                        // Clearing before the loop matters on refresh. The banner position
                        // computed for each row adds the fragment's current item count, which must
                        // start at zero when the old rows are being replaced.
                        if (refresh) {
                            fragment.getItemArrayList()?.clear()
                        }
                        // Each array element becomes one LeaderBoardModel. Most fields are stored
                        // as the strings sent; player id, pro flag, rank and team id are read as
                        // ints.
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val item = LeaderBoardModel()
                            item.playerId = jsonObject.optInt("player_id")
                            item.setIsPlayerPro(jsonObject.optInt("is_player_pro"))
                            item.name = jsonObject.optString("name")
                            item.profilePhoto = jsonObject.optString("profile_photo")
                            val matchCount = jsonObject.optString("total_match")
                            item.totalMatch = matchCount
                            val innings = jsonObject.optString("innings")
                            item.totalInnings = innings
                            item.totalRuns = jsonObject.optString("total_runs")
                            item.highestRun = jsonObject.optString("highest_run")
                            item.average = jsonObject.optString("average")
                            item.strikeRate = jsonObject.optString("strike_rate")
                            item.notOut = jsonObject.optString("not_out")
                            item.sixes = jsonObject.optString("6s")
                            item.fours = jsonObject.optString("4s")
                            item.fifties = jsonObject.optString("50s")
                            item.centuries = jsonObject.optString("100s")
                            // The city name is filled in only when there is no city filter, or
                            // when the filter's id is "-1". With any other city selected the field
                            // is left unset.
                            if (fragment.getCityFilter() != null) {
                                if (fragment.getCityFilter()?.getId() == "-1") {
                                    item.setCityName(jsonObject.optString("city_name"))
                                }
                            } else {
                                item.setCityName(jsonObject.optString("city_name"))
                            }
                            item.setRank(jsonObject.optInt(SharedStrings.rankKey))
                            item.associationTag = jsonObject.optString("association_tag")
                            item.highestRunNotOut =
                                jsonObject.optString("highest_run_with_not_out")

                            // The type filter picks which stat goes in the first line, gets a
                            // different colour and is passed true to getHighlightedText: Runs for
                            // "MR", 50s for "MF", 100s for "MC", and none otherwise, including a
                            // null filter. Each branch builds detail and moreDetails as HTML font
                            // runs separated by a grey pipe padded with non-breaking spaces. The
                            // stats not placed in detail go to moreDetails.
                            if (fragment.getLeaderBoardTypeFilter()?.getId()
                                    .equals("MR", ignoreCase = true)
                            ) {
                                var detail = ""
                                var moreDetails = ""

                                // Innings shorter than two characters get a leading zero, so "7"
                                // shows as "07" while "12" is unchanged; an empty value becomes
                                // "0".
                                detail += "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings.toString()) + "</font>"

                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + fragment.getHighlightedText(
                                    "Runs: " + item.totalRuns,
                                    true
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"

                                // The highest score and highest_run_with_not_out are joined with
                                // no separator, so whatever the second string holds appears
                                // straight after the number.
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "HS: " + item.highestRun + item.highestRunNotOut,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"

                                moreDetails += "<font color='#14212A'>" + " N/O: " + item.notOut + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "6s: " + item.sixes,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "4s: " + item.fours,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "50s: " + item.fifties,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "100s: " + item.centuries,
                                    false
                                ) + "</font>"
                                item.detail = detail
                                item.moreDetails = moreDetails
                            } else if (fragment.getLeaderBoardTypeFilter()?.getId()
                                    .equals("MF", ignoreCase = true)
                            ) {
                                // Same layout as the "MR" branch, except that Runs is plain, 50s
                                // replaces SR in the first line and is the highlighted stat, and
                                // SR moves into moreDetails in the 50s slot.
                                var detail = ""
                                var moreDetails = ""
                                detail += "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings.toString()) + "</font>"

                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Runs: " + item.totalRuns,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + fragment.getHighlightedText(
                                    "50s: " + item.fifties,
                                    true
                                ) + "</font>"


                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "HS: " + item.highestRun + item.highestRunNotOut,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + " N/O: " + item.notOut + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "6s: " + item.sixes,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "4s: " + item.fours,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "100s: " + item.centuries,
                                    false
                                ) + "</font>"
                                item.detail = detail
                                item.moreDetails = moreDetails

                            } else if (fragment.getLeaderBoardTypeFilter()?.getId()
                                    .equals("MC", ignoreCase = true)
                            ) {
                                // Like the "MF" branch, but 100s is in the first line and
                                // highlighted, and moreDetails ends with 50s and then SR.
                                var detail = ""
                                var moreDetails = ""

                                detail +=
                                    "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings.toString()) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Runs: " + item.totalRuns,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"

                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#2A373F'>" + fragment.getHighlightedText(
                                    "100s: " + item.centuries,
                                    true
                                ) + "</font>"


                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "HS: " + item.highestRun + item.highestRunNotOut,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + " N/O: " + item.notOut + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "6s: " + item.sixes,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "4s: " + item.fours,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "50s: " + item.fifties,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"
                                item.detail = detail
                                item.moreDetails = moreDetails


                            } else {
                                // Matches the "MR" layout field for field, but with no stat
                                // highlighted.
                                var detail = ""
                                var moreDetails = ""

                                detail +=
                                    "<font color='#14212A'>" + " Inn: " + (if (item.totalInnings.length < 2) "0" + item.totalInnings else item.totalInnings.toString()) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Runs: " + item.totalRuns,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"

                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "Avg: " + item.average,
                                    false
                                ) + "</font>"
                                detail += "<font color='#cccccc'>&#160|&#160</font>"
                                detail += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "SR: " + item.strikeRate,
                                    false
                                ) + "</font>"


                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "HS: " + item.highestRun + item.highestRunNotOut,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + " N/O: " + item.notOut + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "6s: " + item.sixes,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "4s: " + item.fours,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "50s: " + item.fifties,
                                    false
                                ) + "</font>"
                                moreDetails += "<font color='#cccccc'>&#160|&#160</font>"
                                moreDetails += "<font color='#14212A'>" + fragment.getHighlightedText(
                                    "100s: " + item.centuries,
                                    false
                                ) + "</font>"
                                item.detail = detail
                                item.moreDetails = moreDetails

                            }

                            item.teamId = jsonObject.optInt("team_id")
                            list.add(item)

                            // Called once per parsed row, with a position one past the combined
                            // count of rows parsed so far and rows already in the fragment's list.
                            // With 20 existing rows, the third parsed row gives 1 + 3 + 20 = 24.
                            var insertAtPosition = 1
                            insertAtPosition += list.size + (fragment.getItemArrayList()?.size
                                ?: 0)
                            fragment.addBannerAds(insertAtPosition, list)
                        }
                        // No adapter yet means first display. The list is replaced with the parsed
                        // rows, and a new adapter is created over the fragment's list and attached
                        // with its touch and load-more listeners. Challenge data for batting is
                        // then requested.
                        if (fragment.adapter == null) {
                            fragment.getItemArrayList()?.clear()
                            fragment.getItemArrayList()?.addAll(list)
                            fragment.adapter = GlobalLeaderBoardAdapter(
                                fragment.requireActivity(),
                                R.layout.raw_leaderboard,
                                fragment.getItemArrayList(), fragment.type
                            )
                            fragment.adapter?.setEnableLoadMore(true)
                            fragment.binding?.rvDashboard?.adapter = fragment.adapter
                            fragment.binding?.rvDashboard?.addOnItemTouchListener(
                                BattingLeaderboardTouchListener(fragment)
                            )
                            fragment.adapter!!.setOnLoadMoreListener(
                                fragment,
                                fragment.binding?.rvDashboard
                            )
                            // A reply without page info is treated as the only page, so load-more
                            // is ended at once.
                            if (fragment.baseResponse != null && !fragment.baseResponse?.hasPage()!!)
                                fragment.adapter?.loadMoreEnd(true)


                            // matchType falls back to -1 when it is null.
                            fragment.getChallengesData(
                                StateType.BATTING,
                                fragment.ballType,
                                fragment.matchType?.toInt() ?: -1,
                                "ch_leaderboard"
                            )
                        } else {
                            // Refresh clears both the adapter's data and the backing list, then
                            // hands the list back with setNewData. It re-enables load-more after
                            // any earlier end, returns to the top and reapplies the challenge
                            // data. A plain next page is appended instead, and its load-more is
                            // marked complete.
                            if (refresh) {
                                fragment.adapter?.data?.clear()
                                fragment.getItemArrayList()?.clear()
                                fragment.getItemArrayList()?.addAll(list)
                                fragment.adapter?.setNewData(fragment.getItemArrayList())
                                fragment.adapter?.setEnableLoadMore(true)
                                fragment.binding?.rvDashboard!!.scrollToPosition(0)
                                fragment.setChallengesData()
                            } else {
                                fragment.adapter?.addData(list)
                                fragment.adapter?.loadMoreComplete()
                            }

                            // A next page of 0 in the reply's page info ends load-more. Unlike the
                            // first-load path, missing page info leaves load-more open here.
                            if (fragment.baseResponse != null) {
                                if (fragment.baseResponse?.hasPage()!!) {
                                    if (fragment.baseResponse?.getPage()?.getNextPage() == 0L)
                                        fragment.adapter?.loadMoreEnd(true)
                                }
                            }

                        }

                        // Filter help is shown 500 ms later through a Handler on the current
                        // thread's looper. This only runs when parsing reached the end without a
                        // JSONException.
                        Handler().postDelayed({
                            fragment.displayFilterHelp()
                        }, 500)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    fragment.loadmore = true
                    // If the fragment's list is empty after all this, the empty view is shown with
                    // code 0 and the no-data text. This includes a reply that held zero rows.
                    if (fragment.getItemArrayList()!!.size == 0) {
                        fragment.emptyViewVisibility(
                            0, true,
                            fragment.getString(R.string.no_data)
                        )
                    }
                }
            }
        }
    }
