/*
 * Runs a search screen whose mode comes from an https deep link or the extra_search_type extra;
 * the mode fixes the list of typed tabs in searchTabs, and the default mode takes its tabs from
 * the server. Go-to options, shortcuts, feature suggestions and categories come from
 * getGlobalSearchV2 or from its copy cached in preferences for a day, and getApiResponse fills the
 * lists that the RecyclerView adapters hold. Typing switches between the idle lists and a per-tab
 * query list. A search builds the pager on first use, clears the cached per-tab fragments and,
 * after a short timer, selects a tab, whose fragment then gets the query through setData once.
 * While the field is empty, a Handler rotates "Search <tab>" hints in a text switcher.
 */
package com.norvirex.norvirex

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.asynclayoutinflater.constants.IntentAndEventKeys
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.invisible
import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.easylocation.LocationBaseV1Activity
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.isVisible
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.association.AssociationDetailActivity
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.CoachDetailActivity
import com.norvirex.norvirex.booking.CricketShopDetailActivity
import com.norvirex.norvirex.booking.LiveStreamProviderDetailsActivityKt
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.booking.TournamentOrganizersDetailsActivityKt
import com.norvirex.norvirex.databinding.ActivityGlobalSearchScreenV2Binding
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.marketplace.adapter.GoToOptionsAdapterKt
import com.norvirex.norvirex.marketplace.adapter.RecentSearchAdapterKtV2
import com.norvirex.norvirex.marketplace.adapter.SearchFeatureAdapterKt
import com.norvirex.norvirex.marketplace.adapter.SearchV2AdapterKt
import com.norvirex.norvirex.marketplace.adapter.SugestionsAdapterKt
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1
import com.norvirex.norvirex.model.DataSearch
import com.norvirex.norvirex.model.RecentSearchItemKt
import com.norvirex.norvirex.model.SearchFeature
import com.norvirex.norvirex.model.SearchOptionModel
import com.norvirex.norvirex.model.Suggestions
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.scorecard.ScoreBoardActivity
import com.norvirex.norvirex.team.TeamDetailProfileActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own TabLayout listener, so every tab selection, whether from a user tap or
 * from a search, goes through onTabSelected and initFragment.
 */
class GlobalSearchActivityV2 : LocationBaseV1Activity(), TabLayout.OnTabSelectedListener {

    /**
     * Stays null until the first performSearch calls bindViewPager; that null check is what makes
     * the pages get built only once.
     */
    internal var pagerAdapter: CommonPagerAdapter? = null
    private lateinit var binding: ActivityGlobalSearchScreenV2Binding
    /**
     * Holds the last parsed server payload and is replaced whole on each getApiResponse call.
     */
    private var searchResponse = DataSearch()
    /**
     * Holds the go-to options. The go-to adapter and its click handler both index this same list,
     * so it is cleared and refilled in place, never replaced.
     */
    private var arrayListSearchOption = ArrayList<SearchOptionModel>()
    /**
     * Holds the shortcut chips shown in recyclerViewShotCuts; click positions index this list.
     */
    private var arrayListSuggestions = ArrayList<Suggestions>()
    /**
     * Holds every search feature from the server; the text watcher filters it into
     * arrayListFeature.
     */
    private var arrayListSearchFeature = ArrayList<SearchFeature>()
    /**
     * Holds the filtered subset shown by recyclerViewSuggestion; that list's click positions index
     * it.
     */
    private var arrayListFeature = ArrayList<SearchFeature>()
    /**
     * Holds recent items from the local database and is reassigned by setRecentViewedItemData on
     * every resume.
     */
    private var arrayListRecentSearch = ArrayList<RecentSearchItemKt>()
    private var pagerTimer: Timer? = Timer()
    internal var goToOptionAdapter: GoToOptionsAdapterKt? = null
    /**
     * Delays the fragment load after a search. performSearch cancels and replaces it, because a
     * cancelled java.util.Timer cannot schedule again and only the latest search should fire.
     */
    private var timer: Timer? = Timer()
    internal var sugestionsAdapter: SugestionsAdapterKt? = null
    /**
     * Created lazily by startAnimationTextSwitching. It carries the hint rotation and is cleared
     * in onDestroy.
     */
    private var handler: Handler? = null
    /**
     * The number of milliseconds the search timer waits before showing results and selecting the
     * tab.
     */
    private val DELAY = 500L
    /**
     * Each per-type field caches the fragment that last received the query. While a field is
     * non-null, initFragment does not call setData again for that type; nullAllFragments clears
     * them all, so the next selection re-sends the current text.
     */
    private var playersFragment: GlobalSearchFragmentV1Kt? = null
    private var teamsFragment: GlobalSearchFragmentV1Kt? = null
    private var tournamentFragment: GlobalSearchFragmentV1Kt? = null
    private var matchesFragment: GlobalSearchFragmentV1Kt? = null
    private var marketFragment: GlobalSearchFragmentV1Kt? = null
    private var umpireFragment: GlobalSearchFragmentV1Kt? = null
    private var commentatorFragment: GlobalSearchFragmentV1Kt? = null
    private var scorerFragment: GlobalSearchFragmentV1Kt? = null
    private var academyFragment: GlobalSearchFragmentV1Kt? = null
    private var groundFragment: GlobalSearchFragmentV1Kt? = null
    private var shopFragment: GlobalSearchFragmentV1Kt? = null
    private var tournamentOrganizerFragment: GlobalSearchFragmentV1Kt? = null
    private var liveStreamProviderFragment: GlobalSearchFragmentV1Kt? = null
    private var associationFragment: GlobalSearchFragmentV1Kt? = null
    private var clubFragment: GlobalSearchFragmentV1Kt? = null
    private var recentSearchAdapterKt: RecentSearchAdapterKtV2? = null
    internal var searchNewAdapter: SearchV2AdapterKt? = null
    internal var searchFeatureAdapter: SearchFeatureAdapterKt? = null
    /**
     * The screen's mode: player, teams, tournaments, matches, cricInsights, ecosystem, or any
     * other value for the server-driven default.
     */
    private var searchType = ""
    /**
     * The type_id of the tab that bindViewPager opens first; an empty value leaves the first tab
     * selected.
     */
    private var defaultTabType = ""

