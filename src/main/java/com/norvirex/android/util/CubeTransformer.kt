package com.norvirex.android.util

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns pages like the faces of a cube as they are swiped.
 */
class CubeTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.cameraDistance = page.width * 20f
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = 90f * position
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f
    }
}
