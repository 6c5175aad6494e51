/*
 * Turns a view click into a call on another static handler, passing the activity and the clicked
 * view.
 */
package com.norvirex.norvirex.team

import android.view.View

class AddPlayerInTeamBulkActivityKtExternalSyntheticLambda2(
    @JvmField val activity: AddPlayerInTeamBulkActivityKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        AddPlayerInTeamBulkActivityKt.`onCreate$lambda$5`(activity, view)
    }
}
