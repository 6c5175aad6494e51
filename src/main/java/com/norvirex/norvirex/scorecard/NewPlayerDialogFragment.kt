/*
 * Shows a dialog card about a player who has just come in to bat, been dismissed, or come on to
 * bowl in a scoreboard match, built from a PlayerStatsData parcel passed in the fragment
 * arguments. onViewCreated reads the arguments and sets up the lists and the touch listener. It
 * then calls setData, which fills the views and starts a single five-second story progress bar,
 * and it tells the host ScoreBoardActivity to clear the pending data for that role. When the bar
 * finishes, onComplete dismisses the dialog and asks the activity to check for further new-player
 * data, so the host must be a ScoreBoardActivity. The insights button leads to the player insights
 * screen, a devices dialog, or a locked-privilege prompt, depending on the current user.
 */
package com.norvirex.norvirex.scorecard

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.onLockedPrivilegeClick
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogNewPlayerInMatchBinding
import com.norvirex.norvirex.insights.DevicesFragment
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.login.StatesAdapter
import com.norvirex.norvirex.model.PlayerStatsData
import com.orhanobut.logger.Logger
import com.teresaholfeld.stories.StoriesProgressView

class NewPlayerDialogFragmentKt : DialogFragment(), StoriesProgressView.StoriesListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access is null-safe, so touch or
     * story callbacks after the view is gone do nothing.
     */
    private var binding: RawDialogNewPlayerInMatchBinding ?= null
    private var matchId: Int = 0
    private var playerStatsData: PlayerStatsData? = null
    private var isBatsman = true
    /**
     * Only consulted when isBatsman is true, where it selects the out-batsman graphic and the
     * howToOut text.
     */
    private var isOut: Boolean = false

    override fun onStop() {
        super.onStop()
    }

    /**
     * Pressing a finger anywhere on the card pauses the story timer and lifting it resumes, which
     * holds off auto-dismiss while the user reads. Returning true on ACTION_DOWN is what keeps the
     * later ACTION_UP coming to this listener; any other action returns false and leaves the timer
     * as it is.
     */
    private val onTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {

            Logger.d("event " + event.action)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding?.stories?.pause()
                    return true
                }
                MotionEvent.ACTION_UP -> {
                    binding?.stories?.resume()
                    return true
                }
            }

            return false
        }
    }

    companion object {
        /**
         * Init method to create object of the class
         *
         * @return `NewPlayerDialogFragmentKt` object
         */
        fun newInstance(): NewPlayerDialogFragmentKt {
            // No arguments are attached here, but onViewCreated calls requireArguments, so the
            // caller must set a Bundle with the keys read there before showing.
            return NewPlayerDialogFragmentKt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RawDialogNewPlayerInMatchBinding.inflate(inflater, container, false)
        // Relies on the dialog already existing when the view is built; the transparent window
        // lets only the layout's own shapes show.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.root?.setOnTouchListener(onTouchListener)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Commits with state loss allowed, so showing after the activity has saved its state does not
     * throw; any other exception is printed and the dialog is simply not added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        matchId = requireArguments().getInt("match_id", 0)
        isBatsman = requireArguments().getBoolean("isBatsman")
        isOut = requireArguments().getBoolean("extra_is_out")

        binding?.recyclePlayerStats?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvCurrentFormStatement?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding?.recyclePlayerStats?.setOnTouchListener(onTouchListener)
        binding?.rvCurrentFormStatement?.setOnTouchListener(onTouchListener)
        // Must be read before setData, which dismisses at once when this parcel or its playerInfo
        // is missing.
        playerStatsData = requireArguments().getParcelable("extra_new_player_data")
        setData()

        // Passes null to the host's setter for the role being shown: out batsman, new batsman, or
        // new bowler. It also picks the matching graphic.
        if (isBatsman) {
            if (isOut)  {
                (activity as ScoreBoardActivity).setOutBatsmanData(null)
                binding?.ivGraphics?.setImageResource(R.drawable.out_batsman_graphic)
            } else {
                (activity as ScoreBoardActivity).setNewBatsmanData(null)
                binding?.ivGraphics?.setImageResource(R.drawable.batsman_graphic)
            }

        } else {
            (activity as ScoreBoardActivity).setNewBowlerData(null)
            binding?.ivGraphics?.setImageResource(R.drawable.bowler_graphic)
        }
    }


    private var progressStatus: Int = 1

    private fun setData() {
        // Returning here skips the story bar, so onComplete never runs and checkNewPlayerData is
        // not triggered from this dialog.
        if (playerStatsData?.playerInfo == null) {
            dialog?.dismiss()
            return
        }

        binding?.let { binding ->
            binding.tvTitle.text = playerStatsData?.headerText
            binding.tvPlayerName.text = playerStatsData?.playerInfo!!.playerName

            // The subtitle is howToOut for a dismissed batsman, battingHand for an incoming
            // batsman, and bowlingType for a bowler.
            if (isBatsman) {
                if (isOut) {
                    binding.tvStyle.text = playerStatsData?.playerInfo!!.howToOut
                } else {
                    binding.tvStyle.text = playerStatsData?.playerInfo!!.battingHand
                }
            } else
                binding.tvStyle.text = playerStatsData?.playerInfo!!.bowlingType

            binding.tvFooter.text = playerStatsData?.footerText
            binding.tvFooter1.text = playerStatsData?.footerText1
            binding.btnViewInsights.text = playerStatsData?.buttonText

            // With an empty photo URL no load is started and ivPlayerPhoto keeps its layout
            // default.
            if (!Utils.isEmptyString(playerStatsData?.playerInfo!!.profilePhoto))
                Utils.setImageFromUrl(activity, playerStatsData?.playerInfo!!.profilePhoto, binding.ivPlayerPhoto, true, true, -1, false, null, "m", "user_profile/")

            val statesAdapter = StatesAdapter(activity, R.layout.raw_player_match_states, playerStatsData!!.playerStat)
            binding.recyclePlayerStats.adapter = statesAdapter

            // The statement list and its divider are shown or hidden together, so an empty list
            // leaves no stray divider.
            if (playerStatsData!!.statements.isNotEmpty()) {
                val currentFormAdapter = PlayerMatchStatmentsAdapter(playerStatsData!!.statements)
                binding.rvCurrentFormStatement.adapter = currentFormAdapter
                binding.rvCurrentFormStatement.visibility = View.VISIBLE
                binding.rawCurrentFormDivider.root.visibility = View.VISIBLE
            } else {
                binding.rawCurrentFormDivider.root.visibility = View.GONE
                binding.rvCurrentFormStatement.visibility = View.GONE
            }

            // The insights flag is fixed at "0", so the footer is always shown
            if (playerStatsData!!.matchCount > 1) {
                // Exactly one footer ends up visible. For example, a matchCount of 3 shows
                // layFooter1, while 1 or 0 shows layFooter2.
                binding.layFooter1.visibility = if ("0".equals("0", true)) View.VISIBLE else {
                    if("0".equals("1", true) && NorviRex.getApp().yourAppConfig != null) {
                        val havingInsights = NorviRex.getApp().yourAppConfig.isHavingInsights
                        if (havingInsights != null && havingInsights.toInt() == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) View.VISIBLE else View.GONE
                    } else View.GONE
                }
                binding.layFooter2.visibility = View.GONE
            } else {
                binding.layFooter1.visibility = View.GONE
                binding.layFooter2.visibility = if ("0".equals("0", true)) View.VISIBLE else {
                    if("0".equals("1", true) && NorviRex.getApp().yourAppConfig != null) {
                        val havingInsights = NorviRex.getApp().yourAppConfig.isHavingInsights
                        if (havingInsights != null && havingInsights.toInt() == 1 && !NorviRex.getApp().isGuestUser && NorviRex.getApp().currentUser.isPro == 1) View.VISIBLE else View.GONE
                    } else View.GONE
                }
            }

            binding.btnViewInsights.setOnClickListener {
                        // Guests are stopped with a toast before currentUser is read, and the
                        // later non-null assertion depends on every non-guest having a current
                        // user.
                        if (NorviRex.getApp().isGuestUser) {
                            Utils.showToast(activity, getString(R.string.please_login_msg), 3, false)

                            return@setOnClickListener
                        }

                        val user = NorviRex.getApp().currentUser!!
                        if (user.isPro == 1) {
                            // A pro user on a valid device opens insights for this playerId,
                            // tagged with its source, and the card closes. An invalid device
                            // instead opens DevicesFragment and leaves this dialog open
                            // underneath.
                            if (user.isValidDevice==1) {
                                val intent = Intent(activity, PlayerInsightsActivity::class.java)
                                val selectedPlayer = playerStatsData?.playerInfo
                                intent.putExtra("playerId", selectedPlayer!!.playerId)
                                intent.putExtra("pro_from_tag", "ScoreBoardViewerInsights")
                                startActivity(intent)
                                dialog!!.dismiss()

                            } else {
                                // Using the child manager ties the devices dialog to this
                                // fragment's lifecycle.
                                val fm = childFragmentManager
                                val devicesFragment = DevicesFragment.newInstance()
                                devicesFragment.setStyle(STYLE_NO_TITLE, 0)
                                devicesFragment.isCancelable = true
                                devicesFragment.show(fm, "fragment_alert")

                            }
                        } else {
                            // Non-pro users get the locked-privilege flow with the scorecard
                            // insights nudge source, and the card is dismissed.
                            activity?.onLockedPrivilegeClick(ProPrivilegesSources.SCORECARD_INSIGHTS_NUDGE.source)
                            dialog!!.dismiss()
                        }

                    }



        }

        // One story lasting 5000 ms acts as the auto-dismiss timer. The listener is attached
        // before starting so that completion reaches onComplete.
        binding?.stories?.setStoriesCount(1)
        binding?.stories?.setStoryDuration(5000)
        binding?.stories?.setStoriesListener(this)
        binding?.stories?.startStories()
    }

    override fun onComplete() {
        // The dialog is dismissed first, then the host is asked for the next player's data; the
        // cast fails if the host is another activity.
        dialog?.dismiss()
        (activity as ScoreBoardActivity).checkNewPlayerData()
    }

    /**
     * With a story count of 1 there is nothing to step to, so next and previous need no handling.
     */
    override fun onNext() {

    }

    override fun onPrev() {

    }
}
