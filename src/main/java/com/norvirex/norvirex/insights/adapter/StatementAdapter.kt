/*
 * Renders a mixed list of TitleValueModel items as player-insight header rows (type 1) or
 * statement rows (type 2), both showing HTML-decoded title and value text. Header rows also get
 * fixed margins, an optional remote icon, and a description taken from extraNote or, when there is
 * no note, built from lastInningCount. Statement rows toggle their divider and description from
 * the value and extraNote. The caller sets lastInningCount, and it applies on the next bind of
 * header rows.
 */
package com.norvirex.norvirex.insights.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class StatementAdapter(context: Context, val itemPlayer: MutableList<TitleValueModel>) :
    BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder>(itemPlayer) {

    /**
     * Loaded once in init; the !! makes construction throw if the font cannot be resolved.
     */
    val tfBold: Typeface
    var lastInningCount = 0

    init {
        // 2: statement row, 1: player insights header row
        addItemType(
            2,
            R.layout.raw_insights_statements
        )
        addItemType(1, R.layout.raw_player_insights)
        tfBold = ResourcesCompat.getFont(context, R.font.secondary_semibold_600)!!
    }

    /**
     * Counts only itemPlayer rows, leaving out any header, footer or empty views the base adapter
     * would otherwise add.
     */
    override fun getItemCount(): Int {
        return itemPlayer.size
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: TitleValueModel) {
        holder.setText(R.id.tvTitle, Html.fromHtml(data.text))
        holder.setText(R.id.tvValue, Html.fromHtml(data.value))
        when (holder.itemViewType) {
            1 -> {
                // The card's params are replaced with new LinearLayout params carrying dp_12 left
                // and bottom margins, so its parent must accept LinearLayout params.
                val params =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                params.setMargins(
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_12),
                    0,
                    0,
                    mContext.resources.getDimensionPixelSize(R.dimen.dp_12)
                )
                holder.getView<View>(R.id.cvPlayerStates).layoutParams =
                    params
                // extraNote takes precedence over the inning count. For example, no note with
                // lastInningCount 5 shows last_inning_count formatted with "5", while a count of 0
                // hides the description.
                if (!Utils.isEmptyString(data.extraNote)) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, data.extraNote)
                } else {
                    if (lastInningCount > 0) {
                        holder.setGone(R.id.tvDescription, true)
                        holder.setText(
                            R.id.tvDescription, mContext.getString(
                                R.string.last_inning_count, "" + lastInningCount
                            )
                        )
                    } else
                        holder.setGone(R.id.tvDescription, false)
                }

                if (!data.image.isNullOrEmpty()) {
                    Utils.setImageFromUrl(
                        mContext,
                        data.image,
                        holder.getView<ImageView>(R.id.ivIcon),
                        true,
                        true,
                        -1,
                        false,
                        null,
                        "",
                        ""
                    )
                }
                // setGone takes a visible flag, so the icon shows only when an image URL was
                // given.
                holder.setGone(R.id.ivIcon, !data.image.isNullOrEmpty())

            }
            2 -> {
                // The divider shows only when the row has a value to separate from the title.
                if (Utils.isEmptyString(data.value)) {
                    holder.setGone(R.id.ivDivider, false)
                } else {
                    holder.setGone(R.id.ivDivider, true)
                }
                if (!Utils.isEmptyString(data.extraNote)) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, data.extraNote)
                } else {
                    holder.setGone(R.id.tvDescription, false)
                }
            }

        }
    }
}
