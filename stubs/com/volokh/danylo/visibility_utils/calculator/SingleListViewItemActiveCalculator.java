// Stand-in for list-visibility-utils (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

/**
 * Keeps one row active: when scrolling stops, the most visible row on screen (the first one when
 * they are equal) becomes active and the one before is deactivated; a row scrolled off the screen
 * is deactivated at once.
 */
public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> callback;
    private final List<? extends ListItem> listItems;
    private int activePosition = -1;
    private View activeView;

    public SingleListViewItemActiveCalculator(Callback<ListItem> callback, List<? extends ListItem> listItems) {
        this.callback = callback;
        this.listItems = listItems;
    }

    @Override
    public void onScroll(ItemsPositionGetter getter, int firstVisibleItem, int visibleItemsCount, int scrollState) {
        if (activePosition >= 0 && (activePosition < firstVisibleItem || activePosition >= firstVisibleItem + visibleItemsCount)) {
            deactivate();
        }
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        int best = -1;
        View bestView = null;
        int bestPercents = -1;
        for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
            if (position < 0 || position >= listItems.size()) {
                continue;
            }
            View view = getter.getChildAt(position - firstVisiblePosition);
            if (view == null) {
                continue;
            }
            int percents = listItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                best = position;
                bestView = view;
                bestPercents = percents;
            }
        }
        if (best < 0 || best == activePosition) {
            return;
        }
        deactivate();
        activePosition = best;
        activeView = bestView;
        callback.activateNewCurrentItem(listItems.get(best), bestView, best);
    }

    private void deactivate() {
        if (activePosition >= 0 && activePosition < listItems.size()) {
            callback.deactivateCurrentItem(listItems.get(activePosition), activeView, activePosition);
        }
        activePosition = -1;
        activeView = null;
    }
}
