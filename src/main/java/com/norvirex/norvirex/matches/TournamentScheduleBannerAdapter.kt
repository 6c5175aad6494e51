/*
 * Fills each banner page in its view holder. The tournament name and page title go into text
 * views, and the match rows are rebuilt as text views inside a container. Colours and the time
 * format come from the template config set through setTemplateConfig, and fall back to defaults
 * when it is null.
 */
package com.norvirex.norvirex.matches

import android.graphics.Color
import com.norvirex.android.util.toColorIntOrNull
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentScheduleBannerAdapterModel
import com.norvirex.norvirex.model.TournamentScheduleTemplateDataModel

/**
 * The pages of a schedule banner: each page shows the tournament, the page's title (the whole
 * schedule, a group, a date or a team) and one row a match: the two teams, then when and where.
 */
class TournamentScheduleBannerAdapter(layoutResId: Int, data: List<TournamentScheduleBannerAdapterModel>) :
    BaseQuickAdapter<TournamentScheduleBannerAdapterModel, BaseViewHolder>(layoutResId, data) {

    private var selectedType = 0
    private var templateConfig: TournamentScheduleTemplateDataModel? = null

    fun setSelectedType(type: Int) {
        selectedType = type
    }

    fun setTemplateConfig(config: TournamentScheduleTemplateDataModel?) {
        templateConfig = config
    }

    override fun convert(holder: BaseViewHolder, page: TournamentScheduleBannerAdapterModel) {
        val config = templateConfig?.templateConfig
        holder.setText(R.id.tvTournamentName, page.tournamentName)
        holder.setText(R.id.tvBannerTitle, page.title)
        val rows = holder.getView<LinearLayout>(R.id.layMatches)
        // Holders are reused between pages, so the previous page's rows are dropped first.
        rows.removeAllViews()
        // Without a usable row colour no background is set; without a team text colour the text is
        // white.
        val rowColor = config?.rowBgColor.toColorIntOrNull()
        val textColor = config?.teamFontConfig?.textColor.toColorIntOrNull() ?: Color.WHITE
        page.schedule.orEmpty().forEach { match ->
            val row = TextView(mContext)
            val time = Utils.changeDateformate(match.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", config?.matchTimeFormat ?: "dd MMM, hh:mm a")
            // Nulls and empty strings are dropped before joining. For example, no time and ground
            // "Ground 2" gives just "Ground 2"; with neither, the place part is empty.
            row.text = mContext.getString(R.string.placeholder_schedule_banner_match, match.teamAName, match.teamBName,
                listOfNotNull(time, match.groundName).filter { it.isNotEmpty() }.joinToString(", "))
            row.setTextColor(textColor)
            rowColor?.let { row.setBackgroundColor(it) }
            // Padding is in pixels, so it does not scale with screen density.
            row.setPadding(8, 8, 8, 8)
            rows.addView(row)
        }
    }

}
