/*
 * Forwards each click on a view to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import android.view.View

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda21`(@JvmField val `f$0`: PlayerMiniProfileFragment) : View.OnClickListener {
    
    /**
     * The stored fragment goes first and the clicked view second in the call.
     */
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$u27Gs5_JMs2MgCZPT3_HywfkI4Q`(`f$0`, view)
    }
}
