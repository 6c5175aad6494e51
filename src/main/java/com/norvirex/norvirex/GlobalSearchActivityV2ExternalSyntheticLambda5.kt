/*
 * Click listener that hands each click and its view to GlobalSearchActivityV2.onCloseFilterClick
 * for the bound activity.
 */
package com.norvirex.norvirex

import android.view.View

class GlobalSearchActivityV2ExternalSyntheticLambda5(val activity: GlobalSearchActivityV2) : View.OnClickListener {
    override fun onClick(view: View) {
        GlobalSearchActivityV2.onCloseFilterClick(activity, view)
    }
}
