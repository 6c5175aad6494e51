// Stand-in for BaseRecyclerViewAdapterHelper v2 (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.chad.library.adapter.base.entity;

/** An entry of a sectioned list: either a header row with a title, or a row wrapping t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
