/*
 * Shows the match-information tab of a scoreboard: teams, tournament, round, format, date, toss,
 * ground, ball type, match officials, match notes, scorer notes and close-of-play entries. The
 * host activity passes the match JSON to setInfoDetails. That method fills the header views,
 * groups the notes and either reads officials from the JSON or fetches them through
 * ApiCallManager. It stores the ids and names that the click handlers later use to open team,
 * tournament and ground screens or insights. Insight screens are gated by guest status, a pro flag
 * and a device check. The host must be a ScoreBoardActivity, because several methods cast activity
 * to it for the live-match and rating flags.
 */
package com.norvirex.norvirex.scorecard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ReviewListener
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.ads.OnAdListener
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.booking.BookGroundDetailActivity
import com.norvirex.norvirex.booking.ServicesProfileActivity
import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.GroundInsightsActivityKt
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt
import com.norvirex.norvirex.insights.team.TeamInsightsActivity
import com.norvirex.norvirex.model.CloseOfPlayModel
import com.norvirex.norvirex.model.MatchNotesModel
import com.norvirex.norvirex.model.MatchOfficials
import com.norvirex.norvirex.onboarding.LoginActivity
import com.norvirex.norvirex.tournament.TournamentMatchesActivity
import com.google.android.gms.ads.AdSize
import com.google.gson.JsonArray
import com.orhanobut.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that also acts as its own click listener for header views and as the ReviewListener
 * target for the rating dialog it opens.
 */
class MatchInfoFragmentKt : Fragment(), ReviewListener, View.OnClickListener {
    /**
     * Adapter for the officials list, replaced on each setMatchOfficials call; the click listeners
     * read its data and return early while it is null.
     */
    var matchOfficialAdapterKt: MatchOfficialsAdapter? = null
        private set
    /**
     * Officials for the current match, cleared and refilled from either the match JSON or the API;
     * this same list object is handed to each new MatchOfficialsAdapter.
     */
    private val matchOfficials: ArrayList<MatchOfficials> = ArrayList()
    /**
     * Stays -1 until setInfoDetails runs, and getMatchOfficials ignores negative ids, so a refresh
     * requested before data arrives does nothing.
     */
    var matchId = -1
        private set
    /**
     * Stays -1 until data arrives; the ground click cases only act when it is above 0.
     */
    private var groundId = -1
    /**
     * Team A and B names and ids are used as match-note titles, as extras for the team players
     * screen and as ids for team insights.
     */
    private var teamA: String = ""
    private var teamAId = 0
    private var teamB: String = ""
    private var teamBId = 0
    private var groundName = ""
    /**
     * View binding, valid only between onCreateView and onDestroyView; each method reaches views
     * through it with null checks so that late calls become no-ops.
     */
    private var binding: FragmentMatchInfoBinding? = null
    /**
     * Set only when the match JSON has a tournament name; 0 means no tournament, and the
     * tournament name and insight clicks check that it is above 0.
     */
    private var tournamentId = 0
    private var tournamentName: String = ""

