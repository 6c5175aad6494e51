/*
 * Runnable holding the activity, an index, a flag and an object holder, handing all four to a
 * handler; the holder is a mutable box, so later writes are seen.
 */
package com.norvirex.norvirex.team

import kotlin.jvm.internal.Ref

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda10(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt,
    @JvmField val index: Int,
    @JvmField val flag: Boolean,
    @JvmField val objectRef: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`addPlayersToTeam2$lambda$42$lambda$41`(activity, index, flag, objectRef)
    }
}
