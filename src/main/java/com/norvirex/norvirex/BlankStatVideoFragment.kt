/*
 * Shows an empty-state panel for one screen type. It fetches that screen's blank-state data from
 * the server and fills a language spinner, a message and up to two action buttons. It also plays
 * the chosen language's video, muted, in an embedded YouTube player. Control runs onViewCreated →
 * initWidgetControl (listeners first) → getBlankStatDetail → setData → bindVideoToPlayer. The
 * spinner listener and the player's onReady both read and write videoItem, so whichever of them
 * runs later loads the chosen video. Playback position kept in seconds is handed to a fullscreen
 * activity, and the position in its result is used to resume. Button taps are routed by screenType
 * to the host activity, the parent fragment or a new activity.
 */
package com.norvirex.norvirex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.LanguageAdapter
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentBlankStatVideoBinding
import com.norvirex.norvirex.findfriend.FindFriendActivityKt
import com.norvirex.norvirex.home.ExploreHomeActivityKt
import com.norvirex.norvirex.matches.MyTeamsFragment
import com.norvirex.norvirex.matches.TeamProfileActivity
import com.norvirex.norvirex.model.BlankStateData
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.norvirex.norvirex.tournament.TournamentGroupsActivityKt
import com.norvirex.norvirex.tournament.TournamentMatchesFragment
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity
import com.norvirex.norvirex.tournament.TournamentTeamFragment
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import org.json.JSONException
import org.json.JSONObject

class BlankStatVideoFragment : Fragment() {

    /**
     * Set through newInstance, kept across recreation in saved state, and held in a field rather
     * than in arguments. A null or empty value means no blank-state data is requested.
     */
    internal var screenType: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * most uses go through safe calls so late callbacks do nothing.
     */
    var binding: FragmentBlankStatVideoBinding? = null
    /**
     * Null until the player view reports ready in bindVideoToPlayer, and reset in onDestroyView;
     * only a non-null value lets spinner changes, result seeks and pauseVideo act on the player.
     */
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Latest playback position in seconds reported by the player; sent to the fullscreen activity
     * and overwritten by the position read from its result.
     */
    var seconds: Float = 0.0f
    var blankStateData: BlankStateData? = null
    /**
     * Spinner position to preselect; stays 0 unless a language video matches the saved guide
     * language.
     */
    var selectedIndex = 0
    /**
     * Video currently chosen in the spinner; null until the first selection, or until onReady
     * falls back to the first language video.
     */
    var videoItem: BlankStateData.LanguageVideo? = null

