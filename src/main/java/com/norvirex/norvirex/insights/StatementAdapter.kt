/*
 * Binds TitleValueModel rows of two layouts, and the base multi-item adapter picks each row's
 * layout from its item type: type 2 uses raw_insights_statements and type 1 uses
 * raw_player_insights. Both kinds get their title and value parsed as HTML. convert then branches
 * on the holder's view type to set the description, icon, divider and margins. Set the public
 * lastInningCount before rows bind, because type 1 rows read it as a fallback description.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TitleValueModel

class StatementAdapter(context: Context, itemPlayer: List<TitleValueModel>) :
        BaseMultiItemQuickAdapter<TitleValueModel, BaseViewHolder>(itemPlayer) {
    var lastInningCount = 0
    private val items: List<TitleValueModel> = itemPlayer
    private val typeface = Typeface.createFromAsset(
            context.assets,
            context.getString(R.string.font_roboto_slab_bold)
    )

    init {
        // View type 2: statement row, view type 1: player insight row
        addItemType(2, R.layout.raw_insights_statements)
        addItemType(1, R.layout.raw_player_insights)
    }

    /**
     * The count comes from the list given to the constructor, not from the base adapter's own
     * data.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun convert(holder: BaseViewHolder, item: TitleValueModel) {
        holder.setText(R.id.tvTitle, Html.fromHtml(item.text))
        holder.setText(R.id.tvValue, Html.fromHtml(item.value))

        when (holder.itemViewType) {
            1 -> {
                // New params replace whatever cvPlayerStates had, so it gets a 12dp left and
                // bottom margin on every bind.
                val param = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(
                        mContext.resources.getDimensionPixelSize(R.dimen.dp_12), 0,
                        0, mContext.resources.getDimensionPixelSize(R.dimen.dp_12)
                )
                holder.getView<View>(R.id.cvPlayerStates).layoutParams = param
                // A note wins over the inning count, and with neither the description is hidden.
                // For example, an empty note with lastInningCount 5 shows last_inning_count filled
                // with "5", while 0 hides it.
                if (!Utils.isEmptyString(item.extraNote)) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, item.extraNote)
                } else if (lastInningCount > 0) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, mContext.getString(R.string.last_inning_count, "" + lastInningCount))
                } else {
                    holder.setGone(R.id.tvDescription, false)
                }
                if (!item.image.isNullOrEmpty()) {
                    Utils.setImageFromUrl(mContext, item.image, holder.getView<ImageView>(R.id.ivIcon), true, true, -1, false, null, "", "")
                }
                // The icon shows only when an image URL exists, so a recycled row without one
                // hides the old picture.
                holder.setGone(R.id.ivIcon, !item.image.isNullOrEmpty())
            }
            2 -> {
                // The divider shows only when the row has a value; an empty value hides it.
                if (Utils.isEmptyString(item.value)) {
                    holder.setGone(R.id.ivDivider, false)
                } else {
                    holder.setGone(R.id.ivDivider, true)
                }
                // Sets the description only when a note exists; otherwise the view is hidden.
                if (!Utils.isEmptyString(item.extraNote)) {
                    holder.setGone(R.id.tvDescription, true)
                    holder.setText(R.id.tvDescription, item.extraNote)
                } else {
                    holder.setGone(R.id.tvDescription, false)
                }
            }
        }
    }
}
