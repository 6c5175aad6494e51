/*
 * Shows a filter screen with five tabbed lists, for teams, grounds, groups, date times and
 * locations, and hands those lists back to the caller. onCreate reads the five lists from intent
 * extras and then calls bindData, which builds one FilterAutoScheduleFragment per list in a pager.
 * Apply puts the activity's five lists back into a result intent under the same keys and finishes
 * with RESULT_OK. Reset walks every pager fragment and deselects its items. Back and the home
 * button finish without setting a result.
 */
package com.norvirex.norvirex.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.norvirex.norvirex.model.FilterModel
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.ApplyFilter
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMatchesBinding
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger

class FilterAutoScheduleActivity : BaseActivity(), TabLayout.OnTabSelectedListener, View.OnClickListener, ApplyFilter {


    /**
     * The adapter stays null until bindData runs. resetFilter checks for that null before using
     * it.
     */
    var filterPagerAdapter: CommonPagerAdapter? = null
    lateinit var binding: ActivityMatchesBinding
    /**
     * These start empty but are replaced in onCreate by whatever the intent carries. A key that is
     * missing leaves null, and the `!!` in bindData then throws.
     */
    var teams: ArrayList<FilterModel>? = ArrayList()
    var grounds: ArrayList<FilterModel>? = ArrayList()
    var dateTimes: ArrayList<FilterModel>? = ArrayList()
    var cities: ArrayList<FilterModel>? = ArrayList()
    var groups: ArrayList<FilterModel>? = ArrayList()

