/*
 * Click listener that hands each click and its view to GlobalSearchActivityV2.onApplyFilterClick
 * for the bound activity.
 */
package com.norvirex.norvirex

import android.view.View

class GlobalSearchActivityV2ExternalSyntheticLambda6(val activity: GlobalSearchActivityV2) : View.OnClickListener {
    override fun onClick(view: View) {
        GlobalSearchActivityV2.onApplyFilterClick(activity, view)
    }
}
