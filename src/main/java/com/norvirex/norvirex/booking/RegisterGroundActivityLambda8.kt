package com.norvirex.norvirex.booking

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

/** Passes a successful task result on to the given function. */
class RegisterGroundActivityLambda8(
    val function: (Location?) -> Any?
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // The untyped task result is passed on, and the handler applies the function to it.
        RegisterGroundActivityKt.`getLocation$lambda$1`(function, result)
    }
}
