/*
 * Turns an item click into a call to RegisterGroundActivityKt.handleReorderMedia_$lambda$0,
 * passing the activity and ArrayAdapter given at construction together with all four click
 * arguments.
 */
package com.norvirex.norvirex.booking

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

/** Forwards item clicks, together with the adapter, to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda0(
    val activity: RegisterGroundActivityKt,
    val adapter: ArrayAdapter<*>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        RegisterGroundActivityKt.`handleReorderMedia_$lambda$0`(activity, adapter, adapterView, view, position, id)
    }
}
