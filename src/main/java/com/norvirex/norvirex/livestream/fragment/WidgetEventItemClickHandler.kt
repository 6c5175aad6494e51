/*
 * Handles taps on rows of an adapter of EventData items for the fragment. A tap on the delete area
 * opens a confirmation sheet whose confirm view is wired to WidgetEventItemClickListener, which
 * calls back into onDeleteConfirmClick to delete that row's stream. A tap on the resume area or on
 * the row itself makes that item the fragment's resumed stream and calls resumeStream. Adapter
 * items are cast to EventData, so the adapter must hold only that type.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.livestream.models.EventData

class WidgetEventItemClickHandler(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : OnItemClickListener() {

    companion object {
        // Deletes the stream once the user confirms in the delete alert
        fun onDeleteConfirmClick(
            adapter: BaseQuickAdapter<*, *>?,
            position: Int,
            fragment: CreateStreamOwnChannelBottomSheetFragmentKt,
            it: View
        ) {
            // Only the btnAction view triggers deletion; any other view id does nothing here.
            when (it.id) {
                R.id.btnAction -> {
                    // The position was captured when the sheet opened, and deletion uses whatever
                    // item sits at that index now.
                    val obj = adapter!!.getData()[position]
                    fragment.deleteStream(obj as EventData, position)
                }
            }
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        when (view!!.id) {
            R.id.layDelete -> {
                // The sheet receives a WidgetEventItemClickListener carrying this adapter and
                // position, so the later confirm tap can find the same row.
                Utils.showAlertBottomSheetTransperant(
                    fragment.requireActivity(), fragment.getString(R.string.delete_video),
                    fragment.getString(R.string.are_you_sure_delete_video), "", false, 3,
                    fragment.getString(R.string.yes), fragment.getString(R.string.no), WidgetEventItemClickListener(
                        adapter, position, fragment
                    ), false
                )
            }
            R.id.layResume -> {
                val obj = adapter!!.getData()[position]
                fragment.resumedStream = obj as EventData
                if (fragment.resumedStream != null) {
                    fragment.resumeStream()
                }
            }
        }
    }

    override fun onSimpleItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A plain row tap behaves like the layResume child tap above.
        val obj = adapter.getData()[position]
        fragment.resumedStream = obj as EventData
        if (fragment.resumedStream != null) {
            fragment.resumeStream()
        }
    }
}
