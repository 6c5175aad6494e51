/*
 * Feeds a BaseQuickAdapter list of schedule banner templates. For each row, convert puts the
 * template name in the text view and passes the thumbnail URL and image view to
 * Utils.setImageFromUrl.
 */
package com.norvirex.norvirex.matches

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentScheduleTemplateDataModel

/** The schedule banner designs to pick from: each card shows the design's thumbnail and name. */
class TournamentScheduleBannerDesignAdapter(layoutResId: Int, data: List<TournamentScheduleTemplateDataModel>) :
    BaseQuickAdapter<TournamentScheduleTemplateDataModel, BaseViewHolder>(layoutResId, data) {

    /**
     * The adapter calls this for every bound position, so a recycled card gets both its name and
     * its image overwritten.
     */
    override fun convert(holder: BaseViewHolder, design: TournamentScheduleTemplateDataModel) {
        holder.setText(R.id.tvDesignName, design.templateName)
        Utils.setImageFromUrl(mContext, design.thumbnailImage, holder.getView(R.id.ivDesign), false, false, -1, false, null, "l", "app_custom_banners")
    }
}
