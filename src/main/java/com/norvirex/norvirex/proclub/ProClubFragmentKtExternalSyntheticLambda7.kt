/*
 * Click listener that forwards the fragment and the clicked view to
 * ProClubFragmentKt.initLpFirstClick on every click.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtExternalSyntheticLambda7(
    val fragment: ProClubFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProClubFragmentKt.initLpFirstClick(fragment, view)
    }
}
