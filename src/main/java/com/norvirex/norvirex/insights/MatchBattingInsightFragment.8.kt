package com.norvirex.norvirex.insights

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.norvirex.android.tooltip.Tooltip
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.FragmentMatchBattingInsightsBinding

/**
 * Fragment for match batting insights. This part fills the best partnership cards from
 * bestPartnershipModel.
 */
class MatchBattingInsightFragment : Fragment(), View.OnClickListener, InsightsFilter, NestedScrollView.OnScrollChangeListener, Tooltip.Callback {
    /**
     * Nullable. setBestPartnershipData makes no view changes while it is null.
     */
    @JvmField
    var binding: FragmentMatchBattingInsightsBinding? = null

    /**
     * Selects which pair of graph entries fills the cards. 0 picks the first pair, and any other
     * value, including null, picks the third and fourth entries.
     */
    @JvmField
    var selectedPosBestPartnership: Int? = null

    /**
     * Fills the best partnership cards. Position 0 shows the first two graph entries,
     * any other position the third and fourth.
     */
    fun setBestPartnershipData() {
        // Every update is skipped while binding is null. Calling this before the view exists, or
        // after binding is cleared, does nothing.
        binding?.apply {
            // With no graph data nothing is touched. The section keeps its earlier visibility and
            // contents.
            if (bestPartnershipModel.graphData.size > 0) {
                cardBestPartnership.setVisibility(View.VISIBLE)
                layBestPartnership.setVisibility(View.VISIBLE)

                tvBestPartnershipTitle.text = bestPartnershipModel.graphConfig.name

                // A null position is not equal to 0. An unset selection therefore takes the else
                // branch and shows the third and fourth entries, not the first two.
                if (selectedPosBestPartnership == 0) {
                    // In this branch the titles are fixed. The first card always names team A and
                    // the second team B, and the entries' teamId is not checked.
                    tvTeamABestPartnershipTitle.text =
                        this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                    tvTeamBBestPartnershipTitle.text =
                        this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                    if (bestPartnershipModel.graphData.size > 0) {
                        // Both cards are shown together here. The second card's fields are filled
                        // only when a second entry exists, so with a single entry it keeps
                        // whatever it showed before.
                        cardTeamABestPartnership.setVisibility(View.VISIBLE)
                        cardTeamBBestPartnership.setVisibility(View.VISIBLE)

                        //1st card
                        ivProTeamAPlayerA.setVisibility(if (bestPartnershipModel.graphData[0].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamAPlayerB.setVisibility(if (bestPartnershipModel.graphData[0].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamAPlayerAName.text = bestPartnershipModel.graphData[0].playerAName
                        tvTeamAPlayerBName.text = bestPartnershipModel.graphData[0].playerBName

                        // The red fallback applies only to a null color list or a null entry.
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse. Indices 0 and 1 colour the first card and 2 and 3 the second, in
                        // both branches.
                        tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        // An empty photo gets the placeholder explicitly. Otherwise the view would
                        // keep the previous player's image when the data changes.
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerAProfilePhoto)) {
                            ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            // The same argument list is used for all four photo slots in both
                            // branches. Keep them in step when changing one.
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[0].playerAProfilePhoto,
                                ivTeamAPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[0].playerBProfilePhoto)) {
                            ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[0].playerBProfilePhoto,
                                ivTeamAPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        // This reads, e.g., "3 Wicket". The label is a literal, so it is never
                        // pluralised or localised.
                        tvTeamAPartnershipForWicket.text = "${bestPartnershipModel.graphData[0].forWicket} Wicket"
                        tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData[0].runs.toString()
                        // With balls = 42 this reads "OFF 42".
                        tvTeamAPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[0].balls}"

                        // Runs are shown with balls in brackets, e.g. 45 runs off 30 balls gives
                        // "45(30)".
                        tvTeamAPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[0].playerARuns}(" + "${bestPartnershipModel.graphData[0].playerABalls})"
                        tvTeamAPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[0].playerBRuns}(" + "${bestPartnershipModel.graphData[0].playerBBalls})"

                        tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData[0].fromOver
                        tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData[0].toOver
                        tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData[0].fromRun
                        tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData[0].toRun
                    }

                    // This guards index 1, so a list with a single entry does not throw here.
                    if (bestPartnershipModel.graphData.size > 1) {
                        //2nd card
                        ivProTeamBPlayerA.setVisibility(if (bestPartnershipModel.graphData[1].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamBPlayerB.setVisibility(if (bestPartnershipModel.graphData[1].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamBPlayerAName.text = bestPartnershipModel.graphData[1].playerAName
                        tvTeamBPlayerBName.text = bestPartnershipModel.graphData[1].playerBName

                        tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerAProfilePhoto)) {
                            ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[1].playerAProfilePhoto,
                                ivTeamBPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[1].playerBProfilePhoto)) {
                            ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[1].playerBProfilePhoto,
                                ivTeamBPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamBPartnershipForWicket.text = "${bestPartnershipModel.graphData[1].forWicket} Wicket"
                        tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData[1].runs.toString()
                        tvTeamBPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[1].balls}"

                        tvTeamBPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[1].playerARuns}(" + "${bestPartnershipModel.graphData[1].playerABalls})"
                        tvTeamBPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[1].playerBRuns}(" + "${bestPartnershipModel.graphData[1].playerBBalls})"

                        tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData[1].fromOver
                        tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData[1].toOver
                        tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData[1].fromRun
                        tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData[1].toRun
                    }
                } else {
                    if (bestPartnershipModel.graphData.size > 2) {
                        // The title follows this entry's own teamId, not the card slot. The first
                        // card can therefore carry team B's name. Any teamId other than teamAId
                        // gives team B's name.
                        if (bestPartnershipModel.graphData[2].teamId == bestPartnershipModel.matchInfo.teamAId) {
                            tvTeamABestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                        } else {
                            tvTeamABestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                        }
                        // Only the first card is made visible here. The second card is decided
                        // separately below, so either can show without the other.
                        cardTeamABestPartnership.setVisibility(View.VISIBLE)

                        //1st card
                        ivProTeamAPlayerA.setVisibility(if (bestPartnershipModel.graphData[2].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamAPlayerB.setVisibility(if (bestPartnershipModel.graphData[2].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamAPlayerAName.text = bestPartnershipModel.graphData[2].playerAName
                        tvTeamAPlayerBName.text = bestPartnershipModel.graphData[2].playerBName

                        tvTeamAPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerAProfilePhoto)) {
                            ivTeamAPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[2].playerAProfilePhoto,
                                ivTeamAPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[2].playerBProfilePhoto)) {
                            ivTeamAPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[2].playerBProfilePhoto,
                                ivTeamAPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamAPartnershipForWicket.text = "${bestPartnershipModel.graphData[2].forWicket} Wicket"
                        tvTeamAPartnershipRuns.text = bestPartnershipModel.graphData[2].runs.toString()
                        tvTeamAPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[2].balls}"

                        tvTeamAPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[2].playerARuns}(" + "${bestPartnershipModel.graphData[2].playerABalls})"
                        tvTeamAPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[2].playerBRuns}(" + "${bestPartnershipModel.graphData[2].playerBBalls})"

                        tvTeamAPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(0) ?: "#E21C28"))
                        tvTeamAPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(1) ?: "#E21C28"))

                        tvTeamAPartnershipStartOver.text = bestPartnershipModel.graphData[2].fromOver
                        tvTeamAPartnershipEndOver.text = bestPartnershipModel.graphData[2].toOver
                        tvTeamAPartnershipStartRun.text = bestPartnershipModel.graphData[2].fromRun
                        tvTeamAPartnershipEndRun.text = bestPartnershipModel.graphData[2].toRun
                    } else {
                        // With fewer than three entries the first card is hidden rather than left
                        // with data from an earlier selection.
                        cardTeamABestPartnership.setVisibility(View.GONE)
                    }

                    if (bestPartnershipModel.graphData.size > 3) {
                        // This mirrors the third entry's check but tests against teamBId. Any
                        // teamId other than teamBId labels the second card with team A.
                        if (bestPartnershipModel.graphData[3].teamId == bestPartnershipModel.matchInfo.teamBId) {
                            tvTeamBBestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamBName)
                        } else {
                            tvTeamBBestPartnershipTitle.text =
                                this@MatchBattingInsightFragment.getString(R.string.title_team_name_for, bestPartnershipModel.matchInfo.teamAName)
                        }
                        cardTeamBBestPartnership.setVisibility(View.VISIBLE)
                        //2nd card
                        ivProTeamBPlayerA.setVisibility(if (bestPartnershipModel.graphData[3].isPlayerAPro == 1) View.VISIBLE else View.GONE)
                        ivProTeamBPlayerB.setVisibility(if (bestPartnershipModel.graphData[3].isPlayerBPro == 1) View.VISIBLE else View.GONE)

                        tvTeamBPlayerAName.text = bestPartnershipModel.graphData[3].playerAName
                        tvTeamBPlayerBName.text = bestPartnershipModel.graphData[3].playerBName

                        tvTeamBPlayerAName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPlayerBName.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerAProfilePhoto)) {
                            ivTeamBPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[3].playerAProfilePhoto,
                                ivTeamBPlayerAPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }
                        if (Utils.isEmptyString(bestPartnershipModel.graphData[3].playerBProfilePhoto)) {
                            ivTeamBPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                        } else {
                            Utils.setImageFromUrl(
                                activity,
                                bestPartnershipModel.graphData[3].playerBProfilePhoto,
                                ivTeamBPlayerBPhoto,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "m",
                                "user_profile/"
                            )
                        }


                        tvTeamBPartnershipForWicket.text = "${bestPartnershipModel.graphData[3].forWicket} Wicket"
                        tvTeamBPartnershipRuns.text = bestPartnershipModel.graphData[3].runs.toString()
                        tvTeamBPartnershipBalls.text = "OFF ${bestPartnershipModel.graphData[3].balls}"

                        tvTeamBPartnershipPlayerAScore.text =
                            "${bestPartnershipModel.graphData[3].playerARuns}(" + "${bestPartnershipModel.graphData[3].playerABalls})"
                        tvTeamBPartnershipPlayerBScore.text =
                            "${bestPartnershipModel.graphData[3].playerBRuns}(" + "${bestPartnershipModel.graphData[3].playerBBalls})"

                        tvTeamBPartnershipPlayerAScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(2) ?: "#E21C28"))
                        tvTeamBPartnershipPlayerBScore.setBackgroundColor(Color.parseColor(bestPartnershipModel.graphConfig.color?.get(3) ?: "#E21C28"))

                        tvTeamBPartnershipStartOver.text = bestPartnershipModel.graphData[3].fromOver
                        tvTeamBPartnershipEndOver.text = bestPartnershipModel.graphData[3].toOver
                        tvTeamBPartnershipStartRun.text = bestPartnershipModel.graphData[3].fromRun
                        tvTeamBPartnershipEndRun.text = bestPartnershipModel.graphData[3].toRun
                    } else {
                        // With fewer than four entries the second card is hidden in the same way.
                        cardTeamBBestPartnership.setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
