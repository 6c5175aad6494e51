/*
 * Binds cricket highlight cards in a list, using each item's view type to pick one of two layouts:
 * a single-player or team card, or a two-player partnership ("duo") card. The init block maps each
 * type constant to a layout, and the library inflates the layout for that type. convert fills the
 * shared title and note, then branches on the view type to load a photo or logo and hand the stats
 * line to one of the private bind helpers. Every stats line is HTML built with getHTMLColoredText,
 * so the " | " separators render gray. Wagon-wheel and wicket-type views are registered per row so
 * the adapter's child-click listener receives their taps.
 */
package com.norvirex.norvirex.insights.adapter

import android.graphics.Color
import android.text.Html
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GraphConfig
import com.norvirex.norvirex.model.HighlightsPlayerData

/**
 * graphConfig supplies the two colors used on the duo card and must be non-null whenever a duo
 * item is bound.
 */
class HighlightsMultiPartAdapter(highlightsData: MutableList<HighlightsPlayerData>, graphConfig: GraphConfig?) :
    BaseMultiItemQuickAdapter<HighlightsPlayerData, BaseViewHolder>(
        highlightsData) {
    /**
     * Holds the same list object passed to the superclass, not a copy, so changes made through
     * either reference are seen by both.
     */
    private val highlights: MutableList<HighlightsPlayerData>
    val graphConfig: GraphConfig?

    init {
        this.highlights = highlightsData
        this.graphConfig = graphConfig
        // Type constants are read from an instance made by newInstance(). Nine types share the
        // player layout; only TYPE_DUO gets the duo layout, which convert binds in its else
        // branch.
        addItemType(HighlightsPlayerData.newInstance().TYPE_BATTING, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_BOWLING, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_DUO, R.layout.raw_highlights_best_duo)
        addItemType(HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED, R.layout.raw_highlights_best_player)
        addItemType(HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED,
            R.layout.raw_highlights_best_player)

    }

    /**
     * Fills the batting line. For example, runs 45, balls 30, fours 4, sixes 2 and sr 150.0 give
     * "R: 45 | B: 30 | 4s: 4 | 6s: 2 | SR: 150.0" with gray pipes. The wagon-wheel icon and label
     * are registered for child clicks.
     */
    private fun bindBattingStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(R.id.tvPlayerStatistics,
            Html.fromHtml(
                "R: " + data.runs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " B: " + data.balls + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 6s: " + data.sixes + getHTMLColoredText("#72797F", " | ") + " SR: " + data.sr
            ))

        // With this library's setGone, true shows the view and false hides it, so the hand label
        // appears only when battingHand is non-empty.
        if (!Utils.isEmptyString(data.battingHand)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(" + data.battingHand + ")")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }

        // The region name is colored in the yellow text color inside the formatted string
        // resource; with no region the whole line is hidden.
        if (Utils.isEmptyString(data.scoringRegion)) {
            helper.setGone(R.id.tvScoringRegion, false)
        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(
                R.id.tvScoringRegion,
                Utils.getSpanTextSingleNormal(
                    mContext.getString(R.string.scoring_region, data.scoringRegion),
                    data.scoringRegion,
                    ContextCompat.getColor(mContext, R.color.yellow_text), 1f
                )
            )
        }
    }

    /**
     * Shows both the wagon-wheel and the wicket-type views and registers all four for child
     * clicks, then writes overs, maidens, runs, wickets and economy.
     */
    private fun bindBowlingStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "O: " + data.overs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " M: " + data.maidens + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " R: " + data.runs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " W: " + data.wickets + getHTMLColoredText("#72797F", " | ") + " Eco: " + data.economy
            )
        )

        // Reuses the batting-hand and scoring-region views for bowling style and wicket type, with
        // the same show-only-when-non-empty rule.
        if (!Utils.isEmptyString(data.bowlingStyle)) {
            helper.setGone(R.id.tvBattingHand, true)
            helper.setText(R.id.tvBattingHand, "(" + data.bowlingStyle + ")")
        } else {
            helper.setGone(R.id.tvBattingHand, false)
        }
        if (Utils.isEmptyString(data.wicketType)) {
            helper.setGone(R.id.tvScoringRegion, false)
        } else {
            helper.setGone(R.id.tvScoringRegion, true)
            helper.setText(
                R.id.tvScoringRegion,
                Utils.getSpanTextSingleNormal(
                    mContext.getString(R.string.wicket_type_out, data.wicketType),
                    data.wicketType,
                    ContextCompat.getColor(mContext, R.color.yellow_text), 1f
                )
            )
        }
    }

    /**
     * Used for both fastest fifty and fastest century, and shows only balls, fours and sixes. For
     * example, balls 18, fours 5 and sixes 3 give "Balls: 18 | 4s: 5 | 6s: 3".
     */
    private fun bindFastestFiftyStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "Balls: " + data.balls + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText("#72797F", " | ") + " 6s: " + data.sixes
            )
        )
    }

    /**
     * Here runs is shown as runs given and overs as an over number after "Ov. No.:". Both the
     * wagon-wheel and wicket-type views are shown and made clickable.
     */
    private fun bindMostRunsGivenStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.setGone(R.id.ivTopPlayerWagonWheel, true)
        helper.setGone(R.id.tvTopPlayerWagonWheel, true)
        helper.setGone(R.id.ivTopPlayerTypesOfWickets, true)
        helper.setGone(R.id.tvTopPlayerTypesOfWickets, true)
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.ivTopPlayerTypesOfWickets)
        helper.addOnClickListener(R.id.tvTopPlayerTypesOfWickets)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "Runs Given: " + data.runs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 6s: " + data.sixes + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " Extras: " + data.extras + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " W: " + data.wickets + getHTMLColoredText("#72797F", " | ") + " Ov. No.: " + data.overs
            )
        )
    }

    /**
     * Registers the same wagon-wheel clicks as the batting row, but the line reports runs,
     * boundaries and the over number.
     */
    private fun bindMostRunsScoredStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "Runs Scored: " + data.runs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 6s: " + data.sixes + getHTMLColoredText("#72797F", " | ") + " Ov. No.: " + data.overs
            )
        )
    }

    /**
     * Team version of the runs-scored line; it adds extras between sixes and the over number.
     */
    private fun bindTeamMostRunsScoredStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        helper.addOnClickListener(R.id.ivTopPlayerWagonWheel)
        helper.addOnClickListener(R.id.tvTopPlayerWagonWheel)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "Runs Scored: " + data.runs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 6s: " + data.sixes + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " Extras: " + data.extras + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " Ov. No.: " + data.overs
            )
        )
    }

    //TEAM ONLY
    private fun bindOversStats(helper: BaseViewHolder, data: HighlightsPlayerData) {
        // Team fastest fifty and century rows hide the wagon-wheel icon and label, so no
        // wagon-wheel tap can come from them.
        helper.setGone(R.id.ivTopPlayerWagonWheel, false)
        helper.setGone(R.id.tvTopPlayerWagonWheel, false)
        helper.setText(
            R.id.tvPlayerStatistics,
            Html.fromHtml(
                "Overs: " + data.overs + getHTMLColoredText(
                    "#72797F",
                    " | "
                ) + " 4s: " + data.fours + getHTMLColoredText("#72797F", " | ") + " 6s: " + data.sixes
            )
        )
    }

    /**
     * Wraps text in a font tag for Html.fromHtml. The color string is inserted as is, so it must
     * be a value the font tag accepts, such as "#72797F".
     */
    fun getHTMLColoredText(grayColor: String, text: String): String {
        return "<font color='$grayColor'>$text</font>"
    }

    /**
     * Callback contract for wagon-wheel and wicket-type taps; each callback receives the tapped
     * item and a string naming the adapter type.
     */
    interface HighlightsItemClickListener {
        fun onPlayerTypesOfWicketsClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String)
        fun onPlayerWagonWheelClick(highlightsPlayerData: HighlightsPlayerData, adapterType: String)
    }

    /**
     * Returns the holder built by the superclass unchanged.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateDefViewHolder(parent, viewType)
        return baseViewHolder
    }

    override fun convert(holder: BaseViewHolder, highlightsPlayerData: HighlightsPlayerData) {

        // An empty title removes the card's margins, so an untitled card sits flush against its
        // neighbours.
        var title = Utils.isEmptyString(highlightsPlayerData.title.toString())
        if (title) {
            val paramsCard = holder.getView<CardView>(com.norvirex.norvirex.alpha.R.id.cardHighlights).layoutParams as ViewGroup.MarginLayoutParams
            paramsCard.setMargins(0, 0, 0, 0)
        }
        holder.setText(com.norvirex.norvirex.alpha.R.id.tvTitle, highlightsPlayerData.title.toString())
        // The title and the extra note are each shown only when their text is non-empty.
        holder.setGone(R.id.tvHighlightsExtraNote, !Utils.isEmptyString(highlightsPlayerData.extraNote.toString()))
        holder.setGone(com.norvirex.norvirex.alpha.R.id.tvTitle, !Utils.isEmptyString(highlightsPlayerData.title.toString()))
        holder.setText(R.id.tvHighlightsExtraNote, highlightsPlayerData.extraNote.toString())
        when (holder.itemViewType) {
            // Individual-player types get a profile photo or placeholder, the player and team
            // names, and then a type-specific stats line.
            HighlightsPlayerData.newInstance().TYPE_BATTING, HighlightsPlayerData.newInstance().TYPE_BOWLING, HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY, HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY, HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN, HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED -> {
                val ivPlayer = holder.getView<SquaredImageView>(com.norvirex.norvirex.alpha.R.id.ivPlayer)
                // Only a null photo gets the placeholder; an empty string is still passed to
                // setImageFromUrl.
                if (highlightsPlayerData.profilePhoto == null) {
                    holder.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(mContext, highlightsPlayerData.profilePhoto, ivPlayer, true, true, -1, false, null, "m", "user_profile/")
                }
                holder.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, highlightsPlayerData.name)
                holder.setText(R.id.tvTeam, highlightsPlayerData.teamName)

                if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_BATTING) {
                    bindBattingStats(holder, highlightsPlayerData)
                } else if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_BOWLING) {
                    bindBowlingStats(holder, highlightsPlayerData)
                } else if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_FASTEST_FIFTY || holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_FASTEST_CENTURY) {
                    bindFastestFiftyStats(holder, highlightsPlayerData)
                } else if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_GIVEN) {
                    bindMostRunsGivenStats(holder, highlightsPlayerData)
                } else if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_MOST_RUNS_SCORED) {
                    bindMostRunsScoredStats(holder, highlightsPlayerData)
                }
                // The pro badge is shown only when isPlayerPro equals 1.
                holder.setGone(R.id.ivProPlayer, highlightsPlayerData.isPlayerPro == 1)
            }
            // Team types put the logo and team name into the player slots and hide the separate
            // team label.
            HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED, HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY, HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY -> {
                val ivPlayer = holder.getView<SquaredImageView>(com.norvirex.norvirex.alpha.R.id.ivPlayer)
                if (highlightsPlayerData.logo == null) {
                    holder.setImageResource(com.norvirex.norvirex.alpha.R.id.ivPlayer, R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(mContext, highlightsPlayerData.logo, ivPlayer, true, true, -1, false, null, "m", "team_logo/")
                }
                holder.setText(com.norvirex.norvirex.alpha.R.id.tvPlayerName, highlightsPlayerData.teamName)
                holder.setGone(R.id.tvTeam, false)
                if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_MOST_RUNS_SCORED) {
                    bindTeamMostRunsScoredStats(holder, highlightsPlayerData)
                } else if (holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_FIFTY || holder.itemViewType == HighlightsPlayerData.newInstance().TYPE_TEAM_FASTEST_CENTURY) {
                    bindOversStats(holder, highlightsPlayerData)
                }
            }
            else -> {
                // This branch binds the duo layout, the only registered type not named in the two
                // branches above.
                val ivPlayerAPhoto = holder.getView<SquaredImageView>(R.id.ivPlayerAPhoto) as AppCompatImageView
                val ivPlayerBPhoto = holder.getView<SquaredImageView>(R.id.ivPlayerBPhoto) as AppCompatImageView

                holder.setGone(R.id.ivProPlayerA,highlightsPlayerData.isPlayerAPro==1)
                holder.setGone(R.id.ivProPlayerB,highlightsPlayerData.isPlayerBPro==1)

                holder.setText(R.id.tvPlayerAName, highlightsPlayerData.playerAName)
                holder.setText(R.id.tvPlayerBName, highlightsPlayerData.playerBName)
                // graphConfig!! throws if the adapter was built with null. Once it passes, the val
                // is smart-cast, so later lines use graphConfig without !!. Player A takes color 0
                // and player B takes color 1, falling back to "#AD2112" when the list or the entry
                // is null. Color.parseColor throws on an unparseable string.
                holder.setBackgroundColor(R.id.tvPlayerAName, Color.parseColor(graphConfig!!.color?.get(0) ?: "#AD2112"))
                holder.setBackgroundColor(R.id.tvPlayerBName, Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112"))
                // Unlike the single-player branch, an empty photo string here also gets the
                // placeholder.
                if (Utils.isEmptyString(highlightsPlayerData.playerAProfilePhoto)) {
                    ivPlayerAPhoto.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(mContext, highlightsPlayerData.playerAProfilePhoto, ivPlayerAPhoto, true, true, -1, false, null, "m", "user_profile/")
                }
                if (Utils.isEmptyString(highlightsPlayerData.playerBProfilePhoto)) {
                    ivPlayerBPhoto.setImageResource(R.drawable.ic_placeholder_player)
                } else {
                    Utils.setImageFromUrl(mContext, highlightsPlayerData.playerBProfilePhoto, ivPlayerBPhoto, true, true, -1, false, null, "m", "user_profile/")
                }
                // Shows the partnership total. For example, runs 85 and balls 60 give "85" and
                // "OFF 60", and each player's share is written as runs(balls), such as "52(33)".
                holder.setText(R.id.tvHighlightsDuoRuns, highlightsPlayerData.runs.toString())
                holder.setText(R.id.tvHighlightsDuoBalls, "OFF " + highlightsPlayerData.balls)
                holder.setText(R.id.tvHighlightsDuoPlayerAScore, highlightsPlayerData.playerARuns + "(" + highlightsPlayerData.playerABalls + ")")
                holder.setText(R.id.tvHighlightsDuoPlayerBScore, highlightsPlayerData.playerBRuns + "(" + highlightsPlayerData.playerBBalls + ")")
                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerAScore,
                    Color.parseColor(graphConfig.color?.get(0) ?: "#AD2112")
                )
                holder.setBackgroundColor(
                    R.id.tvHighlightsDuoPlayerBScore,
                    Color.parseColor(graphConfig.color?.get(1) ?: "#AD2112")
                )

                holder.setText(com.norvirex.norvirex.alpha.R.id.tvTeamName, highlightsPlayerData.teamAName + " vs " + highlightsPlayerData.teamBName)
                // A matchOver of "-1", compared case-insensitively, means a Test. Otherwise, for
                // example, "20" shows "20 Ov. Match".
                holder.setText(
                    R.id.tvMatchOvers,
                    if (highlightsPlayerData.matchOver.equals("-1", true)) "Test Match" else highlightsPlayerData.matchOver + " Ov. Match"
                )
                // Writes the partnership's start and end overs and runs, then the wicket it was
                // for; for example, forWicket "3" shows "3 Wicket".
                holder.setText(R.id.tvHighlightsDuoStartOver, highlightsPlayerData.fromOver)
                holder.setText(R.id.tvHighlightsDuoEndOver, highlightsPlayerData.toOver)
                holder.setText(R.id.tvHighlightsDuoStartRun, highlightsPlayerData.fromRun)
                holder.setText(R.id.tvHighlightsDuoEndRun, highlightsPlayerData.toRun)
                holder.setText(R.id.tvHighlightsDuoForWicket, highlightsPlayerData.forWicket + " Wicket")
            }
        }

    }
}
