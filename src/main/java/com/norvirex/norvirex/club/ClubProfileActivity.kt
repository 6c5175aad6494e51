/*
 * Shows a club's profile: it reads the club id, association id and association year from the
 * launching intent, fetches the profile from the API and fills the collapsing header with the
 * name, city, start date, logo and blurred cover. A successful response builds a two-page pager
 * (teams, then members), and then resets the cached tab fragments so the visible tab receives the
 * association and club ids. Selecting a tab hands ids to that tab's fragment the first time it is
 * seen, may collapse the toolbar, requests a bottom banner ad and logs an analytics event. The
 * toolbar title is a bold span shown only when the header is nearly collapsed. The share action
 * renders the header view into a bitmap, stamps the logo and a website strip on it, and opens a
 * share bottom sheet.
 */
package com.norvirex.norvirex.club

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.isShowAssociationDataLockedDialog
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ShareBottomSheetFragment
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityClubProfileBinding
import com.norvirex.norvirex.login.TeamFragment
import com.norvirex.norvirex.model.Club
import com.norvirex.norvirex.team.MeamberFragment
import com.norvirex.norvirex.team.TeamLeaderBoardFragment
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ClubProfileActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    lateinit var binding: ActivityClubProfileBinding
    private var titleSpan: SpannableString? = null

    /**
     * Stays 0 when the intent has no "extra_club_id"; the value is sent to the API and to the tab
     * fragments as a string.
     */
    private var clubId = 0
    private var associationId: String? = null
    private var associationYear: String? = null
    /**
     * Filled from the response's "share_message" key; optString yields an empty string when the
     * key is absent, so this never becomes null.
     */
    var shareMassage: String = ""
    var club: Club? = null
    /**
     * Placeholder shown until a profile response replaces it with the club's name, which is also
     * passed to the share sheet.
     */
    var clubName = "Club Profile"
    /**
     * Set true while the profile request is in flight and back to false on every response path
     * except the null-body path, which finishes the screen.
     */
    private var loadingData = false

    private var adapter: CommonPagerAdapter? = null

    /**
     * Cached tab fragments; a non-null reference means the fragment has already been given its
     * ids, and nullAllFragments clears both to force that again.
     */
    private var teamFragment: TeamFragment? = null

    private var meamberFragment: MeamberFragment? = null

    var clubDetailJsonObject: JSONObject? = null
    private var adsManager: AdsManager? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityClubProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.collapsingToolbar.title = " "
        setTitleSpan("Profile")
        Utils.removeNotifications(this)

        /* manage layout visibility according to internet connection */
        binding.layoutNoInternet.root.visibility = View.GONE
        clubId = intent.getIntExtra("extra_club_id", 0)
        associationId = intent.getStringExtra("association_id")
        associationYear = intent.getStringExtra("associations_years")
        // When offline, the no-internet layout is shown and its retry action runs getClubProfile;
        // otherwise the request starts at once.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.container) {
                getClubProfile()
            }
        } else
            getClubProfile()

        // The title listener is attached whether or not the request succeeds, so the bold
        // "Profile" span appears on collapse even before data loads.
        setTitleCollapse()
    }

    /**
     * Draws the white logo centred at y=20 directly onto the given bitmap, which is changed in
     * place. It then builds an 80 px strip with the website text at baseline 40 and returns a new
     * bitmap that is 80 px taller. For example, a 1080x600 input gives a 1080x680 result with the
     * strip drawn at y=620. Any failure, including a null input, is printed and null is returned.
     */
    private fun getLogoBitmap(bitmap: Bitmap?): Bitmap? {
        try {
            val canvas = Canvas(bitmap!!)
            val b = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo_white)
            canvas.drawBitmap(b, (bitmap.width / 2 - b!!.width / 2).toFloat(), 20f, null)


            val textBitmap = Bitmap.createBitmap(canvas.width, 80, Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            val tf = ResourcesCompat.getFont(this, R.font.secondary_regular_400)
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.grayscale80)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = tf

            paint.textSize = 40f
            textCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10))
            textCanvas.drawText(getString(R.string.website_link), (textCanvas.width / 2).toFloat(), 40f, paint)

            val combined = Bitmap.createBitmap(bitmap.width, bitmap.height + textBitmap.height, Bitmap.Config.ARGB_8888)
            val combinedCanvas = Canvas(combined)
            // The source is drawn shifted down by the logo's height, so its lowest rows fall under
            // the strip or past the bottom edge.
            combinedCanvas.drawBitmap(bitmap, 0f, b.height.toFloat(), null)
            combinedCanvas.drawBitmap(textBitmap, 0f, (bitmap.height + 20).toFloat(), null)

            return combined
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Hands ids to a tab's fragment only when its cached reference is null, so repeated selections
     * do not reload it. Afterwards it may collapse the toolbar and requests an ad unless the page
     * is a TeamLeaderBoardFragment.
     */
    private fun initFragment(i: Int) {
        Logger.d(" position $i")

        if (adapter?.getFragment(i) is MeamberFragment) {
            if (meamberFragment == null) {
                meamberFragment = adapter?.getFragment(i) as MeamberFragment

                meamberFragment?.setClubMember(associationId, clubId.toString())
            }
        } else if (adapter?.getFragment(i) is TeamFragment) {
            if (teamFragment == null) {
                teamFragment = adapter?.getFragment(i) as TeamFragment

                teamFragment?.setClubTeams(associationId, clubId.toString())
            } else {
                initAd()
            }
        }

        // collapse the toolbar for tabs past the second one
        if (i > 1)
            scrollToolbarOnDelay()

        // show ad
        if (adapter?.getFragment(i) !is TeamLeaderBoardFragment) {
            initAd()
        }
    }

    /**
     * Must run after setViewPager, because initFragment reads fragments from the adapter; a null
     * adapter makes every type check fail and no ids are passed.
     */
    fun nullAllFragments() {
        teamFragment = null
        meamberFragment = null

        initFragment(binding.viewPager.currentItem)
    }

    private fun setTitleCollapse() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

                // The header counts as collapsed once only the tab strip's height of scroll is
                // left. With a 500 px scroll range and 100 px tabs, the span appears at offsets of
                // -400 or below.
                if (verticalOffset <= -appBarLayout.totalScrollRange + binding.tabLayout.height) {
                    binding.collapsingToolbar.title = titleSpan
                    // Collapsed

                    val tf = ResourcesCompat.getFont(this@ClubProfileActivity, R.font.primary_bold_700)
                    binding.collapsingToolbar.setCollapsedTitleTypeface(tf)
                } else {
                    //Expanded
                    binding.collapsingToolbar.title = " "
                }

            }
        })
    }

    /**
     * Despite the parameter name, the argument is the title text itself; the bold typeface span
     * covers the whole string.
     */
    fun setTitleSpan(titleColor: String) {
        titleSpan = SpannableString(titleColor)
        val typefaceSpanArial = TypefaceSpan(ResourcesCompat.getFont(this@ClubProfileActivity, R.font.primary_bold_700))
        titleSpan!!.setSpan(typefaceSpanArial, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Only the share item is made visible; returning true makes the menu display.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu to use in the action bar
        menuInflater.inflate(R.menu.menu_team_detail_profile, menu)
        // enable or disable action from here
        menu.findItem(R.id.action_view_qr_code).isVisible = false
        menu.findItem(R.id.action_share).isVisible = true
        menu.findItem(R.id.action_filter).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // When Utils.isLastActivity reports true, the splash screen is started before this one
            // slides out, and RESULT_OK is set either way; onBackPressed repeats the same steps.
            android.R.id.home -> {
                if (Utils.isLastActivity(this)) {
                    startActivity(Intent(this, SplashActivity::class.java))
                }
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }
            R.id.action_share -> {
                shareState()
            }
        }
        // Every item, handled or not, is still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null view throws on the !! and a view with zero width or height makes createBitmap throw;
     * both are caught and only printed, so no share sheet opens.
     */
    private fun shareBitmap(layoutShare: View?) {
        try {
            // Get the bitmap of the view
            val bitmap = Bitmap.createBitmap(layoutShare!!.width, layoutShare.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            layoutShare.draw(canvas)
            val overlayBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val overlayCanvas = Canvas(overlayBitmap)
            overlayCanvas.drawBitmap(bitmap, 0f, 0f, null)

            // Create a blank strip bitmap
            val textBitmap = Bitmap.createBitmap(overlayCanvas.width, Utils.convertDp2Pixels(this@ClubProfileActivity, 65), Bitmap.Config.ARGB_8888)
            val textCanvas = Canvas(textBitmap)

            val tf = ResourcesCompat.getFont(this, R.font.secondary_semibold_600)
            val paint = Paint()
            paint.color = ContextCompat.getColor(this, R.color.white)
            paint.textAlign = Paint.Align.CENTER
            paint.typeface = tf

            paint.textSize = Utils.convertDp2Pixels(this@ClubProfileActivity, 36).toFloat()

            // Combine the original bitmap with the strip bitmap
            overlayCanvas.drawBitmap(textBitmap, 0f, (bitmap.height - (bitmap.height / 4)).toFloat(), null)

            // getLogoBitmap returns null on failure, and that null is passed on unchanged to the
            // bottom sheet.
            val dialog = ShareBottomSheetFragment.newInstance(getLogoBitmap(overlayBitmap))
            val bundle = Bundle()
            bundle.putString("extra_share_type", "image/*")
            bundle.putString("dialog_title", "Share via")
            bundle.putString("extra_share_text", shareMassage)
            bundle.putBoolean("extra_is_share", true)
            bundle.putString("extra_share_content_type", "Team Profile Insights")
            bundle.putString("extra_share_content_name", clubName)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, dialog.tag)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The request is tagged "get_team_profile", which only onDestroy cancels, so a response that
     * arrives while the screen is stopped still updates it.
     */
    fun getClubProfile() {
        loadingData = true
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("get_team_profile", NorviRex.apiClient?.getClubProfile(
                Utils.udid(this),
                NorviRex.getApp().accessToken, associationId, clubId.toString()
        ), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (error != null) {
                    Utils.hideProgress(dialog)
                    loadingData = false
                    Logger.d("err $error")
                    // Besides hiding the progress dialog, an error only produces feedback when
                    // isShowAssociationDataLockedDialog accepts it; other errors leave the screen
                    // empty.
                    if (isShowAssociationDataLockedDialog(this@ClubProfileActivity, error))
                        Utils.showAssociationDataLocked(this@ClubProfileActivity, error, true)

                } else {

                    val temaObj = response?.jsonObject
                    // A success with no JSON body closes the screen.
                    if (temaObj == null) {
                        Utils.hideProgress(dialog)
                        finish()
                        return
                    }
                    Logger.d("getTeamProfileApi $temaObj")
                    try {
                        val b = binding
                        val gson = Gson()
                        clubDetailJsonObject = JSONObject(temaObj.toString())
                        shareMassage = clubDetailJsonObject!!.optString("share_message")
                        club = gson.fromJson(temaObj.toString(), Club::class.java)
                        // A missing club name throws here; the catch below skips the remaining
                        // view setup and the pager, but the progress dialog is still hidden.
                        clubName = club!!.clubName!!
                        setTitleSpan(clubName)
                        b.tvClubName.text = clubName
                        b.tvCityName.text = club?.city
                        // The API date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown
                        // as dd MMM, yyyy after the word "Since".
                        b.tvViewer.setText("Since " + Utils.changeDateformate(club!!.date, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"))

                        // The branch depends on the logo alone: with an empty logo the background
                        // is a blurred placeholder even if a cover exists, and with a logo present
                        // the cover URL is blurred.
                        if (Utils.isEmptyString(club!!.logo)) {
                            Utils.setImageBlur(this@ClubProfileActivity, "", R.drawable.ic_placeholder_player, null, 600,
                                    200, b.imgBlurBackground)

                            b.ivClub.setImageResource(R.drawable.about)
                        } else {
                            //club cover blur imageview
                            Utils.setImageBlur(this@ClubProfileActivity, club!!.cover, -1, null, 600,
                                    200, b.imgBlurBackground)

                            Utils.setImageFromUrl(this@ClubProfileActivity, club!!.logo, b.ivClub, true,
                                    true, -1, false, null, "m", "")
                        }
                        // The full-image viewer opens with the logo value even when the logo is
                        // empty.
                        b.ivClub.setOnClickListener { Utils.showFullImage(this@ClubProfileActivity, club!!.logo) }

                        // The pager has to exist before nullAllFragments, which reads its
                        // fragments; the menu is rebuilt so the share item reflects the loaded
                        // club.
                        setViewPager()
                        invalidateOptionsMenu()
                        nullAllFragments()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    loadingData = false
                    // The progress dialog is hidden after the JSON parsing, and also when an
                    // exception is caught.
                    Utils.hideProgress(dialog)
                }
            }
        })
    }

    /**
     * Keeps the pager in step with the tab, prepares that tab's fragment and logs the visit with
     * the upper-cased tab text and the club id. Analytics failures are caught so they cannot break
     * tab switching.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        initFragment(tab.position)

        try {
            FirebaseHelper.getInstance(this).logEvent(
                    "team_profile_visit",
                    arrayOf(
                            "tabName",
                            tab.text.toString().uppercase(Locale.getDefault()),
                            "teamId",
                            clubId.toString()
                    )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onBackPressed() {
        if (Utils.isLastActivity(this)) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onStop() {
        // Cancelling by tag stops pending responses from updating this screen after it has
        // stopped.
        ApiCallManager.cancelCall("team_filter_data")
        ApiCallManager.cancelCall("acceptChallenge")
        ApiCallManager.cancelCall("arrangeMatch")
        ApiCallManager.cancelCall("rejectChallenge")
        ApiCallManager.cancelCall("checkUserCanViewTeamQrCode")
        super.onStop()
    }

    /**
     * The profile request is cancelled only here, not in onStop.
     */
    override fun onDestroy() {
        ApiCallManager.cancelCall("get_team_profile")
        super.onDestroy()
    }

    /**
     * Waits 100 ms on the main thread, then collapses the app bar with animation.
     */
    fun scrollToolbarOnDelay() {
        val handler = Handler()
        handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        binding.appBarLayout.setExpanded(false, true)
                    }
                },
                100
        )
    }

    /**
     * Tab order is fixed: teams at index 0, members at index 1. The off-screen limit equals the
     * page count, so both pages stay alive. Each call adds another tab-selected listener and
     * page-change listener.
     */
    fun setViewPager() {
        val fm: FragmentManager = supportFragmentManager

        adapter = CommonPagerAdapter(fm, binding.tabLayout.tabCount)
        val tabOne = TeamFragment()
        adapter!!.addFragment(tabOne, getString(R.string.title_teams))

        if (adapter != null) {
            val tabMember = MeamberFragment()
            adapter!!.addFragment(tabMember, getString(R.string.tab_title_member))
        }

        binding.viewPager.offscreenPageLimit = adapter!!.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)

        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.currentItem = 0
    }

    fun shareState() {
        shareBitmap(binding.layoutCollapse)
    }

    /**
     * Returns early when ads are not allowed. Otherwise it creates a new AdsManager on each call
     * and loads the "team_profile_bottom_sticky" banner with its stored placement config.
     */
    fun initAd() {
        if (!checkAllowToDisplayAds()) {
            return
        }
        adsManager = AdsManager(this)
        val config = NorviRex.getApp().database.getAdPlacementConfig("team_profile_bottom_sticky")
        adsManager?.showBannerAds(binding.adView.root, config, object : OnAdListener {
            override fun onAdFail() {
            }

            override fun onAdLoaded() {
                binding.viewPager.setClipToPadding(false)
                try {
                    // Posting waits until the ad holder has been laid out, so its height is
                    // measured. The bottom padding then equals that height plus 4 dp (e.g. 150 px
                    // plus 8 px at density 2 gives 158 px), so the last pager content stays above
                    // the banner.
                    binding.adView.lnrAdHolder.post {
                        binding.viewPager.setPadding(0, 0, 0, binding.adView.lnrAdHolder.height + Utils.convertDp2Pixels(this@ClubProfileActivity, 4))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })
    }


}
