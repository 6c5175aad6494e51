/*
 * Click listener that forwards the fragment and the clicked view to
 * ProClubFragmentKt.onCreateViewSecondClick on every click.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtExternalSyntheticLambda4(
    val fragment: ProClubFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProClubFragmentKt.onCreateViewSecondClick(fragment, view)
    }
}
