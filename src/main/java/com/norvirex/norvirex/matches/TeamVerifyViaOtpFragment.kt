/*
 * Shows a bottom sheet that lists the players of two teams and has one player confirm the match,
 * either by a one-time code sent to the player's phone or email or by an in-app request the player
 * must accept. Setup runs in this order: onCreate sets the theme, onCreateDialog opens the sheet
 * fully expanded, and onViewCreated runs initData and then bindWidgetEventHandler. Picking a row
 * stores selectedPlayer. btnVerify then sends the code or the request while the player list is
 * showing, and after a successful send it verifies the code or offers another player. A one-minute
 * CountDownTimer holds the resend button back, and results go to the host StartMatchActivityV1.
 */
package com.norvirex.norvirex.matches

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.RawDialogFragmentTeamOtpVerifyBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.PinBottomSheetFragment
import com.norvirex.norvirex.search.PlayerSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Callers get the team and player data from newInstance, which sets it as plain properties rather
 * than fragment arguments. The sheet is then shown through the show override below.
 */
class TeamVerifyViaOtpFragment : PinBottomSheetFragment() , View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView. Every network callback reaches views
     * through binding?.apply, so a response that arrives after the view is gone changes nothing on
     * screen.
     */
    private var binding : RawDialogFragmentTeamOtpVerifyBinding? = null
    var teamA : Team? = null
    var teamB : Team? = null
    /**
     * The full rosters handed to the adapters. filter builds new lists from them and never changes
     * them.
     */
    var teamAPlayers : ArrayList<Player>? = ArrayList()
    var teamBPlayers : ArrayList<Player>? =ArrayList()
    /**
     * Each list gets a new adapter on every search edit, so the highlighted row is lost. The click
     * listeners read these fields when a row is tapped, so they always use the current adapter.
     */
    var teamAPlayersAdapter : PlayerSelectionAdapter? = null
    var teamBPlayersAdapter : PlayerSelectionAdapter?=null
    /**
     * Created by setTimer after each successful send and cancelled in onDestroy.
     */
    private var cTimer: CountDownTimer? = null
    /**
     * 60 * 1000 = 60000 ms, a one-minute wait before resend is enabled again.
     */
    private val DELAY = (60 * 1000).toLong()
    /**
     * The last player picked from either list. Tapping a row in one list clears the selection in
     * the other, so only one list shows a selection at a time.
     */
    var selectedPlayer : Player?= null
    /**
     * permissionType must equal this value exactly for the in-app request flow. Any other value,
     * or null, selects the OTP flow.
     */
    val PERMISSION_BY_NORVIREX = 0
    private val PERMISSION_BY_OTP = 1

    companion object {
        /**
         * Builds the fragment and copies the rosters, teams and flow type straight into its
         * fields. permissionType may be null, which selects the OTP flow.
         */
        fun newInstance(teamAPlayersLst: ArrayList<Player>?,teamBPlayersLst: ArrayList<Player>?,teamA: Team?,teamB: Team?,permissionType: Int): TeamVerifyViaOtpFragment {
            val chooseTeamVerifyBottomSheetDialog = TeamVerifyViaOtpFragment()
            chooseTeamVerifyBottomSheetDialog.teamAPlayers = teamAPlayersLst
            chooseTeamVerifyBottomSheetDialog.teamBPlayers = teamBPlayersLst
            chooseTeamVerifyBottomSheetDialog.teamA = teamA
            chooseTeamVerifyBottomSheetDialog.teamB = teamB
            chooseTeamVerifyBottomSheetDialog.permissionType = permissionType
            return chooseTeamVerifyBottomSheetDialog
        }
    }
    /**
     * Null or any value other than PERMISSION_BY_NORVIREX selects the OTP flow. Only exactly
     * PERMISSION_BY_NORVIREX selects the in-app request flow.
     */
    var permissionType : Int? = PERMISSION_BY_NORVIREX
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog, not the container, attaches the root view.
        binding = RawDialogFragmentTeamOtpVerifyBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Wires the two player lists, the collapsible team headers and the search box. Called from
     * onViewCreated after initData has created the adapters.
     */
    private fun bindWidgetEventHandler(){
        binding?.apply {
            // A tap selects that position in team A, clears team B, and reads the selection back
            // from the adapter. If the adapter reports no selection, the number row and verify
            // button are hidden again.
            recycleTeamAPlayers.addOnItemTouchListener(object : OnItemClickListener(){
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    teamAPlayersAdapter?.setSelection(position)
                    teamBPlayersAdapter?.deSelectAll()
                    selectedPlayer = teamAPlayersAdapter?.selectedPlayer
                    if(selectedPlayer != null){
                        layNumber.visibility = View.VISIBLE
                        btnVerify.visibility = View.VISIBLE
                        // In the OTP flow, primaryLoginType 0 chooses the phone wording and any
                        // other value chooses the email wording. This matches the mobile/email
                        // choice made in sendOtpApiCall and verifyTeamApi.
                        if(permissionType ==null || permissionType != PERMISSION_BY_NORVIREX) {
                            btnVerify.text = getString(R.string.btn_send_otp)
                            if (selectedPlayer?.primaryLoginType == 0)
                                tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            else
                                tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                        } else{
                            tvSelectedPlayerInfo.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            btnVerify.text = getString(R.string.btn_send_request)
                        }
                    }else{
                        layNumber.visibility = View.GONE
                        btnVerify.visibility = View.GONE
                    }
                }
            })

            // Mirror of the team A handler with the teams swapped. Keep the two in sync.
            recycleTeamBPlayers.addOnItemTouchListener(object : OnItemClickListener(){
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    teamBPlayersAdapter?.setSelection(position)
                    teamAPlayersAdapter?.deSelectAll()
                    selectedPlayer = teamBPlayersAdapter?.selectedPlayer
                    if(selectedPlayer != null){
                        layNumber.visibility = View.VISIBLE
                        btnVerify.visibility = View.VISIBLE
                        if(permissionType ==null || permissionType != PERMISSION_BY_NORVIREX) {
                            btnVerify.text = getString(R.string.btn_send_otp)
                            if (selectedPlayer?.primaryLoginType == 0)

                                tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info, selectedPlayer?.name)
                            else
                                tvSelectedPlayerInfo.text = getString(R.string.selected_player_otp_info_email, selectedPlayer?.name)
                        } else{
                            tvSelectedPlayerInfo.text = getString(R.string.selected_player_request_info, selectedPlayer?.name)
                            btnVerify.text = getString(R.string.btn_send_request)
                        }
                    }else{
                        layNumber.visibility = View.GONE
                        btnVerify.visibility = View.GONE
                    }
                }
            })

            // Visibility decides the toggle. A GONE list gets the dark header with an up arrow and
            // is expanded; otherwise the header turns light with a down arrow and the list
            // collapses.
            tvTeamAName.setOnClickListener {
                if (recycleTeamAPlayers.visibility == View.GONE) {
                    darkHeader(tvTeamAName)
                    Utils.expand(recycleTeamAPlayers)
                } else {
                    liteHeader(tvTeamAName)
                    Utils.collapse(recycleTeamAPlayers)
                }
            }

            tvTeamBName.setOnClickListener {
                if (recycleTeamBPlayers.visibility == View.GONE) {
                    darkHeader(tvTeamBName)
                    Utils.expand(recycleTeamBPlayers)
                } else {
                    liteHeader(tvTeamBName)
                    Utils.collapse(recycleTeamBPlayers)
                }
            }

            // Only afterTextChanged does any work; the other two callbacks are empty.
            edtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // Trimmed length gates the filter, but filter gets the untrimmed text. With
                    // "ra", both lists shrink to players whose names contain "ra" in any case.
                    // With one character or none, both full rosters come back.
                    if (edtSearch.text.toString().trim().length>=2) {
                        teamAPlayersAdapter = PlayerSelectionAdapter(
                            activity, R.layout.raw_verify_team_player,
                            teamAPlayers?.let { filter(edtSearch.text.toString(), it) }, true
                        )
                        teamAPlayersAdapter?.isShowNumber=true
                        recycleTeamAPlayers.adapter = teamAPlayersAdapter

                        teamBPlayersAdapter = PlayerSelectionAdapter(
                            activity, R.layout.raw_verify_team_player,
                            teamBPlayers?.let { filter(edtSearch.text.toString(), it) }, true
                        )
                        teamBPlayersAdapter?.isShowNumber=true
                        recycleTeamBPlayers.adapter = teamBPlayersAdapter
                    } else {
                        teamAPlayersAdapter = PlayerSelectionAdapter(
                            activity, R.layout.raw_verify_team_player, teamAPlayers, true)
                        teamAPlayersAdapter?.isShowNumber=true
                        recycleTeamAPlayers.adapter = teamAPlayersAdapter

                        teamBPlayersAdapter = PlayerSelectionAdapter(
                            activity, R.layout.raw_verify_team_player, teamBPlayers, true)
                        teamBPlayersAdapter?.isShowNumber=true
                        recycleTeamBPlayers.adapter = teamBPlayersAdapter
                        // The clear icon is set only in this branch. It shows enabled for one
                        // character and disabled once the trimmed text is empty. At two or more
                        // characters it keeps its last state.
                        imgClear.setImageResource(R.drawable.ic_clear_enabled)
                        if (edtSearch.text.toString().trim().isEmpty())
                            imgClear.setImageResource(R.drawable.ic_clear_disabled)
                    }
                }
            })

        }
    }

    /**
     * Expanded-header style: white text on grayscale80 with an up arrow. requireActivity throws if
     * the fragment is detached, so this runs only from header taps.
     */
    private fun darkHeader(tv: TextView){
        tv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
        tv.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.grayscale80))
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_up, 0)
    }

    /**
     * Collapsed-header style: grayscale80 text on grayscale10 with a down arrow.
     */
    private fun liteHeader(tv: TextView){
        tv.setTextColor(ContextCompat.getColor(requireActivity(),R.color.grayscale80))
        tv.setBackgroundColor(ContextCompat.getColor(requireActivity(),R.color.grayscale10))
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0)
    }

    /**
     * Attaches click handlers, fills both lists with the full rosters, and sets the title for the
     * chosen flow. tvDesc is hidden in both flows, and its text is set only in the OTP flow.
     */
    private fun initData(){
        binding?.apply {
            btnResendCode.setOnClickListener(this@TeamVerifyViaOtpFragment)
            btnVerify.setOnClickListener(this@TeamVerifyViaOtpFragment)
            ivClose.setOnClickListener(this@TeamVerifyViaOtpFragment)
            tvTeamAName.text = teamA?.name
            tvTeamBName.text = teamB?.name
            teamAPlayersAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamAPlayers, true)
            teamAPlayersAdapter?.isShowNumber=true
            recycleTeamAPlayers.adapter = teamAPlayersAdapter

            teamBPlayersAdapter = PlayerSelectionAdapter(activity, R.layout.raw_verify_team_player, teamBPlayers, true)
            teamBPlayersAdapter?.isShowNumber=true
            recycleTeamBPlayers.adapter = teamBPlayersAdapter
            tvDesc.visibility = View.GONE
            if(permissionType ==null || permissionType != PERMISSION_BY_NORVIREX) {
                tvTitle.text = getString(R.string.title_select_player_to_send_otp)
                tvDesc.text = Html.fromHtml(getString(R.string.verify_team_whith_otp_desc))
            } else{
                tvTitle.text = getString(R.string.title_select_player_to_seek_permission)
            }
        }

        // Runs from onViewCreated, so getView is already set when the base class receives it.
        // Resend starts disabled until a send succeeds and its countdown ends.
        init(view)
        setPINListeners()
        setVisibility(false)
        enableResend(false)
    }
    /**
     * Starts a new 60 s countdown that ticks every 1 s and writes the time left into tvTimer.
     */
    fun setTimer(){
         cTimer = object : CountDownTimer(DELAY, 1000) {
            @SuppressLint("DefaultLocale")
            override fun onTick(millisUntilFinished: Long) {
                binding?.apply {
                    // Seconds are total seconds minus whole minutes in seconds. At 60000 ms it
                    // shows "(01:00)". At 59500 ms it shows 0 minutes and 59 − 0 = 59 seconds,
                    // which reads "(00:59)".
                    tvTimer.text = ("(" + String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                    ) + ")")
                }
            }

            override fun onFinish() {
                // enableResend calls requireActivity, which would throw if the sheet were already
                // removed when the timer ends.
                if(isAdded){
                    enableResend(true)
                }


            }
        }.start()
    }

    /**
     * true shows the button in accent colour, enables it and hides the timer. false greys out and
     * disables the button and shows the timer, without changing the button's visibility.
     */
    fun enableResend(isEnable : Boolean){
        binding?.apply {
            if(isEnable){
                btnResendCode.visibility = View.VISIBLE
                btnResendCode.setTextColor( ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorAccent
                ))
                btnResendCode.isEnabled = true
                tvTimer.visibility= View.GONE
            }else{
                btnResendCode.setTextColor( ContextCompat.getColor(
                        requireActivity(),
                        R.color.grayscale20
                ))
                btnResendCode.isEnabled = false
                tvTimer.visibility= View.VISIBLE
            }
        }

    }
    /**
     * commitAllowingStateLoss lets the sheet be added even after the host has saved its state,
     * where a plain commit would throw. Any other exception is printed and the sheet is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        } catch (re: Exception) {
            re.printStackTrace()
        }
    }

    /**
     * Case-insensitive substring match on name using the default locale. It returns a new list and
     * leaves the input unchanged. An empty query matches every player, and a query with no match
     * gives an empty list.
     */
    fun filter(query: String, chatCreatorsList: ArrayList<Player>): ArrayList<Player> {
        val text = query.lowercase(Locale.getDefault())
        val filterTeamAPlayers: ArrayList<Player> = ArrayList()
        for (item in chatCreatorsList) {
            if (item.name.lowercase(Locale.getDefault()).contains(text)) {
                filterTeamAPlayers.add(item)
            }
        }
        return filterTeamAPlayers
    }

    /**
     * The code is accepted only when the hidden PIN field holds exactly 4 characters, so 3 or 5
     * characters fail.
     */
    fun validatePINCode(): Boolean {
        return !Utils.isEmptyString(mPinHiddenEditText.text.toString()) && mPinHiddenEditText.text.toString().length == 4
    }

    /**
     * Dispatches the close, resend and verify buttons that initData registered.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                dialog!!.dismiss()
            }
            // Resend repeats the send for the flow in use. It does nothing if no player is
            // selected.
            R.id.btnResendCode -> {
                if(permissionType ==null || permissionType != PERMISSION_BY_NORVIREX) {
                    selectedPlayer?.let { sendOtpApiCall(it) }
                }else{
                    selectedPlayer?.let { sendScoringInAppRequest(it) }
                }
            }
            // btnVerify changes role by stage. While nestedScrollView is visible it sends. A
            // successful send hides that view, so later taps verify the entered code in the OTP
            // flow or dismiss and reopen player selection in the request flow.
            R.id.btnVerify -> {
                if (selectedPlayer == null) {
                    Utils.showToast(activity,getString(R.string.error_msg_please_select_any_player),Toast.LENGTH_LONG,false)
                    return
                }

                if(permissionType ==null || permissionType != PERMISSION_BY_NORVIREX) {
                    if (binding!=null && binding!!.nestedScrollView != null && binding!!.nestedScrollView.visibility == View.VISIBLE) {
                        selectedPlayer?.let {
                            sendOtpApiCall(it)
                        }
                        return
                    }

                    // An invalid code stops here with a toast, and no request is made.
                    if (!validatePINCode()) {
                        Utils.showToast(activity, getString(R.string.error_enter_otp), Toast.LENGTH_LONG, false)
                        return
                    }
                    if (selectedPlayer != null)
                        verifyTeamApi(selectedPlayer,mPinHiddenEditText.text.toString())
                } else{
                    if (binding?.nestedScrollView != null && binding?.nestedScrollView?.visibility == View.VISIBLE) {
                        selectedPlayer?.let {
                            sendScoringInAppRequest(it)
                        }
                        return
                    }
                    // Analytics failures are caught and printed so they never block the button.
                    try {
                        FirebaseHelper
                                .getInstance(activity).logEvent("selected_other_player")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dialog?.dismiss()
                    // The selection dialog is reopened only when the host is StartMatchActivityV1;
                    // otherwise the sheet just closes.
                    if(activity is StartMatchActivityV1){
                        (activity as StartMatchActivityV1).openVerificationPlayerSelectionDialog(0)
                    }
                }
            }
        }
    }

     /**
      * Sends the code request with the player's contact details and both teams' ids and names. On
      * error it toasts the server message and stays on the list stage. On success it switches to
      * code entry: it hides the list and search, shows the PIN view, relabels the buttons,
      * disables resend and starts the countdown.
      */
     fun sendOtpApiCall(player: Player?) {
        try {
            FirebaseHelper.getInstance(activity).logEvent("send_scoring_by_otp_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progress = Utils.showProgress(activity, true)
        val jsonObject = JsonObject()
        with(jsonObject) {
            addProperty(
                "country_code",
                player?.countryCode
            )
            // primaryLoginType 0 sends "mobile". Any other value, including a null player, sends
            // "email".
            if (player?.primaryLoginType == 0)
                addProperty("mobile", player?.mobile)
            else
                addProperty("email", player?.email)
            addProperty("team_a_id", teamA?.pk_teamID)
            addProperty("team_b_id", teamB?.pk_teamID)
            addProperty("team_a_name", teamA?.name)
            addProperty("team_b_name", teamB?.name)
        }
        Logger.d("send OTP requuest $jsonObject")
        ApiCallManager.enqueue(
            "send-otp-to-team-admin-and-captain-at-match-create",
            NorviRex.apiClient.sendOTPToPlayerToStartMatch(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The progress dialog is hidden first, so it closes on both the error path and
                    // the success path.
                    Utils.hideProgress(progress)
                    if (errorResponse != null) {
                        Logger.d("OTP in response: %s", errorResponse.code)
                        Utils.showToast(activity, errorResponse.message, Toast.LENGTH_LONG, false)
                        return
                    }


                    Logger.d("OTP in response: %s", baseResponse)
                    val response = baseResponse?.jsonObject

                    try {
                        binding?.apply {
                            nestedScrollView.visibility = View.GONE
                            viewSearch.visibility = View.GONE
                            rawPinView.root.visibility = View.VISIBLE
                            tvDesc.text = getString(R.string.otp_set_to_desc, selectedPlayer?.name)
                            tvTitle.text = getString(R.string.title_otp_enter)
                            layResend.visibility = View.VISIBLE
                            tvSelectedPlayerInfo.visibility = View.GONE
                            btnVerify.text = getString(R.string.verify)
                        }
                        enableResend(false)
                        setTimer()
                        Utils.showToast(
                            activity,
                            response?.optString("message"),
                            2, true
                        )
                        Utils.findTextWithRegex(response?.optString("message"), "\\d{5}")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
    /**
     * Asks the selected player in-app to allow scoring. If isVerified is 0, it shows a toast and
     * sends nothing; a null player passes this check. On success the sheet shows a waiting stage,
     * starts the resend countdown, and asks the host to subscribe for the request's answer.
     */
    fun sendScoringInAppRequest(player: Player?){
        try {
            FirebaseHelper.getInstance(activity).logEvent("send_scoring_request")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if(player?.isVerified == 0){
            Utils.showToast(activity,getString(R.string.app_not_installed_msg,player.name),Toast.LENGTH_LONG,false)
            return
        }
        // This local name hides the fragment's dialog property inside this method. It refers to
        // the progress dialog.
        val dialog = Utils.showProgress(activity, true)
        val jsonObject = JsonObject()

        with(jsonObject){
            addProperty("user_id",player?.pkPlayerId)
            addProperty("team_a_id", teamA?.pk_teamID)
            addProperty("team_b_id", teamB?.pk_teamID)
       }
        Logger.d("sendScoringInAppRequest $jsonObject")
        ApiCallManager.enqueue("sendScoringInAppRequest", NorviRex.apiClient.sendScoringInAppRequest(Utils.udid(activity),
                NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if(errorResponse!=null){
                    Logger.d("sendScoringInAppRequest:" + errorResponse.code)
                    Utils.showToast(activity,errorResponse.message,Toast.LENGTH_LONG,false)
                    return
                }

                Logger.d("sendScoringInAppRequest" + baseResponse)
                val response = baseResponse?.jsonObject
                try {
                    // optInt gives 0, not null, when "id" is missing. So id is null only when the
                    // response object itself is null.
                    val id: Int? = response?.optInt("id")
                    binding?.apply {
                        nestedScrollView.visibility = View.GONE
                        viewSearch.visibility = View.GONE
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text = getString(R.string.verify_request_msg,selectedPlayer?.name)
                        tvTitle.text = getString(R.string.title_waiting_for_player,selectedPlayer?.name)
                        layResend.visibility = View.VISIBLE
                        tvSelectedPlayerInfo.visibility = View.GONE
                        btnVerify.text = getString(R.string.select_other_player)
                        btnResendCode.text = getString(R.string.btn_resend_request)
                    }
                    enableResend(false)
                    setTimer()
                    Utils.findTextWithRegex(response?.optString("message"), "\\d{5}")
                    // The subscription starts only when the sheet is still attached to a
                    // StartMatchActivityV1 and an id was read.
                    if(activity!=null && isAdded && activity is StartMatchActivityV1 && id!=null){
                        (activity as StartMatchActivityV1).subscribeStartMatchRequestMqtt(id)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Sends the entered code with the player's contact details and both team ids. teamA and teamB
     * must be non-null, or the !! throws before any request is made. On error it toasts the
     * message and stays on code entry so the user can retry.
     */
    fun verifyTeamApi(player: Player?, otp: String?) {
        try {
            FirebaseHelper
                    .getInstance(activity).logEvent("enter_otp_individual_match")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progress = Utils.showProgress(activity, true)
        val jsonObject = JsonObject()
        with(jsonObject) {
            addProperty("country_code", player?.countryCode)
            if (player?.primaryLoginType == 0)
                addProperty("mobile", player?.mobile)
            else
                addProperty("email", player?.email)
            addProperty("otp", otp)
            addProperty("team_a_id", teamA!!.pk_teamID)
            addProperty("team_b_id", teamB!!.pk_teamID)
        }
        // The request carries the OTP, so it is not written to the log
        Logger.d("verify requuest")
        ApiCallManager.enqueue(
            "sign_in",
            NorviRex.apiClient.verifyPlayerViaOtpToStartMatch(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    Utils.hideProgress(progress)
                    if (errorResponse != null) {
                        Logger.d("OTP Verify response: %s", errorResponse.code)
                        Utils.showToast(activity, errorResponse.message, Toast.LENGTH_LONG, false)
                        return
                    }

                    Logger.d("OTP Verify response: %s", baseResponse)
                    // Assumes a non-null response whose data is a Gson JsonObject whenever
                    // errorResponse is null. Otherwise the !! or the cast throws.
                    val response = baseResponse!!.data as JsonObject

                    try {
                        JSONObject(response.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // Success reaches the host only while the sheet is attached to
                    // StartMatchActivityV1. The sheet is dismissed after verifyTeam; with any
                    // other host it stays open.
                    if (activity != null && isAdded && activity is StartMatchActivityV1) {
                        val activity = activity as StartMatchActivityV1?
                        activity!!.verifyTeam()
                        dialog!!.dismiss()
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that theme below picks up
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }


    /**
     * When shown, it finds the sheet's design_bottom_sheet container and sets it to
     * STATE_EXPANDED, so the sheet opens at full height rather than at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
           val bottomSheetInternal =  d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }

        }
        return dialog
    }
    override fun onStop() {
        super.onStop()
        // Only the in-app request call is cancelled, by its tag. The OTP send and verify calls
        // keep running, and their callbacks reach views only through binding?.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before bindWidgetEventHandler so the lists already have adapters when
        // the listeners are attached.
        initData()
        bindWidgetEventHandler()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding here makes late callbacks and timer ticks skip their view updates.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled only here, not in onDestroyView. Ticks between the two find
        // binding null and do nothing, and onFinish is guarded by isAdded.
        if(cTimer!=null && cTimer !=null){
            cTimer?.cancel()
        }
    }
}
