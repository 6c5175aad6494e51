/*
 * Shows a bottom-sheet dialog where a player's match roles (captain, wicket keeper, 12th man) can
 * be viewed, changed or removed from the playing squad. newInstance packs the player, team, flags,
 * list position and match id into arguments, which onCreate reads back; onViewCreated then fills
 * the views from the player's flags. Each role is shown by a pair of controls (tv and fm) that are
 * always set together, and clicks go through onClick to onSkillChecked, which keeps the roles
 * consistent. Done and Remove hand the result to the parent TeamPlayerFragment. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.matches

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentPlayerskillBinding
import com.norvirex.norvirex.login.PlayerProfileActivity
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class PlayerRollFragment : DialogFragment(), View.OnClickListener {
    /**
     * List position of the player, passed back to the parent so it can update that row.
     */
    var pos = 0
    var matchId = 0
    var mContext: Context? = null
    var teamPlayers: Player? = null
    var team: Team? = null
    var isVerified: Boolean = false
    var isAdmin: Boolean = false
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    var binding: RawDialogFragmentPlayerskillBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvCbCaptain,
            R.id.fmCbCaptain-> {
                // A player who is already captain cannot be unticked as captain here;
                // onSkillChecked repeats this check.
                if (teamPlayers!!.isCaptain == 1) {
                    //player is already captain
                    return
                }
                onSkillChecked(view)
            }
            R.id.tvCbKeeper,
            R.id.fmCbKeeper-> {
                onSkillChecked(view)
            }
            R.id.tvCb12thMan,
            R.id.fmCb12thMan-> {
                onSkillChecked(view)
            }


            // Writes the ticked roles into the player and passes it to the parent. Captain and
            // keeper are stored as 1 or 0, while substitute is a Boolean. If the parent is not a
            // TeamPlayerFragment, nothing happens and the dialog stays open.
            R.id.btnDone -> {
                val parent = parentFragment

                if (parent is TeamPlayerFragment) {
                    teamPlayers!!.isSubstitute = binding!!.tvCb12thMan.isChecked
                    teamPlayers!!.isCaptain = if (binding!!.tvCbCaptain.isChecked) 1 else 0
                    teamPlayers!!.isWicketKeeper = if (binding!!.tvCbKeeper.isChecked) 1 else 0
                    dialog!!.dismiss()
                    parent.setPlayerStatus(teamPlayers, team!!.pk_teamID, pos)

                }
            }
            R.id.btnCancel,
            R.id.ivClose -> {
                dialog!!.dismiss()
            }

        }
    }

    /**
     * Only admins can change roles. Each branch flips both controls of a pair from the tv
     * control's state. Choosing 12th man clears captain and keeper, and choosing captain or keeper
     * clears 12th man. For example, with keeper ticked and 12th man clear, tapping 12th man ticks
     * 12th man and unticks keeper.
     */
    private fun onSkillChecked(view: View) {
        if (!isAdmin) {
            return
        }
        // Guards against a click arriving after onDestroyView has cleared the binding.
        val binding = this.binding ?: return
        when (view.id) {
            R.id.tvCb12thMan, R.id.fmCb12thMan -> {
                if (binding.tvCb12thMan.isChecked) {
                    binding.tvCb12thMan.isChecked = false
                    binding.fmCb12thMan.isChecked = false
                } else {
                    binding.tvCb12thMan.isChecked = true
                    binding.fmCb12thMan.isChecked = true
                    binding.tvCbCaptain.isChecked = false
                    binding.fmCbCaptain.isChecked = false
                    binding.tvCbKeeper.isChecked = false
                    binding.fmCbKeeper.isChecked = false
                }
            }
            R.id.tvCbCaptain, R.id.fmCbCaptain->  {
                // Stops a player who is already captain from being unticked, matching the guard in
                // onClick.
                if (binding.tvCbCaptain.isChecked && teamPlayers!!.isCaptain == 1) {
                    return
                }
                if (binding.tvCbCaptain.isChecked) {
                    binding.tvCbCaptain.isChecked = false
                    binding.fmCbCaptain.isChecked = false
                } else {
                    binding.tvCbCaptain.isChecked = true
                    binding.fmCbCaptain.isChecked = true
                    binding.tvCb12thMan.isChecked = false
                    binding.fmCb12thMan.isChecked = false
                }
            }

            R.id.tvCbKeeper, R.id.fmCbKeeper -> {
                if (binding.tvCbKeeper.isChecked) {
                    binding.tvCbKeeper.isChecked = false
                    binding.fmCbKeeper.isChecked = false
                } else {
                    binding.tvCbKeeper.isChecked = true
                    binding.fmCbKeeper.isChecked = true
                    binding.tvCb12thMan.isChecked = false
                    binding.fmCb12thMan.isChecked = false
                }
            }


            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument keys must match the ones written in newInstance, or the fields keep their
        // defaults.
        if (requireArguments() != null) {
            teamPlayers = requireArguments().getParcelable("Selected Player")
            team = requireArguments().getParcelable("team_A") //team
            isVerified = requireArguments().getBoolean("extra_is_verified")
            isAdmin = requireArguments().getBoolean("extra_is_admin")
            pos = requireArguments().getInt("position")
            matchId = requireArguments().getInt("match_id")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // On show, expands the sheet fully so the whole role list is visible without dragging it
        // up.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as View?
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =  RawDialogFragmentPlayerskillBinding.inflate(inflater, container, false)
        return binding?.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)


    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
           super.onViewCreated(view, savedInstanceState)
        // Every role control sends its clicks to onClick, so the tv and fm controls of a role act
        // the same.
        binding?.apply {
            //create listener
            btnCancel.setOnClickListener(this@PlayerRollFragment)
            btnDone.setOnClickListener(this@PlayerRollFragment)
            tvCbAdmin.setOnClickListener(this@PlayerRollFragment)
            fmCbAdmin.setOnClickListener(this@PlayerRollFragment)
            tvCbCaptain.setOnClickListener(this@PlayerRollFragment)
            fmCbCaptain.setOnClickListener(this@PlayerRollFragment)
            tvCbKeeper.setOnClickListener(this@PlayerRollFragment)
            fmCbKeeper.setOnClickListener(this@PlayerRollFragment)
            tvCb12thMan.setOnClickListener(this@PlayerRollFragment)
            fmCb12thMan.setOnClickListener(this@PlayerRollFragment)

            //hide layout admin & premium
            layTop.visibility = View.GONE
            fmCbAdmin.visibility = View.GONE

            //show 12th man
            fmCb12thMan.visibility = View.VISIBLE

            //checked existing values
            if (teamPlayers != null) {
                // Captain and keeper are stored as 1 or 0 and mapped to a ticked state. Substitute
                // is already a Boolean.
                tvCbKeeper.isChecked = teamPlayers!!.isWicketKeeper == 1
                fmCbKeeper.isChecked = teamPlayers!!.isWicketKeeper == 1

                tvCbCaptain.isChecked = teamPlayers!!.isCaptain == 1
                fmCbCaptain.isChecked = teamPlayers!!.isCaptain == 1

                tvCb12thMan.isChecked = teamPlayers!!.isSubstitute
                fmCb12thMan.isChecked = teamPlayers!!.isSubstitute
            }
            tvPlayerName.text = teamPlayers!!.name
            if (!Utils.isEmptyString(teamPlayers!!.photo)) {
                Utils.setImageFromUrl(context, teamPlayers!!.photo, imgPlayer, true, true, -1, false, null, "m", "user_profile/")
            }


            // Remove is offered only for a player who is in the squad (isInSquad 1) and not
            // secured (isSecured 0).
            if(teamPlayers!!.isInSquad == 1 && teamPlayers!!.isSecured == 0) {
                tvRemove.visibility = View.VISIBLE
                ivRemove.visibility = View.VISIBLE
            } else {
                tvRemove.visibility = View.GONE
                ivRemove.visibility = View.GONE
            }

            //hide 12th man option if player secured or captain
            if (teamPlayers!!.isSecured == 1) {
                fmCb12thMan.visibility = View.GONE
            } else {
                if (teamPlayers!!.isCaptain == 1) {
                    fmCb12thMan.visibility = View.GONE
                }
            }


            // This runs after the remove check and overrides it. For example, with isInSquad 1,
            // isSecured 0 and isSubstitute true, Remove is first shown and then hidden here, along
            // with the captain and keeper options.
            if (teamPlayers!!.isSubstitute) {
                fmCbCaptain.visibility = View.GONE
                fmCbKeeper.visibility = View.GONE
                tvRemove.visibility = View.GONE
            }


            //hide verify criteria
            tvVerify.visibility = View.GONE
            ivVerify.visibility = View.GONE

            tvRemove.setOnClickListener {
                val parent = parentFragment
                if (parent is TeamPlayerFragment) {
                    // Looks up the team's playing squad for this match, passing the player id as a
                    // string.
                    val result = NorviRex.database.getPlayersFromPlayingSquad(team!!.pk_teamID, matchId, teamPlayers!!.pkPlayerId.toString())

                    // If the query returns one row or none, removal is refused with an error bar
                    // and the dialog stays open.
                    if (result.size <= 1) {
                        val errorString = getString(R.string.remove_player_playing_squad_error)
                        showBottomErrorBar(activity, errorString)
                        return@setOnClickListener
                    }

                    // A captain must be replaced before removal, so removing one is refused.
                    if(teamPlayers!!.isCaptain == 1) {
                        val errorString = getString(R.string.remove_captain_playing_squad_error)
                        showBottomErrorBar(activity, errorString)
                        return@setOnClickListener
                    }

                    // The parent updates the squad first, and then the dialog closes.
                    parent.removeFromPlayingSquad(teamPlayers, team!!.pk_teamID, matchId, pos)
                    dialog!!.dismiss()
                }
            }


            tvViewProfile.setOnClickListener {
                // Opens the profile screen for this player rather than the user's own profile,
                // then closes the dialog.
                val i = Intent(activity, PlayerProfileActivity::class.java)
                i.putExtra("myProfile", false)
                i.putExtra("playerId", teamPlayers!!.pkPlayerId)
                requireActivity().startActivity(i)
                dialog!!.dismiss()
            }
        }
    }



    /**
     * Adds the dialog in its own transaction. commitAllowingStateLoss lets this run after the host
     * has saved its state without throwing, though the added dialog may be lost if that state is
     * later restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(player: Player?,isVerified: Boolean, isAdmin: Boolean, team: Team?, position: Int, matchId: Int): PlayerRollFragment {
            val dialog = PlayerRollFragment()
            val args = Bundle()
            args.putParcelable("Selected Player", player)
            args.putBoolean("extra_is_verified", isVerified)
            args.putBoolean("extra_is_admin", isAdmin)
            args.putParcelable("team_A", team)
            args.putInt("position", position)
            args.putInt("match_id", matchId)
            dialog.arguments = args
            return dialog
        }
    }
}
