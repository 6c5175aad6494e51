/*
 * Coordinator layout with a swipeable foreground and two side panels. When the base class asks for
 * initial view locations, it finds the three views and passes anchor points to the foreground: the
 * negative width of the profile panel, zero, and the right edge of the share panel. It ignores
 * translation updates.
 */
package com.norvirex.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvirex.norvirex.R;
import com.xenione.libs.swipemaker.AbsCoordinatorLayout;
import com.xenione.libs.swipemaker.SwipeLayout;

public class BothSideCoordinatorLayout extends AbsCoordinatorLayout {

    public SwipeLayout foregroundView;
    public View shareLayout;
    public View profileLayout;


    public BothSideCoordinatorLayout(Context context) {
        super(context);
    }

    public BothSideCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BothSideCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public BothSideCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void doInitialViewsLocation() {
        foregroundView = (SwipeLayout) findViewById(R.id.foregroundView);

        shareLayout = findViewById(R.id.layShare);
        profileLayout = findViewById(R.id.layProfile);

        // With a 120px-wide profile panel and a share panel ending at 200px, the anchors are -120,
        // 0 and 200. If this runs before layout, getWidth and getRight return 0, so all three
        // anchors become 0.
        foregroundView.anchor(-profileLayout.getWidth(),0, shareLayout.getRight());


    }

    /**
     * Intentionally empty: the anchors set above are the only configuration, and nothing reacts to
     * the swipe position.
     */
    @Override
    public void onTranslateChange(float translation, int direction, float fraction) {
    }
}
