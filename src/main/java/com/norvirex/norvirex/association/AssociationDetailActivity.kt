/*
 * Shows one association's profile. onCreate reads the association id and title from the intent,
 * and getAssociationDetail fetches the details; its response fills the header, builds the tab
 * pager in initViewPager and counts the saved filters. initFragment gives each tab's fragment the
 * association, year, tournament and association filter ids the first time that tab type is
 * selected, and caches the fragment in a field. The filter icon leads to onFilterActivity, which
 * fetches the filter choices once and opens AssociationFilterActivity with request 501.
 * onActivityResult turns the checked choices into comma-separated ids, clears the cached fragments
 * and re-inits the current tab, while share renders the header into a framed image.
 */
package com.norvirex.norvirex.association

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.Button
import com.norvirex.android.view.CircleImageView
import com.norvirex.android.view.TextView
import com.norvirex.android.view.VerticalMarqueeTextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.MatchesLiveFragment
import com.norvirex.norvirex.MatchesPastFragment
import com.norvirex.norvirex.MatchesUpcomingFragment
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.club.ClubsFragment
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.team.MeamberFragment
import com.norvirex.norvirex.tournament.AssociationToursFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.LeaderBoardFragment
import com.norvirex.norvirex.tournament.TournamentAboutUsFragment
import com.norvirex.norvirex.tournament.TournamentFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import kotlin.jvm.internal.markers.constants.SharedStrings

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own tab listener: onTabSelected moves the pager and runs initFragment, so a tab's
 * fragment gets its data only once that tab is selected, or, for the start tab, once
 * initViewPager's delayed call runs. The View.OnClickListener implementation is empty; the primary
 * button's click is set in bindWidgetEventHandler instead.
 */
