/*
 * Forwards each click to a static PlayerMiniProfileFragment method with three arguments: the
 * stored front-view binding, then the stored fragment, then the clicked view.
 */
package com.norvirex.norvirex.player

import android.view.View
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding

/**
 * The binding is held in f$0 and the fragment in f$1, the reverse of Lambda18.
 */
class `PlayerMiniProfileFragment$$ExternalSyntheticLambda14`(@JvmField val `f$0`: PlayerMiniProfileFrontViewBinding,
                                                @JvmField val `f$1`: PlayerMiniProfileFragment) : View.OnClickListener {
    
    override fun onClick(view: View) {
        PlayerMiniProfileFragment.`$r8$lambda$n64Lzw3Dn96Xk2nNByXhaY4tbGU`(`f$0`, `f$1`, view)
    }
}
