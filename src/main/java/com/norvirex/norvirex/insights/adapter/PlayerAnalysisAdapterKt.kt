/*
 * Binds each player's name and photo. The photo loads from profilePhoto, or a placeholder shows
 * when it is empty. The selection mark appears where the row's adapterPosition matches
 * selectedIndex.
 */
package com.norvirex.norvirex.insights.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.TopBattersData

/**
 * The players to analyse before a match, one photo and name each; the picked one
 * (setSelectedIndex, the first at the start) is marked.
 */
class PlayerAnalysisAdapterKt(private val context: Context, layoutResId: Int, data: List<TopBattersData>?) :
    BaseQuickAdapter<TopBattersData, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    private var selectedIndex = 0

    /**
     * This stores the index only, so the caller must notify the adapter for the mark to move.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun convert(helper: BaseViewHolder, item: TopBattersData) {
        helper.setText(R.id.tvPlayerName, item.playerName)
        if (item.profilePhoto.isNullOrEmpty()) {
            helper.setImageResource(R.id.ivPlayer, R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(context, item.profilePhoto, helper.getView(R.id.ivPlayer), true, true, -1, false, null, "s", "user_profile/")
        }
        // With an index of 2, only the third row shows the mark.
        helper.setGone(R.id.ivSelected, helper.adapterPosition == selectedIndex)
    }
}
