/*
 * A bottom sheet asks the current user whether they will attend a match and records the answer.
 * newInstance puts the model into the arguments, onCreate reads it back, and onViewCreated wires
 * the tap listener before setData fills in the question and the option list. A user in several
 * teams first picks a team: that tap sets attandaanceTeamId and swaps in the answer options and
 * title for their role in that team. The second tap either passes control to a parent
 * MatchInfoFragmentKtV1 through captainAttendanceStart or posts the answer through submitData,
 * which sends attandaanceTeamId as the team.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.constants.IntentAndEventKeys
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerAttendanceBottomSheetDialogBinding
import com.norvirex.norvirex.model.scorecard.MatchAttendanceInfoModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class MatchPlayerAttendanceOptionsBottomSheetFragmentKt : BottomSheetDialogFragment()  {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through a safe
     * call and does nothing once the view is gone.
     */
    private var binding: FragmentPlayerAttendanceBottomSheetDialogBinding? = null
    /**
     * Null when the arguments hold no model string, because Gson returns null for null input;
     * every isCaptain == 1 test then fails and the player branches run.
     */
    var matchAttendanceInfoModel: MatchAttendanceInfoModel? = null
    private var matchAttendanceOptionsAdapter: MatchAttendanceOptionsAdapter? = null
    /**
     * True only while the list shows teams. setData sets it for multi-team users and the first tap
     * clears it, so the next tap is read as an answer.
     */
    private var isTeamSelection = false
    /**
     * Holds the team the answer is for. It starts at -1, is set in setData for a single team and
     * by the team tap for several teams, and is sent as team_id.
     */
    var attandaanceTeamId: Int? = -1

    companion object {
        /**
         * Builds the sheet with its model; the model must go through the arguments so that
         * onCreate can restore it.
         */
        fun newInstance(matchAttendanceInfoModel:MatchAttendanceInfoModel?):MatchPlayerAttendanceOptionsBottomSheetFragmentKt{
            val fragment = MatchPlayerAttendanceOptionsBottomSheetFragmentKt()
            // Kept as the JSON it was read from: the server may leave out fields the model's own
            // parcel writing takes as present.
            fragment.arguments = Bundle().apply { putString("model", Gson().toJson(matchAttendanceInfoModel)) }
            return fragment
        }
    }

    private fun bindWidgetEventHandler() {
        // One listener serves both steps, and isTeamSelection decides which step a tap belongs to.
        binding?.recyclerView?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The position is stored first because selectedItem is read from it further down;
                // the full refresh redraws the radio marks.
                matchAttendanceOptionsAdapter?.setSelectedPos(position)
                matchAttendanceOptionsAdapter?.notifyDataSetChanged()

                if (isTeamSelection) {
                    isTeamSelection = false
                    // Team rows come from getPairedData, so value is a teamId here; with nothing
                    // selected it falls back to -1.
                    attandaanceTeamId = matchAttendanceOptionsAdapter?.selectedItem?.value ?: -1
                    val options: List<MatchAttendanceInfoModel.MatchAvailabilityOption>?
                    var rawText = ""

                    // A captain in several teams gets the captain options only for a team they
                    // captain, meaning an entry whose playerId equals its captainId. Example:
                    // entries {teamId 7, playerId 3, captainId 3} and {teamId 9, playerId 3,
                    // captainId 5}; tapping 7 gives the captain options and tapping 9 gives the
                    // player options.
                    if(matchAttendanceInfoModel?.isCaptain == 1 && matchAttendanceInfoModel?.isPartOfMultipleTeam == 1) {
                        val captainFilteredList = matchAttendanceInfoModel?.teams?.filter { it.playerId == it.captainId && it.teamId == attandaanceTeamId }
                        val team = captainFilteredList?.firstOrNull { it.teamId == attandaanceTeamId }

                        if(team != null && team.teamId == attandaanceTeamId){
                            options = matchAttendanceInfoModel?.matchAvailableOptionsCaptain
                            rawText = matchAttendanceInfoModel?.matchAvailabilityTitleForCaptain ?: ""
                        }else{
                            options = matchAttendanceInfoModel?.matchAvailabilityOptions
                            rawText = matchAttendanceInfoModel?.matchAvailabilityTitleForPlayer ?: ""
                        }
                    }else if(matchAttendanceInfoModel?.isCaptain == 1){
                        options = matchAttendanceInfoModel?.matchAvailableOptionsCaptain
                        rawText = matchAttendanceInfoModel?.matchAvailabilityTitleForCaptain ?: ""
                    }else{
                        options = matchAttendanceInfoModel?.matchAvailabilityOptions
                        rawText = matchAttendanceInfoModel?.matchAvailabilityTitleForPlayer ?: ""
                    }

                    // Fills the placeholder with the match time, converted from the
                    // yyyy-MM-dd'T'HH:mm:ss form to a day-month-year form with a 12-hour clock.
                    val text = rawText.replace("{{match_date_time}}",
                        Utils.changeDateformate(matchAttendanceInfoModel?.matchInfo?.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy hh:mm aa"))
                    binding?.tvQuestion?.text = text

                    // Clears the selection before new rows arrive, so the team's old position does
                    // not show as a chosen answer.
                    matchAttendanceOptionsAdapter?.setSelectedPos(-1)
                    matchAttendanceOptionsAdapter?.setNewData(options)

                } else {
                    // Analytics sits in its own try, so a logging failure cannot stop the answer
                    // from being handled. Captains are logged with captainTeamId and players with
                    // attandaanceTeamId.
                    try {
                        val actionText = if (matchAttendanceInfoModel?.isPartOfMultipleTeam == 1) {
                            matchAttendanceInfoModel?.stripActionMultiTeamButtonText
                        } else {
                            matchAttendanceInfoModel?.stripActionButtonText
                        }
                        val clickedId = if(matchAttendanceInfoModel?.isCaptain == 1) matchAttendanceInfoModel?.captainTeamId else attandaanceTeamId
                        FirebaseHelper.getInstance(activity).logEvent(
                            "team_attendance",
                            "who", if(matchAttendanceInfoModel?.isCaptain == 1) "captain" else "player",
                            "action", actionText,
                            "user_id", CommonUtilsKt.getCurrentUserId().toString(),
                            IntentAndEventKeys.matchIdParam, matchAttendanceInfoModel?.matchInfo?.matchId.toString(),
                            "team_id", clickedId.toString())
                    }catch (e: Exception){
                        e.printStackTrace()
                    }

                    // For a captain of the chosen team nothing is posted here. An answer with
                    // value 1 starts the parent's captain flow for that team, and the sheet closes
                    // for any answer.
                    if (matchAttendanceInfoModel?.isCaptain == 1) {
                        if(matchAttendanceInfoModel?.isPartOfMultipleTeam == 1){
                            // Uses the same captain test as the team step, so the answer is
                            // handled in line with the options the user was shown.
                            val team = matchAttendanceInfoModel?.teams?.filter { it.playerId == it.captainId && it.teamId == attandaanceTeamId }?.firstOrNull { it.teamId == attandaanceTeamId }

                            if(team != null && team.teamId == attandaanceTeamId){
                                val item: MatchAttendanceInfoModel.MatchAvailabilityOption? = matchAttendanceOptionsAdapter?.selectedItem
                                val fragment = parentFragment

                                if(item?.value == 1 && fragment is MatchInfoFragmentKtV1) {
                                    fragment.captainAttendanceStart(team.teamId)
                                }
                                dialog?.dismiss()
                            }else{
                                val item: MatchAttendanceInfoModel.MatchAvailabilityOption? = matchAttendanceOptionsAdapter?.selectedItem
                                submitData(item)
                            }

                        }else{
                            val item: MatchAttendanceInfoModel.MatchAvailabilityOption? = matchAttendanceOptionsAdapter?.selectedItem
                            val fragment = parentFragment

                            if(item?.value == 1 && fragment is MatchInfoFragmentKtV1) {
                                // Falls back to the model's attendanceTeamId and then to 0 when
                                // setData found no team entry for the current user.
                                fragment.captainAttendanceStart(attandaanceTeamId ?: matchAttendanceInfoModel?.attendanceTeamId ?: 0)
                            }
                            dialog?.dismiss()
                        }
                    }else{
                        // A plain player's answer is always posted.
                        val item: MatchAttendanceInfoModel.MatchAvailabilityOption? = matchAttendanceOptionsAdapter?.selectedItem
                        submitData(item)
                    }
                }
            }
        })
    }

    private fun setData() {
        // Multi-team users see the multi-team title first, because the first list they see holds
        // teams and not answers.
        val rawText = if (matchAttendanceInfoModel?.isPartOfMultipleTeam == 1) {
            matchAttendanceInfoModel?.matchAvailabilityMultiTeamTitle ?: ""
        } else {
            if (matchAttendanceInfoModel?.isCaptain == 1) {
                matchAttendanceInfoModel?.matchAvailabilityTitleForCaptain ?: ""
            } else {
                matchAttendanceInfoModel?.matchAvailabilityTitleForPlayer ?: ""
            }
        }

        val text = rawText.replace("{{match_date_time}}",
            Utils.changeDateformate(matchAttendanceInfoModel?.matchInfo?.matchDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd-MMM-yyyy hh:mm aa"))
        binding?.tvQuestion?.text = text

        val options: List<MatchAttendanceInfoModel.MatchAvailabilityOption>?

        if (matchAttendanceInfoModel?.isPartOfMultipleTeam == 1) {
            isTeamSelection = true
            val items = getPairedData(matchAttendanceInfoModel?.teams)
            options = items
        } else {
            // A single team is chosen by matching the entry's playerId to the current user. It
            // stays null if no entry matches.
            val team = matchAttendanceInfoModel?.teams?.firstOrNull { it.playerId == CommonUtilsKt.getCurrentUserId() }
            attandaanceTeamId = team?.teamId

            val items = if(matchAttendanceInfoModel?.isCaptain == 1){
                matchAttendanceInfoModel?.matchAvailableOptionsCaptain
            }else{
                matchAttendanceInfoModel?.matchAvailabilityOptions
            }

            options = items
        }

        // With null options no adapter is created, so the list stays empty and the tap handler's
        // adapter calls do nothing.
        if (options != null) {
            matchAttendanceOptionsAdapter = MatchAttendanceOptionsAdapter(R.layout.raw_radio_single_selection, options)
            binding?.recyclerView?.adapter = matchAttendanceOptionsAdapter
        }
    }

    /**
     * Each team becomes a row labelled with its name and valued by its teamId, in list order. A
     * null list gives an empty list.
     */
    fun getPairedData(list: List<MatchAttendanceInfoModel.Team>?): List<MatchAttendanceInfoModel.MatchAvailabilityOption> {
        val pairedList = ArrayList<MatchAttendanceInfoModel.MatchAvailabilityOption>(list?.size ?: 0)
        for (i in 0 until (list?.size ?: 0)) {
            pairedList.add(MatchAttendanceInfoModel.MatchAvailabilityOption(list?.get(i)?.teamName, list?.get(i)?.teamId))
        }
        return pairedList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads theme to build the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Read back from the arguments, so a sheet the system recreates shows the same question.
        matchAttendanceInfoModel = Gson().fromJson(arguments?.getString("model"), MatchAttendanceInfoModel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // show the bottom sheet fully expanded
        val dialog: Dialog = BottomSheetDialog(requireContext(), theme)
        // The behaviour is set when the dialog is shown, because the design_bottom_sheet container
        // can be found only after the dialog has its content.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container; the dialog adds the root view itself.
        binding =
            FragmentPlayerAttendanceBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener reads the adapter at tap time, so it can be bound before setData creates
        // the adapter.
        bindWidgetEventHandler()
        setData()
    }

    /**
     * Adds the sheet with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun submitData(item: MatchAttendanceInfoModel.MatchAvailabilityOption?) {
        // The progress dialog stays up until the callback runs with the fragment still added.
        val progressDialog = Utils.showProgress(requireActivity(), true)
        val requestJsonObject = JsonObject()
        // If item is null, is_player_available is sent without a value.
        requestJsonObject.addProperty("match_id", matchAttendanceInfoModel?.matchInfo?.matchId)
        requestJsonObject.addProperty("team_id", attandaanceTeamId)
        requestJsonObject.addProperty("is_player_available", item?.value)

        Logger.d("attendance request $requestJsonObject")

        ApiCallManager.enqueue("submit-attendance-data", NorviRex.apiClient.updatePlayerAttendance(
            Utils.udid(activity), NorviRex.getApp().accessToken, requestJsonObject
        )
            , object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                    // requireActivity throws when the fragment is detached, so callbacks that
                    // arrive after detach are ignored.
                    if (isAdded) {
                        Utils.hideProgress(progressDialog)

                        // On error the sheet stays open, so the user can choose again and
                        // resubmit.
                        if (error != null) {
                            Logger.d("submit-attendance-data err $error")
                            CommonUtilsKt.showToastError(
                                requireActivity(), error.message
                            )
                            return
                        }

                        try {
                            Logger.d("submit-attendance-data ${response?.jsonObject}")
                            CommonUtilsKt.showToastSuccess(
                                requireActivity(), response?.message ?: ""
                            )

                            // On success the parent reloads the attendance info, so its screen
                            // shows the new answer before the sheet closes.
                            val fragment = parentFragment
                            if (fragment is MatchInfoFragmentKtV1) {
                                fragment.getAttendanceInfoData(true)
                            }
                            dialog?.dismiss()

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
}
