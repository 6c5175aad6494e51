/*
 * Binds each highlight row in a list to one of three layouts of data (a single player, a team, or
 * a batting partnership), picked by comparing adapterType case-insensitively against type
 * constants read from HighlightsData.newInstance(). convert first sets the shared parts of a row,
 * such as the photo and the name, then calls one private helper for the type. Each helper fills
 * tvPlayerStatistics with a pipe-separated line of figures and toggles the wagon-wheel and
 * wicket-type views. adapterType is read on every bind, so set it before rows are bound.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsData
import com.norvirex.norvirex.model.HighlightsPlayerData

/**
 * itemPlayer is both handed to the base adapter as its data and used by getItemCount, and
 * graphConfig supplies the two partnership colours.
 */
class HighlightPartnershipAdapter(itemLayoutId: Int, val itemPlayer: List<HighlightsPlayerData>, val graphConfig: GraphConfig) :
    BaseQuickAdapter<HighlightsPlayerData, BaseViewHolder>(itemLayoutId, itemPlayer) {
    /**
     * Selects the branch in convert. A value that matches none of the nine player or team types
     * falls through to the partnership layout.
     */
    var adapterType: String = ""

    /**
     * Batting rows register child-click handling on both wagon-wheel views, so the item-child
     * click listener receives taps on them.
     */
    private fun setBattingStates(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        // For example, runs 45, balls 30, fours 4, sixes 2 and sr 150.0 give "R: 45 | B: 30 | 4s:
        // 4 | 6s: 2 | SR: 150.0".
        holder.setText(R.id.tvPlayerStatistics, "R: " + item.runs + " | B: " + item.balls + " | 4s: " + item.fours + " | 6s: " + item.sixes + " | SR: " + item.sr)
    }

    /**
     * Bowling rows pass true to setGone for both the wagon-wheel pair and the wicket-type pair,
     * then register clicks on all four views.
     */
    private fun setBowlingStates(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)

        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        // Shows overs, maidens, runs conceded, wickets and economy, each taken unchanged from the
        // item.
        holder.setText(R.id.tvPlayerStatistics, "O: " + item.overs + " | M: " + item.maidens + " | R: " + item.runs + " | W: " + item.wickets + " | Eco: " + item.economy)
    }

    /**
     * Used for both fastest-fifty and fastest-century rows, which differ only in the type string
     * and share this balls, fours and sixes line.
     */
    private fun setFastestFiftyCentury(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.setText(R.id.tvPlayerStatistics, "Balls: " + item.balls + " | 4s: " + item.fours + " | 6s: " + item.sixes)
    }

    /**
     * Treats the four chart views the same way as setBowlingStates. Overs here is labelled as an
     * over number, not a count.
     */
    private fun setMostRunsGiven(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, true)
        holder.setGone(R.id.tvTopPlayerWagonWheel, true)

        holder.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        holder.setGone(R.id.tvTopPlayerTypesOfWickets, true)

        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        holder.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)

        // For example, runs 24, fours 3, sixes 1, extras 2, wickets 1 and overs 18 give "Runs
        // Given: 24 | 4s: 3 | 6s: 1 | Extras: 2 | W: 1 | Ov. No.: 18".
        holder.setText(R.id.tvPlayerStatistics, "Runs Given: " + item.runs + " | 4s: " + item.fours + " | 6s: " + item.sixes + " | Extras: " + item.extras + " | W: " + item.wickets + " | Ov. No.: " + item.overs)
    }

    /**
     * Same chart-view handling as batting, with runs, boundaries and over number taken from the
     * item.
     */
    private fun setMostRunsScored(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: " + item.runs + " | 4s: " + item.fours + " | 6s: " + item.sixes + " | Ov. No.: " + item.overs)
    }

    /**
     * The team variant adds extras between sixes and the over number.
     */
    private fun setMostRunsScoredByTeam(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        holder.addOnClickListener(R.id.tvTopPlayerWagonWheel)

        holder.setText(R.id.tvPlayerStatistics, "Runs Scored: " + item.runs + " | 4s: " + item.fours + " | 6s: " + item.sixes + " | Extras: " + item.extras + " | Ov. No.: " + item.overs)
    }

    /**
     * Unlike the other helpers, this passes false to setGone for the wagon-wheel pair and
     * registers no click handling.
     */
    private fun setTeamFastestFiftyCentury(holder: BaseViewHolder, item: HighlightsPlayerData) {
        holder.setGone(R.id.ivTopPlayerWagonWheel, false)
        holder.setGone(R.id.tvTopPlayerWagonWheel, false)

        holder.setText(R.id.tvPlayerStatistics, "Overs: " + item.overs + " | 4s: " + item.fours + " | 6s: " + item.sixes)
    }

    /**
     * Called by the base adapter for each visible row. The outer if/else-if picks the layout, and
     * the inner chain picks the statistics helper. Every comparison ignores case.
     */
    override fun convert(holder: BaseViewHolder, item: HighlightsPlayerData) {
        // Player highlights
        if (adapterType.equals(HighlightsData.newInstance().TYPE_BATTING, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_BOWLING, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, ignoreCase = true)
        ) {
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // A null photo gets the placeholder drawable, while an empty but non-null string still
            // goes to the URL loader; the partnership branch instead uses Utils.isEmptyString.
            if (item.profilePhoto == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                // Player photos are loaded with the "user_profile/" path segment; team logos use
                // "team_logo/".
                Utils.setImageFromUrl(mContext, item.profilePhoto, ivPlayer, true, true, -1, false, null, "m", "user_profile/")
            }

            holder.setText(R.id.tvPlayerName, item.name)
            holder.setText(R.id.tvTeam, item.teamName)
            if (adapterType.equals(HighlightsData.newInstance().TYPE_BATTING, ignoreCase = true)) {
                setBattingStates(holder, item)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_BOWLING, ignoreCase = true)) {
                setBowlingStates(holder, item)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_FIFTY, ignoreCase = true)
                || adapterType.equals(HighlightsData.newInstance().TYPE_FASTEST_CENTURY, ignoreCase = true)
            ) {
                setFastestFiftyCentury(holder, item)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_GIVEN, ignoreCase = true)) {
                setMostRunsGiven(holder, item)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_MOST_RUNS_SCORED, ignoreCase = true)) {
                setMostRunsScored(holder, item)
            }

            // Passes true to setGone for the pro badge only when isPlayerPro equals 1, so any
            // other value, including 0, passes false.
            holder.setGone(R.id.ivProPlayer, item.isPlayerPro == 1)
        } else if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, ignoreCase = true)
            || adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, ignoreCase = true)
        ) {
            // Team highlights
            val ivPlayer = holder.getView<SquaredImageView>(R.id.ivPlayer)
            // Team rows reuse the player image view for the team logo and put the team name into
            // tvPlayerName.
            if (item.logo == null) {
                holder.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, item.logo, ivPlayer, true, true, -1, false, null, "m", "team_logo/")
            }

            holder.setText(R.id.tvPlayerName, item.teamName)
            // Passes false to setGone for tvTeam, since the team name is already shown in
            // tvPlayerName.
            holder.setGone(R.id.tvTeam, false)
            if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, ignoreCase = true)) {
                setMostRunsScoredByTeam(holder, item)
            } else if (adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_FIFTY, ignoreCase = true)
                || adapterType.equals(HighlightsData.newInstance().TYPE_TEAM_FASTEST_CENTURY, ignoreCase = true)
            ) {
                setTeamFastestFiftyCentury(holder, item)
            }

        } else {
            // Partnership highlights
            val cardHighlights = holder.getView<CardView>(R.id.cardHighlights)
            // The cast assumes the card's layout params carry margins; all four are set to 0 for
            // partnership rows.
            val cardViewParam = cardHighlights.layoutParams as ViewGroup.MarginLayoutParams
            cardViewParam.setMargins(0, 0, 0, 0)
            // The flag is true for every row except the one at layout position 0.
            holder.setGone(R.id.divider, holder.layoutPosition != 0)
            holder.setGone(R.id.tvTitle, false)
            // Each partner's pro badge is toggled separately; a value of exactly 1 passes true.
            holder.setGone(R.id.ivProPlayerA, item.isPlayerAPro == 1)
            holder.setGone(R.id.ivProPlayerB, item.isPlayerBPro == 1)

            holder.setText(R.id.tvPlayerAName, item.playerAName)
            holder.setText(R.id.tvPlayerBName, item.playerBName)

            // Player A uses colour index 0 and player B index 1 of graphConfig.color. The fixed
            // hex string is used only when color itself is null. Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(graphConfig.color?.get(0) ?: "#E21C28"))
            holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(graphConfig.color?.get(1) ?: "#E21C28"))

            val ivPlayerAPhoto = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto)
            // Both partners' photos fall back to the placeholder when Utils.isEmptyString reports
            // the URL as empty.
            if (Utils.isEmptyString(item.playerAProfilePhoto)) {
                ivPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(mContext, item.playerAProfilePhoto, ivPlayerAPhoto, true, true, -1, false, null, "m", "user_profile/")
            }

            val ivPlayerBPhoto = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto)
            if (Utils.isEmptyString(item.playerBProfilePhoto)) {
                ivPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item.playerBProfilePhoto,
                    ivPlayerBPhoto,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "user_profile/"
                )
            }

            holder.setText(R.id.tvHighlightsDuoRuns, item.runs.toString())
            // Partnership total runs and balls: for example, runs 87 and balls 64 show "87" and
            // "OFF 64".
            holder.setText(R.id.tvHighlightsDuoBalls, ("OFF " + item.balls))

            // Each partner's share is shown as runs(balls), for example 52(38).
            holder.setText(R.id.tvHighlightsDuoPlayerAScore, (item.playerARuns.toString() + "(" + item.playerABalls + ")"))
            holder.setText(R.id.tvHighlightsDuoPlayerBScore, (item.playerBRuns.toString() + "(" + item.playerBBalls + ")"))

            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerAScore, Color.parseColor(graphConfig.color?.get(0) ?: "#E21C28"))
            holder.setBackgroundColor(R.id.tvHighlightsDuoPlayerBScore, Color.parseColor(graphConfig.color?.get(1) ?: "#E21C28"))

            holder.setText(R.id.tvTeamName, (item.teamAName + " vs " + item.teamBName))
            // A matchOver of "-1" shows "Test Match"; any other value, such as "20", shows "20 Ov.
            // Match".
            holder.setText(R.id.tvMatchOvers, if (item.matchOver.equals("-1", true)) "Test Match" else (item.matchOver + " Ov. Match"))
            holder.setText(R.id.tvHighlightsDuoStartOver, (item.fromOver))
            holder.setText(R.id.tvHighlightsDuoEndOver, (item.toOver))
            holder.setText(R.id.tvHighlightsDuoStartRun, (item.fromRun))
            holder.setText(R.id.tvHighlightsDuoEndRun, (item.toRun))
            // forWicket is shown with " Wicket" appended, for example "3rd Wicket" if the item
            // holds "3rd".
            holder.setText(R.id.tvHighlightsDuoForWicket, (item.forWicket + " Wicket"))

        }
    }

    /**
     * The size is read before data.clear(), because notifyItemRangeRemoved needs the count of
     * removed rows. For example, 5 rows report removal of positions 0 through 4, while reading the
     * size after clearing would report 0.
     */
    fun clear() {
        val size: Int = data.size
        data.clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * The count comes from the itemPlayer list given to the constructor, not from the base
     * adapter's data property.
     */
    override fun getItemCount(): Int {
        return itemPlayer.size
    }
}
