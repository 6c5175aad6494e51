/*
 * newInstance puts the player and its list position into the fragment's arguments, and
 * onCreateDialog reads them back. onCreateDialog then builds a spinner of bowling type names. OK
 * sends the chosen type's id in a profile update. The callback writes the id into the local user
 * table and the player, dismisses the dialog and notifies the host activity, but only on success
 * and while the fragment is still added. Stopping the fragment cancels a pending update.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.Utils
import com.norvirex.android.view.Button
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.matches.TeamPlayerActivity
import com.norvirex.norvirex.model.Player

/**
 * Asks for a bowler's bowling type (from the bowling types in the local database) when it is not
 * known, saves it to the player's profile and the local user table, and hands the player back to
 * the screen that asked: the bowler list (TeamPlayerActivity.setPlayer) or the scoring screen,
 * which then offers the bowling side.
 */
class BowlingStyleFragment : DialogFragment() {

    var player: Player? = null
    /**
     * This is the row index in the caller's list, passed back unchanged to
     * TeamPlayerActivity.setPlayer.
     */
    var position = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        player = arguments?.getParcelable("Selected Player")
        position = arguments?.getInt("position") ?: 0

        val view = LayoutInflater.from(activity).inflate(R.layout.raw_dialog_fragment_bowling_style, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        val spinner = view.findViewById<Spinner>(R.id.spinnerBowlingStyle)
        val btnOk = view.findViewById<Button>(R.id.btnOk)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        tvTitle.text = getString(R.string.title_bowling_style)
        tvDesc.text = getString(R.string.desc_bowling_style, player?.name ?: "")
        val types = NorviRex.getApp().database.getBowlingStyle(true)
        // names is built in the same order as types, so the spinner's selected position indexes
        // types directly.
        val names = types.map { it.type }
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)

        btnOk.setOnClickListener {
            // With no types the spinner has no selection to index, so the tap only shows an error.
            if (types.isEmpty()) {
                Utils.showToast(activity, getString(R.string.error_select_bowling_style), 1, true)
                return@setOnClickListener
            }
            updateBowlingType(types[spinner.selectedItemPosition].pkBowlingTypeId)
        }
        btnCancel.setOnClickListener { dialog?.dismiss() }

        return AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialogStyle).setView(view).create()
    }

    private fun updateBowlingType(bowlingTypeId: Int) {
        val player = player ?: return
        val jsonObject = JsonObject()
        try {
            // Only the user_id key and its value are encrypted; the other properties are sent in
            // plain.
            jsonObject.addProperty(AESUtils.encrypt("user_id"), AESUtils.encrypt(player.pkPlayerId.toString()))
            jsonObject.addProperty("name", player.name)
            jsonObject.addProperty("city_id", player.fkCityId.toString())
            jsonObject.addProperty("bowling_type_id", bowlingTypeId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val progress = Utils.showProgress(activity, true)
        ApiCallManager.enqueue("update_user_bowling_type", NorviRex.apiClient.updateUserProfileV2(Utils.udid(activity), NorviRex.getApp().accessToken, jsonObject),
            object : CallbackAdapter() {
                override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                    // The progress dialog is hidden first, on success and on failure alike.
                    Utils.hideProgress(progress)
                    if (errorResponse != null) {
                        Utils.showToast(activity, errorResponse.message, 1, false)
                        return
                    }
                    // Once the fragment is detached, no local state is changed and no host is
                    // told.
                    if (!isAdded) {
                        return
                    }
                    val values = ContentValues()
                    values.put(NorviRexContract.UserMaster.C_FK_BOWLINGTYPEID, bowlingTypeId)
                    // The local user row with this player's id gets the new type, so later reads
                    // of that table see it.
                    NorviRex.getApp().database.update(NorviRexContract.UserMaster.TABLE, values,
                        NorviRexContract.UserMaster.C_PK_USERID + "=?", arrayOf(player.pkPlayerId.toString()))
                    // This same Player object is the one handed to TeamPlayerActivity below.
                    player.fkBowlingTypeId = bowlingTypeId
                    dialog?.dismiss()
                    when (val host = activity) {
                        is MatchScoreCardActivity -> {
                            // The scoring screen's static current bowler is updated too, before
                            // that screen moves on to choosing the bowling side.
                            MatchScoreCardActivity.bowler?.fkBowlingTypeId = bowlingTypeId
                            host.displayBowlingSideSelection()
                        }
                        is TeamPlayerActivity -> host.setPlayer(player, position)
                    }
                }
            })
    }

    override fun onStop() {
        ApiCallManager.cancelCall("update_user_bowling_type")
        super.onStop()
    }

    companion object {
        /**
         * The player and position travel in the arguments rather than in fields, so they are
         * restored if the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(player: Player?, position: Int): BowlingStyleFragment {
            val fragment = BowlingStyleFragment()
            val args = Bundle()
            args.putParcelable("Selected Player", player)
            args.putInt("position", position)
            fragment.arguments = args
            return fragment
        }
    }
}
