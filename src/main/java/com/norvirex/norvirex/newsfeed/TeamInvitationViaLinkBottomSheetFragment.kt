/*
 * Shows a bottom sheet for joining a team through an invitation link. It reads the team id and
 * link timestamp from the arguments, fetches the team with its players, and fills in the captain
 * name, team name, logo and a horizontal member list. If the current user is not among the
 * players, the sheet presses its own join button; that posts a join request and, on success, marks
 * the user as joined and fetches again, so the sheet redraws in its go-to-team state. The fields
 * team, captain, isAlreadyJoined and isCaptainOrAdmin are written by the fetch callback and read
 * by the rendering code and the click handlers.
 */
package com.norvirex.norvirex.newsfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.TeamInvitaionBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.pedro.common.socket.ktor.constants.NumberStrings

import org.json.JSONException

class TeamInvitationViaLinkBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone change nothing on screen.
     */
    private var binding: TeamInvitaionBottomSheetDialogBinding? = null
    private var playerList = ArrayList<Player>()
    private var selectionAdapter: PlayerSelectionAdapter? = null
    var team: Team? = null
    /**
     * Decides what the join button does: false sends a join request, true opens the team profile.
     */
    var isAlreadyJoined = false
    /**
     * Stays 0 until read from arguments; it is sent as a string to the fetch call and as a number
     * in the join request.
     */
    private var teamId = 0
    /**
     * Sent as link_datetime in the join request.
     */
    private var timeStamp: Long? = null
    private var captain: Player? = null
    /**
     * Nullable with false as its start value, so every check compares it with == true.
     */
    private var isCaptainOrAdmin: Boolean? = false

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set here in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            TeamInvitaionBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
    }

    /** Reads the arguments, sets up the member list and the button listeners, then loads the team. */
    private fun bindWidgetEventHandler() {
        if (arguments != null) {
            // Bundle.getInt and getLong return 0 when the key is absent, so a missing argument
            // leaves zero values rather than failing.
            teamId = requireArguments().getInt("teamId")
            timeStamp = requireArguments().getLong("extra_time_stamp")
        }

        binding?.recycleMembers?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        binding?.btnJoinTeam?.setOnClickListener {
            if (isAlreadyJoined) {
                if (activity != null && activity is NewsFeedActivity) {
                    (activity as NewsFeedActivity).gotoTeamProfileScreen(team, false)
                    dialog?.dismiss()
                }
                return@setOnClickListener
            } else {
                addPlayersToTeam()
            }
        }

        binding?.btnAddPlayer?.setOnClickListener {
            if (activity != null && activity is NewsFeedActivity) {
                (activity as NewsFeedActivity).gotoTeamProfileScreen(team, true)
                dialog?.dismiss()

                // Logging is guarded so that a failure cannot interrupt the navigation and
                // dismissal already done above.
                try {
                    FirebaseHelper.getInstance(activity)
                        .logEvent(
                            "Invite_player_link_add_player_button_captain",
                            "team_id", teamId.toString(),
                            "user_id", NorviRex.getApp().currentUser.userId.toString()
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Runs after the listeners are attached, because setAdapterData may call callOnClick on
        // the join button.
        getTeamPlayer()
    }

    fun getTeamPlayer() {
        val dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.getTeamWithPlayer(
            Utils.udid(activity), NorviRex.getApp().accessToken, teamId.toString(),
            100
        )
        ApiCallManager.enqueue("get_team_player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // The progress dialog is hidden before the isAdded check, so it is closed even
                // when the fragment has been detached.
                Utils.hideProgress(dialog)
                if (!isAdded) {
                    return
                }
                if (err != null) {
                    Logger.d("err $err")
                } else {
                    val jsonObject = response!!.jsonObject
                    Logger.d("JSON $jsonObject")
                    try {
                        team = Team(jsonObject)
                        val playerArray = jsonObject.optJSONArray("players")
                        // A fresh list on each fetch means the refetch after joining does not
                        // duplicate members.
                        playerList = ArrayList()
                        val userId = NorviRex.getApp().currentUser.userId
                        // A missing players array gives zero iterations and an empty member list.
                        for (i in 0 until (playerArray?.length() ?: 0)) {
                            val playerObj = playerArray.getJSONObject(i)
                            val player = Player(playerObj, false)
                            if (playerObj.optInt("is_captain") == 1) {
                                // If several players are flagged, the last one wins; with none
                                // flagged, captain keeps any earlier value.
                                captain = player
                            }

                            if (!isAlreadyJoined) {
                                // Once the user is found, the flag stays true for the remaining
                                // players.
                                isAlreadyJoined = userId == player.pkPlayerId
                            }

                            playerList.add(player)
                        }
                        // Uses the Player flags rather than the raw is_captain value read above,
                        // and lets admins count as well as captains.
                        val captainForAdmin = playerList.filter { it.isCaptain == 1 || it.isAdmin == 1 }
                        if (captainForAdmin.isNotEmpty()) {
                            for (i in captainForAdmin.indices) {
                                // Stops at the first match. For example, with [captain A, admin B]
                                // and the user being B, the first check gives false and the second
                                // gives true, then the loop breaks.
                                isCaptainOrAdmin = (userId == captainForAdmin[i].pkPlayerId)
                                Logger.d("isCaptainOrAdmin " + isCaptainOrAdmin.toString())
                                if (isCaptainOrAdmin == true) {
                                    break
                                }
                            }
                        }
                        setAdapterData()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    override fun show(
        fragmentManager: FragmentManager,
        tag: String?
    ) {
        val ft: FragmentTransaction = fragmentManager.beginTransaction()
        // Committing while allowing state loss avoids an exception when showing after the host
        // saved its state, at the cost that the transaction may be dropped on restore.
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    private fun setAdapterData() {
        if (!isAdded) {
            return
        }

        binding?.run {
            // Shows the captain name in the formatted string, or clears the text when there is no
            // captain.
            captain?.let {
                tvCaptainName.setText(getString(R.string.team_captain_name, it.name))
            } ?: kotlin.run {
                tvCaptainName.text = ""
            }
            tvTeamName.text = team?.name
            Utils.setImageFromUrl(
                context,
                team?.teamLogoUrl,
                imgTeam,
                true,
                true,
                -1,
                false,
                null,
                "m", "team_logo/"
            )
            // A non-empty list switches the title and button to the already-a-member texts; an
            // empty list hides the recycler.
            if (playerList.size > 0) {
                tvMemberTitle.setText(getString(R.string.already_team_member))
                btnJoinTeam.setText(getString(R.string.btn_go_to_team))
                selectionAdapter =
                    PlayerSelectionAdapter(
                        activity,
                        R.layout.raw_invite_team_player,
                        playerList,
                        false
                    )
                recycleMembers.adapter = selectionAdapter
            } else {
                tvMemberTitle.setText(getString(R.string.no_team_member))
                recycleMembers.visibility = View.GONE
            }

            if (isAlreadyJoined == false) {
                // Presses the button in code, so a user who is not yet a member joins without
                // tapping. After a successful join the flag is true, so the redraw does not repeat
                // this.
                btnJoinTeam.callOnClick()
            }

            // Captains and admins get the add-player button, and the join button is restyled to
            // look secondary.
            if (isCaptainOrAdmin == true) {
                btnAddPlayer.visible()
                btnJoinTeam.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale80))
                btnJoinTeam.setBackgroundResource(R.drawable.ripple_btn_from_gallary_corner)
            }
        }
    }

    private fun addPlayersToTeam() {
        val request = JsonObject()
        // The timestamp and team id identify which invitation link is being accepted.
        request.addProperty("link_datetime", timeStamp)
        request.addProperty("team_id", teamId)
        Logger.d("Add player in team request $request")
        val dialog = Utils.showProgress(activity, true)
        val call = NorviRex.apiClient.joinToTeam(
            Utils.udid(activity), NorviRex.getApp().accessToken, request
        )
        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (err != null) {
                    Logger.d("err $err")

                   activity.showBottomErrorBar(err.message)
                    // Qualified with the fragment because the local val dialog is the progress
                    // dialog and shadows the fragment's dialog property.
                    this@TeamInvitationViaLinkBottomSheetFragmentKt.dialog?.dismiss()
                } else {
                    val jsonObj = response!!.data
                    Logger.d("JSON " + jsonObj as JsonObject)
                    try {
                        // Outside NewsFeedActivity nothing further happens, and isAlreadyJoined
                        // stays false.
                        if (activity != null && activity is NewsFeedActivity) {
                            try {
                                FirebaseHelper.getInstance(activity).logEvent("players_added_to_team",
                                    "source", getString(R.string.join_via_link),
                                    "count", NumberStrings.eventCount, "teamId", team?.getPk_teamID().toString(),
                                    "addedBy", NorviRex.getApp().currentUser.userId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Set before the refetch so the redraw skips the automatic join click
                            // and shows the go-to-team state.
                            isAlreadyJoined = true

                            getTeamPlayer()
                        } else {
                            return
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
