/*
 * Handles the answer to a team logo upload. It hides the progress dialog and shows any error
 * message; on success it stores the returned "url" on the team, writes the team's content values
 * into the local TeamMaster table, and then refreshes the activity's team list with it.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.ContentValues
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class UploadTeamProfilePickCallback(private val dialog: Dialog,
        private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt, private val team: Team) :
    CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }

        // A null response or body ends the call with no database write and no list update.
        baseResponse?.jsonObject?.let {
            try {
                Logger.d("JSON $it")
                team.teamLogoUrl = it.optString("url")

                // update team logo in local db
                val values = team.contentValue
                // The database write comes before updateTeamsList so the local row already carries
                // the new logo URL when the list is refreshed.
                NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, arrayOf<ContentValues>(values))
                activity.updateTeamsList(team)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
