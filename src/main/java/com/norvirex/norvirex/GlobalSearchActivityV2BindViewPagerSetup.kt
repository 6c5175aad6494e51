/*
 * Connects the search screen's view pager to its tab layout through the activity's pager adapter,
 * gives each tab a custom view, then switches to a chosen page after half a second. The class is a
 * suspend function that takes a CoroutineScope, which it does not use.
 */
package com.norvirex.norvirex

import android.os.Handler

import com.norvirex.norvirex.databinding.ActivityGlobalSearchScreenV2Binding
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class GlobalSearchActivityV2BindViewPagerSetup(
    private val binding: ActivityGlobalSearchScreenV2Binding,
    private val activity: GlobalSearchActivityV2,
    private val defaultPosition: Ref.IntRef
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        this.binding.viewPager.setAdapter(activity.pagerAdapter)
        this.binding.viewPager.setSaveEnabled(false)
        this.binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(this.binding.tabLayout))
        // Setting one offscreen page per adapter page keeps every page alive once it has been
        // created.
        this.binding.viewPager.setOffscreenPageLimit(activity.pagerAdapter!!.getCount())
        this.binding.tabLayout.addOnTabSelectedListener(activity)
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager)
        this.binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
        // Four or more tabs use scrollable mode, while three or fewer use fixed mode so that all
        // of them show at once.
        if ((activity.pagerAdapter?.getCount() ?: 0) > 3) {
            this.binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
        } else {
            this.binding.tabLayout.setTabMode(TabLayout.MODE_FIXED)
        }

        val tabCount: Int = this.binding.tabLayout.getTabCount()
        // setupWithViewPager builds the tabs from the adapter, so the custom views are set only
        // after that call.
        for (i in 0 until tabCount) {
            val tabAt = this.binding.tabLayout.getTabAt(i)
            if (tabAt != null) {
                tabAt.setCustomView(activity.pagerAdapter?.getTabView(i, activity))
            }
        }

        // The default position is read when the delayed task runs, not now
        val handler: Handler = Handler()
        handler.postDelayed({
            binding.viewPager.setCurrentItem(defaultPosition.element)
        }, 500L)
        Logger.d("page add end - 2")
    }
}
