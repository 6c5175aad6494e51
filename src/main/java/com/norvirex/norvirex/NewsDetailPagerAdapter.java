/*
 * Supplies a fixed number of news detail pages to a ViewPager and records each created page's
 * fragment by its index while that page is alive.
 */
package com.norvirex.norvirex;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.ref.WeakReference;

public class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps a page index to a WeakReference to its fragment; entries are removed when the page is
     * destroyed.
     */
    public SparseArray instantiatedFragments = new SparseArray();
    public int tabCount;

    public NewsDetailPagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    /**
     * The empty body skips the superclass restore, so saved page state is not fed back.
     */
    public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
    }

    public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject) {
        this.instantiatedFragments.remove(paramInt);
        super.destroyItem(paramViewGroup, paramInt, paramObject);
    }

    public int getCount() {
        return this.tabCount;
    }

    /**
     * Every index gets a new NewsDetailFragment with no arguments set here.
     */
    public Fragment getItem(int paramInt) {
        return new NewsDetailFragment();
    }

    /**
     * Records each fragment the superclass returns, whether new or reused.
     */
    public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
        Fragment localFragment = (Fragment) super.instantiateItem(paramViewGroup, paramInt);
        this.instantiatedFragments.put(paramInt, new WeakReference<>(localFragment));
        return localFragment;
    }
}
