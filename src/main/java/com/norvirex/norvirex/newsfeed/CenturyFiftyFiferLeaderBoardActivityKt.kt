/*
 * Shows a leaderboard screen with two tabs, each holding a DailyTopPerformersFragmentKt. On
 * create, the screen reads its intent extras, then fetches help text under a progress dialog. A
 * successful response is parsed into dailyTopPerformersHelpModel, which sets the title and builds
 * the tabs. Each tab's fragment is bound lazily through initFragment, either by a delayed post or
 * on tab selection, and gets its badge type, init date, story and help model. onStop cancels a
 * pending help request and flags it so that onStart issues it again. Sharing checks the storage
 * permission, then takes a bitmap from the current page's fragment.
 */
package com.norvirex.norvirex.newsfeed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.InsightsFilter
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.DailyTopPerformersHelpModel
import com.norvirex.norvirex.model.StoryHome
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_team_selection.*
import org.json.JSONException

/**
 * Tab listener callbacks keep the pager and the lazy fragment binding in step, and the filter
 * callback reapplies the language before showing help again.
 */
class CenturyFiftyFiferLeaderBoardActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener, InsightsFilter {
    internal var adapter: CommonPagerAdapter? = null
    /**
     * initFragment binds page 1 here and page 0 in tennisBall below; both stay null until their
     * page is first bound, and shareTopPerformers shares nothing from a null one.
     */
    internal var leatherBall: DailyTopPerformersFragmentKt? = null
    internal var tennisBall: DailyTopPerformersFragmentKt? = null
    /**
     * Set before setupTabs runs, and initFragment is only reached after setupTabs, so every bound
     * fragment receives the parsed model.
     */
    internal var dailyTopPerformersHelpModel: DailyTopPerformersHelpModel? = null
    internal var tabCount: Int = 0
    internal var tournamentId: Int = 0
    internal var txtViewCount: TextView? = null
    private var shareLink: String? = null
    private var initDate: String? = null
    private var overs: String? = null
    /**
     * Index of the tab to open first, from the "position" extra; it stays 0 when the extra is
     * absent.
     */
    private var position = 0
    var storyHome: StoryHome? = null
    val RC_FILTER = 501
    var isQuiz = true
    internal var showFilter = true
    /**
     * True from enqueue until the response arrives; onStop turns it into helpTextCancelled so the
     * request is not silently lost.
     */
    private var helpTextPending = false
    private var helpTextCancelled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_selection)
        setSupportActionBar(toolbar)
        title = getString(R.string.leaderboard)
        supportActionBar!!.elevation = 0f
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Extras must be read first because the help request dereferences storyHome with !!, so
        // the activity expects "extra_init_date" and "extra_story" in its intent.
        readIntentExtras()
        getDailyTopPerformersHelpText()
    }

    fun getDailyTopPerformersHelpText() {
        val dialog = Utils.showProgress(this, true)
        helpTextPending = true
        // The call is enqueued under the same name that onStop passes to cancelCall.
        ApiCallManager.enqueue("getDailyTopPerformersHelpText", NorviRex.apiClient.getDailyTopPerformersAwardHelpText(Utils.udid(this), NorviRex.getApp().accessToken, -1, storyHome!!.typeCode), object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // Cleared before any other handling, so an onStop after the response does not
                // schedule a refetch.
                helpTextPending = false
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")
                    showBottomErrorBar(this@CenturyFiftyFiferLeaderBoardActivityKt, err.message)
                } else {
                    try {
                        val jsonObject = response!!.jsonObject
                        Logger.d("getDailyTopPerformersHelpText: $jsonObject")

                        val gson = Gson()
                        dailyTopPerformersHelpModel = gson.fromJson(jsonObject.toString(), DailyTopPerformersHelpModel::class.java)
                        title = dailyTopPerformersHelpModel?.title?.toUpperCase()
                        // Tabs are built only after a successful parse; on an error response or a
                        // JSONException, no tabs are set up.
                        setupTabs()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    fun readIntentExtras() {
        if (intent.hasExtra("extra_init_date")) {
            initDate = intent.extras?.getString("extra_init_date")
            overs = intent.extras?.getString("overs")
            // getInt returns 0 for a missing key, and the elvis also covers null extras.
            position = intent.extras?.getInt("position") ?: 0
            storyHome = intent.extras?.getParcelable("extra_story")
        }
    }

    fun setupTabs() {
        layoutNoInternet.visibility = View.GONE
        adapter = CommonPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        adapter?.apply {
            addFragment(DailyTopPerformersFragmentKt(), getString(R.string.tennis_ball))
            addFragment(DailyTopPerformersFragmentKt(), getString(R.string.leather_ball))
        }
        // This listener moves the tab strip with the pager, and setupWithViewPager below links the
        // tabs back to the pager.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        pager!!.adapter = adapter
        // The offscreen limit equals the page count (2), so both fragments stay alive and the
        // references kept by initFragment remain usable.
        pager!!.offscreenPageLimit = adapter!!.count
        tabLayout!!.addOnTabSelectedListener(this)
        tabLayout!!.setupWithViewPager(pager)

        // select the requested tab once the fragments are attached
        Handler().postDelayed({
            // The page is bound before the pager moves. With position 1, initFragment(1) binds
            // leatherBall; setting currentItem to 1 then fires onTabSelected, whose second
            // initFragment(1) is skipped by the null check.
            initFragment(position)
            pager.currentItem = position
        }, 500)
    }

    fun shareTopPerformers() {
        try {
            var bitmap: Bitmap? = null
            var selectedDate = ""
            // The bitmap and date come from whichever page is current; if that page's fragment is
            // unbound or has no bitmap, nothing is shared.
            if (pager!!.currentItem == 0) {
                if (tennisBall != null) {
                    bitmap = tennisBall?.shareBitmap
                    selectedDate = tennisBall?.selectedDate.toString()
                }
            } else if (pager!!.currentItem == 1) {
                if (leatherBall != null) {
                    bitmap = leatherBall?.shareBitmap
                    selectedDate = leatherBall?.selectedDate.toString()
                }
            }
            if (bitmap != null) {
                val shareText = getString(R.string.share_daily_top_performers, selectedDate, shareLink)
                // Sharing starts 200 ms later, on the main thread's handler.
                Handler().postDelayed({
                    Utils.startShare(this@CenturyFiftyFiferLeaderBoardActivityKt, bitmap, "image/*", "Share Via", shareText, true,
                            getString(R.string.title_daily_top_performers), getString(R.string.title_daily_top_performers))
                }, 200)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Binds each page's fragment at most once, passing "TENNIS" for page 0 and "LEATHER" for page
     * 1; other positions do nothing.
     */
    fun initFragment(position: Int) {
        when (position) {
            0 -> {
                if (tennisBall == null) {
                    tennisBall = adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    tennisBall?.setBadgesData("TENNIS", initDate, storyHome, dailyTopPerformersHelpModel)
                }
            }
            1 -> {
                if (leatherBall == null) {
                    leatherBall = adapter!!.getFragment(position) as DailyTopPerformersFragmentKt?
                    leatherBall?.setBadgesData("LEATHER", initDate, storyHome, dailyTopPerformersHelpModel)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_bedge_info, menu)
        // The share item is inflated but hidden each time the menu is created.
        menu.findItem(R.id.action_share).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_share -> {
                shareLink = "https://sports-app.example/daily-top-performers"
                // Spaces in the link are replaced by hyphens before it goes into the share text.
                shareLink = shareLink!!.replace(" ", "-")
                checkStoragePermissionForShare()
            }
            R.id.action_info -> {
                showHelpDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showHelpDialog() {
        val title = dailyTopPerformersHelpModel?.title
        // The two help texts are joined with two HTML line breaks into a single dialog message.
        Utils.showAlertNew(this, title, dailyTopPerformersHelpModel?.helpText1 + "<br><br>" + dailyTopPerformersHelpModel?.helpText2, "", true,
            4, getString(R.string.btn_ok), "", null, false)
    }

    /**
     * Every title assignment on this activity, including those in onCreate and the help response,
     * passes through here to apply the font span over the whole text. A null title becomes empty,
     * and without an action bar the platform handles the title.
     */
    override fun setTitle(title: CharSequence?) {
        if (supportActionBar != null) {
            val s = SpannableString(title ?: "")
            val newFont = ResourcesCompat.getFont(applicationContext, R.font.roboto_slab_regular)
            s.setSpan(newFont, 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            supportActionBar!!.title = s
            Utils.findTextViewTitle(s.toString(), supportActionBar, this)
        } else {
            super.setTitle(title)
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Selecting a tab moves the pager and binds that page's fragment; showFilter is true only
        // on the first tab.
        pager!!.currentItem = tab!!.position
        initFragment(tab.position)
        invalidateOptionsMenu()
        showFilter = tab.position == 0
        invalidateOptionsMenu()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun checkStoragePermissionForShare() {
        // Below API 23, sharing goes ahead without a runtime check. From 23 on, it needs
        // WRITE_EXTERNAL_STORAGE, and otherwise a dialog is shown whose action button alone
        // requests it with code 102.
        if (Build.VERSION.SDK_INT < 23) {
            shareTopPerformers()
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareTopPerformers()
            } else {
                Utils.showNewPermission(this, R.drawable.files_graphic, getString(R.string.permission_title),
                        getString(R.string.file_permission_msg)
                        , getString(R.string.im_ok), getString(R.string.not_now), View.OnClickListener { view ->
                    if (view.id == com.norvirex.norvirex.alpha.R.id.btnAction) {
                        requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 102)
                        return@OnClickListener
                    } else {
                        return@OnClickListener
                    }
                }, false)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 102 matches the request above; the permission is checked again directly rather than
        // read from grantResults.
        if (requestCode == 102) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareTopPerformers()
            } else {
                showBottomErrorBar(this, getString(R.string.permission_not_granted))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reissues a help request that onStop cancelled while it was in flight.
        if (helpTextCancelled) {
            helpTextCancelled = false
            getDailyTopPerformersHelpText()
        }
    }

    override fun onStop() {
        // The flag is set before cancelling, and cancelCall runs even when nothing is pending.
        if (helpTextPending) helpTextCancelled = true
        ApiCallManager.cancelCall("getDailyTopPerformersHelpText")
        super.onStop()
    }

    override fun onBackPressed() {
        // Both the back key and the home button return RESULT_OK before the slide-out finish.
        setResult(RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onApplyFilter(integer: Int?, type: String?) {
        // A null integer throws here; otherwise the language is set, then the help dialog is shown
        // again.
        Utils.setMultiLang(this, integer!!)
        showHelpDialog()
    }
}
