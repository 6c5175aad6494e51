/*
 * Creates a TournamentFragment for each tab, with its index in a "position" argument, and records
 * the fragments currently instantiated by position.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class TournamentListPager extends FragmentStatePagerAdapter {
    public int tabCount;

    /**
     * Maps a position to a WeakReference to its fragment; entries are added in instantiateItem and
     * removed in destroyItem, and the weak reference does not keep a fragment alive.
     */
    public SparseArray instantiatedFragments = new SparseArray();

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built on every call; the base adapter calls getItem only when it has
        // no fragment for that position.
        Fragment fragment = new TournamentFragment();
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
    public void destroyItem(ViewGroup container, int position, Object object) {
        instantiatedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        instantiatedFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    public TournamentListPager(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }
}
