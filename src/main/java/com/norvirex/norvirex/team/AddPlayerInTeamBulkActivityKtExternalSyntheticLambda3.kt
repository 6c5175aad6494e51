/*
 * Runnable that, when run, passes only the captured activity to a static step handler.
 */
package com.norvirex.norvirex.team

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda3(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`runStep$lambda$18$lambda$16`(activity)
    }
}
