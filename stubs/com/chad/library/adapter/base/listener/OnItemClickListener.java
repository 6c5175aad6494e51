// Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.chad.library.adapter.base.listener;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Added to a RecyclerView with addOnItemTouchListener, it hears the clicks on the rows of the
 * BaseQuickAdapter shown there: onSimpleItemClick for a row, onItemChildClick for a view the row
 * gave to addOnClickListener, and the long-click forms. Positions leave out the header row.
 *
 * The adapter catches the click on the row's view (so a performClick works as a tap does) and
 * hands it to every touch listener of the list through the list's own touch dispatch.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    /** The click being handed to the touch listeners of one list. */
    private static final class Pending {
        RecyclerView list;
        BaseQuickAdapter adapter;
        View view;
        int position;
        int kind;
        boolean handled;
    }

    private static Pending pending;

    /** Called by BaseQuickAdapter; kind is 0 row click, 1 row long click, 2 child click, 3 child long click. */
    public static boolean dispatch(RecyclerView list, BaseQuickAdapter adapter, View view, int position, int kind) {
        Pending click = new Pending();
        click.list = list;
        click.adapter = adapter;
        click.view = view;
        click.position = position;
        click.kind = kind;
        Pending outer = pending;
        pending = click;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        try {
            list.onInterceptTouchEvent(event);
            return click.handled;
        } finally {
            event.recycle();
            pending = outer;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Pending click = pending;
        if (click == null || click.list != rv) {
            return false;
        }
        click.handled = true;
        switch (click.kind) {
            case 0:
                onItemClick(click.adapter, click.view, click.position);
                break;
            case 1:
                onItemLongClick(click.adapter, click.view, click.position);
                break;
            case 2:
                onItemChildClick(click.adapter, click.view, click.position);
                break;
            default:
                onItemChildLongClick(click.adapter, click.view, click.position);
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
