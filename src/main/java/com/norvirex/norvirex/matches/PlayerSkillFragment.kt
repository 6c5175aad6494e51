/*
 * Shows a bottom sheet where one team player's roles are shown and, for admins, can be changed,
 * then passes the result back. newInstance packs the player, team, two flags and a list position
 * into the fragment's arguments. onViewCreated reads them back, wires every checkbox pair to
 * onClick and sets the boxes from the player's stored skills and flags. onClick sends checkbox
 * taps to onSkillChecked, which keeps each tv/fm pair in step. On Done it builds a comma-joined
 * skill string for the hosting TeamProfileActivity, while the remove, verify and dismiss actions
 * go to the OnPlyerDetailClick listener found in onCreate.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentPlayerskillBinding
import com.norvirex.norvirex.login.EditPlayerProfileActivity
import com.norvirex.norvirex.login.EditPlayerProfileViaNationalIdActivity
import com.norvirex.norvirex.login.OnPlyerDetailClick
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.model.TeamPlayers
import com.fasterxml.jackson.core.json.constants.GeneralStrings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PlayerSkillFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Player being edited, read from the "Selected Player" argument. Done overwrites its isAdmin
     * and isCaptain in place before handing it on.
     */
    private var teamPlayers: TeamPlayers? = null
    private var team: Team? = null
    /**
     * Both flags come from arguments. isAdmin alone decides whether any checkbox can change and
     * whether the remove controls show. isVerified together with isAdmin picks the verify and
     * profile behaviour.
     */
    private var isAdmin = false
    private var isVerified = false
    /**
     * List position from the "position" argument, passed unchanged to deletePlayer so the listener
     * can find the row.
     */
    private var pos = 0
    /**
     * Resolved once in onCreate, and stays null if no candidate exists; every use is null-safe.
     */
    private var onPlyerDetailClick: OnPlyerDetailClick? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the handlers bail out when it is null
     * instead of touching dead views.
     */
    private var binding: RawDialogFragmentPlayerskillBinding? = null

    override fun onClick(v: View) {
        val binding = this.binding ?: return
        when (v.id) {
            R.id.btnCancel -> {
                dialog!!.dismiss()
            }
            R.id.btnDone -> {

                // Codes are added in a fixed order (BAT, BOWL, ALL, WK), each joined with a comma
                // once the string is non-empty. Example: batsman and keeper checked gives
                // "BAT,WK"; keeper alone gives "WK"; nothing checked gives "".
                var selectedSkills = ""
                if (binding.tvCbBatsman.isChecked) {
                    selectedSkills = "BAT"
                }
                if (binding.tvCbBowler.isChecked) {
                    // When a code is already present, the bowler case appends the bowlSkillSuffix
                    // constant rather than a literal.
                    selectedSkills = if (selectedSkills.equals("", ignoreCase = true)) "BOWL" else selectedSkills + GeneralStrings.bowlSkillSuffix
                }
                if (binding.tvCbAllRounder.isChecked) {
                    selectedSkills = if (selectedSkills.equals("", ignoreCase = true)) "ALL" else selectedSkills + ",ALL"
                }
                if (binding.tvCbKeeper.isChecked) {
                    selectedSkills = if (selectedSkills.equals("", ignoreCase = true)) "WK" else selectedSkills + ",WK"
                }
                // Checked maps to 1 and unchecked to 0, matching the 1 test used when the boxes
                // are first set.
                teamPlayers?.isAdmin = if (binding.tvCbAdmin.isChecked) 1 else 0
                teamPlayers?.isCaptain = if (binding.tvCbCaptain.isChecked) 1 else 0
                (activity as? TeamProfileActivity)?.onSkillUpdate(selectedSkills, teamPlayers!!.playerId, teamPlayers)
                dialog!!.dismiss()
            }
            // Both views of each pair go to the same handler, so tapping either one toggles the
            // role.
            R.id.fmCbBatsman, R.id.fmCbBowler, R.id.fmCbAllRounder, R.id.fmCbKeeper, R.id.fmCbCaptain, R.id.fmCbAdmin,
            R.id.tvCbBatsman, R.id.tvCbBowler, R.id.tvCbAllRounder, R.id.tvCbKeeper, R.id.tvCbCaptain, R.id.tvCbAdmin -> {
                onSkillChecked(v)
            }
            R.id.ivClose -> dialog!!.dismiss()
        }
    }

    /**
     * Toggles the role for the tapped view by reading the tv box's state and writing the same
     * value to both tv and fm boxes, so the pair never disagrees.
     */
    fun onSkillChecked(view: View) {
        val binding = this.binding ?: return
        // For non-admins every tap is ignored and the boxes keep their loaded state.
        if (false == isAdmin) {
            return
        }

        when (view.id) {
            // Batsman, bowler and all-rounder exclude each other: checking one clears the other
            // two, while unchecking clears only itself. Keeper, captain and admin do not affect
            // the other roles.
            R.id.tvCbBatsman, R.id.fmCbBatsman -> {
                if (binding.tvCbBatsman.isChecked) {
                    binding.tvCbBatsman.isChecked = false
                    binding.fmCbBatsman.isChecked = false
                } else {
                    binding.tvCbBatsman.isChecked = true
                    binding.fmCbBatsman.isChecked = true
                    binding.tvCbBowler.isChecked = false
                    binding.fmCbBowler.isChecked = false
                    binding.tvCbAllRounder.isChecked = false
                    binding.fmCbAllRounder.isChecked = false
                }
            }
            R.id.tvCbBowler, R.id.fmCbBowler -> {
                if (binding.tvCbBowler.isChecked) {
                    binding.tvCbBowler.isChecked = false
                    binding.fmCbBowler.isChecked = false
                } else {
                    binding.tvCbBowler.isChecked = true
                    binding.fmCbBowler.isChecked = true
                    binding.tvCbBatsman.isChecked = false
                    binding.fmCbBatsman.isChecked = false
                    binding.tvCbAllRounder.isChecked = false
                    binding.fmCbAllRounder.isChecked = false
                }
            }
            R.id.tvCbAllRounder, R.id.fmCbAllRounder -> {
                if (binding.tvCbAllRounder.isChecked) {
                    binding.tvCbAllRounder.isChecked = false
                    binding.fmCbAllRounder.isChecked = false
                } else {
                    binding.tvCbAllRounder.isChecked = true
                    binding.fmCbAllRounder.isChecked = true
                    binding.tvCbBowler.isChecked = false
                    binding.fmCbBowler.isChecked = false
                    binding.tvCbBatsman.isChecked = false
                    binding.fmCbBatsman.isChecked = false
                }
            }
            R.id.tvCbKeeper, R.id.fmCbKeeper -> {
                if (binding.tvCbKeeper.isChecked) {
                    binding.tvCbKeeper.isChecked = false
                    binding.fmCbKeeper.isChecked = false
                } else {
                    binding.tvCbKeeper.isChecked = true
                    binding.fmCbKeeper.isChecked = true
                }
            }
            R.id.tvCbCaptain, R.id.fmCbCaptain -> {
                // A player already stored as captain cannot be unchecked here; the box can only be
                // turned off when the stored flag is not 1.
                if (binding.tvCbCaptain.isChecked && teamPlayers?.isCaptain == 1) {
                    return
                }
                if (binding.tvCbCaptain.isChecked) {
                    binding.tvCbCaptain.isChecked = false
                    binding.fmCbCaptain.isChecked = false
                } else {
                    binding.tvCbCaptain.isChecked = true
                    binding.fmCbCaptain.isChecked = true
                }
            }
            R.id.tvCbAdmin, R.id.fmCbAdmin -> {
                // The current user cannot take away their own admin box, which keeps at least this
                // admin in place.
                if (binding.tvCbAdmin.isChecked && NorviRex.getApp().currentUser.userId == teamPlayers!!.playerId) {
                    return
                }
                if (binding.tvCbAdmin.isChecked) {
                    binding.tvCbAdmin.isChecked = false
                    binding.fmCbAdmin.isChecked = false
                } else if (false == isVerified) {
                    binding.tvCbAdmin.isChecked = true
                    binding.fmCbAdmin.isChecked = true
                } else {
                    binding.tvCbAdmin.isChecked = true
                    binding.fmCbAdmin.isChecked = true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme before the dialog is built, because onCreateDialog passes
        // theme to the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // The listener is looked up in order: target fragment, then parent fragment, then
            // activity. The first non-null one is cast, and a failed cast is rethrown with a fixed
            // message.
            onPlyerDetailClick = when {
                targetFragment != null -> {
                    targetFragment as OnPlyerDetailClick
                }
                parentFragment != null -> {
                    parentFragment as OnPlyerDetailClick
                }
                else -> {
                    activity as OnPlyerDetailClick?

                }
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement InsightsFilter")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Forces the sheet open fully when shown, so the whole form is visible without dragging it
        // up.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework attaches the returned root to the
        // dialog.
        binding = RawDialogFragmentPlayerskillBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Tells the listener on every dismissal, whether it comes from a button, a back press or a tap
     * outside.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onPlyerDetailClick?.onDialogDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keys must match those written in newInstance. If there are no arguments, every field
        // keeps its default and teamPlayers stays null.
        if (null != arguments) {
            teamPlayers = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A")
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            pos = requireArguments().getInt("position")
        }

        // Every tv and fm box shares this fragment as its click listener and is dispatched by view
        // id in onClick.
        binding?.btnCancel?.setOnClickListener(this)
        binding?.btnDone?.setOnClickListener(this)
        binding?.tvCbAdmin?.setOnClickListener(this)
        binding?.fmCbAdmin?.setOnClickListener(this)
        binding?.tvCbAllRounder?.setOnClickListener(this)
        binding?.fmCbAllRounder?.setOnClickListener(this)
        binding?.tvCbBatsman?.setOnClickListener(this)
        binding?.fmCbBatsman?.setOnClickListener(this)
        binding?.tvCbBowler?.setOnClickListener(this)
        binding?.fmCbBowler?.setOnClickListener(this)
        binding?.tvCbCaptain?.setOnClickListener(this)
        binding?.fmCbCaptain?.setOnClickListener(this)
        binding?.tvCbKeeper?.setOnClickListener(this)
        binding?.fmCbKeeper?.setOnClickListener(this)
        val binding = this.binding ?: return
        // Boxes are set by substring tests on playerSkills, so a stored "BAT,WK" checks batsman
        // and keeper. Captain and admin are checked when their flag equals 1.
        teamPlayers?.let {
            binding.tvCbBatsman.isChecked = it.playerSkills.contains("BAT")
            binding.fmCbBatsman.isChecked = it.playerSkills.contains( "BAT")
            binding.tvCbBowler.isChecked = it.playerSkills.contains( "BOWL")
            binding.fmCbBowler.isChecked = it.playerSkills.contains( "BOWL")
            binding.tvCbAllRounder.isChecked = it.playerSkills.contains( "ALL")
            binding.fmCbAllRounder.isChecked = it.playerSkills.contains( "ALL")
            binding.tvCbKeeper.isChecked = it.playerSkills.contains( "WK")
            binding.fmCbKeeper.isChecked = it.playerSkills.contains( "WK")
            binding.tvCbCaptain.isChecked = it.isCaptain == 1
            binding.fmCbCaptain.isChecked = it.isCaptain == 1
            binding.tvCbAdmin.isChecked = it.isAdmin == 1
            binding.fmCbAdmin.isChecked = it.isAdmin == 1
        }

        binding.tvPlayerName.text = teamPlayers?.name
        // The photo is loaded only when a profile photo value is present.
        if (!Utils.isEmptyString(teamPlayers!!.profilePhoto)) {
            Utils.setImageFromUrl(context, teamPlayers?.profilePhoto, binding.imgPlayer, true, true, -1, false, null, "m", "user_profile/")
        }

        // Remove controls appear only for admins.
        if (isAdmin) {
            binding.ivRemove.visibility = View.VISIBLE
            binding.tvRemove.visibility = View.VISIBLE
        } else {
            binding.ivRemove.visibility = View.GONE
            binding.tvRemove.visibility = View.GONE
        }
        // An admin viewing an unverified player gets a verify action and an edit-profile label. In
        // every other case both verify views are hidden.
        if (false == isVerified && isAdmin) {
            binding.tvViewProfile.text = getString(R.string.edit_profile)
            binding.tvVerify.setOnClickListener {
                onPlyerDetailClick?.verifyClick(teamPlayers)
                dialog?.dismiss()
            }
        } else {
            binding.tvVerify.visibility = View.GONE
            binding.ivVerify.visibility = View.GONE
        }
        // Deletion is delegated with the player id and list position, and the sheet closes either
        // way.
        binding.tvRemove.setOnClickListener {
            teamPlayers?.let {  onPlyerDetailClick?.deletePlayer(it.playerId, pos) }
            dialog?.dismiss()
        }
        binding.tvViewProfile.setOnClickListener {
            // Same condition as the label above. An admin with an unverified player opens an edit
            // screen, picking the national-id variant when Utils says so. Anyone else opens the
            // read-only player profile.
            if (false == isVerified && isAdmin) {
                val intent = if (Utils.isAddPlayerViaNationalId()) {
                    Intent(activity, EditPlayerProfileViaNationalIdActivity::class.java)
                } else {
                    Intent(activity, EditPlayerProfileActivity::class.java)
                }
                intent.putExtra("Selected Player", teamPlayers)
                intent.putExtra("team_name", team)
                // The edit screen is started only from a TeamProfileActivity host, with request
                // code 22, so that activity receives the result.
                if (activity is TeamProfileActivity) {
                    (activity as TeamProfileActivity).startActivityForResult(intent, 22)
                }
            } else {
                val intent = Intent(activity, PlayerProfileActivity::class.java)
                intent.putExtra("myProfile", false)
                intent.putExtra("playerId", teamPlayers!!.playerId)
                startActivity(intent)
            }
            dialog?.dismiss()
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; the added fragment may then be lost if the state is restored.
     */
    override fun show(fm: FragmentManager, tag: String?) {
        val ft = fm.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Builds the fragment with all inputs in its arguments bundle, so they are available again
         * when the framework recreates it.
         */
        fun newInstance(
            players: TeamPlayers?,
            isVerified: Boolean,
            isAdmin: Boolean,
            team: Team?,
            position: Int
        ): PlayerSkillFragment {

            val args = Bundle().apply {
                putParcelable("Selected Player", players)
                putBoolean("extra_is_verified", isVerified)
                putBoolean("extra_is_admin", isAdmin)
                putParcelable("team_A", team)
                putInt("position", position)
            }

            val fragment = PlayerSkillFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