    /**
     * The tabs in display order. The pager pages, the per-query type list and the hint texts are
     * all built from this list, so their positions match.
     */
    internal var searchTabs = ArrayList<TitleValueModel>()
    /**
     * The index into tabListHints of the hint currently shown.
     */
    private var currentIndex: Int = 0
    /**
     * Holds one "Search <tab name>" hint per tab, filled by initPageControls.
     */
    private var tabListHints = ArrayList<String>()
    private var cityId = 0
    /**
     * Records which go-to option opened the explore screen; openNearByMatchesOrTournament reads
     * it.
     */
    private var locationSearchType: String? = null
    /**
     * Set to 1 for a typed mode, to 0 for the default mode, and to 1 or 2 by initFragment.
     */
    private var isEnableSearch = 0
    /**
     * The number of hints to cycle through. It stays 0 with a single tab, which stops
     * startAnimationTextSwitching from scheduling any rotation.
     */
    private var statementsCount: Int = 0
    private var adsManager: AdsManager? = null
    /**
     * performSearch accepts an empty query only while this is true; the keyboard search action
     * sets it to false.
     */
    private var isDefaultSearch = false

    /**
     * Advances to the next hint and wraps at statementsCount, so with 3 tabs the index runs 0, 1,
     * 2, 0. startAnimationTextSwitching reposts this runnable, so the rotation continues only
     * while the index stays inside tabListHints.
     */
    private var hintChangeRunnable = Runnable {
        currentIndex++
        if (currentIndex == statementsCount) {
            currentIndex = 0
        }
        if (currentIndex < tabListHints.size) {
            startAnimationTextSwitching(tabListHints[currentIndex])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the splash check takes over, binding is never inflated, so nothing after this point
        // may run.
        if (checkAndStartSplashIfNeeded(false)) {
            return
        }
        setCustomThemeNoActionBar()
        binding = ActivityGlobalSearchScreenV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // initControl must run before bindWidgetEventHandler, which clears the hint that
        // initControl sets. It must also run before getData, whose categories are only merged in
        // when searchTabs is still empty.
        initControl()
        bindWidgetEventHandler()
        getData()
        binding.viewSearch.edtToolSearch.requestFocus()
    }

    private fun initControl() {
        // The extra only picks the branch. When it is 0 and the user is not a guest, the user's
        // own city is used; in every other case, including a nonzero extra, the stored
        // pref_city_id is used.
        cityId = intent.getIntExtra("cityId", 0)
        cityId = if (cityId == 0 && !NorviRex.getApp().isGuestUser) {
            NorviRex.getApp().currentUser.cityId
        } else {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id")
        }

        binding.viewSearch.imgToolBack.setImageResource(R.drawable.ic_back_arrow_dark)
        binding.viewSearch.imgBarcode.visible()
        binding.viewSearch.ivMicSearch.visible()
        blockDots(binding.viewSearch.edtToolSearch)
        isEnableSearch = 1

        // An https link opens cricInsights mode. The tab comes from the first path segment equal
        // to player, match, tournament, team or ground, checked in that order, so a path /match/42
        // gives segments [match, 42] and tab 4. Segments are matched whole, so a segment such as
        // players picks no tab and defaultTabType stays empty.
        if (intent.data != null && intent.data.toString().contains("https")) {
            val uri = intent.data
            Logger.d("URI $uri")
            uri?.let {
                val segments = it.pathSegments
                Logger.d("URI size ${segments.size}" + "   " + segments)
                if (segments.size > 0) {
                    searchType = "cricInsights"

                    when {
                        segments.contains("player") -> {
                            defaultTabType = "2"
                        }
                        segments.contains("match") -> {
                            defaultTabType = "4"
                        }
                        segments.contains("tournament") -> {
                            defaultTabType = "3"
                        }
                        segments.contains("team") -> {
                            defaultTabType = "1"
                        }
                        segments.contains("ground") -> {
                            defaultTabType = "8"
                        }
                    }
                    // Writing these back means later reads of the intent see the same mode and tab
                    // as a normal extras launch.
                    intent.putExtra("extra_search_type", searchType)
                    intent.putExtra("extra_selected_tab_name", defaultTabType)
                }
            }
        } else {
            if (intent.hasExtra("extra_search_type"))
                searchType = intent.extras?.getString("extra_search_type", "").toString()

            if (intent.hasExtra("extra_selected_tab_name"))
                defaultTabType = intent.extras?.getString("extra_selected_tab_name", "") ?: ""

        }

        // Single-type modes build their one tab and its hint immediately. The cricInsights,
        // ecosystem and default modes post initPageControls 500 ms later.
        when (searchType) {
            "player" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.search_player)
                searchTabs.clear()
                searchTabs.add(TitleValueModel(getString(R.string.player), "2"))
                initPageControls()
                playersFragment = null
            }
            "teams" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.search_team)
                searchTabs.clear()
                searchTabs.add(TitleValueModel(getString(R.string.team), "1"))
                initPageControls()
                teamsFragment = null
            }
            "tournaments" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.global_search_tournaments_hint)
                searchTabs.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
                initPageControls()
                tournamentFragment = null
            }
            "matches" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.global_search_matches_hint)
                searchTabs.clear()
                searchTabs.add(TitleValueModel(getString(R.string.match), "4"))
                initPageControls()
                matchesFragment = null
            }
            "cricInsights" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.global_search_cric_insights_hint)
                // Replaces searchTabs with a new list before any adapter exists, so
                // setUpRecyclerView later wraps this list.
                searchTabs = getCricInsightsSearchType()
                Handler().postDelayed({
                    initPageControls()
                }, 500)
            }
            "ecosystem" -> {
                binding.viewSearch.edtToolSearch.hint = getString(R.string.global_search_ecosystem_hint)
                searchTabs = getEcosystemSearchTypes()
                Handler().postDelayed({
                    initPageControls()
                }, 500)
            }
            else -> {
                // In the default mode searchTabs is still empty here and only getApiResponse fills
                // it. The delayed initPageControls reads whatever the list holds when it runs, and
                // sets up no hint if the list is still empty.
                isEnableSearch = 0
                binding.viewSearch.edtToolSearch.hint = getString(R.string.global_search_hint)
                Handler().postDelayed({
                    initPageControls()
                }, 500)

            }
        }

        binding.txtError.text = getString(R.string.search_error)

        // With exactly one tab, the keyboard shows a search action, which the editor listener
        // turns into performSearch(0). setUpRecyclerView repeats this check after server tabs
        // arrive.
        if (searchTabs.size == 1) {
            binding.viewSearch.edtToolSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        }
    }

    // horizontal tabs Click Event
    internal fun initFragment(position: Int) {
        // Outside cricInsights, this returns early when the tab strip is GONE or when
        // Utils.isEmpty reports the field as not empty.
        if (searchType != "cricInsights" && (binding.tabLayout.visibility == View.GONE || !Utils.isEmpty(binding.viewSearch.edtToolSearch))) {
            return
        }

        // isEnableSearch becomes 2 outside cricInsights. In cricInsights it becomes 1 when there
        // is text and 2 when there is none.
        isEnableSearch = if (searchType != "cricInsights") {
            2
        } else {
            if (!Utils.isEmpty(binding.viewSearch.edtToolSearch)) {
                1
            } else 2
        }

        // When the tab is not yet selected, this call reaches onTabSelected and re-enters this
        // method. The inner call caches the fragment first, so the outer call skips setData and
        // the query is sent once.
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), true)
        // The page is looked up by position, and its own searchType (the tab's type_id) picks the
        // cache slot.
        val fragment = pagerAdapter?.getFragment(position)
        if (fragment != null && fragment is GlobalSearchFragmentV1Kt) {
            // Each branch stores the fragment the first time its type is shown and passes it the
            // current text with setData(text, true). Later calls for the same type do nothing
            // until nullAllFragments runs.
            when (fragment.searchType) {
                "2" -> {
                    if (playersFragment == null) {
                        playersFragment = fragment
                        if (fragment.activity != null) {
                            Logger.d("TYPE: " + fragment.searchType + "  text:" + binding.viewSearch.edtToolSearch.text)
                        }
                        playersFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                    }
                }

                "1" -> {
                    if (teamsFragment == null) {
                        teamsFragment = fragment
                        if (fragment.activity != null) {
                            teamsFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "3" -> {
                    if (tournamentFragment == null) {
                        tournamentFragment = fragment
                        if (fragment.activity != null) {
                            tournamentFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "4" -> {
                    if (matchesFragment == null) {
                        matchesFragment = fragment
                        if (fragment.activity != null) {
                            matchesFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "6" -> {
                    if (umpireFragment == null) {
                        umpireFragment = fragment
                        if (fragment.activity != null) {
                            umpireFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "11" -> {
                    if (scorerFragment == null) {
                        scorerFragment = fragment
                        if (fragment.activity != null) {
                            scorerFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "12" -> {
                    if (commentatorFragment == null) {
                        commentatorFragment = fragment
                        if (fragment.activity != null) {
                            commentatorFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "7" -> {
                    if (academyFragment == null) {
                        academyFragment = fragment
                        if (fragment.activity != null) {
                            academyFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }

                "8" -> {
                    if (groundFragment == null) {
                        groundFragment = fragment
                        if (fragment.activity != null) {
                            groundFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "9" -> {
                    if (shopFragment == null) {
                        shopFragment = fragment
                        if (fragment.activity != null) {
                            shopFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "10" -> {
                    if (tournamentOrganizerFragment == null) {
                        tournamentOrganizerFragment = fragment
                        if (fragment.activity != null) {
                            tournamentOrganizerFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "13" -> {
                    if (liveStreamProviderFragment == null) {
                        liveStreamProviderFragment = fragment
                        if (fragment.activity != null) {
                            liveStreamProviderFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "14" -> {
                    if (associationFragment == null) {
                        associationFragment = fragment
                        if (fragment.activity != null) {
                            associationFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
                "15" -> {
                    if (clubFragment == null) {
                        clubFragment = fragment
                        if (fragment.activity != null) {
                            clubFragment?.setData(binding.viewSearch.edtToolSearch.text.toString(), true)
                        }
                    }
                }
            }
        }
    }

    private fun bindWidgetEventHandler() {
        binding.tvScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_red_18, this), null, null, null)

        // Only the keyboard's search action is consumed; any other action returns false so the
        // default handling still runs.
        binding.viewSearch.edtToolSearch.setOnEditorActionListener { _, actionId, _ ->

            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Hides the idle lists before searching, leaving the results area as the only
                    // content.
                    isDefaultSearch = false
                    binding.recyclerViewGoto.visibility = View.GONE
                    binding.recyclerViewShotCuts.visibility = View.GONE
                    binding.tvGoto.visibility = View.GONE
                    binding.recyclerRecentView.visibility = View.GONE
                    binding.layRecent.visibility = View.GONE
                    binding.mainContent.visible()

                    // performSearch is a suspend function, so it needs a coroutine; its body runs
                    // on Main because it touches views.
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            performSearch(0)
                        }
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        binding.viewSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.viewSearch.edtToolSearch.text.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, including the setText calls from the cross button and from voice
            // input.
            override fun afterTextChanged(s: Editable?) {
                // The rotating hint is visible only while the field is empty.
                binding.viewSearch.textSwitchesStatement.visibility = if ((s?.length ?: 0) > 0) View.GONE else View.VISIBLE
                if (s.toString().isNotEmpty()) {
                    binding.viewSearch.imgToolCross.visibility = View.VISIBLE
                    // With several tabs, the type list shows one row per tab carrying the query.
                    // With one tab, the keyboard search action is the way to search.
                    if (searchTabs.size > 1) {
                        binding.recyclerViewSearchType.visibility = View.VISIBLE
                        binding.mainContent.gone()
                        binding.recyclerViewGoto.visibility = View.GONE
                        binding.recyclerViewShotCuts.visibility = View.GONE
                        binding.tvGoto.visibility = View.GONE
                        binding.recyclerRecentView.visibility = View.GONE
                        binding.layRecent.visibility = View.GONE
                    } else {
                        binding.recyclerViewSearchType.visibility = View.GONE
                    }

                    Logger.d("Search123 ${searchTabs.size}")
                    // From three characters on, each feature with any text entry containing the
                    // query (ignoring case) is kept once; for the query sco, a feature with
                    // entries Scorer and Scoreboard is added once. Below three characters, the
                    // filtered list and its visibility stay as the last filter left them.
                    if (s.toString().length >= 3) {
                        val word = s.toString()

                        // The list is cleared in place because searchFeatureAdapter holds this
                        // exact list.
                        arrayListFeature.clear()
                        for (suggest in arrayListSearchFeature) {
                            for (text in suggest.text) {
                                Logger.d("text ====> $text   word ===> $word")
                                if (text.contains(word, true)) {
                                    Logger.d("text   true ===> Output")
                                    if (!arrayListFeature.contains(suggest)) {
                                        arrayListFeature.add(suggest)
                                    }
                                }
                            }
                        }

                        searchFeatureAdapter?.notifyDataSetChanged()
                        if (arrayListFeature.isNotEmpty()) {
                            binding.recyclerViewSuggestion.visibility = View.VISIBLE
                        } else {
                            binding.recyclerViewSuggestion.visibility = View.GONE
                        }
                    }
                } else {
                    // An empty field restores the idle state: go-to options, shortcuts, and the
                    // recents section only when there are recents.
                    binding.recyclerViewGoto.visibility = View.VISIBLE
                    binding.recyclerViewShotCuts.visibility = View.VISIBLE
                    binding.tvGoto.visibility = View.VISIBLE
                    binding.recyclerViewSearchType.visibility = View.GONE
                    binding.recyclerViewSuggestion.visibility = View.GONE
                    binding.mainContent.gone()
                    if (arrayListRecentSearch.size > 0) {
                        binding.recyclerRecentView.visible()
                        binding.layRecent.visible()
                    }
                }

                // Every tab row carries the current text as its value, and the type list adapter
                // displays that value.
                searchTabs.forEach {
                    it.value = s.toString()
                }
                searchNewAdapter?.notifyDataSetChanged()
                Logger.d("TABS   " + searchTabs.size)
            }
        })


        binding.viewSearch.imgToolBack.setOnClickListener {
            Utils.hideKeyboard(this, it)
            onBackPressed()
        }

        // Opens the scanner in global scan mode, the same as tvScanCode below.
        binding.viewSearch.imgBarcode.setOnClickListener {
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            intent.putExtra("isPlayer", true)
            intent.putExtra("barcodeScanType", "globalScan")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
        }

        binding.viewSearch.imgToolCross.setOnClickListener {
            // Clearing the cached fragments makes the next tab selection send the new query. The
            // empty setText then triggers the watcher, which brings back the idle lists.
            nullAllFragments()
            binding.viewSearch.edtToolSearch.setText("")
            Utils.showKeyboardForce(this, binding.viewSearch.edtToolSearch)
            binding.viewSearch.imgToolCross.gone()
        }

        binding.tvScanCode.setOnClickListener {
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            intent.putExtra("isPlayer", true)
            intent.putExtra("barcodeScanType", "globalScan")
            startActivity(intent)
            Utils.activityChangeAnimationBottom(this, true)
        }

        binding.recyclerViewGoto.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions index arrayListSearchOption, the same list the go-to adapter displays.
                val searchOptionModel = arrayListSearchOption[position]
                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("search_go_to",
                            "type", searchOptionModel.type,
                            "source", searchType)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                // Each return here leaves onSimpleItemClick, so only unhandled types fall through
                // to redirectionOfSideMenu. When that returns null, nothing starts.
                when (searchOptionModel.type) {
                    "web_link" -> {
                        if (!searchOptionModel.redirectionUrl.isNullOrEmpty())
                            Utils.openInAppBrowserWithOutActionbar(this@GlobalSearchActivityV2, searchOptionModel.redirectionUrl)
                        return
                    }
                    "live_matches" -> {
                        // locationSearchType decides whether the explore screen opens matches or
                        // tournaments.
                        locationSearchType = searchOptionModel.type
                        openNearByMatchesOrTournament()
                        try {
                            val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                            analytics.logEvent("nearbycricket_click_search", "value", "Match", "user_id",
                                    getCurrentUserId().toString(), "source", "global search")
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                        return
                    }
                    "ongoing_tournaments" -> {

                        locationSearchType = searchOptionModel.type
                        openNearByMatchesOrTournament()
                        try {
                            val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                            analytics.logEvent("nearbycricket_click_search", "value", "Tournament", "user_id",
                                    getCurrentUserId().toString(), "source", "global serach")
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                        return
                    }
                }

                val intent2 = Utils.redirectionOfSideMenu(this@GlobalSearchActivityV2, searchOptionModel.type, "", "", searchType, "")
                intent2?.let { startActivity(it) }
            }
        })
        binding.recyclerViewShotCuts.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions index arrayListSuggestions, the list held by sugestionsAdapter.
                val suggestions = arrayListSuggestions[position]

                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("search_shortcut",
                            "type", suggestions.type,
                            "source", searchType)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                when (suggestions.type) {
                    "my_tournaments", "my_matches",
                    "my_teams", "PRO_CLUB" -> {
                        // These types are handed back to the calling screen through
                        // finishWithResult instead of opening anything here.
                        finishWithResult(suggestions.type ?: "")
                        return
                    }
                    "start_match" -> {
                        startMatchFromMatchesTab()
                        return
                    }
                }

                // This comparison ignores case, unlike the when above.
                if (suggestions.type.equals("web_link", true)) {
                    if (!suggestions.redirectionUrl.isNullOrEmpty())
                        Utils.openInAppBrowserWithOutActionbar(this@GlobalSearchActivityV2, suggestions.redirectionUrl)
                } else {
                    val intent = Utils.redirectionOfSideMenu(this@GlobalSearchActivityV2, suggestions.type, "", "", searchType, "")
                    intent?.let { startActivity(it) }
                }
            }
        })

        binding.recyclerViewSuggestion.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Positions index the filtered arrayListFeature, not the full feature list.
                val searchFeature = arrayListFeature[position]

                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("search_result",
                            "type", searchFeature.type, "keyword", binding.viewSearch.edtToolSearch.text.toString(),
                            "source", searchType)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                when (searchFeature.type) {
                    "my_tournaments", "my_matches",
                    "my_teams", "PRO_CLUB" -> {
                        finishWithResult(searchFeature.type ?: "")
                        return
                    }
                    "start_match" -> {
                        startMatchFromMatchesTab()
                        return
                    }
                    "web_link" -> {
                        // web_link passes the URL as the third argument to redirectionOfSideMenu
                        // and returns without starting the intent it returns.
                        Utils.redirectionOfSideMenu(this@GlobalSearchActivityV2, searchFeature.type, searchFeature.redirectionUrl, "", searchType, "")
                        return
                    }
                }
                val intent = Utils.redirectionOfSideMenu(this@GlobalSearchActivityV2, searchFeature.type, "", "", searchType, "")
                intent?.let { startActivity(it) }
            }
        })

        binding.recyclerRecentView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Each recent item's type uses the same ids as the tabs, such as 2 player, 1 team,
                // 3 tournament and 4 match. Its typeId goes to the matching detail screen, and a
                // type not listed below does nothing.
                val recentSearch = arrayListRecentSearch[position]

                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("recent_viewed_click", "value", recentSearch.type, "user_id",
                            getCurrentUserId().toString())
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

                if (recentSearch.type == "2") {
                    val intent = Intent(this@GlobalSearchActivityV2, PlayerProfileActivity::class.java)
                    intent.putExtra("playerId", recentSearch.typeId)
                    startActivity(intent)
                } else if (recentSearch.type == "1") {
                    TeamDetailProfileActivity.start(this@GlobalSearchActivityV2, recentSearch.typeId)
                } else if (recentSearch.type == "3") {
                    val intent = Intent(this@GlobalSearchActivityV2, TournamentMatchesActivity::class.java)
                    intent.putExtra("tournamentId", recentSearch.typeId)
                    startActivity(intent)
                } else if (recentSearch.type == "4") {
                    startActivity(ScoreBoardActivity.getStartIntent(this@GlobalSearchActivityV2, recentSearch.typeId, null))
                } else if ((recentSearch.type == "6") ||
                        (recentSearch.type == "11") ||
                        (recentSearch.type == "12")) {

                    // Types 6, 11 and 12 all open ServicesProfileActivity, keyed by ecosystemId.
                    val intent = Intent(this@GlobalSearchActivityV2, ServicesProfileActivity::class.java)
                    intent.putExtra("ecosystemId", recentSearch.typeId)
                    startActivity(intent)

                } else if (recentSearch.type == "7") {

                    val intent = Intent(this@GlobalSearchActivityV2, CoachDetailActivity::class.java)
                    intent.putExtra("centerId", recentSearch.typeId)
                    intent.putExtra("title", recentSearch.name)
                    // Academies, grounds and shops opened from this list are sent a latitude and
                    // longitude of 0.0.
                    intent.putExtra("key_eco_latitude", 0.0)
                    intent.putExtra(MessageStrings.ecoLongitudeKey, 0.0)
                    startActivity(intent)

                } else if (recentSearch.type == "8") {

                    val intent = Intent(this@GlobalSearchActivityV2, BookGroundDetailActivity::class.java)
                    intent.putExtra("groundId", recentSearch.typeId)
                    intent.putExtra("key_eco_latitude", 0.0)
                    intent.putExtra(MessageStrings.ecoLongitudeKey, 0.0)
                    startActivity(intent)
                } else if (recentSearch.type == "9") {

                    val intent = Intent(this@GlobalSearchActivityV2, CricketShopDetailActivity::class.java)
                    intent.putExtra("extra_shop_id", recentSearch.typeId)
                    intent.putExtra("key_eco_latitude", 0.0)
                    intent.putExtra(MessageStrings.ecoLongitudeKey, 0.0)
                    startActivity(intent)

                } else if (recentSearch.type == "10") {

                    val intent = Intent(this@GlobalSearchActivityV2, TournamentOrganizersDetailsActivityKt::class.java)
                    intent.putExtra("ecosystemId", recentSearch.typeId)
                    startActivity(intent)

                } else if (recentSearch.type == "13") {

                    val intent = Intent(this@GlobalSearchActivityV2, LiveStreamProviderDetailsActivityKt::class.java)
                    intent.putExtra("ecosystemId", recentSearch.typeId)
                    startActivity(intent)

                } else if (recentSearch.type == "14") {
                    // Types 14 and 15 both open AssociationDetailActivity, with the id passed as a
                    // string.
                    val intent = Intent(this@GlobalSearchActivityV2, AssociationDetailActivity::class.java)
                    intent.putExtra("association_id", recentSearch.typeId.toString())
                    startActivity(intent)
                } else if (recentSearch.type == "15") {
                    val intent = Intent(this@GlobalSearchActivityV2, AssociationDetailActivity::class.java)
                    intent.putExtra("association_id", recentSearch.typeId.toString())
                    startActivity(intent)
                }

            }
        })

        binding.recyclerViewSearchType.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("search_result", "type", searchTabs[position].type, "keyword", binding.viewSearch.edtToolSearch.text.toString(), "source",
                            searchType)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
                // Rows mirror searchTabs, so position is also the pager page to open once the
                // delayed search runs.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) {
                        performSearch(position)
                    }
                }
            }
        })

        // Clears the hint that initControl set; the text switcher shows the hint text instead.
        binding.viewSearch.edtToolSearch.hint = ""

        binding.tvClear.setOnClickListener {
            // Deletes stored recents and empties the list in place, which is the list the recent
            // adapter holds.
            NorviRex.getApp().database.deleteRecentData()
            arrayListRecentSearch.clear()
            recentSearchAdapterKt?.notifyDataSetChanged()
            binding.layRecent.gone()
            binding.recyclerRecentView.gone()
        }

        binding.viewSearch.ivMicSearch.setOnClickListener {
            startSpeechToText()
        }

    }

    private fun openNearByMatchesOrTournament() {
        Logger.d("locationSearchType $locationSearchType")
        val intent = Intent(this, ExploreHomeActivityKt::class.java)
        // Any type other than live_matches opens tournaments.
        if (locationSearchType == "live_matches")
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
        else
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)

        intent.putExtra("extra_is_nearby", true)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)

    }

    private fun setUpRecyclerView() {
        // The adapters wrap the activity's own lists, so later in-place changes plus
        // notifyDataSetChanged update them. Each call builds new adapters and attaches them.
        CoroutineScope(Dispatchers.Main).launch {
            val searchTabsSize = withContext(Dispatchers.IO) {
                searchTabs.size
            }

            // Repeats initControl's one-tab check, because in the default mode the tabs only exist
            // after getApiResponse.
            if (searchTabsSize == 1) {
                binding.viewSearch.edtToolSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
            }

            goToOptionAdapter = GoToOptionsAdapterKt(R.layout.raw_recent_search, arrayListSearchOption)
            sugestionsAdapter = SugestionsAdapterKt(R.layout.raw_search_filter, arrayListSuggestions)
            searchFeatureAdapter = SearchFeatureAdapterKt(R.layout.raw_search_filter, arrayListFeature)
            searchNewAdapter = SearchV2AdapterKt(R.layout.raw_search_tabs, searchTabs)

            binding.recyclerViewGoto.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV2, RecyclerView.VERTICAL, false)
            binding.recyclerViewGoto.adapter = goToOptionAdapter

            binding.recyclerViewShotCuts.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV2, RecyclerView.HORIZONTAL, false)
            binding.recyclerViewShotCuts.adapter = sugestionsAdapter

            binding.recyclerViewSuggestion.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV2, RecyclerView.HORIZONTAL, false)
            binding.recyclerViewSuggestion.adapter = searchFeatureAdapter

            binding.recyclerViewSearchType.layoutManager = LinearLayoutManager(this@GlobalSearchActivityV2, RecyclerView.VERTICAL, false)
            binding.recyclerViewSearchType.adapter = searchNewAdapter
        }
    }

    private fun startAnimationTextSwitching(text: String) {
        // Sets the text after 1200 ms. When there is more than one hint, it also clears pending
        // rotations and schedules the next one 3000 ms later, so only one rotation chain runs.
        // With five hints, each shows for about three seconds and the fifth is followed by the
        // first.
        if (handler == null) handler = Handler()

        if ((statementsCount > 1)) {
            handler?.removeCallbacksAndMessages(null)
            handler?.postDelayed(hintChangeRunnable, 3000L)
        }

        // This is a separate Handler, so onDestroy does not clear it. The isFinishing check keeps
        // it away from the views of a closing screen.
        Handler().postDelayed({
            if (!isFinishing) {
                binding.viewSearch.textSwitchesStatement.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT))
            }
        }, 1200L)


    }

    /**
     * Forgets every cached per-type fragment so that initFragment calls setData again. It is
     * called on each search and when the query is cleared.
     */
    private fun nullAllFragments() {
        playersFragment = null
        teamsFragment = null
        tournamentFragment = null
        matchesFragment = null
        marketFragment = null
        umpireFragment = null
        scorerFragment = null
        commentatorFragment = null
        academyFragment = null
        groundFragment = null
        shopFragment = null
        tournamentOrganizerFragment = null
        liveStreamProviderFragment = null
        associationFragment = null
        clubFragment = null
    }

    private fun loadAnimations() {

        // The factory supplies the views the switcher alternates between, and it must be set
        // before setText is used on the switcher.
        binding.viewSearch.textSwitchesStatement.setFactory { LayoutInflater.from(this).inflate(R.layout.raw_text_view_item_hint, null) }
        binding.viewSearch.textSwitchesStatement.inAnimation =
            AnimationUtils.loadAnimation(this, R.anim.slide_up)
        binding.viewSearch.textSwitchesStatement.outAnimation =
            AnimationUtils.loadAnimation(this, R.anim.slide_up_out)
        binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE

    }

    /**
     * Builds one GlobalSearchFragmentV1Kt page per tab, keyed by type_id and titled with the tab
     * name, and picks the tab to open first. That tab is the last one whose type_id equals
     * defaultTabType, or 0 if none matches. For a match link in cricInsights order, type 4 gives
     * position 1.
     */
    suspend fun bindViewPager() {
        val fragmentManager = supportFragmentManager
        // The pager adapter is sized from the tab strip's count at this moment.
        val tabCount = binding.tabLayout.tabCount
        pagerAdapter = CommonPagerAdapter(fragmentManager, tabCount)

        var currentTabPos = 0
        if (searchTabs.isNotEmpty()) {
            // tabListHints is reset to empty here and not refilled. After the pages are built,
            // hintChangeRunnable's bounds check therefore stops the rotation on its next run.
            tabListHints = ArrayList()
            for (i in 0 until searchTabs.size) {
                pagerAdapter?.addFragment(GlobalSearchFragmentV1Kt.newInstance(searchTabs[i].type_id),
                        searchTabs[i].name)
                if (defaultTabType == searchTabs[i].type_id) {
                    currentTabPos = i
                }
            }
        }
        Logger.d("page add end")

        withContext(Dispatchers.Main) {
            // The pager shows the tabs' pages and the strip follows it.
            GlobalSearchActivityV2BindViewPagerSetup(binding, this@GlobalSearchActivityV2, Ref.IntRef().apply { element = currentTabPos }).invoke(this)
            // The listener is registered before the explicit selection, so that selection is
            // delivered to this activity.
            binding.tabLayout.addOnTabSelectedListener(this@GlobalSearchActivityV2)
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(currentTabPos), true)
        }
    }

    private fun initPageControls() {
        // Hides results and builds one hint per tab as "Search " plus the tab name in lower case.
        // Several tabs rotate through their hints; a single tab shows its one hint with no
        // rotation, because statementsCount is not raised above 1.
        binding.mainContent.invisible()

        if (searchTabs.isNotEmpty()) {
            tabListHints = ArrayList()
            for (i in 0 until searchTabs.size) {
                tabListHints.add("Search " + searchTabs[i].name.lowercase())
            }
            if (searchTabs.size > 1) {
                loadAnimations()
                currentIndex = 0
                statementsCount = tabListHints.size
                if (currentIndex < tabListHints.size) {
                    startAnimationTextSwitching(tabListHints[currentIndex])
                }
            } else {
                binding.viewSearch.textSwitchesStatement.setFactory {
                    LayoutInflater.from(this).inflate(
                            R.layout.raw_text_view_item_hint, null)
                }
                binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE
                Logger.e("TAB_HINTS " + tabListHints.size)
                startAnimationTextSwitching(tabListHints[0])
            }
        }
    }

    /**
     * Stops pending hint rotations and the search options request so they do not run after
     * destruction.
     */
    override fun onDestroy() {
        // global-search-tab-android is the tag that getGlobalSearchV2 enqueues under.
        ApiCallManager.cancelCall("global-search-tab-android")
        super.onDestroy()
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home item uses the bottom finish animation; the call still falls through to the
            // superclass.
            Utils.finishActivityBottom(this)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Recents are reloaded from the database on every resume.
        setRecentViewedItemData()
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Loads the tab's fragment, restyles the tab, logs the tab name with the current query, and
     * refreshes the banner ad on every selection.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        initFragment(tab.position)

        val customView = tab.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_green_fill)
            customView.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(this, R.color.white))
        }

        try {
            val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
            analytics.logEvent("global_search_click", "type", tab.text.toString().uppercase(Locale.getDefault()), "searchString", binding.viewSearch.edtToolSearch.text.toString())
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        initBannerAd()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Restores the grey style on the tab that loses selection.
        val customView = tab.customView
        if (customView != null) {
            customView.setBackgroundResource(R.drawable.round_corner_gray_fill)
            customView.findViewById<TextView>(R.id.tvTabText).setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        }

    }

    suspend fun performSearch(position: Int) {
        // An empty query is rejected with an error bar unless isDefaultSearch is true. The pager
        // is built on the first search, the cached fragments are forgotten, and after DELAY ms the
        // results appear and the tab at position opens. A second search within 500 ms cancels the
        // first timer, so only the last position opens.
        if (Utils.isEmptyString(binding.viewSearch.edtToolSearch.text.toString()) && !isDefaultSearch) {
            val error = getString(R.string.search_validation)
            showBottomErrorBar(this, error)
            return
        }
        if (pagerAdapter == null) {
            bindViewPager()
        }
        nullAllFragments()
        timer?.cancel()
        timer = Timer()
        Utils.hideSoftKeyboard(this)
        try {
            timer?.schedule(object : TimerTask() {

                override fun run() {
                    // TimerTask runs on the timer's own thread, so the view work is moved to the
                    // UI thread.
                    runOnUiThread {
                        binding.mainContent.visible()
                        binding.recyclerViewSearchType.gone()
                        initFragment(position)
                        Logger.d("DATA123 " + binding.tabLayout.selectedTabPosition)
                    }
                }
            }, DELAY)
        } catch (e: Exception) {
        }


    }

    fun startMatchFromMatchesTab() {
        // Guests get a warning. Otherwise match selection starts and the search screen closes.
        if (NorviRex.getApp().isGuestUser) {
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msg)
            return
        }

        val intent = Intent(this, StartMatchSelectionActivityV1::class.java)
        startActivity(intent)
        Utils.activityChangeAnimationSlide(this, true)
        finish()
    }

    override fun onStop() {
        ApiCallManager.cancelCall("global_search")
        // Cancelling the timers keeps a pending delayed tab load from running while the screen is
        // stopped.
        pagerTimer?.cancel()
        timer?.cancel()
        super.onStop()
    }

    fun getApiResponse(responseData: String) {
        // Parsing as JSON first means malformed text throws JSONException before any list changes;
        // Gson then maps the text into DataSearch. The same path handles fresh responses and the
        // cached copy.
        val jsonObject = JSONObject(responseData)
        Logger.d("search response $jsonObject")
        searchResponse = Gson().fromJson(jsonObject.toString(), DataSearch::class.java)
        // The adapters built in setUpRecyclerView hold these lists, so they are filled in place.
        arrayListSearchOption.clear()
        arrayListSearchOption.addAll(searchResponse.quickOptions?.options ?: arrayListOf())
        arrayListSuggestions.clear()
        arrayListSuggestions.addAll(searchResponse.suggestions)
        arrayListSearchFeature.clear()
        arrayListSearchFeature.addAll(searchResponse.searchFeature)
        // The default search (no single type, no cricInsights or ecosystem set) searches the
        // server's categories.
        if (searchTabs.isEmpty()) {
            searchTabs.addAll(searchResponse.searchCategories)
        }

        // The go-to header takes the server's title and becomes visible.
        binding.tvGoto.text = searchResponse.quickOptions?.title
        binding.tvGoto.visibility = View.VISIBLE

        // The adapters are built after the lists are filled.
        setUpRecyclerView()
    }

    /**
     * This order sets the cricInsights tab order. Each id is the type_id that initFragment, the
     * recents list and the deep links match on.
     */
    fun getCricInsightsSearchType(): ArrayList<TitleValueModel> {
        val list = ArrayList<TitleValueModel>()
        list.add(TitleValueModel(getString(R.string.player), "2"))
        list.add(TitleValueModel(getString(R.string.match), "4"))
        list.add(TitleValueModel(getString(R.string.team), "1"))
        list.add(TitleValueModel(getString(R.string.menu_tournament), "3"))
        list.add(TitleValueModel(getString(R.string.grounds), "8"))
        return list
    }

    /**
     * The commentator's id comes from a shared constant; the other ids are literals.
     */
    fun getEcosystemSearchTypes(): ArrayList<TitleValueModel> {
        val list = ArrayList<TitleValueModel>()
        list.add(TitleValueModel(getString(R.string.scorer), "11"))
        list.add(TitleValueModel(getString(R.string.umpire), "6"))
        list.add(TitleValueModel(getString(R.string.grounds), "8"))
        list.add(TitleValueModel(getString(R.string.commentator), IntentAndEventKeys.commentatorSearchType))
        list.add(TitleValueModel(getString(R.string.organizers), "10"))
        list.add(TitleValueModel(getString(R.string.academies), "7"))
        list.add(TitleValueModel(getString(R.string.shops_tab), "9"))
        return list
    }

    fun getData() {
        // The cached response is reused when it was stored no more than 86,400,000 ms (24 hours)
        // earlier. A copy from 6 hours ago is reused, and one from 25 hours ago triggers a new
        // fetch. A stored time of 0 always fetches.
        val lastUpdatedTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getLong("pref_search_go_to_time", 0L)
        if (lastUpdatedTime.toInt() != 0 && System.currentTimeMillis() - lastUpdatedTime <= 86400000L) {
            val globalSearchResponse = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_search_go_to")
            getApiResponse(globalSearchResponse)
        } else {
            getGlobalSearchV2()
        }
    }

    fun getGlobalSearchV2() {
        val call = NorviRex.apiClient.getGlobalSearchV2(Utils.udid(this), NorviRex.getApp().accessToken)
        ApiCallManager.enqueue("global-search-tab-android", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                // Errors are only logged, and the lists are left as they are.
                if (errorResponse != null) {
                    Logger.d("global-search-tab-android err \$err")
                    return
                }
                Logger.d("global-search-tab-android  " + baseResponse?.data)
                try {
                    getApiResponse(baseResponse?.data.toString())

                    // The cache is written only after getApiResponse succeeds, so a JSONException
                    // leaves the previous cache untouched.
                    PreferenceUtil.getInstance(this@GlobalSearchActivityV2, AppConstants.APP_PREF).putString("pref_search_go_to", baseResponse?.data.toString())
                    PreferenceUtil.getInstance(this@GlobalSearchActivityV2, AppConstants.APP_PREF).putLong("pref_search_go_to_time", System.currentTimeMillis())

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Lets other code read or set the tab strip's visibility. While it is GONE, initFragment
     * returns early outside cricInsights.
     */
    var mainLayoutForTabVisibility: Int
        get() = binding.tabLayout.visibility
        set(value) {
            binding.tabLayout.visibility = value
        }

    fun finishWithResult(str: String) {
        // Returns the chosen type to the caller under extra_search_type with RESULT_OK, then
        // closes the screen.
        val returnIntent = Intent()
        returnIntent.putExtra("extra_search_type", str)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        // The superclass finishes first; the bottom animation and keyboard hiding follow.
        super.onBackPressed()
        Utils.finishActivityBottom(this)
        Utils.hideSoftKeyboard(this)
    }

    fun initBannerAd() {
        // Shows the global_search_bottom_sticky banner when ads are allowed, ad settings exist and
        // a placement config is stored. The AdsManager is created once and reused on each tab
        // change.
        if (checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null) {
            if (adsManager == null) {
                adsManager = AdsManager(this)
            }
            val adPlacementConfig = NorviRex.getApp().database.getAdPlacementConfig("global_search_bottom_sticky")
            if (adPlacementConfig != null) adsManager?.showBannerAds(binding.viewAd.root, adPlacementConfig, null)
        }
    }

    fun setRecentViewedItemData() {
        // Reloads recents and swaps them into the existing adapter. The section appears only while
        // the go-to list is visible, which the text watcher ties to an empty field.
        arrayListRecentSearch = NorviRex.getApp().database.recentSearchData
        if (recentSearchAdapterKt == null) {
            recentSearchAdapterKt = RecentSearchAdapterKtV2(R.layout.raw_recent_view, arrayListRecentSearch)
            binding.recyclerRecentView.adapter = recentSearchAdapterKt
        } else {
            recentSearchAdapterKt?.setNewData(arrayListRecentSearch)
            recentSearchAdapterKt?.notifyDataSetChanged()
        }

        if (arrayListRecentSearch.isNotEmpty()) {
            if (binding.recyclerViewGoto.isVisible()) {
                binding.layRecent.visible()
                binding.recyclerRecentView.visible()
            }
        }
    }

    /**
     * The typed text goes into the search path, so dots (which would read as a path step) are not
     * taken.
     */
    private fun blockDots(editText: EditText) {
        // The filter is appended, so the existing filters still apply. It returns the inserted
        // chunk without dots, or null to accept it unchanged, so pasting a.b.c inserts abc.
        editText.filters = editText.filters + InputFilter { source, start, end, _, _, _ ->
            if (source.subSequence(start, end).contains('.')) source.subSequence(start, end).toString().replace(".", "") else null
        }
    }

    // Voice Search function
    fun startSpeechToText() {
        // Asks the recognizer for free-form speech in the device locale; the result comes back
        // through updateProfileLauncher.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_to_search))
        try {
            // If no app handles the intent, ActivityNotFoundException shows a toast. The click is
            // logged either way.
            updateProfileLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Utils.showToast(getString(R.string.speech_not_supported), this)
        }

        try {
            val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
            analytics.logEvent("voice_search_click")
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * This is a property initializer because registerForActivityResult must be called before the
     * activity is started. Only RESULT_OK is handled, so a cancelled recognition leaves the field
     * unchanged.
     */
    private val updateProfileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Falls back to an empty string when the recognizer returns no results.
                val firstResult = results?.getOrNull(0) ?: ""

                // Display first result in EditText
                binding.viewSearch.edtToolSearch.setText(firstResult)
                // setText runs the text watcher, so voice input follows the same path as typing;
                // the cursor is then moved to the end.
                binding.viewSearch.edtToolSearch.setSelection(firstResult.length)

                try {
                    val analytics = FirebaseHelper.getInstance(this@GlobalSearchActivityV2)
                    analytics.logEvent("voice_search_result")
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }
    }
}
