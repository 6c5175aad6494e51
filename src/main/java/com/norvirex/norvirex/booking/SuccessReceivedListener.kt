/*
 * Adapts a Kotlin function to a Play services OnSuccessListener, handing both the function and
 * each success result to RegisterAcademyActivityKt.successReceived.
 */
package com.norvirex.norvirex.booking

import com.google.android.gms.tasks.OnSuccessListener

class SuccessReceivedListener(val function: (Any?) -> Any?) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        RegisterAcademyActivityKt.successReceived(function, result)
    }
}
