/*
 * Shows batting, bowling and fielding leaderboard lists for one ball type and an optional match
 * type as three tabs in a pager, and gives each tab the filters it should use. Both tab selection
 * and setFilterType call initFragment 500 ms later. initFragment gets a tab's fragment from the
 * adapter on its first visit and passes it the stored filters; on later visits it only refreshes
 * that tab's banner. The three cached tab fields therefore act as "already loaded" flags, which is
 * why setFilterType clears them. Public getters expose the current page, its row count, and a
 * share bitmap with its message.
 */
package com.norvirex.norvirex.leaderboard

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.norvirex.android.view.TextView
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.FragmentPlayerStatsBinding
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.StateType
import com.google.android.material.tabs.TabLayout

class GlobalLeaderBoardBallTypeFragmentKt : Fragment(), TabLayout.OnTabSelectedListener {
    /**
     * The default of -1 survives only when no arguments are set; onCreate replaces it with null
     * when arguments exist without "matchType".
     */
    var matchType: Int? = -1
    var ballType: String? = null
    private var adapter: CommonPagerAdapter? = null
    private var battingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    private var bowlingLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    private var fieldigLeaderBoardFragmentKt: GlobalLeaderBoardListFragment? = null
    var binding: FragmentPlayerStatsBinding? = null
    private var leaderBoardBattingTypeFilter: FilterModel? = null
    private var leaderBoardBowlingTypeFilter: FilterModel? = null
    private var leaderBoardFieldingTypeFilter: FilterModel? = null
    private var yearFilter: FilterModel? = null
    private var overSlotFilter: FilterModel? = null
    private var countyFilter: FilterModel? = null
    private var stateFilter: FilterModel? = null
    private var cityFilter: FilterModel? = null
    /**
     * getShareBitmap resets this to "" on every call and then fills it from the tab whose bitmap
     * it returns, so read it after that call.
     */
    var shareMessage: String? = ""
        private set
    private val RC_FILTER = 501

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ballType = it.getString("ballType")
            // The containsKey check keeps a missing match type as null rather than 0, because
            // getInt returns 0 for an absent key.
            matchType = if (it.containsKey("matchType")) it.getInt("matchType") else null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView sets binding back to null, so every later access uses ?. and does nothing
        // once the view is gone.
        binding = FragmentPlayerStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        ApiCallManager.cancelCall("get_team_profile")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initPageControls()
    }

    private fun initData() {
        binding?.cardTop?.visibility = View.GONE

        binding?.tabLayout?.visibility = View.VISIBLE
        binding?.tabLayout?.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.white))
    }

    private fun initPageControls() {
        // If binding is null here, adapter is null and none of the addFragment calls below run.
        val adapter = this.binding?.let {
            CommonPagerAdapter(childFragmentManager,
                it.tabLayout.tabCount)
        }

        binding?.tabLayout?.tabMode = TabLayout.MODE_FIXED
        // The order in which fragments are added fixes the positions: 0 batting, 1 bowling, 2
        // fielding. initFragment, getShareBitmap, getCareerParamValue and setFilterType all rely
        // on these indexes.
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BATTING), getString(R.string.batting))
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling))
        adapter?.addFragment(GlobalLeaderBoardListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding))

        this.binding?.let {
            it.leaderPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(it.tabLayout))
            it.leaderPager?.adapter = adapter
            // A limit equal to the page count (three) keeps every tab fragment alive while
            // swiping, so the references cached by initFragment keep pointing at fragments that
            // are still attached.
            it.leaderPager?.offscreenPageLimit = adapter?.count ?: 0
            // setupWithViewPager rebuilds the tabs from the adapter. Custom views are therefore
            // attached after it, in the loop below.
            it.tabLayout.setupWithViewPager(it.leaderPager)
            it.tabLayout.addOnTabSelectedListener(this)

            // Each tab gets the adapter's custom view holding tvTabText, which onTabSelected and
            // onTabUnselected recolor.
            for (i in 0 until it.tabLayout.tabCount) {
                val tab = it.tabLayout.getTabAt(i)
                tab?.customView = adapter?.getTabView(i, requireActivity())
            }
        }

        // Assigned only after setup. initFragment dereferences this field with !!, so it must not
        // run before this point.
        this.adapter = adapter
    }

    /**
     * Tapping the current tab again does nothing, so no reload or banner refresh happens.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        binding?.leaderPager?.currentItem = tab.position

        // Loading runs 500 ms later and is skipped if the fragment is no longer added by then. The
        // restyling and logging below run at once.
        Handler().postDelayed({
            if (isAdded) {
                initFragment(tab.position)
            }
        }, 500)

        val customView = tab.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            val textTv = customView.findViewById<TextView>(R.id.tvTabText)
            textTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
        }

        // The career value comes from the page set just above, so it matches the selected tab.
        // Filter names are null when a filter is unset.
        try {
            FirebaseHelper.getInstance(activity).logEvent("ch_leaderboard_tab_visit",arrayOf("tabName",
                tab.text.toString().uppercase(),
                "ballType",ballType,
                "year", yearFilter?.name,
                "country", countyFilter?.name,
                "state", stateFilter?.name,
                "city", cityFilter?.name,
                "over", overSlotFilter?.name,
                "career",getCareerParamValue()))
        }catch (e: Exception) {
            // A failure while logging is printed and swallowed, so the tab still switches and
            // restyles.
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val textTv = customView.findViewById<TextView>(R.id.tvTabText)
            textTv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.grayscale80))
        }
    }

    /**
     * Unlike onTabSelected this runs with no delay. A tab that is already loaded only gets its
     * banner refreshed.
     */
    fun setCurrentTabBanner() {
        if (isAdded) {
            initFragment(binding?.leaderPager?.currentItem ?: 0)
        }
    }

    /**
     * Example: after setFilterType clears the cache, the first visit to page 1 fetches the bowling
     * fragment and passes it matchType, ballType, the bowling type filter and the five shared
     * filters. A second visit only calls setBannerMedia. Positions outside 0 to 2 load nothing,
     * but the activity's ad setup still runs.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (battingLeaderBoardFragmentKt == null) {
                    // If getFragment returns null, the cache stays null and the next call retries
                    // the load.
                    battingLeaderBoardFragmentKt = this.adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                    battingLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardBattingTypeFilter,
                        yearFilter, overSlotFilter,
                        countyFilter, stateFilter,cityFilter)

                } else {
                    battingLeaderBoardFragmentKt?.setBannerMedia()
                }
            }

            1 -> {
                if (bowlingLeaderBoardFragmentKt == null) {
                    bowlingLeaderBoardFragmentKt = this.adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                    bowlingLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardBowlingTypeFilter,
                        yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    bowlingLeaderBoardFragmentKt?.setBannerMedia()
                }
            }

            2 -> {
                if (fieldigLeaderBoardFragmentKt == null) {
                    fieldigLeaderBoardFragmentKt = this.adapter!!.getFragment(position) as GlobalLeaderBoardListFragment?

                    fieldigLeaderBoardFragmentKt?.setLeaderBoardData(matchType, ballType, leaderBoardFieldingTypeFilter,
                        yearFilter, overSlotFilter, countyFilter, stateFilter, cityFilter)
                } else {
                    fieldigLeaderBoardFragmentKt?.setBannerMedia()
                }
            }
        }
        (activity as? GlobalLeaderBoardActivityKt)?.initLeaderBoardAd()
    }

    /**
     * Returns 0 while the fragment is detached; otherwise returns the pager's current page index.
     */
    fun getCurrentTabPosition(): Int {
        if (!isAdded) {
            return 0
        }
        return binding?.leaderPager?.currentItem!!
    }

    fun getCurrentTabCount(): Int {
        val position = binding?.leaderPager?.currentItem ?: 0
        // Counts mvpPlayers of the visible tab. Returns 0 when the binding, adapter, fragment or
        // list is null.
        return ((this.adapter?.getFragment(position) as GlobalLeaderBoardListFragment?)?.mvpPlayers?.size) ?: 0
    }

    /**
     * A bitmap is returned only for a visible tab already loaded through initFragment. Otherwise,
     * or if the tab throws, the result is null and shareMessage stays "".
     */
    fun getShareBitmap(): Bitmap? {
        shareMessage = ""
        try {
            if (binding?.leaderPager != null && binding?.leaderPager?.currentItem == 0 && battingLeaderBoardFragmentKt != null) {
                val bitmap = battingLeaderBoardFragmentKt?.getShareBitmap()
                shareMessage = battingLeaderBoardFragmentKt?.getShareMessage()
                return bitmap
            }

            if (binding?.leaderPager != null && binding?.leaderPager?.currentItem == 1 && bowlingLeaderBoardFragmentKt != null) {
                val bitmap = bowlingLeaderBoardFragmentKt?.getShareBitmap()
                shareMessage = bowlingLeaderBoardFragmentKt?.getShareMessage()
                return bitmap
            }

            if (binding?.leaderPager != null && binding?.leaderPager?.currentItem == 2 && fieldigLeaderBoardFragmentKt != null) {
                val bitmap = fieldigLeaderBoardFragmentKt?.getShareBitmap()
                shareMessage = fieldigLeaderBoardFragmentKt?.getShareMessage()
                return bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun setFilterType(leaderBoardBattingTypeFilter: FilterModel?, leaderBoardBowlingTypeFilter: FilterModel?,
                      leaderBoardFieldingTypeFilter: FilterModel?, yearFilter: FilterModel?,
                      overSlotFilter: FilterModel?,
                      countyFilter: FilterModel?,
                      stateFilter: FilterModel?, cityFilter: FilterModel?, currentTab: String?) {
        // While detached the call is ignored completely, including storing the filters.
        if (!isAdded) {
            return
        }

        this.leaderBoardBattingTypeFilter = leaderBoardBattingTypeFilter
        this.leaderBoardBowlingTypeFilter = leaderBoardBowlingTypeFilter
        this.leaderBoardFieldingTypeFilter = leaderBoardFieldingTypeFilter
        this.yearFilter = yearFilter
        this.overSlotFilter = overSlotFilter
        this.countyFilter = countyFilter
        this.stateFilter = stateFilter
        this.cityFilter = cityFilter

        // Drop cached tab fragments so they reload with the new filters
        battingLeaderBoardFragmentKt = null
        bowlingLeaderBoardFragmentKt = null
        fieldigLeaderBoardFragmentKt = null


        // currentTab is matched by substring and the first match wins. For example,
        // "BOWLING_STATS" moves to page 1 and loads it. A null, empty or unmatched value reloads
        // the page already shown. If the page actually changes, the tab listener also schedules
        // its own delayed initFragment, which finds the cache filled and only refreshes the
        // banner.
        Handler().postDelayed({
            if (isAdded) {
                if (currentTab.isNullOrEmpty()) {
                    initFragment(binding?.leaderPager?.currentItem ?: 0)
                } else {
                    when {
                        currentTab.contains("BATTING") -> {
                            binding?.leaderPager?.currentItem = 0
                            initFragment(0)
                        }

                        currentTab.contains("BOWLING") -> {
                            binding?.leaderPager?.currentItem = 1
                            initFragment(1)
                        }

                        currentTab.contains("FIELDING") -> {
                            binding?.leaderPager?.currentItem = 2
                            initFragment(2)
                        }

                        else -> {
                            initFragment(binding?.leaderPager?.currentItem ?: 0)
                        }
                    }
                }
            }
        }, 500)

    }

    companion object {
        /**
         * Values are stored in fields and arguments, and later passed to each tab in initFragment.
         */
        fun newInstance(ballType: String?, matchType: Int?): GlobalLeaderBoardBallTypeFragmentKt {
            // The values are set on the fields and also copied into arguments. onCreate reads them
            // back from the arguments, so a fragment rebuilt from its arguments keeps them.
            val leaderBoard = GlobalLeaderBoardBallTypeFragmentKt()
            leaderBoard.ballType = ballType
            leaderBoard.matchType = matchType
            val args = Bundle()
            args.putString("ballType", ballType)
            if (matchType != null) {
                args.putInt("matchType", matchType)
            }
            leaderBoard.arguments = args
            return leaderBoard
        }
    }

    /**
     * Returns the name of the visible tab's own type filter, or null if that filter is unset. Any
     * other index, including a null binding, gives "".
     */
    fun getCareerParamValue(): String? {
        return when(binding?.leaderPager?.currentItem){
            0 -> leaderBoardBattingTypeFilter?.name
            1 -> leaderBoardBowlingTypeFilter?.name
            2 -> leaderBoardFieldingTypeFilter?.name
            else -> ""
        }
    }
}
