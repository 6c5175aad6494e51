/*
 * Lets the activity's location handling be passed as a (Location?) -> Any? function, returning
 * whatever getLocation$lambda$0 returns for the given location.
 */
package com.norvirex.norvirex.booking

import android.location.Location

/** Hands a received location to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda7(
    val activity: RegisterGroundActivityKt
) : (Location?) -> Any? {

    override fun invoke(location: Location?): Any? {
        return RegisterGroundActivityKt.`getLocation$lambda$0`(activity, location)
    }
}
