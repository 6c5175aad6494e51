/*
 * Forwards each click to a static PlayerMiniProfileFragment method with the stored fragment, then
 * the stored front-view binding, then the clicked view.
 */
package com.norvirex.norvirex.player

import android.view.View
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding

/**
 * The fragment sits in f$0 and the binding in f$1, the reverse of Lambda14.
 */
class `PlayerMiniProfileFragment$$ExternalSyntheticLambda18`(@JvmField val `f$0`: PlayerMiniProfileFragment,
                                                @JvmField val `f$1`: PlayerMiniProfileFrontViewBinding) : View.OnClickListener {
    
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$LWg3rSRqcJsxXeV0rLmheEZ42_E`(`f$0`, `f$1`, view)
    }
}
