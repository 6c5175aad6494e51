/*
 * Relays each click, with the stored activity and the clicked view, to
 * handleIsAvgPriceFees_$lambda$0 on RegisterGroundActivityKt.
 */
package com.norvirex.norvirex.booking

import android.view.View

/** Forwards clicks to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda4(
    val activity: RegisterGroundActivityKt
) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterGroundActivityKt.`handleIsAvgPriceFees_$lambda$0`(activity, view)
    }
}
