/*
 * Handles the runs-lost insights response. It first hides the progress dialog held in the shared
 * Ref. On error it hides the card; otherwise it parses the payload with Gson into a
 * MatchFieldingInsihgtsModel stored on the fragment as runsMissedModel. The innings' fielding rows
 * are flattened into one list that feeds a vertical RecyclerView through
 * MatchFieldingInsightsAdapterKt in "runs_missed" mode. The lock overlay is set up after a delay.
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

/** Callback that fills the runs lost card. */
class MatchFieldingInsightFragmentGetMissedRunsCallback(
    private val fragment: MatchFieldingInsightFragment,
    private val dialog: Ref.ObjectRef<Any?>
) : CallbackAdapter() {

    override fun onApiResponse(resp: ErrorResponse?, response: BaseResponse?) {
        // Past the progress dialog, nothing is touched once the fragment is detached, because
        // binding and activity would no longer be usable.
        Utils.hideProgress(dialog.element as Dialog?)
        if (!fragment.isAdded) return

        // A non-null error response wins over any data: cardRunsLost is set to GONE, so the card
        // disappears instead of showing its no-data text.
        if (resp != null) {
            Logger.d("getMissedRuns err $resp")
            fragment.binding?.cardRunsLost?.visibility = View.GONE
        } else {
            fragment.gson = Gson()
            val jsonObject =
                response?.data as JsonObject
            Logger.d("getMissedRuns $jsonObject")
            // Stored on the fragment because the delayed setLockView call below reads
            // fragment.runsMissedModel after this method has returned.
            fragment.runsMissedModel = fragment.gson.fromJson(
                jsonObject.toString(),
                MatchFieldingInsihgtsModel::class.java
            )

            fragment.binding?.apply {
                tvRunsLostTitle.text = fragment.runsMissedModel?.title
                val dataList = ArrayList<FieldingInsightsData>()
                if (fragment.runsMissedModel?.inning != null && fragment.runsMissedModel!!.inning!!.isNotEmpty()) {
                    for (i in fragment.runsMissedModel?.inning!!.indices) {
                        for (j in fragment.runsMissedModel?.inning?.get(i)?.fieldingData!!.indices) {
                            // Only each innings' first row receives inningTitle; e.g. innings A
                            // with rows a1, a2 and innings B with row b1 flatten to [a1 with A's
                            // title, a2, b1 with B's title].
                            if (j == 0) {
                                fragment.runsMissedModel?.inning?.get(i)?.fieldingData?.get(j)?.inningTitle = fragment.runsMissedModel?.inning?.get(i)?.title
                            }
                            fragment.runsMissedModel?.inning?.get(i)?.fieldingData?.get(j)?.let { dataList.add(it) }
                        }
                    }
                }

                if (dataList.isNotEmpty()) {
                    layRunsLost.visibility = View.VISIBLE
                    recycleRunsLost.isNestedScrollingEnabled = false
                    recycleRunsLost.layoutManager = LinearLayoutManager(fragment.activity, RecyclerView.VERTICAL, false)
                    val adapter = MatchFieldingInsightsAdapterKt(
                        R.layout.raw_match_fielding_insights, dataList, "runs_missed"
                    )
                    recycleRunsLost.adapter = adapter
                    tvRunsLostNoData.visibility = View.GONE
                    // setLockView runs 800 ms after the adapter is attached rather than at once,
                    // using the model stored above.
                    lnrRunsLostData.postDelayed({
                        fragment.setLockView(
                            viewRunsLostLock,
                            lnrRunsLostData,
                            fragment.runsMissedModel
                        )
                    }, 800)
                } else {
                    // Unlike the error path, an empty result keeps layRunsLost visible and shows
                    // the no-data text.
                    layRunsLost.visibility = View.VISIBLE
                    tvRunsLostNoData.visibility = View.VISIBLE
                }
            }
        }
    }
}
