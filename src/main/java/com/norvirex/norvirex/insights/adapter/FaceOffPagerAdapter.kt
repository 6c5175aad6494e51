package com.norvirex.norvirex.insights.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norvirex.norvirex.insights.player.FaceOffListFragment
import java.lang.ref.WeakReference

/**
 * The face-off pages: the player as a batter against the opponent (page 0), then as a bowler
 * (page 1). getFragment gives the page the pager has made, or null before that.
 */
class FaceOffPagerAdapter(fm: FragmentManager, private val pageCount: Int) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = SparseArray<WeakReference<Fragment>>()

    override fun getCount(): Int = pageCount

    override fun getItem(position: Int): Fragment = FaceOffListFragment().apply {
        arguments = Bundle().apply { putBoolean("batsman", position == 0) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        pages.put(position, WeakReference(fragment))
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        pages.remove(position)
        super.destroyItem(container, position, obj)
    }

    fun getFragment(position: Int): Fragment? = pages.get(position)?.get()
}
