/*
 * Handles the server's answer to adding a team to a tournament. It always hides the progress
 * dialog first, then either shows the error message or builds a Team from the returned JSON and
 * fills in what the server reply lacks from the activity's form. Next it either uploads the team
 * logo, whose callback later refreshes the list, or refreshes the list at once, and finally logs
 * an analytics event for the addition.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.text.TextUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger
import org.json.JSONException

class AddTeamApiCallback(
    private val dialog: Dialog,
    private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // Hiding before the branch dismisses the dialog on both the error and the success path.
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("addTeam err $errorResponse")
            activity.showBottomErrorBar(errorResponse.message)
            return
        }
        val jsonObject = baseResponse?.jsonObject
        Logger.d("addTeam Response $jsonObject")
        // A null body skips everything below, so the team list is not updated.
        jsonObject?.let {
            try {
                val team = Team(it)
                team.fk_createdBy = NorviRex.getApp().currentUser.userId
                // The checkbox is stored as a flag: checked gives 1, unchecked gives 0.
                team.canCaptainAddPlayer =
                    (if (activity.binding.cbLetCaptainAddPlayer.isChecked) 1 else 0)
                team.captainName = activity.binding.etCaptainName.text.toString()
                team.captainNumber = activity.binding.etCaptainPhoneNumber.text.toString()
                team.countryCode = activity.countryCode

                // Both conditions are needed: a logo path that is set but not marked as updated,
                // for example, goes straight to updateTeamsList without an upload.
                if (!TextUtils.isEmpty(activity.logoImagePath) && activity.isLogoUpdated) {
                    activity.uploadTeamProfilePick(team)
                } else {
                    activity.updateTeamsList(team)
                }
                // The analytics call has its own try, so any exception it throws is only printed;
                // the list update or logo upload above has already been started.
                try {
                    val source =
                        if (activity.isInviteLinkTeam) "Via Link" else "direct"
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "teams_added_to_tournament",
                            "mainSource",
                            source,
                            "source",
                            if (activity.isFromSearch) "search" else "direct",
                            "tournament_id",
                            activity.tournamentId.toString(),
                            "team_id",
                            team.pk_teamID.toString(),
                            "team_created_by_id",
                            team.fk_createdBy.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                // Reached when Team(it) cannot parse the JSON or a later step throws
                // JSONException; whatever step had not run yet is skipped.
                e.printStackTrace()
            }
        }
    }
}
