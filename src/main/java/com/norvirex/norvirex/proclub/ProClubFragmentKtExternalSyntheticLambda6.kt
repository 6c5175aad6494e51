/*
 * Click listener that forwards the fragment and the clicked view to
 * ProClubFragmentKt.onResumeFirstClick on every click.
 */
package com.norvirex.norvirex.proclub

import android.view.View

class ProClubFragmentKtExternalSyntheticLambda6(
    val fragment: ProClubFragmentKt
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProClubFragmentKt.onResumeFirstClick(fragment, view)
    }
}
