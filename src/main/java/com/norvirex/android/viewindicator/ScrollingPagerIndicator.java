/*
 * Draws up to VISIBLE_DOTS dots in a row, the dot at current in the selected colour, sliding a
 * window over the pages so the current one stays near the middle. Count and position come from a
 * ViewPager page-change listener or a RecyclerView scroll listener. Each listener refreshes count
 * and calls setCurrentPosition, which redraws.
 */
package com.norvirex.android.viewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.R;

/**
 * Dots under a pager or a horizontal list, one per page (at most five shown, sliding along with the
 * current one), the current dot in the accent colour.
 */
public class ScrollingPagerIndicator extends View {

    private static final int VISIBLE_DOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;
    private final int dotColor;
    private final int selectedColor;
    private int count;
    private int current;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and turned into pixels: at density 2 a dot is 12 px wide, with 16
        // px between dots.
        float density = getResources().getDisplayMetrics().density;
        dotSize = 6 * density;
        spacing = 8 * density;
        dotColor = ContextCompat.getColor(context, R.color.grayscale30);
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    public void attachToPager(ViewPager pager) {
        count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The count is read again on every selection, so the dots follow an adapter whose
                // size changed.
                count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
                setCurrentPosition(position);
            }
        });
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    // The first fully visible item becomes current. When no item is fully visible,
                    // NO_POSITION is returned and current stays as it was.
                    int first = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        setCurrentPosition(first);
                    }
                }
            }
        });
        invalidate();
    }

    public void setCurrentPosition(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for five dots even with fewer pages: at density 2 that is 5 * 12 + 4 * 16
        // = 124 px, limited by the parent through resolveSize.
        int width = (int) (VISIBLE_DOTS * dotSize + (VISIBLE_DOTS - 1) * spacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) dotSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Zero or one page draws no dots at all.
        if (count <= 1) {
            return;
        }
        int shown = Math.min(count, VISIBLE_DOTS);
        // The window centres on current but is clamped to the list. With 10 pages and current 7,
        // first = max(0, min(5, 5)) = 5, so dots 5 to 9 show. With current 1, first is 0.
        int first = Math.max(0, Math.min(current - shown / 2, count - shown));
        float total = shown * dotSize + (shown - 1) * spacing;
        // Centres the shown dots in the view and starts at the first dot's centre.
        float x = (getWidth() - total) / 2 + dotSize / 2;
        float y = getHeight() / 2f;
        for (int i = first; i < first + shown; i++) {
            paint.setColor(i == current ? selectedColor : dotColor);
            canvas.drawCircle(x, y, dotSize / 2, paint);
            x += dotSize + spacing;
        }
    }
}
