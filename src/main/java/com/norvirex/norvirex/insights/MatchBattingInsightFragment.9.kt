package com.norvirex.norvirex.insights

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding
import com.norvirex.norvirex.insights.adapter.GameChangingOversAdapterKt
import com.norvirex.norvirex.insights.adapter.MaidenOverinInningAdaperKt
import com.norvirex.norvirex.insights.adapter.PastMatchPlayerFaceOffAdapterKt
import com.norvirex.norvirex.insights.model.TopBattersData
import com.norvirex.norvirex.model.BestPartnershipModel
import com.norvirex.norvirex.model.GameChangingOversModel
import com.norvirex.norvirex.model.GraphDataMaidenOverInInning
import com.norvirex.norvirex.model.GraphDataOver
import com.norvirex.norvirex.model.HighestRunInOverModel
import com.norvirex.norvirex.model.MaidenOverInInningModel
import com.norvirex.norvirex.model.MatchScoreModel
import com.norvirex.norvirex.model.TopThreeBatsman
import com.google.gson.Gson
import java.util.ArrayList

class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    internal lateinit var gson: Gson
    var binding: FragmentMatchBattingInsightsBinding? = null
    var matchScoreModel: MatchScoreModel? = null
    internal lateinit var maidenOverInInningModel: MaidenOverInInningModel
    internal lateinit var bestPartnershipModel: BestPartnershipModel
    var gameChangingOversModel: GameChangingOversModel ?= null
    var faceOffPlayersData: TopThreeBatsman?= null
    internal lateinit var highestRunInOverModel: HighestRunInOverModel
    var gameChangingOversAdapterKt: GameChangingOversAdapterKt ?= null
    var pastMatchPlayerFaceOffAdapterKt: PastMatchPlayerFaceOffAdapterKt ?= null
    var maidenOverAdaperTeamA: MaidenOverinInningAdaperKt?= null
    var maidenOverAdaperTeamB: MaidenOverinInningAdaperKt?= null
    var selectedPosMaidenOver:Int  ?= null

    fun setFaceOffPlayerData() {
        // Nothing happens while binding is null.
        binding?.let {

            // With no face-off data yet, this only requests it, and nothing is drawn on this call.
            if (faceOffPlayersData == null) {
                getBattingFaceOffPlayers()
            } else {
                val list: MutableList<TopBattersData>?
                if (it.radioFaceOffTeamA.isChecked) {
                    list = faceOffPlayersData?.graphDataBestBatsman?.teamA
                } else {
                    list = faceOffPlayersData?.graphDataBestBatsman?.teamB
                }
                pastMatchPlayerFaceOffAdapterKt = PastMatchPlayerFaceOffAdapterKt(R.layout.raw_past_match_player_face_off, list)
                it.recyclerViewFaceOffPlayers.adapter = pastMatchPlayerFaceOffAdapterKt
                it.recyclerViewFaceOffPlayers.addOnItemTouchListener(object : OnItemClickListener() {
                    override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                        // The selection is stored before the full redraw, so the tapped row draws
                        // as selected. After that, that player's detail is loaded.
                        pastMatchPlayerFaceOffAdapterKt?.setSelectedIndex(i)
                        pastMatchPlayerFaceOffAdapterKt?.notifyDataSetChanged()
                        getPlayerAgainstBowler((pastMatchPlayerFaceOffAdapterKt?.data?.get(i) as TopBattersData?)?.playerId)
                    }
                })
                // The first player's detail is loaded up front, but no row is marked selected
                // until a tap.
                getPlayerAgainstBowler(list?.get(0)?.playerId)
            }
        }
    }


    fun setGameChangingOversData() {
        // With no model yet, this only requests the data, and nothing is drawn.
        if (gameChangingOversModel == null) {
            getMatchGameChangingOversData()
        } else {
            // The radio labels come from the model's team names. The list shown then follows
            // whichever radio is checked, and a null check state counts as team B.
            binding?.radioGameChangingOversTeamA?.text = gameChangingOversModel?.graphData?.teamAData?.teamName
            binding?.radioGameChangingOversTeamB?.text = gameChangingOversModel?.graphData?.teamBData?.teamName
            val list: MutableList<GraphDataOver> ?= if (binding?.radioGameChangingOversTeamA?.isChecked == true) {
                gameChangingOversModel?.graphData?.teamAData?.oversData
            } else {
                gameChangingOversModel?.graphData?.teamBData?.oversData
            }
            gameChangingOversAdapterKt = GameChangingOversAdapterKt(R.layout.raw_game_changing_overs_item, list)
            binding?.recycleViewGameChangingOvers?.adapter = gameChangingOversAdapterKt
            binding?.recycleViewGameChangingOvers?.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                }
            })
        }
    }

    fun setHighestRunInOverData() {
    }


    fun setMaidenOverInInningData() {
        // Nothing happens while binding is null.
        binding?.let {
            // maidenOverInInningModel is lateinit, so it must be assigned before this runs.
            // Otherwise the access throws. An empty graphData hides the whole card.
            if (maidenOverInInningModel.graphData.size > 0) {
                it.cardMaidenOver.setVisibility(View.VISIBLE)
                it.layMaidenOver.setVisibility(View.VISIBLE)
                it.tvMaidenOverTitle.text = maidenOverInInningModel.graphConfig.name
                it.tvTeamAMaidenOverTitle.text = getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamAName)
                it.tvTeamBMaidenOverTitle.text = getString(R.string.title_team_name_by, maidenOverInInningModel.matchInfo.teamBName)

                val teamAMaidenOver = ArrayList<GraphDataMaidenOverInInning>()
                val teamBMaidenOver = ArrayList<GraphDataMaidenOverInInning>()
                // A null or non-zero selection shows innings 3 and 4, and only 0 shows innings 1
                // and 2. Rows from any other innings number are dropped in both branches.
                if(selectedPosMaidenOver == null || selectedPosMaidenOver != 0) {
                    for (i in 0 until maidenOverInInningModel.graphData.size) {
                        // In innings 3 only a teamAId match goes to team A. In innings 4 only a
                        // teamBId match goes to team B. Any other teamId falls to the opposite
                        // list.
                        if (maidenOverInInningModel.graphData[i].inning == 3) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamAId) {
                                teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                            } else {
                                teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                            }
                        } else if (maidenOverInInningModel.graphData[i].inning == 4) {
                            if (maidenOverInInningModel.graphData[i].teamId == maidenOverInInningModel.matchInfo.teamBId) {
                                teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                            } else {
                                teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                            }
                        }
                    }
                } else {
                    for (i in 0 until maidenOverInInningModel.graphData.size) {
                        // Here the innings number alone decides the side: innings 1 always fills
                        // team A and innings 2 always fills team B, whatever the teamId.
                        if (maidenOverInInningModel.graphData[i].inning == 1) {
                            teamAMaidenOver.add(maidenOverInInningModel.graphData[i])
                        } else if (maidenOverInInningModel.graphData[i].inning == 2) {
                            teamBMaidenOver.add(maidenOverInInningModel.graphData[i])
                        }
                    }
                }

                // An empty team list hides its list and header and shows the no-data text. The
                // other team's section is handled on its own.
                if (teamAMaidenOver.size > 0) {
                    it.recycleTeamAMaidenOver.setVisibility(View.VISIBLE)
                    it.layTeamAMaidenOverheader.setVisibility(View.VISIBLE)
                    it.tvNoDataTeamAMaidenOver.setVisibility(View.GONE)
                    // Above 4 rows the list gets a fixed height from dipToPixels(150F), so it
                    // scrolls inside its own box. With 4 or fewer it wraps its content.
                    if (teamAMaidenOver.size > 4) {
                        val dpHeight = dipToPixels(150F).toInt()
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight)
                        it.recycleTeamAMaidenOver.layoutParams = params
                    } else {
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.recycleTeamAMaidenOver.layoutParams = params
                    }
                    maidenOverAdaperTeamA = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, teamAMaidenOver)
                    it.recycleTeamAMaidenOver.adapter = maidenOverAdaperTeamA
                } else {
                    it.recycleTeamAMaidenOver.setVisibility(View.GONE)
                    it.layTeamAMaidenOverheader.setVisibility(View.GONE)
                    it.tvNoDataTeamAMaidenOver.setVisibility(View.VISIBLE)
                }
                if (teamBMaidenOver.size > 0) {
                    it.recycleTeamBMaidenOver.setVisibility(View.VISIBLE)
                    it.layTeamBMaidenOverheader.setVisibility(View.VISIBLE)
                    it.tvNoDataTeamBMaidenOver.setVisibility(View.GONE)
                    if (teamBMaidenOver.size > 4) {
                        val dpHeight = dipToPixels(150F).toInt()
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpHeight)
                        it.recycleTeamBMaidenOver.layoutParams = params
                    } else {
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        it.recycleTeamBMaidenOver.layoutParams = params
                    }
                    maidenOverAdaperTeamB = MaidenOverinInningAdaperKt(requireActivity(), R.layout.raw_maiden_over_match_insight, teamBMaidenOver)
                    it.recycleTeamBMaidenOver.adapter = maidenOverAdaperTeamB
                } else {
                    it.recycleTeamBMaidenOver.setVisibility(View.GONE)
                    it.layTeamBMaidenOverheader.setVisibility(View.GONE)
                    it.tvNoDataTeamBMaidenOver.setVisibility(View.VISIBLE)
                }
            } else {
                // Only the card is hidden here. The visibility of layMaidenOver and of the
                // per-team views is left as it was.
                it.cardMaidenOver.setVisibility(View.GONE)
            }
        }
    }


    fun setMatchScoreData() {
        // Nothing happens while binding is null.
        binding?.let {
            it.tvTeamAName.text = matchScoreModel?.teamA?.name
            it.tvTeamBName.text = matchScoreModel?.teamB?.name
            it.tvTeamAScore.text = matchScoreModel?.teamA?.summary
            it.tvTeamBScore.text = matchScoreModel?.teamB?.summary
            it.tvMatchSummary.text = matchScoreModel?.matchSummary
            // Overs are shown only when matchInning is 1. A null model or any other innings value
            // hides both overs views.
            if (matchScoreModel?.matchInning == 1) {
                it.tvTeamAOvers.text = "(${matchScoreModel?.teamA?.oversPlayed})"
                it.tvTeamBOvers.text = "(${matchScoreModel?.teamB?.oversPlayed})"
            } else {
                it.tvTeamAOvers.setVisibility(View.GONE)
                it.tvTeamBOvers.setVisibility(View.GONE)
            }
        }
    }

}
