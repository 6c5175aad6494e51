/*
 * Runnable that, when run, passes the captured activity and index to a static step handler.
 */
package com.norvirex.norvirex.team

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda5(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt,
    @JvmField val index: Int
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`runStep$lambda$18$lambda$14`(activity, index)
    }
}
