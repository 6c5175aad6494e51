/*
 * Shows one player's innings insights for a match: a collapsing header with name, team, photo and
 * a short stat line, and a two-tab pager of PlayerMatchDetailFragment pages, batting at position 0
 * and bowling at position 1. Player data comes from the launch intent, or from getPlayerInfo when
 * no card was passed; setData then renders the header and rebuilds the menu. Tab changes go
 * through initFragment, which resets the previous tab's timer before starting the new one;
 * onResume and onStop start and reset those same timers. Menu actions share a composite image of
 * the header, open the camera to change the viewer's own photo (uploaded on the next onResume), or
 * check highlights access.
 */
package com.norvirex.norvirex.scorecard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.isAllowToShareInsightsWithImage
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.setIsAllowToTakeScreenshot
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.HighlightVideoPlayerActivity
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityPlayerMatchDetailBinding
import com.norvirex.norvirex.model.AiHighlightsPurchase
import com.norvirex.norvirex.model.scorecard.Batting
import com.norvirex.norvirex.model.scorecard.PastMatchSummaryCardItem
import com.norvirex.norvirex.onboarding.ProfileCameraActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.io.File
import okhttp3.MultipartBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the tab listener so that tab selection, not only paging, drives fragment
 * binding and the timers.
 */