    companion object {
        /**
         * Assigns the field on the new instance without creating an arguments bundle.
         */
        fun newInstance(screenType: String): BlankStatVideoFragment {
            return BlankStatVideoFragment().apply {
                this.screenType = screenType
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only when a saved string exists, so the field keeps its value when the bundle
        // is null or lacks the key.
        savedInstanceState?.getString("screen_type")?.let { screenType = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("screen_type", screenType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlankStatVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Dropping the player here makes the next bindVideoToPlayer call initialize the new view's
        // player instead of reusing one tied to the destroyed view.
        youTubePlayer = null
    }

    override fun onPause() {
        super.onPause()
        Logger.d("onPause screenType $screenType")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are installed before the fetch so that the selection made in setData reaches
        // onItemSelected.
        initWidgetControl()
        getBlankStatDetail()
    }

    /**
     * Initializes the embedded player once per view, with controls shown; when ready it loads
     * videoItem at that video's start time and mutes it.
     */
    private fun bindVideoToPlayer() {
        // load video
        val iFramePlayerOptions =
            IFramePlayerOptions.Builder().controls(1).build()
        // Initialization happens only while no player is held; after a view is destroyed the field
        // is null again, so the new view gets its own player.
        if (youTubePlayer == null) {
            binding?.youTubePlayerView?.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(player: YouTubePlayer) {
                    super.onReady(player)
                    youTubePlayer = player
                    if (youTubePlayer != null) {
                        if (videoItem == null) {
                            // No spinner choice yet, so the first language video is used;
                            // blankStateData is expected to hold at least one language video here.
                            videoItem = blankStateData!!.languageVideos!![0]
                        }
                        youTubePlayer!!.loadVideo(videoItem!!.videoId!!, videoItem!!.videoStartTime!!.toFloat())
                        youTubePlayer!!.mute()
                    }
                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    super.onCurrentSecond(youTubePlayer, second)
                    // Tracked continuously so that a fullscreen launch can start from the current
                    // position.
                    seconds = second
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    if (error == PlayerConstants.PlayerError.UNKNOWN) {
                    }
                }
            }, iFramePlayerOptions)
        }

        val items = binding?.youTubePlayerView

        // The player view follows the fragment view's lifecycle from here.
        viewLifecycleOwner.lifecycle.addObserver(items!!)
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    val intentFullScreenResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                Logger.d("On result call $seconds")
                // Missing result data or a missing extra resets the position to 0.0 rather than
                // keeping the old value.
                seconds = data?.getFloatExtra("video_seek_seconds", 0.0f)?: 0.0f
                // The player may be gone if the view was destroyed while the fullscreen activity
                // was showing; then only seconds is updated.
                if (youTubePlayer != null) {
                    Logger.d("Player not null")
                    youTubePlayer?.seekTo(seconds)
                    youTubePlayer?.play()
                } else{
                    Logger.d("Player null")
                }

            }
        }

    /**
     * Skips the request entirely for a null or empty screen type, leaving the view as inflated.
     */
    private fun getBlankStatDetail() {

        if (Utils.isEmptyString(screenType)) {
            return
        }

        // The request carries the device id and the access token along with the screen type.
        val call = NorviRex.apiClient.getBlankStateDataByScreenType(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, screenType
        )

        ApiCallManager.enqueue("get-blank-state-data", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                // The response can arrive after the fragment is detached, when getString, context
                // and requireActivity below would fail, so it is dropped.
                if (!isAdded) {
                    return
                }
                if (error != null) {
                    Logger.d("err $error")
                    // On error the language row and the player card are hidden and the error
                    // message replaces the detail text; setData and the player are never reached.
                    binding?.layLang?.visibility = View.GONE
                    binding?.cardPlayer?.visibility = View.GONE
                    binding?.tvDetail?.text = error.message

                    return
                }

                if (response != null) {
                    val gson = Gson()
                    val jsonObject = response.jsonObject
                    Logger.d("Blank state Data $jsonObject")
                    // Gson maps the whole response JSON onto BlankStateData.
                    blankStateData = gson.fromJson(jsonObject.toString(), BlankStateData::class.java)

                    val selectedLan = PreferenceUtil.getInstance(
                        context,
                        AppConstants.APP_PREF
                    ).getString("pref_key_app_guide_language")

                    Logger.d("selectedLan $selectedLan")

                    // Picks the first video whose videoLang equals the saved guide language,
                    // ignoring case. For example, languages [en, hi, mr] with preference "HI" give
                    // selectedIndex 1; with no match, selectedIndex keeps its previous value.
                    for (i in 0 until blankStateData?.languageVideos?.size!!) {
                        val item = blankStateData!!.languageVideos!![i]
                        if (item.videoLang.equals(selectedLan, true)) {
                            selectedIndex = i
                            break
                        }
                    }
                    setData()
                }
            }
        })
    }

    /**
     * Fills the spinner with the language videos, preselects selectedIndex, shows the message and
     * reveals each action button only when its text is non-empty, then starts the player.
     */
    private fun setData() {

        val adapter = LanguageAdapter(
            requireActivity(),
            R.layout.raw_spinner_item_chart,
            android.R.id.text1, blankStateData?.languageVideos
        )
        adapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item)
        binding?.let {
            it.spinnerLanguage.adapter = adapter

            // The listener set in initWidgetControl turns this selection into videoItem.
            it.spinnerLanguage.setSelection(selectedIndex)

            it.tvDetail.text = blankStateData?.message

            if (!Utils.isEmptyString(blankStateData?.primaryButtonText)) {
                it.btnActionPrimary.visibility = View.VISIBLE
                it.btnActionPrimary.text = blankStateData?.primaryButtonText
            }
            if (!Utils.isEmptyString(blankStateData?.secondaryButtonText)) {
                it.btnActionSecondary.visibility = View.VISIBLE
                it.btnActionSecondary.text = blankStateData?.secondaryButtonText
            }

        }
        // Runs after the adapter and the data are in place, so onReady finds languageVideos
        // populated.
        bindVideoToPlayer()
    }

    private fun initWidgetControl() {
        binding?.spinnerLanguage?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // Position indexes languageVideos directly, which matches the adapter's order.
                    videoItem = blankStateData!!.languageVideos!![position]

                    // Before the player is ready, only videoItem is updated; onReady loads it
                    // later.
                    if (youTubePlayer != null) {
                        youTubePlayer!!.loadVideo(videoItem!!.videoId!!, videoItem!!.videoStartTime!!.toFloat())
                    }

                    // Analytics failures are caught so they cannot interrupt the language change.
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "change_language_blank_state", "language",
                                videoItem?.languageName, "screen_name", screenType
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Dispatches on screenType compared ignoring case; types with no branch do nothing, and
        // branches whose host activity or parent fragment is not the expected type also do
        // nothing.
        binding?.btnActionPrimary?.setOnClickListener {
            if (screenType.equals("MY_MATCHES", true)) {
                // Guest users get a login prompt instead of the action, here and in the
                // MY_TOURNAMENTS and MY_FOLLOWING_MATCHES branches.
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                    return@setOnClickListener
                }
                if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).startMatchFromMatchesTab()
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "start_match_mycricket", "userid",
                                NorviRex.getApp().currentUser.userId.toString(),
                                "screenname", "mymatches",
                                "source", getString(R.string.blank_state)
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (screenType.equals("MY_TOURNAMENTS", true)) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                    return@setOnClickListener
                }
                val intent = Intent(activity, TournamentRegistrationActivity::class.java)
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("register_tournament", "source", getString(R.string.blank_state))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            } else if (screenType.equals("POINTS_TABLE", true)) {
                val intent = Intent(activity, TournamentGroupsActivityKt::class.java)
                // tournament_id comes from the fragment arguments with a default of 0 when the key
                // is absent.
                intent.putExtra("tournament_id", arguments?.getInt("tournament_id", 0))
                startActivity(intent)

            } else if (screenType.equals("MATCHES", true)) {
                if (parentFragment is TournamentMatchesFragment) {
                    (parentFragment as TournamentMatchesFragment).addMatch()
                }
            } else if (screenType.equals("UPCOMING_MATCHES", true)) {
                if (parentFragment is TournamentMatchesFragment) {
                    (parentFragment as TournamentMatchesFragment).scheduleMatch()
                }
            } else if (screenType.equals("MY_TOURNAMENT_TEAMS", true)) {
                // This type shares the tournament pin through getTournamentPin instead of
                // navigating.
                getTournamentPin()
            } else if (screenType.equals("OPPONENT_TEAMS", true)) {
                if (activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).startMatchFromMatchesTab()
                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "start_match_mycricket", "userid",
                                NorviRex.getApp().currentUser.userId.toString(),
                                "screenname", "myteams"
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (screenType.equals("MY_TEAMS", true)) {
                if (parentFragment is MyTeamsFragment) {
                    (parentFragment as MyTeamsFragment).addTeamClicked()
                }
            } else if (screenType.equals("MY_TEAM", true)) {
                if (activity is TeamProfileActivity) {
                    (activity as TeamProfileActivity).getShareTextForAddPlayer()
                }
            } else if (screenType.equals("MY_FOLLOWING_MATCHES", true)) {
                if (NorviRex.getApp().isGuestUser) {
                    showBottomWarningBar(activity, getString(R.string.please_login_msg))
                    return@setOnClickListener
                }
                val intent = Intent(activity, FindFriendActivityKt::class.java)
                intent.putExtra("isFromSource", "following matches")
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out)
            }
        }

        // For MATCHES and UPCOMING_MATCHES the parent's addMatch and scheduleMatch calls are
        // swapped relative to the primary button.
        binding?.btnActionSecondary?.setOnClickListener {
            if (screenType.equals("MY_MATCHES", true)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.MATCHES)
                // Both explore branches ask for nearby content; the tournament branch also asks
                // for open tournaments.
                intent.putExtra("extra_is_nearby", true)
                startActivity(intent)

                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("view_all_matches", "source", getString(R.string.blank_state))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (screenType.equals("MY_TOURNAMENTS", true)) {
                val intent = Intent(activity, ExploreHomeActivityKt::class.java)
                intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT)
                intent.putExtra("extra_is_nearby", true)
                intent.putExtra("extra_is_show_open_tournament", true)
                startActivity(intent)

                Utils.activityChangeAnimationSlide(activity, true)

                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent("view_all_tournament", "source", getString(R.string.blank_state))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (screenType.equals("MATCHES", true)) {
                if (parentFragment is TournamentMatchesFragment) {
                    (parentFragment as TournamentMatchesFragment).scheduleMatch()
                }
            } else if (screenType.equals("UPCOMING_MATCHES", true)) {
                if (parentFragment is TournamentMatchesFragment) {
                    (parentFragment as TournamentMatchesFragment).addMatch()
                }
            } else if (screenType.equals("MY_TEAM", true)) {
                if (activity is TeamProfileActivity) {
                    (activity as TeamProfileActivity).addPlayerFlow()
                }
            } else if (screenType.equals("MY_TOURNAMENT_TEAMS", true)) {
                if (parentFragment is TournamentTeamFragment) {
                    (parentFragment as TournamentTeamFragment).addTeams()
                }
            }
        }


    }

    /**
     * Api call to get tournament share pin and url from server
     */
    fun getTournamentPin() {
        // Null when no arguments bundle is set, and 0 when the bundle lacks the key.
        val tournamentId = arguments?.getInt("tournament_id", 0)
        // The saved guide language is sent along with the tournament id.
        val selectedLanguage = PreferenceUtil.getInstance(
            activity,
            AppConstants.APP_PREF
        )
            .getString("pref_key_app_guide_language")
        val call =
            NorviRex.apiClient.getTournamentSharePin(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                tournamentId!!, selectedLanguage
            )
        ApiCallManager.enqueue("getTournamentSharePin", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {

                // Same detachment guard as the blank-state request, since getString is used below.
                if (!isAdded) {
                    return
                }
                // Errors are only logged; nothing is shown to the user.
                if (error != null) {
                    Logger.d(" checkGroundLatLong err $error")
                    return
                }

                val jsonObject: JSONObject?
                try {
                    // The payload is parsed again from the string form of response.data; a parse
                    // failure is caught below, and then nothing is shared.
                    jsonObject = JSONObject(response!!.data.toString())
                    Logger.d("checkGroundLatLong $jsonObject")

                    var videoUrl = ""
                    // optString yields an empty string for a missing key, so the link is added
                    // only when help_video has a value; for example, share_text "Join" with no
                    // help_video gives "Join \n\n".
                    if (!jsonObject.optString("help_video").isNullOrEmpty()) {
                        videoUrl = getString(
                            R.string.share_youtube_video,
                            jsonObject.optString("help_video")
                        )
                    }
                    val msgText =
                        jsonObject.optString("share_text") + " \n\n" + videoUrl


                    try {
                        FirebaseHelper.getInstance(activity)
                            .logEvent(
                                "tournament_share_pin_whatsapp",
                                "source", getString(R.string.blank_state),
                                "tournament_id",
                                tournamentId.toString()
                            )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        // The analytics event above is logged before the share starts.
                        Utils.startShareOnWhatsApp(activity, null, msgText)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Does nothing while the player is not ready or after the view is destroyed.
     */
    fun pauseVideo() {
        youTubePlayer?.pause()
    }
}
