/*
 * Handles the reply to a tournament settings request. On error it logs, hides the progress dialog
 * and leaves the screen open. On success it saves the impact player and last batter switch states
 * to app preferences, hides the dialog, sets RESULT_OK and finishes the screen.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.app.Dialog

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

class SubmitMatchSettingsCallback(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val json: Ref.ObjectRef<*>,
    private val screen: TournamentSettingsActivityKt
) : CallbackAdapter() {
    public override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        if (error != null) {
            Logger.d("err " + error)
            Utils.hideProgress(dialog.element)
            return
        }
        Logger.d("set tournament settings ${json.element}")

        // Keys end in the screen's tournamentId, so tournament 7 writes under a key ending in
        // tournament-7 and each tournament keeps its own switch values.
        PreferenceUtil.getInstance(screen, AppConstants.APP_PREF)!!.putBoolean("pref_key_enable_impact_player_rule_tournament-${screen.tournamentId}", screen.binding.switchImpactPlayer.isChecked)
        PreferenceUtil.getInstance(screen, AppConstants.APP_PREF)!!.putBoolean("pref_key_enable_last_batter_batting_tournament-${screen.tournamentId}", screen.binding.switchLastBatterRule.isChecked)

        Utils.hideProgress(dialog.element)
        screen.setResult(Activity.RESULT_OK)
        screen.finish()
    }
}