class PlayerMatchDetailActivity : MultiLingualBaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * Card rendered by setData and read by the menu, share text and highlights check; it stays
     * null until the extras or getPlayerInfo supply it.
     */
    internal var playerInfo: PastMatchSummaryCardItem? = null
    private lateinit var binding: ActivityPlayerMatchDetailBinding
    private var adapter: CommonPagerAdapter? = null
    private var playerId: Int = 0
    val FILTER_WAGON_WHEEL = "filterWagonWheel"
    val FILTER_TYPES_OF_RUNS = "filterTypesOfRuns"
    private var titleSpan: SpannableString? = null
    var matchId: Int = 0
    /**
     * Tab whose timer initFragment last started; -1 means none yet, so resetTimerAndLogEvent has
     * nothing to reset before the first tab is initialised.
     */
    private var previousPosition: Int = -1
    /**
     * Cached pager pages, set only once the page's fragment is added; while one is null,
     * getBatBowlInning returns 0 for that tab.
     */
    private var battingInsights: PlayerMatchDetailFragment? = null
    private var bowlingInsights: PlayerMatchDetailFragment? = null
    /**
     * Picks the opening tab (true gives 0, batting; false gives 1, bowling) and is handed to the
     * fragment when it is first bound.
     */
    private var isBatsman: Boolean = true
    /**
     * Decides between the test-match, 100-ball and default stat formats in setData.
     */
    private var matchType: String? = ""
    private var cameraGranted = false
    /**
     * Request code passed to requestPermissions when the camera permission is missing.
     */
    private val REQUEST_CAMERA_PERMISSION = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityPlayerMatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        setSupportActionBar(binding.toolbar)

        val title = getString(R.string.innings_insights)
        // A single-space title keeps the expanded header free of toolbar text; the offset listener
        // in bindWidgetEventHandler swaps in titleSpan once the bar collapses.
        binding.collapsingToolbar.title = " "
        setTitleSpan(title)

        // Missing extras fall back to false, 0 or null, so a launch without isBatsman opens on the
        // bowling tab.
        isBatsman = intent?.extras?.getBoolean("isBatsman") ?: false
        matchId = intent?.extras?.getInt("match_id") ?: 0
        playerId = intent?.extras?.getInt("playerId") ?: 0
        playerInfo = intent?.extras?.getParcelable("extra_new_player_data")
        matchType = intent?.extras?.getString("match_type")
        playerId = intent?.extras?.getInt("playerId") ?: 0

        // setIsAllowToTakeScreenshot is called only for a signed-in viewer who is looking at
        // another player's insights.
        if (!NorviRex.getApp().isGuestUser && playerId != NorviRex.getApp().currentUser.userId) {
            setIsAllowToTakeScreenshot(this)
        }

        // Offline, only the no-internet view is set up, with bindWidgetEventHandler as its
        // callback; no data fetch or fragment init happens on this path.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.lnrMainData, {
                bindWidgetEventHandler()
            })
        } else {
            bindWidgetEventHandler()
            // A card passed in the intent is rendered at once; otherwise setData runs from the
            // getPlayerInfo callback.
            if (playerInfo == null)
                getPlayerInfo()
            else
                setData()

            // The one-second delay gives the pager time to attach its fragments, because
            // initFragment binds a page only when its fragment isAdded; run earlier, the caches
            // could stay null. The same index is used for the fragment and the pager position.
            Handler().postDelayed({
                initFragment(if (!isBatsman) 1 else 0)
                binding.pager.currentItem = if (!isBatsman) 1 else 0
            }, 1000)
        }
        // Analytics failures are caught so they cannot stop the screen from opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("player_innings_insights", "matchId", matchId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs a non-null playerInfo whose type, batting and bowling lists are non-null, because of
     * the !! reads below. The stat format is picked first by type (best_batter, best_bowler,
     * anything else) and then by match type.
     */
    internal fun setData() {
        val title = getString(R.string.innings_insights)
        setTitleSpan(title)
        binding.tvHeroType.text = title
        binding.tvPlayerName.text = playerInfo?.playerName
        binding.tvTeamName.text = playerInfo?.teamName
        binding.tvMvpRank.text = playerInfo?.mvp

        // Both branches of the inner choice use the same default drawable.
        if (Utils.isEmptyString(playerInfo?.profilePhoto))
            binding.ivPlayerProfile.setImageResource(if (isBatsman) R.drawable.player_male_default else R.drawable.player_male_default)
        else {
            Utils.setImageFromUrl(
                this,
                playerInfo?.profilePhoto,
                binding.ivPlayerProfile,
                true,
                true,
                -1,
                false,
                null,
                "sq",
                "user_profile/"
            )
            // The blurred background view gets a top-cropped copy of the same photo.
            Utils.setImageTopCrop(this, playerInfo?.profilePhoto, 0, null, binding.ivPlayerBlure)
        }

        // The pro tag is drawn at the end of the name only when isPlayerPro is 1.
        binding.tvPlayerName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (playerInfo?.isPlayerPro == 1) R.drawable.ic_pro_tag_white_border else 0,
            0
        );

        // Substrings handed to getSpanTextMultiple together with grayscale10, a size factor and
        // the regular font; it starts with the " | " separator and gains ball counts and the 4s/6s
        // labels below.
        var span = ArrayList<String>()
        span.add(" | ")
        // Best batter: a test match shows up to two innings, each as runs, not-out mark and balls;
        // other matches show the first innings with balls, fours and sixes.
        if (playerInfo?.type!! == "best_batter") {
            if (playerInfo?.batting!!.size > 0) {
                var playerStats: String
                if (Utils.isTestMatch(matchType)) {
                    // runs with not-out marker and balls faced per innings, e.g. 55*(22)  100(48)
                    playerStats =
                        playerInfo?.batting!![0].runScored.toString() + getNotOutSymboal(playerInfo?.batting!![0]) + "(" + playerInfo?.batting!![0].ballFaced + ")"
                    span.add("(" + playerInfo?.batting!![0].ballFaced + ")")
                    if (playerInfo?.batting!!.size > 1) {
                        playerStats += "  " + playerInfo?.batting!![1].runScored.toString() + getNotOutSymboal(
                            playerInfo?.batting!![1]
                        ) + "(" + playerInfo?.batting!![1].ballFaced + ")"
                        span.add("(" + playerInfo?.batting!![1].ballFaced + ")")
                    }
                    var spanText = Utils.getSpanTextMultiple(
                        this,
                        playerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        1.0f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat1.text = spanText
                } else {
                    // Example: 45 not out off 30 balls with 5 fours and 2 sixes builds "45*(30)
                    // 54s  26s", where the marked "4s" and "6s" labels set the counts apart.
                    span.add("4s")
                    span.add("6s")
                    val plyerBall = "(" + playerInfo?.batting!![0].ballFaced + ")  "
                    span.add(plyerBall)
                    playerStats =
                        playerInfo?.batting!![0].runScored.toString() + getNotOutSymboal(
                            playerInfo?.batting!![0]
                        ) + plyerBall + playerInfo?.batting!![0]._4s + "4s  " + playerInfo?.batting!![0]._6s + "6s"
                    var spanText = Utils.getSpanTextMultiple(
                        this,
                        playerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        0.8f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat1.text = spanText
                }
            }
        } else if (playerInfo?.type!! == "best_bowler") {
            if (playerInfo?.bowling!!.size > 0) {
                var over: String
                var mapden: String
                // In 100-ball matches the first two figures are balls and get0s() instead of overs
                // and maidens.
                if (Utils.is100BallsMatch(matchType)) {
                    over = playerInfo?.bowling!![0].balls.toString()
                    mapden = playerInfo?.bowling!![0].get0s().toString()
                } else {
                    over = playerInfo?.bowling!![0].overs.toString()
                    mapden = playerInfo?.bowling!![0].maidens.toString()
                }
                val bowlerStats =
                    "$over-$mapden-" + playerInfo?.bowling!![0].runs + "-" + playerInfo?.bowling!![0].wickets
                binding.tvStat1.text = bowlerStats
                // A second spell always uses overs and maidens and goes to tvStat2.
                if (playerInfo?.bowling!!.size > 1) {
                    val bowlerStats1 =
                        playerInfo?.bowling!![1].overs.toString() + "-" + playerInfo?.bowling!![1].maidens + "-" + playerInfo?.bowling!![1].runs + "-" + playerInfo?.bowling!![1].wickets
                    binding.tvStat2.text = bowlerStats1
                }
            }
        } else {
            // Any other type shows both disciplines; in a test each innings is batting then
            // wickets/runs, e.g. 40 off 50 and 2 for 30 gives "40(50) | 2/30".
            if (Utils.isTestMatch(matchType)) {
                var playerStats = ""
                if (playerInfo?.batting!!.size > 0) {
                    playerStats =
                        playerInfo?.batting!![0].runScored.toString() + getNotOutSymboal(playerInfo?.batting!![0]) + "(" + playerInfo?.batting!![0].ballFaced + ")"
                    span.add("(" + playerInfo?.batting!![0].ballFaced + ")")
                }
                var bowlerStats = ""
                if (playerInfo?.bowling!!.size > 0) {
                    // The " | " separator is added only when a batting part precedes it.
                    bowlerStats = if (Utils.isEmptyString(playerStats)) "" else " | "
                    bowlerStats += playerInfo?.bowling!![0].wickets.toString() + "/" + playerInfo?.bowling!![0].runs
                }
                var secPlayerStats = ""
                var secBowlerStats = ""
                if (playerInfo?.batting!!.size > 1) {
                    secPlayerStats =
                        playerInfo?.batting!![1].runScored.toString() + getNotOutSymboal(
                            playerInfo?.batting!![1]
                        ) + "(" + playerInfo?.batting!![1].ballFaced + ")"
                    span.add("(" + playerInfo?.batting!![1].ballFaced + ")")
                }
                if (playerInfo?.bowling!!.size > 1) {
                    secBowlerStats = if (Utils.isEmptyString(secPlayerStats)) "" else " | "
                    secBowlerStats += playerInfo?.bowling!![1].wickets.toString() + "/" + playerInfo?.bowling!![1].runs
                }

                // When the first innings has no batting or bowling, the second innings moves up to
                // tvStat1 and tvStat2 is left as it was.
                if (Utils.isEmptyString(playerStats + bowlerStats)) {
                    var spanText = Utils.getSpanTextMultiple(
                        this,
                        secPlayerStats + secBowlerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        0.8f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat1.text = spanText
                } else {
                    var spanText = Utils.getSpanTextMultiple(
                        this,
                        playerStats + bowlerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        0.8f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat1.text = spanText

                    spanText = Utils.getSpanTextMultiple(
                        this,
                        secPlayerStats + secBowlerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        0.8f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat2.text = spanText
                }
            } else {
                // Limited-overs all-round line: batting goes to tvStat1, and bowling takes tvStat1
                // when there is no batting, otherwise tvStat2.
                var playerStats = ""
                var spanText: SpannableString?
                if (playerInfo?.batting!!.size > 0) {
                    span.add("4s")
                    span.add("6s")
                    val plyerBall = "(" + playerInfo?.batting!![0].ballFaced + ")  "
                    span.add(plyerBall)
                    playerStats =
                        playerInfo?.batting!![0].runScored.toString() + getNotOutSymboal(
                            playerInfo?.batting!![0]
                        ) + plyerBall + playerInfo?.batting!![0]._4s + "4s  " + playerInfo?.batting!![0]._6s + "6s"
                    spanText = Utils.getSpanTextMultiple(
                        this,
                        playerStats,
                        span,
                        ContextCompat.getColor(
                            this,
                            R.color.grayscale10
                        ),
                        0.8f,
                        ResourcesCompat.getFont(this, R.font.secondary_regular_400)
                    )
                    binding.tvStat1.text = spanText
                }
                var bowlerStats = ""
                if (playerInfo?.bowling!!.size > 0) {
                    var over: String
                    var mapden: String
                    if (Utils.is100BallsMatch(matchType)) {
                        over = playerInfo?.bowling!![0].balls.toString()
                        mapden = playerInfo?.bowling!![0].get0s().toString()
                    } else {
                        over = playerInfo?.bowling!![0].overs.toString()
                        mapden = playerInfo?.bowling!![0].maidens.toString()
                    }
                    bowlerStats =
                        "$over-$mapden-" + playerInfo?.bowling!![0].runs + "-" + playerInfo?.bowling!![0].wickets
                    if (Utils.isEmptyString(playerStats))
                        binding.tvStat1.text = bowlerStats
                    else
                        binding.tvStat2.text = bowlerStats
                }
            }
        }
        // Forces onCreateOptionsMenu to run again, since highlights visibility depends on
        // playerInfo, which may only now be loaded.
        invalidateOptionsMenu()
    }


    /**
     * Builds titleSpan with the bold font spanning the whole text; the collapse listener shows it
     * as the toolbar title.
     */
    private fun setTitleSpan(title: String) {
        titleSpan = SpannableString(title)
        val font: Typeface? =
            ResourcesCompat.getFont(this, R.font.primary_bold_700)
        titleSpan?.setSpan(font, 0, titleSpan?.length!!, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Page order matters: batting is added first and bowling second, matching the 0 and 1
     * positions used by initFragment, the timers and getBatBowlInning.
     */
    private fun bindWidgetEventHandler() {
        adapter = CommonPagerAdapter(
            this.supportFragmentManager,
            binding.tabLayout.tabCount
        )
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter?.addFragment(PlayerMatchDetailFragment(), getString(R.string.batting))
        adapter?.addFragment(PlayerMatchDetailFragment(), getString(R.string.bowling))

        binding.pager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout)
        )
        binding.pager.adapter = adapter
        // Keeping every page offscreen-alive lets adapter.getFragment find both fragments
        // whichever tab is showing.
        binding.pager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.addOnTabSelectedListener(this)
        binding.tabLayout.setupWithViewPager(binding.pager)
        // Each tab gets a custom view from the adapter, built against the current pager position.
        for (i in 0 until adapter!!.count) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                val view: View? = adapter?.getTabView(binding.pager.currentItem, i, this)
                tab.customView = view
            }
        }

        // Counts as collapsed once the offset is within the tab bar's height of the full scroll
        // range, e.g. range 600 and tab height 120 collapse at offset -480 or below.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -appBarLayout.getTotalScrollRange() + binding.tabLayout.height) {
                binding.collapsingToolbar.title = titleSpan
                val font: Typeface? =
                    ResourcesCompat.getFont(this, R.font.primary_bold_700)
                binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            } else {
                binding.collapsingToolbar.title = " "
                binding.tabLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grayscale90
                    )
                )
            }
        })

        // Tapping the name opens the mini profile of the player passed in the intent.
        binding.tvPlayerName.setOnClickListener {
            Utils.openMiniProfile(
                this,
                playerId,
                null,
                null
            )
        }
    }

    /**
     * Reselecting a tab does nothing, so the running timer is left alone.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Moves the pager, rebinds or restarts the page through initFragment, and highlights the tab's
     * custom view in green with white text.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (binding.pager != null)
            binding.pager.currentItem = tab.getPosition()

        Logger.d("onTabSelected")
        initFragment(tab.position)

        val view = tab.customView
        if (view != null) {
            view.setBackgroundResource(R.drawable.round_corner_green_fill)
            val tv = view.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Restores the gray style that onTabSelected replaced.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val viewUn = tab!!.customView
        if (viewUn != null) {
            viewUn.setBackgroundResource(R.drawable.round_corner_gray_fill)
            val tv = viewUn.findViewById<com.norvirex.android.view.TextView>(R.id.tvTabText)
            tv.setTextColor(ContextCompat.getColor(this, R.color.grayscale80))
        }
    }

    /**
     * Resets the timer of the previously recorded tab before recording the new one. The first
     * visit to a page binds it and passes isBatsman through setBatterData or setBowlerData once;
     * later visits only restart its timer. If the fragment is not added yet, nothing is cached or
     * started and the next call tries again.
     */
    private fun initFragment(position: Int) {
        resetTimerAndLogEvent()
        previousPosition = position
        when (position) {
            0 -> {
                if (battingInsights == null) {
                    val fragment = adapter?.getFragment(position) as PlayerMatchDetailFragment?
                    if (fragment != null && fragment.isAdded) {
                        battingInsights = fragment
                        battingInsights?.setBatterData(isBatsman)
                        battingInsights?.startTimer()
                    }
                } else
                    battingInsights!!.startTimer()
            }
            1 -> {
                if (bowlingInsights == null) {
                    val fragment = adapter!!.getFragment(position) as PlayerMatchDetailFragment?
                    if (fragment != null && fragment.isAdded) {
                        bowlingInsights = fragment
                        bowlingInsights?.setBowlerData(isBatsman)
                        bowlingInsights?.startTimer()
                    }
                } else
                    bowlingInsights!!.startTimer()
            }
        }
    }

    /**
     * Every action still falls through to the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else if (item.itemId == R.id.action_share) {
            // The bitmap may be null when image sharing is not allowed or drawing failed;
            // Utils.startShare gets it either way along with the card's share message.
            val bitmap = getShareBitmap()
            Utils.startShare(
                this,
                bitmap,
                "image/*",
                "Share Via",
                playerInfo?.shareMessage,
                true,
                "Live Match Insights",
                getString(R.string.innings_insights)
            )
        } else if (item.itemId == R.id.action_camera) {
            requestForCameraPermission();
        } else if (item.itemId == R.id.action_ai_highlights) {
            // Requires playerInfo with a playerId; the innings comes from the page on the current
            // tab.
            checkPlayerHighlightsAccess("player", playerInfo?.playerId!!, getBatBowlInning(), null)
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Load menu option
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Info is always hidden and share always shown; the camera is offered only when the
        // insights belong to the signed-in user.
        this.menuInflater.inflate(R.menu.menu_info, menu)
        menu.findItem(R.id.action_info).isVisible = false
        // Highlights are offered only when the player has them and isNorviRex() holds.
        menu.findItem(R.id.action_ai_highlights).isVisible =
            playerInfo?.isAiHighlights == 1 && isNorviRex()
        menu.findItem(R.id.action_camera).isVisible = playerId == getCurrentUserId()
        menu.findItem(R.id.action_share).isVisible = true
        return super.onPrepareOptionsMenu(menu)
    }


    /**
     * supportFinishAfterTransition lets a shared-element exit transition run before the activity
     * closes.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    /**
     * Restarts the current tab's timer and uploads a captured photo if a path is stored. launch
     * clears the path before opening the camera, and a successful upload clears it again, so the
     * same file is not sent twice.
     */
    override fun onResume() {
        super.onResume()
        startTimer()
        val userImagePath = PreferenceUtil.getInstance(
            this,
            AppConstants.CAMERA_PREF
        )
            .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
        if (!Utils.isEmptyString(userImagePath) && !NorviRex.getApp().isGuestUser) {
            Logger.e("userImagePath null", "= $userImagePath")
            uploadPlayerProfilePic(userImagePath!!)

        }
    }

    /**
     * Stops the timer of the last initialised tab whenever the screen leaves view.
     */
    override fun onStop() {
        super.onStop()
        resetTimerAndLogEvent()
    }

    /**
     * Both branches do the same thing for positions 0 and 1; any other position or fragment type
     * is ignored, and exceptions are swallowed.
     */
    private fun startTimer() {
        try {
            if (binding.pager.currentItem > -1) {
                val fragment: Fragment? =
                    adapter?.getFragment(binding.pager.currentItem)
                if (fragment is PlayerMatchDetailFragment && binding.pager.currentItem == 0) {
                    val matchDetailsFragment = fragment as PlayerMatchDetailFragment
                    matchDetailsFragment.startTimer()
                } else if (fragment is PlayerMatchDetailFragment && binding.pager.currentItem == 1) {
                    val matchDetailsFragment = fragment as PlayerMatchDetailFragment
                    matchDetailsFragment.startTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same pattern as startTimer, keyed on previousPosition and calling resetTimer.
     */
    private fun resetTimerAndLogEvent() {
        try {
            if (previousPosition > -1) {
                val fragment: Fragment? = adapter?.getFragment(previousPosition)
                if (fragment is PlayerMatchDetailFragment && previousPosition == 0) {
                    val matchDetailsFragment = fragment as PlayerMatchDetailFragment
                    matchDetailsFragment.resetTimer()
                } else if (fragment is PlayerMatchDetailFragment && previousPosition == 1) {
                    val matchDetailsFragment = fragment as PlayerMatchDetailFragment
                    matchDetailsFragment.resetTimer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stacks the logo, a snapshot of the collapsing header and an 80-pixel text footer on a
     * grayscale90 background. Example: header 1080x600 and logo 200x100 give a 1080x780 image,
     * with the logo centred at y 10 and the header drawn at y 110. A zero-size header makes
     * createBitmap throw, which returns null.
     */
    private fun getShareBitmap(): Bitmap? {
        return if (isAllowToShareInsightsWithImage()) {
            try {
                var bitmap: Bitmap =
                    Bitmap.createBitmap(
                        binding.collapsingToolbar.width,
                        binding.collapsingToolbar.height,
                        Bitmap.Config.ARGB_8888
                    )
                val logoBitmap =
                    BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)

                var canvas = Canvas(bitmap)
                binding.collapsingToolbar.draw(canvas)

                val footerBitmap = Bitmap.createBitmap(
                    canvas.width,
                    80,
                    Bitmap.Config.ARGB_8888
                )
                canvas = Canvas(footerBitmap)
                var paint =
                    getPaint(this, R.color.white, 40F, R.font.secondary_regular_400)
                // The link text is drawn at half the footer width with its baseline at y 30.
                canvas.drawText(
                    getString(R.string.website_link),
                    (canvas.width / 2).toFloat(),
                    30f,
                    paint
                )

                val combinedImage = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height + logoBitmap.height + footerBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                canvas = Canvas(combinedImage)
                canvas.drawColor(
                    ContextCompat.getColor(
                        this,
                        R.color.grayscale90
                    )
                )
                canvas.drawBitmap(
                    logoBitmap,
                    (bitmap.width / 2 - logoBitmap.width / 2).toFloat(),
                    10f,
                    null
                )
                canvas.drawBitmap(
                    bitmap,
                    0f,
                    logoBitmap.height + 10f,
                    null
                )
                canvas.drawBitmap(
                    footerBitmap,
                    0f,
                    logoBitmap.height + bitmap.height + 25f,
                    null
                )

                return combinedImage
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        } else {
            null
        }
    }

    /**
     * Shows a progress dialog, fetches the card for matchId and playerId, and on success parses
     * the response data into playerInfo and renders it with setData. Errors appear in the bottom
     * bar; parse failures are only printed.
     */
    fun getPlayerInfo() {
        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getPlayerinfo(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            playerId
        )
        ApiCallManager.enqueue(
            "get_player_info",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    errorCode: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@PlayerMatchDetailActivity, error.message)
                        return
                    }
                    try {

                        val gson = Gson()
                        // The data field is turned back into JSON text before Gson maps it onto
                        // the card class.
                        playerInfo = gson.fromJson(
                            errorCode?.data.toString(),
                            PastMatchSummaryCardItem::class.java
                        )
                        Logger.d("get_player_info ${errorCode!!.data}")
                        setData()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Returns "*" only when isNotOut is exactly 1; a null batting entry or flag gives an empty
     * string.
     */
    fun getNotOutSymboal(
        batting: Batting?
    ): String {
        return if (batting != null && batting.isNotOut != null && batting?.isNotOut!! == 1) "*" else ""

    }

    /**
     * Innings of the page on the current tab, or 0 when initFragment has not yet bound that page.
     */
    fun getBatBowlInning(): Int {
        if (binding.pager.currentItem == 0) {
            if (battingInsights != null)
                return battingInsights!!.getInning()
            else {
                return 0;
            }
        } else {
            if (bowlingInsights != null)
                return bowlingInsights!!.getInning()
            else {
                return 0;
            }
        }
    }

    //check player highlights access
    fun checkPlayerHighlightsAccess(type: String, userId: Int, innings: Int, fromDate: String?) {
        if (NorviRex.getApp().isGuestUser()) {
            return
        }
        val api = NorviRex.apiClient.checkPlayerHighlightsAccess(
            Utils.udid(this),
            NorviRex.getApp().accessToken,
            matchId,
            type, userId, innings, fromDate
        )
        ApiCallManager.enqueue("checkPlayerHighlightsAccess", api, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, errorCode: BaseResponse?) {
                // Skips all UI work once the activity is closing.
                if (isFinishing)
                    return

                if (error != null) {
                    Logger.d("err checkPlayerHighlightsAccess $error")
                    showBottomErrorBar(this@PlayerMatchDetailActivity, error.message)
                } else {
                    Logger.d("checkPlayerHighlightsAccess Response ${errorCode?.jsonObject}")
                    val gson = Gson()
                    //parse highlights purchase data
                    val aiHighlightsPurchase = gson.fromJson(
                        errorCode?.jsonObject.toString(),
                        AiHighlightsPurchase::class.java
                    )
                    if (aiHighlightsPurchase.isPaymentRequired() != null && aiHighlightsPurchase.isPaymentRequired() == 1) {
                        val ft = supportFragmentManager
                        val purchaseDialogFragment =
                            AiHighlightsPurchaseDialogFragment.newInstance(
                                aiHighlightsPurchase,
                                "inning insights"
                            )
                        purchaseDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                        purchaseDialogFragment.isCancelable = true
                        purchaseDialogFragment.show(ft, "fragment_alert")
                    } else {
                        val intent = Intent(
                            this@PlayerMatchDetailActivity,
                            HighlightVideoPlayerActivity::class.java
                        )
                        intent.putExtra("extra_player_highlight", aiHighlightsPurchase)
                        intent.putExtra("extra_from_scource", "inning insights")
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Opens the camera at once only when the permission is already held; otherwise it returns
     * after the permission request has been made.
     */
    private fun requestForCameraPermission() {
        if (checkAndRequestPermissions()) {
            launch()
        }
    }

    /**
     * Clearing the stored path first means onResume uploads only a photo captured after this
     * point.
     */
    private fun launch() {
        PreferenceUtil.getInstance(
            this, AppConstants.CAMERA_PREF
        )
            .putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
        ProfileCameraActivity.startActivity(this)
        try {
            FirebaseHelper.getInstance(this).logEvent(
                "match_innings_insights_pp_change_click",
                "matchId",
                matchId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Check and request permissions
     *
     * @return true if the camera permission is already granted
     */
    private fun checkAndRequestPermissions(): Boolean {
        val camera =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val listPermissionsNeeded: MutableList<String> =
            ArrayList()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        } else {
            cameraGranted = true
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                REQUEST_CAMERA_PERMISSION
            )
            return false
        }
        return true
    }

    /**
     * Uploads the file as a multipart part for the current user with all other fields null. On
     * success the returned "url" is written to the current user in memory, the login store, the
     * user table and playerInfo, the stored path is cleared and the header images are refreshed.
     */
    fun uploadPlayerProfilePic(userImagePath: String) {
        val file = File(userImagePath)
        val body: MultipartBody.Part =
            ProgressRequestBody.createMultipartBodyPart(file, null)

        val dialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.uploadMedia(
            Utils.udid(this),
            if (!NorviRex.getApp().isGuestUser) NorviRex.getApp()
                .accessToken else null,
            NorviRex.getApp().currentUser.userId,
            null, null, null, null,
            null, null, null, null, null, null, null,
            body
        )

        ApiCallManager.enqueue("upload_media",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    error: ErrorResponse?,
                    errorCode: BaseResponse?
                ) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@PlayerMatchDetailActivity, error.message)
                        return
                    }
                    // The cast requires the response data to be a JsonObject.
                    val jsonObject = errorCode!!.data as JsonObject
                    Logger.d("uploadPlayerProfilePic $jsonObject")
                    try {
                        val currentUser = NorviRex.getApp().currentUser
                        val userUrl = JSONObject(jsonObject.toString())
                        // optString gives an empty string when "url" is absent, which makes the
                        // header fall back to the default drawable below.
                        currentUser.profilePhoto = userUrl.optString("url")
                        NorviRex.getApp().currentUser.profilePhoto = userUrl.optString("url")
                        NorviRex.getApp().loginUser(currentUser.toJson())
                        NorviRex.database.insert(
                            NorviRexContract.UserMaster.TABLE,
                            currentUser.getContentValue()
                        )
                        playerInfo?.profilePhoto = userUrl.optString("url")
                        PreferenceUtil.getInstance(
                            this@PlayerMatchDetailActivity,
                            AppConstants.CAMERA_PREF
                        )
                            .putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
                        if (Utils.isEmptyString(playerInfo?.profilePhoto))
                            binding.ivPlayerProfile.setImageResource(R.drawable.player_male_default)
                        else {
                            Utils.setImageFromUrl(
                                this@PlayerMatchDetailActivity,
                                playerInfo?.profilePhoto,
                                binding.ivPlayerProfile,
                                true,
                                true,
                                -1,
                                false,
                                null,
                                "sq",
                                "user_profile/"
                            )
                            // The background is refreshed with a blurred copy here, where setData
                            // used a top crop.
                            Utils.setImageBlur(
                                this@PlayerMatchDetailActivity,
                                playerInfo?.profilePhoto,
                                0,
                                null,
                                0,
                                0,
                                binding.ivPlayerBlure
                            )
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // The success event is logged even when reading the URL failed with a
                    // JSONException.
                    try {
                        FirebaseHelper.getInstance(this@PlayerMatchDetailActivity).logEvent(
                            "match_innings_insights_pp_change_success",
                            "matchId",
                            matchId.toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
