/*
 * Lists squad banner templates for one team and sends a tapped template to one of two next steps.
 * onViewCreated reads the team, tournament and match ids from the arguments, then starts the
 * template, tournament and team fetches. Their callbacks fill templateDataList, shareText,
 * tournamentData and team, which the tap listener reads later. In the player-selection flow a tap
 * opens SelectPlayerForSquadBannerFragment with all of this packed into a Bundle. Otherwise a tap
 * fills the share-text placeholders, checks the passed player count and opens the banner dialog;
 * when request 501 returns, the other chosen players get a push.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.checkAllowToDisplayAds
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ads.AdsManager
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentSquadBannerDesignSelectionBinding
import com.norvirex.norvirex.model.SquadTemplateData
import com.norvirex.norvirex.model.SquadTemplateModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.scorecard.SquadBannerPlayerModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import io.ktor.util.logging.constants.AssortedStrings
import java.util.TimeZone
import org.apache.commons.io.filefilter.constants.MixedLiterals
import org.json.JSONException

class SquadTemplatesListFragment : Fragment() {

    /**
     * Set in onCreateView; every other method reaches the views through it, so none of them may
     * run before the view is inflated.
     */
    lateinit var binding: FragmentSquadBannerDesignSelectionBinding
    var squadTemplateData: SquadTemplateData? = null
    /**
     * Assigned only once the template response parses, so reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var templatesAdapter: SquadBannerTemplatesAdapter
    /**
     * Replaced wholesale by the template response; tap positions index into it, and the same list
     * is handed on to the next fragment or dialog.
     */
    var templateDataList: ArrayList<SquadTemplateModel> = ArrayList()
    /**
     * Read from the teamId argument and later parsed with toInt for the template request, so it
     * must hold digits.
     */
    var teamId: String = ""
        private set
    var team: Team? = null
    /**
     * The JvmName makes Java callers see the getter as getTournamentDataModel; it is filled by
     * getTournamentData only when tournamentId is positive.
     */
    @get:JvmName("getTournamentDataModel")
    var tournamentData: TournamentModel? = null
    var tournamentId: Int? = null
        private set
    /**
     * Template text with placeholders, taken from the template response: the tournament variant
     * when tournamentId is positive, the team variant otherwise.
     */
    var shareText: String? = null
    /**
     * When true, taps forward to player selection instead of opening the banner dialog.
     */
    private var isSelectPlayerFlow: Boolean = false
    var matchId: Int? = null
        private set
    var source: String? = null
        private set
    /**
     * Recorded just before the banner dialog opens and read back in onActivityResult to decide who
     * receives the push.
     */
    private var selectedPlayerList: ArrayList<SquadBannerPlayerModel> = ArrayList()


    /**
     * Sends the squad-post notification payload; on success the response is only logged, and on
     * error the server message appears in a warning bar.
     */
    private fun callSendPushToPlayerApi(payload: JsonObject) {
        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("sendSquadPlayerPush",
            NorviRex.apiClient.sendNotificationToSquadBannerPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, payload
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {

                    // The progress dialog is hidden before the isAdded check, so it is dismissed
                    // even when the fragment was detached while the call ran.
                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }

                    if (errorResponse != null) {
                        Logger.d("sendSquadPlayerPush err " + errorResponse)
                        showBottomWarningBar(activity, errorResponse.message)
                        return
                    }
                    try {

                        Logger.d("sendSquadPlayerPush $response")

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches the team profile for teamId into team; setUpRecyclerVIew starts it only when no team
     * came in the arguments.
     */
    private fun getTeamDetails() {


        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getTeamData",
            NorviRex.apiClient.getTeamProfileInfo(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, teamId
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }

                    if (errorResponse != null) {
                        Logger.d("getTeamData err " + errorResponse)
                        showBottomWarningBar(activity, errorResponse.message)
                        return
                    }
                    val jsonObject = response?.jsonObject

                    try {

                        Logger.d("getTeamData $jsonObject")
                        // Team is built from the raw JSON; a JSONException is printed and leaves
                        // team as it was.
                        team = Team(jsonObject)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Loads tournament details for tournamentId, sending 0 when it is null; it is started only for
     * positive ids.
     */
    private fun getTournamentData() {


        val dialog = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("getTournamentData",
            NorviRex.apiClient.getTournamentDetail(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, tournamentId ?: 0
            ), object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    if (!isAdded) {
                        return
                    }

                    if (errorResponse != null) {
                        Logger.d("getTournamentData err " + errorResponse)
                        // Unlike the other calls, this error bar shows a fixed string resource
                        // rather than the server's message.
                        showBottomWarningBar(activity, getString(R.string.error_no_tournament))
                        return
                    }
                    val jsonObject = response?.jsonObject

                    try {

                        Logger.d("getTournamentData $jsonObject")
                        tournamentData = TournamentModel(jsonObject)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Starts any missing fetches and attaches the tap handler. The fetches are asynchronous, so a
     * tap before they return sees team and tournamentData as they stood before.
     */
    private fun setUpRecyclerVIew() {

        if ((tournamentId ?: 0) > 0) {
            getTournamentData()
        }
        if (team == null) {
            getTeamDetails()
        }

        binding.rvDesignSelection.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, pos: Int) {

                // Player-selection flow: flag the template, hand all state to the selection
                // screen, then return so the share-text path below is skipped.
                if (isSelectPlayerFlow) {
                    // Only the tapped template is flagged; flags set by earlier taps stay as they
                    // are.
                    templateDataList[pos].isSelected = true
                    // The getParcelableArrayList overload taking a class exists from API 33, so
                    // older versions use the untyped one.
                    val playerList =
                        if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelableArrayList(
                            "player_list", SquadBannerPlayerModel::class.java
                        ) else arguments?.getParcelableArrayList<SquadBannerPlayerModel>(
                            "player_list"
                        )
                    val playerSelectionFragment = SelectPlayerForSquadBannerFragment()
                    val bundle = Bundle()
                    bundle.putString("teamId", teamId)
                    // DESIGN_ID is the tapped position within templateDataList, which is passed as
                    // template_list in the same order.
                    bundle.putInt("DESIGN_ID", pos)
                    bundle.putParcelable("team", team)
                    bundle.putParcelableArrayList("template_list", templateDataList)
                    bundle.putParcelableArrayList("player_list", playerList)

                    // The optional ids are put only when non-null, so the receiver can tell a
                    // missing id from a value.
                    if (tournamentId != null)
                        bundle.putInt("tournament_id", tournamentId ?: 0)
                    bundle.putString("extra_share_text", shareText)

                    bundle.putParcelable("EXTRA_TEMPLET_CONFIG", templateDataList[pos])
                    bundle.putParcelable("extra_tournament_data", tournamentData)
                    bundle.putString("extra_from_scource", source)
                    if (matchId != null) {

                        bundle.putInt("match_id", matchId ?: 0)
                    }
                    playerSelectionFragment.arguments = bundle
                    // Replace plus addToBackStack lets the back button return to this list.
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, playerSelectionFragment)
                        .addToBackStack("").commit()

                    // Analytics runs after navigation in its own try, so a logging failure cannot
                    // undo the screen change.
                    try {
                        FirebaseHelper.getInstance(requireContext()).logEvent(
                            "banner_select",
                            "banner_name",
                            templateDataList[pos].templateName,
                            "team_id",
                            team?.pk_teamID.toString(),
                            "user_id",
                            getCurrentUserId().toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return
                }
                val bannerShareText: String?
                if (tournamentData != null) {
                    // Example: tournament 12 named Summer Cup gives the prefix plus
                    // 12/Summer-Cup#team; the space replacement covers the whole URL, prefix
                    // included.
                    val tournamentUrl = (MixedLiterals.tournamentUrlPrefix +
                            "${tournamentData?.tournamentId}/${tournamentData?.name}#team")
                        .replace(" ", "-")
                    // shareText keeps its placeholders; each tap substitutes into a copy. Name
                    // placeholders match case-insensitively; {{link}} must match exactly.
                    bannerShareText = shareText?.replace("{{teamName}}", team?.name.toString(), true)
                        ?.replace("{{tournamentName}}", tournamentData?.name.toString(), true)
                        ?.replace("{{link}}", tournamentUrl, false)

                } else {
                    // Without tournament data the link points at the team profile, e.g. team 7
                    // named Red Lions gives .../team-profile/7/Red-Lions; a null team puts null in
                    // both path segments.
                    val teamUrl =
                        "https://sports.example/team-profile/${team?.pk_teamID}/${team?.name}"
                            .replace(" ", "-")

                    bannerShareText = shareText?.replace("{{teamName}}", team?.name.toString(), true)
                        ?.replace("{{link}}", teamUrl, false)

                }
                // The player list is read again from the arguments on every tap; a missing list
                // counts as empty.
                val playerList =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelableArrayList(
                        "player_list", SquadBannerPlayerModel::class.java
                    ) else arguments?.getParcelableArrayList<SquadBannerPlayerModel>(
                        "player_list"
                    )

                // A squad banner accepts between 2 and 18 players
                val end = 18
                // The range 2..18 is expanded into a list so contains can test the player count
                // against it.
                val numbers = (2..end).toList()
                val selctedPlayerList = playerList ?: ArrayList()
                // With 5 players the dialog opens; with 0 or 1 the size is below 4, so the minimum
                // error shows; with 19 it is neither in range nor below 4, so the maximum error
                // shows.
                if (numbers.contains(selctedPlayerList.size)) {
                    // Kept so onActivityResult can later notify exactly these players.
                    selectedPlayerList = selctedPlayerList
                    // bannerShareText.toString() turns a null share text into the text null.
                    val playerFragment =
                        SquadBannerDialogFragmentKt.newInstance(
                            source ?: "",
                            selctedPlayerList,
                            team,
                            templateDataList[pos],
                            tournamentData,
                            templateDataList,
                            bannerShareText.toString(),
                            matchId
                        )
                    // The dialog receives the substituted share text, so substitution must happen
                    // before this call.
                    playerFragment.isCancelable = true
                    // Shown through the parent's fragment manager with its own tag.
                    playerFragment.show(parentFragmentManager, playerFragment.tag)

                    // As in the other branch, analytics sits in its own try after the dialog is
                    // already showing.
                    try {
                        FirebaseHelper.getInstance(requireContext()).logEvent(
                            "next_players_selected",
                            "players_count",
                            selctedPlayerList.size.toString(),
                            "team_id",
                            team?.pk_teamID.toString(),
                            "user_id",
                            getCurrentUserId().toString()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (selctedPlayerList.size < 4) {
                    showBottomErrorBar(
                        activity,
                        getString(R.string.validation_please_select_minimum_player)
                    )
                } else {
                    showBottomErrorBar(
                        activity,
                        getString(R.string.validation_please_select_maximum_player)
                    )
                }


            }
        })
    }

    /**
     * Requests the templates for teamId, sending -1 for a null matchId or tournamentId and passing
     * the device time zone id; the call is registered under the add_player_to_team tag. An error
     * response is only logged, so the list keeps its previous content.
     */
    fun getTemplatesList() {

        val dialog = Utils.showProgress(requireActivity(), true)
        ApiCallManager.enqueue("add_player_to_team",
            NorviRex.apiClient.getSquadTemplatesList(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken, teamId.toInt(),
                matchId ?: -1, tournamentId ?: -1,
                TimeZone.getDefault().id
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, response: BaseResponse?) {

                    Utils.hideProgress(dialog)
                    // Unlike the other callbacks, this one does not check isAdded before touching
                    // binding.
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse)
                        return
                    }
                    // The data field is cast to a JSON object, which Gson then maps onto
                    // SquadTemplateData.
                    val jsonObject = response?.data as JsonObject
                    Logger.d("JSON $jsonObject")
                    try {
                        val gson = Gson()
                        squadTemplateData =
                            gson.fromJson(jsonObject, SquadTemplateData::class.java)
                        templateDataList = squadTemplateData?.templates ?: ArrayList()
                        Logger.d("here -----  " + templateDataList.size)

                        // A new adapter is built for each response instead of refreshing the old
                        // one.
                        templatesAdapter = SquadBannerTemplatesAdapter(
                            R.layout.raw_squad_banner_design_selection,
                            templateDataList
                        )
                        binding.rvDesignSelection.adapter = templatesAdapter
                        Logger.d("here -----  " + templatesAdapter.data.size)

                        // The same tournamentId > 0 test used for fetching decides which share
                        // text later taps substitute into.
                        if ((tournamentId ?: 0) > 0) {
                            shareText = squadTemplateData?.tournamentTeamShareText
                        } else {
                            shareText = squadTemplateData?.teamShareText
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Inflates without attaching to the container; the fragment framework attaches the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        binding =
            FragmentSquadBannerDesignSelectionBinding.inflate(inflater, container, false)

        return binding.root

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 501 is the only one handled; any other result goes only to the superclass.
        if (requestCode == 501) {

            // Notify the other squad players about the posted banner
            val data = data?.extras?.get("pro_club_post_data") as ProClubPostModel?
            val user =
                NorviRex.getApp().currentUser
            // The current user is removed by matching playerId against userId, so the poster gets
            // no push about their own banner.
            val list = selectedPlayerList.filterNot {
                it.playerId == user.userId
            }

            // The remaining player ids become the notify_users array inside the metadata.
            val playerIds = list.map { it.playerId }
            val metaData = JsonObject().apply {
                add("notify_users", JsonArray().apply {
                    playerIds.forEach { add(it) }
                })

                addProperty("team_id", teamId)
                addProperty("user_id", user.userId)
                addProperty("user_name", user.name)
                addProperty("team_name", team?.name ?: "")
                // The post id is written as text; with no result data it becomes null.
                addProperty("pro_club_feed_id", "${data?.id}")
            }

            // The metadata is wrapped under post_meta_data with a fixed post_type of
            // pro_club_squad_banner.
            val pushData = JsonObject().apply {
                addProperty("post_type", "pro_club_squad_banner")
                add("post_meta_data", metaData)
            }

            Logger.d("pushData $pushData")
            callSendPushToPlayerApi(pushData)
        }
    }

    /**
     * Shows a banner ad at the bottom placement only when ads are allowed; without an activity
     * adsManager is null and nothing is shown.
     */
    fun initAd() {
        binding.apply {
            if (checkAllowToDisplayAds()) {
                val adsManager =
                    activity?.let {
                        AdsManager(it)
                    }

                // The placement config is looked up by a fixed key in the app database.
                val adPlacementConfig = NorviRex.getApp().database.getAdPlacementConfig("squad_banner_template_end")
                adsManager?.showBannerAds(viewAd.root, adPlacementConfig, null)
            }
        }
    }
    /**
     * Reads the arguments into fields before any fetch starts, since every request and the tap
     * handler depend on them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().title = getString(R.string.title_select_design)
        // A missing teamId key gives 0; with no arguments at all, toString turns the null into the
        // text null.
        teamId = arguments?.getString("teamId", "0").toString()
        team = arguments?.getParcelable("team")
        // Bundle.getInt returns 0 for an absent key, so these ids are null only without arguments;
        // the > 0 checks then treat 0 as no tournament.
        tournamentId = arguments?.getInt("tournament_id")
        // getBoolean gives false for an absent key, so the fallback true applies only when there
        // are no arguments.
        isSelectPlayerFlow = arguments?.getBoolean("extra_is_player_selection_flow") ?: true
        matchId = arguments?.getInt("match_id")
        source = arguments?.getString("extra_from_scource")
        Logger.d("TEAM DATA ", team?.name)
        Logger.d(AssortedStrings.tournamentDataLogTag, "TournamentData$tournamentId")
        // Templates, then extra fetches and the tap handler, then the ad; all three read the
        // fields set just above.
        getTemplatesList()
        setUpRecyclerVIew()
        initAd()
    }
}
