/*
 * Shows a bottom sheet where the user enters a tournament's total team count and sends that count
 * to the server. newInstance stores the current count and tournament id in fields. onCreateDialog
 * forces the sheet fully open, and onViewCreated pre-fills the field and wires the Done button. A
 * valid entry goes to editTournamentTotalTeamsCount. On success, that call hands the text to a
 * parent TournamentTeamFragment and closes the sheet. If the sheet is dismissed without a valid
 * count, onDismiss sends -1 instead.
 */
package com.norvirex.norvirex.tournament

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.EnterTournamentTeamCountBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class EnterTournamentTeamsCountBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every access goes through safe
     * calls.
     */
    var binding: EnterTournamentTeamCountBottomSheetDialogBinding? = null

    /**
     * Set by newInstance before the sheet is shown and kept only in these fields, not in the
     * fragment arguments.
     */
    var totalCount: Int? = 0
    var tournamentId: Int? = 0

    companion object {
        fun newInstance(totalCount: Int?, tournamentId: Int?): EnterTournamentTeamsCountBottomSheetFragmentKt {
            val enterTournamentTeamsCountBottomSheetFragmentKt = EnterTournamentTeamsCountBottomSheetFragmentKt()
            enterTournamentTeamsCountBottomSheetFragmentKt.totalCount = totalCount
            enterTournamentTeamsCountBottomSheetFragmentKt.tournamentId = tournamentId
            return enterTournamentTeamsCountBottomSheetFragmentKt
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger.d("EnterTournamentTeamsCountBottomSheetFragmentKt oncreate")
        // Called in onCreate, before onCreateDialog runs, so the theme passed to the
        // BottomSheetDialog at creation is this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // hack bottom sheet dialog to full height
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            parentLayout?.let { it ->
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterTournamentTeamCountBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Utils.hideKeyboard(activity, binding?.edtTeamCount)
        // Empty or non-numeric text parses to 0. For example, an empty field gives 0, which is
        // below 1, so -1 is sent. A field holding "12" sends nothing here.
        val count: Int = binding?.edtTeamCount?.text.toString().toIntOrNull() ?: 0
        if (count < 1) {
            editTournamentTotalTeamsCount(-1)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pre-fills only a positive count and puts the cursor at the end. For example, 8 becomes
        // the text "8" with the selection at 1.
        if ((totalCount ?: 0) > 0) {
            binding?.edtTeamCount?.setText(totalCount.toString())
            binding?.edtTeamCount?.setSelection((binding?.edtTeamCount?.text?.length ?: 0))
        }

        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // The keyboard opens as soon as the view is created, so the user can type straight away.
        Utils.openKeyBoard(binding?.edtTeamCount, activity)
        binding?.btnDone?.setOnClickListener {
            if (validate()) {
                // validate has already rejected counts below 1, so this parse yields a positive
                // number.
                val count: Int? = binding?.edtTeamCount?.text.toString().toIntOrNull()
                editTournamentTotalTeamsCount(count)
            }
        }
    }

    private fun validate(): Boolean {
        if (!Utils.isEmpty(binding?.edtTeamCount)) {
            Utils.showToast(requireActivity(), "Enter Team Count", 1, false)
            return false
        }

        // "abc" parses to null, which falls back to 0 and is rejected, just as "0" is.
        val count: Int = binding?.edtTeamCount?.text.toString().toIntOrNull() ?: 0
        if (count < 1) {
            Utils.showToast(requireActivity(), "Enter Valid Team Count", 1, false)
            return false
        }

        return true
    }

    fun editTournamentTotalTeamsCount(totalCount: Int?) {
        Utils.hideKeyboard(activity, binding?.edtTeamCount)
        // The request body carries tournament_id and total_teams; a null value is added as a JSON
        // null.
        val loginJsonObject = JsonObject()
        loginJsonObject.addProperty("tournament_id", tournamentId)
        loginJsonObject.addProperty("total_teams", totalCount)

        val call = NorviRex.apiClient.editTournamentTotalTeamsCount(
            Utils.udid(activity),
            NorviRex.getApp().accessToken, loginJsonObject
        )
        ApiCallManager.enqueue("editTournamentTotalTeamsCount", call, object :
            CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, res: BaseResponse?) {
                // The response can arrive after the fragment is removed, so nothing touches the
                // parent or dismisses unless it is still added.
                if (isAdded) {
                    if (errorResponse != null) {
                        Logger.d("editTournamentTotalTeamsCount err $errorResponse")
                    } else {
                        // The parent receives the field's text, not the totalCount argument, so on
                        // the -1 path it gets whatever the field held.
                        if (parentFragment is TournamentTeamFragment) {
                            (parentFragment as TournamentTeamFragment).updateTeamCount(binding?.edtTeamCount?.text.toString())
                        }
                        // Dismisses only for a positive count. The -1 call comes from onDismiss,
                        // when the sheet is already closing.
                        if ((totalCount ?: 0) > 0) {
                            dismiss()
                        }
                    }
                }
            }
        })
    }

    /**
     * Adds the fragment in its own transaction committed with state loss allowed, so showing after
     * the host saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

   }
