/*
 * Spinner listener that switches the activity's SSID field between manual entry and the selected
 * list entry. The last position of the shared list means manual entry: the field is cleared and
 * shown. For example, with four entries, position 3 is manual, and positions 0 to 2 hide the field
 * and copy that spinner item into it.
 */
package com.norvirex.norvirex.capture

import android.view.View
import android.widget.AdapterView

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible

import kotlin.jvm.internal.Ref

/** Below Added Class use to check user check option for manually user enter SSID or Select From Label */

class SetAdapterItemSelectedListener(private val distinctArrayList: Ref.ObjectRef<ArrayList<String>>,private val activity : ChCamStreamingControllerActivityV1) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The list is read through the Ref at selection time, so if the activity replaces the
        // list, the new size is used.
        if (position == distinctArrayList.element.size-1) {
            activity.binding.edtSSID.setText("")
            activity.binding.edtSSID.visible()
        } else {
            activity.binding.edtSSID.gone()
            activity.binding.edtSSID.setText(activity.binding.spinSSIDs.selectedItem.toString())
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
