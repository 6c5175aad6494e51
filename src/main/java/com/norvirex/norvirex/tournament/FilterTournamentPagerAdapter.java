/*
 * Supplies one TournamentFilterFragment per tab and tells each one its tab index through a
 * "position" argument. The tab count is fixed at construction. instantiateItem records a weak
 * reference to each page the pager creates or restores, and destroyItem drops it, so getFragment
 * can reach a live page by index and returns null for any page not currently held.
 */
package com.norvirex.norvirex.tournament;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class FilterTournamentPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    /**
     * Keys are tab positions and values are WeakReference<Fragment>, so this map alone never keeps
     * a destroyed page in memory.
     */
    public final SparseArray instantiatedFragments = new SparseArray();
    public int tabCount;
    public FilterTournamentPagerAdapter(Context context,FragmentManager fm, int NumOfTabs) {
        super(fm);
        tabCount=NumOfTabs;
        this.context=context;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new TournamentFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;

    }
    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so the page is recorded here, which covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass detaches the page, so getFragment stops returning it
        // straight away.
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }
    public Fragment getFragment(int position) {
        Reference<Fragment> wr = (Reference)this.instantiatedFragments.get(position);
        // Null when the page was never created, has been destroyed, or its fragment has already
        // been garbage collected.
        return wr != null ? wr.get() : null;
    }
}
