/*
 * Handles the runs-saved API response for MatchFieldingInsightFragment, writing into the
 * fragment's shared gson, runsSavedModel and binding. After the progress dialog is hidden, an
 * error hides the runs-saved card. On success, the JSON data is parsed into runsSavedModel, and
 * every inning's fielding rows are flattened into one list for recycleRunsSaved. After 800 ms,
 * lockRunsSaved applies the lock view from that same model.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentMatchFieldingInsightsBinding
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import kotlin.jvm.internal.Ref

/**
 * The dialog is read through dialog.element only when the response arrives, so whatever the holder
 * contains at that moment is what gets hidden.
 */
class SavedRunsCallback(
    val fragment: MatchFieldingInsightFragment,
    val dialog: Ref.ObjectRef<*>,

    ) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
        // The fragment may be detached by the time the response arrives, and its binding must not
        // be touched then, so past hiding the progress dialog the response is ignored.
        Utils.hideProgress(dialog.element as Dialog?)
        if (!fragment.isAdded)
            return

        if (error != null) {
            Logger.d("getSavedRuns err $error")
            // On error only the card is hidden; runsSavedModel keeps whatever value it held
            // before.
            if (fragment.binding?.cardRunsSaved != null) {
                fragment.binding?.cardRunsSaved?.visibility = View.GONE
            }

        } else {
            fragment.gson = Gson()
            val jsonObject = responseData?.data as JsonObject
            Logger.d("getSavedRuns $jsonObject")
            // The parsed model is kept on the fragment because the delayed lockRunsSaved call
            // reads it from there later.
            fragment.runsSavedModel = fragment.gson.fromJson(jsonObject.toString(), MatchFieldingInsihgtsModel::class.java)

            fragment.binding?.apply {
                tvRunsSavedTitle.text = fragment.runsSavedModel?.title
                val dataList = ArrayList<FieldingInsightsData>()

                // For example, innings with 3 and 2 rows give five list entries, and entries 0 and
                // 3 carry the two inning titles; the titles are written into the model's own row
                // objects, not into copies.
                if (fragment.runsSavedModel?.inning != null) {
                    for (i in fragment.runsSavedModel?.inning!!.indices) {
                        for (k in fragment.runsSavedModel?.inning?.get(i)?.fieldingData!!.indices) {
                            // The first row of each inning carries the inning title
                            if (k == 0) {
                                fragment.runsSavedModel?.inning?.get(i)?.fieldingData?.get(k)?.inningTitle = fragment.runsSavedModel?.inning?.get(i)?.title
                            }

                            fragment.runsSavedModel?.inning?.get(i)?.fieldingData?.get(k)?.let { dataList.add(it) }
                        }
                    }
                }

                // An empty list still shows the section, with the no-data text in place of the
                // list.
                if (!dataList.isNullOrEmpty()) {
                    layRunsSaved.visibility = View.VISIBLE
                    recycleRunsSaved.isNestedScrollingEnabled = false
                    recycleRunsSaved.layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                    val adapter =
                        MatchFieldingInsightsAdapterKt(R.layout.raw_match_fielding_insights, dataList, "runs_saved")
                    recycleRunsSaved.adapter = adapter

                    // The lock is posted to run after 800 ms. `this` is the binding from apply, so
                    // the same binding instance is used when the lock runs.
                    lnrRunsSavedData.postDelayed(
                        {
                            lockRunsSaved(fragment, binding = this)
                        }, 800
                    )
                } else {
                    layRunsSaved.visibility = View.VISIBLE
                    tvRunsSavedNoData.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * The model is read from the fragment when the lock runs, not when the response arrived.
         */
        private fun lockRunsSaved(fragment: MatchFieldingInsightFragment, binding: FragmentMatchFieldingInsightsBinding) {
            fragment.setLockView(binding.viewRunsSavedLock, binding.lnrRunsSavedData, fragment.runsSavedModel)
        }
    }
}
