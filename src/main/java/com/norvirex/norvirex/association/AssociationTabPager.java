/*
 * Supplies a new AssociationFragment for each tab and passes the tab index plus one as its
 * "position" argument. The first tab therefore gets category 1, the one that loads on creation.
 * Live fragments are tracked by position through weak references, so the host can reach a tab
 * through getFragment.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class AssociationTabPager extends FragmentStatePagerAdapter {
    public final SparseArray instantiatedFragments = new SparseArray();
    public int tabCount;

    public AssociationTabPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new AssociationFragment();
        Bundle args = new Bundle();
        args.putInt("position", position + 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        // Returns null both for a position never instantiated or already destroyed, and for a
        // fragment that has been garbage-collected.
        WeakReference<Fragment> wr = (WeakReference<Fragment>) instantiatedFragments.get(position);
        if (wr != null) {
            return wr.get();
        } else {
            return null;
        }
    }

}
