/*
 * Offers the ways to add teams to a tournament: pick from the user's teams, create new ones, scan
 * a QR code, or search. Tournament scorers also get a share-pin panel with a help video whose
 * language can be chosen. onCreate runs initData, which reads the intent extras, decides which
 * sections show and fetches the pin for scorers; it then wires the click handlers, and for
 * non-scorers it opens the my-teams picker at once. Every child screen is started for a result,
 * and onActivityResult either chains to another child or passes the returned Intent up as this
 * activity's result and finishes. getTournamentPin fills shared fields (jsonObject,
 * tournamentSharePin, shareText, videosList, selectedIndex) that the share buttons, the pin switch
 * and the video player read later.
 */
package com.norvirex.norvirex.tournament

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.norvirex.android.showcase.ShowcaseListener
import com.norvirex.android.showcase.ShowcaseViewBuilder
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.LanguageAdapter
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.VideoYouTubePlayerActivity
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddTeamInTournamentOptionsBinding
import com.norvirex.norvirex.model.BlankStateData
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentSharePinModel
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.user.BarcodeScannerActivityKt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import org.json.JSONException
import org.json.JSONObject

class AddTeamInTournamentOptionsActivityKt : MultiLingualBaseActivity() {
    /**
     * Holds the showcase overlay currently on screen so hideShowCase can dismiss it before a new
     * one is built; it stays null until the first showVideoHelp.
     */
    private var showcaseViewBuilder: ShowcaseViewBuilder? = null
    lateinit var binding: ActivityAddTeamInTournamentOptionsBinding
    /**
     * Request codes tell the four child screens apart in onActivityResult, so each value must stay
     * distinct.
     */
    private val REQ_ADD_FROM_MY_TEAMS = 3
    private val REQ_ADD_NEW_TEAM = 2
    private val REQ_SEARCH = 4
    private val REQ_ADD_TEAM_SCAN_CODE = 5
    /**
     * Starts at 0 and is replaced by the "tournament_id" extra in initData when that extra is
     * present. API calls unwrap it with !!, and the private setter leaves other classes read-only
     * access.
     */
    var tournamentId: Int? = 0
        private set
    /**
     * Forwarded to the new-team screen and used as the analytics "mainSource" value, "Via Link"
     * when true and "direct" otherwise.
     */
    private var isInviteLinkTeam = false
    /**
     * Decides whether initData loads the share pin and whether onCreate opens the my-teams picker
     * at once, which happens only when it is false.
     */
    private var isTournamentScorer = false
    /**
     * onBackPressed asks for a reason only while this is below 2; for example, 0 or 1 organised
     * tournaments still trigger the prompt.
     */
    private var tournamentCount = 0
    /**
     * Raw share-pin response. It stays null until getTournamentPin succeeds, and
     * enableTournamentSharePin uses that null to decide whether to fetch the pin again.
     */
    var jsonObject: JSONObject? = null
    var tournamentSharePin: TournamentSharePinModel? = null
    /**
     * Guide language sent to the share-pin API; initData replaces the "en" default with the stored
     * preference.
     */
    private var language: String = "en"
    /**
     * Index into videosList of the video matching the guide language; it stays 0 when nothing
     * matches, so the first video plays.
     */
    var selectedIndex = 0
    /**
     * Text sent by the share and WhatsApp buttons; it stays empty until a pin response has been
     * parsed.
     */
    var shareText = ""
    /**
     * Mirrors the pin switch and the server flag; enablePin or disablePin is chosen from it after
     * each request.
     */
    var isSharePinEnable = true
    var videosList: ArrayList<BlankStateData.LanguageVideo>? = null
    /**
     * Assigned in onReady. Until the player view has finished initialising it is null, and calls
     * through ?. do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Last playback position reported by onCurrentSecond.
     */
    var seconds = 0F

