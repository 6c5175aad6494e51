/*
 * Shows a two-tab pager of expense history fragments: the first tab is for pending expenses and
 * the second for settled ones. onCreate inflates the layout and sets up the toolbar, then
 * bindWidgetEventHandler fills the adapter with both fragments and links the pager to the tab
 * strip. After a 500 ms delay, and again on each tab selection, initFragment moves the pager to
 * that page. On the first visit to a page it also fetches that page's fragment, caches it in a
 * field and calls setFilterType on it.
 */
package com.norvirex.norvirex.team

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout

class YourExpenseHistoryActivityKt : ScreenCaptureActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Page opened by the delayed initFragment call; nothing here reassigns it, so the pending tab
     * (0) is shown first.
     */
    private var position: Int = 0
    private var adapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityTeamSelectionBinding
    /**
     * Filled lazily by initFragment; once non-null, that page's setFilterType call is not
     * repeated.
     */
    private var pendingExpenseFragment : YourExpenseHistoryFragmentKt?=null
    private var settledExpenseFragment : YourExpenseHistoryFragmentKt?=null

    private fun bindWidgetEventHandler() {
        binding.layoutNoInternet.root.visibility = View.GONE
        val fm = supportFragmentManager
        adapter = CommonPagerAdapter(fm,binding.tabLayout.tabCount)
        var fragPendingExpense: YourExpenseHistoryFragmentKt?
        var fragSettledExpense: YourExpenseHistoryFragmentKt?

        fragPendingExpense = YourExpenseHistoryFragmentKt()
        adapter?.addFragment(fragPendingExpense, getString(R.string.pending))
        fragSettledExpense = YourExpenseHistoryFragmentKt()
        adapter?.addFragment(fragSettledExpense, getString(R.string.settled))


        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.pager.adapter = adapter
        // A limit equal to the page count (2 here) keeps both pages retained by the pager while
        // switching tabs.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)
        // Posted to a Handler on the main thread, so the initial page is chosen half a second
        // after the adapter has been set.
        Handler().postDelayed({
            initFragment(position)
        }, 500)

    }

    /**
     * Example: selecting the second tab gives pos 1, which sets the pager to page 1, fetches
     * fragment 1 from the adapter and calls setFilterType(false) on it; selecting that tab again
     * skips the lookup because the field is no longer null.
     */
    private fun initFragment(pos: Int) {
        binding.pager.currentItem = pos
        when (pos) {
            0 -> {
                if (pendingExpenseFragment == null) {
                    pendingExpenseFragment =
                        adapter?.getFragment(pos) as YourExpenseHistoryFragmentKt?
                    pendingExpenseFragment?.setFilterType(true)
                }

            }

            1 -> {
                if (settledExpenseFragment == null) {
                    settledExpenseFragment =
                        adapter?.getFragment(pos) as YourExpenseHistoryFragmentKt?
                    settledExpenseFragment?.setFilterType(false)

                }

            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = getString(R.string.your_expenses)
        supportActionBar?.elevation = 0F
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        bindWidgetEventHandler()
        Utils.removeNotifications(this)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home (the up arrow) triggers back navigation, and the event is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        initFragment(tab!!.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}
