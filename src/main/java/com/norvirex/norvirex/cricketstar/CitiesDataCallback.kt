/*
 * Handles the reply to a city lookup. It closes the progress dialog, builds one City from each
 * JSON object in the response array, in order, and hands the list to the player-info activity
 * through setCityData. An error reply is only logged.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Dialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.City
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

class CitiesDataCallback(private val dialog: Dialog, private val activity: CricketStarPlayerInfoActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        Utils.hideProgress(dialog)

        if (err != null) {
            Logger.d("getCities err $err")
        } else {
            try {
                val jsonArray = response!!.jsonArray
                val cities = ArrayList<City>()
                val gson = Gson()
                (0 until jsonArray.length()).mapTo(cities) { City(jsonArray.getJSONObject(it)) }
                // A JSONException partway through the array skips this call, so no partial list
                // reaches the activity.
                activity.setCityData(cities)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

}
