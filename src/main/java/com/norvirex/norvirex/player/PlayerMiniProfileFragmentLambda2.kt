/*
 * Forwards each click on a view to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import android.view.View

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda2`(@JvmField val `f$0`: PlayerMiniProfileFragment) : View.OnClickListener {
    
    /**
     * The stored fragment is passed first and the clicked view second.
     */
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$Xn18OuabNgZtmL_vNZ__BY9t6k4`(`f$0`, view)
    }
}
