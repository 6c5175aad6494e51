/*
 * Runnable that, when run, passes the captured activity and index to another step handler.
 */
package com.norvirex.norvirex.team

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda6(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt,
    @JvmField val index: Int
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`runStep$lambda$18$lambda$13`(activity, index)
    }
}
