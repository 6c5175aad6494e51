/*
 * Focus listener for a view in the dugout layout; each focus gain or loss passes the binding,
 * fragment, view and new focus state to bindWidgetsWithEvents$lambda$54$lambda$50.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

import com.norvirex.norvirex.databinding.FragmentDugoutBinding

class DugoutFragmentKtExternalSyntheticLambda2(
    val binding: FragmentDugoutBinding,
    val fragment: DugoutFragmentKt
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        DugoutFragmentKt.`bindWidgetsWithEvents$lambda$54$lambda$50`(binding, fragment, view, hasFocus)
    }

}
