/*
 * Lets the user pick between 2 and 18 players of a team for a squad banner, fill the share text,
 * and open the banner dialog; after a later result it asks the server to notify the chosen
 * players. Arguments supply the team, template settings, share text and player list. The team and
 * players are fetched only when they were not passed in. playerDataList is the one list that the
 * adapter, the search filter, the select-all toggle and the counter all read. The Done tap copies
 * the selected players into selectedPlayerList, which the dialog and the notification payload then
 * use, so a notification only reflects players chosen at the last Done.
 */
package com.norvirex.norvirex.matches

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityPlayingSquadNewBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.SquadTemplateModel
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.scorecard.SquadBannerPlayerModel
import com.norvirex.norvirex.proclub.model.ProClubPostModel
import com.facebook.gamingservices.cloudgaming.constants.MiscStrings
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SelectPlayerForSquadBannerFragment : Fragment() {

    /**
     * Null means no list was passed, and that triggers a fetch in onViewCreated; an empty list is
     * shown as it is and is not fetched.
     */
    var playerDataList: ArrayList<SquadBannerPlayerModel>? = ArrayList()
    /**
     * The starting 16 is only a placeholder, because updateUI and the select-all handler overwrite
     * it with the live selected count before it is shown.
     */
    private var teamSize = 16
    var teamId: String = ""
    private lateinit var playerAdapter: PlayerSelectionAdapterSquadBannerKt
    /**
     * Filled only when Done is tapped with a valid count; onActivityResult builds its notify list
     * from this snapshot.
     */
    private var selectedPlayerList = ArrayList<SquadBannerPlayerModel>()
    var templetConfig: SquadTemplateModel? = null
    var templateList: ArrayList<Parcelable>? = null
    var tournamentData: TournamentModel? = null
    private var shareText: String? = null
    var mTeam: Team? = null
    private var tournamentId: Int = 0
    private var source: String? = null
    lateinit var binding: ActivityPlayingSquadNewBinding
    private var matchId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityPlayingSquadNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The team id is read before widgetBindHandler and the fetches, because getTeamDetails and
        // getTeamPlayers both send it and onActivityResult puts it in the payload.
        teamId = arguments?.getString("teamId").toString()
        mTeam = arguments?.getParcelable("team")
        templetConfig = arguments?.getParcelable("EXTRA_TEMPLET_CONFIG")
        tournamentId = arguments?.getInt("tournament_id") ?: 0
        templateList = arguments?.getParcelableArrayList("template_list")
        shareText = arguments?.getString("extra_share_text")
        source = arguments?.getString("extra_from_scource")
        // With an arguments bundle but no "match_id" key this yields 0, not null; it is null only
        // when there are no arguments at all.
        matchId = arguments?.getInt("match_id")

        // From Android 13 the class-typed overload is used, and older versions fall back to the
        // untyped, deprecated call; both return null when the key is absent.
        playerDataList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("player_list", SquadBannerPlayerModel::class.java)
        } else {
            arguments?.getParcelableArrayList("player_list")
        }

        Logger.d("T_NAME -> $tournamentId")
        // This must run before getTeamPlayers, because it builds playerAdapter, a lateinit field
        // that the fetch callback writes into.
        widgetBindHandler()
        if (mTeam == null) getTeamDetails()
        if (tournamentId > 0) {
            // Tournament data is read only for a positive id, and a non-null tournamentData
            // switches the Done handler to the tournament placeholders and deep link.
            tournamentData = arguments?.getParcelable("extra_tournament_data")
        }

        if (playerDataList == null) {
            getTeamPlayers()
        }
    }

    private fun widgetBindHandler() {
        requireActivity().title = getString(R.string.title_select_player_for_banner)
        binding.tvMainTitle.text = getString(R.string.label_selected_player)

        binding.btnDonePlayingSquad.setOnClickListener {
            // Spaces in the deep link become hyphens, e.g. a name "Blue Lions" yields
            // "Blue-Lions". Placeholder names match case-insensitively, but "{{link}}" matches
            // only exactly. shareText keeps its placeholders; each tap fills a copy.
            val bannerShareText: String?
            if (tournamentData != null) {
                // The prefix comes from a shared constant, and the id, the name and a "#team"
                // anchor are appended to it before spaces become hyphens.
                val deepLink =
                    "${MiscStrings.tournamentUrlPrefix}${tournamentData?.tournamentId}/${tournamentData?.name}#team".replace(
                        " ",
                        "-"
                    )
                bannerShareText = shareText?.replace(
                    "{{teamName}}",
                    mTeam?.name.toString(),
                    true
                )?.replace(
                    "{{tournamentName}}",
                    tournamentData?.name.toString(),
                    true
                )?.replace(
                    "{{link}}", deepLink, false
                )
            } else {
                // Without tournament data the link points at the team profile built from the
                // team's id and name.
                val deepLink = "https://teamshare.example/team-profile/${mTeam?.pk_teamID}/${
                    mTeam?.name
                }".replace(" ", "-")
                bannerShareText = shareText?.replace(
                    "{{teamName}}",
                    mTeam?.name.toString(),
                    true
                )?.replace(
                    "{{link}}", deepLink, false
                )
            }

            // Selection is read from the model flags on the full playerDataList, not from the
            // adapter, so players hidden by an active search still count.
            val plist = ArrayList<SquadBannerPlayerModel>()
            playerDataList?.forEach { player ->
                if (player.isSelected) {
                    plist.add(player)
                }
            }

            selectedPlayerList = plist
            // The range is inclusive, so 2 and 18 both pass; for example 18 opens the dialog, 19
            // gets the maximum error, and 1 gets the minimum error.
            if (selectedPlayerList.size in 2..18) {
                openSquadDialogFragment(bannerShareText)
                try {
                    // The dialog is already open at this point, so a failure while logging the
                    // analytics event is caught and printed and cannot stop the flow.
                    FirebaseHelper.getInstance(requireContext())
                        .logEvent(
                            "next_players_selected", "players_count",
                            selectedPlayerList.size.toString(), "team_id", mTeam?.pk_teamID.toString(),
                            "user_id",
                            "" + getCurrentUserId()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (selectedPlayerList.size < 4) {
                // Only counts of 0 or 1 get here, because 2 to 18 were handled above.
                showBottomErrorBar(
                    activity, getString(R.string.validation_please_select_minimum_player)
                )
            } else {
                showBottomErrorBar(
                    activity, getString(R.string.validation_please_select_maximum_player)
                )
            }
        }

        binding.txtSelectAll.setOnClickListener {
            // The button's own label decides the mode, compared case-insensitively with the
            // "select all" string; updateUI keeps that label in step with the selection.
            if (binding.txtSelectAll.text.toString().equals(getString(R.string.select_all), true)) {
                playerAdapter.selectAllPlayer()
                // After selecting all, the count comes from the adapter's selection, for example
                // 12 players gives "12".
                teamSize = playerAdapter.dataSelected?.size ?: 0
                binding.tvSquadSize.text = getString(R.string.team_size_count, teamSize.toString())
                binding.txtSelectAll.text = getString(R.string.unselect_all)
            } else {
                playerAdapter.unSelectAllPlayer()
                // After unselecting, the count is taken from the isSelected flags in
                // playerDataList rather than from the adapter.
                teamSize = playerDataList?.filter { it.isSelected == true }?.size ?: 0
                binding.tvSquadSize.text = getString(R.string.team_size_count, teamSize.toString())
                binding.txtSelectAll.text = getString(R.string.select_all)
            }
        }
        setUpRecyclerVIew()
    }

    private fun getTeamPlayers() {
        // The progress dialog is hidden at the start of the callback, before the isAdded check, so
        // it never stays on screen.
        var dialog = Utils.showProgress(activity, true)
        // Sends the device id, the access token and the team id, together with two fixed numeric
        // arguments.
        val call = NorviRex.apiClient.getTeamPlayer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            teamId, 0, 1
        )
        ApiCallManager.enqueue("getTeamPlayer", call, object : CallbackAdapter() {
            override fun onApiResponse(e: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (e != null) {
                    Logger.d("getTeamPlayer err $e")
                    showBottomWarningBar(activity, getString(R.string.no_team_players))
                    return
                }

                val data = response?.data
                val players: JsonArray = data as JsonArray
                try {
                    Logger.d("getTeamPlayer $players")
                    // The Gson array is written back to text and parsed again as org.json, because
                    // the Player constructor takes a JSONObject.
                    val obj = JSONArray(players.toString())
                    playerDataList = ArrayList()
                    for (i in 0 until obj.length()) {
                        val jsonObject: JSONObject = obj.getJSONObject(i)
                        val playerModel = Player(jsonObject, false)
                        playerDataList?.add(SquadBannerPlayerModel(playerModel))
                        Logger.d("getTeamPlayer ${playerDataList?.size}")
                    }

                    val count = playerDataList?.count() ?: 0
                    // Select-all is hidden above 18 players, because selecting everyone would
                    // break the 18-player cap that the Done and tap handlers enforce.
                    if (count > 18) {
                        binding.txtSelectAll.visibility = View.GONE
                    } else {
                        binding.txtSelectAll.visibility = View.VISIBLE
                    }

                    // Players who played the last match come first
                    playerDataList?.sortWith(compareBy { item ->
                        item?.isPlayedLastMatch != 1
                    })

                    // Players fetched here do not go through the pre-select loop in
                    // setUpRecyclerVIew, which ran earlier while the list was still null, so each
                    // one starts with the selection its model gives it.
                    playerAdapter.setNewData(playerDataList)
                    teamSize = playerDataList?.filter { it.isSelected == true }?.size ?: 0

                    binding.tvSquadSize.text = getString(R.string.team_size_count, teamSize.toString())

                    // This runs after setNewData so that updateUI compares against the new adapter
                    // data.
                    updateUI()

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun getTeamDetails() {
        var dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.getTeamProfileInfo(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            teamId
        )
        ApiCallManager.enqueue("getTeamData", call, object : CallbackAdapter() {
            override fun onApiResponse(e: ErrorResponse?, response: BaseResponse?) {
                // Like the player fetch, this hides the progress dialog first and then ignores the
                // response if the fragment is detached.
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (e != null) {
                    Logger.d("getTeamData err $e")
                    showBottomWarningBar(activity, e.message)
                    return
                }

                val jsonObject: JSONObject? = response?.jsonObject
                try {
                    Logger.d("getTeamData $jsonObject")
                    // This replaces the team used for the share text, the analytics event and the
                    // payload; a Done tap made before this response arrives uses whatever mTeam
                    // held then.
                    mTeam = Team(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun setUpRecyclerVIew() {
        // Players flagged as available, or as in the playing squad, start selected. With a
        // passed-in list this runs before the adapter exists, so the first count includes them.
        playerDataList?.forEach { player ->
            if ((player.isPlayerAvailable == 1) || (player.isPlayingSquad == 1)) {
                player.isSelected = true
            }
        }

        binding.rvSelectedPlayerInPlayingSquad.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter receives the fragment's own list reference and a link back to the fragment.
        playerAdapter = PlayerSelectionAdapterSquadBannerKt(
            R.layout.raw_player_horizontal,
            playerDataList,
            requireActivity(),
            this@SelectPlayerForSquadBannerFragment
        )

        binding.rvSelectedPlayerInPlayingSquad.adapter = playerAdapter
        playerAdapter.isShowUnVerified = true
        playerAdapter.isSelectMultiplePlayer = true
        playerAdapter.isShowAvailable = true
        binding.rvSelectedPlayerInPlayingSquad.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = playerAdapter.getItem(position) as SquadBannerPlayerModel?

                if (playerAdapter.dataSelected?.size ?: 0 >= 18) {
                    // Once 18 players are selected, tapping an unselected row is refused with an
                    // error, while tapping a selected row still goes through so the user can
                    // deselect it.
                    if (item == null || !item.isSelected) {
                        showBottomErrorBar(
                            activity,
                            getString(R.string.validation_please_select_maximum_player)
                        )
                        return
                    }
                }

                playerAdapter.onPlayerClick(view, item, position)
                // The counter and the select-all label are refreshed after every tap the adapter
                // accepts.
                updateUI()
            }
        })
        binding.includeEdtSearch.edtToolSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Filtering runs on every edit, including when the text becomes empty, which puts
                // the full list back.
                updateAdapter()
            }
        })
        updateUI()
    }

    private fun getFilteredData(): ArrayList<SquadBannerPlayerModel>? {
        val search: String = binding.includeEdtSearch.edtToolSearch.text.toString()
        // A null playerDataList is returned unchanged as null.
        var newData: ArrayList<SquadBannerPlayerModel>? = playerDataList
        if (playerDataList != null) {
            newData = ArrayList()
            val dataSize = playerDataList!!.size
            for (j in 0 until dataSize) {
                // Matching is a case-insensitive substring test in the default locale, for example
                // "li" matches "Blue Lions"; players with no name never match, even when the
                // search is empty.
                val str = playerDataList!![j].playerName?.lowercase(
                    Locale.getDefault()
                )
                if (str?.contains(search.lowercase(Locale.getDefault())) == true) {
                    newData.add(playerDataList!![j])
                }
            }
        }
        return newData
    }

    private fun updateAdapter() {
        val textLength: Int = binding.includeEdtSearch.edtToolSearch.text.toString().length

        if (textLength > 0) {
            playerAdapter.setNewData(getFilteredData())
            // During a search select-all is INVISIBLE and keeps its layout space, rather than
            // GONE.
            binding.txtSelectAll.visibility = View.INVISIBLE
        } else {
            playerAdapter.setNewData(playerDataList)
            val count = playerDataList?.count() ?: 0
            // When the search is cleared the button is shown again only if there are 18 players or
            // fewer; above that its visibility is left as it was.
            if (count <= 18) {
                binding.txtSelectAll.visibility = View.VISIBLE
            }
        }
    }

    fun updateUI() {
        // The counter shows the adapter's selection size, which the tap and select-all handlers
        // change through the adapter.
        teamSize = playerAdapter.dataSelected?.size ?: 0
        binding.tvSquadSize.text = getString(R.string.team_size_count, teamSize.toString())

        // The comparison uses the adapter's current data, which may be a search result, for
        // example 3 selected among 3 matches shows "unselect all".
        if (teamSize == playerAdapter.data.size) {
            binding.txtSelectAll.text = getString(R.string.unselect_all)
        } else {
            binding.txtSelectAll.text = getString(R.string.select_all)
        }

        // The visibility rule uses the full list size, regardless of any search.
        if ((playerDataList?.count() ?: 0) > 18) {
            binding.txtSelectAll.visibility = View.GONE
        } else {
            binding.txtSelectAll.visibility = View.VISIBLE
        }
    }

    private fun openSquadDialogFragment(bannerShareText: String?) {
        // The dialog gets the snapshot from the last Done tap and the share text filled for that
        // tap; a missing source is sent as an empty string.
        val fragmentSquadDialog = SquadBannerDialogFragmentKt.newInstance(
            source ?: "",
            selectedPlayerList,
            mTeam,
            templetConfig,
            tournamentData,
            templateList,
            bannerShareText.toString(),
            matchId
        )
        fragmentSquadDialog.isCancelable = true
        // The dialog is attached to the parent fragment manager, so it is not owned by this
        // fragment's child manager.
        fragmentSquadDialog.show(parentFragmentManager, fragmentSquadDialog.tag)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled, and the result code is not checked, so any result
        // that comes back with that request code sends the notification request.
        if (requestCode == 501) {
            val postData: ProClubPostModel? =
                data?.extras?.get("pro_club_post_data") as ProClubPostModel?
            val userModel = NorviRex.getApp().currentUser

            // Notify every selected player except the current user
            val filteredPlayerList = ArrayList<SquadBannerPlayerModel>()
            // For example, if players A, B and the current user were selected, only A and B go
            // into notify_users.
            selectedPlayerList.forEach { player ->
                if (player.playerId != userModel.userId) {
                    filteredPlayerList.add(player)
                }
            }
            val notifyUserIdList = filteredPlayerList.map { player -> player.playerId }
            val notifyUserIdArray = JsonArray()
            notifyUserIdList.forEach {
                notifyUserIdArray.add(it)
            }

            // Despite its name this is the metadata object; it carries the id array together with
            // the team, the sender and the post id.
            val gsonUserIdArray = JsonObject()

            gsonUserIdArray.apply {
                add("notify_users", notifyUserIdArray)
                addProperty("team_id", teamId)
                addProperty("user_id", userModel.userId)
                addProperty("user_name", userModel.name)
                addProperty("team_name", mTeam?.name.orEmpty())
                addProperty("pro_club_feed_id", "${postData?.id}")
            }

            // The server receives a post_type tag and the metadata nested under post_meta_data.
            val pushData = JsonObject().apply {
                addProperty("post_type", "pro_club_squad_banner")
                add("post_meta_data", gsonUserIdArray)
            }
            Logger.d("pushData $pushData")
            callSendPushToPlayerApi(pushData)
        }
    }

    fun callSendPushToPlayerApi(payload: JsonObject) {
        val dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.sendNotificationToSquadBannerPlayer(
            Utils.udid(activity),
            NorviRex.getApp().accessToken,
            payload
        )
        ApiCallManager.enqueue("sendSquadPlayerPush", call, object : CallbackAdapter() {
            override fun onApiResponse(e: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden first, so it closes on success, failure and after
                // the fragment is detached.
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (e != null) {
                    Logger.d("sendSquadPlayerPush err $e")
                    showBottomWarningBar(activity, e.message)
                    return
                }
                try {
                    // On success the response is only logged, and no message or screen change
                    // follows.
                    Logger.d("sendSquadPlayerPush $response")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun onDialogDismiss(isShared: Boolean) {
        Logger.d("isShared = $isShared")
        // The host activity is finished only after a share; a plain dismiss keeps the user on the
        // selection screen.
        if (isShared) {
            activity?.finish()
        }
    }
}
