// Stand-in for IndexFastScrollRecyclerView (not served): a small working replacement with only
// the members this app calls, written from the app's own calls.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an index bar on its right edge listing the sections of its adapter (when
 * the adapter is a SectionIndexer). Touching a section scrolls to its first item.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    private boolean indexBarVisible = true;
    private boolean highlightVisible = false;
    private int barColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private int highlightColor = Color.BLACK;
    private int currentSection = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIndexBarVisibility(boolean shown) {
        this.indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarHighLightTextVisibility(boolean shown) {
        this.highlightVisible = shown;
        invalidate();
    }

    /** colorRes: a colour resource. */
    public void setIndexBarColor(int colorRes) {
        this.barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(int colorRes) {
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexbarHighLightTextColor(int colorRes) {
        this.highlightColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** color: a colour written as text, e.g. "#F4F4F4". */
    public void setIndexBarColor(String color) {
        this.barColor = android.graphics.Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        this.textColor = android.graphics.Color.parseColor(color);
        invalidate();
    }

    public void setIndexbarHighLightTextColor(String color) {
        this.highlightColor = android.graphics.Color.parseColor(color);
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        if (!indexBarVisible || !(adapter instanceof SectionIndexer)) {
            return null;
        }
        Object[] sections = ((SectionIndexer) adapter).getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // The bar's width, margin, corner radius and text size are fixed here, while the library
        // lets the app set them. The library also shows a large preview of the touched letter,
        // which this stub never draws.
        bar.set(getWidth() - 24 * density, 8 * density, getWidth() - 4 * density, getHeight() - 8 * density);
        paint.setColor(barColor);
        canvas.drawRoundRect(bar, 5 * density, 5 * density, paint);
        float step = bar.height() / sections.length;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(12 * density, step * 0.9f));
        for (int i = 0; i < sections.length; i++) {
            paint.setColor(highlightVisible && i == currentSection ? highlightColor : textColor);
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * (i + 0.75f), paint);
        }
    }

    private boolean onBar(MotionEvent e) {
        return sections() != null && bar.contains(e.getX(), e.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onBar(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Object[] sections = sections();
        if (sections == null || (currentSection < 0 && !bar.contains(e.getX(), e.getY()))) {
            return super.onTouchEvent(e);
        }
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            currentSection = -1;
            invalidate();
            return true;
        }
        int section = (int) ((e.getY() - bar.top) / (bar.height() / sections.length));
        currentSection = Math.max(0, Math.min(sections.length - 1, section));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(currentSection);
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
        invalidate();
        return true;
    }
}
