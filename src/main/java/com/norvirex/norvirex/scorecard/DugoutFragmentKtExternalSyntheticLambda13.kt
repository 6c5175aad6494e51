/*
 * Runnable bound to the dugout binding and one image view; each run calls typingAnim$lambda$63$4
 * with that same pair.
 */
package com.norvirex.norvirex.scorecard

import androidx.appcompat.widget.AppCompatImageView

import com.norvirex.norvirex.databinding.FragmentDugoutBinding

class DugoutFragmentKtExternalSyntheticLambda13(
    val binding: FragmentDugoutBinding,
    val imageView: AppCompatImageView
) : Runnable {

    override fun run() {
        DugoutFragmentKt.`typingAnim$lambda$63$4`(binding, imageView)
    }

}
