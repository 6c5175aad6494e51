/*
 * Carries the adapter, row position and fragment from the delete prompt to the confirm tap,
 * handing each click to onDeleteConfirmClick, which deletes only when the clicked view is
 * btnAction.
 */
package com.norvirex.norvirex.livestream.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

class WidgetEventItemClickListener(
    private val adapter: BaseQuickAdapter<*, *>?,
    private val position: Int,
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        WidgetEventItemClickHandler.onDeleteConfirmClick(adapter, position, fragment, view)
    }
}
