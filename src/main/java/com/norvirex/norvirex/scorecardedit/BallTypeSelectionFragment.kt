/*
 * Shows three radio buttons and checks the one whose type matches the "extra_ball_type" argument,
 * ignoring case. Any click reports that button's type to the host editor and closes the dialog.
 */
package com.norvirex.norvirex.scorecardedit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.norvirex.norvirex.R

/**
 * Picks the match's ball type (TENNIS, LEATHER or OTHER) on the scorecard editor; the current
 * type comes checked, and a pick goes to [ScoreboardEditActivityKt.setBallType].
 */
class BallTypeSelectionFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ball_type_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null type leaves every button unchecked.
        val current = arguments?.getString(EXTRA_BALL_TYPE) ?: ""
        for ((id, type) in listOf(R.id.rbTennis to "TENNIS", R.id.rbLeather to "LEATHER", R.id.rbOther to "OTHER")) {
            val button = view.findViewById<RadioButton>(id)
            button.isChecked = type.equals(current, ignoreCase = true)
            // A click on the button that is already checked still reports its type and closes the
            // dialog.
            button.setOnClickListener {
                (activity as? ScoreboardEditActivityKt)?.setBallType(type)
                dismiss()
            }
        }
    }

    companion object {
        private const val EXTRA_BALL_TYPE = "extra_ball_type"

        /**
         * JvmStatic lets Java callers call newInstance on the class itself, without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(ballType: String?): BallTypeSelectionFragment = BallTypeSelectionFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_BALL_TYPE, ballType) }
        }
    }
}
