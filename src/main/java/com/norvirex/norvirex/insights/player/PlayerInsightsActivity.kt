/*
 * Drives the player insights screen through a fixed chain: onCreate reads the extras and checks
 * the network, the profile request fills playerInsights and the header, the filter request fills
 * the spinner option lists, and only then is the four-page pager built. An error in the profile
 * request ends the chain, while an error in the filter request still builds the pager. Page data
 * is handed out by a posted pass that waits for each page's view, repeats until every page is
 * served, and gives each page its data once.
 */
package com.norvirex.norvirex.insights.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isProUser
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayerInsightsBinding
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.PlayerDataItem
import com.norvirex.norvirex.model.PlayerInsights
import com.norvirex.norvirex.model.QueryParam
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.orhanobut.logger.Logger
import org.json.JSONObject

/**
 * Player insights (Pro): the player's header, then batting, bowling, compare and face-off tabs.
 * The tabs read the player, the filter option lists and the filter count from this screen. A user
 * who is not Pro sees the sample note and the become-Pro button, and the cards the server marks as
 * locked show their lock overlay.
 */
class PlayerInsightsActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Set in onCreate before any request starts; the callbacks and the posted passes use it
     * afterwards.
     */
    lateinit var binding: ActivityPlayerInsightsBinding

    var playerId = 0
        private set
    /**
     * Filled by the profile request before the pager exists, so pages receive it already set, or
     * null when the response body was null.
     */
    var playerInsights: PlayerInsights? = null
        private set

    // Filter options of the cards' spinners, read from the player's filter data.
    var ballTypes: List<FilterModelV1.FilterOption> = ArrayList()
        private set
    var matchTypes: List<FilterModelV1.FilterOption> = ArrayList()
        private set
    var overs: List<FilterModelV1.FilterOption> = ArrayList()
        private set
    var teams: List<FilterModelV1.FilterOption> = ArrayList()
        private set
    var filterCount = 0
        private set

    /**
     * Filter key to value in insertion order; the batting and bowling pages get copies, while the
     * compare and face-off pages get this same map.
     */
    private val queryMap: MutableMap<String, String> = LinkedHashMap()
    private var adapter: CommonPagerAdapter? = null
    private var tagForEvent: String? = ""
    /**
     * Chooses the first tab in setupPager.
     */
    private var displayAs: String? = null
    /**
     * Pages that already got their data, so later passes skip them; fragments compare by identity
     * here.
     */
    private val pagesWithData = HashSet<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerInsightsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // A missing id gives 0.
        playerId = intent.getIntExtra(EXTRA_PLAYER_ID, 0)
        // Empty when absent; used as the source of the visit event.
        tagForEvent = intent.getStringExtra(EXTRA_FROM_TAG) ?: ""
        displayAs = intent.getStringExtra(EXTRA_DISPLAY_AS)
        // The compare tab reads its opponent from the screen's own intent.
        val profile = intent.getParcelableExtra<android.os.Parcelable>(EXTRA_PLAYER_PROFILE)
        // An opponent already in the intent wins; the profile is copied only when it is a
        // PlayerDataItem, and other Parcelables are ignored.
        if (profile is PlayerDataItem && !intent.hasExtra(EXTRA_OPPONENT_PLAYER)) {
            intent.putExtra(EXTRA_OPPONENT_PLAYER, profile)
        }

        // Pro state is read once, at creation.
        val isPro = isProUser()
        binding.lnrSampleNote.visibility = if (isPro) View.GONE else View.VISIBLE
        binding.btnBecomePro.visibility = if (isPro) View.GONE else View.VISIBLE
        binding.btnBecomePro.setOnClickListener {
            onLockedPrivilegeClick(ProPrivilegesSources.PLAYER_INSIGHTS_NUDGE.source)
        }
        // Retry runs the whole chain again, starting from the network check.
        binding.layoutNoInternet.btnRetry.setOnClickListener { loadPlayer() }

        // Analytics failures are printed and ignored, so the screen still loads.
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_player_insights_visit", "source", tagForEvent, "playerId", playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadPlayer()
    }

    private fun loadPlayer() {
        // Without a network only the no-internet layout shows and nothing is requested until
        // Retry.
        if (!Utils.isNetworkAvailable(this)) {
            binding.layoutNoInternet.root.visibility = View.VISIBLE
            return
        }
        binding.layoutNoInternet.root.visibility = View.GONE
        getPlayerProfileInsight()
    }

    private fun getPlayerProfileInsight() {
        // The callback closes this dialog first, even when the activity is finishing.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "getPlayerProfileInsight",
            NorviRex.apiClient.getPlayerProfileInsight(Utils.udid(this), NorviRex.getApp().accessToken, playerId),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    // A finishing activity ignores the result, so the views of a closing screen
                    // are not updated.
                    if (isFinishing) return
                    if (err != null) {
                        Logger.d("getPlayerProfileInsight err $err")
                        // On error the chain stops here: neither the filter request nor the pager
                        // follows.
                        binding.txtError.visibility = View.VISIBLE
                        binding.txtError.text = err.message
                        showBottomErrorBar(this@PlayerInsightsActivity, err.message)
                        return
                    }
                    val json = response?.jsonObject
                    Logger.d("getPlayerProfileInsight $json")
                    // A null json becomes the text "null", which Gson turns into a null
                    // playerInsights; setPlayerHeader then leaves the header untouched, but the
                    // filter request and pager still follow.
                    playerInsights = Gson().fromJson(json.toString(), PlayerInsights::class.java)
                    binding.txtError.visibility = View.GONE
                    // DOB, bowling style and role come from the raw JSON, where missing keys give
                    // blank text, while name, batting hand and photo come from the parsed model.
                    setPlayerHeader(json)
                    getPlayerFilterInsight()
                }
            })
    }

    private fun setPlayerHeader(json: JSONObject?) {
        val player = playerInsights ?: return
        binding.tvTitle.text = player.name
        binding.txtDOB.text = json?.optString("dob")
        binding.txtBattingStyle.text = player.battingHand
        binding.txtPlayerStyleText.text = json?.optString("bowling_style")
        binding.txtBattingOrder.text = json?.optString("playing_role")
        // An empty photo URL shows the placeholder instead of loading an image.
        if (Utils.isEmptyString(player.profilePhoto)) {
            binding.imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
        } else {
            Utils.setImageFromUrl(
                this, player.profilePhoto, binding.imgPlayer, true, true, -1, false, null, "", ""
            )
        }
    }

    /**
     * Reads the filter options of the player's insights: ball types, match types (innings), overs
     * and teams feed the cards' spinners.
     */
    private fun getPlayerFilterInsight() {
        // Runs only after the profile has succeeded, so the pager built from its callback always
        // comes after playerInsights is assigned.
        ApiCallManager.enqueue(
            "getPlayerFilterInsightV1",
            NorviRex.apiClient.getPlayerFilterInsightV1(Utils.udid(this), NorviRex.getApp().accessToken, playerId, ""),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (isFinishing) return
                    if (err != null) {
                        Logger.d("getPlayerFilterInsightV1 err $err")
                    } else {
                        // The filters may arrive under a filters key of an object or as a bare
                        // top-level array; the object form is tried first, and neither gives an
                        // empty list.
                        val array = response?.jsonObject?.optJSONArray("filters") ?: response?.jsonArray
                        val filters: List<FilterModelV1> = if (array != null) {
                            Gson().fromJson(array.toString(), object : TypeToken<List<FilterModelV1>>() {}.type)
                        } else {
                            emptyList()
                        }
                        // After an error this is skipped, so the pager is built with the option
                        // lists still empty.
                        setFilterOptions(filters)
                    }
                    setupPager()
                }
            })
    }

    private fun setFilterOptions(filters: List<FilterModelV1>) {
        // Each filter is matched on its query parameter name; unknown names are skipped, a later
        // filter with the same name replaces an earlier one, and a null option list becomes an
        // empty one.
        filters.forEach { filter ->
            val options = filter.options.orEmpty()
            when (filter.queryParam) {
                QueryParam.BALL_TYPE.paramName -> ballTypes = options
                QueryParam.MATCH_INNING.paramName -> matchTypes = options
                QueryParam.MATCH_OVER.paramName -> overs = options
                QueryParam.TEAM_ID.paramName -> teams = options
            }
        }
    }

    private fun setupPager() {
        // Only the first call builds the pages; later calls keep the existing ones.
        if (adapter != null) return
        adapter = CommonPagerAdapter(supportFragmentManager, 4).apply {
            addFragment(BattingInsightsFragment(), getString(R.string.batting))
            addFragment(BowlingInsightsFragment(), getString(R.string.bowling))
            addFragment(ComparePlayerFragment(), getString(R.string.compare))
            addFragment(FaceOffFragment(), getString(R.string.face_off))
        }
        // With four pages, a limit of 3 keeps every page alive from any position, so none loses
        // its view when tabs change.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(this)
        // For example displayAs "face-off" or "faceoff" opens page 3; null or any unlisted value
        // opens batting at 0.
        binding.viewPager.currentItem = when (displayAs) {
            "bowling" -> 1
            "compare" -> 2
            "face-off", "faceoff" -> 3
            else -> 0
        }
        // The pages are added by the pager's next layout; their data goes once their views exist.
        Handler(Looper.getMainLooper()).postDelayed({ setFragmentsData() }, 800)
    }

    private fun setFragmentsData() {
        // The pass is posted and can run after the screen has closed, so it stops once finishing
        // or destroyed.
        if (isFinishing || isDestroyed) return
        var waiting = false
        // For example, if only batting and bowling have views after 800 ms, they get their data
        // now, the other two stay out of pagesWithData, and the pass repeats every 300 ms until
        // they too are served.
        adapter?.fragments?.forEach { fragment: Fragment ->
            if (fragment in pagesWithData) return@forEach
            // A page whose view is not made yet gets its data on a later pass.
            if (!fragment.isAdded || fragment.view == null) {
                waiting = true
                return@forEach
            }
            pagesWithData.add(fragment)
            when (fragment) {
                is BattingInsightsFragment -> fragment.setData(playerId, LinkedHashMap(queryMap))
                is BowlingInsightsFragment -> fragment.setData(playerId, LinkedHashMap(queryMap))
                is ComparePlayerFragment -> fragment.setData(playerInsights, queryMap)
                is FaceOffFragment -> fragment.setData(playerInsights, null, queryMap)
            }
        }
        // Once no page is waiting, no further pass is posted.
        if (waiting) Handler(Looper.getMainLooper()).postDelayed({ setFragmentsData() }, 300)
    }

    /**
     * Wraps the top-level locked-privilege helper, passing this activity and the given source.
     */
    fun onLockedPrivilegeClick(source: String) {
        onLockedPrivilegeClick(this, source)
    }

    /**
     * Logs each tab change with the tab's title and the player id; failures are only printed.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "pro_player_insights_tab", "tabName", tab.text.toString(), "playerId", playerId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes the screen with the slide transition instead of the default navigation.
            Utils.finishActivitySlide(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_PLAYER_ID = "playerId"
        const val EXTRA_FROM_TAG = "pro_from_tag"
        /**
         * Accepts bowling, compare, face-off or faceoff; any other value shows batting.
         */
        const val EXTRA_DISPLAY_AS = "extra_display_as"
        /** The player to compare with, when the caller opens the compare tab for one. */
        const val EXTRA_PLAYER_PROFILE = "extra_player_profile"
        /** The compare tab reads its opponent from this extra. */
        const val EXTRA_OPPONENT_PLAYER = "OPPONENT_PLAYER"
    }
}
