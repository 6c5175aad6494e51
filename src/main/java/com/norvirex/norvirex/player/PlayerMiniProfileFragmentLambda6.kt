/*
 * Forwards each click on a view to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import android.view.View

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda6`(@JvmField val `f$0`: PlayerMiniProfileFragment) : View.OnClickListener {
    
    /**
     * The stored fragment goes first and the clicked view second.
     */
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$XcALM7MKY4rUrB_eQA6a2e_k6hc`(`f$0`, view)
    }
}
