/*
 * Wraps an activity and an index as a Runnable; running it forwards both to the callback's second
 * add-player helper.
 */
package com.norvirex.norvirex.team

class AddPlayerInTeamBulkActivityKtAddPlayersToTeamExternalSyntheticLambda1(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt,
    @JvmField val index: Int
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKtAddPlayersToTeamCallback.`addPlayersToTeam2$runAddPlayerSecond`(activity, index)
    }
}
