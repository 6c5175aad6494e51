/*
 * Supplies tabCount pages, each a new AssociationFilterFragment whose "position" argument is its
 * tab index. instantiateItem records each page's fragment as a weak reference keyed by position,
 * and destroyItem drops that entry. instantiatedFragments therefore lists only pages currently
 * alive.
 */
package com.norvirex.norvirex.association;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class FilterAssociationPagerAdapter extends FragmentStatePagerAdapter {

    public int tabCount;
    public SparseArray instantiatedFragments = new SparseArray();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }
    public FilterAssociationPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;

    }

    @Override
    public Fragment getItem(int position) {

        // A fresh fragment is built on every call; the position argument is what tells it which
        // tab it serves.
        Fragment fragment = new AssociationFilterFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment)super.instantiateItem(container, position);
        // A weak reference means the map does not keep a fragment in memory once the pager
        // releases it.
        instantiatedFragments.put(position, new WeakReference<Fragment>(fragment));
        return fragment;
    }
}
