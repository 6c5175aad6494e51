/*
 * Forwards item clicks to RegisterAcademyActivityKt.itemClicked, adding the held activity and the
 * ArrayAdapter given at construction to the parent, view, position and id.
 */
package com.norvirex.norvirex.booking

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

class ItemClickedListener(
    val activity: RegisterAcademyActivityKt,
    val adapter: ArrayAdapter<*>?
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        RegisterAcademyActivityKt.itemClicked(activity, adapter, parent, view, position, id)
    }
}
