/*
 * Supplies one FilterFragment per tab, passing each page its title from the position-keyed map,
 * and tracks the pages it creates through weak references so the activity can reach them.
 * instantiateItem records each page by position, destroyItem drops it, and getFragment looks it
 * up. getFragment returns null when a page is absent or has been collected.
 */
package com.norvirex.norvirex.filter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FilterPagerAdapter extends FragmentStatePagerAdapter {

    public int tabCount;
    public HashMap filterMap;
    public Context context;
    /**
     * Maps each position to a WeakReference of its live fragment, so the adapter does not keep
     * destroyed pages in memory.
     */
    public final SparseArray instantiatedFragments = new SparseArray();

    //Constructor
    public FilterPagerAdapter(Context context, FragmentManager fm, int tabCount, HashMap filterMap) {
        super(fm);
        this.tabCount = tabCount;
        this.filterMap = filterMap;
        this.context = context;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // The entry is removed before the base class destroys the page, so getFragment does not
        // return a page that is being torn down.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {

        // Each page receives the map value for its Integer position as a String argument named
        // filterMap.
        Fragment fragment = new FilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filterMap", (String) filterMap.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The base class may return a restored fragment instead of one from getItem; recording
        // here covers both cases.
        final Object obj = super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(((Fragment) obj)));

        return obj;
    }

    public Fragment getFragment(final int position) {
        final WeakReference wr = (WeakReference) instantiatedFragments.get(position);

        if (wr != null) {
            return (Fragment) wr.get();
        } else {
            return null;
        }
    }
}
