/*
 * Runnable holding the activity, an index, a flag and an object holder for another handler; the
 * holder is a mutable box, so later writes are visible.
 */
package com.norvirex.norvirex.team

import kotlin.jvm.internal.Ref

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda9(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt,
    @JvmField val index: Int,
    @JvmField val flag: Boolean,
    @JvmField val objectRef: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        AddPlayerInTeamBulkActivityKt.`addPlayersToTeam$lambda$30$lambda$29$lambda$28`(activity, index, flag, objectRef)
    }
}
