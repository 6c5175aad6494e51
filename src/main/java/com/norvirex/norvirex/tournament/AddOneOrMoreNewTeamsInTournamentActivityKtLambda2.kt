/*
 * Activity-result callback that forwards each result, with its captured activity, to
 * handleResult2.
 */
package com.norvirex.norvirex.tournament

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class AddOneOrMoreNewTeamsInTournamentActivityKtLambda2(private val activity: AddOneOrMoreNewTeamsInTournamentActivityKt) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        // The cast throws ClassCastException if a result of any type other than ActivityResult
        // arrives.
        handleResult2(activity, result as ActivityResult)
    }
}
