/*
 * Ends a match either as a walkover or as abandoned, using one shared dialog layout for both
 * cases. The caller builds the dialog with newInstance, which sets matchInfo and matchEndType as
 * plain properties before it is shown. onViewCreated dismisses the dialog if matchInfo is null,
 * then sets up the views for the chosen end type. The positive button checks the picked team or
 * the typed reason and passes it to endMatch. endMatch calls setMatchEnd, and on success it sets
 * RESULT_OK on the host activity and finishes it.
 */
package com.norvirex.norvirex.scorecard

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.util.setMatchEnd
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogEndMatchBinding
import com.norvirex.norvirex.databinding.RawPlayerNameImageGrayBinding
import com.norvirex.norvirex.marketplace.OnCallBackResponse
import com.norvirex.norvirex.model.scorecard.MatchInfoModel

class MatchResultDialogFragment : DialogFragment() {

    private var _binding: RawDialogEndMatchBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!

    var matchInfo: MatchInfoModel? = null
    var matchEndType: MatchEndType = MatchEndType.WALKOVER
    /**
     * Zero means no team has been picked yet, and handlePositiveAction refuses a walkover while it
     * stays zero; a null team id also maps to zero.
     */
    private var wonTeamId = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        _binding = RawDialogEndMatchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the null check smart-cast, since the property is mutable.
        val matchInfo = matchInfo

        if (matchInfo == null) {
            dismiss()
            return
        }

        when (matchEndType) {
            MatchEndType.WALKOVER -> setupWalkoverUI()
            MatchEndType.ABANDONED -> setupAbandonUI()
        }


        binding.btnNegative.setOnClickListener {
            dialog?.dismiss()
        }

        binding.btnPositive.setOnClickListener { handlePositiveAction() }
    }

    /**
     * Example: for a walkover after tapping team B with id 12, this sends status "Resulted" with
     * winner "12"; with no tap it only shows a toast and the dialog stays open.
     */
    fun handlePositiveAction() {
        when (matchEndType) {
            MatchEndType.WALKOVER -> {
                if (wonTeamId != 0) {
                    endMatch("Resulted", getString(R.string.walkover_result), wonTeamId.toString())
                    // Dismisses right away, without waiting for the server callback in endMatch.
                    dialog?.dismiss()
                } else {
                    Utils.showToast(requireContext(), getString(R.string.select_win_team), 1, false)
                }
            }

            MatchEndType.ABANDONED -> {
                val reason = binding.edtReason.text?.toString()
                // Only null or empty text is rejected, so a reason made only of spaces is still
                // sent.
                if (reason.isNullOrEmpty()) {
                    Utils.showToast(requireContext(), getString(R.string.msg_match_abandon), 1, false)
                } else {
                    endMatch("Abandoned", reason, null)
                    dialog?.dismiss()
                }
            }

        }
    }

    fun setupWalkoverUI() {
        binding.edtReason.gone()
        // Unchecked before hiding so no drawn state stays set while the box cannot be seen.
        binding.cbMatchDrawn.isChecked = false
        binding.cbMatchDrawn.gone()
        binding.tvTitle.text = getString(R.string.title_select_won_team)
        binding.viewBatsman1.tvPlayerName.text = matchInfo?.teamA
        // Each card click highlights its own card and clears the other, so exactly one team looks
        // selected and wonTeamId follows the last tap.
        binding.viewBatsman1.root.setOnClickListener {
            selectTeamView(binding.viewBatsman1)
            deselectTeamView(binding.viewBatsman2)
            wonTeamId = matchInfo?.teamAId ?: 0
        }

        binding.viewBatsman2.tvPlayerName.text = matchInfo?.teamB
        binding.viewBatsman2.root.setOnClickListener {
            deselectTeamView(binding.viewBatsman1)
            selectTeamView(binding.viewBatsman2)
            wonTeamId = matchInfo?.teamBId ?: 0
        }

        Utils.setImageFromUrl(requireContext(), matchInfo?.teamALogo, binding.viewBatsman1.imgPlayer,
            false, false, -1, false, null, "m", "team_logo/")
        Utils.setImageFromUrl(requireContext(), matchInfo?.teamBLogo, binding.viewBatsman2.imgPlayer,
            false, false, -1, false, null, "m", "team_logo/")
    }

    fun setupAbandonUI() {
        binding.tvTitle.text = getString(R.string.mnu_abandon)
        binding.tvDesc.text = getString(R.string.msg_match_abandon)
        binding.tvDesc.visible()
        binding.edtReason.visible()
        binding.cbMatchDrawn.gone()
        binding.tvMessage1.gone()
        binding.tvMessage2.gone()
        binding.layoutSelectWhoOut.gone()
    }


    /**
     * selectTeamView and deselectTeamView undo each other's colour, badge visibility and
     * elevation, so the two cards can swap between states any number of times.
     */
    fun selectTeamView(binding: RawPlayerNameImageGrayBinding) {
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        binding.imgSelected.visible()
        binding.cvSelectedBackground.visible()
        binding.cardView.cardElevation = 10f
    }

    fun deselectTeamView(binding: RawPlayerNameImageGrayBinding) {
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.imgSelected.gone()
        binding.cvSelectedBackground.gone()
        binding.cardView.cardElevation = 4f
    }

    fun endMatch(matchStatus: String, matchResultDesc: String, wonTeamId: String?) {
        // If the fragment is no longer attached, activity is null and nothing is sent.
        val activity = activity
        activity?.let {
            setMatchEnd(it, matchInfo?.matchId.toString(), matchStatus, matchResultDesc, wonTeamId, object : OnCallBackResponse {
                // An error does nothing here, so the host activity stays open.
                override fun doOnError(o: Any?) {
                }
                override fun doOnSuccess(o: Any?) {
                    it.setResult(Activity.RESULT_OK)
                    Utils.finishActivitySlide(it)
                }
            })
        }
    }

    companion object {
        /**
         * Properties are set directly rather than through arguments, so a fragment recreated by
         * the system has a null matchInfo and dismisses itself in onViewCreated.
         */
        fun newInstance(matchInfo: MatchInfoModel?, type: MatchEndType): MatchResultDialogFragment {
            val fragment = MatchResultDialogFragment()
            fragment.matchInfo = matchInfo
            fragment.matchEndType = type
            return fragment
        }
    }
}
