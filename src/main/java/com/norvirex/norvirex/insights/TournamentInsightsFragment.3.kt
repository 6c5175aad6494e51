package com.norvirex.norvirex.insights

import android.view.View
import androidx.fragment.app.Fragment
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
import com.norvirex.norvirex.insights.adapter.InsightsAdapter
import com.norvirex.norvirex.insights.adapter.ScoreOnGroundAdapter
import com.norvirex.norvirex.matches.TeamAdapter
import com.norvirex.norvirex.model.BallWiseBoundaryModel
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData
import com.norvirex.norvirex.model.ScoreOnGround
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentInsights
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.ArrayList
import org.json.JSONException

class TournamentInsightsFragmentKt : Fragment(), InsightsFilter, Tooltip.Callback {
  private var binding: FragmentTournamentInsigtsBinding? = null
  internal var tournamentInsights: TournamentInsights? = null
  internal var scoreOnGround: ScoreOnGround? = null
  var ballWiseBoundaryModel: BallWiseBoundaryModel? = null
  private var scoreOnGroundAdapter: ScoreOnGroundAdapter? = null
  var itemArrayList: ArrayList<Team>? = null
  var teamAdapter: TeamAdapter? = null
  var isGroundInsights = false
  var tournamentId: Int? = null
  var groundId: Int? = null
  internal lateinit var shareView: View
  var teamIds: String? = null

  fun getHighLightData(highlightsList: List<HighlightsData>) : List<HighlightsPlayerData> {
    val playerDataList: MutableList<HighlightsPlayerData> = mutableListOf()
    // Flattens the groups into one list: a group's title goes only on its first player and its
    // extraNote only on its last. A 3-player group gives title on item 0 and note on item 2; a
    // 1-player group carries both. The player objects are changed in place, and a group with null
    // data throws.
    highlightsList.forEachIndexed { index, highlightsData ->
      highlightsData.data!!.forEachIndexed { innerIndex, highlightsPlayerData ->
        highlightsPlayerData.title = if (innerIndex == 0) highlightsList[index].title else ""
        highlightsPlayerData.itemTypeId = getItemType(highlightsList[index].type)
        highlightsPlayerData.itemTypeName = highlightsList[index].type!!
        highlightsPlayerData.extraNote = if (innerIndex + 1 == highlightsList[index].data!!.size) highlightsList[index].extraNote else ""
        playerDataList.add(highlightsPlayerData)
      }
    }
    return playerDataList
  }


