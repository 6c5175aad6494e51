package com.norvirex.norvirex.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.PlayerMiniProfileFrontViewBinding

/**
 * Once the front of the card is laid out, the back gets the same height, so the card keeps its size
 * when it flips. It listens once.
 */
class PlayerMiniProfileFragmentLayoutListener(
    private val binding: PlayerMiniProfileFrontViewBinding,
    private val fragment: PlayerMiniProfileFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val height = binding.layMainContent.height
        if (height <= 0) {
            return
        }
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val back = fragment.bindingMain?.backView?.layMainContent ?: return
        val params = back.layoutParams
        params.height = height
        back.layoutParams = params
    }
}
