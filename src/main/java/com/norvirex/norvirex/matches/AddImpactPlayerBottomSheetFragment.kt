/*
 * Shows a bottom sheet that pairs a player already set on the fragment (playerIn) with a second
 * player picked in another activity (playerOut), then passes the pair to the host. The caller
 * assigns the public fields before the sheet is shown. onViewCreated fills the header from
 * playerIn and wires the buttons. Tapping newScorer opens SelectImpactPlayerOutActivityKt, and its
 * result fills playerOut and the second name and photo. Done forwards both players to a
 * TeamPlayerActivity host, or else to a TeamPlayerFragment parent together with position.
 */
package com.norvirex.norvirex.matches

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showToastError
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.databinding.AddImpactPlayerBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddImpactPlayerBottomSheetFragmentKt : BottomSheetDialogFragment() {

    private var binding: AddImpactPlayerBottomSheetDialogBinding? = null
    /**
     * Stays -1 unless the caller sets it, and is only forwarded when the parent is a
     * TeamPlayerFragment.
     */
    var position: Int = -1
    var matchId = 0
    var teamId = 0
    /**
     * Must be assigned before the view is created, because initData reads it once in
     * onViewCreated; playerOut stays null until the picker returns a result.
     */
    var playerIn: Player? = null
    var playerOut: Player? = null
    /**
     * Both lists are passed unchanged as extras to the picker activity.
     */
    var notInPlayerIds: ArrayList<Int> = arrayListOf()
    var squadPlayers: ArrayList<Player> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet is forced to STATE_EXPANDED once it is shown, so it opens at full height
        // instead of the default peek height.
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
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
        binding = AddImpactPlayerBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes every later binding?.apply block a no-op once the view is
        // gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Commits with state loss allowed and only logs failures, so calling show after the host has
     * saved its state does not throw.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        fun newInstance(): AddImpactPlayerBottomSheetFragmentKt {
            return AddImpactPlayerBottomSheetFragmentKt()
        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            btnCancel.setOnClickListener {
                dialog?.dismiss()
            }

            btnDone.setOnClickListener {
                // Either player missing shows an error toast and keeps the sheet open.
                if (playerIn == null || playerOut == null) {
                    requireActivity().showToastError(getString(R.string.error_msg_please_select_any_player))
                } else {
                    // The activity host is checked before the parent fragment; if neither type
                    // matches, nothing is sent and the sheet stays open.
                    if (activity is TeamPlayerActivity) {
                        (activity as TeamPlayerActivity).addImpactPlayer(playerIn, playerOut)
                        dialog?.dismiss()
                    } else if (parentFragment is TeamPlayerFragment) {
                        (parentFragment as TeamPlayerFragment).addImpactPlayer(
                            playerIn,
                            playerOut,
                            position
                        )
                        dialog?.dismiss()
                    }
                }
            }

            newScorer.setOnClickListener {
                val intent = Intent(requireActivity(), SelectImpactPlayerOutActivityKt::class.java)
                intent.putExtra("player_list", squadPlayers)
                intent.putExtra("player_ids", notInPlayerIds)
                intentFilterActivityResultLauncher.launch(intent)
            }
        }
    }

    private fun initData() {
        binding?.apply {
            tvDesc.text =
                getString(R.string.add_impact_player_desc, playerIn?.name)
            tvOldScorerName?.text = playerIn?.name
            Utils.setImageFromUrl(
                activity,
                playerIn?.photo,
                imgOldScorer,
                true,
                true,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed, before it is started.
     */
    var intentFilterActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.apply {
                    // If the extra is absent, playerOut becomes null again and Done will refuse to
                    // continue.
                    playerOut = getParcelableExtra("extra_player")

                    binding?.apply {
                        tvNewScorerName?.text = playerOut?.name

                        Utils.setImageFromUrl(
                            activity,
                            playerOut?.photo,
                            imgNewScorer,
                            true,
                            true,
                            -1,
                            false,
                            null,
                            "m",
                            "user_profile/"
                        )
                    }
                }
            }
        }

    override fun onStop() {
        super.onStop()
        // Each time the sheet stops, any pending call under this tag is cancelled.
        ApiCallManager.cancelCall("sendScoringInAppRequest")
    }
}
