/*
 * Handles an API reply by parsing its data array into followee models and, when there are any,
 * showing them in a bottom sheet. A failure reply instead shows its message in a bottom error bar.
 * When the sheet reports a status of true, the activity loads its matches again.
 */
package com.norvirex.norvirex.matches

import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FolloweeListModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger
import com.norvirex.android.util.showBottomErrorBar

import java.lang.reflect.Type

import org.json.JSONException

internal class FolloweeListCallback(
    val activity: MatchesOfYourInterestActivity
) : CallbackAdapter() {
    public override fun onApiResponse(
        errorResponse: ErrorResponse?,
        baseResp: BaseResponse?
    ) {
        if (errorResponse == null) {
            // The !! and the cast assume a non-null reply whose data is a JsonArray.
            val json = baseResp!!.getData() as JsonArray
            Logger.d("JSON " + baseResp.getData())
            try {
                val type: Type = FolloweeListTypeToken().type
                val followingList: ArrayList<FolloweeListModel> = Gson().fromJson(json.toString(), type)
                // An empty list shows no sheet, so nothing visible happens.
                if (followingList.isNotEmpty()) {
                    FolloweeListBottomSheetFragmentKt.newInstance(
                        followingList,
                    ) { status: Boolean ->
                        if (status) {
                            // The nulls, true and empty strings match the reset call made when the
                            // search text is cleared.
                            activity.getMyMatches(null, null, true, "", "")
                        }
                    }.show(activity.supportFragmentManager, "")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            try {
                showBottomErrorBar(activity, errorResponse.message)
            } catch (e2: JSONException) {
                e2.printStackTrace()
            }
        }
    }
}
