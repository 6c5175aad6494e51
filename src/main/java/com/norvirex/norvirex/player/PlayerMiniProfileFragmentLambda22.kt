/*
 * Forwards each click on a view to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import android.view.View

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda22`(@JvmField val `f$0`: PlayerMiniProfileFragment) : View.OnClickListener {
    
    /**
     * The call passes the stored fragment and then the view that was clicked.
     */
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$5zZD4T9GvT3BA01N1hTfrLE_AnA`(`f$0`, view)
    }
}