    /**
     * The pin switch and its status label start INVISIBLE, which keeps their space in the layout.
     * Each option tap logs an analytics event inside its own try/catch, so a logging failure
     * cannot stop the navigation that was already started.
     */
    private fun bindWidgetEventHandler() {
        binding.switchSharePin.visibility = View.INVISIBLE
        binding.tvSwitchStatus.visibility = View.INVISIBLE

        // Search opens both on focus and on click, so both paths reach openSearchActivity and the
        // field is never used for typing on this screen.
        binding.viewSearch.edtToolSearch.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    openSearchActivity()
                }
            }
        binding.viewSearch.edtToolSearch.setOnClickListener {
            openSearchActivity()
        }
        binding.lnrAddFromMyTeams.setOnClickListener {
            // This screen's own extras are copied onto the picker's intent, so it receives the
            // same tournament extras that this activity was started with.
            val intent = Intent(this, AddTeamInTournamentFromMyTeamsActivityKt::class.java)
            val b = this.intent.extras
            if (b != null) {
                intent.putExtras(b)
            }
            startActivityForResult(intent, REQ_ADD_FROM_MY_TEAMS)
            Utils.activityChangeAnimationSlide(this, true)

            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.fr_my_teams), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.lnrAddNewTeams.setOnClickListener {
            val intent = Intent(this, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
            // putExtras runs after this putExtra and overwrites matching keys. isInviteLinkTeam
            // was read from the same extra in initData, so the merge leaves the value unchanged.
            intent.putExtra("extra_is_invite_tournament_team", isInviteLinkTeam)
            val b = this.intent.extras
            if (b != null) {
                intent.putExtras(b)
            }
            startActivityForResult(intent, REQ_ADD_NEW_TEAM)
            Utils.activityChangeAnimationSlide(this, true)

            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.add_new_team), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.lnrAddViaQrCode.setOnClickListener {
            // Unlike the other two options, the scanner gets only the scan type and none of this
            // screen's extras; the scanned team comes back under REQ_ADD_TEAM_SCAN_CODE.
            val intent = Intent(this, BarcodeScannerActivityKt::class.java)
            intent.putExtra("barcodeScanType", "addTeam")
            startActivityForResult(intent, REQ_ADD_TEAM_SCAN_CODE)
            Utils.activityChangeAnimationSlide(this, true)

            try {
                FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", getString(R.string.add_via_qr_code), "tournamentId", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The two events are logged in separate try blocks so a failure in the first still lets
        // the second run; shareText is then offered through the share chooser.
        binding.btnMoreOption.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("tournament_share_pin_button", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_link_with_captain", "source", "add team multiple option share button")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Utils.startShare(this, null, "text/plain", "", shareText, true, "Tournament Pin Share", "Tournament Pin Share")
        }

        binding.lnrShareWhatsApp.setOnClickListener {
            try {
                FirebaseHelper.getInstance(this).logEvent("tournament_share_pin_whatsapp", "tournament_id", tournamentId.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_link_with_captain", "source", "add team multiple option whatsapp button")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Sends the same shareText as the share button, but directly to WhatsApp.
            Utils.startShareOnWhatsApp(this, null, shareText)
        }
        // The listener also fires when getTournamentPin sets isChecked and the state actually
        // changes, so loading an enabled pin can itself send an enable request.
        binding.switchSharePin.setOnCheckedChangeListener { _, isChecked ->
            isSharePinEnable = isChecked
            enableTournamentSharePin()
            try {
                FirebaseHelper.getInstance(this).logEvent("invite_team_enable_disable", "value", isChecked.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Shows the video-help tip only once, tracked by the "key_video_help" preference. The flag is
     * written inside the delayed block, after the tip is shown, so if the activity leaves within
     * the second the tip appears on a later visit.
     */
    private fun displayVideoHelp(view: View) {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false)) {
            return
        }
        Handler().postDelayed({
            showVideoHelp(view)
            PreferenceUtil.getInstance(applicationContext, AppConstants.APP_PREF).putBoolean("key_video_help", true)
        }, 1000)
    }

    /**
     * Runs in place of leaving when onBackPressed's conditions hold: it fetches the reasons and
     * shows them in a bottom sheet. On success the activity does not finish here; because the
     * preference is cleared, the next back press leaves normally.
     */
    private fun getReasonForNotAddingTeam() {
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getReasonForNotAddingTeamInTournament(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId!!)
        ApiCallManager.enqueue("getReasonForNotAddingTeamInTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("getReasonForNotAddingTeamInTournament err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    // On an error the screen closes directly, without going through the base back
                    // handling.
                    finish()
                } else {
                    try {
                        // The flag is cleared before parsing, so a JSON failure or an empty
                        // reasons list still counts as shown. On an error response the flag stays
                        // true, and the screen closes.
                        PreferenceUtil.getInstance(this@AddTeamInTournamentOptionsActivityKt, AppConstants.APP_PREF).putBoolean("pref_key_show_reason_for_add_team", false)
                        // The response data is turned into a JSONObject for logging and then back
                        // into a string so Gson can map it onto ReasonForNotAddingTeam.
                        val jsonObject = JSONObject(baseResponse!!.data.toString())
                        Logger.d("getReasonForNotAddingTeamInTournament $jsonObject")
                        val reasonForNotAddingTeam = Gson().fromJson<ReasonForNotAddingTeam>(jsonObject.toString(), ReasonForNotAddingTeam::class.java)
                        // The sheet appears only when at least one reason exists. With an empty
                        // list nothing shows and the user stays on this screen until the next back
                        // press.
                        if (reasonForNotAddingTeam != null && reasonForNotAddingTeam.reasons!!.size > 0) {
                            val reasonNotAddingTeamBottomSheetFragment = ReasonNotAddingTeamBottomSheetFragmentKt.newInstance()
                            reasonNotAddingTeamBottomSheetFragment.tournamentId = tournamentId as Int
                            reasonNotAddingTeamBottomSheetFragment.reasonForNotAddingTeam = reasonForNotAddingTeam
                            reasonNotAddingTeamBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                            reasonNotAddingTeamBottomSheetFragment.isCancelable = true
                            reasonNotAddingTeamBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Must run before bindWidgetEventHandler and the auto-open in onCreate, because both rely on
     * tournamentId and isTournamentScorer set here.
     */
    private fun initData() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("tournament_id")) {
                // getInt returns 0 when the value is missing or of another type; the -1 applies
                // only when extras itself is null.
                tournamentId = intent.extras?.getInt("tournament_id", 0) ?: -1
            }
            if (intent.hasExtra("extra_is_invite_tournament_team")) {
                isInviteLinkTeam = intent.extras?.getBoolean("extra_is_invite_tournament_team", false) ?: false
            }
            if (intent.hasExtra("extra_tournament_name")) {
                title = getString(R.string.add_team_to_tournament, intent.extras?.getString("extra_tournament_name"))
            }
            if (intent.hasExtra("extra_is_toernament_scorer")) {
                isTournamentScorer = intent.getBooleanExtra("extra_is_toernament_scorer", false)
            }
            // No hasExtra check here: a missing count reads as 0, which keeps the reason prompt
            // active in onBackPressed.
            tournamentCount = intent.extras?.getInt("extra_organise_tournament_count") ?: 0
        }

        binding.viewSearch.edtToolSearch.hint = Utils.getLocaleString(this, R.string.search_by_team_name)

        // Read before the pin request so getTournamentPin sends the user's guide language.
        language = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("pref_key_app_guide_language")
        // Both sides are the same literal, so the first branch runs: scorers load the pin and
        // everyone else has the pin card removed.
        if ("0".equals("0", true)) {
            if (isTournamentScorer) {
                getTournamentPin()
            } else
                binding.rtlSharePin.visibility = View.GONE

            // The divider, the language picker and the video card start hidden; only a successful
            // getTournamentPin shows them, so non-scorers never see them.
            binding.lnrOrPart.visibility = View.GONE
            binding.layLang.visibility = View.GONE
            binding.cardPlayer.visibility = View.GONE
        } else {
            binding.rtlSharePin.visibility = View.GONE
            binding.lnrAddFromMyTeams.visibility = View.GONE

            binding.lnrOrPart.visibility = View.GONE
            binding.layLang.visibility = View.GONE
            binding.cardPlayer.visibility = View.GONE
        }

        try {
            FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_visit")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called each time the pin loads: it fills the language spinner from videosList and
     * initialises the player the first time only.
     */
    private fun bindVideoToPlayer() {
        val adapter = LanguageAdapter(this, R.layout.raw_spinner_item_chart, android.R.id.text1, videosList)
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding.spinnerLanguage.adapter = adapter
        binding.spinnerLanguage.setSelection(selectedIndex)
        binding.spinnerLanguage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Logger.e("Language $position , ${videosList?.get(position)?.videoLang}")
                val video = videosList?.get(position)
                // Loads the chosen language's video at its start time. The safe call skips this
                // until onReady has stored the player, and !! requires each entry to have an id
                // and a start time.
                youTubePlayer?.loadVideo(video?.videoId!!, video.videoStartTime!!.toFloat())

                try {
                    FirebaseHelper.getInstance(this@AddTeamInTournamentOptionsActivityKt).logEvent("change_language_blank_state", "language", video?.languageName, "screen_name", "MY_TOURNAMENT_TEAMS")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        binding.tvDetail.text = (getString(R.string.invite_team_via_link))

        val iFramePlayerOptions: IFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .build()

        // Initialising only while youTubePlayer is null stops a second listener from being
        // attached to the same view when getTournamentPin runs again.
        if (youTubePlayer == null) {
            binding.youTubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(player: YouTubePlayer) {
                    super.onReady(player)
                    youTubePlayer = player
                    // Plays the entry at selectedIndex, which getTournamentPin computes before
                    // calling this method, and then mutes it.
                    youTubePlayer?.loadVideo(videosList?.get(selectedIndex)?.videoId.toString(), videosList?.get(selectedIndex)?.videoStartTime!!.toFloat())
                    youTubePlayer?.mute()
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    seconds = second
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                }
            }, iFramePlayerOptions)
        }
        // Ties the player view to the activity lifecycle so the library can react to the
        // activity's lifecycle events.
        lifecycle.addObserver(binding.youTubePlayerView)
    }

    /**
     * Every branch falls through to super, so the returned value always comes from the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        when (itemId) {
            R.id.action_video_help -> {
                try {
                    val intent = Intent(this, VideoYouTubePlayerActivity::class.java)
                    // Uses the app-wide help video id when helpVideos is loaded, and otherwise a
                    // string resource.
                    intent.putExtra("extra_video_id", if (NorviRex.getApp().helpVideos != null) NorviRex.getApp().helpVideos.addTournamentTeamVideo else getString(R.string.help_video_add_toournament_team))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            R.id.action_search -> openSearchActivity()
            R.id.action_multilang -> Utils.openMultiLanguagePopup(this)
            // The up arrow goes through onBackPressed, so it shows the same reason prompt as the
            // back key.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the showcase overlay over the menu's video-help icon. Tapping the language option
     * changes the guide language, hides the overlay and rebuilds it by calling itself, so the
     * texts appear in the new language; tapping the target only hides it.
     */
    private fun showVideoHelp(view: View?) {
        if (view == null)
            return
        val nextButtonClickListener = ShowcaseListener { id, _ ->
            if (id == R.id.tvShowCaseLanguage) {
                Utils.setAppGuideLanguage(this@AddTeamInTournamentOptionsActivityKt)
                hideShowCase()
                showVideoHelp(view)
            } else if (id == view.id) {
                hideShowCase()
            }
        }

        // Hides any previous overlay before the builder reference is replaced, otherwise the old
        // one could no longer be reached to hide it.
        hideShowCase()
        showcaseViewBuilder = ShowcaseViewBuilder(this, view)

        showcaseViewBuilder!!
            .setShowcaseShape(0)
            .setTitle(Utils.getLocaleString(this, R.string.help_video))
            .setDescription(Utils.getLocaleString(this, R.string.video_help))
            .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
            .addClickListenerOnView(R.id.tvShowCaseLanguage, nextButtonClickListener)
            .setHideOnTargetClick(view.id, nextButtonClickListener)

        showcaseViewBuilder!!.show()
    }

    fun hideShowCase() {
        showcaseViewBuilder?.hide()
    }

    /**
     * Acts only on RESULT_OK with data, so a cancelled child leaves this screen open. Search can
     * return a team, which is passed up, or typed text, which goes to the new-team screen.
     * My-teams can ask for search or for new-team creation instead, and the new-team and QR
     * results finish with the data they returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQ_SEARCH) {
                if (data.hasExtra("Selected Team")) {
                    binding.viewSearch.edtToolSearch.setText("")
                    binding.viewSearch.edtToolSearch.isFocusable = false
                    // Marks the child's Intent with "from_search" = true and passes it up
                    // unchanged as this activity's result.
                    data.putExtra("from_search", true)
                    setResult(RESULT_OK, data)
                    finish()
                    try {
                        // Only the first team is logged. A wrong extra type or an empty list
                        // throws inside this try, which loses the event but not the result already
                        // set.
                        val mTeams = data.extras?.getSerializable("Selected Team") as ArrayList<Team>?
                        FirebaseHelper.getInstance(this).logEvent("teams_added_to_tournament", "mainSource", if (isInviteLinkTeam) "Via Link" else "direct", "source", "search", "tournamentId", tournamentId.toString(), "team_iD", mTeams?.get(0)?.pk_teamID.toString(), "team_created_by_id", mTeams?.get(0)?.fk_createdBy.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.hasExtra("search")) {
                    // Typed text returned without a team opens the new-team screen with that text
                    // as "from_search"; its result returns as REQ_ADD_NEW_TEAM and finishes this
                    // screen.
                    val intent = Intent(this@AddTeamInTournamentOptionsActivityKt, AddOneOrMoreNewTeamsInTournamentActivityKt::class.java)
                    intent.putExtra("from_search", data.extras?.getString("search"))
                    intent.putExtra("extra_is_invite_tournament_team", isInviteLinkTeam)
                    val b = this.intent.extras
                    if (b != null) {
                        intent.putExtras(b)
                    }
                    startActivityForResult(intent, REQ_ADD_NEW_TEAM)
                    Utils.activityChangeAnimationSlide(this@AddTeamInTournamentOptionsActivityKt, true)
                }
            } else if (requestCode == REQ_ADD_FROM_MY_TEAMS) {
                if (data.hasExtra("search") && data.getBooleanExtra("search", false)) {
                    // The picker asked for search instead, which opens after a 200 ms delay on the
                    // main thread.
                    Handler().postDelayed({
                        openSearchActivity()
                    }, 200)
                } else if (data.hasExtra("addTeam") && data.getBooleanExtra("addTeam", false)) {
                    // callOnClick reuses the same handler, so the extras and the analytics match a
                    // manual tap.
                    binding.lnrAddNewTeams.callOnClick()
                } else {
                    // Any other OK result from the picker counts as teams chosen and is passed up
                    // unchanged.
                    setResult(RESULT_OK, data)
                    finish()
                    try {
                        val mTeams = data.extras?.getSerializable("Selected Team") as ArrayList<Team>?
                        FirebaseHelper.getInstance(this).logEvent("teams_added_to_tournament", "mainSource", if (isInviteLinkTeam) "Via Link" else "direct", "source", getString(R.string.fr_my_teams), "count", mTeams?.size.toString(), "tournamentId", tournamentId.toString(), "team_added_by_id", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == REQ_ADD_NEW_TEAM) {
                // Whatever the new-team screen returns is passed up as-is, with no further checks.
                setResult(RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_TEAM_SCAN_CODE) {
                // A scan result without "Selected Team" is ignored, and the screen stays open.
                if (data.hasExtra("Selected Team")) {
                    try {
                        val mTeams = data.extras?.getSerializable("Selected Team") as ArrayList<Team>?
                        Logger.e("mTeam ${mTeams?.get(0)}")
                        FirebaseHelper.getInstance(this).logEvent("teams_added_to_tournament", "mainSource", if (isInviteLinkTeam) "Via Link" else "direct", "source", "Via QR Code", "tournamentId", tournamentId.toString(), "team_iD", mTeams?.get(0)?.pk_teamID.toString(), "team_created_by_id", mTeams?.get(0)?.fk_createdBy.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    /**
     * The preference defaults to true. Example: with tournamentCount 1, the first press fetches
     * the reasons and clears the preference, and the second press exits.
     */
    override fun onBackPressed() {
        if (tournamentCount < 2 && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_show_reason_for_add_team", true)) {
            getReasonForNotAddingTeam()
        } else
            super.onBackPressed()
    }

    /**
     * Order matters: setCustomTheme runs before the layout is inflated, initData before the
     * handlers, and the auto-click only after the handlers are set, because callOnClick does
     * nothing without an attached listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddTeamInTournamentOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        bindWidgetEventHandler()
        if (!isTournamentScorer) {
            // Non-scorers go straight to the my-teams picker, and this screen mostly handles its
            // result.
            binding.lnrAddFromMyTeams.callOnClick()
        }
    }

    /**
     * Reached from the search field, the search menu item and the my-teams picker's result; the
     * search results come back as REQ_SEARCH.
     */
    private fun openSearchActivity() {
        val searchIntent = Intent(this, SearchActivity::class.java)
        searchIntent.putExtra("tournament_id", tournamentId)
        searchIntent.putExtra("extra_search_type", "team")
        // The two literals are equal, so hasAddOption is always sent as true.
        searchIntent.putExtra("hasAddOption", "0".equals("0", true))
        searchIntent.putExtra("is_tournament_match", true)

        if (intent.hasExtra("association_id")) {
            // Forwarded only when this screen received an association id; the default constant is
            // used only if that extra is not an int.
            searchIntent.putExtra("association_id", intent.getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID))
        }
        try {
            // Below lines of code are responsible to make Shared element transition.
            binding.viewSearch.edtToolSearch.transitionName = getString(R.string.activity_text_trans)
            val pairs = arrayOfNulls<androidx.core.util.Pair<View, String>>(1)
            pairs[0] =
                    androidx.core.util.Pair<View, String>(binding.viewSearch.edtToolSearch, binding.viewSearch.edtToolSearch.transitionName)
            val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, *pairs)
            // If the transition setup throws, search does not open at all, but the analytics event
            // below still fires.
            startActivityForResult(searchIntent, REQ_SEARCH, options.toBundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            FirebaseHelper.getInstance(this).logEvent("add_team_in_tournament_click", "source", "searchTeam", "tournamentId", tournamentId.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_video_help, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchVideoHelp = menu.findItem(R.id.action_video_help)
        searchItem.isVisible = true
        searchVideoHelp.isVisible = true
        // Posting defers the lookup until after the menu has been laid out, because the action
        // view may not exist while the menu is being inflated.
        Handler().post {
            val view = findViewById<View>(R.id.action_video_help)
            displayVideoHelp(view)
        }

        return true
    }

    /**
     * Changes only the label and collapses the message area; the switch state is set elsewhere.
     */
    fun disablePin() {
        binding.tvSwitchStatus.text = getString(R.string.disabled)
        binding.tvSwitchStatus.setTextColor(ContextCompat.getColor(this, R.color.grayscale20))
        Utils.collapse(binding.lnrMessageView)
    }

    /**
     * The counterpart of disablePin: it shows "enabled" in the accent colour and expands the
     * message area.
     */
    fun enablePin() {
        binding.tvSwitchStatus.text = getString(R.string.enabled)
        binding.tvSwitchStatus.setTextColor(resolveColorAttr(this, R.attr.colorAccent))
        Utils.expand(binding.lnrMessageView)
    }

    /**
     * Sends the switch's checked state as 1 or 0. On an error the panel collapses even if the
     * switch stays on. On success it loads the pin for the first time when jsonObject is null, or
     * otherwise refreshes the label from isSharePinEnable, which the switch listener set just
     * before.
     */
    fun enableTournamentSharePin() {
        val progressDialog = Utils.showProgress(this, true)
        val payload = JsonObject()
        payload.addProperty("tournament_id", tournamentId)
        payload.addProperty("is_enable", if (binding.switchSharePin.isChecked) 1 else 0)
        val call = NorviRex.apiClient.enableTournamentSharePin(Utils.udid(this), NorviRex.getApp().accessToken, payload)
        ApiCallManager.enqueue("enable-tournament-share-pin", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    disablePin()
                } else {
                    if (jsonObject == null) {
                        getTournamentPin()
                    } else {
                        if (isSharePinEnable)
                            enablePin()
                        else
                            disablePin()
                    }
                }
            }
        })
    }

    /**
     * Loads the pin data, fills the texts, shareText and videosList, picks the language, binds the
     * player and sets the panel state.
     */
    fun getTournamentPin() {
        val progressDialog = Utils.showProgress(this, true)
        val call = NorviRex.apiClient.getTournamentSharePin(Utils.udid(this), NorviRex.getApp().accessToken, tournamentId!!, language)
        ApiCallManager.enqueue("getTournamentSharePin", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d(" checkGroundLatLong err $errorResponse")
                    showBottomErrorBar(errorResponse.message)
                    // On failure the pin is marked disabled and the message area collapses.
                    isSharePinEnable = false
                    disablePin()
                } else {
                    try {
                        jsonObject = JSONObject(baseResponse!!.data.toString())
                        val gson = Gson()
                        tournamentSharePin = gson.fromJson<TournamentSharePinModel>(jsonObject.toString(), TournamentSharePinModel::class.java)
                        Logger.d("checkGroundLatLong $jsonObject")
                        // The pin counts as enabled only when the server value is exactly 1; null
                        // or any other number disables it.
                        isSharePinEnable = tournamentSharePin != null && tournamentSharePin?.isSharePinEnabled != null && tournamentSharePin?.isSharePinEnabled == 1
                        binding.tvSharePin.text = tournamentSharePin?.popupTitle
                        binding.tvSharePinNote.text = tournamentSharePin?.popupText1
                        binding.tvMsg.text = tournamentSharePin?.popupText
                        binding.tvPin.text = tournamentSharePin?.pin
                        // When the response has "help_video", that value is formatted into a
                        // message and appended after a blank line. Otherwise shareText is the bare
                        // share text, or empty when that is null.
                        if (jsonObject?.has("help_video") == true) {
                            val pinText = getString(R.string.help_video_msg, jsonObject?.optString("help_video"))
                            shareText = "${tournamentSharePin?.shareText} \n\n" + pinText
                        } else {
                            shareText = tournamentSharePin?.shareText ?: ""
                        }
                        // Setting the switch here can fire its change listener, which sends an
                        // enable request, as noted at the listener.
                        binding.switchSharePin.isChecked = isSharePinEnable
                        videosList = tournamentSharePin?.languageVideos
                        binding.lnrOrPart.visibility = View.VISIBLE
                        binding.layLang.visibility = View.VISIBLE
                        binding.cardPlayer.visibility = View.VISIBLE
                        var languageCode = PreferenceUtil.getInstance(this@AddTeamInTournamentOptionsActivityKt, AppConstants.APP_PREF).getString("pref_key_app_guide_language")
                        Logger.d("selectedLan $languageCode")
                        // Takes the first case-insensitive match with the guide language; with no
                        // match, selectedIndex keeps its previous value, which is 0 at first.
                        for (i in 0 until videosList!!.size) {
                            val video = videosList!!.get(i)
                            if (video.videoLang.equals(languageCode, true)) {
                                Logger.e("LANGUAGE $i")
                                selectedIndex = i
                                break
                            }
                        }

                        // Must come after the selectedIndex search, because onReady and the
                        // spinner both read that index.
                        bindVideoToPlayer()

                        // Runs last so the panel's expanded or collapsed state matches the flag
                        // parsed above.
                        if (isSharePinEnable)
                            enablePin()
                        else
                            disablePin()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
