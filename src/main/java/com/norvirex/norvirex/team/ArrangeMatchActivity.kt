/*
 * Runs the arrange-a-match screen, a pager with three tabs: teams around you, challenges received
 * and challenges sent. Each tab's fragment is looked up and configured the first time its tab is
 * shown, and stays that way until its cached reference is cleared. The filter action view fetches
 * ground, ball type, overs and win-percentage options once, then opens AssociationFilterActivity.
 * The result is turned into comma-joined id strings and the teams fragment is reconfigured with
 * them. A shared showcase listener chains the filter guide into the search guide, and onStop
 * cancels the screen's tagged API calls.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationFilterActivity
import com.norvirex.norvirex.databinding.ActivityTeamSelectionBinding
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException
import java.util.Locale

class ArrangeMatchActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener {
    lateinit var binding: ActivityTeamSelectionBinding
    private var adapter: CommonPagerAdapter? = null

    /**
     * Index of the tab to open at start, taken from the "position" extra; it stays 0 when the
     * extra is absent.
     */
    private var position: Int = 0
    /**
     * These three references double as "already configured" flags: initFragment only configures a
     * tab while its reference is null, so setting one back to null makes that tab be configured
     * again.
     */
    private var teamsArround: TeamFragment? = null
    private var yourChallenges: ChallengesListFragmentKt? = null
    private var challengesForYou: ChallengesListFragmentKt? = null

    /**
     * Badge inside the filter action view; it stays null until the menu is created, and until then
     * updateFilterCount does nothing.
     */
    private var txtViewCount: TextView? = null
    private var notificaitons: View? = null
    /**
     * Filled as a side effect of getFilterIds, one per checked item across all four lists, so it
     * must be zeroed before a recount.
     */
    private var filterCount = 0
    private val RC_FILTER = 501
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var isQuiz = true
    /**
     * These three lists travel to the filter screen and are replaced by the lists it returns;
     * ground choices are read from the shared companion list instead.
     */
    private var filterOversData = ArrayList<FilterModel>()
    private var filterBallTypeData = ArrayList<FilterModel>()
    private var filterWinPerData = ArrayList<FilterModel>()
    /**
     * Sent to the teams fragment; it is "-1" until the first filter result, after which it is null
     * when no ground is checked.
     */
    private var groundIds: String? = "-1"
    private var ballTypeIds: String? = null
    private var oversIds: String? = null
    private var winPerIds: String? = null
    private var showFilter = true
    /**
     * Set once a fetch parses, so later taps reopen the filter screen with the cached lists
     * instead of fetching again.
     */
    private var isFilterDataLoaded = false

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and outlives this activity. Each
         * screen's first filter fetch refills it.
         */
        @JvmField
        var filterGroundData = ArrayList<FilterModel>()
    }

    /**
     * Joins the ids of checked items with commas and adds one to filterCount for each checked
     * item. Example: ids 3 (checked), 5 (unchecked), 9 (checked) give "3,9" and add 2. A null
     * list, an empty list or a list with nothing checked returns null.
     */
    private fun getFilterIds(list: ArrayList<FilterModel>?): String? {
        var selectedIds: String? = null
        if (list != null && list.size > 0) {
            for (item in list) {
                if (item.isCheck) {
                    this.filterCount++
                    if (Utils.isEmptyString(selectedIds)) {
                        selectedIds = item.id
                    } else {
                        selectedIds += "," + item.id
                    }
                }
            }
        }
        return selectedIds
    }

    /**
     * The first argument is the id of the view that was clicked and the second is the current
     * showcase target. The language toggle switches the guide language and shows the same step
     * again, choosing the step by the target's id. Tapping the filter target or Next moves on to
     * the search guide. Skip or the tab layout closes the guide.
     */
    private val showcaseListener = ShowcaseListener { position, stepNo ->
        if (position == R.id.tvShowCaseLanguage) {
            Utils.setAppGuideLanguage(this@ArrangeMatchActivityKt)
            hideShowCase()
            if (stepNo.id == notificaitons!!.id) {
                showFilterHelp()
            } else if (stepNo.id == R.id.action_search) {
                showSearchTeamHelp(stepNo)
            }
        } else if (position == binding.tabLayout.id) {
            hideShowCase()
        } else if (notificaitons != null && position == notificaitons!!.id) {
            showSearchTeamHelp(binding.toolbar.findViewById<View>(R.id.action_search))
        } else if (position == R.id.btnNext) {
            hideShowCase()
            showSearchTeamHelp(binding.toolbar.findViewById<View>(R.id.action_search))
        } else if (position == R.id.btnSkip) {
            hideShowCase()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true, onCreate stops before binding is inflated, so binding stays
        // uninitialized for this instance.
        if (ScreenCaptureActivity.checkAndStartSplashIfNeeded(this@ArrangeMatchActivityKt)) {
            return
        }

        setCustomThemeNoActionBar()
        binding = ActivityTeamSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionbarName = getString(R.string.menu_arrange_match)
        title = actionbarName
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initPageControls()
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_arrange_a_match, menu)

        // The filter item uses a custom action view, so its taps go to the click listener below
        // and not to onOptionsItemSelected.
        notificaitons = menu.findItem(R.id.action_filter).actionView
        txtViewCount = notificaitons!!.findViewById(R.id.txtCount)
        // Every invalidateOptionsMenu builds a new badge view, so the current count is applied to
        // it again here.
        updateFilterCount(filterCount)
        notificaitons!!.setOnClickListener {
            // Filter data is fetched once per screen; after that the cached lists, with their
            // checks, are reused.
            if (isFilterDataLoaded) {
                onFilterActivity()
            } else {
                getGroundFilterData()
            }
        }

        val itemFilter = menu.findItem(R.id.action_filter)
        val itemSearch = menu.findItem(R.id.action_search)
        val itemRefresh = menu.findItem(R.id.action_refresh)
        // Filter and search are shown only on the first tab, and refresh only on the challenge
        // tabs; showFilter is set in onTabSelected.
        itemFilter.isVisible = showFilter
        itemSearch.isVisible = showFilter
        itemRefresh.isVisible = !showFilter
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The lists carry their isCheck state, so the filter screen opens with the previous choices
     * still ticked.
     */
    fun onFilterActivity() {
        val intent = Intent(this@ArrangeMatchActivityKt, AssociationFilterActivity::class.java)
        intent.putExtra("ball_type", filterBallTypeData)
        intent.putExtra("overs", filterOversData)
        intent.putExtra("winPer", filterWinPerData)
        intent.putExtra("isArrangeMatch", true)
        startActivityForResult(intent, RC_FILTER)
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == RC_FILTER) {
            if (data != null) {
                // Reset first because all four getFilterIds calls below add to this counter.
                filterCount = 0
                // A missing extra in the result makes the !! throw a NullPointerException.
                filterBallTypeData = data.getParcelableArrayListExtra<FilterModel>("ball_type")!!
                filterOversData = data.getParcelableArrayListExtra<FilterModel>("overs")!!
                filterWinPerData = data.getParcelableArrayListExtra<FilterModel>("winPer")!!
                groundIds = getFilterIds(filterGroundData)
                ballTypeIds = getFilterIds(filterBallTypeData)
                oversIds = getFilterIds(filterOversData)
                winPerIds = getFilterIds(filterWinPerData)

                if (filterCount > 0) {
                    updateFilterCount(filterCount)
                } else {
                    updateFilterCount(0)
                }
                invalidateOptionsMenu()
                // Only the teams fragment is reconfigured with the new ids. It happens at once if
                // it is the current page; otherwise it happens when tab 0 is next selected.
                teamsArround = null
                initFragment(binding.pager.currentItem)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> finish()
            R.id.action_search -> {
                val intent = Intent(this, SearchTeamForArrangeMatchActivity::class.java)
                intent.putExtra("position", 0)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(this, true)
            }

            // Clears both challenge references; the current page is configured again now and the
            // other when its tab is next selected.
            R.id.action_refresh -> {
                challengesForYou = null
                yourChallenges = null
                initFragment(binding.pager.currentItem)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initPageControls() {
        val intent = intent
        if (intent != null && intent.hasExtra("position")) {
            position = intent.extras!!.getInt("position", 0)
        }

        binding!!.layoutNoInternet.root.visibility = View.GONE
        val fm = supportFragmentManager
        // Fragments are added in the order that the position indexes in initFragment expect: 0
        // teams, 1 received, 2 sent.
        adapter = CommonPagerAdapter(fm, binding.tabLayout.tabCount)

        binding!!.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

        adapter!!.addFragment(TeamFragment(), getString(R.string.fr_teams_around_you))
        adapter!!.addFragment(ChallengesListFragmentKt(), getString(R.string.fr_challenges_received))
        adapter!!.addFragment(ChallengesListFragmentKt(), getString(R.string.fr_challenges_sent))
        binding!!.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding!!.tabLayout))
        binding!!.pager.adapter = adapter
        // A limit equal to the page count keeps all three pages retained, so the cached fragment
        // references stay attached to live pages.
        binding!!.pager.offscreenPageLimit = adapter!!.count
        binding!!.tabLayout.addOnTabSelectedListener(this)
        binding!!.tabLayout.setupWithViewPager(binding!!.pager)

        // Runs 500 ms later on the main thread. If the adapter cannot return a fragment yet,
        // initFragment leaves the reference null and tries again on the next call.
        Handler().postDelayed({
            binding.pager.currentItem = position
            initFragment(position)
        }, 500)
    }

    override fun onStop() {
        // Calls are cancelled by tag, so only calls enqueued under these exact names are stopped.
        ApiCallManager.cancelCall("get_team_profile")
        ApiCallManager.cancelCall("team_filter_data")
        ApiCallManager.cancelCall("acceptChallenge")
        ApiCallManager.cancelCall("arrangeMatch")
        ApiCallManager.cancelCall("rejectChallenge")
        super.onStop()
    }

    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    /**
     * A null tab throws at the !!. The menu is invalidated a second time after showFilter changes,
     * so the visibility rules see the new tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding!!.pager.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        showFilter = tab.position == 0
        invalidateOptionsMenu()
        try {
            // Failures in analytics logging are caught so they cannot break tab switching.
            FirebaseHelper.getInstance(this@ArrangeMatchActivityKt).logEvent("challenge_for_a_match", arrayOf("tabName", tab.text.toString().uppercase(Locale.ROOT)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    /**
     * Each branch fetches the page's fragment from the adapter and configures it at most once
     * while its reference is non-null. The received tab is given filter type false and the sent
     * tab true.
     */
    private fun initFragment(position: Int) {
        when (position) {
            0 -> {
                // teams around you
                if (teamsArround == null) {
                    teamsArround = adapter!!.getFragment(position) as TeamFragment?
                    teamsArround?.setTeamsAroundYou(true, groundIds, ballTypeIds, oversIds, winPerIds)
                }
            }

            1 -> {
                // challenge received
                if (challengesForYou == null) {
                    challengesForYou = adapter!!.getFragment(position) as ChallengesListFragmentKt?
                    challengesForYou?.setFilterType(false)
                }
            }

            2 -> {
                // challenge sent
                if (yourChallenges == null) {
                    yourChallenges = adapter!!.getFragment(position) as ChallengesListFragmentKt?
                    yourChallenges?.setFilterType(true)
                }
            }
        }
    }

    /**
     * Only moves the pager; it does not call initFragment itself.
     */
    fun setCurrerntItem(position: Int) {
        binding.pager.currentItem = position
    }

    fun getGroundFilterData() {
        // With no signed-in user the tap does nothing and no progress is shown; the request also
        // needs that user's cityId.
        if (NorviRex.getApp().currentUser == null) {
            return
        }
        val progressDialog = Utils.showProgress(this@ArrangeMatchActivityKt, true)
        ApiCallManager.enqueue("getGroundsByCity", NorviRex.apiClient.getGroundsByCity(Utils.udid(this@ArrangeMatchActivityKt), NorviRex.getApp().accessToken, NorviRex.getApp().currentUser!!.cityId), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // The progress dialog is hidden on both outcomes. On error only the bar is shown
                // and the filter screen does not open.
                Utils.hideProgress(progressDialog)

                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@ArrangeMatchActivityKt, errorResponse.message)
                } else {
                    try {
                        val jsonData = baseResponse!!.jsonObject
                        Logger.d("onApiResponse:$jsonData")
                        // A null body leaves the lists and the flag untouched, but the filter
                        // screen still opens below with whatever is cached.
                        if (jsonData != null) {
                            // The flag is set before parsing, so a JSONException partway through
                            // leaves it true with partly filled lists.
                            isFilterDataLoaded = true
                            // This is the shared companion list, so clearing it also drops ground
                            // checks that any other instance holds.
                            filterGroundData.clear()
                            filterBallTypeData.clear()
                            filterOversData.clear()
                            filterWinPerData.clear()
                            val arrayListGround = jsonData.optJSONArray("grounds_data")
                            if (arrayListGround != null && arrayListGround.length() > 0) {
                                for (i in 0 until arrayListGround.length()) {
                                    val filterModel = FilterModel()
                                    filterModel.id = arrayListGround.optJSONObject(i).optString("id")
                                    filterModel.name = arrayListGround.optJSONObject(i).optString("name")
                                    filterModel.isCheck = false
                                    // Each fetch clears the lists above before filling them.
                                    filterGroundData.add(filterModel)
                                }
                            }

                            val arrayListBallType = jsonData.optJSONArray("ball_types")
                            if (arrayListBallType != null && arrayListBallType.length() > 0) {
                                for (i in 0 until arrayListBallType.length()) {
                                    val filterModel = FilterModel()
                                    // Ball types come as plain strings, so the id and the label
                                    // are the same value.
                                    filterModel.id = arrayListBallType.optString(i)
                                    filterModel.name = arrayListBallType.optString(i)
                                    filterModel.isCheck = false
                                    filterBallTypeData.add(filterModel)
                                }
                            }

                            val arrayListOvers = jsonData.optJSONArray("overs")
                            if (arrayListOvers != null && arrayListOvers.length() > 0) {
                                for (i in 0 until arrayListOvers.length()) {
                                    val filterModel = FilterModel()
                                    // The id is built as a range. Example: min_over 10 and
                                    // max_over 20 give the id "10-20", while the "text" field
                                    // becomes the label.
                                    filterModel.id = arrayListOvers.optJSONObject(i).optString("min_over") + "-" + arrayListOvers.optJSONObject(i).optString("max_over")
                                    filterModel.name = arrayListOvers.optJSONObject(i).optString("text")
                                    filterModel.isCheck = false
                                    filterOversData.add(filterModel)
                                }
                            }

                            val arrayListWinPer = jsonData.optJSONArray("win_per")
                            if (arrayListWinPer != null && arrayListWinPer.length() > 0) {
                                for (i in 0 until arrayListWinPer.length()) {
                                    val filterModel = FilterModel()
                                    // The id is the raw "per" value and the label is the "text"
                                    // field.
                                    filterModel.id = arrayListWinPer.optJSONObject(i).optString("per")
                                    filterModel.name = arrayListWinPer.optJSONObject(i).optString("text")
                                    filterModel.isCheck = false
                                    filterWinPerData.add(filterModel)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Reached after a JSONException too, because the catch only logs.
                    onFilterActivity()
                }
            }
        })
    }

    private fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Needs the filter action view from onCreateOptionsMenu, so it returns quietly before the menu
     * exists. Any showcase already on screen is hidden first so only one is shown.
     */
    fun showFilterHelp() {
        try {
            if (notificaitons == null) {
                return
            }

            showcaseViewBuilder?.hide()
            showcaseViewBuilder = ShowcaseViewBuilder(this@ArrangeMatchActivityKt, notificaitons!!)
            // Shape 0 with Next and Skip buttons. A tap on the filter target is routed to
            // showcaseListener, which moves on to the search guide.
            showcaseViewBuilder!!.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.similar_team_help_title))
                .setDescription(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.similar_team_help))
                .setLanguage(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTargetClick(notificaitons!!.id, showcaseListener).hasNextButton(true).hasSkipButton(true).setShowcaseMargin(Utils.convertDp2Pixels(this@ArrangeMatchActivityKt, 4))
            showcaseViewBuilder!!.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null view, for example when the search item cannot be found in the toolbar, shows nothing.
     */
    fun showSearchTeamHelp(refrenceView: View?) {
        if (refrenceView == null) {
            return
        }
        try {
            showcaseViewBuilder?.hide()
            showcaseViewBuilder = ShowcaseViewBuilder(this@ArrangeMatchActivityKt, refrenceView)
            // Shape 1 with no Next or Skip buttons; it closes on a touch outside, so this is the
            // last step of the guide.
            showcaseViewBuilder!!.setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.find_teams_help_title))
                .setDescription(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.find_teams_help))
                .setLanguage(Utils.getLocaleString(this@ArrangeMatchActivityKt, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                .setHideOnTouchOutside(true)
                .setShowcaseMargin(Utils.convertDp2Pixels(this@ArrangeMatchActivityKt, 4))
            showcaseViewBuilder!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateFilterCount(count: Int) {
        // update the filter badge
        if (txtViewCount != null) {
            // Posted to the UI thread so it can be called from any thread. A count of 0 hides the
            // badge instead of showing "0".
            runOnUiThread {

                if (count == 0) {
                    txtViewCount!!.visibility = View.GONE
                } else {
                    txtViewCount!!.visibility = View.VISIBLE
                    txtViewCount!!.text = Integer.toString(count)
                }
            }
        }
    }


}
