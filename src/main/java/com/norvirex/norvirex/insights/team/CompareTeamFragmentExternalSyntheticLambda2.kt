/*
 * Grid span lookup for a BaseQuickAdapter that gets each position's span from a static
 * CompareTeamFragment method given the stored list.
 */
package com.norvirex.norvirex.insights.team

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

class CompareTeamFragmentExternalSyntheticLambda2(
    @JvmField val `f$0`: List<*>
) : BaseQuickAdapter.SpanSizeLookup {

    /**
     * The target's result is returned unchanged, and i is the adapter position being measured.
     */
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, i: Int): Int {
        return CompareTeamFragment.`$r8$lambda$rDzOaazSzXKNV6KmHcVsQufQxL8`(`f$0`, gridLayoutManager, i)
    }
}