  fun getItemType(type: String?): Int {
    // Matching ignores case, and any unmatched type falls back to the batting type. A null type
    // throws.
    return if(type!!.equals(HighlightsData.newInstance().TYPE_BATTING, true))
      HighlightsPlayerData.newInstance().TYPE_BATTING
    else if(type.equals(HighlightsData.newInstance().TYPE_BOWLING, true))
      HighlightsPlayerData.newInstance().TYPE_BOWLING
    else if(type.equals(HighlightsData.newInstance().TYPE_DUO, true))
      HighlightsPlayerData.newInstance().TYPE_DUO
    else if(type.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, true))
      HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY
    else if(type.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, true))
      HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY
    else if(type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, true))
      HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN
    else if(type.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, true))
      HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED
    else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, true))
      HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED
    else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, true))
      HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY
    else if(type.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, true))
      HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY
    else HighlightsPlayerData.newInstance().TYPE_BATTING
  }

  fun getTournamentOverallStat() {
    ApiCallManager.enqueue("getTournamentOverallStat",
      NorviRex.apiClient.getTournamentOverallStat(Utils.udid(activity),
      NorviRex.getApp().accessToken,
        tournamentId ?: -1,
        groundId.toString(),teamIds),object : CallbackAdapter(){
        override fun onApiResponse(
          error: ErrorResponse?,
          baseResponse: BaseResponse?
        ) {
          // The response can arrive after the fragment is detached, so views are touched only
          // while it is added.
          if(isAdded){
            if(error != null){
              Logger.d("err $error")
              binding?.let {
                it.cardStats.visibility = View.GONE
              }
            }else{
              gson = Gson()
              // Expects data to be a JsonObject; the cast throws if it is null or another type.
              val jsonObject = baseResponse?.data as JsonObject
              Logger.d("getTournamentOverallStat $jsonObject")
              ballWiseBoundaryModel = gson?.fromJson(jsonObject.toString(), BallWiseBoundaryModel::class.java)
              binding?.apply {
                tvStats.text = ballWiseBoundaryModel?.graphConfig?.name
                // The card shows only when there is graph data; an error or an empty list hides
                // it.
                if (ballWiseBoundaryModel?.graphData.isNullOrEmpty().not()) {
                  cardStats.visibility = View.VISIBLE
                  rvStats.visibility = View.VISIBLE
                  rvStats.isNestedScrollingEnabled = false
                  val insightsAdapter = InsightsAdapter(activity, R.layout.raw_player_insights,
                    ballWiseBoundaryModel?.graphData)
                  rvStats.adapter = insightsAdapter
                  setLockView(lnrStatsData,viewStatsLock,ballWiseBoundaryModel?.graphConfig)
                } else
                  cardStats.visibility = View.GONE
              }
            }
          }
        }
    })
  }

  fun getTournamentScores() {

    // Ground mode queries by groundId alone with no team filter; otherwise the tournament, ground
    // and team filters all apply.
    val scoreObservable = if (isGroundInsights)
      NorviRex.apiClient.getGroundScore(Utils.udid(activity),
        NorviRex.getApp().accessToken,
        groundId ?: -1,null)
    else
      NorviRex.apiClient.getTournamentScores(Utils.udid(activity),
        NorviRex.getApp().accessToken,
        tournamentId ?: -1,
        groundId.toString(),teamIds)

    ApiCallManager.enqueue("getTournamentScores",scoreObservable,object : CallbackAdapter(){
      override fun onApiResponse(
        error: ErrorResponse?,
        baseResponse: BaseResponse?
      ) {
        if(isAdded){
          if(error != null){
            Logger.d("err $error")
            binding?.let {
              it.cardScoreOnGround.visibility = View.GONE
            }
          }else{
            gson = Gson()
            val jsonObject = baseResponse?.data as JsonObject
            Logger.d("getTournamentScores $jsonObject")
            scoreOnGround = gson?.fromJson(jsonObject.toString(), ScoreOnGround::class.java)
            binding?.apply {
              if (scoreOnGround?.data.isNullOrEmpty().not()) {
                Logger.d("getTournamentScores set data ---")
                // The grid rows are appended to data itself, so the adapter shows the score rows
                // first and then the grids. scoreOnGroundGrids must be non-null here or this
                // throws.
                if(scoreOnGround?.scoreOnGroundGrids!!.isNotEmpty())
                  scoreOnGround?.data!!.addAll(scoreOnGround?.scoreOnGroundGrids!!)
                scoreOnGroundAdapter = ScoreOnGroundAdapter(scoreOnGround?.data!!)
                rvScoreOnGround.adapter = scoreOnGroundAdapter
                tvScoreOnGround.text = scoreOnGround?.graphConfig!!.name
                cardScoreOnGround.visibility = View.VISIBLE
                insightsCardViewEvent(tvScoreOnGround)
                setLockView(lnrScoreOnGroundData,viewScoreOnGroundLock,scoreOnGround?.graphConfig)
              } else
                cardScoreOnGround.visibility = View.GONE
            }
          }
        }
      }

    })
  }

  fun getTournamentTeams(lattitude: Long?, longititude: Long?, defSerLoc: Boolean) {
    // tournamentId must be set before this call or the !! throws.
    ApiCallManager.enqueue("getTournamentTeams",
      NorviRex.apiClient.getTournamentTeams(
        Utils.udid(activity),
        NorviRex.getApp().accessToken,
        tournamentId!!,lattitude,longititude,120
      ),object : CallbackAdapter(){
        override fun onApiResponse(
          error: ErrorResponse?,
          baseResponse: BaseResponse?
        ) {
          if (isAdded) {
            // The spinner is hidden whether or not the call failed.
            binding?.progressBar?.visibility = View.GONE
            if(error == null){
              Logger.d("getTournamentTeams JSON $baseResponse")
              // A row that fails to parse is logged and skips the update, so the team list keeps
              // its previous state.
              try {
                val data = baseResponse!!.jsonArray
                val items = ArrayList<Team>()
                if (data != null && data.length() > 0) {
                  for (i in 0 until data.length()) {
                    val detailsObj = data.getJSONObject(i)
                    items.add(Team(detailsObj))
                  }
                }
                // The adapter is built only on the first successful response; while teamAdapter is
                // set, later responses are parsed but not shown.
                if (teamAdapter == null) {
                  itemArrayList = ArrayList()
                  itemArrayList?.clear()
                  itemArrayList?.addAll(items)
                  teamAdapter =
                    TeamAdapter(
                      R.layout.raw_team_data_grid_dark_bg,
                      itemArrayList,
                      activity, false
                    )
                  binding?.rvTeamAnalysis?.adapter = teamAdapter

                  binding?.rvTeamAnalysis?.isNestedScrollingEnabled = false
                }
              } catch (e: JSONException) {
                e.printStackTrace()
              } catch (e: Exception) {
                e.printStackTrace()
              }

            }
          }

        }
    })

  }

}
