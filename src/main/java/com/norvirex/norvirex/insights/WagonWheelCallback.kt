/*
 * Handles the fielding wagon-wheel API response for MatchFieldingInsightFragment. After the
 * progress dialog is hidden, an error hides the filter and share icons, shows the empty view and
 * clears the ground drawing. Success parses the data into fragment.playerWagonWheelData, sets the
 * title, and passes the data to setAllData and then setLockView.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.PlayerWagonWheelData
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.util.ArrayList

class WagonWheelCallback(
    val dialog: Dialog?,
    val fragment: MatchFieldingInsightFragment
) : CallbackAdapter() {

    /**
     * Despite its name, `response` is the error object; a non-null value selects the error branch.
     */
    override fun onApiResponse(response: ErrorResponse?, responseData: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (response != null) {
            Logger.d("getFieldingWagonWheelData err $response")
            fragment.binding?.ivFilterWagonWheel?.visibility = View.GONE
            fragment.binding?.ivShareWagonWheel?.visibility = View.GONE
            fragment.binding?.rawWagonWheel?.layEmptyView?.visibility = View.VISIBLE
            if (fragment.binding?.rawWagonWheel?.ivGround != null) {
                // The ground is given an empty data list and then has its wagon data cleared.
                fragment.binding?.rawWagonWheel?.ivGround?.setDrawDataAll(ArrayList())
                fragment.binding?.rawWagonWheel?.ivGround?.clearWagonData()

            }
        } else {
            // Any exception during parsing or view updates is only printed, and the views keep
            // whatever state they had before. The data field is logged, while jsonObject is what
            // gets parsed.
            try {
                fragment.gson = Gson()
                Logger.d("getFieldingWagonWheelData ${responseData!!.data}")
                val jsonObject = responseData.jsonObject
                fragment.playerWagonWheelData = fragment.gson.fromJson(jsonObject.toString(), PlayerWagonWheelData::class.java)
                fragment.binding?.tvWagonWheel?.text = fragment.playerWagonWheelData?.title
                fragment.setAllData(fragment.playerWagonWheelData)
                fragment.setLockView(fragment.binding?.viewWagonWheelLock, fragment.binding?.lnrWagonWheelData, fragment.playerWagonWheelData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