    /**
     * Inflates the binding and returns its root; the binding is null again after onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentMatchInfoBinding.inflate(inflater, container, false)

        return binding?.root
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and later callbacks see
     * null instead of detached views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Prepares the four lists and click targets, then starts in the error state until
     * setInfoDetails supplies data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Each list gets a vertical layout manager and has nested scrolling turned off, so
            // scrolling is left to the surrounding nestedScrollView.
            binding?.rvMatchOfficials?.layoutManager = LinearLayoutManager(activity)
            binding?.rvMatchOfficials?.isNestedScrollingEnabled = false
            binding?.rvCloseOfPlay?.layoutManager = LinearLayoutManager(activity)
            binding?.rvCloseOfPlay?.isNestedScrollingEnabled = false
            binding?.rvMatchNotes?.layoutManager = LinearLayoutManager(activity)
            binding?.rvMatchNotes?.isNestedScrollingEnabled = false
            binding?.rvScorerNotes?.layoutManager = LinearLayoutManager(activity)
            binding?.rvScorerNotes?.isNestedScrollingEnabled = false

            // Logo and name views for each team share one handler, and onClick tells them apart by
            // view id.
            binding?.imgTeamALogo?.setOnClickListener(this)
            binding?.tvTeamAName?.setOnClickListener(this)
            binding?.ivTeamAInsights?.setOnClickListener(this)

            binding?.imgTeamBLogo?.setOnClickListener(this)
            binding?.tvTeamBName?.setOnClickListener(this)
            binding?.ivTeamBInsights?.setOnClickListener(this)
            binding?.ivTournamentInsight?.setOnClickListener(this)
            binding?.ivGroundInsight?.setOnClickListener(this)
            binding?.tvGround?.setOnClickListener(this)
            binding?.tvTournamentName?.setOnClickListener(this)

            // Insight views start visible; setInfoDetails hides them for 100-ball and pair-cricket
            // matches.
            binding?.layInsights?.visibility = View.VISIBLE
            binding?.tvInsights?.visibility = View.VISIBLE
            // The error panel stays up until setInfoDetails calls showEmptyStat(false).
            showEmptyStat(true)

            // Sets up the insights button and the officials list touch handling once per created
            // view.
            bindWidgetEventHandler()
        }
    }

    /**
     * to show admob banner ad on info top
     */
    fun initAd() {

        // Returns early when there is no view, because it writes to the ad views in the binding.
        if (binding == null)
            return

        // The ad container is hidden first and is only filled when ads are allowed and the
        // admobBannerMatchInfo setting equals 1.
        binding?.viewAdMiddle?.lnrAdView?.visibility = View.GONE
        // appAdsSetting is checked for null before its fields are read.
        if (requireActivity().checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (NorviRex.getApp().appAdsSetting.admobBannerMatchInfo == 1) {
                //create new AdsManager obj.
                val adsManager = AdsManager(
                    activity, binding?.viewAdMiddle?.tvRemoveAds,
                    "REMOVE_ADS_MATCH_INFO"
                )

                // The banner uses the ad view, holder and banner view of the viewAdMiddle include,
                // with the remove-ads key passed to AdsManager.
                binding?.viewAdMiddle?.let {
                    adsManager.showBannerAds(
                        activity, it.lnrAdView, it.lnrAdHolder, it.bannerView,
                        getString(R.string.admob_banner_match_info),
                        object : OnAdListener {
                            override fun onAdLoaded() {
                                // The load callback can arrive after the fragment is detached, so
                                // the remove-ads label is only hidden while isAdded is true.
                                if (isAdded) {
                                    it.tvRemoveAds.visibility = View.GONE
                                }
                            }

                            override fun onAdFail() {
                            }
                        })
                }
            }
        }
    }

    /**
     * to show admob banner ad on info end
     */
    fun initAdEnd() {
        if (binding == null) {
            return
        }
        // Same pattern as initAd, but for the end-of-page slot: hidden by default and only filled
        // when the matchInfoEnd setting equals 1.
        binding?.viewAdEnd?.lnrAdView?.visibility = View.GONE
        if (requireActivity().checkAllowToDisplayAds() && NorviRex.getApp().appAdsSetting != null) {
            if (NorviRex.getApp().appAdsSetting.matchInfoEnd == 1) {
                // The remove-ads label is hidden before loading, and this call passes no load
                // listener.
                binding?.viewAdEnd?.tvRemoveAds?.visibility = View.GONE

                //create new AdsManager obj.
                val adsManager = AdsManager(
                    activity, binding?.viewAdEnd?.tvRemoveAds,
                    "REMOVE_ADS_MATCH_INFO_END"
                )

                binding?.viewAdEnd?.let {
                    adsManager.showAdMobBannerAd(
                        activity, AdSize.MEDIUM_RECTANGLE,
                        it.lnrAdView, it.lnrAdHolder,
                        getString(R.string.admob_banner_match_info_end), null
                    )
                }
            }
        }
    }

    /**
     * Sets the insights button text and action by user type and installs the click handling for
     * the officials list.
     */
    fun bindWidgetEventHandler() {

        if (binding == null) {
            return
        }

        // Guests get the sign-up wording with no icon; other users get wording that depends on the
        // host's isLivematch flag, plus the insight icon.
        if (NorviRex.getApp().isGuestUser) {
            binding?.tvInsightsMessage?.text = getString(R.string.guest_info_match_title)
            binding?.btnViewInsights?.text = getString(R.string.lets_start)
            binding?.btnViewInsights?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            // Casts the host to ScoreBoardActivity, which throws if the fragment sits in any other
            // activity.
            if ((activity as ScoreBoardActivity).isLivematch) {
                binding?.tvInsightsMessage?.text = getString(R.string.nalyse_in_depth_with)
            } else {
                binding?.tvInsightsMessage?.text = getString(R.string.what_went_right_wrong)
            }
            binding?.btnViewInsights?.text = getString(R.string.view_insights)
            binding?.btnViewInsights?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.insight_icon, 0, 0, 0)
        }

