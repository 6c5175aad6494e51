/*
 * Wraps RegisterAcademyActivityKt.locationReceived as a (Location?) -> Any? function, returning
 * whatever it returns for the held activity.
 */
package com.norvirex.norvirex.booking

import android.location.Location

class LocationReceivedFunction(val activity: RegisterAcademyActivityKt) : (Location?) -> Any? {

    override fun invoke(location: Location?): Any? {
        return RegisterAcademyActivityKt.locationReceived(activity, location)
    }
}
