/*
 * Hands each touch to a static PlayerMiniProfileFragment method with the stored front-view
 * binding, the view and the event, and holds no fragment.
 */
package com.norvirex.norvirex.player

import android.view.MotionEvent
import android.view.View
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda16`(@JvmField val `f$0`: PlayerMiniProfileFrontViewBinding) : View.OnTouchListener {
    
    /**
     * The Boolean comes back from the target unchanged, and true tells Android the touch was
     * consumed; the view may be null.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        return PlayerMiniProfileFragment.`$r8$lambda$E5RP3iPBrcFXKh5xOgtGbp5VEQE`(`f$0`, view, motionEvent)
    }
}