        // Guest status is read again at click time, not taken from when the text was set.
        binding?.btnViewInsights?.setOnClickListener {
            // Guests are sent to LoginActivity, and a Firebase event is logged inside a try block
            // so that a logging failure cannot stop the navigation.
            if (NorviRex.getApp().isGuestUser) {
                startActivity(Intent(activity, LoginActivity::class.java))
                Utils.activityChangeAnimationSlide(activity, true)
                // log event for firebase
                try {
                    FirebaseHelper.getInstance(this@MatchInfoFragmentKt.activity).logEvent("lets_start_button_click")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Signed-in users go through gotMatchInsights on the host, with a live or analysis
                // key chosen by isLivematch.
                activity?.let {
                    if ((activity as ScoreBoardActivity).isLivematch) {
                        (activity as ScoreBoardActivity).gotMatchInsights("LIVE_MATCH_INSIGHTS")
                    } else {
                        (activity as ScoreBoardActivity).gotMatchInsights("ANALYSYS_MATCH_INSIGHTS")
                    }
                }
            }
        }
        // One touch listener serves both row clicks, which open an official's profile, and child
        // clicks, which open the rating dialog.
        binding?.rvMatchOfficials?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?, view: View,
                position: Int
            ) {
                // Acts only when an adapter with data exists and the position is valid.
                if (matchOfficialAdapterKt != null) {
                    if (matchOfficialAdapterKt!!.data.isNotEmpty() && position >= 0) {
                        if (activity == null) {
                            return
                        }
                        // Adapter data is cast to an ArrayList of MatchOfficials before it is
                        // indexed by position.
                        val matchOfficial = matchOfficialAdapterKt!!.data as java.util.ArrayList<MatchOfficials>
                        Logger.d(matchOfficial[position].matchServiceId)
                        // A serviceId other than 0 opens ServicesProfileActivity with it as the
                        // ecosystemId extra and returns; for example, serviceId 42 opens that
                        // profile and serviceId 0 falls through to the alert.
                        if (!Utils.isEmptyString(matchOfficial[position].serviceId.toString())) {
                            if (matchOfficial[position].serviceId != 0) {
                                startActivity(Intent(activity, ServicesProfileActivity::class.java).putExtra("ecosystemId", matchOfficial[position].serviceId))
                                return
                            }
                        }

                        if ("0".equals("0", ignoreCase = true)) {
                            val listener = DialogInterface.OnClickListener { dialog, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        dialog.dismiss()
                                    }
                                }
                            }
                            // An official with no service profile gets an OK-only alert;
                            // matchServiceId 6 selects the msg_no_service_profile_referee text,
                            // and other values use msg_no_service_profile with the name filled in
                            // twice.
                            if (matchOfficial[position].matchServiceId == 6) {
                                Utils.showAlert(
                                    requireActivity(), getString(R.string.match_officials),
                                    getString(R.string.msg_no_service_profile_referee, matchOfficial[position].name),
                                    "OK",
                                    "", listener, true
                                )
                            } else {
                                Utils.showAlert(
                                    requireActivity(), getString(R.string.match_officials),
                                    getString(R.string.msg_no_service_profile, matchOfficial[position].name, matchOfficial[position].name),
                                    "OK",
                                    "", listener, true
                                )
                            }
                        }
                    }
                }
            }

            // Handles taps on views inside a row; only the tvRate view is handled.
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?, view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
                if (matchOfficialAdapterKt != null) {
                    if (matchOfficialAdapterKt!!.data.isNotEmpty() && position >= 0) {
                        when (view?.id) {
                            R.id.tvRate -> {
                                // Guests see a bottom warning bar with the login message and no
                                // dialog opens.
                                if (NorviRex.getApp().isGuestUser) {
                                    //show warning msg
                                    activity?.let {
                                        val warningMsg = resources.getString(R.string.please_login_msg)
                                        it.showBottomWarningBar(warningMsg)
                                    }
                                    return
                                }
                                // The tapped official is sent to WriteReviewFromScorecardFragment
                                // as parcelable arguments, together with the title and the current
                                // matchId.
                                val officials = matchOfficialAdapterKt!!.data[position]
                                val fragment = WriteReviewFromScorecardFragment.newInstance("")
                                val args = Bundle()
                                args.putParcelable("extra_popup_data", officials)
                                args.putString("dialog_title", getString(R.string.rate_and_review))
                                args.putInt("match_id", matchId)
                                // The dialog opens in edit mode when the official already has a
                                // userRatingId above 0; for example, 12 gives true and a null
                                // official or a null id gives 0, which gives false.
                                args.putBoolean("is_tournament_edit", (officials?.userRatingId ?: 0) > 0)

                                fragment.arguments = args
                                fragment.isCancelable = false
                                // This fragment is set as the dialog's target and the dialog
                                // cannot be cancelled, so it closes only through its own actions.
                                fragment.setTargetFragment(this@MatchInfoFragmentKt, 0)
                                fragment.show(requireActivity().supportFragmentManager, "fragment_alert")
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Opens the ground detail screen with the stored groundId and groundName; onClick calls it
     * only when groundId is above 0.
     */
    fun goToGroundDetails() {
        val intent = Intent(requireActivity(), BookGroundDetailActivity::class.java)
        intent.putExtra("groundId", groundId)
        intent.putExtra("title", groundName)
        startActivity(intent)
    }

    /**
     * Guests get a login warning. Pro users on a valid device and all non-pro users open ground
     * insights. Pro users on an invalid device get the devices dialog.
     */
    fun goToGroundInsights() {
        if (NorviRex.getApp().isGuestUser) {
            activity.showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            // The non-null assertion throws if a non-guest has no currentUser.
            val cUser = NorviRex.getApp().currentUser!!
            // Both checks compare with 1, so any other value counts as not pro or as an invalid
            // device.
            if (cUser.isPro == 1) {
                if (cUser.isValidDevice == 1) {
                    val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                    intent.putExtra("extra_ground_id", groundId)
                    intent.putExtra("extra_ground_name", groundName)
                    intent.putExtra("pro_from_tag", MatchInfoFragmentKt::class.java.simpleName)
                    startActivity(intent)
                    Utils.activityChangeAnimationSlide(activity, true)
                } else {
                    // show popup to logout other devices
                    val ft: FragmentManager = this@MatchInfoFragmentKt.childFragmentManager
                    // The devices dialog is shown on this fragment's childFragmentManager, while
                    // the team and tournament insight methods use the activity's
                    // supportFragmentManager.
                    val newFragment = DevicesFragment.newInstance()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    newFragment.setCancelable(true)
                    newFragment.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(activity, GroundInsightsActivityKt::class.java)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("extra_ground_name", groundName)
                intent.putExtra("pro_from_tag", MatchInfoFragmentKt::class.java.simpleName)
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)
            }
        }
    }

    /**
     * Switches between content and error panel: true hides the scroll content and shows the
     * something_wrong text with the progress bar hidden; false shows the content and hides the
     * error panel.
     */
    fun showEmptyStat(isShow: Boolean) {
        if (binding == null) {
            return
        }
        if (isShow) {
            binding?.nestedScrollView?.visibility = View.GONE
            binding?.relError?.visibility = View.VISIBLE
            binding?.progressBar?.visibility = View.GONE
            binding?.txtError?.visibility = View.VISIBLE
            binding?.txtError?.text = getString(R.string.something_wrong)
        } else {
            binding?.nestedScrollView?.visibility = View.VISIBLE
            binding?.relError?.visibility = View.GONE
        }
    }


    /**
     * Opens MatchTeamPlayerActivity on a given tab; onClick passes 0 for team A views and 1 for
     * team B views.
     */
    fun openTeamsActivity(pos: Int) {
        val intent = Intent(activity, MatchTeamPlayerActivity::class.java)
        intent.putExtra("match_id", matchId)
        intent.putExtra("team_A", teamA)
        intent.putExtra("team_B", teamB)
        intent.putExtra("position", pos)
        requireActivity().startActivity(intent)
    }

    /**
     * Fills the whole tab from one match JSON object; isMQTT selects the embedded officials array
     * over an API fetch. The match_id, team_a, team_b, match_type, match_inning, ground, notes and
     * close-of-play keys are read.
     */
    fun setInfoDetails(jsonObject: JSONObject, isMQTT: Boolean) {

        // Both ad slots are loaded and the content is shown before any field is parsed.
        initAd()
        initAdEnd()
        showEmptyStat(false)
        // matchId is kept for the rating dialog, the team and tournament screens and later
        // official refreshes.
        matchId = jsonObject.optInt("match_id")

        val teamAObj = jsonObject.optJSONObject("team_a")
        val teamBObj = jsonObject.optJSONObject("team_b")

        // Team names and ids are stored before the binding check, so the fields are set even when
        // the view is gone.
        teamA = teamAObj.optString("name")
        teamB = teamBObj.optString("name")

        teamAId = teamAObj.optInt("id")
        teamBId = teamBObj.optInt("id")

        // An empty logo falls back to the placeholder drawable; otherwise the image is loaded from
        // the URL under the team_logo/ path.
        binding?.let { view ->
            if (Utils.isEmptyString(teamAObj.optString("logo"))) {
                view.imgTeamALogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity, teamAObj.optString("logo"),
                    view.imgTeamALogo, true, true, -1, false, null, "s", "team_logo/"
                )
            }

            view.tvTeamAName.text = teamAObj.optString("name")
            // The home-team marker is only ever turned visible here, never hidden.
            if (teamAObj.optInt("is_home_team") == 1) {
                view.ivHomeTeamA.visibility = View.VISIBLE
            }

            if (Utils.isEmptyString(teamBObj.optString("logo"))) {
                view.imgTeamBLogo.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    activity, teamBObj.optString("logo"),
                    view.imgTeamBLogo, true, true, -1, false, null, "s", "team_logo/"
                )
            }
            view.tvTeamBName.text = teamBObj.optString("name")
            if (teamBObj.optInt("is_home_team") == 1) {
                view.ivHomeTeamB.visibility = View.VISIBLE
            }

            // The round is shown only for tournament matches: a blank round shows "-", and "
            // $roundName" trimmed gives the round itself, so "Final" shows "Final".
            val roundName = jsonObject.optString("tournament_round_name").trim()

            tournamentName = jsonObject.optString("tournament_name").trim()
            if (!Utils.isEmptyString(tournamentName)) {
                view.tvMatchRound.text = (if (Utils.isEmptyString(roundName)) "-" else " $roundName").trim()
                view.tvTournamentName.text = tournamentName
                Utils.setTypeFace(activity, view.tvTournamentName, getString(R.string.font_sourcesans_pro_semibold))
                view.tvTournamentName.setTextColor(requireContext().resolveColorAttr(R.attr.colorAccent))
                // tournamentId is stored only in this branch, so matches without a tournament keep
                // 0 and their tournament clicks do nothing.
                tournamentId = jsonObject.optInt("tournament_id")
            } else {
                // Without a tournament name the label reads individual_match and the round row is
                // hidden.
                view.tvTournamentName.text = getString(R.string.individual_match)
                view.lnrRound.visibility = View.GONE
            }

            //show overs of match
            val matchInnings = jsonObject.optInt("match_inning")
            // With match_inning 2 and is_super_over 0 the type shows two_inning and the overs row
            // is hidden; any other pair shows the overs and the trimmed match_type.
            val isSuperOver = jsonObject.optInt("is_super_over")
            if (matchInnings == 2 && isSuperOver == 0) {
                view.tvMatchType.text = getString(R.string.two_inning)
                view.lnrOvers.visibility = View.GONE
            } else {
                view.tvOvers.text = jsonObject.optString("overs")
                view.tvMatchType.text = jsonObject.optString("match_type").trim()
            }

            // 100-ball and pair-cricket formats hide the insights block; 100-ball also hides the
            // overs row.
            if (Utils.is100BallsMatch(jsonObject.optString("match_type")) || Utils.isPairCricket(jsonObject.optString("match_type"))) {
                view.layInsights.visibility = View.GONE
                view.tvInsights.visibility = View.GONE

                if (Utils.is100BallsMatch(jsonObject.optString("match_type"))) {
                    view.lnrOvers.visibility = View.GONE
                }
            }

            // A non-empty match_category_name replaces whatever match type text was set above.
            if (jsonObject.optString("match_category_name").isNotEmpty()) {
                view.tvMatchType.text = jsonObject.optString("match_category_name").trim()
            }
            // start_datetime is read in the yyyy-MM-dd'T'HH:mm:ss pattern and shown as dd-MMM-yy
            // hh:mm aa.
            view.tvDateTime.text = Utils.changeDateformate(jsonObject.optString("start_datetime"), "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yy hh:mm aa")
            // The "Toss:" prefix is removed, so the label holds only the toss result.
            view.tvTossDetails.text = jsonObject.optString("toss_details").replace("Toss:", "").trim()

            // The ground id and name are stored for the ground clicks; the label adds the city
            // after a comma.
            groundId = jsonObject.optInt("ground_id")
            groundName = jsonObject.optString("ground_name")
            view.tvGround.text = jsonObject.optString("ground_name") + ", " + jsonObject.optString("city_name")
            view.tvGround.setTextColor(requireContext().resolveColorAttr(R.attr.colorAccent))
            Utils.setTypeFace(activity, view.tvGround, getString(R.string.font_sourcesans_pro_semibold))
            view.tvBallType.text = jsonObject.optString("ball_type")
            // A match with type 1 that did not come from MQTT fetches officials from the API.
            // Otherwise the embedded match_official array is used, and a missing or empty array
            // leaves the current list untouched.
            if (jsonObject.optInt("type") == 1 && !isMQTT) {
                getMatchOfficials(jsonObject.optInt("match_id"))
            } else {
                val jsonArrayMatchOfficial = jsonObject.optJSONArray("match_official")
                if (jsonArrayMatchOfficial != null && jsonArrayMatchOfficial.length() > 0) {
                    matchOfficials.clear()
                    for (i in 0 until jsonArrayMatchOfficial.length()) {
                        val out = jsonArrayMatchOfficial.optJSONObject(i)
                        matchOfficials.add(MatchOfficials(out))
                    }
                    setMatchOfficials()
                }
            }

            // The notes are merged into one entry per team when match_inning is 1, or one entry
            // per day when it is 2. Notes for any other match_inning value are not added to
            // finalList.
            var matchNotesList = ArrayList<MatchNotesModel>()

            val jsoArray = jsonObject.optJSONArray("match_notes")

            // A missing match_notes array gives a loop of zero length.
            for (i in 0 until (jsoArray?.length() ?: 0)) {
                matchNotesList.add(MatchNotesModel(jsoArray.optJSONObject(i)))
            }
            val finalList = ArrayList<MatchNotesModel>()

            // For each note, finalList is searched for an entry with the same key; a match has its
            // text appended after a "<br/> <hr>" separator, and otherwise the note is added as a
            // new titled entry.
            matchNotesList.forEach {
                val model = it
                var isUpdateOldToNew = false
                var isDaysUpdate = false

                // The first note always becomes a new entry, because the search runs only on a
                // non-empty list.
                if (finalList.isNotEmpty()) {
                    for ((index, oldModel) in finalList.withIndex()) {
                        // For example, with match_inning 1 and notes from team A, team B, team A,
                        // the result is two entries: team A with the first and third texts joined
                        // and team B with the second.
                        if (jsonObject.optInt("match_inning") == 1) {  //match type for day by day and inning by inning
                            if (oldModel.teamId == model.teamId) {
                                oldModel.matchNoteTitle = (if (oldModel.teamId == teamAId) teamA else teamB)
                                oldModel.matchNote = oldModel.matchNote + "<br/> <hr>" + model.matchNote
                                finalList[index] = oldModel
                                isUpdateOldToNew = true
                                break
                            }
                        } else {
                            if (oldModel.day == model.day) {
                                oldModel.matchNoteTitle = "Day " + oldModel.day
                                oldModel.matchNote = oldModel.matchNote + "<br/> <hr>" + model.matchNote
                                finalList[index] = oldModel
                                isDaysUpdate = true
                                break
                            }
                        }
                    }
                }

                // Team-keyed entries are titled with teamA when the note's teamId equals teamAId,
                // and with teamB in every other case.
                if (!isUpdateOldToNew && jsonObject.optInt("match_inning") == 1) {
                    model.matchNoteTitle = (if (model.teamId == teamAId) teamA else teamB)
                    finalList.add(model)
                }
                // Day-keyed entries are titled "Day " plus the day value, so day 3 gives "Day 3".
                if (!isDaysUpdate && jsonObject.optInt("match_inning") == 2) {
                    model.matchNoteTitle = "Day " + model.day
                    finalList.add(model)
                }

            }
            // The merged list replaces the parsed one before it is shown.
            matchNotesList = finalList
            setMatchNotes(matchNotesList)
            // Scorer notes are shown as given, with no merging; a missing array shows nothing.
            var scorerNotesList = ArrayList<MatchNotesModel>()
            val scorerNotesArray = jsonObject.optJSONArray("scorer_notes")
            scorerNotesArray?.let {
                for (i in 0 until scorerNotesArray.length()) {
                    scorerNotesList.add(MatchNotesModel(scorerNotesArray.optJSONObject(i)))
                }
            }


            setScorerNotes(scorerNotesList)
            // Each list section hides itself when its list is empty.
            setCloseOfPlay(jsonObject.optJSONArray("match_close_of_play"))

            if ("0".equals("0", ignoreCase = true)) {
                view.layMatchId.visibility = View.VISIBLE
                view.tvMatchId.text = jsonObject.optInt("match_id").toString()
            }
            // The team and ground insight icons are always shown at this point, and the tournament
            // icon only when tournamentId is above 0.
            view.ivTeamAInsights.visibility = View.VISIBLE
            view.ivTeamBInsights.visibility = View.VISIBLE
            if (tournamentId > 0)
                view.ivTournamentInsight.visibility = View.VISIBLE
            view.ivGroundInsight.visibility = View.VISIBLE
        }
    }

    /**
     * Cancels the pending "create_official" request before the fragment stops, so its callback
     * does not run against a stopped fragment.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("create_official")
        super.onStop()
    }

    /**
     * Fetches officials for a match id under the "create_official" tag and rebuilds the list;
     * negative ids, such as the initial -1, are ignored.
     */
    fun getMatchOfficials(id: Int) {
        if (id < 0) {
            return
        }

        // Sends the device udid and the app access token with the match id.
        ApiCallManager.enqueue("create_official",
           NorviRex.apiClient.getMatchOfficial(Utils.udid(activity), NorviRex.getApp().accessToken, id),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    // Responses that arrive after detachment are dropped, and errors are only
                    // logged.
                    if (!isAdded)
                        return
                    if (err != null) {

                        Logger.d("err $err")
                        return
                    }
                    // The response data is cast to a Gson JsonArray and reparsed as an org.json
                    // JSONArray so MatchOfficials can read it; parse errors are caught and
                    // printed.
                    val data = response!!.data as JsonArray
                    Logger.d("JSON $data")

                    try {
                        // The list is cleared before the length check, but setMatchOfficials runs
                        // only when the response has at least one entry.
                        matchOfficials.clear()
                        val res = JSONArray(data.toString())

                        if (res.length() > 0) {
                            for (i in 0 until res.length()) {
                                matchOfficials.add(MatchOfficials(res.optJSONObject(i)))
                            }
                            setMatchOfficials()

                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds close-of-play rows from the array; a null array gives an empty list, and the section
     * is hidden.
     */
    fun setCloseOfPlay(match_close_of_play: JSONArray?) {

        val closeOfPlayList = ArrayList<CloseOfPlayModel>()
        if (match_close_of_play != null) {
            try {
                for (j in 0 until match_close_of_play.length()) {
                    val notesModel = CloseOfPlayModel(
                        match_close_of_play.optJSONObject(j)
                    )
                    closeOfPlayList.add(notesModel)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        //adapter
        if (closeOfPlayList.size > 0) {
            // The section becomes visible and gets a new CloseOfPlayAdapter using the
            // raw_match_notes row layout.
            binding?.layCloseOfPlay?.visibility = View.VISIBLE
            val adapter = CloseOfPlayAdapter(
                R.layout.raw_match_notes,
                closeOfPlayList,
                activity
            )

            binding?.rvCloseOfPlay?.adapter = adapter
        } else {
            binding?.layCloseOfPlay?.visibility = View.GONE
        }
    }

    /**
     * Shows the merged notes in a new MatchNotesAdapter, or hides the section when the list is
     * empty.
     */
    fun setMatchNotes(matchNotesList: ArrayList<MatchNotesModel>) {
        if (matchNotesList.size > 0) {
            binding?.layMatchNotes?.visibility = View.VISIBLE
            val adapter = MatchNotesAdapter(
                R.layout.raw_match_notes, matchNotesList, activity
            )

            binding?.rvMatchNotes?.adapter = adapter
        } else
            binding?.layMatchNotes?.visibility = View.GONE
    }

    /**
     * Same as setMatchNotes, but for scorer notes and ScorerNotesAdapter.
     */
    fun setScorerNotes(matchNotesList: ArrayList<MatchNotesModel>) {
        if (matchNotesList.size > 0) {
            binding?.layScorerNotes?.visibility = View.VISIBLE
            val adapter = ScorerNotesAdapter(
                R.layout.raw_match_notes,
                matchNotesList,
                activity
            )

            binding?.rvScorerNotes?.adapter = adapter
        } else
            binding?.layScorerNotes?.visibility = View.GONE
    }

    /**
     * Rebuilds the officials adapter from the shared list and shows the section, or hides it when
     * the list is empty.
     */
    fun setMatchOfficials() {
        if (matchOfficials.size > 0) {
            binding?.layMatchOfficial?.visibility = View.VISIBLE
            val adapter = MatchOfficialsAdapter(
                R.layout.raw_match_official,
                matchOfficials,
                activity
            )
            // The adapter is stored so the click handlers and updateMatchOfficialRatingRights can
            // reach it.
            matchOfficialAdapterKt = adapter
            // The rating permission comes from the host's isPlayerCanRateMatch flag when the
            // adapter is built.
            matchOfficialAdapterKt?.isPlayerCanRateMatch = (activity as ScoreBoardActivity).isPlayerCanRateMatch
            binding?.rvMatchOfficials?.adapter = adapter
        } else
            binding?.layMatchOfficial?.visibility = View.GONE

    }

    /**
     * Copies the host's current rating flag into the existing adapter and redraws every row; it
     * does nothing without an adapter or an attached activity.
     */
    fun updateMatchOfficialRatingRights() {
        if (matchOfficialAdapterKt != null && isAdded && activity != null) {
            matchOfficialAdapterKt?.isPlayerCanRateMatch = (activity as ScoreBoardActivity).isPlayerCanRateMatch
            matchOfficialAdapterKt?.notifyDataSetChanged()
        }
    }

    /**
     * ReviewListener callback: after a successful review, the officials are fetched again and the
     * host updates its rating option, unless the fragment is detached.
     */
    override fun onSuccessfulReview() {
        if (!isAdded || activity == null) {
            return
        }
        updateMatchOfficial()
        (activity as ScoreBoardActivity).updateRatingOption()
    }

    /**
     * Replies need no action on this tab.
     */
    override fun onSuccessfulReply() {}

    /**
     * Adds 58dp of bottom padding to the scroll content, converted to pixels; it is skipped when
     * the fragment is detached.
     */
    fun updateBottomPadding(){
        if(!isAdded){
            return
        }
        binding?.nestedScrollView?.setPadding(0, 0,0, Utils.convertDp2Pixels(activity,58))
    }

    /**
     * Fetches the officials again for the stored matchId when the fragment is attached.
     */
    fun updateMatchOfficial(){
        if(!isAdded){
            return
        }

        getMatchOfficials(matchId)
    }

    /**
     * Routes header clicks by view id; the tournament and ground cases act only when their stored
     * id is above 0.
     */
    override fun onClick(view: View?) {
       when(view?.id){
           R.id.imgTeamALogo, R.id.tvTeamAName -> {
             openTeamsActivity(0)
           }
           R.id.imgTeamBLogo,R.id.tvTeamBName  -> {
               openTeamsActivity(1)
           }
           R.id.ivTeamAInsights -> {
               openTeamInsights(teamAId)
           }
           R.id.ivTeamBInsights -> {
                openTeamInsights(teamBId)
           }
           R.id.tvTournamentName -> {
              if(tournamentId > 0){
                  val intent = Intent(activity, TournamentMatchesActivity::class.java)
                  intent.putExtra("match_id", matchId)
                  intent.putExtra("tournamentId", tournamentId)
                  startActivity(intent)
                  Utils.activityChangeAnimationSlide(activity, true)
              }
           }
           R.id.ivTournamentInsight -> {
              if(tournamentId > 0){
                  openTournamentInsights()
              }
           }
           R.id.tvGround -> {
             if(groundId > 0){
                 goToGroundDetails()
             }
           }
           R.id.ivGroundInsight -> {
               if(groundId > 0){
                   goToGroundInsights()
               }
           }
       }
    }

    /**
     * Same gating as goToGroundInsights, for team insights: the team id is sent as a string, and
     * the devices dialog uses the activity's supportFragmentManager.
     */
    fun openTeamInsights(teamId: Int){
        if (NorviRex.getApp().isGuestUser) {
            (requireActivity()).showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val cUser = NorviRex.getApp().currentUser
            // Unlike goToGroundInsights, currentUser is used without a non-null assertion.
            if (cUser.isPro == 1) {
                if (cUser.isValidDevice == 1) {
                    val intent = Intent(requireActivity(), TeamInsightsActivity::class.java)
                    intent.putExtra("pro_from_tag", "match_info_tab")
                    intent.putExtra("teamId", teamId.toString())
                    startActivity(intent)
                } else {
                    // show popup to logout other devices
                    val ft: FragmentManager = requireActivity().supportFragmentManager
                    val newFragment = DevicesFragment.newInstance()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    newFragment.setCancelable(true)
                    newFragment.show(ft, "fragment_alert")
                }
            } else {
                val intent = Intent(requireActivity(), TeamInsightsActivity::class.java)
                intent.putExtra("pro_from_tag", "match_info_tab")
                intent.putExtra("teamId", teamId.toString())
                startActivity(intent)
            }
        }
    }

    /**
     * Same gating for tournament insights, passing tournamentId and tournamentName; onClick calls
     * it only when tournamentId is above 0.
     */
    fun openTournamentInsights(){
        if (NorviRex.getApp().isGuestUser) {
            (requireActivity()).showBottomWarningBar(getString(R.string.please_login_msg))
        } else {
            val cUser = NorviRex.getApp().currentUser
            if (cUser.isPro == 1) {
                if (cUser.isValidDevice == 1) {
                    val obj = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                    obj.putExtra("tournament_id", tournamentId)
                    obj.putExtra("title", tournamentName)
                    obj.putExtra("pro_from_tag", "match_info_tab")
                    startActivity(obj)
                } else {
                    // show popup to logout other devices
                    val ft: FragmentManager = requireActivity().supportFragmentManager
                    val newFragment = DevicesFragment.newInstance()
                    newFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                    newFragment.setCancelable(true)
                    newFragment.show(ft, "fragment_alert")
                }
            } else {
                val obj = Intent(requireActivity(), TournamentInsightsActivityKt::class.java)
                obj.putExtra("tournament_id", tournamentId)
                obj.putExtra("title", tournamentName)
                obj.putExtra("pro_from_tag", "match_info_tab")
                startActivity(obj)
            }
        }
    }
}
