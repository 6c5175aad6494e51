/*
 * Supplies the match-specific pieces to InsightsViewedListFragment under the "match" key: JSON
 * rows become MultipleMatchItem, MyMatchesAdapter shows them, and a tap calls gotoMatchTypeApi
 * with the match id and "InsightsHistory" as the source tag.
 */
package com.norvirex.norvirex.insights

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvirex.android.util.gotoMatchTypeApi
import com.norvirex.norvirex.MyMatchesAdapter
import com.norvirex.norvirex.model.MultipleMatchItem
import org.json.JSONObject

/** The matches whose insights the user opened; a tap opens that match's insights. */
class MatchesInsightsViewedFragment : InsightsViewedListFragment<MultipleMatchItem>("match") {

    override fun rowOf(json: JSONObject) = MultipleMatchItem(json)

    override fun newAdapter(rows: ArrayList<MultipleMatchItem>): BaseQuickAdapter<MultipleMatchItem, *> =
        MyMatchesAdapter(activity, rows, false, null)

    override fun openInsights(row: MultipleMatchItem) =
        gotoMatchTypeApi(activity, row.matchId, true, "InsightsHistory", "")

    /**
     * Takes the same arguments as setTrialData; only the last flag passed to load differs, false
     * here.
     */
    fun getMyMatches(page: Long?, datetime: Long?, refresh: Boolean) = load(page, datetime, refresh, false)

    fun setTrialData(page: Long?, datetime: Long?, refresh: Boolean) = load(page, datetime, refresh, true)
}
