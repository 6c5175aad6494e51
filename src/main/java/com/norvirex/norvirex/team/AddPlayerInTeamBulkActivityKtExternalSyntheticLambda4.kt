/*
 * Runnable that, when run, passes only the captured activity to another static step handler.
 */
package com.norvirex.norvirex.team

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda4(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`runStep$lambda$18$lambda$17`(activity)
    }
}
