// Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.chad.library.adapter.base;

import java.util.List;

/** A BaseQuickAdapter whose rows may be reordered; the app only binds it. */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
