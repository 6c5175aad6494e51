/*
 * Lists the tournaments with name, city and logo, and a radio icon that is active only on the
 * picked row. setTournamentSelect stores the pick and redraws every row.
 */
package com.norvirex.norvirex.premium

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.TournamentModel

/** The user's tournaments to add a sponsor to; one can be picked (tournament is the picked one). */
class SelectTournamentForAddSponsorAdapter(layoutResId: Int, data: List<TournamentModel>) :
    BaseQuickAdapter<TournamentModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Held by reference: rows compare with ===, so an equal but distinct object does not show as
     * picked.
     */
    var tournament: TournamentModel? = null

    fun setTournamentSelect(position: Int) {
        // getOrNull makes an out-of-range position clear the pick; for example, -1 gives null.
        tournament = data.getOrNull(position)
        // Redraws all rows so the previous pick's icon turns inactive too.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: TournamentModel) {
        holder.setText(R.id.tvTournamentName, item.name)
        holder.setText(R.id.tvCityName, item.cityName)
        holder.setImageResource(R.id.imgTick, if (item === tournament) R.drawable.poll_radio_active else R.drawable.poll_radio_inactive)
        if (!Utils.isEmptyString(item.logo)) {
            // Without a logo the image is cleared, so a recycled row shows no stale logo.
            Utils.setImageFromUrl(mContext, item.logo, holder.getView<ImageView>(R.id.ivLogo), true, true, -1, false, null, "", "")
        } else {
            holder.getView<ImageView>(R.id.ivLogo).setImageDrawable(null)
        }
    }
}
