/*
 * Binds each InsightVideos item of a popup list into a row: the title goes into a text view, and
 * the media value picks the image. An empty value shows a bundled placeholder; otherwise Utils
 * loads the picture from that URL.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.alpha.R
import com.norvirex.norvirex.model.InsightVideos

class TournamentStepsPopupAdapterKt(layoutResId: Int, data: MutableList<InsightVideos>?, mContext : Activity) : BaseQuickAdapter<InsightVideos, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, popupData: InsightVideos?) {
        // The item is force-unwrapped, so a null entry in the list throws here.
        holder.setText(R.id.tvTitle, popupData!!.title)
        val ivTeam = holder.getView<View>(com.norvirex.norvirex.R.id.ciTeam) as ImageView

        if (Utils.isEmptyString(popupData.media)) {
            ivTeam.setImageResource(com.norvirex.norvirex.R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(mContext, popupData.media, ivTeam, true, false, -1, false, null, "", "")

        }

    }

}
