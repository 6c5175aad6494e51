/*
 * Receives the answer to the officials request of a tournament form. On an error it shows the
 * message and keeps the form open. When editing it finishes with RESULT_OK; otherwise it opens
 * TournamentMatchesActivity on the team tab for the new tournament.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

/**
 * Handles the answer to the officials step of a tournament registration: an edit returns
 * RESULT_OK, a new tournament opens on its teams tab; an error stays on the form.
 */
class CreateTournamentApiCallback(
    private val dialog: Dialog,
    private val activity: TournamentMoreOfficialsDetailsActivityKt
) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        Utils.hideProgress(dialog)
        if (errorResponse != null) {
            Logger.d("tournament officials err $errorResponse")
            CommonUtilsKt.showBottomErrorBar(activity, errorResponse.message)
            return
        }
        // Only true takes the edit path; any other value is treated as a new tournament.
        if (activity.isUpdate == true) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            val intent = Intent(activity, TournamentMatchesActivity::class.java)
            intent.putExtra("tournamentId", activity.tournamentId)
            intent.putExtra("extra_selected_tab_name", "team")
            intent.putExtra("extra_show_menu", false)
            intent.putExtra("extra_create_tournament", true)
            activity.startActivity(intent)
            activity.finish()
        }
        // Runs after both success paths, once finish has been called.
        Utils.activityChangeAnimationBottom(activity, true)
    }
}
