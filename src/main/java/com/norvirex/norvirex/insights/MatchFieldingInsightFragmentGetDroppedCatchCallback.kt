/*
 * Handles the dropped-catch insights response. It first hides the progress dialog held in the
 * shared Ref. On error it hides the card; otherwise it parses the payload with Gson into a
 * MatchFieldingInsihgtsModel stored on the fragment. The innings' fielding rows are flattened into
 * one list that feeds a vertical RecyclerView through MatchFieldingInsightsAdapterKt in
 * "dropped_catch" mode. This method writes the fragment's gson and droppedCatchModel fields.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref

/** Callback that fills the dropped catch card. */
class MatchFieldingInsightFragmentGetDroppedCatchCallback(
    private val fragment: MatchFieldingInsightFragment,
    private val dialog: Ref.ObjectRef<Any?>
) : CallbackAdapter() {

    override fun onApiResponse(resp: ErrorResponse?, response: BaseResponse?) {
        // Past the progress dialog, nothing is touched once the fragment is detached, because
        // binding and activity would no longer be usable.
        Utils.hideProgress(dialog.element as Dialog?)
        if (!fragment.isAdded) return

        // A non-null error response wins over any data: the whole card is set to GONE instead of
        // showing the no-data text, so a failed call and an empty result look different.
        if (resp != null) {
            Logger.d("getDroppedCatch err $resp")
            fragment.binding?.cardDroppedCatch?.visibility = View.GONE
        } else {
            fragment.gson = Gson()
            val jsonObject =
                response?.data as JsonObject
            Logger.d("getDroppedCatch $jsonObject")
            // The model is kept on the fragment, not in a local, because the delayed setLockView
            // call below reads fragment.droppedCatchModel after this method has returned.
            fragment.droppedCatchModel = fragment.gson.fromJson(
                jsonObject.toString(),
                MatchFieldingInsihgtsModel::class.java
            )

            fragment.binding?.apply {
                tvDroppedCatchTitle.text = fragment.droppedCatchModel?.title
                val dataList = ArrayList<FieldingInsightsData>()
                if (fragment.droppedCatchModel?.inning != null && fragment.droppedCatchModel!!.inning!!.isNotEmpty()) {
                    for (i in fragment.droppedCatchModel?.inning!!.indices) {
                        for (j in fragment.droppedCatchModel?.inning?.get(i)?.fieldingData!!.indices) {
                            // Only the first row of each innings gets inningTitle, so in the flat
                            // list the title marks where each innings starts; e.g. innings A with
                            // rows a1, a2 and innings B with row b1 give [a1 with A's title, a2,
                            // b1 with B's title].
                            if (j == 0) {
                                fragment.droppedCatchModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle = fragment.droppedCatchModel?.inning?.get(i)?.title
                            }
                            fragment.droppedCatchModel?.inning?.get(i)?.fieldingData?.get(j)?.let { dataList.add(it) }
                        }
                    }
                }

                if (dataList.isNotEmpty()) {
                    recycleDroppedCatch.visibility = View.VISIBLE
                    recycleDroppedCatch.isNestedScrollingEnabled = false
                    recycleDroppedCatch.layoutManager = LinearLayoutManager(fragment.activity, RecyclerView.VERTICAL, false)
                    val adapter = MatchFieldingInsightsAdapterKt(
                        R.layout.raw_match_fielding_insights, dataList, "dropped_catch"
                    )
                    recycleDroppedCatch.adapter = adapter
                    tvDroppedCatchNoData.visibility = View.GONE
                    fragment.insightsCardLoadEvent(tvDroppedCatchTitle)
                    // The lock view is set up 800 ms after the adapter is attached rather than at
                    // once, and it reads the model stored above.
                    lnrDroppedCatchData.postDelayed({
                        fragment.setLockView(
                            viewDroppedCatchLock,
                            lnrDroppedCatchData,
                            fragment.droppedCatchModel
                        )
                    }, 800)
                } else {
                    // With no rows the card stays in place but shows the no-data text instead of
                    // the list.
                    recycleDroppedCatch.visibility = View.GONE
                    tvDroppedCatchNoData.visibility = View.VISIBLE
                }
            }
        }
    }
}