class AssociationDetailActivity : MultiLingualBaseActivity(), View.OnClickListener, TabLayout.OnTabSelectedListener {
    @BindView(R.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R.id.tabLayoutPlayer)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.pagerPlayer)
    lateinit var viewPager: ViewPager

    @BindView(R.id.imgPlayer)
    lateinit var imgPlayer: CircleImageView

    @BindView(R.id.tvPlayerName)
    lateinit var tvTitle: VerticalMarqueeTextView

    @BindView(R.id.tvDate)
    lateinit var tvDetail: TextView

    @BindView(R.id.collapsingToolbar)
    lateinit var collapsing_toolbar: CollapsingToolbarLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.layoutNoInternet)
    lateinit var vHide: View

    @BindView(R.id.appBarLayout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R.id.lnrIcons)
    lateinit var lnrIcons: LinearLayout

    @BindView(R.id.btnPrimaryAction)
    lateinit var btnPrimaryAction: Button

    @BindView(R.id.layBottom)
    lateinit var layBottom: LinearLayout

    /**
     * Progress dialog from the latest getAssociationDetail call; each call reassigns it and hides
     * it in that call's response callback.
     */
    lateinit var dialog: Dialog

    /**
     * Holds the guide overlay on screen; each show method hides the previous builder before
     * replacing it, so only one guide is up at a time.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null

    /**
     * Built in initViewPager once the detail response arrives; it stays null before that, which is
     * why initFragment checks it.
     */
    var associationPagerAdapter: CommonPagerAdapter? = null

    @BindView(R.id.layoutcollapse)
    lateinit var layoutcollapse: LinearLayout

    /**
     * Starts as the intent's title and is replaced by the server's name; the marquee header, the
     * collapsed title span and the share sheet all read it.
     */
    @JvmField
    var title: String? = null
    var logoUrl: String? = null
    var coverPicUrl: String? = null
    var shareMessage: String? = null
    /**
     * Bold copy of title, shown as the collapsed toolbar title by the listener from
     * setTitleCollapse; setTitleSpan rebuilds it whenever title changes.
     */
    var titleSpan: SpannableString? = null
    var txtViewCount: TextView? = null
    /**
     * Action view of the filter menu item, kept so the filter guide can point at it; it is null
     * until onCreateOptionsMenu runs.
     */
    var filterView: View? = null

    /**
     * One cached reference per tab type. A non-null value means initFragment has already passed
     * the filter values to that fragment and will not do so again until nullAllFragments clears
     * it.
     */
    var memberFragment: MeamberFragment? = null
    var teamFragment: TeamFragment? = null
    var matchesLiveFragment: MatchesLiveFragment? = null
    var matchesUpcomingFragment: MatchesUpcomingFragment? = null
    var matchesPastFragment: MatchesPastFragment? = null
    var leaderBoardFragment: LeaderBoardFragment? = null
    var tournamentFragment: TournamentFragment? = null
    var associationToursFragment: AssociationToursFragment? = null
    var clubsFragment: ClubsFragment? = null
    var tournamentAboutUsFragment: TournamentAboutUsFragment? = null
    var childAssociationFragment: AssociationFragment? = null

    /**
     * Raw detail response, assigned in getAssociationDetail's success path and read later for the
     * about tab and the page-specific share messages.
     */
    lateinit var jsonObject: JSONObject

    /**
     * Filter choices passed to and returned from AssociationFilterActivity, each with its checked
     * state. When all three are empty, the choices have not been fetched yet, and onFilterActivity
     * then calls getAssociationFilterData.
     */
    var years: ArrayList<FilterModel>? = ArrayList()
    var tournaments: ArrayList<FilterModel>? = ArrayList()
    var associationList: ArrayList<FilterModel>? = ArrayList()
    /**
     * Year name from the detail response's association_year; getAssociationFilterData pre-checks
     * the year whose name matches it, ignoring case.
     */
    var yearsForFilter: String? = ""
    /**
     * Comma-separated ids of the checked years, tournaments and associations, which initFragment
     * hands to the fragments; a null or empty value means no filter of that kind.
     */
    var associationYearIds: String? = null
    var tournamentIds: String? = null
    var assoYearId: String? = null
    var associatedFilterYear: String? = null
    var associationId: String? = null
    /**
     * Badge number on the filter icon: one for a preset year plus one per saved tournament or
     * association id, or one per checked choice after the filter screen returns.
     */
    var filterCount = 0
    /**
     * Normalised to 0 or 1 from child_association_count. A value of 1 adds the child association
     * tab and can change the flag sent when filter choices are fetched.
     */
    var hasChildAssociation = 0
    var showFilter = true
    var isLeague = false
    var hasTours = false
    var associationIdsFromFilter: String? = ""
    var categoryId: String = ""
    var categoryName: String = ""
    /**
     * Start tab index, read from the intent's position extra in initViewPager; it is 0 if the
     * extra is absent.
     */
    var position = 0
    /**
     * Set by WhitelabelSettingCallback from the ADD_TOURNAMENT setting; nothing in this class
     * reads it.
     */
    @JvmField
    var isAddTournamentOption = false
    /**
     * Read from the is_show_child extra. False keeps the child association tab out of the pager
     * even when children exist, and makes getAssociationFilterData send 1 instead of 0.
     */
    var isShowChild = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        setContentView(R.layout.activity_tournament_profile)
        // ButterKnife.bind must run before any @BindView field is touched, because the lateinit
        // views throw if read earlier.
        ButterKnife.bind(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The intent must carry extras with association_id, since intent.extras!! throws when
        // there are none; every request and fragment below uses this id.
        associationId = intent.extras!!.getString("association_id")
        Logger.d("ID--- $associationId")

        // A single space keeps the expanded toolbar from showing a title; setTitleCollapse swaps
        // in titleSpan once the bar collapses.
        collapsing_toolbar.setTitle(" ")
        title = intent.extras!!.getString("title", "")

        // Building the span now lets a collapsed header show the intent's title even if the detail
        // request fails.
        if (!Utils.isEmptyString(title)) {
            setTitleSpan(title)
        }

        vHide.visibility = View.GONE
        tvTitle.setText(title)
        tvTitle.textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        tvTitle.textView.setTextSize(20f)
        tvTitle.textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
        tvTitle.textView.maxLines = 2
        lnrIcons.visibility = View.GONE
        tvDetail.visibility = View.VISIBLE

        // Without the extra, isShowChild keeps its default of true.
        if (intent.hasExtra("is_show_child")) {
            isShowChild = intent.getBooleanExtra("is_show_child", true)
        }
        // Schedules the one-time share guide; tapping its target leads on to the filter guide.
        displayShareHelp()

        // The pager and tabs are only built once this request's response arrives.
        getAssociationDetail()

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        btnPrimaryAction.setOnClickListener {
            // Opens the registration screen with request code 502. onActivityResult only acts on
            // 501, so this result only reaches the base class.
            val intent = Intent(this, TournamentRegistrationActivity::class.java)
            intent.putExtra("association_id", associationId)
            startActivityForResult(intent, 502)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        // The filter item shows a custom action view, so taps arrive through filterView's own
        // listener rather than onOptionsItemSelected.
        filterView = menu.findItem(R.id.action_filter).actionView
        val item = menu.findItem(R.id.action_filter)
        menu.findItem(R.id.action_share).isVisible = true
        // The item's visibility follows showFilter, which is true by default.
        item.isVisible = showFilter

        txtViewCount = filterView!!.findViewById(R.id.txtCount)
        // invalidateOptionsMenu rebuilds the menu, and this call restores the badge on the new
        // txtCount view from filterCount.
        updateFilterCount(filterCount)

        filterView!!.setOnClickListener {
            onFilterActivity()
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                // When Utils.isLastActivity reports this as the last activity, the splash screen
                // is started before this one finishes; onBackPressed repeats the same steps.
                if (Utils.isLastActivity(this)) {
                    val intent = Intent(this, SplashActivity::class.java)
                    startActivity(intent)
                }
                setResult(RESULT_OK)
                Utils.finishActivitySlide(this)
            }
            R.id.action_share -> {
                shareView()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Also called by WhitelabelSettingCallback, which runs it whether or not the settings request
     * failed.
     */
    fun getAssociationDetail() {
        dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_association_detail",
                NorviRex.apiClient.getAssociationDetail(Utils.udid(this), NorviRex.getApp().accessToken, associationId.toString()), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the pager is never built, but setTitleCollapse still runs so the
                // collapsed header can show the intent's title.
                if (error != null) {
                    Logger.d("err $error")
                    showBottomErrorBar(this@AssociationDetailActivity, error.message)
                    setTitleCollapse()
                    return
                }

                // The non-null assertion takes the response body to be present whenever error is
                // null.
                val data = baseResponse!!.data as JsonObject?

                Logger.d("getAssociationDetail $data")
                if (data != null) {
                    try {
                        // Converted from Gson to org.json so the same object can be passed to the
                        // about fragment and read again when sharing.
                        jsonObject = JSONObject(data.toString())
                        associationYearIds = jsonObject.optString("association_year_id")
                        associatedFilterYear = jsonObject.optString("association_year")
                        title = jsonObject.optString("name")
                        logoUrl = jsonObject.optString("logo")
                        coverPicUrl = jsonObject.optString("cover")
                        categoryId = jsonObject.optString(SharedStrings.categoryIdKey)
                        categoryName = jsonObject.optString("category_name")
                        shareMessage = jsonObject.optString("share_message")
                        hasChildAssociation = jsonObject.optInt("child_association_count")
                        // Example: a count of 3 becomes 1, and 0 or a missing key stays 0.
                        hasChildAssociation = if (hasChildAssociation > 0) 1 else 0
                        // isLeague and hasTours must be set before initViewPager, since they
                        // decide which tabs are added.
                        isLeague = jsonObject.optInt("is_league") == 1
                        hasTours = jsonObject.optInt("has_tours") == 1

                        //log insert
                        NorviRex.database.insertRecentSearchData("14", title, associationId!!.toInt())

                        Logger.d("Category Name:$categoryName")

                        // Order matters here: title and flags are read first, and initViewPager
                        // must build the adapter before the child tab is appended below.
                        setTitleSpan(title)
                        initViewPager()
                        setAssociationData()

                        // Reset so the counts below are not added onto a previous total.
                        filterCount = 0

                        if (hasChildAssociation > 0 && isShowChild) {
                            // The child association tab is appended last, after the about tab, and
                            // offscreenPageLimit is raised to the new count so every page stays
                            // alive.
                            associationPagerAdapter!!.addFragment(AssociationFragment(), getString(R.string.tab_title_child_association))
                            associationPagerAdapter!!.notifyDataSetChanged()
                            viewPager.offscreenPageLimit = associationPagerAdapter!!.count
                        }

                        // Saved filter ids are stored per association under tournaments plus id
                        // and associations plus id. They are read in this same callback, before
                        // initFragment's delayed call runs, so the start tab receives them.
                        tournamentIds = PreferenceUtil.getInstance(this@AssociationDetailActivity, AppConstants.APP_PREF).getString("tournaments" + associationId)
                        associationIdsFromFilter = PreferenceUtil.getInstance(this@AssociationDetailActivity, AppConstants.APP_PREF).getString("associations" + associationId)

                        // A preset year counts as one filter only when both the year id and the
                        // year name are present.
                        if (!TextUtils.isEmpty(associationYearIds) && !TextUtils.isEmpty(associatedFilterYear)) {
                            filterCount++
                            yearsForFilter = associatedFilterYear
                            // invalidateOptionsMenu makes onCreateOptionsMenu run again, so
                            // updateFilterCount redraws the badge.
                            invalidateOptionsMenu()
                        }

                        if (!TextUtils.isEmpty(tournamentIds)) {
                            // Example: saved tournaments 3,7 split into 3 and 7 and add 2, and
                            // dropLastWhile also drops the empty piece a trailing comma would
                            // leave. With a preset year and one saved association, the badge reads
                            // 4.
                            filterCount += tournamentIds!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
                            invalidateOptionsMenu()
                        }

                        if (!TextUtils.isEmpty(associationIdsFromFilter)) {
                            filterCount += associationIdsFromFilter!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size
                            invalidateOptionsMenu()
                        }

                        // Joins the city texts with a comma and a space, then cuts the last two
                        // characters: cities A and B give "A, B, ", which becomes "A, B".
                        val jsonArray = jsonObject.optJSONArray("cities")
                        val cities = StringBuilder()
                        for (i in 0 until jsonArray.length()) {
                            cities.append(jsonArray.getJSONObject(i).optString("text") + ", ")
                        }

                        if (cities.isNotEmpty()) {
                            cities.replace(cities.length - 2, cities.length, "")
                        }

                        // Category ids 4 and 10 choose city-based detail lines, and 10 adds the
                        // season; any other id shows the zone and lists the cities under a
                        // districts label.
                        if (categoryId.equals("4", ignoreCase = true)) {
                            tvDetail.text = "City(s): " + cities.toString()
                        } else if (categoryId.equals("10", ignoreCase = true)) {
                            tvDetail.text = "City(s): " + cities.toString() + "     •    Season: " + associatedFilterYear
                        } else {
                            tvDetail.text = (Utils.getLocaleString(this@AssociationDetailActivity, R.string.title_zone)
                                    + "" + jsonObject.optString("zone") + "     •    " + Utils.getLocaleString(this@AssociationDetailActivity, R.string.title_districts) + " " + cities.toString())
                        }
                    } catch (e: JSONException) {
                        // A JSON error skips the remaining steps in the try block but still
                        // reaches setTitleCollapse below.
                        e.printStackTrace()
                    }
                }
                setTitleCollapse()
            }
        })
    }

    private fun initViewPager() {
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        // CommonPagerAdapter receives the tab count at this point, before any tabs exist; pages
        // are added below in display order.
        associationPagerAdapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        // One bundle instance with the association id is shared by the tournament, tours and three
        // match fragments. The other tabs get their data only through initFragment's setters.
        val bundle = Bundle()
        bundle.putInt("position", 4)
        bundle.putString("association_id", "" + associationId)
        /*Added Fragment*/
        position = intent.getIntExtra("position", 0)

        tabLayout.visibility = View.VISIBLE

        associationPagerAdapter!!.addFragmentWithBundle(TournamentFragment(), bundle, getString(R.string.title_tournament))

        // Tab order is tournaments, tours when hasTours, live, upcoming, past, leaderboard, then
        // clubs for a league or teams and players otherwise, and about last.
        if (hasTours) {
            associationPagerAdapter!!.addFragmentWithBundle(AssociationToursFragment(), bundle, getString(R.string.tours))
        }

        associationPagerAdapter!!.addFragmentWithBundle(MatchesLiveFragment(), bundle, getString(R.string.fr_live_matches_title))
        associationPagerAdapter!!.addFragmentWithBundle(MatchesUpcomingFragment(), bundle, getString(R.string.fr_Upcoming_matches))
        associationPagerAdapter!!.addFragmentWithBundle(MatchesPastFragment(), bundle, getString(R.string.fr_past_matches))
        associationPagerAdapter!!.addFragment(LeaderBoardFragment(), getString(R.string.tab_title_Leaderboard))

        if (isLeague) {
            associationPagerAdapter!!.addFragment(ClubsFragment(), getString(R.string.title_clubs))
        } else {
            associationPagerAdapter!!.addFragment(TeamFragment(), getString(R.string.title_teams))
            associationPagerAdapter!!.addFragment(MeamberFragment(), getString(R.string.fr_association_players))
        }

        associationPagerAdapter!!.addFragment(TournamentAboutUsFragment(), getString(R.string.tab_title_about_us))

        /*Added Fragment*/

        viewPager.offscreenPageLimit = associationPagerAdapter!!.count
        // setupWithViewPager and the page change listener keep tabs and pages in step both ways,
        // so a swipe selects the tab, which calls onTabSelected.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.adapter = associationPagerAdapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        // The start tab is selected before the tab listener is added below, so it is initialised
        // by the posted initFragment call rather than by onTabSelected.
        viewPager.currentItem = position

        Handler().postDelayed({ initFragment(position) }, 100)
        tabLayout.addOnTabSelectedListener(this)
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Looks up the page at position and, the first time that tab type is seen since the last
     * reset, caches it and passes the association id with the current year, tournament and
     * association filter ids. A repeated visit to the tournament tab only calls
     * showAddTournamentButton. Does nothing until initViewPager has created the adapter.
     */
    private fun initFragment(position: Int) {
        if (associationPagerAdapter != null) {
            val fragment = associationPagerAdapter!!.getFragment(position)
            if (fragment is TournamentFragment) {
                if (tournamentFragment == null) {
                    tournamentFragment = associationPagerAdapter!!.getFragment(position) as TournamentFragment?
                    tournamentFragment?.setFilterData(associationYearIds, null, null, null, null)
                } else {
                    tournamentFragment!!.showAddTournamentButton()
                }
            } else if (fragment is AssociationToursFragment) {
                if (associationToursFragment == null) {
                    associationToursFragment = associationPagerAdapter!!.getFragment(position) as AssociationToursFragment?
                    associationToursFragment?.setToursData(associationId, associationYearIds)
                }
            } else if (fragment is MatchesLiveFragment) {
                if (matchesLiveFragment == null) {
                    matchesLiveFragment = associationPagerAdapter!!.getFragment(position) as MatchesLiveFragment?
                    matchesLiveFragment?.setAssociationData(associationId.toString(), associationYearIds, tournamentIds, false)
                }
            } else if (fragment is MatchesUpcomingFragment) {
                if (matchesUpcomingFragment == null) {
                    matchesUpcomingFragment = associationPagerAdapter!!.getFragment(position) as MatchesUpcomingFragment?
                    matchesUpcomingFragment?.setAssociationData(associationId.toString(), associationYearIds, tournamentIds, false)
                }
            } else if (fragment is MatchesPastFragment) {
                if (matchesPastFragment == null) {
                    matchesPastFragment = associationPagerAdapter!!.getFragment(position) as MatchesPastFragment?
                    matchesPastFragment?.setAssociationData(associationId.toString(), associationYearIds, tournamentIds, false)
                }
            } else if (fragment is TeamFragment) {
                if (teamFragment == null) {
                    teamFragment = associationPagerAdapter!!.getFragment(position) as TeamFragment?
                    teamFragment?.setAssociationsTeamData(associationId.toString(), associationYearIds)
                }
            } else if (fragment is MeamberFragment) {
                if (memberFragment == null) {
                    memberFragment = associationPagerAdapter!!.getFragment(position) as MeamberFragment?
                    memberFragment?.setAssociationsMemberData(associationId.toString(), associationYearIds)
                }
            } else if (fragment is AssociationFragment) {
                if (childAssociationFragment == null) {
                    childAssociationFragment = associationPagerAdapter!!.getFragment(position) as AssociationFragment?
                    childAssociationFragment?.setChildAssociationList(true, associationId.toString())
                }
            } else if (fragment is LeaderBoardFragment) {
                if (leaderBoardFragment == null) {
                    leaderBoardFragment = associationPagerAdapter!!.getFragment(position) as LeaderBoardFragment?
                    leaderBoardFragment?.setAssociationLeaderBoard(if (Utils.isEmptyString(associationIdsFromFilter)) associationId.toString() else associationIdsFromFilter, associationYearIds, tournamentIds, null)
                }
            } else if (fragment is ClubsFragment) {
                if (clubsFragment == null) {
                    clubsFragment = associationPagerAdapter!!.getFragment(position) as ClubsFragment?
                    clubsFragment?.setAssociationsClubData(associationId, associationYearIds)
                }
            } else if (fragment is TournamentAboutUsFragment) {
                if (tournamentAboutUsFragment == null) {
                    tournamentAboutUsFragment = associationPagerAdapter!!.getFragment(position) as TournamentAboutUsFragment?
                    tournamentAboutUsFragment?.setData(jsonObject, resources.getString(R.string.association_about_blank_stat), false)
                }
            }

            //hide bottom button and update view pager padding
            if (position > 0) {
                // Any tab but the first collapses the app bar after 100 ms. The button hidden here
                // is not shown again by this class, so the bottom padding then becomes 0.
                scrollToolbarOnDelay()
                btnPrimaryAction.visibility = View.GONE
                updateViewPagerPadding()
            }
        }
    }

    override fun onClick(view: View) {

    }

    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        viewPager.currentItem = tab.position
        initFragment(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    fun scrollToolbarOnDelay() {
        Handler().postDelayed({ appBarLayout.setExpanded(false, true) }, 100)
    }

    fun setAssociationData() {
        tvTitle.setText(title)
        // An empty logo URL loads the about drawable as a placeholder instead.
        if (Utils.isEmptyString(logoUrl)) {
            Utils.setImageFromUrl(this, "", imgPlayer, true, true, R.drawable.about, false, null, "", "")
        } else {
            Utils.setImageFromUrlWithTarget(this, logoUrl, imgPlayer, false)
        }
    }

    /**
     * Clears seven cached fragments so initFragment passes the new filter values again. The tours,
     * clubs, about and child tabs keep their references and are not re-initialised. Only the
     * current tab refreshes now; the others refresh when next selected.
     */
    private fun nullAllFragments() {
        tournamentFragment = null
        matchesLiveFragment = null
        matchesUpcomingFragment = null
        matchesPastFragment = null
        teamFragment = null
        memberFragment = null
        leaderBoardFragment = null

        initFragment(viewPager.currentItem)
    }

    /**
     * Adds an offset listener each time it runs. The title appears once the bar has scrolled to
     * within the tab layout's height of fully collapsed: with a 400 px scroll range and a 100 px
     * tab layout, offsets of -300 or less show titleSpan in bold, and higher offsets show a blank.
     */
    private fun setTitleCollapse() {
        val appBar = findViewById<AppBarLayout>(R.id.appBarLayout)
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (offset <= -appBarLayout.totalScrollRange + tabLayout.height) {
                collapsing_toolbar.title = titleSpan
                val typeface = ResourcesCompat.getFont(this, R.font.primary_bold_700)
                collapsing_toolbar.setCollapsedTitleTypeface(typeface)
            } else {
                collapsing_toolbar.title = " "
            }
        })
    }

    private fun setTitleSpan(text: String?) {
        // The span covers the whole text, so the entire collapsed title uses the bold font.
        titleSpan = SpannableString(text)
        val typefaceSpan = TypefaceSpan(ResourcesCompat.getFont(this, R.font.primary_bold_700)!!);
        titleSpan?.setSpan(typefaceSpan, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /*convert view to bitmap*/
    private fun shareBitmap(view: View) {
        try {
            // Draws the view at its current size. A zero width or height makes createBitmap throw,
            // which the catch below swallows, so nothing is shared.
            val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(returnedBitmap)
            view.draw(canvas)

            // Redraws the capture onto a second bitmap of the same size, which getLogoBitmap then
            // frames.
            val mutableBitmap = Bitmap.createBitmap(returnedBitmap.width, returnedBitmap.height, Bitmap.Config.ARGB_8888)
            val newCanvas = Canvas(mutableBitmap)

            newCanvas.drawBitmap(returnedBitmap, 0f, 0f, null)

            val logoBitmap = getLogoBitmap(mutableBitmap)

            // This local shadows the shareMessage field, which holds the response's general
            // share_message and is not read by this method.
            var shareMessage = ""
            // The message is chosen by the type of the current page; any other page uses the about
            // message.
            when (associationPagerAdapter?.getFragment(viewPager.currentItem)) {
                is TournamentFragment -> {
                    shareMessage = jsonObject.optString("share_message_tournaments")
                }
                is MatchesLiveFragment -> {
                    shareMessage = jsonObject.optString("share_message_live_matches")
                }
                is MatchesUpcomingFragment -> {
                    shareMessage = jsonObject.optString("share_message_upcoming_matches")
                }
                is MatchesPastFragment -> {
                    shareMessage = jsonObject.optString("share_message_past_matches")
                }
                is LeaderBoardFragment -> {
                    shareMessage = jsonObject.optString("share_message_leaderboard")
                }
                is TeamFragment -> {
                    shareMessage = jsonObject.optString("share_message_teams")
                }
                is MeamberFragment -> {
                    shareMessage = jsonObject.optString("share_message_players")
                }
                else -> {
                    shareMessage = jsonObject.optString("share_message_about")
                }
            }

            // Shares the framed image with the page's message and the association id for in-app
            // redirection; title is the server's name once the detail has loaded.
            shareContent(logoBitmap, ShareSheetSource.ASSOCIATION_DETAILS, "image/*", shareMessage, true, "", title, InAppRedirectionType.SPECIFIC_ASSOCIATION.type, associationId, "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun shareView() {
        shareBitmap(layoutcollapse)
    }

    /**
     * Builds the shared image. The logo is centred 10px from the top, the captured view sits below
     * it, and an 80px footer with the website text is drawn last. With a 100px logo and a 500px
     * view, the canvas is 690px tall and the view starts at y=110. Returns null if any step
     * throws.
     */
    private fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        return try {
            val logoBitmap = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)
            val footer = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val canvas2 = Canvas(footer)
            val font = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.grayscale80)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = font
            paint.textSize = 40F

            canvas2.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
            // The text is centred horizontally, with its baseline at y=50 inside the 80 px footer.
            canvas2.drawText(getString(R.string.website_link), (canvas2.width / 2).toFloat(), 50f, paint)
            val overlay = Bitmap.createBitmap(bitmap.width, bitmap.height + logoBitmap.height + 10 + footer.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(overlay)
            canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
            // Example: with a 1080 px wide view and a 300 px wide logo, the logo's left edge is at
            // x=390.
            canvas.drawBitmap(logoBitmap, (bitmap.width / 2 - logoBitmap.width / 2).toFloat(), 10f, null)
            canvas.drawBitmap(bitmap, 0f, logoBitmap.height.toFloat() + 10f, null)
            canvas.drawBitmap(footer, 0f, logoBitmap.height + bitmap.height + 10f, null)

            overlay
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Shows a guide around the share action; a null target returns without showing anything.
     * Tapping the language label switches the guide language and shows this same guide again, and
     * tapping the target hides it and moves on to the filter guide.
     */
    private fun showShareHelp(view: View?) {
        if (view == null) {
            return
        }

        val showcaseListener = object : ShowcaseListener {
            override fun onViewClick(type: Int, v: View) {
                when (type) {
                    R.id.tvShowCaseLanguage -> {
                        Utils.setAppGuideLanguage(this@AssociationDetailActivity)
                        showcaseViewBuilder!!.hide()
                        showShareHelp(view)
                    }
                    view.id -> {
                        showcaseViewBuilder?.hide()
                        displayFilterHelp()
                    }
                }
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.share))
                ?.setDescription(Utils.getLocaleString(this, R.string.share_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                ?.setHideOnTargetClick(view.id, showcaseListener)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
        showcaseViewBuilder?.show()
    }

    /**
     * Posted to the UI thread, and does nothing until onCreateOptionsMenu has found the badge
     * view. A count of 0 hides the badge instead of showing 0.
     */
    private fun updateFilterCount(count: Int) {
        if (txtViewCount != null) {
            runOnUiThread(Runnable {
                if (count == 0) {
                    txtViewCount?.visibility = View.GONE
                } else {
                    txtViewCount?.visibility = View.VISIBLE
                    txtViewCount?.text = count.toString()
                }
            })
        }
    }

    /**
     * Follows the same flow as showShareHelp for the filter icon, except that tapping the target
     * opens the filter screen.
     */
    fun showFilterHelp(view: View?) {
        if (view == null) {
            return
        }

        val showcaseListener = object : ShowcaseListener {
            override fun onViewClick(type: Int, v: View) {
                when (type) {
                    R.id.tvShowCaseLanguage -> {
                        Utils.setAppGuideLanguage(this@AssociationDetailActivity)
                        showcaseViewBuilder!!.hide()
                        showFilterHelp(view)
                    }
                    view.id -> {
                        showcaseViewBuilder?.hide()
                        onFilterActivity()
                    }
                }
            }
        }

        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)
        showcaseViewBuilder?.setShowcaseShape(0)
                ?.setTitle(Utils.getLocaleString(this, R.string.title_filter_help))
                ?.setDescription(Utils.getLocaleString(this, R.string.filter_help))
                ?.setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
                ?.setHideOnTargetClick(view.id, showcaseListener)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(this, 4))
        showcaseViewBuilder?.show()
    }

    /**
     * Joins the ids of the checked models with commas and adds one to filterCount per checked
     * model. Example: checked ids 5 and 9 give "5,9" and add 2; no checked model, or a null or
     * empty list, gives null. The local categoryId shadows the field of that name.
     */
    private fun getFilterIds(ids: ArrayList<FilterModel>?): String? {
        var categoryId: String? = null
        if (ids != null && ids.size > 0) {
            for (i in 0 until ids.size) {
                val model = ids[i]
                if (model.isCheck) {
                    filterCount++
                    categoryId = if (Utils.isEmptyString(categoryId)) {
                        model.id
                    } else {
                        "$categoryId,${model.id}"
                    }
                }
            }
        }
        return categoryId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the filter screen's result is handled, and only with RESULT_OK and data. The
        // returned lists replace the stored ones, so their checked states carry over to the next
        // visit, and the id strings and badge are rebuilt from them.
        if (resultCode == RESULT_OK && requestCode == 501) {

            if (data != null) {
                filterCount = 0
                years = data.getParcelableArrayListExtra("associations_years")
                tournaments = data.getParcelableArrayListExtra("tournaments")
                associationList = data.getParcelableArrayListExtra("associations")

                // filterCount was reset above, so the three getFilterIds calls together give the
                // total of checked choices.
                associationYearIds = getFilterIds(years)
                associationIdsFromFilter = getFilterIds(associationList)
                tournamentIds = getFilterIds(tournaments)
                assoYearId = associationYearIds

                if (filterCount > 0) {
                    updateFilterCount(filterCount)
                } else {
                    updateFilterCount(0)
                }

                invalidateOptionsMenu()
                // Clearing the cached fragments makes the current tab reload with the new ids.
                nullAllFragments()
            }
        }
    }

    /**
     * The preference flag is written as soon as the guide is scheduled, so the guide is not
     * offered again while the flag stays set, even if filterView is still null when the delay
     * ends.
     */
    fun displayFilterHelp() {
        //help display logic
        val appPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)

        /*show only one time filter help*/
        if (appPref.getBoolean("key_association_filter_help", false)) {
            return
        }

        try {
            Handler().postDelayed({
                showFilterHelp(filterView)
            }, 1000)

            appPref.putBoolean("key_association_filter_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same one-time pattern as displayFilterHelp under its own key; the share action is
     * looked up in the toolbar only when the 1 s delay ends.
     */
    fun displayShareHelp() {
        //help display logic
        val appPref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)

        /*show only one time share help*/
        if (appPref.getBoolean("key_share_help", false)) {
            return
        }

        try {
            Handler().postDelayed({
                showShareHelp(toolbar.findViewById(R.id.action_share))
            }, 1000)

            appPref.putBoolean("key_share_help", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the filter choices and appends them to the three lists; onFilterActivity only calls
     * it while all three are empty. The last argument is 1 only when child associations exist and
     * isShowChild is false; every other combination sends 0.
     */
    fun getAssociationFilterData() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getAssociationFilter",
                NorviRex.apiClient.getAssociationFilter(Utils.udid(this), NorviRex.getApp().accessToken, associationId, if (hasChildAssociation <= 0 || isShowChild) 0 else 1), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error only the log is written, and the filter screen stays closed.
                if (error != null) {
                    Logger.d("getAssociationFilter err $error")
                    return
                }

                try {
                    val jsonObject = baseResponse!!.jsonObject
                    Logger.d("getAssociationFilter response: $jsonObject")

                    if (jsonObject != null) {
                        //years filter
                        val arrayYears = jsonObject.optJSONArray("years")
                        if (arrayYears != null) {
                            for (i in 0 until arrayYears.length()) {
                                val filterModel = FilterModel()
                                filterModel.id = arrayYears.optJSONObject(i).optString("association_year_id")
                                filterModel.name = arrayYears.optJSONObject(i).optString("year")
                                // A year is pre-checked when its name equals yearsForFilter,
                                // ignoring case. Tournaments and associations below are
                                // pre-checked when their id is one of the saved comma-separated
                                // ids.
                                if (yearsForFilter != null && !yearsForFilter!!.isEmpty() && yearsForFilter.equals(arrayYears.optJSONObject(i).getString("year"), ignoreCase = true)) {
                                    filterModel.isCheck = true
                                } else {
                                    filterModel.isCheck = false
                                }
                                years!!.add(filterModel)
                            }
                        }

                        //tournaments filter
                        val arrayTournaments = jsonObject.optJSONArray("tournaments")
                        if (arrayTournaments != null) {
                            for (i in 0 until arrayTournaments.length()) {
                                val filterModel = FilterModel()
                                filterModel.id = arrayTournaments.optJSONObject(i).optString("tournament_id")
                                filterModel.name = arrayTournaments.optJSONObject(i).optString("tournament_name")
                                if (tournamentIds != null && !tournamentIds!!.isEmpty() && tournamentIds!!.split(",").contains(filterModel.id)) {
                                    filterModel.isCheck = true
                                } else {
                                    filterModel.isCheck = false
                                }
                                tournaments!!.add(filterModel)
                            }
                        }

                        //associations filter
                        val arrayAssociation = jsonObject.optJSONArray("associations")
                        if (arrayAssociation != null) {
                            for (i in 0 until arrayAssociation.length()) {
                                val filterModel = FilterModel()
                                filterModel.id = arrayAssociation.optJSONObject(i).optString("association_id")
                                filterModel.name = arrayAssociation.optJSONObject(i).optString("name")
                                if (associationIdsFromFilter != null && !associationIdsFromFilter!!.isEmpty() && associationIdsFromFilter!!.split(",").contains(filterModel.id)) {
                                    filterModel.isCheck = true
                                } else {
                                    filterModel.isCheck = false
                                }
                                associationList!!.add(filterModel)
                            }
                        }

                        // If nothing came back, the lists stay empty and the next tap fetches
                        // again. Otherwise onFilterActivity now finds data and opens the filter
                        // screen.
                        if (years!!.size == 0 && tournaments!!.size == 0 && associationList!!.size == 0) {
                            showBottomErrorBar(this@AssociationDetailActivity, getString(R.string.no_data))
                        } else {
                            onFilterActivity()
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Entry point for both the filter icon and the filter guide.
     */
    fun onFilterActivity() {
        if (years!!.size == 0 && tournaments!!.size == 0 && associationList!!.size == 0) {
            getAssociationFilterData()
        } else {
            val intent = Intent(this@AssociationDetailActivity, AssociationFilterActivity::class.java)
            intent.putExtra("associations_years", years)
            intent.putExtra("tournaments", tournaments)
            intent.putExtra("associations", associationList)
            startActivityForResult(intent, 501)
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out)
        }
    }

    /**
     * Padding is set inside a post to layBottom so its height is measured first. With the button
     * visible, the padding is layBottom's height plus 4 dp, and otherwise 0; clipToPadding false
     * lets pages draw into that padding while scrolling.
     */
    fun updateViewPagerPadding() {
        viewPager.clipToPadding = false
        try {
            layBottom.post {
                viewPager.setPadding(0, 0, 0, if (btnPrimaryAction.visibility == View.VISIBLE) layBottom.height + Utils.convertDp2Pixels(this, 4) else 0)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}

