/*
 * Shows one tournament organizer's profile. It fetches the details for the id passed in the
 * starting intent, fills the collapsing header, and feeds the About, Reviews and Tournaments tabs
 * of a view pager. The parsed response is kept in jsonObject and several fields, and initFragment
 * reads them lazily from both the response handler and tab selection, so those tabs can only be
 * set up once a response has arrived. The creator gets an edit button and one-time guide overlays;
 * other viewers get a message button. A successful return from the edit screen fetches again, and
 * sharing renders the header into a branded image.
 */
package com.norvirex.norvirex.booking

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.text.style.TypefaceSpan
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.DMOpenSubType
import com.norvirex.android.util.InAppRedirectionType
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.ShareSheetSource
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.getPaint
import com.norvirex.android.util.shareContent
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
import com.norvirex.norvirex.ContactUsActivity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.SplashActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.chat.ChatActivity
import com.norvirex.norvirex.databinding.ActivityServicesProfileBinding
import com.norvirex.norvirex.model.BookGroundModel
import com.norvirex.norvirex.premium.PremiumFeatureActivity
import com.norvirex.norvirex.tournament.CommonPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

class TournamentOrganizersDetailsActivityKt : BaseActivity(), TabLayout.OnTabSelectedListener,
    View.OnClickListener {
    /**
     * View binding that every method reaches the header, tabs and buttons through; it is assigned
     * in onCreate before any other use.
     */
    lateinit var binding: ActivityServicesProfileBinding
    /**
     * Pager adapter holding the three tab fragments in order: About at 0, Reviews at 1,
     * Tournaments at 2. initFragment and the response handler look fragments up by these indexes.
     */
    private lateinit var adapter: CommonPagerAdapter
    /**
     * Last successful response body. It is null until the first response parses, and initFragment
     * configures no tab while it is null.
     */
    var jsonObject: JSONObject? = null
    var bookGroundModel: BookGroundModel? = null

    /**
     * Cached once the Reviews tab has been configured; while non-null, initFragment does not
     * configure that tab again, even after a later fetch.
     */
    private var reviewsFragmentKt: ReviewsFragmentKt? = null
    /**
     * Same one-time cache as reviewsFragmentKt, but for the Tournaments tab at index 2.
     */
    private var tournamentFragmentKt: ListFragmentKt? = null
    private var contactMessage = ""
    private var shareMessage: String? = null
    /**
     * Request code for the edit screen; onActivityResult fetches again only for this code with
     * RESULT_OK.
     */
    private val RC_UPDATE_ORGANISER = 10
    /**
     * Starts as the "ecosystemId" intent extra (0 if absent) and is replaced by the response's
     * tournament_organizer_id. It is the id used for the fetch, recent searches, reviews,
     * tournaments and share redirection.
     */
    private var serviceId: Int? = 0
    private var serviceTypeId: Int? = 0
    private var serviceType = ""
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    private var titleSpan: SpannableString? = null
    /**
     * Creator id from the response. The handler resets it to -1 when the viewer is logged in and
     * is not the owner, and the Reviews tab receives that value.
     */
    private var createdById: Int? = -1
    private val filterData = ArrayList<Any>()
    /**
     * Linked user id of the profile. A value above 0 is what makes the message button visible and
     * is the chat target in onTapCall.
     */
    private var userId = -1
    private var isAwardWinner = false
    private var awardLink = ""
    /**
     * Guard so setTitleCollapse adds its offset listener only once, although every fetch,
     * including refetches after editing, calls it.
     */
    private var isTitleCollapseSet = false
    /**
     *Create Activity and init adapter objects
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before inflating so the layout is inflated under the no-action-bar
        // theme, which the toolbar set as support action bar below relies on.
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityServicesProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.grayscale80))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        serviceId = intent.getIntExtra("ecosystemId",0)
        binding.collapsingToolbar.title = " "

        val manager = supportFragmentManager
        // The tab count read here is the layout's static tab count; the fragments themselves are
        // added in the next lines.
        adapter = CommonPagerAdapter(manager, binding.tabLayout!!.tabCount)

        adapter.addFragment(ServiceAboutFragmentKt(), getString(R.string.tab_title_about))
        adapter.addFragment(ReviewsFragmentKt(), getString(R.string.tab_title_reviews))
        adapter.addFragment(ListFragmentKt(), getString(R.string.title_tournament))


        // Keeping every page off-screen alive means all three fragments stay attached, so the
        // response handler can find the About fragment added and populate it directly.
        binding.viewPager!!.offscreenPageLimit = adapter.count
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager!!.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(this)

        // Mirrors pager swipes back onto the tab strip; tab taps go the other way through
        // onTabSelected.
        binding.viewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))


        binding.viewPager!!.currentItem = 0

        val animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up)
        binding.viewPager!!.startAnimation(animation)

        binding.layoutNoInternet.root.visibility = View.GONE

        binding.btnCall.visibility = View.GONE
        binding.btnCall.setOnClickListener(this)
        binding.layoutNoInternet.btnRetry.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)

        // Without a connection, a no-internet layout is shown whose retry action runs the same
        // fetch; otherwise the fetch starts at once.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(
                R.id.layoutNoInternet,
                R.id.container,
                View.OnClickListener { getServiceDetailsApi() })
        else
            getServiceDetailsApi()

        // The bottom nudge opens the premium feature screen for the white-label app feature;
        // initFragment controls when the nudge is visible.
        binding.lnrBottomNudge.setOnClickListener {
            val intent = Intent(this, PremiumFeatureActivity::class.java)
            intent.putExtra(
                "PREMIUM_FEATURE_TYPE",
                "WHITE_LABEL_APP"
            )
            startActivity(intent)
            Utils.activityChangeAnimationSlide(this, true)
        }
    }

    /**
     *Get tournament organizer details from the service
     */
    private fun getServiceDetailsApi() {

        // The progress dialog is hidden on every exit path of the callback: the error, missing
        // body and normal (including caught exception) paths.
        val dialog = Utils.showProgress(this, true)
        // The call is registered under a tag with ApiCallManager; the response handler below runs
        // once per call.
        ApiCallManager.enqueue(
            "getTournamentOrganizerDetails",
            NorviRex.apiClient.getTournamentOrganizerDetails(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                serviceId!!
            ),
            object : CallbackAdapter() {
                    override fun onApiResponse(
                        error: ErrorResponse?,
                        response: BaseResponse?
                    ) {

                        // On an API error the message is shown as a bottom bar, and the title
                        // collapse listener is still installed so the header behaves the same with
                        // no data.
                        if (error != null) {
                            Utils.hideProgress(dialog)
                            Logger.d("err $error")
                            showBottomErrorBar(this@TournamentOrganizersDetailsActivityKt, error.message)
                            setTitleCollapse()
                            return
                        }

                        Logger.d("getTournamentOrganizerDetails $response")
                        // A response without a JSON body only shows a retry message; the earlier
                        // state is left as it was.
                        val data = response!!.jsonObject ?: run {
                            Utils.hideProgress(dialog)
                            showBottomErrorBar(this@TournamentOrganizersDetailsActivityKt, "Please try again.")
                            return
                        }

                        try {
                            // The body is re-parsed from its string form into a fresh JSONObject
                            // that the activity then owns in the jsonObject field.
                            jsonObject = JSONObject(data.toString())
                            bookGroundModel = BookGroundModel()
                            bookGroundModel?.setTournamentData(jsonObject)

                            // optInt and optString never throw for a missing key; they yield 0 and
                            // an empty string, so a missing user_id gives 0 and hides the message
                            // button.
                            serviceId = jsonObject!!.optInt("tournament_organizer_id")
                            serviceTypeId = jsonObject!!.optInt("type_id")
                            serviceType = jsonObject!!.optString("type")
                            contactMessage = jsonObject!!.optString("contact_message")
                            shareMessage = jsonObject!!.optString("share_message")
                            userId = jsonObject!!.optInt("user_id")
                            createdById = jsonObject!!.optInt("created_by")
                            awardLink = jsonObject!!.optString("awards_link")
                            isAwardWinner = jsonObject!!.optInt("is_award_winner") == 1
                            // Records this organizer in the local recent-search table, under the
                            // category string passed here, with its name and id.
                            NorviRex.getApp().getDatabase().insertRecentSearchData(
                                "10",
                                bookGroundModel?.name,
                                serviceId ?: 0
                            )
                            // Award winners get a highlighted name colour and a visible wreath.
                            // Nothing resets them here for non-winners, because the layout's
                            // defaults cover that case.
                            if (isAwardWinner) {
                                binding.tvPlayerName.setTextColor(
                                    ContextCompat.getColor(
                                        this@TournamentOrganizersDetailsActivityKt,
                                        R.color.color_F1E379
                                    )
                                )
                                binding.ivAwardWreath.visibility = View.VISIBLE
                            }

                            with(binding) {
                                // For logged-in viewers this decides owner versus visitor; guests
                                // skip the ownership check and fall to the visitor button logic
                                // below.
                                if (!NorviRex.getApp().isGuestUser()) {
                                    // Because && binds tighter than ||, this reads as (creator
                                    // equals the profile user and the viewer is that user) or the
                                    // viewer is the creator. For example, creator 7, user 9 and
                                    // viewer 7 still counts as owner through the second clause.
                                    if (createdById != null && (createdById == userId && getCurrentUserId() == userId)
                                        || (createdById != null && createdById == getCurrentUserId())
                                    ) {
                                        binding.btnEdit.visibility = View.VISIBLE
                                        displayEditMenuHelp()
                                    } else {
                                        // Non-owners pass -1 as the creator to the Reviews tab
                                        // from here on.
                                        createdById = -1
                                        //show message button as another user created this profile
                                        if (userId > 0) {
                                            binding.btnCall.visibility = View.VISIBLE
                                            binding.btnCall.text = getString(R.string.btn_message)
                                            binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                                            binding.btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_message_small,
                                                0,
                                                0,
                                                0
                                            )
                                        } else
                                            binding.btnCall.visibility = View.GONE
                                    }
                                } else {
                                    // Guests see the message button under the same rule, but
                                    // onTapCall stops them with a login warning instead of opening
                                    // chat.
                                    if (userId > 0) {
                                        binding.btnCall.visibility = View.VISIBLE
                                        binding.btnCall.text = getString(R.string.btn_message)
                                        binding.btnCall.setBackgroundResource(R.drawable.ripple_btn_save_corner)
                                        binding.btnCall.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                            R.drawable.ic_message_small,
                                            0,
                                            0,
                                            0
                                        )
                                    } else
                                        binding.btnCall.visibility = View.GONE
                                }
                                tvPlayerName.text = jsonObject!!.optString("name")
                                tvServiceType.text = getString(R.string.tournament_organizer)
                                tvCost.visibility = View.GONE
                                setRatings(jsonObject)
                                // Builds the bold span that setTitleCollapse shows as the
                                // collapsed toolbar title.
                                setTitleSpan(jsonObject!!.optString("name"))

                                // The About fragment is filled only if it is already attached;
                                // otherwise this response does not populate it.
                                val serviceAboutFragmentKt =
                                    adapter.getFragment(0) as ServiceAboutFragmentKt?
                                if (serviceAboutFragmentKt != null)
                                    if (serviceAboutFragmentKt.isAdded) {
                                        serviceAboutFragmentKt.setOrganizerAbout(jsonObject!!)
                                    }

                                val logo = jsonObject!!.optString("photo")

                                // An empty photo value falls back to the placeholder; otherwise
                                // the image is loaded from the URL with the organizer path
                                // segment.
                                if (Utils.isEmptyString(logo)) {
                                    imgPlayer.setImageResource(R.drawable.ic_placeholder_player)
                                } else {
                                    Utils.setImageFromUrl(this@TournamentOrganizersDetailsActivityKt,logo, imgPlayer, false,false,-1,false,null,"s", "tournament_organizer/")
                                }

                                // Tapping the photo opens the award page and logs the visit when
                                // the organizer is an award winner with a link; otherwise it shows
                                // the photo full screen, which uses the logo captured from this
                                // response.
                                binding.imgPlayer.setOnClickListener {
                                    if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                        Utils.openInAppBrowserWithOutActionbar(this@TournamentOrganizersDetailsActivityKt,awardLink)
                                        try {
                                            FirebaseHelper.getInstance(this@TournamentOrganizersDetailsActivityKt)
                                                .logEvent("award_landing_page_visit", "source", "organizer_profile")
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                    } else
                                    Utils.showFullImage(
                                        this@TournamentOrganizersDetailsActivityKt,
                                        logo
                                    )
                                }

                                // The name is tappable only for award winners with a link; in
                                // every other case the tap does nothing.
                                binding.tvPlayerName.setOnClickListener {
                                    if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                                        Utils.openInAppBrowserWithOutActionbar(this@TournamentOrganizersDetailsActivityKt,awardLink)
                                        try {
                                            FirebaseHelper.getInstance(this@TournamentOrganizersDetailsActivityKt)
                                                .logEvent("award_landing_page_visit", "source", "organizer_profile")
                                        } catch (ex: Exception) {
                                            ex.printStackTrace()
                                        }
                                    }
                                }

                                // Sets up the tab shown when the details arrive; the others are
                                // configured when their tabs are selected.
                                initFragment(binding.viewPager!!.currentItem)
                            }
                        } catch (e: JSONException) {
                            // A parse or UI failure is only printed, and execution continues so
                            // the progress dialog is still hidden and the title listener
                            // installed.
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Utils.hideProgress(dialog)
                        setTitleCollapse()
                    }
                })
    }

    fun displayEditMenuHelp() {
        // PreferenceUtil.getInstance is force-unwrapped, so a null instance would throw here.
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // Whether the edit tip has already been shown. If it has, the method goes straight to the
        // promote tip, so edit comes first and promote second.
        val isAlreadyShown = prefs.getBoolean("pref_key_organiser_edit_help", false)
        if (!isAlreadyShown) {
            try {
                // The tip is posted 100 ms later so the edit button, made visible just before, has
                // been laid out when the overlay measures it.
                Handler().postDelayed({
                    showEditMenuHelp(binding.btnEdit)
                }, 100)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else
            displayPromoteHelp()
    }

    private fun displayPromoteHelp() {
        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The promote tip is shown only once; its flag is written by showPromoteHelp after the
        // overlay is displayed.
        val isAlreadyShown = prefs.getBoolean("pref_key_promote_edit_help", false)
        if (isAlreadyShown)
            return
        try {
            // The delay is 500 ms here, 100 ms for the edit tip; the target is the call/message
            // button.
            Handler().postDelayed({
                showPromoteHelp(binding.btnCall)
            }, 500)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun showEditMenuHelp(container: View?) {

        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The flag is saved before the null check, so the tip counts as shown even when no target
        // view is passed.
        prefs.putBoolean("pref_key_organiser_edit_help", true)
        if (container == null)
            return

        // Overlay click handling: changing the guide language re-shows this same tip in the new
        // language; tapping the edit target moves on to the promote tip; next and skip only close
        // the overlay.
        val showcaseListener = ShowcaseListener { viewId, _ ->
            when (viewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    hideShowCase()
                    showEditMenuHelp(container)
                }
                container.id -> {
                    hideShowCase()
                    displayPromoteHelp()
                }
                R.id.btnNext -> {
                    hideShowCase()
                }
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }

        // Any overlay already on screen is hidden before a new builder replaces it, so only one
        // guide overlay exists at a time.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, container)

        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(
                Utils.getLocaleString(
                    this,
                    R.string.edit_player_title_help
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    this,
                    R.string.edit_organiser_title_help
                )
            )
            .setLanguage(
                Utils.getLocaleString(
                    this,
                    R.string.guide_language
                )
            )
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            .setHideOnTargetClick(container.id, showcaseListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))

        showcaseViewBuilder!!.show()

    }

    fun hideShowCase() {
        // Safe to call before any overlay was built; it hides only the builder that is current.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder!!.hide()
        }
    }

    /**
     * Init fragment based on current position
     *
     * @param position current position of tab
     */
    private fun initFragment(position: Int) {
        // The Reviews tab collapses the header and, the first time it is reached after data has
        // loaded, receives the id, creator, activity title, type and a false flag.
        if (adapter.getFragment(position) is ReviewsFragmentKt) {
            scrollToolbarOnDelay()
            if (reviewsFragmentKt == null && jsonObject != null) {
                reviewsFragmentKt = adapter.getFragment(position) as ReviewsFragmentKt

                if (reviewsFragmentKt != null && jsonObject != null) {
                    reviewsFragmentKt?.setAcademyRatingsData(
                        serviceId,
                        createdById,
                        title.toString(),
                        jsonObject?.optString("type").toString(), false
                    )
                }
            }
        } else if (adapter.getFragment(position) is ListFragmentKt && position == 2) {
            if (tournamentFragmentKt == null && jsonObject != null) {
                tournamentFragmentKt = adapter.getFragment(position) as ListFragmentKt
                if (tournamentFragmentKt != null && jsonObject != null) {
                    tournamentFragmentKt?.setTournamentList(serviceId,jsonObject?.optString("type").toString())
                }
            }
        }

        with(binding) {
            // The nudge is shown on the first tab only; the constant string comparison always
            // holds, so position alone decides.
            lnrBottomNudge.visibility = if (position == 0 && "0".equals(
                    "0",
                    true
                )
            )
                View.VISIBLE else View.GONE
        }
    }

    override fun onStop() {
        // Cancels the pending call registered under this tag when the activity stops.
        ApiCallManager.cancelCall("getServicesDetails")
        super.onStop()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnCall -> {
                onTapCall()
            }
            // The current model is passed to the edit screen; a RESULT_OK result for
            // RC_UPDATE_ORGANISER triggers a fresh fetch in onActivityResult.
            R.id.btnEdit -> {
                val intent = Intent(this, UpdateOrganiserActivityKt::class.java)
                intent.putExtra("ORGANIZER", bookGroundModel)
                startActivityForResult(intent, RC_UPDATE_ORGANISER)
            }
        }
    }

    private fun onTapCall() {
        // Guests get a login warning; logged-in users open a direct-message chat with the
        // profile's user, prefilled with the server-provided contact message.
        if (NorviRex.getApp().isGuestUser) {
            val msg = getString(R.string.please_login_msg)
            showBottomWarningBar(this, msg)
        } else {
            val intent = Intent(this, ChatActivity::class.java)
            intent.putExtra("playerId", userId)
            intent.putExtra("isFromSource", DMOpenSources.ECOSYSTEM.source)
            intent.putExtra("extra_dm_sub_type", DMOpenSubType.ORGANISER.type)
            intent.putExtra("extra_message", contactMessage)
            startActivity(intent)
            // Analytics failures are caught so a logging problem cannot stop the chat screen from
            // opening.
            try {
                FirebaseHelper.getInstance(this).logEvent("ecosystem_chat_click", "section name", "ORGANIZER")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Method is used to make a call
     */
     fun callIntent(mobile: String?) {
        // With a number, the dialer opens with it prefilled; a device without a dialer raises an
        // exception, which becomes an error bar. With no number, the contact-us screen opens for
        // organizer enquiries.
        if (!Utils.isEmptyString(mobile)) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                showBottomErrorBar(this,getString(R.string.error_device_not_supported))
            }
        } else {
            val intent = Intent(this, ContactUsActivity::class.java)
            intent.putExtra("extra_contact_type", "ORGANIZER")
            startActivity(intent)
        }
    }

    /**
     * Override method to handle on Tab selected event
     *
     * @param tab current selected tab
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Keeps the pager in step when a tab is tapped; the options menu is then rebuilt and the
        // newly shown tab is configured.
        binding.viewPager.currentItem = tab.position
        invalidateOptionsMenu()
        initFragment(tab.position)

        // The header collapses only for middle tabs. With three tabs that is position 1, since
        // position 0 is excluded and 2 is the last.
        if (tab.position > 0 && tab.position != binding.tabLayout.tabCount - 1) {
            Logger.d("Pos " + tab.position)
            Logger.d("count  " + binding.tabLayout.tabCount)
            scrollToolbarOnDelay()
        }
    }

    /**
     * Override method to hold reselected tab event
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    /**
     * Override method to hold unselected tab event
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_book_ground, menu)
        val actionShare = menu.findItem(R.id.action_share)
        val actionFilter = menu.findItem(R.id.action_filter)
        // Only sharing is offered in the shared menu layout; the filter item stays hidden on this
        // screen.
        actionFilter.isVisible = false
        actionShare.isVisible = true
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.d("PlayerProfile", "on new intent : " + intent.extras!!)
    }

    /**
     * Create this method to perform click events on top left corner
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            R.id.action_share -> {
                shareClicked()
            }
            android.R.id.home -> {
                // Up navigation matches onBackPressed: if this is the only activity left, the
                // splash screen is started so the app does not simply close.
                if (Utils.isLastActivity(this))
                    startActivity(Intent(this, SplashActivity::class.java))
                setResult(Activity.RESULT_OK)
                Utils.finishActivitySlide(this)
            }
        }
        // The superclass result is returned after handling, including for share and home.
        return super.onOptionsItemSelected(item)
    }

     /**
      * Collapses the app bar with animation after 100 ms, once the tab switch has settled.
      */
     fun scrollToolbarOnDelay() {
        Handler().postDelayed({
            binding.appBarLayout.setExpanded(false, true)
        }, 100)
    }

    /**
     * The flag makes repeat calls no-ops, so only one offset listener is ever attached.
     */
    private fun setTitleCollapse() {
        if (isTitleCollapseSet) return
        isTitleCollapseSet = true
        // The bold name is shown once the bar has scrolled to within the tab strip's height of its
        // collapsed point. For example, with a 500 px scroll range, 150 px toolbar and 100 px
        // tabs, scrollRange is -350 and the cutoff is -250, so an offset of -300 shows the name
        // and -100 shows a blank title.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = -appBarLayout.totalScrollRange + binding.toolbar.height
            if (verticalOffset <= scrollRange + binding.tabLayout.height) {
                binding.collapsingToolbar.title = titleSpan
                val font =
                    ResourcesCompat.getFont(this, R.font.primary_bold_700)
                binding.collapsingToolbar.setCollapsedTitleTypeface(font)
            } else {
                // A single space rather than an empty string is used to blank the title, the same
                // value onCreate sets.
                binding.collapsingToolbar.title = " "
            }
        })
    }

    private fun setTitleSpan(text: String?) {

        // The span covers the whole name from 0 to its length. SpannableString rejects a null
        // text, so a null name would throw here.
        titleSpan = SpannableString(text)
        val font =
            ResourcesCompat.getFont(this, R.font.primary_bold_700)
        val customFont = TypefaceSpan(font)
        titleSpan!!.setSpan(customFont, 0, titleSpan!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

     fun shareClicked() {
        shareBitmap(binding.layoutcollapse)
    }

    /**
     * Draws the current header view into a same-size ARGB bitmap. A zero-size view makes
     * createBitmap throw, which the catch absorbs, so nothing is shared.
     */
    private fun shareBitmap(view: View?) {
        try {
            // Get the Bitmap
            val bitmap = Bitmap.createBitmap(view!!.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)

            // The header image is wrapped with the logo and link text, then handed to the share
            // sheet with the server's share message, the organizer type and the organizer id for
            // in-app redirection.
            shareContent(
                getLogoBitmap(bitmap),
                ShareSheetSource.TOURNAMENT_ORGANISER,
                "image/*",
                shareMessage,
                true,
                serviceType,
                "",
                InAppRedirectionType.TOURNAMENT_ORGANISER.type,
                serviceId.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Method to add the logo on top and the website link text at the bottom.
    private fun getLogoBitmap(bitmap: Bitmap): Bitmap? {
        try {
            // The layout stacks the logo, the header capture and an 80 px text strip on a white
            // canvas, with small gaps between them.
            val bmapCard = BitmapFactory.decodeResource(resources, R.drawable.norvirex_logo)

            // The website link is drawn with its baseline 30 px down a strip as wide as the
            // capture, starting at x equal to half that width.
            val textBitmap = Bitmap.createBitmap(bitmap.width, 80, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(textBitmap)
            canvas.drawText(
                getString(R.string.website_link), (canvas.width / 2).toFloat(), 30F, getPaint(
                    this,
                    R.color.black,
                    40F,
                    R.font.secondary_regular_400
                )
            )

            // The height is the capture plus the logo, the text strip and 10 px. For example, a
            // 1080x600 capture with a 200x100 logo gives 600 + 100 + 80 + 10 = 790.
            val bitmapCombo = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height + bmapCard.height + (textBitmap.height) + 10,
                Bitmap.Config.ARGB_8888
            )
            val canvasCombo = Canvas(bitmapCombo)
            canvasCombo.drawColor(ContextCompat.getColor(this, R.color.white))
            // The logo is centred horizontally and placed 10 px from the top. In the example it
            // sits at x = 540 - 100 = 440.
            canvasCombo.drawBitmap(
                bmapCard,
                (bitmap.width / 2 - bmapCard.width / 2).toFloat(),
                10f,
                null
            )
            // The capture starts 10 px below the logo, at logo height plus 20 (120 in the
            // example).
            canvasCombo.drawBitmap(bitmap, 0f, (bmapCard.height + 20).toFloat(), null)
            // The text strip goes at logo height plus capture height plus 35, which is 735 in the
            // example.
            canvasCombo.drawBitmap(
                textBitmap,
                0f,
                (bmapCard.height + bitmap.height + 35).toFloat(),
                null
            )
            return bitmapCombo
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any failure while composing, such as a logo that fails to decode, yields null instead of
        // an image.
        return null
    }

     fun setRatings(jsonObject: JSONObject?) {
        // Ratings are revealed only when total_rating is positive. The else branch resets the
        // texts and bar but leaves their visibility as it was.
        if (jsonObject != null && jsonObject.optInt("total_rating") > 0) {
            binding.tvRatings.visibility = View.VISIBLE
            binding.tvRatingsCount.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.VISIBLE
            // The same optDouble value feeds both the numeric text and the bar; a missing key
            // gives NaN.
            binding.tvRatings.text = jsonObject.optDouble("rating").toString()
            binding.tvRatingsCount.text = "(" + jsonObject.optInt("total_rating") + ")"
            binding.ratingBar.rating = jsonObject.optDouble("rating").toFloat()
        } else {
            binding.tvRatings.text = ""
            binding.tvRatingsCount.text = "(0)"
            binding.ratingBar.rating = 0f
        }
    }

    override fun onBackPressed() {
        // Same exit path as the toolbar home button: restart at splash if this was the last
        // activity, then report RESULT_OK and finish with the slide animation.
        if (Utils.isLastActivity(this))
            startActivity(Intent(this, SplashActivity::class.java))
        setResult(Activity.RESULT_OK)
        Utils.finishActivitySlide(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // Only a successful edit result reloads the profile; cancelled or other results leave
            // the screen unchanged.
            RESULT_OK -> {
                if (requestCode == RC_UPDATE_ORGANISER) {
                    getServiceDetailsApi()
                }
            }
        }
    }

    private fun showPromoteHelp(container: View?) {
        if (container == null) {
            return
        }

        // Changing the language re-shows the promote tip; tapping the target, next or skip only
        // closes it, and no further tip follows.
        val showcaseListener = ShowcaseListener { viewId, _ ->

            when (viewId) {
                R.id.tvShowCaseLanguage -> {
                    Utils.setAppGuideLanguage(this)
                    hideShowCase()
                    showPromoteHelp(container)
                }
                container.id -> {
                    hideShowCase()
                }
                R.id.btnNext -> {
                    hideShowCase()
                }
                R.id.btnSkip -> {
                    hideShowCase()
                }
            }
        }

        // Replaces any overlay still showing, such as the edit tip when this is reached from its
        // target tap.
        showcaseViewBuilder?.hide()
        showcaseViewBuilder = ShowcaseViewBuilder(this, container)

        showcaseViewBuilder!!
            .setShowcaseShape(1)
            .setTitle(
                Utils.getLocaleString(
                    this,
                    R.string.btn_promote
                )
            )
            .setDescription(
                Utils.getLocaleString(
                    this,
                    R.string.promote_help
                )
            )
            .setLanguage(
                Utils.getLocaleString(
                    this,
                    R.string.guide_language
                )
            )
            .addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener)
            .setHideOnTargetClick(container.id, showcaseListener)
            .setShowcaseMargin(Utils.convertDp2Pixels(this, 1))

        showcaseViewBuilder!!.show()

        val prefs = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)!!
        // The flag is written after show(), and only when a target view was given, unlike the edit
        // tip, which saves its flag up front.
        prefs.putBoolean("pref_key_promote_edit_help", true)
    }
}
