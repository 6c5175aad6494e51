/*
 * Item-click listener that passes its captured list and adapter, the activity and every click
 * argument to ClaimTShirtActivityKt.showSeleniumPopUpItemClick, where the selection is handled.
 */
package com.norvirex.norvirex.user

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import java.util.ArrayList

class ClaimTShirtActivityKtExternalSyntheticLambda1(
    val list: ArrayList<*>,
    val adapter: ArrayAdapter<*>,
    val activity: ClaimTShirtActivityKt
) : AdapterView.OnItemClickListener {

    /**
     * i is the clicked position and j the row id, as AdapterView supplies them.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, j: Long) {
        ClaimTShirtActivityKt.showSeleniumPopUpItemClick(list, adapter, activity, adapterView, view, i, j)
    }
}
