/*
 * Drives a booking landing screen: it loads service categories from the server into a three-column
 * grid and, once a category is chosen, swaps a matching child listing fragment into R.id.container
 * and reconfigures the header and action labels. The string field type holds the active category
 * code, "-1" until a choice and then "0" to "8", and the click handlers, filter launcher and title
 * counter branch on it. Umpire, scorer and commentator use a leaderboard layout whose filters come
 * from a second request and reach the child through setData. Filter results return with request
 * 501 and go to every child fragment still attached.
 */
package com.norvirex.norvirex.booking

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants.APP_PREF
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.Utils.setVectorForPreLollipop
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.GlobalSearchActivityV2
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatUserModulesActivity
import com.norvirex.norvirex.filter.FilterActivity
import com.norvirex.norvirex.filter.OfficialsFilterActivity
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.EcoSystemModel
import com.norvirex.norvirex.model.FilterModel
import com.norvirex.norvirex.model.State
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.facebook.gamingservices.cloudgaming.constants.MiscStrings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.Arrays

import kotlin.jvm.internal.markers.constants.SharedStrings

import org.json.JSONException

/**
 * Registered as the swipe layout's refresh listener in onViewCreated, so a pull gesture runs
 * onRefresh and reloads the category list through getMyAcademies.
 */
