// Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.chad.library.adapter.base.entity;

/** An item of a multi-type list: its type picks the layout in BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {
    int getItemType();
}
