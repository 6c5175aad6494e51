package com.norvirex.norvirex.booking

import android.view.View

/** Deferred task that hands the view to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda9(
    val activity: RegisterGroundActivityKt,
    val view: View
) : Runnable {

    override fun run() {
        // Runs later on whatever queue it was posted to, with the view captured beforehand.
        RegisterGroundActivityKt.`getMediaChangeListener$lambda$0`(activity, view)
    }
}