class BookingFragmentHome : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    @BindView(R.id.recycleTop)
    var recycleTop: RecyclerView? = null

    /**
     * Only categories 0, 4 and 5 react to this icon; its click asks the live academy, ground or
     * shop fragment for the current location.
     */
    @JvmField
    @BindView(R.id.ivCurrentLocation)
    var ivCurrentLocation: ImageView? = null

    /**
     * Holds no sort logic of its own: its click forwards to the active child fragment's tvSort so
     * the child's sort UI runs, and a null child makes the tap a no-op.
     */
    @JvmField
    @BindView(R.id.ivSort)
    var ivSort: ImageView? = null

    /**
     * Second sort icon for the leaderboard header, wired to the same forwarding as ivSort.
     */
    @JvmField
    @BindView(R.id.ivSort2)
    var ivSort2: ImageView? = null

    /**
     * Its click fetches the leaderboard calculation info and shows it in a bottom sheet through
     * getCalculationInfoForOfficalsLeaderBoardApi.
     */
    @JvmField
    @BindView(R.id.ivCurrentLocation2)
    var ivCurrentLocation2: ImageView? = null

    /**
     * Shows the saved or looked-up city address written by setUserCityFilter; tapping it opens the
     * filter screen.
     */
    @JvmField
    @BindView(R.id.tvAddress)
    var tvAddress: com.norvirex.android.view.TextView? = null

    /**
     * Action label that setEcosystemChildData resets to Register with a plus icon and then
     * switches to a my-profile or my-list label when the user already owns an entry of the shown
     * category.
     */
    @JvmField
    @BindView(R.id.tvPost)
    var tvPost: com.norvirex.android.view.TextView? = null

    /**
     * Leaderboard heading, set to the top-umpires, top-scorers or top-commentators string by
     * setEcosystemChildData.
     */
    @JvmField
    @BindView(R.id.tvPostLocation2)
    var tvPostLocation2: com.norvirex.android.view.TextView? = null

    /**
     * Category title; setCountValue appends the result count in brackets, and for types 1 to 3 a
     * help icon is added whose tap shows an info alert.
     */
    @JvmField
    @BindView(R.id.tvPageTitle)
    var tvPageTitle: com.norvirex.android.view.TextView? = null

    /**
     * Location summary written only by updateFilterCount(city, count), either a single place or a
     * place followed by how many more were picked.
     */
    @JvmField
    @BindView(R.id.tvChangeLocation)
    var tvChangeLocation: com.norvirex.android.view.TextView? = null

    /**
     * Leaderboard location and period label, composed by updateFilterCountForLeaderBoard as place,
     * a dash, then month, year or All.
     */
    @JvmField
    @BindView(R.id.tvChangeLocation2)
    var tvChangeLocation2: com.norvirex.android.view.TextView? = null

    /**
     * Header used by the non-official categories; hidden for umpire, scorer and commentator, which
     * use consLayHeader instead.
     */
    @JvmField
    @BindView(R.id.layHeader)
    var layHeader: LinearLayout? = null

    @JvmField
    @BindView(R.id.layRootContainer)
    var layRootContainer: LinearLayout? = null

    /**
     * Hidden by every branch of setEcosystemChildData that shows a category.
     */
    @JvmField
    @BindView(R.id.lnrEcosystemHome)
    var lnrEcosystemHome: LinearLayout? = null

    @JvmField
    @BindView(R.id.laySwipeRefresh)
    var laySwipeRefresh: SwipeRefreshLayout? = null

    /**
     * Match type chips for the leaderboard; its adapter is built once by setUpBallTypeAdapter over
     * filterTypeData.
     */
    @JvmField
    @BindView(R.id.recycleBowlingType)
    var recycleBowlingType: RecyclerView? = null

    /**
     * Leaderboard header, shown only for types 1 to 3, always together with consLayBottom.
     */
    @JvmField
    @BindView(R.id.consLayHeader)
    var consLayHeader: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.consLayBottom)
    var consLayBottom: ConstraintLayout? = null

    /**
     * Shown instead of consLayButtonsRegister when the user already has a profile of the shown
     * official type, decided from umpireId, scorerId or commetatorId.
     */
    @JvmField
    @BindView(R.id.consLayButtons)
    var consLayButtons: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.consLayButtonsRegister)
    var consLayButtonsRegister: ConstraintLayout? = null

    /**
     * Clears the leaderboard filters back to their defaults through resetFilter and logs the
     * click.
     */
    @JvmField
    @BindView(R.id.btnViewAll)
    var btnViewAll: AppCompatButton? = null

    /**
     * Register and my-profile buttons run the same branching on the profile id, so either one
     * opens the profile when an id exists and the registration form otherwise.
     */
    @JvmField
    @BindView(R.id.btnRegister)
    var btnRegister: AppCompatButton? = null

    @JvmField
    @BindView(R.id.btnMyProfile)
    var btnMyProfile: AppCompatButton? = null

    /**
     * Opens the explore screen in looking-for mode for the shown official type.
     */
    @JvmField
    @BindView(R.id.btnFindTournament)
    var btnFindTournament: AppCompatButton? = null
    /**
     * Active category code, read with toInt by every dispatcher: "-1" before a category is shown,
     * then 0 academy, 1 umpire, 2 scorer, 3 commentator, 4 ground, 5 shop, 6 organiser, 7 live
     * stream provider and 8 a special category. A code without a branch, such as "-1" in tvPost's
     * handler, makes that handler do nothing.
     */
    var type = "-1"
    var position = 0
    /**
     * City id used to seed the filters; setUserCityFilter reads it from preferences or the user,
     * and the leaderboard filter response overwrites it with its default city.
     */
    var cityId = 0
    /**
     * Per-category city filters, each a comma-separated list of city ids such as "12, 40";
     * setUserCityFilter seeds every one with the single current city id, filter results replace
     * the active one, and getFilterCities parses them into ints.
     */
    @JvmField
    var filterCoach = ""
    @JvmField
    var filterShops = ""
    @JvmField
    var filterGround = ""
    @JvmField
    var filterUmpire = ""
    @JvmField
    var filterScorer = ""
    @JvmField
    var filterComm = ""
    /**
     * The user's own scorer, commentator and umpire entry ids, 0 when none; getMyAcademies zeroes
     * them and refills them from entries with isMyDisplay 1, and a value above 0 routes the action
     * buttons to the profile rather than registration.
     */
    var scorerId = 0
    var commetatorId = 0
    var umpireId = 0
    /**
     * Ownership flags for academy, live stream provider, shop and ground, reset and rebuilt the
     * same way as the id fields on every category load.
     */
    var isMyAcademies = false
    var isLiveStreamProvider = false
    var isMyShop = false
    var isMyGround = false
    @JvmField
    var filterOrganizer = ""
    /**
     * The user's own organiser id; when above 0 a tvPost tap opens the organiser details for
     * editing instead of the registration dialog.
     */
    var tournamentOrganiserId = 0
    @JvmField
    var filterSteamProvider = ""
    @JvmField
    var filterEcosystem = ""
    @JvmField
    var filterOtherServiceProvider = ""

    /**
     * Server type text of the shown category; empty until one is chosen, which keeps the chat menu
     * item visible, and it is sent with both leaderboard requests.
     */
    var typeText = ""
    /**
     * Sent to FilterActivity; key 0 carries the location label set in onViewCreated.
     */
    var filterMap: HashMap<Any, Any> = HashMap()
    /**
     * Child listing fragments, one per category; setEcosystemChildData nulls them all through
     * setNullAllFragment before creating the one it shows, and each dispatcher reaches them with
     * ?. or checks activity != null, so a missing or detached child is skipped.
     */
    var bookCoachFragment: BookCoachFragment? = null
    var bookGroundFragment: BookGroundFragment? = null
    var shopsFragment: ShopsFragment? = null
    var bookScorerFragment: BookScorerFragment? = null
    var bookCommentatorFragment: BookCommentatorFragment? = null
    var bookUmpireFragment: BookUmpireFragment? = null
    var bookTournamentOrganizerFragment: BookTournamentOrganizerFragment? = null
    var bookStreamProviderFragment: BookStreamProviderFragment? = null
    /**
     * Count badge inside the filter action view; null until onPrepareOptionsMenu finds it, and
     * updateFilterCount(count) does nothing while it is null.
     */
    var txtViewCountFilter: com.norvirex.android.view.TextView? = null
    var isSearchForLocation = false
    /**
     * Categories behind the grid in adapter order; cleared and refilled on each successful load.
     */
    var ecoSystemData: ArrayList<EcoSystemModel> = ArrayList()
    /**
     * Category last tapped or shown; the type 8 action and the filter title read it, and
     * updateFilterCount checks its typeText to pick the location wording.
     */
    var presentEcosystemModel: EcoSystemModel? = null
    /**
     * Category to open after the next load; getMyAcademies runs setCurrentTab with it whenever it
     * is non-empty.
     */
    var presentEcosystemType = ""
    /**
     * Set when a registration screen is opened, so that onResume reloads the categories once on
     * return and picks up new ownership.
     */
    var isRegister = false
    var otherServiceProviderFragment: OtherServiceProviderFragment? = null
    /**
     * Only one showcase overlay is referenced at a time; both help methods hide the current one
     * before building the next.
     */
    var showcaseViewBuilder: ShowcaseViewBuilder? = null
    /**
     * Adapter for the match type chips, sharing filterTypeData, so flipping isCheck and calling
     * notifyDataSetChanged redraws the selection.
     */
    var ballTypeAdapter: BallTypeOfficialsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_ecosysystem_landing, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    /**
     * Enables the options menu so onCreateOptionsMenu and onPrepareOptionsMenu are called for this
     * fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The inflated menu has to contain action_filter, action_share and action_chat_msg, since
        // onPrepareOptionsMenu looks all three up and uses the filter and share action views.
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Guests get a warning bar and stay on the screen; for others an analytics event is attempted
     * and any exception from it is only printed, so the chat screen opens even when logging fails.
     */
    private fun openChatConversations() {
        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }
        try {
            val firebaseHelper = FirebaseHelper.getInstance(activity)
            firebaseHelper.logEvent("chat_button_click", "userid", NorviRex.getApp().currentUser.userId.toString())
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        val i = Intent(activity, ChatUserModulesActivity::class.java)
        startActivity(i)
    }

    /**
     * Search opens the global search scoped to ecosystem with a bottom slide animation, chat goes
     * through the guest check in openChatConversations, and share asks each leaderboard child to
     * share its list; other ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                val searchActivity = Intent(activity, GlobalSearchActivityV2::class.java)
                searchActivity.putExtra("extra_search_type", "ecosystem")
                startActivity(searchActivity)
                Utils.activityChangeAnimationBottom(activity, true)
                try {
                    val firebaseHelper = FirebaseHelper.getInstance(activity)
                    firebaseHelper.logEvent("global_search_visit", "type", "Ecosystem")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
            R.id.action_chat_msg -> {
                openChatConversations()
                true
            }
            R.id.action_share -> {
                shareTopTen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Action views of the filter and share items, fetched again each time the menu is prepared.
     */
    var filterView: View? = null
    var itemShareView: View? = null
    /**
     * Runs again after each invalidateOptionsMenu, which updateFilterCount(city, count) triggers,
     * so this is where the badge picks up a new count. Share is only ever turned on here, for
     * scorer, umpire or commentator; otherwise its visibility stays as the menu resource or an
     * earlier call left it. Chat is visible only while no category is chosen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val upDateMenuItem = menu.findItem(R.id.action_filter)
        val sharePdfMenuItem = menu.findItem(R.id.action_share)
        filterView = upDateMenuItem.actionView
        itemShareView = sharePdfMenuItem.actionView
        Logger.d("typeText $typeText")
        if (!Utils.isEmptyString(typeText) && (typeText.equals("SCORER", ignoreCase = true)
                        || typeText.equals("UMPIRE", ignoreCase = true) || typeText.equals("COMMENTATOR", ignoreCase = true))) {
            menu.findItem(R.id.action_share).isVisible = true
        }
        menu.findItem(R.id.action_chat_msg).isVisible = Utils.isEmptyString(typeText)

        // The badge view is looked up again from the freshly fetched action view and the stored
        // filterCount reapplied to it; tapping the action view opens the filter screen.
        txtViewCountFilter = filterView!!.findViewById(R.id.txtCount)
        filterView!!.setOnClickListener { onFilterActivity() }
        updateFilterCount(filterCount)
    }

    /**
     * Option lists from the leaderboard filter response, handed to OfficialsFilterActivity;
     * filterTypeData is also the data behind the match type chips, so its isCheck flags mark the
     * chosen chip.
     */
    val filterTypeData = ArrayList<FilterModel>()
    val filterMonthlyData = ArrayList<FilterModel>()
    val filterYearData = ArrayList<FilterModel>()
    val filterOverSlotData = ArrayList<FilterModel>()
    /**
     * Selected leaderboard filters, null meaning unset; they are always passed together, in year,
     * month, country, type, state, city order, to the officials fragments' setData.
     */
    var yearFilter: FilterModel? = null
    var typeFilter: FilterModel? = null
    var monthFilter: FilterModel? = null
    var countyFilter: FilterModel? = null
    var stateFilter: FilterModel? = null
    var cityFilter: FilterModel? = null
    val field: String = ""
    val year: String = ""
    val month: String = ""

    /**
     * Wires the click handlers; beyond that, only setUserCityFilter and the category load started
     * through setOldFeedData do work here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(activity, 3)
        recycleTop!!.layoutManager = gridLayoutManager
        // A grid tap records the category and opens the listing activity for its typeText rather
        // than showing it in this fragment; the position comes from the adapter built over
        // ecoSystemData, so the two stay aligned.
        recycleTop!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                presentEcosystemModel = ecoSystemData[position]
                val intent = Intent(activity, EcosystemListingActivityKt::class.java)
                intent.putExtra("ecosystemType", ecoSystemData[position].typeText)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    val firebaseHelper = FirebaseHelper.getInstance(activity)
                    firebaseHelper.logEvent("ecosystem_click", "tabName", presentEcosystemModel?.typeText)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        filterMap[0] = getString(R.string.location)
        // Read from the host activity's intent, defaulting to 0 when the extra is absent.
        position = requireActivity().intent.getIntExtra("pos", 0)
        // Needs tvAddress bound, so it has to follow onCreateView; it also seeds every category's
        // city filter with one city id.
        setUserCityFilter()

        tvAddress!!.isSelected = true
        tvAddress!!.setOnClickListener {
            onFilterActivity()
        }

        // Only types 1, 2 and 3 map to a word for the info message; for any other type the text
        // stays empty and no alert is shown.
        tvPageTitle!!.setOnClickListener {
            var text = ""
            if (type.equals("1", ignoreCase = true)) {
                text = "umpires";
            } else if (type.equals("2", ignoreCase = true)) {
                text = "scorers";
            } else if (type.equals("3", ignoreCase = true)) {
                text = MiscStrings.officialsTab;
            }
            if (!Utils.isEmptyString(text)) {
                Utils.showAlertNew(activity, "", getString(R.string.ecosystem_info_msg, text), "", true, 4, getString(R.string.btn_ok), "", null, false)
            }
        }

        // Guests get the login popup. Otherwise each type opens the user's own list or profile
        // when one exists and the registration form when not, setting isRegister so onResume
        // reloads ownership. For example, type "1" with umpireId 42 opens ServicesProfileActivity
        // with ecosystemId 42 and match_type from typeFilter, which the leaderboard filter load is
        // expected to have set.
        tvPost!!.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                openGusetUserPopup()
                return@setOnClickListener
            }
            when (type.toInt()) {
                0 -> {
                    val intent = if (isMyAcademies) {
                        val intent = Intent(activity, MyAcademiesActivityKt::class.java)
                        intent.putExtra("ecosystemType", "ACADEMY")
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, RegisterAcademyActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                1 -> {
                    val intent = if (umpireId > 0) {
                        val intent = Intent(activity, ServicesProfileActivity::class.java)
                        intent.putExtra("ecosystemId", umpireId)
                        intent.putExtra("match_type", typeFilter!!.name)
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, AddUmpireActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                2 -> {
                    val intent = if (scorerId > 0) {
                        val intent = Intent(activity, ServicesProfileActivity::class.java)
                        intent.putExtra("ecosystemId", scorerId)
                        intent.putExtra("match_type", typeFilter!!.name)
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, AddScorerActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                3 -> {
                    val intent = if (commetatorId > 0) {
                        val intent = Intent(activity, ServicesProfileActivity::class.java)
                        intent.putExtra("ecosystemId", commetatorId)
                        intent.putExtra("match_type", typeFilter!!.name)
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, AddCommentatorActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                4 -> {
                    val intent = if (isMyGround) {
                        val intent = Intent(activity, MyAcademiesActivityKt::class.java)
                        intent.putExtra("ecosystemType", "GROUND")
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, RegisterGroundActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                5 -> {
                    val intent = if (isMyShop) {
                        val intent = Intent(activity, MyAcademiesActivityKt::class.java)
                        intent.putExtra("ecosystemType", "SHOP")
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, RegisterShopActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                // Organisers use startActivityForResult so onActivityResult can reload the
                // organiser list on REQUEST_CODE_TOURNAMENT_ORGANIZER_DETAILS; registration goes
                // through the confirmation dialog in registerTournament instead of opening a form
                // directly.
                6 -> {
                    if (tournamentOrganiserId > 0) {
                        val intent = Intent(activity, TournamentOrganizersDetailsActivityKt::class.java)
                        intent.putExtra("ecosystemId", tournamentOrganiserId)
                        intent.putExtra("is_tournament_edit", true)
                        startActivityForResult(intent, REQUEST_CODE_TOURNAMENT_ORGANIZER_DETAILS)
                    } else {
                        isRegister = true
                        registerTournament()
                        registerEcosystemEvent()
                    }
                }
                7 -> {
                    val intent = if (isLiveStreamProvider) {
                        val intent = Intent(activity, MyAcademiesActivityKt::class.java)
                        intent.putExtra("ecosystemType", "LIVE_STREAM_PROVIDER")
                        intent
                    } else {
                        isRegister = true
                        val intent = Intent(activity, AddLiveStreamProviderActivityKt::class.java)
                        registerEcosystemEvent()
                        intent
                    }
                    startActivity(intent)
                }
                // The special category decides from presentEcosystemModel.isMyDisplay rather than
                // a stored flag, and passes that model as ecosystemData to whichever screen it
                // opens.
                8 -> {
                    if (presentEcosystemModel!!.isMyDisplay == 1) {
                        val intent = Intent(activity, MyAcademiesActivityKt::class.java)
                        intent.putExtra("ecosystemType", "OTHER_SERVICE_PROVIDER")
                        intent.putExtra("ecosystemData", presentEcosystemModel)
                        startActivity(intent)
                    } else {
                        isRegister = true
                        val intent = Intent(activity, AddUpdateOtherServiceProviderActivityKt::class.java)
                        intent.putExtra("ecosystemData", presentEcosystemModel)
                        startActivity(intent)
                        registerEcosystemEvent()
                    }
                }
            }
        }

        // Forwards to the current type's child tvSort; types without a branch, such as "-1", do
        // nothing.
        ivSort!!.setOnClickListener {
            when (type.toInt()) {
                0 -> {
                    bookCoachFragment?.tvSort?.callOnClick()
                }
                1 -> {
                    bookUmpireFragment?.tvSort?.callOnClick()
                }
                2 -> {
                    bookScorerFragment?.tvSort?.callOnClick()
                }
                3 -> {
                    bookCommentatorFragment?.tvSort?.callOnClick()
                }
                4 -> {
                    bookGroundFragment?.tvSort?.callOnClick()
                }
                5 -> {
                    shopsFragment?.tvSort?.callOnClick()
                }
                6 -> {
                    bookTournamentOrganizerFragment?.tvSort?.callOnClick()
                }
                7 -> {
                    bookStreamProviderFragment?.tvSort?.callOnClick()
                }
                8 -> {
                    otherServiceProviderFragment?.tvSort?.callOnClick()
                }
            }
        }

        // Same dispatch as ivSort, for the second header layout.
        ivSort2!!.setOnClickListener {
            when (type.toInt()) {
                0 -> {
                    bookCoachFragment?.tvSort?.callOnClick()
                }
                1 -> {
                    bookUmpireFragment?.tvSort?.callOnClick()
                }
                2 -> {
                    bookScorerFragment?.tvSort?.callOnClick()
                }
                3 -> {
                    bookCommentatorFragment?.tvSort?.callOnClick()
                }
                4 -> {
                    bookGroundFragment?.tvSort?.callOnClick()
                }
                5 -> {
                    shopsFragment?.tvSort?.callOnClick()
                }
                6 -> {
                    bookTournamentOrganizerFragment?.tvSort?.callOnClick()
                }
                7 -> {
                    bookStreamProviderFragment?.tvSort?.callOnClick()
                }
                8 -> {
                    otherServiceProviderFragment?.tvSort?.callOnClick()
                }
            }
        }

        // Only academy, shop and ground have a location lookup; taps under other types are
        // ignored.
        ivCurrentLocation!!.setOnClickListener {
            when (type.toInt()) {
                0 -> {
                    bookCoachFragment?.getCurrentLocation()
                }
                5 -> {
                    shopsFragment?.getCurrentLocation()
                }
                4 -> {
                    bookGroundFragment?.getCurrentLocation()
                }
            }
        }

        ivCurrentLocation2!!.setOnClickListener {
            getCalculationInfoForOfficalsLeaderBoardApi()
        }

        // Both change-location labels open the same filter screen as tvAddress.
        tvChangeLocation!!.setOnClickListener {
            onFilterActivity()
        }

        tvChangeLocation2!!.setOnClickListener {
            onFilterActivity()
        }

        laySwipeRefresh!!.setOnRefreshListener(this)

        // Together with the host check inside setOldFeedData, this loads categories here only when
        // the host is NewsFeedActivity; under EcosystemListingActivityKt the load starts from
        // loadEcosystemByType instead.
        if (activity !is EcosystemListingActivityKt) {
            setOldFeedData()
        }

        // Mirrors the officials branches of tvPost but without the match_type extra; the analytics
        // event after the if is logged for guests as well.
        btnRegister!!.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                openGusetUserPopup()
            } else {
                when (type.toInt()) {
                    1 -> {
                        val intent = if (umpireId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", umpireId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddUmpireActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = if (scorerId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", scorerId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddScorerActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                    3 -> {
                        val intent = if (commetatorId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", commetatorId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddCommentatorActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                }
            }

            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent("Officials_leaderboard", "source", "Register click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Same branching as btnRegister; only the analytics source text differs.
        btnMyProfile!!.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                openGusetUserPopup()
            } else {
                when (type.toInt()) {
                    1 -> {
                        val intent = if (umpireId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", umpireId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddUmpireActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                    2 -> {
                        val intent = if (scorerId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", scorerId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddScorerActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                    3 -> {
                        val intent = if (commetatorId > 0) {
                            val intent = Intent(activity, ServicesProfileActivity::class.java)
                            intent.putExtra("ecosystemId", commetatorId)
                            intent
                        } else {
                            isRegister = true
                            val intent = Intent(activity, AddCommentatorActivityKt::class.java)
                            registerEcosystemEvent()
                            intent
                        }
                        startActivity(intent)
                    }
                }
            }

            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent("Officials_leaderboard", "source", "My profile click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Guests get the login popup; others open the explore screen in LOOKING mode with
        // looking_for_type_id "6", "7" or "8" for types 1, 2 and 3. For any other type the intent
        // is built but nothing is started.
        btnFindTournament!!.setOnClickListener {
            if (NorviRex.getApp().isGuestUser) {
                openGusetUserPopup()
            } else {
                val intent = Intent(requireActivity(), ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.LOOKING)
                intent.putExtra("extra_from_scource","Officials Leaderboard")

                when (type.toInt()) {
                    1 -> {
                        if (type.isNotEmpty()) {
                            val lookForType = "6"
                            intent.putExtra("looking_for_type_id", lookForType)
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                    }
                    2 -> {
                        if (type.isNotEmpty()) {
                            val lookForType = "7"
                            intent.putExtra("looking_for_type_id", lookForType)
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                    }
                    3 -> {
                        if (type.isNotEmpty()) {
                            val lookForType = "8"
                            intent.putExtra("looking_for_type_id", lookForType)
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                    }
                }
            }

            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent("Officials_leaderboard", "source", "Find tournament click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        btnViewAll!!.setOnClickListener {
            resetFilter()
            try {
                val firebaseHelper = FirebaseHelper.getInstance(activity)
                firebaseHelper.logEvent("Officials_leaderboard", "source", "View All click")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A chip tap moves the check from the current typeFilter to the tapped option, which
        // expects typeFilter to be an item of filterTypeData as the filter load leaves it. The six
        // filters then go to the first attached officials fragment in the order scorer, umpire,
        // commentator, and the count is rebuilt.
        recycleBowlingType!!.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = false
                typeFilter = filterTypeData[position]
                filterTypeData[position].isCheck = true
                ballTypeAdapter!!.notifyDataSetChanged()
                // Zeroed before the branches; if no officials fragment is attached, no recount
                // runs and it stays 0.
                filterCount = 0

                if (bookScorerFragment != null && bookScorerFragment!!.activity != null) {
                    bookScorerFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                    updateFilterCountForLeaderBoard()
                } else if (bookUmpireFragment != null && bookUmpireFragment!!.activity != null) {
                    bookUmpireFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                    updateFilterCountForLeaderBoard()
                } else if (bookCommentatorFragment != null && bookCommentatorFragment!!.activity != null) {
                    bookCommentatorFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                    updateFilterCountForLeaderBoard()
                }

                try {
                    val firebaseHelper = FirebaseHelper.getInstance(activity)
                    firebaseHelper.logEvent("Officials_leaderboard", "source", "Filter ${typeFilter!!.name}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The alert's listener acts only when the clicked view is btnAction, which opens the login
     * screen; any other view id does nothing here.
     */
    fun openGusetUserPopup() {
        val positiveButton = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    val i = Intent(activity, LoginActivity::class.java)
                    startActivity(i)
                }
            }
        }
        Utils.showAlertNew(activity, getString(R.string.label_needs_authorisarion), getString(R.string.please_login_msg), "", true, 3, getString(R.string.sure), getString(R.string.btn_cancel), positiveButton, false)
    }

    /**
     * Guests get a warning bar; others see a confirmation alert whose btnAction logs
     * register_tournament and opens TournamentRegistrationActivity with a slide animation.
     */
    fun registerTournament() {

        if (NorviRex.getApp().isGuestUser) {
            CommonUtilsKt.showBottomWarningBar(activity, getString(R.string.please_login_msg))
            return
        }

        val positiveButton = View.OnClickListener { v ->
            when (v.id) {
                R.id.btnAction -> {
                    try {
                        val firebaseHelper = FirebaseHelper.getInstance(activity)
                        firebaseHelper.logEvent("register_tournament")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val i = Intent(activity, TournamentRegistrationActivity::class.java)
                    startActivity(i)
                    Utils.activityChangeAnimationSlide(activity, true)
                }
            }
        }
        Utils.showAlertNew(activity, getString(R.string.string_1094), getString(R.string.label_text_message_management_tournament), "", false, 3, getString(R.string.register), getString(R.string.btn_cancel), positiveButton, true)
    }

    /**
     * Pull to refresh reloads the category list; the spinner stops in getMyAcademies' callback,
     * provided the fragment is still added when the reply arrives.
     */
    override fun onRefresh() {
        getMyAcademies()
    }

    /**
     * Reloads once after returning from a registration screen, clearing the flag first so later
     * resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()

        if (isRegister) {
            isRegister = false
            getMyAcademies()
        }
    }

    /**
     * Asks for the calculation info of the shown official type. The reply is ignored once the
     * fragment is detached or on error; otherwise the three texts are stored and shown. The
     * sheet's parameters are filled positionally, so description becomes its title,
     * caluclation_header its description and calculation_text the HTML message.
     */
    fun getCalculationInfoForOfficalsLeaderBoardApi() {
        val observableCallback = NorviRex.apiClient.getCaluclationInfoForOfficalsLeaderBoard(Utils.udid(activity),
                NorviRex.getApp().accessToken, typeText)

        ApiCallManager.enqueue("get-official-leaderboard-calculation-info", observableCallback, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (errorResponse != null) {
                    Logger.d("err get-official-leaderboard-calculation-info $errorResponse")
                    return
                }
                try {
                    val joResult = baseResponse!!.jsonObject
                    Logger.d("get-official-leaderboard-calculation-info $joResult")
                    infoDescription = joResult.optString("description")
                    caluclationHeader = joResult.optString("caluclation_header")
                    calculationText = joResult.optString("calculation_text")
                    showInfoSheet(true, infoDescription, caluclationHeader, calculationText)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Last calculation texts received, overwritten on each successful info request.
     */
    var infoDescription = ""
    var caluclationHeader = ""
    var calculationText = ""

    /**
     * Builds a cancelable bottom sheet whose action button is hidden, so it closes by being
     * cancelled. infoMessage is parsed as HTML in legacy mode. With isInfo the info icon shows,
     * the description aligns to start and the title appears only when non-empty; without it the
     * title goes to the centred tvTitleName and the icon is hidden. Any exception, including
     * requireContext on a detached fragment, is printed and no sheet appears.
     */
    fun showInfoSheet(isInfo: Boolean, title: String, description: String, infoMessage: String) {

        try {

            val layoutInflaterAndroid = LayoutInflater.from(requireContext())

            val bottomSheetDialog = BottomSheetDialog(ContextThemeWrapper(requireContext(), R.style.BottomSheetDialog))

            @SuppressLint("InflateParams") val sheetView: View = layoutInflaterAndroid.inflate(R.layout.bottom_scorer_leaderboard_sheet_dialog, null)

            bottomSheetDialog.setContentView(sheetView)
            bottomSheetDialog.setCancelable(true)

            val tvTitle = sheetView.findViewById<TextView>(R.id.tvTitle)
            val tvTitleName = sheetView.findViewById<TextView>(R.id.tvTitleName)
            val tvDescription = sheetView.findViewById<com.norvirex.android.view.TextView>(R.id.tvDescription)
            val tvInfoMsg = sheetView.findViewById<com.norvirex.android.view.TextView>(R.id.tvInfoMsg)
            val ivCenter = sheetView.findViewById<ImageView>(R.id.ivCenter)
            val btnAction = sheetView.findViewById<Button>(R.id.btnAction)

            btnAction.visibility = View.GONE

            tvDescription.text = description
            tvInfoMsg.text = Html.fromHtml(infoMessage, Html.FROM_HTML_MODE_LEGACY)

            if (isInfo) {
                ivCenter.setImageResource(R.drawable.info_alert)
                tvDescription.gravity = Gravity.START
                tvTitle.visibility = if (!Utils.isEmptyString(title)) View.VISIBLE else View.GONE
                tvTitle.text = title
            } else {
                tvTitle.visibility = View.GONE
                tvTitleName.text = title
                tvTitleName.visibility = View.VISIBLE
                tvTitleName.gravity = Gravity.CENTER
                ivCenter.visibility = View.GONE
                tvTitle.visibility = if (!Utils.isEmptyString(title)) View.VISIBLE else View.GONE
            }

            btnAction.setOnClickListener {
                bottomSheetDialog.dismiss()
            }

            bottomSheetDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the applied officials filters by name, with unset ones sent as null; exceptions,
     * including requireActivity when detached, are only printed.
     */
    fun logOfficialsFilterEvent(
        year: FilterModel?,
        month: FilterModel?,
        type: FilterModel?,
        country: FilterModel?,
        state: FilterModel?,
        city: FilterModel?,
        officialType: String
    ) {
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent(
                "officials_filter_apply",
                "source", "officials_leaderboard",
                "year", year?.name,
                "month", month?.name,
                "type", type?.name,
                "country", country?.name,
                "state", state?.name,
                "city", city?.name,
                "official_type", officialType
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up an officials leaderboard for typeText. On success it creates and commits the
     * matching child fragment, rebuilds the filter options and selections from the response and
     * finally pushes them to the child with setData. A detached fragment or an error reply returns
     * before any of this.
     */
    fun getFilterForOfficalsLeaderBoardApi() {
        val observableCallback = NorviRex.apiClient.getFilterForOfficalsLeaderBoard(Utils.udid(activity),
                NorviRex.getApp().accessToken, typeText)

        ApiCallManager.enqueue("getScorersLeaderboardFilters", observableCallback, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (!isAdded) {
                    return
                }

                if (errorResponse != null) {
                    Logger.d("err getScorersLeaderboardFilters $errorResponse")
                    return
                }
                try {
                    val joResult = baseResponse!!.jsonObject
                    Logger.d("getScorersLeaderboardFilters $joResult")
                    if (joResult != null) {
                        // commitAllowingStateLoss lets the replace go through even after state was
                        // saved, accepting that it may be lost on restore; addToBackStack adds an
                        // entry to the child back stack on every load.
                        val fragmentManager = childFragmentManager
                        if (typeText.equals("SCORER", ignoreCase = true))  {
                            bookScorerFragment = BookScorerFragment()
                            fragmentManager.beginTransaction().replace(R.id.container, bookScorerFragment!!).addToBackStack(null).commitAllowingStateLoss()

                            // An own profile switches the action to My profile with the type's
                            // icon.
                            if (scorerId > 0) {
                                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_scorer, activity), null, null, null)
                                tvPost!!.text = getString(R.string.my_profile)
                            }
                        }else  if (typeText.equals("UMPIRE", ignoreCase = true)) {
                            bookUmpireFragment = BookUmpireFragment()
                            fragmentManager.beginTransaction().replace(R.id.container, bookUmpireFragment!!).addToBackStack(null).commitAllowingStateLoss()

                            if (umpireId > 0) {
                                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_umpire, activity), null, null, null)
                                tvPost!!.text = getString(R.string.my_profile)
                            }
                        }else  if (typeText.equals("COMMENTATOR", ignoreCase = true)) {
                            bookCommentatorFragment = BookCommentatorFragment()
                            fragmentManager.beginTransaction().replace(R.id.container, bookCommentatorFragment!!).addToBackStack(null).commitAllowingStateLoss()

                            if (commetatorId > 0) {
                                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_commentator, activity), null, null, null)
                                tvPost!!.text = getString(R.string.my_profile)
                            }
                        }
                        val officialsTypeModel = joResult.optJSONObject("matchType")
                        val matchTypeOptionsArr = joResult.optJSONArray("match_type_options")

                        // Match types are parsed only while the list is empty, so later loads keep
                        // the existing options and the user's chip choice. An entry with
                        // is_default 1 is checked and becomes typeFilter; with several defaults
                        // the last one wins.
                        if (filterTypeData.isEmpty() && matchTypeOptionsArr != null && matchTypeOptionsArr.length() > 0) {

                            for (j in 0 until matchTypeOptionsArr.length()) {
                                val matchTypeModel = FilterModel()
                                matchTypeModel.name = matchTypeOptionsArr.optJSONObject(j).optString("text")
                                matchTypeModel.id = matchTypeOptionsArr.optJSONObject(j).optString("value")
                                matchTypeModel.isCheck = matchTypeOptionsArr.optJSONObject(j).optInt("is_default") == 1
                                matchTypeModel.setDefault(matchTypeOptionsArr.optJSONObject(j).optInt("is_default") == 1)
                                filterTypeData.add(matchTypeModel)

                                if (matchTypeModel.isCheck) {
                                    typeFilter = matchTypeModel
                                }
                            }
                            setUpBallTypeAdapter()
                        }

                        val officialsYearModel = joResult.optJSONObject("year")
                        val yearOptionsArr = joResult.optJSONArray("year_options")


                        // Years and months are cleared and rebuilt on every load, and the
                        // default-marked entries become yearFilter and monthFilter.
                        if (yearOptionsArr != null && yearOptionsArr.length() > 0) {
                            filterYearData.clear()
                            for (k in 0 until yearOptionsArr.length()) {
                                val yearModel = FilterModel()
                                yearModel.name = yearOptionsArr.optJSONObject(k).optString("text")
                                yearModel.id = yearOptionsArr.optJSONObject(k).optString("value")
                                yearModel.isCheck = yearOptionsArr.optJSONObject(k).optInt("is_default") == 1
                                yearModel.setDefault(yearOptionsArr.optJSONObject(k).optInt("is_default") == 1)
                                filterYearData.add(yearModel)

                                if (yearModel.isCheck) {
                                    yearFilter = yearModel
                                }
                            }
                        }

                        val officialsMonthModel = joResult.optJSONObject("months")
                        val monthOptionsArr = joResult.optJSONArray("month_options")

                        if (monthOptionsArr != null && monthOptionsArr.length() > 0) {
                            filterMonthlyData.clear()
                            for (i in 0 until monthOptionsArr.length()) {
                                val monthModel = FilterModel()
                                monthModel.name = monthOptionsArr.optJSONObject(i).optString("text")
                                monthModel.id = monthOptionsArr.optJSONObject(i).optString("value")
                                monthModel.isCheck = monthOptionsArr.optJSONObject(i).optInt("is_default") == 1
                                monthModel.setDefault(monthOptionsArr.optJSONObject(i).optInt("is_default") == 1)
                                filterMonthlyData.add(monthModel)
                                // While the selected year's id is "-1", monthFilter stays null
                                // whatever the month defaults say, so
                                // updateFilterCountForLeaderBoard adds nothing for the period.
                                if (yearFilter!!.id == "-1") {
                                    monthFilter = null
                                } else {
                                    if (monthModel.isCheck) {
                                        monthFilter = monthModel
                                    }
                                }
                            }
                        }

                        // The response's default city replaces cityId, with optInt giving 0 when
                        // default_value is missing; cityFilter is built only when the local
                        // database knows that city.
                        val officialsLocationModel = joResult.optJSONObject("city")
                        cityId = officialsLocationModel.optInt("default_value")
                        var city: City? = null
                        city = NorviRex.getApp().database.getCityFromCityId(cityId)
                        if (city != null) {
                            cityFilter = FilterModel()
                            cityFilter!!.id = (city!!.pkCityId).toString()
                            cityFilter!!.name = city!!.cityName.toString()
                        }

                        //fill country
                        var country: Country? = null
                        // Country and state are both looked up from the same city, and parentId
                        // links each model up the chain: the state's parentId is the country id
                        // and the city's the state id, 0 when the parent is missing.
                        var currentCity = city
                        if (currentCity == null) currentCity = NorviRex.getApp().database.getCityFromCityId(cityId)
                        country = NorviRex.getApp().database.getCountryFromCity(currentCity)
                        if (country != null) {
                            countyFilter = FilterModel()
                            countyFilter!!.id = country.pk_CountryId.toString()
                            countyFilter!!.name = country.countryName.toString()
                        }

                        var state: State? = null
                        currentCity = city
                        if (currentCity == null) currentCity = NorviRex.getApp().database.getCityFromCityId(cityId)
                        state = NorviRex.getApp().database.getStateFromCity(currentCity)
                        if (state != null) {
                            stateFilter = FilterModel()
                            stateFilter!!.id = state.pkStateId.toString()
                            stateFilter!!.parentId = if (countyFilter != null) countyFilter!!.id.toInt() else 0
                            stateFilter!!.name = state.stateName.toString()

                            cityFilter!!.parentId = if (stateFilter != null) stateFilter!!.id.toInt() else 0
                        }

                        // Count and label are refreshed first, then the filters go to whichever
                        // officials fragments exist; each ?. call skips a null one.
                        updateFilterCountForLeaderBoard()
                        bookScorerFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                        bookUmpireFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                        bookCommentatorFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Counts active leaderboard filters and writes the place-and-period label. Month plus year
     * count 2, country and city 1 each, state nothing: month, year and country without a city give
     * 3. The place is the most specific of city, state, country, and the period is the month name,
     * the year name when the month id is "-1", or All with no month; city X with month M reads "X
     * - M".
     */
    private fun updateFilterCountForLeaderBoard() {
        Logger.e("Filter    $filterCount")
        filterCount = 0

        if (monthFilter != null && yearFilter != null) {
            filterCount = 2
        }
        if (countyFilter != null) {
            filterCount = filterCount + 1
        }

        if (cityFilter != null) {
            filterCount = filterCount + 1
        }
        var monthFilter1 = "All"
        var cityFilter1 = "All"
        if (monthFilter != null) {
            monthFilter1 = if ("-1" == monthFilter!!.id) {
                yearFilter!!.name
            } else {
                monthFilter!!.name
            }
        }
        if (cityFilter != null)
            cityFilter1 = "${cityFilter!!.name} - $monthFilter1" else if (stateFilter != null)
            cityFilter1 = "${stateFilter!!.name} - $monthFilter1" else if (countyFilter != null)
            cityFilter1 = "${countyFilter!!.name} - $monthFilter1"
        tvChangeLocation2!!.text = cityFilter1
        updateFilterCount(filterCount)
    }

    /**
     * Picks the working city: the saved ecosystem city id, or when that is 0 the user's city, or
     * with no user the stored pref_city_id. The shown address is the saved one or, when empty, the
     * city name from the database. Every category filter is then set to that single id, so
     * multi-city picks are dropped, and since setEcosystemChildData calls this on each switch,
     * every category starts from one city.
     */
    private fun setUserCityFilter() {
        val user = NorviRex.getApp().currentUser
        val filterModel = FilterModel()

        cityId = PreferenceUtil.getInstance(activity, APP_PREF).getInteger("key_eco_system_city_id")
        var address = PreferenceUtil.getInstance(activity, APP_PREF).getString("key_eco_system_address")

        Logger.d("CityId 1 > $cityId")
        if (cityId == 0) {
            if (user != null)
                cityId = user.cityId
            else
                cityId = PreferenceUtil.getInstance(activity, APP_PREF).getInteger("pref_city_id")
            Logger.d("CityId 1 > $cityId")
        }

        if (Utils.isEmptyString(address)) {
            address = NorviRex.getApp().database.getCityFromId(cityId)
        }
        tvAddress!!.visibility = View.VISIBLE
        tvAddress!!.text = address

        filterCoach = cityId.toString()
        filterShops = cityId.toString()
        filterGround = cityId.toString()
        filterUmpire = cityId.toString()
        filterScorer = cityId.toString()
        filterComm = cityId.toString()
        filterOrganizer = cityId.toString()
        filterSteamProvider = cityId.toString()
        filterOtherServiceProvider = cityId.toString()
        filterEcosystem = cityId.toString()
    }

    /**
     * Count shown in the menu badge; starts at 1 and is overwritten by getFilterCities, both
     * updateFilterCount overloads' callers and updateFilterCountForLeaderBoard.
     */
    var filterCount = 1
    /**
     * Splits a comma list with optional spaces into ints and updates the location label with the
     * first city and the count: "12, 40,7" gives [12, 40, 7] and updateFilterCount(12, 3). Null or
     * empty input gives an empty list and updateFilterCount(0, 0). Each entry is expected to parse
     * as an int.
     */
    private fun getFilterCities(filterData: String?): ArrayList<Int> {
        val cities = ArrayList<Int>()

        if (!Utils.isEmptyString(filterData)) {
            val filterTeamList: List<String> = Arrays.asList(*filterData!!.split("\\s*,\\s*".toRegex()).toTypedArray())
            for (i in filterTeamList.indices) {
                cities.add(filterTeamList[i].toInt())
            }
            updateFilterCount(cities[0], filterTeamList.size)
        } else {
            updateFilterCount(0, 0)
        }
        return cities
    }

    /**
     * Loads only while the fragment is added, since getMyAcademies uses the activity to build its
     * request.
     */
    fun setData() {
        if (isAdded) {
            getMyAcademies()
        }
    }

    /**
     * Fetches the category list with the device id, access token and guide language, then rebuilds
     * the grid and the ownership state that the action buttons branch on. Replies arriving after
     * detach are dropped; the refresh spinner is stopped before the error check, so it stops on
     * errors too.
     */
    fun getMyAcademies() {
        val observableCallback = NorviRex.apiClient.getBookingServiceData(Utils.udid(activity), NorviRex.getApp().accessToken, Utils.getAppGuideLanguage(activity))

        ApiCallManager.enqueue("get_eco_system_detail", observableCallback,
                object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        if (!isAdded) {
                            return
                        }

                        laySwipeRefresh!!.isRefreshing = false

                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            return
                        }
                        try {
                            val gson = Gson()
                            val joResult = baseResponse!!.jsonArray
                            Logger.d("get_eco_system_detail: $joResult")
                            // All ownership state is reset before scanning, so an entry the server
                            // no longer marks as the user's drops its label; with an empty array
                            // it stays reset while the grid keeps its previous adapter.
                            ecoSystemData.clear()
                            isMyAcademies = false
                            isMyGround = false
                            isMyShop = false
                            isLiveStreamProvider = false
                            scorerId = 0
                            commetatorId = 0
                            umpireId = 0
                            tournamentOrganiserId = 0

                            if (joResult != null && joResult.length() > 0) {

                                // The raw array is cached under pref_booking_data before parsing.
                                PreferenceUtil.getInstance(activity, APP_PREF).putString("pref_booking_data", joResult.toString())

                                for (i in 0 until joResult.length()) {
                                    val model = gson.fromJson(joResult.getJSONObject(i).toString(), EcoSystemModel::class.java)
                                    ecoSystemData.add(model)

                                    // Only entries with isMyDisplay 1 count, and the else-if chain
                                    // lets each entry set one flag; the officials and organiser
                                    // ids come from the raw JSON's id field rather than the parsed
                                    // model.
                                    if (model.typeText.equals("ACADEMY", ignoreCase = true) && model.isMyDisplay == 1) {
                                        isMyAcademies = true
                                    } else if (model.typeText.equals("GROUND", ignoreCase = true) && model.isMyDisplay == 1) {
                                        isMyGround = true
                                    } else if (model.typeText.equals(SharedStrings.shopTypeText, ignoreCase = true) && model.isMyDisplay == 1) {
                                        isMyShop = true
                                    } else if (model.typeText.equals("SCORER", ignoreCase = true) && model.isMyDisplay == 1) {
                                        scorerId = joResult.getJSONObject(i).optInt("id")
                                    } else if (model.typeText.equals("COMMENTATOR", ignoreCase = true) && model.isMyDisplay == 1) {
                                        commetatorId = joResult.getJSONObject(i).optInt("id")
                                    } else if (model.typeText.equals("UMPIRE", ignoreCase = true) && model.isMyDisplay == 1) {
                                        umpireId = joResult.getJSONObject(i).optInt("id")
                                    } else if (model.typeText.equals("ORGANISER", ignoreCase = true) && model.isMyDisplay == 1) {
                                        tournamentOrganiserId = joResult.getJSONObject(i).optInt("id")
                                    } else if (model.typeText.equals("LIVE_STREAM_PROVIDER", ignoreCase = true) && model.isMyDisplay == 1) {
                                        isLiveStreamProvider = true
                                    }
                                }
                                // A new adapter replaces the old one on every load; then a pending
                                // presentEcosystemType, if any, is opened.
                                val adapter = EcoSystemAdapter(R.layout.raw_looking_type_card, ecoSystemData)
                                recycleTop!!.adapter = adapter
                                if (!Utils.isEmptyString(presentEcosystemType)) {
                                    setCurrentTab(presentEcosystemType)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    /**
     * Opens the first category whose typeText matches case-insensitively; with no match nothing
     * changes.
     */
    fun setCurrentTab(ecosystemType: String) {
        for (i in 0 until ecoSystemData.size) {
            if (ecoSystemData[i].typeText.equals(ecosystemType, ignoreCase = true)) {
                setEcosystemChildData(ecoSystemData[i])
                return
            }
        }
    }

    /**
     * Loads only when hosted by EcosystemListingActivityKt or NewsFeedActivity, and then only
     * while attached, through setData.
     */
    fun setOldFeedData() {
        val feedData = PreferenceUtil.getInstance(activity, APP_PREF).getString("pref_booking_data")

        if (activity !is EcosystemListingActivityKt && activity !is NewsFeedActivity) {
            return
        }
        setData()
    }

    /**
     * Shows one category in place. Common steps run first: record the model and typeText, clear
     * child references, reseed city filters, reset tvPost to Register and clear the title icon.
     * Each branch then sets the layout, type, location label and child fragment. A typeText
     * matching no branch leaves only the common steps done and type at its previous value.
     */
    @SuppressLint("SetTextI18n")
    fun setEcosystemChildData(model: EcoSystemModel) {
        if (!isAdded) {
            return
        }
        presentEcosystemModel = model
        Logger.d(model.myTitle)
        Logger.d(model.title)
        typeText = model.typeText
        val fragmentManager = childFragmentManager
        setNullAllFragment()
        setUserCityFilter()
        tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_plus_button_14, activity), null, null, null)
        tvPageTitle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        tvPost!!.text = getString(R.string.register)
        tvPost!!.visibility = View.VISIBLE

        // Special categories are checked before typeText, so any non-zero isSpecialEcoSystem uses
        // type 8 with an OtherServiceProviderFragment bound to this model.
        if (model.isSpecialEcoSystem != 0) {
            tvPageTitle!!.text = model.title
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            type = "8"
            getFilterCities(filterOtherServiceProvider)
            otherServiceProviderFragment = OtherServiceProviderFragment()
            otherServiceProviderFragment!!.ecoSystemModel = model
            fragmentManager.beginTransaction().replace(R.id.container, otherServiceProviderFragment!!).addToBackStack(null).commitAllowingStateLoss()

            if (model.isMyDisplay == 1) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_scorer, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_profile)
            }
            displaySortHelp()
            return
        }

        // Academy, ground and shop share one layout: standard header, both location icons and the
        // location help, which chains into the sort help. Each branch parses its own filter
        // string, which also rewrites the location label.
        if (typeText.equals("ACADEMY", ignoreCase = true)) {
            layRootContainer!!.visibility = View.VISIBLE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            lnrEcosystemHome!!.visibility = View.GONE
            ivCurrentLocation!!.visibility = View.VISIBLE
            ivCurrentLocation2!!.visibility = View.VISIBLE
            type = "0"

            tvPageTitle!!.text = getString(R.string.menu_academies)
            getFilterCities(filterCoach)
            bookCoachFragment = BookCoachFragment()
            fragmentManager.beginTransaction().replace(R.id.container, bookCoachFragment!!).addToBackStack(null).commitAllowingStateLoss()
            if (isMyAcademies) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_cricket_academies, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_academies)
            }
            displayLocationHelp()
            return
        }

        if (typeText.equals("GROUND", ignoreCase = true)) {
            layRootContainer!!.visibility = View.VISIBLE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            lnrEcosystemHome!!.visibility = View.GONE
            ivCurrentLocation!!.visibility = View.VISIBLE
            ivCurrentLocation2!!.visibility = View.VISIBLE
            tvPageTitle!!.text = getString(R.string.grounds)
            type = "4"

            getFilterCities(filterGround)
            bookGroundFragment = BookGroundFragment()
            fragmentManager.beginTransaction().replace(R.id.container, bookGroundFragment!!).addToBackStack(null).commitAllowingStateLoss()
            if (isMyGround) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_cricket_ground, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_grounds)
            }
            displayLocationHelp()
            return
        }

        if (typeText.equals("SHOP", ignoreCase = true)) {
            layRootContainer!!.visibility = View.VISIBLE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            lnrEcosystemHome!!.visibility = View.GONE
            ivCurrentLocation!!.visibility = View.VISIBLE
            ivCurrentLocation2!!.visibility = View.VISIBLE
            tvPageTitle!!.text = getString(R.string.cricket_shops)
            type = "5"

            getFilterCities(filterShops)
            shopsFragment = ShopsFragment()
            fragmentManager.beginTransaction().replace(R.id.container, shopsFragment!!).addToBackStack(null).commitAllowingStateLoss()
            if (isMyShop) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_cricket_shop, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_shops)
            }
            displayLocationHelp()
            return
        }

        // Officials switch to the leaderboard layout and show the profile buttons or the register
        // buttons from the id the last getMyAcademies stored; the child fragment itself is created
        // later, in getFilterForOfficalsLeaderBoardApi's callback.
        if (typeText.equals("UMPIRE", ignoreCase = true)) {
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            layHeader!!.visibility = View.GONE
            consLayHeader!!.visibility = View.VISIBLE
            consLayBottom!!.visibility = View.VISIBLE

            if (umpireId > 0) {
                consLayButtonsRegister!!.visibility = View.GONE
                consLayButtons!!.visibility = View.VISIBLE
            } else {
                consLayButtonsRegister!!.visibility = View.VISIBLE
                consLayButtons!!.visibility = View.GONE
            }
            tvPostLocation2!!.text = getString(R.string.top_umpires_of)

            type = "1"
            tvPageTitle!!.text = getString(R.string.menu_umpire)
            tvPageTitle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, setVectorForPreLollipop(R.drawable.ic_help_green_18, activity), null)
            getFilterCities(filterUmpire)
            getFilterForOfficalsLeaderBoardApi()
            return
        }

        if (typeText.equals("SCORER", ignoreCase = true)) {
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            layHeader!!.visibility = View.GONE
            consLayHeader!!.visibility = View.VISIBLE
            consLayBottom!!.visibility = View.VISIBLE

            if (scorerId > 0) {
                consLayButtonsRegister!!.visibility = View.GONE
                consLayButtons!!.visibility = View.VISIBLE
            } else {
                consLayButtonsRegister!!.visibility = View.VISIBLE
                consLayButtons!!.visibility = View.GONE
            }
            tvPostLocation2!!.text = getString(R.string.top_scorer_of)

            tvPageTitle!!.text = getString(R.string.menu_scorer)
            tvPageTitle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, setVectorForPreLollipop(R.drawable.ic_help_green_18, activity), null)
            type = "2"
            getFilterCities(filterScorer)
            getFilterForOfficalsLeaderBoardApi()
            return
        }

        if (typeText.equals("COMMENTATOR", ignoreCase = true)) {
            layHeader!!.visibility = View.GONE
            consLayHeader!!.visibility = View.VISIBLE
            consLayBottom!!.visibility = View.VISIBLE
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            tvPageTitle!!.text = getString(R.string.menu_commentator)
            tvPostLocation2!!.text = getString(R.string.top_commentator_of)
            tvPageTitle!!.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, setVectorForPreLollipop(R.drawable.ic_help_green_18, activity), null)

            type = "3"
            getFilterCities(filterComm)
            getFilterForOfficalsLeaderBoardApi()

            if (commetatorId > 0) {
                consLayButtonsRegister!!.visibility = View.GONE
                consLayButtons!!.visibility = View.VISIBLE
            } else {
                consLayButtonsRegister!!.visibility = View.VISIBLE
                consLayButtons!!.visibility = View.GONE
            }
            return
        }

        // Organiser and live stream provider use the standard header without location help and go
        // straight to the sort help.
        if (typeText.equals("ORGANISER", ignoreCase = true)) {
            tvPageTitle!!.text = getString(R.string.tab_tournament_organizers)
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            type = "6"

            getFilterCities(filterOrganizer)
            bookTournamentOrganizerFragment = BookTournamentOrganizerFragment()
            fragmentManager.beginTransaction().replace(R.id.container, bookTournamentOrganizerFragment!!).addToBackStack(null).commitAllowingStateLoss()
            if (tournamentOrganiserId > 0) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_tournament_organizer, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_profile)
            }
            displaySortHelp()
            return
        }

        if (typeText.equals("LIVE_STREAM_PROVIDER", ignoreCase = true)) {
            tvPageTitle!!.text = getString(R.string.tab_live_stream_providers)
            layRootContainer!!.visibility = View.VISIBLE
            lnrEcosystemHome!!.visibility = View.GONE
            layHeader!!.visibility = View.VISIBLE
            consLayHeader!!.visibility = View.GONE
            consLayBottom!!.visibility = View.GONE
            type = "7"

            getFilterCities(filterSteamProvider)
            bookStreamProviderFragment = BookStreamProviderFragment()
            fragmentManager.beginTransaction().replace(R.id.container, bookStreamProviderFragment!!).addToBackStack(null).commitAllowingStateLoss()
            if (isLiveStreamProvider) {
                tvPost!!.setCompoundDrawablesRelativeWithIntrinsicBounds(setVectorForPreLollipop(R.drawable.ic_scorer, activity), null, null, null)
                tvPost!!.text = getString(R.string.my_profile)
            }
            displaySortHelp()
        }
    }

    /**
     * Stores the category to open and starts a load; getMyAcademies then opens it with
     * setCurrentTab. Under any host other than the two accepted by setOldFeedData nothing loads,
     * and the stored type waits for a later load.
     */
    fun loadEcosystemByType(presentEcosystemType: String) {
        this.presentEcosystemType = presentEcosystemType
        setOldFeedData()
    }

    /**
     * Restores default leaderboard filters: the first year option, no month and the user's
     * country; state and city are cleared only when that country is found, and the match type is
     * kept. It expects filterYearData to hold at least one entry.
     */
    fun resetFilter() {
        yearFilter = filterYearData[0]
        monthFilter = null

        var country: Country? = null
        if (NorviRex.getApp().currentUser != null) {
            country = NorviRex.getApp().getDatabase().getCountryFromId(NorviRex.getApp().currentUser.countryId)
        }
        if (country != null) {
            val countryLocal = FilterModel()
            countyFilter = countryLocal
            countryLocal.id = country.pk_CountryId.toString()
            countryLocal.name = country.countryName.toString()

            stateFilter = null
            cityFilter = null
        }
        updateFilterCountForLeaderBoard()

        bookScorerFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
        bookUmpireFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
        bookCommentatorFragment?.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
    }

    /**
     * Applies one city, counted as 1 in the location label, to the first attached child among
     * academy, shop and ground, stores it as that child's filter and asks it to reload.
     */
    fun updateFilterCurrentLocation(city: Int) {
        updateFilterCount(city, 1)
        if (bookCoachFragment != null && bookCoachFragment!!.activity != null) {
            val s = city.toString()
            filterCoach = s
            bookCoachFragment!!.callFilterGround(s)
        } else if (shopsFragment != null && shopsFragment!!.activity != null) {
            val s = city.toString()
            filterShops = s
            shopsFragment!!.callFilterGround(s)
        } else if (bookGroundFragment != null && bookGroundFragment!!.activity != null) {
            val s = city.toString()
            filterGround = s
            bookGroundFragment!!.callFilterGround(s)
        }
    }

    /**
     * Stores count and rewrites tvChangeLocation on the UI thread. Count 0 gives the generic
     * label. For ACADEMY, GROUND or SHOP (exact-case match) saved coordinates 0.0, 0.0 mean no
     * position, so the city name is used; other coordinates read your location. Other categories
     * use the city name, or your location when the database has none. Above 1, " + n" is added:
     * city 12 with count 3 shows its name then " + 2". A city of 0 or less leaves the text alone.
     */
    fun updateFilterCount(city: Int, count: Int) {
        filterCount = count
        Logger.d("count $count")
        requireActivity().runOnUiThread {
            tvChangeLocation!!.isSelected = true
            val currentLocation = PreferenceUtil.getInstance(activity, APP_PREF).getString("key_eco_system_address")

            when (count) {
                0 -> {
                    tvChangeLocation!!.text = getText(R.string.location_in_square)
                }
                1 -> {
                    if (presentEcosystemModel != null && (presentEcosystemModel?.typeText.equals("ACADEMY") || presentEcosystemModel?.typeText.equals("GROUND") || presentEcosystemModel?.typeText.equals("SHOP"))) {
                        val lat = PreferenceUtil.getInstance(activity, APP_PREF).getDouble("key_eco_latitude")
                        val long = PreferenceUtil.getInstance(activity, APP_PREF).getDouble("key_eco_longitude")
                        if (lat == 0.0 && long == 0.0) {
                            if (city > 0) {
                                var address = NorviRex.getApp().database.getCityFromId(city)
                                if (Utils.isEmptyString(address)) {
                                    address = getText(R.string.your_location).toString()
                                }
                                tvChangeLocation!!.text = getString(R.string.change_location, address)
                            }
                        } else {
                            tvChangeLocation!!.text = getString(R.string.change_location, getText(R.string.your_location))
                        }
                    } else {
                        if (city > 0) {
                            var address = NorviRex.getApp().database.getCityFromId(city)
                            if (Utils.isEmptyString(address)) {
                                address = getText(R.string.your_location).toString()
                            }
                            tvChangeLocation!!.text = getString(R.string.change_location, address)
                        }
                    }
                }
                else -> {
                    if (presentEcosystemModel != null && (presentEcosystemModel?.typeText.equals("ACADEMY") || presentEcosystemModel?.typeText.equals("GROUND") || presentEcosystemModel?.typeText.equals("SHOP"))) {
                        val lat = PreferenceUtil.getInstance(activity, APP_PREF).getDouble("key_eco_latitude")
                        val long = PreferenceUtil.getInstance(activity, APP_PREF).getDouble("key_eco_longitude")
                        if (lat == 0.0 && long == 0.0) {
                            if (city > 0) {
                                val address = NorviRex.getApp().database.getCityFromId(city)
                                tvChangeLocation!!.text = getString(R.string.change_location, if (Utils.isEmptyString(address)) getText(R.string.your_location) else "$address + ${(count - 1)}")
                            }
                        } else {
                            val address = getText(R.string.your_location)
                            tvChangeLocation!!.text = getString(R.string.change_location, "$address + ${(count - 1)}")
                        }
                    } else {
                        if (city > 0) {
                            val address = NorviRex.getApp().database.getCityFromId(city)
                            tvChangeLocation!!.text = getString(R.string.change_location, if (Utils.isEmptyString(address)) getText(R.string.your_location) else "$address + ${(count - 1)}")
                        }
                    }
                }
            }

            // Rebuilds the menu so onPrepareOptionsMenu reapplies filterCount to the badge.
            requireActivity().invalidateOptionsMenu()
        }
    }

    /**
     * Hides the badge at 0 and shows the number otherwise; does nothing until onPrepareOptionsMenu
     * has found the badge view.
     */
    fun updateFilterCount(count: Int) {
        if (txtViewCountFilter != null) {
            requireActivity().runOnUiThread {
                if (count == 0) {
                    txtViewCountFilter!!.visibility = View.GONE
                } else {
                    txtViewCountFilter!!.visibility = View.VISIBLE
                    txtViewCountFilter!!.text = count.toString()
                }
            }
        }
    }

    /**
     * Handles results from both filter screens and from the organiser details screen, acting only
     * on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The comma list is parsed once for the location label and then handed to every
                // attached child that filters by city; a result without filter_team_data gives an
                // empty list and count 0.
                501 -> if (data != null) {
                    val filterData = data.getStringExtra("filter_team_data")
                    val filterTeamList = getFilterCities(filterData)
                    if (filterTeamList.isNotEmpty()) {
                        updateFilterCount(filterTeamList[0], filterTeamList.size)
                    } else {
                        updateFilterCount(0, 0)
                    }
                    if (bookCoachFragment != null && bookCoachFragment!!.activity != null) {
                        filterCoach = filterData!!
                        bookCoachFragment!!.callFilterGround(filterData)
                    } else {
                        Logger.i("LOG_TAG", "BookCoachFragment is not initialized")
                    }

                    if (shopsFragment != null && shopsFragment!!.activity != null) {
                        filterShops = filterData!!
                        shopsFragment!!.callFilterGround(filterData)
                    } else {
                        Logger.i("LOG_TAG", "shopsFragment is not initialized")
                    }

                    if (bookGroundFragment != null && bookGroundFragment!!.activity != null) {
                        filterGround = filterData!!
                        bookGroundFragment!!.callFilterGround(filterData)
                    } else {
                        Logger.i("LOG_TAG", "BookGroundFragment is not initialized")
                    }

                    // Leaderboard children instead read the parcelable filters back, move the chip
                    // check to the returned type, reload with setData, recount and log. Moving the
                    // check expects both the current and the returned type to be found in
                    // filterTypeData by indexOf.
                    if (bookUmpireFragment != null && bookUmpireFragment!!.activity != null) {
                        countyFilter = data!!.extras!!.getParcelable("extra_country_id")
                        stateFilter = data!!.extras!!.getParcelable("extra_state_id")
                        cityFilter = data!!.extras!!.getParcelable("city_id")
                        monthFilter = data!!.extras!!.getParcelable("extra_selected_month")
                        yearFilter = data!!.extras!!.getParcelable("yearSelected")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = false
                        typeFilter = data!!.extras!!.getParcelable("extra_selected_type")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = true
                        ballTypeAdapter!!.notifyDataSetChanged()
                        bookUmpireFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                        updateFilterCountForLeaderBoard()
                        logOfficialsFilterEvent(yearFilter, monthFilter, typeFilter, countyFilter, stateFilter, cityFilter, "umpire")
                    } else {
                        Logger.i("LOG_TAG", "BookUmpireFragment is not initialized")
                    }

                    if (bookScorerFragment != null && bookScorerFragment!!.activity != null) {
                        countyFilter = data!!.extras!!.getParcelable("extra_country_id")
                        stateFilter = data!!.extras!!.getParcelable("extra_state_id")
                        cityFilter = data!!.extras!!.getParcelable("city_id")
                        monthFilter = data!!.extras!!.getParcelable("extra_selected_month")
                        yearFilter = data!!.extras!!.getParcelable("yearSelected")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = false
                        typeFilter = data!!.extras!!.getParcelable("extra_selected_type")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = true
                        ballTypeAdapter!!.notifyDataSetChanged()
                        bookScorerFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                        updateFilterCountForLeaderBoard()
                        logOfficialsFilterEvent(yearFilter, monthFilter, typeFilter, countyFilter, stateFilter, cityFilter, "scorer")
                    } else {
                        Logger.i("LOG_TAG", "BookScorerFragment is not initialized")
                    }

                    if (bookCommentatorFragment != null && bookCommentatorFragment!!.activity != null) {
                        countyFilter = data!!.extras!!.getParcelable("extra_country_id")
                        stateFilter = data!!.extras!!.getParcelable("extra_state_id")
                        cityFilter = data!!.extras!!.getParcelable("city_id")
                        monthFilter = data!!.extras!!.getParcelable("extra_selected_month")
                        yearFilter = data!!.extras!!.getParcelable("yearSelected")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = false
                        typeFilter = data!!.extras!!.getParcelable("extra_selected_type")
                        filterTypeData[filterTypeData.indexOf(typeFilter)].isCheck = true
                        ballTypeAdapter!!.notifyDataSetChanged()
                        bookCommentatorFragment!!.setData(yearFilter, monthFilter, countyFilter, typeFilter, stateFilter, cityFilter)
                        updateFilterCountForLeaderBoard()
                        logOfficialsFilterEvent(yearFilter, monthFilter, typeFilter, countyFilter, stateFilter, cityFilter, "commentator")
                    } else {
                        Logger.i("LOG_TAG", "BookScorerFragment is not initialized")
                    }

                    if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment!!.activity != null) {
                        filterOrganizer = filterData!!
                        bookTournamentOrganizerFragment!!.callFilterCities(filterData)
                    } else {
                        Logger.i("LOG_TAG", "BookScorerFragment is not initialized")
                    }

                    if (bookStreamProviderFragment != null && bookStreamProviderFragment!!.activity != null) {
                        filterSteamProvider = filterData!!
                        bookStreamProviderFragment!!.callFilterCities(filterData)
                    } else {
                        Logger.i("LOG_TAG", "BookScorerFragment is not initialized")
                    }

                    if (otherServiceProviderFragment != null && otherServiceProviderFragment!!.activity != null) {
                        filterOtherServiceProvider = filterData!!
                        otherServiceProviderFragment!!.callFilterCities(filterData)
                    } else {
                        Logger.i("LOG_TAG", "otherServiceProviderFragment is not initialized")
                    }

                    // On the home screen, type "-1", the first picked city becomes the saved
                    // ecosystem city with its name, and the saved coordinates are zeroed so
                    // updateFilterCount shows that name rather than your location;
                    // setUserCityFilter then reseeds every category from it.
                    if (!Utils.isEmptyString(type) && type.equals("-1", ignoreCase = true)) {
                        filterEcosystem = filterData.orEmpty()
                        Logger.d("filterTeamList " + filterTeamList.size)
                        if (filterTeamList.size > 0) {
                            PreferenceUtil.getInstance(activity, APP_PREF).putInteger("key_eco_system_city_id", filterTeamList[0])
                            val address = NorviRex.getApp().database.getCityFromId(filterTeamList[0])
                            PreferenceUtil.getInstance(activity, APP_PREF).putString("key_eco_system_address", address)
                            PreferenceUtil.getInstance(activity, APP_PREF).putDouble("key_eco_latitude", 0.0)
                            PreferenceUtil.getInstance(activity, APP_PREF).putDouble("key_eco_longitude", 0.0)
                            setUserCityFilter()
                        }
                    }
                }

                // Returning from the organiser details screen reloads the organiser list with the
                // current filter.
                REQUEST_CODE_TOURNAMENT_ORGANIZER_DETAILS -> if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment!!.activity != null) {
                    bookTournamentOrganizerFragment!!.callFilterCities(filterOrganizer)
                }
            }
        }
    }

    /**
     * Each officials fragment reference that is not null shares its top list.
     */
    fun shareTopTen() {
        if (bookScorerFragment != null) {
            bookScorerFragment!!.shareTopList()
        }
        if (bookUmpireFragment != null) {
            bookUmpireFragment!!.shareTopList()
        }
        if (bookCommentatorFragment != null) {
            bookCommentatorFragment!!.shareTopList()
        }
    }

    /**
     * Only drops the references; the fragments stay in the child FragmentManager until the next
     * replace, while dispatchers treat the null fields as no child.
     */
    fun setNullAllFragment() {
        bookCoachFragment = null
        bookGroundFragment = null
        shopsFragment = null
        bookScorerFragment = null
        bookCommentatorFragment = null
        bookUmpireFragment = null
        bookTournamentOrganizerFragment = null
        bookStreamProviderFragment = null
        otherServiceProviderFragment = null
    }

    /**
     * The first time, posts the location overlay 700 ms later on the calling thread's looper and
     * records it as shown inside that runnable; once recorded, it goes straight to the sort help.
     */
    fun displayLocationHelp() {
        val isShow = PreferenceUtil.getInstance(activity, APP_PREF)
                .getBoolean("pref_key_current_location_help", false)

        if (isShow) {
            displaySortHelp()
            return
        }

        try {
            val handler = Handler()
            val r = Runnable {
                showLocationHelp(ivCurrentLocation)
                PreferenceUtil.getInstance(activity, APP_PREF)
                        .putBoolean("pref_key_current_location_help", true)
            }
            handler.postDelayed(r, 700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showLocationHelp(helpView: View?) {
        if (!isAdded || helpView == null) {
            return
        }

        val clickListener = object : ShowcaseListener {
            override fun onViewClick(viewId: Int, showcaseView: View?) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(activity!!)
                    showcaseViewBuilder?.hide()
                    showLocationHelp(ivCurrentLocation)
                } else if (viewId == helpView.id) {
                    showcaseViewBuilder?.hide()
                    displaySortHelp()
                }
            }
        }

        // Hides any overlay still showing, since the field is about to point at a new one.
        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, helpView)
        showcaseViewBuilder
                ?.setShowcaseShape(1)
                ?.setTitle(Utils.getLocaleString(activity, R.string.your_location))
                ?.setDescription(Utils.getLocaleString(activity, R.string.your_location_help))
                ?.setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, clickListener)
                ?.addClickListenerOnView(helpView.id, clickListener)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder?.show()
    }

    /**
     * Works like displayLocationHelp for the sort icon; once seen, a NewsFeedActivity host is
     * asked for its back-navigation help instead, so the guides run location, then sort, then back
     * navigation.
     */
    fun displaySortHelp() {
        val isShow = PreferenceUtil.getInstance(activity, APP_PREF)
                .getBoolean("pref_key_sort_help", false)

        if (isShow) {
            if (activity != null && activity is NewsFeedActivity) {
                (activity as NewsFeedActivity).displayHelpForEcosystemBackNavigation()
            }
            return
        }

        try {
            val handler = Handler()
            val r = Runnable {
                showSortHelp(ivSort)
                PreferenceUtil.getInstance(activity, APP_PREF)
                        .putBoolean("pref_key_sort_help", true)
            }
            handler.postDelayed(r, 700)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSortHelp(helpView: View?) {
        // Same flow as showLocationHelp; tapping the highlighted view ends this guide and hands
        // over to the NewsFeedActivity back-navigation help when that is the host.
        if (helpView == null || !isAdded) return

        val clickListener = object : ShowcaseListener {
            override fun onViewClick(viewId: Int, showcaseView: View?) {
                if (viewId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(activity!!)
                    showcaseViewBuilder?.hide()
                    showSortHelp(ivSort)
                } else if (viewId == helpView.id) {
                    showcaseViewBuilder?.hide()
                    if (activity != null && activity is NewsFeedActivity) {
                        (activity as NewsFeedActivity).displayHelpForEcosystemBackNavigation()
                    }
                }
            }
        }

        showcaseViewBuilder?.hide()

        showcaseViewBuilder = ShowcaseViewBuilder(activity, helpView)
        showcaseViewBuilder
                ?.setShowcaseShape(1)
                ?.setTitle(Utils.getLocaleString(activity, R.string.sort))
                ?.setDescription(Utils.getLocaleString(activity, R.string.sort_help))
                ?.setLanguage(Utils.getLocaleString(activity, R.string.guide_language))
                ?.addClickListenerOnView(R.id.tvShowCaseLanguage, clickListener)
                ?.addClickListenerOnView(helpView.id, clickListener)
                ?.setShowcaseMargin(Utils.convertDp2Pixels(activity, 4))
        showcaseViewBuilder?.show()
    }

    /**
     * Appends the result count to the title, e.g. type "4" with 12 gives the grounds string
     * followed by " (12)". A count of 0 or less leaves the title, a model with isSpecialEcoSystem
     * 1 uses its own title, and types without a branch keep theirs.
     */
    fun setCountValue(count: Int, model: EcoSystemModel?) {
        if (count > 0) {
            if (model != null && model.isSpecialEcoSystem == 1) {
                tvPageTitle!!.text = (model.title + " (" + count + ")")
                return
            }
            when (type.toInt()) {
                0 -> tvPageTitle!!.text = (getString(R.string.menu_academies) + " (" + count + ")")
                1 -> tvPageTitle!!.text = (getString(R.string.menu_umpire) + " (" + count + ")")
                2 -> tvPageTitle!!.text = (getString(R.string.menu_scorer) + " (" + count + ")")
                3 -> tvPageTitle!!.text = (getString(R.string.menu_commentator) + " (" + count + ")")
                4 -> tvPageTitle!!.text = (getString(R.string.grounds) + " (" + count + ")")
                5 -> tvPageTitle!!.text = (getString(R.string.cricket_shops) + " (" + count + ")")
                6 -> tvPageTitle!!.text = (getString(R.string.tab_tournament_organizers) + " (" + count + ")")
                7 -> tvPageTitle!!.text = (getString(R.string.tab_live_stream_providers) + " (" + count + ")")
            }
        }
    }

    /**
     * The adapter holds filterTypeData itself, so isCheck changes made elsewhere appear after
     * notifyDataSetChanged.
     */
    fun setUpBallTypeAdapter() {
        ballTypeAdapter = BallTypeOfficialsAdapter(R.layout.raw_search_filter, filterTypeData)
        recycleBowlingType!!.adapter = ballTypeAdapter
    }

    /**
     * Logs a register click with the current typeText; exceptions are only printed so the
     * registration flow carries on.
     */
    fun registerEcosystemEvent() {
        try {
            FirebaseHelper.getInstance(activity).logEvent("ecosystem_register_click", "tabName", typeText)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the filter intent for the current type and starts it for result 501. City-based types
     * get a title and their parsed city list, which also refreshes the location label through
     * getFilterCities. Types 1 to 3 replace the intent with OfficialsFilterActivity carrying all
     * options and selections, so filterMap is not sent there. A special category overrides the
     * title and adds typeText, and type is always added.
     */
    fun onFilterActivity() {

        if (!isAdded) {
            return
        }
        var i: Intent? = null

        i = Intent(activity, FilterActivity::class.java)
        i.putExtra("filterMap", filterMap)
        when (type.toInt()) {
            0 -> {
                i.putExtra("title", getString(R.string.filter) + " Cricket Academies")
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterCoach))
            }
            1, 2, 3 -> {
                i = Intent(activity, OfficialsFilterActivity::class.java)
                i.putExtra("year", filterYearData)
                i.putExtra("yearSelected", yearFilter)
                i.putExtra("extra_months", filterMonthlyData)
                i.putExtra("extra_selected_month", monthFilter)
                i.putExtra("extra_type_filter", filterTypeData)
                i.putExtra("extra_selected_type", typeFilter)
                i.putExtra("extra_country_id", countyFilter)
                i.putExtra("extra_state_id", stateFilter)
                i.putExtra("city_id", cityFilter)
            }
            4 -> {
                i.putExtra("title", getString(R.string.filter_ground))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterGround))
            }
            5 -> {
                i.putExtra("title", getString(R.string.filter_shops))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterShops))
            }
            6 -> {
                i.putExtra("title", getString(R.string.filter_organisers))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOrganizer))
            }
            -1 -> {
                i.putExtra("title", getString(R.string.filter_ecosystem))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterEcosystem))
            }
            7 -> {
                i.putExtra("title", getString(R.string.filter_live_stream_provider))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterSteamProvider))
            }
            8 -> {
                i.putExtra("title", getString(R.string.filter_ecosystem))
                i.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOtherServiceProvider))
            }
        }

        if (presentEcosystemModel != null && presentEcosystemModel?.isSpecialEcoSystem == 1) {
            i.putExtra("typeText", presentEcosystemModel?.typeText)
            i.putExtra("title", getString(R.string.filter) + " " + presentEcosystemModel?.title)
        }
        i.putExtra("type", type)
        startActivityForResult(i, 501)
    }

    private companion object {
        /**
         * The organiser details screen's request; onActivityResult refreshes the organiser list on
         * its OK result.
         */
        private const val REQUEST_CODE_TOURNAMENT_ORGANIZER_DETAILS = 302
    }
}
