package com.norvirex.norvirex

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPagerAdapter2(private val fa: FragmentActivity) : FragmentStateAdapter(fa) {

    val fragments = mutableListOf<Fragment>()
    val titles = mutableListOf<Any>()

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance, so positions follow the addFragment order.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * Fragments and titles stay paired by index.
     */
    fun addFragment(fragment: Fragment, title: Any) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getFragment(pos: Int): Fragment? {
        // An out-of-range position returns null rather than throwing. A page the pager holds (tag
        // "f" + item id), such as one it restored after the activity was recreated, comes first.
        if (pos in 0 until fragments.size) {
            return fa.supportFragmentManager.findFragmentByTag("f" + getItemId(pos)) ?: fragments[pos]
        }
        return null
    }
}
