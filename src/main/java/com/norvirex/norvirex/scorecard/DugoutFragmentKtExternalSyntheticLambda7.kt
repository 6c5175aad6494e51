/*
 * Click listener that forwards the binding, fragment and clicked view to
 * bindWidgetsWithEvents$lambda$54; all its state comes from the two held references.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

import com.norvirex.norvirex.databinding.FragmentDugoutBinding

class DugoutFragmentKtExternalSyntheticLambda7(
    val binding: FragmentDugoutBinding,
    val fragment: DugoutFragmentKt
) : View.OnClickListener {

    override fun onClick(view: View) {
        DugoutFragmentKt.`bindWidgetsWithEvents$lambda$54`(binding, fragment, view)
    }

}
