/*
 * Turns the brilliant-catch response into what a fielding insights fragment shows on screen. The
 * progress dialog is hidden first. An error hides the card. On success, the JSON payload is parsed
 * into a model stored on the fragment. Each inning's fielding entries are then merged into one
 * list bound to a vertical RecyclerView, or a no-data message is shown. A lock view is applied
 * over the data one second later. The fragment's gson, model and binding are shared state that
 * this callback writes and reads.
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
import com.norvirex.norvirex.insights.adapter.MatchFieldingInsightsAdapterKt
import com.norvirex.norvirex.model.FieldingInsightsData
import com.norvirex.norvirex.model.MatchFieldingInsihgtsModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Keeps the fragment so it can write results into its fields. The dialog may be null and is only
 * hidden.
 */
class BrilliantCatchCallback(val fragment: MatchFieldingInsightFragment, private val dialog: Dialog?) :
    CallbackAdapter() {

    override fun onApiResponse(err: ErrorResponse?, res: BaseResponse?) {
        // Responses can arrive after the fragment is detached. In that case nothing is touched
        // but the progress dialog, which is hidden.
        Utils.hideProgress(dialog)
        if (fragment.isAdded) {

            // An error hides the whole brilliant-catch card rather than showing the no-data text.
            if (err != null) {
                Logger.d("getBrilliantCatch err $err")

                //handle error
                fragment.binding?.cardBrilliantCatch?.visibility = View.GONE

            } else {
                fragment.gson = Gson()
                val jsonObject = res?.data as JsonObject

                Logger.d("getBrilliantCatch $jsonObject")

                // The parsed model is kept on the fragment because the delayed lock call below
                // reads it again from there.
                fragment.brilliantCatchModel = fragment.gson.fromJson(
                    jsonObject.toString(),
                    MatchFieldingInsihgtsModel::class.java
                )

                fragment.binding?.apply {

                    tvBrilliantCatchTitle.text = fragment.brilliantCatchModel?.title
                    val mList = ArrayList<FieldingInsightsData>()

                    // Merges all innings into one list in order. For example, inning A with two
                    // entries and inning B with one give three entries, and only the first of A
                    // and the first of B get an inning title.
                    fragment.brilliantCatchModel?.inning?.indices?.forEach { inningIndex ->

                        fragment.brilliantCatchModel?.inning?.get(inningIndex)?.fieldingData!!.indices.forEach { fieldingDataIndex ->
                            if (fieldingDataIndex == 0) {
                                // This writes the title into the model's own entry object, so the
                                // entry added to the list carries it too.
                                fragment.brilliantCatchModel?.inning?.get(inningIndex)?.fieldingData?.get(
                                    fieldingDataIndex
                                )?.inningTitle =
                                    fragment.brilliantCatchModel?.inning?.get(inningIndex)?.title
                            }

                            //add fielding data to list
                            fragment.brilliantCatchModel?.inning?.get(inningIndex)?.fieldingData?.get(
                                fieldingDataIndex
                            )?.let { mList.add(it) }

                        }
                    }

                    //show this layout for showing data
                    if (mList.isNotEmpty()) {
                        layBrilliantCatch.visibility = View.VISIBLE
                        // Turned off so the list does not scroll by itself inside the surrounding
                        // layout.
                        recycleBrilliantCatch.isNestedScrollingEnabled = false
                        recycleBrilliantCatch.layoutManager =
                            LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                        recycleBrilliantCatch.adapter =
                            MatchFieldingInsightsAdapterKt(
                                R.layout.raw_match_fielding_insights,
                                mList,
                                "brilliant_catch"
                            )

                        tvBrilliantCatchNoData.visibility = View.GONE

                        //show lock view over data
                        lnrBrilliantCatchData.postDelayed({
                            // This runs 1000 ms after binding and gets the model, so the lock
                            // state is decided from the same parsed response.
                            fragment.setLockView(
                                viewBrilliantCatchLock,
                                lnrBrilliantCatchData,
                                fragment.brilliantCatchModel
                            )
                        }, 1000)
                    } else {
                        // An empty result keeps the layout visible and shows the no-data message
                        // instead of hiding the card.
                        layBrilliantCatch.visibility = View.VISIBLE
                        tvBrilliantCatchNoData.visibility = View.VISIBLE
                    }
                }

            }
        }


    }
}
