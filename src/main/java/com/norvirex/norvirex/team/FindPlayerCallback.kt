/*
 * Fills the bulk-entry row at position pos in the adapter of AddPlayerInTeamBulkActivityKt with
 * the profile the server finds for that row's mobile number. If the lookup fails, the row is
 * redrawn and its name field is focused so the user can type the name by hand. If it succeeds, the
 * profile's id, name, email, photo and city are copied into that row, which keeps its typed
 * mobile, and then addNewRaw is called on the adapter.
 */
package com.norvirex.norvirex.team

import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Player
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class FindPlayerCallback(private val activity: AddPlayerInTeamBulkActivityKt, private val pos: Int) :
    CallbackAdapter() {
    override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
        if (error != null) {
            Logger.d("getPlayerProfileByMobile err $error")
            activity.addNewPlayerAdapter?.notifyItemChanged(pos)
            // Focus is posted so it runs after the notifyItemChanged rebind, on whichever view
            // then holds row pos.
            activity.binding.recyclerView.post(Runnable {

                val edtPlayerName = activity.addNewPlayerAdapter?.getViewByPosition(
                    activity.binding.recyclerView,
                    pos,
                    R.id.etPlayerName
                ) as EditText?
                edtPlayerName?.requestFocus()

            })
        } else {
            val jsonObject: JSONObject? = response?.jsonObject
            Logger.d("getPlayerProfileByMobile JSON $jsonObject")
            // A null body leaves the row exactly as the user typed it, and no new row is added.
            if (jsonObject != null) {
                try {
                    val player = Player(jsonObject, true).decryptMobileAndEmail()
                    activity.addNewPlayerAdapter!!.data[pos].pkPlayerId = player.pkPlayerId
                    activity.addNewPlayerAdapter!!.data[pos].name = player.name
                    activity.addNewPlayerAdapter!!.data[pos].email = player.email
                    activity.addNewPlayerAdapter!!.data[pos].photo = player.photo
                    activity.addNewPlayerAdapter!!.data[pos].cityName = player.cityName
                    activity.addNewPlayerAdapter!!.notifyItemChanged(pos)
                    activity.addNewPlayerAdapter!!.addNewRaw()
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
