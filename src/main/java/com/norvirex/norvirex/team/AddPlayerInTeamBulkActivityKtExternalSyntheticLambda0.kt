/*
 * Adapts a dialog click into a call on the activity's static handler, passing the activity, the
 * dialog and the clicked button or item.
 */
package com.norvirex.norvirex.team

import android.content.DialogInterface

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda0(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        AddPlayerInTeamBulkActivityKt.`dialog1$lambda$11$lambda$10`(activity, dialogInterface, which)
    }
}
