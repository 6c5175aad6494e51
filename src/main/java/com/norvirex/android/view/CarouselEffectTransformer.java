/*
 * Scales each pager page, and with fade on dims it, by how far its centre lies from the pager's
 * centre, counted in pager widths and capped at one. The pager is taken from the first page's
 * parent and kept; without it the position the pager passes is used.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager transformer for carousels: the pages beside the current one shrink (and, with fade on,
 * dim), so the current card stands out between its neighbours.
 */
public class CarouselEffectTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private final int maxTranslateOffsetX;
    private final boolean fade;
    private ViewPager viewPager;

    public CarouselEffectTransformer(Context context, boolean fade) {
        // 180 dp in pixels; only a tenth of it is applied as shift per pager width.
        this.maxTranslateOffsetX = (int) (180 * context.getResources().getDisplayMetrics().density);
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null && page.getParent() instanceof ViewPager) {
            viewPager = (ViewPager) page.getParent();
        }
        float offset;
        if (viewPager != null) {
            int leftInScreen = page.getLeft() - viewPager.getScrollX();
            int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
            // With a 1000-px pager at scrollX 0 and a 1000-px page whose left is 1000, the centre
            // is at 1500 and the offset (1500 − 500) / 1000 = 1; the max guards against a zero
            // width before measuring.
            offset = (centerXInViewPager - viewPager.getMeasuredWidth() / 2f) / Math.max(1, viewPager.getMeasuredWidth());
        } else {
            offset = position;
        }
        float distance = Math.min(1f, Math.abs(offset));
        // Distance 1 gives scale 0.85 and alpha 0.5; distance 0.5 gives 0.925 and 0.75.
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The sign pulls each neighbour back towards the centre.
        page.setTranslationX(-offset * maxTranslateOffsetX * 0.1f);
        if (fade) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
        }
    }
}
