/*
 * Binds top-performer rows, showing either batting figures or bowling figures depending on
 * isBowler. That single flag applies to every row the adapter binds, and it can be changed through
 * the public field, with the change seen at the next bind.
 */
package com.norvirex.norvirex.story

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.SquaredImageView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MVPPLayerModel

class StoryCenturyFiftyFiferAdapterKt(layoutRes: Int, topPerformersList: MutableList<MVPPLayerModel>, @JvmField var isBowler: Boolean) : BaseQuickAdapter<MVPPLayerModel, BaseViewHolder>(layoutRes,topPerformersList) {

    override fun convert(holder: BaseViewHolder, item: MVPPLayerModel) {
        holder.setText(R.id.tvPlayerName, item.name)
        holder.setText(R.id.tvTeamName, item.teamName)
        // For batters, the combined bowling line is hidden and runs and balls are shown, with
        // balls in parentheses. For example, 45 balls shows "(45)".
        if (!isBowler) {
            holder.setGone(R.id.tvBowlingStats,false)
            holder.setGone(R.id.tvRuns,true)
            holder.setGone(R.id.tvBalls,true)
            holder.setText(R.id.tvBalls,"(${item.balls})")
            holder.setText(R.id.tvRuns,item.runs)
        } else {
            // For bowlers, only the combined figures line is visible, and the runs and balls views
            // are hidden.
            holder.setGone(R.id.tvBowlingStats,true)
            holder.setGone(R.id.tvRuns,false)
            holder.setGone(R.id.tvBalls,false)
            holder.setText(R.id.tvBowlingStats,getBowlingStats(item))
        }

        // The pro tag view is visible only when isPlayerPro equals 1.
        holder.setGone(R.id.ivProTag,item.isPlayerPro == 1)

        val playerImage = holder.getView<SquaredImageView>(R.id.img_player)
        // An empty profile photo shows the bundled placeholder, so no image is loaded from the
        // network.
        if (Utils.isEmptyString(item.profilePhoto)) {
            playerImage.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext,item.profilePhoto, playerImage,true,true,-1,false,null,"s","user_profile/")
        }
    }

    /**
     * Joins overs, maidens, runs and wickets with hyphens. For example, overs 4, maiden 1, runs 22
     * and wickets 3 give "4-1-22-3".
     */
    private fun getBowlingStats(model: MVPPLayerModel): String {
        return "${model.overs}-${model.maiden}-${model.runs}-${model.wickets}"
    }
}