    /**
     * The tab order here (teams, grounds, groups, date times, locations) defines the positions
     * that setActiveTab and resetFilter refer to.
     */
    private fun bindData() {

        // Create the adapter that will return a fragment for each filter tab.
        filterPagerAdapter = CommonPagerAdapter(supportFragmentManager, binding.tabLayoutMatches.tabCount)

        //add fragments of teams
        filterPagerAdapter!!.addFragmentWithBundle(FilterAutoScheduleFragment.newInstance(teams!!),
            getBundleWithType(FilterTabType.TEAMS, filterPagerAdapter!!.count), getString(R.string.title_teams))

        //add fragments of grounds
        filterPagerAdapter!!.addFragmentWithBundle(FilterAutoScheduleFragment.newInstance(grounds!!),
            getBundleWithType(FilterTabType.GROUND, filterPagerAdapter!!.count), getString(R.string.grounds))

        //add fragments of groups
        filterPagerAdapter!!.addFragmentWithBundle(FilterAutoScheduleFragment.newInstance(groups!!),
            getBundleWithType(FilterTabType.GROUP, filterPagerAdapter!!.count), getString(R.string.groups_title))

        //add fragments of date times
        filterPagerAdapter!!.addFragmentWithBundle(FilterAutoScheduleFragment.newInstance(dateTimes!!),
            getBundleWithType(FilterTabType.DATE_TIME, filterPagerAdapter!!.count), getString(R.string.date_time))

        //add fragments of cities
        filterPagerAdapter!!.addFragmentWithBundle(FilterAutoScheduleFragment.newInstance(cities!!),
            getBundleWithType(FilterTabType.LOCATION, filterPagerAdapter!!.count), getString(R.string.locations))



        // Set up the ViewPager with the sections adapter.
        binding.pagerMatches.offscreenPageLimit = filterPagerAdapter!!.count
        // Once this runs, the tab layout and pager are linked in both directions: page swipes move
        // the tab indicator, and onTabSelected moves the pager.
        binding.tabLayoutMatches.setupWithViewPager(binding.pagerMatches)
        binding.pagerMatches.adapter = filterPagerAdapter
        binding.pagerMatches.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayoutMatches))
        binding.tabLayoutMatches.addOnTabSelectedListener(this)


    }

    /**
     * This method is used to get pass the selected filter tab type to next
     * @param type selected tabType
     * @param position position of selected tab
     */
    private fun getBundleWithType(type: FilterTabType, position: Int): Bundle {
        // The position is the adapter count taken before each add, so it gives 0 for teams, 1 for
        // grounds, 2 for groups, 3 for date times and 4 for locations. The fragment receives its
        // type and index under the "filterType" and "position" keys.
        val bundle = Bundle()
        bundle.putSerializable("filterType", type)
        bundle.putInt("position", position)
        return bundle
    }

    /**
     * This method is used to resetAll filters
     */
    private fun resetFilter() {
        //reset all selected filter
        if (filterPagerAdapter != null) {
            // Setting the offscreen page limit to the page count keeps pages from being destroyed
            // when they scroll out of view. A fragment that is not yet created, or has no
            // filterAdapter, is skipped rather than failing.
            for (i in 0 until filterPagerAdapter!!.count) {
                val filterFragment =
                    filterPagerAdapter!!.getFragment(i) as FilterAutoScheduleFragment?
                if (filterFragment != null && filterFragment.filterAdapter != null) {
                    filterFragment.deselectAll()
                }
            }
        }
    }

    override fun onBackPressed() {
        Utils.hideSoftKeyboard(this)
        // The activity finishes without calling setResult, so the caller receives a cancelled
        // result and keeps its previous filters.
        finish()
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.btnApplyFilter -> {
                Utils.hideSoftKeyboard(this)
                val intent = Intent()
                // These keys mirror the ones read in onCreate, so the caller reads back the same
                // extras it sent.
                intent.putParcelableArrayListExtra("extraGroundList", grounds)
                intent.putParcelableArrayListExtra("teams", teams)
                intent.putParcelableArrayListExtra("extra_groups", groups)
                intent.putParcelableArrayListExtra("extra_location", cities)
                intent.putParcelableArrayListExtra("extra_date_times", dateTimes)
                setResult(Activity.RESULT_OK, intent)
                finish()
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out)
            }
            // The reset button and the surrounding reset layout both run the same reset.
            R.id.btnResetFilter, R.id.layReset -> resetFilter()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Filter "
        binding.layoutNoInternet.root.visibility = View.GONE

        // The intent must carry extras, or `!!` throws here. Each list may come back null if its
        // key is absent.
        teams = intent.extras!!.getParcelableArrayList("teams")
        cities = intent.extras!!.getParcelableArrayList("extra_location")
        grounds = intent.extras!!.getParcelableArrayList("extraGroundList")
        groups = intent.extras!!.getParcelableArrayList("extra_groups")
        dateTimes = intent.extras!!.getParcelableArrayList("extra_date_times")

        binding.tabLayoutMatches.tabGravity = TabLayout.GRAVITY_FILL


        // When the network is down, the no-internet view is loaded, but the tabs are still built
        // below.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.mainLayoutForTab)
        }

        binding.btnApplyFilter.visibility = View.VISIBLE
        binding.btnApplyFilter.setOnClickListener(this)
        binding.btnResetFilter.text = getString(R.string.reset_all)
        binding.layReset.visibility = View.VISIBLE
        binding.btnResetFilter.setOnClickListener(this)
        binding.layReset.setOnClickListener(this)
        // bindData must run after the lists are read above, because each fragment is created from
        // those lists.
        bindData()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // After either branch, the super call's result is still returned, so the item is not
            // reported as consumed here.
            R.id.action_reset -> resetFilter()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step when the user taps a tab, the other half of the two-way link set
        // up in bindData.
        binding.pagerMatches.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * Marks a tab by putting a bottom drawable under its label, then sets a 2 dp gap between the
     * label and the drawable.
     */
    fun setActiveTab(position: Int, isActive: Boolean) {
        Logger.d("position $position And isActive $isActive")
        try {
            // This walks the TabLayout's own child views: child 0 is the tab strip, the child at
            // the given position is one tab, and that tab's child 1 is taken as its TextView. A
            // cast or index error is caught and printed, so a bad position leaves the tab
            // unchanged.
            val iRoot = binding.tabLayoutMatches.getChildAt(0) as LinearLayout
            val iTabContainer = iRoot.getChildAt(position) as LinearLayout
            val iTabNameChild = iTabContainer.getChildAt(1) as TextView
            if (isActive) {
                iTabNameChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_active_tab)
            } else {
                iTabNameChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_normal_tab)
            }
            iTabNameChild.compoundDrawablePadding = Utils.convertDp2Pixels(this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResetClick() {

    }
}
