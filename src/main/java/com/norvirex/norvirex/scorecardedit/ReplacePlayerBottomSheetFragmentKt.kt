/*
 * Shows a confirmation bottom sheet for replacing either the bowler or a batsman. `newInstance`
 * stores the request code, the caller's intent and the mode in the fragment arguments.
 * `onViewCreated` fills the old and new player views from `Player` extras in that intent, then
 * wires the buttons. Confirming dismisses the sheet and, only when the host is
 * `ScoreboardEditActivityKt`, hands the same request code and intent back to its bowler or batsman
 * change method. For the bowler, it also passes whether the change applies to this over. Any other
 * host just sees the sheet close.
 */
package com.norvirex.norvirex.scorecardedit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ReplacePlayerBottomSheetDialogBinding
import com.norvirex.norvirex.model.Player
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReplacePlayerBottomSheetFragmentKt : BottomSheetDialogFragment() {

    //init all variable
    var binding: ReplacePlayerBottomSheetDialogBinding? = null
    /**
     * These values are kept in the fragment arguments by newInstance, so a sheet the system
     * recreates keeps them. The intent's extras are read with the app's class loader.
     */
    val intentData: Intent? get() = arguments?.getParcelable<Intent>("intent_data")?.apply { setExtrasClassLoader(Player::class.java.classLoader) }
    /**
     * Defaults to 0 when the fragment was created without arguments.
     */
    val requestCode: Int get() = arguments?.getInt("request_code") ?: 0
    /**
     * Missing arguments or a missing key both fall back to bowler mode.
     */
    val isBowler: Boolean get() = arguments?.getBoolean("is_bowler", true) ?: true

    companion object {
        /**
         * This is the only place the arguments are filled. A sheet built with the plain
         * constructor has a null intent, request code 0 and bowler mode.
         */
        fun newInstance(
            requestCode: Int,
            intentData: Intent,
            isBowler: Boolean,
        ): ReplacePlayerBottomSheetFragmentKt {
            return ReplacePlayerBottomSheetFragmentKt().apply {
                arguments = Bundle().apply { putParcelable("intent_data", intentData); putInt("request_code", requestCode); putBoolean("is_bowler", isBowler) }
            }
        }
    }

    /**
     * Both players can be null if the extras are absent. The names then fall back to empty strings
     * in the styling list.
     */
    private fun bindData() {
        // Read the new and the old player from the intent extras
        val selectedPlayer = intentData?.extras?.getParcelable<Player>("Selected Player")
        val oldPlayer = intentData?.extras?.getParcelable<Player>("extra_old_player")

        binding?.apply {
            // The cast requires the card's layout params to be `FrameLayout.LayoutParams`. The
            // margins are zeroed on the existing params object.
            viewBatsman1.card.layoutParams.apply {
                this as FrameLayout.LayoutParams
                setMargins(0, 0, 0, 0)
            }
            ivArrow.visibility = View.VISIBLE
            tvOldPlayer.text = getString(R.string.current_bowler)
            tvNewPlayer.text = getString(R.string.new_bowler)
            // The two names, old player first, are handed to `Utils.getSpanText` together with the
            // message that contains them.
            val boldWords = arrayListOf<String>()
            boldWords.add(oldPlayer?.name ?: "")
            boldWords.add(selectedPlayer?.name ?: "")

            // Only bowler mode shows the hero tag and the over options group, whose "this over"
            // choice is passed back on confirm. Batsman mode shows the back arrow instead.
            if (isBowler) {
                layHeroTag.visibility = View.VISIBLE
                rgOverOptions.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.title_change_bowler) + "?"
                tvDesc.text = Utils.getSpanText(
                    requireActivity(),
                    getString(
                        R.string.msg_replace_bowler,
                        oldPlayer?.name,
                        selectedPlayer?.name
                    ), boldWords
                )
            } else {
                ivArrowBack.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.title_change_batsman) + "?"
                tvDesc.text = Utils.getSpanText(
                    requireActivity(),
                    getString(
                        R.string.msg_change_batsman,
                        oldPlayer?.name,
                        selectedPlayer?.name
                    ), boldWords
                )
            }

            tvDesc.visibility = View.VISIBLE
            viewBatsman1.tvPlayerName.text = oldPlayer?.name
            Utils.setImageFromUrl(
                requireActivity(),
                oldPlayer?.photo,
                viewBatsman1.imgPlayer,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
            Utils.setImageFromUrl(
                requireActivity(),
                selectedPlayer?.photo,
                viewBatsman2.imgPlayer,
                false,
                false,
                -1,
                false,
                null,
                "m",
                "user_profile/"
            )
            viewBatsman2.tvPlayerName.text = selectedPlayer?.name
            btnPositive.text = getString(R.string.yes_confirm)

        }
    }

    private fun bindWidgetEventHandler() {
        binding?.apply {
            btnNegative?.setOnClickListener {
                dialog?.dismiss()
            }

            // The sheet is dismissed before the host is called, whatever the host type.
            btnPositive?.setOnClickListener {
                dialog?.dismiss()
                val activity = requireActivity()
                if (activity is ScoreboardEditActivityKt) {
                    if (isBowler) {
                        // Passes whether the "this over" option was checked at the moment of
                        // confirming.
                        activity.bowlerChangeEffect(
                            requestCode,
                            intentData,
                            rbThisOver.isChecked
                        )
                    } else {
                        activity.batsmanChangeEffect(requestCode, intentData)
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which happens after `onCreate`. Otherwise the
        // bottom sheet style would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReplacePlayerBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root?: null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, since the fragment can outlive its view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
        bindWidgetEventHandler()
    }
}
