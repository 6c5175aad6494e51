/*
 * Bottom sheet that lets the scorer pick one match event, such as a break, a stoppage or a scorer
 * change, and report it to the host activity. newInstance packs the match and the leave-scoring
 * flag into the arguments, and onCreate reads them back before onViewCreated uses the match's
 * inning to choose between the tea and timeout rows. Each row tap goes through onClick, which
 * calls unCheckMachEvent to clear every row and the description, then marks the tapped row and
 * stores its text in event. The Done button checks the network and event, dismisses the sheet and
 * passes event, description and the leave flag to onMatchEventListener.onMatchEvent.
 */
package com.norvirex.norvirex.scorecard

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawBottomSheetFragmentMatchEventsBinding
import com.norvirex.norvirex.model.Match
import com.norvirex.norvirex.onMatchEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

class MatchEventBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    private var match: Match? = null
    /**
     * Passed unchanged to onMatchEvent; for the Other option it also decides between submitting
     * and showing a validation toast.
     */
    private var isLeaveScoring:Boolean=false
    var binding: RawBottomSheetFragmentMatchEventsBinding? = null
    /**
     * Text of the selected row; it stays empty until a row is tapped, and Done rejects it while
     * empty.
     */
    private var event: String = ""

    companion object {
        /**
         * The match and flag go into the arguments Bundle so that they survive fragment
         * recreation; onCreate reads them back under the same keys.
         */
        fun newInstance(match: Match?, leaveScoring: Boolean): MatchEventBottomSheetFragment {
            val fragment = MatchEventBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable("match", match)
            bundle.putBoolean("leave_scoring", leaveScoring)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog with the theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        if (arguments != null) {
            match = requireArguments().getParcelable("match")
            isLeaveScoring = requireArguments().getBoolean("leave_scoring")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view exists only once the dialog is shown, so expanding it here makes the
        // sheet open at full height instead of at its collapsed peek height.
        dialog.setOnShowListener { dialogInterface: DialogInterface? ->
            val d: BottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: View? =
                d.findViewById(com.norvirex.norvirex.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<*> =
                    BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            RawBottomSheetFragmentMatchEventsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released here while the fragment itself may live on, so every later access
        // goes through binding?.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss can run after onDestroyView; in that case binding is null and null is passed
        // as the view.
        Utils.hideKeyboard(activity, binding?.edtDesc)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.layDrink?.setOnClickListener(this)
        binding?.layTimeOut?.setOnClickListener(this)
        binding?.layLunch?.setOnClickListener(this)
        binding?.layStump?.setOnClickListener(this)
        binding?.layRain?.setOnClickListener(this)
        binding?.layTea?.setOnClickListener(this)
        binding?.layOther?.setOnClickListener(this)
        binding?.layScoringMistake?.setOnClickListener(this)
        binding?.layChangeScorer?.setOnClickListener(this)
        binding?.layFacingProblem?.setOnClickListener(this)
        binding?.layTesting?.setOnClickListener(this)

        // A match argument is required, because the !! throws if newInstance was given null.
        // Inning 1 offers the timeout row, and any other inning value offers tea instead.
        if(match!!.inning ==1){
            binding?.layTea?.visibility=View.GONE
            binding?.layTimeOut?.visibility=View.VISIBLE
        }else{
            binding?.layTea?.visibility=View.VISIBLE
            binding?.layTimeOut?.visibility=View.GONE
        }

        // The host activity must implement onMatchEventListener or this cast throws; if activity
        // is null, the listener!! calls below throw.
        val listener = activity as onMatchEventListener?

        binding?.btnDone?.setOnClickListener {
            // The network is checked first, so with no connection even an empty selection shows
            // only the no-internet toast.
            if (Utils.isNetworkAvailable(activity)) {

                Logger.d("REASON $event")

                // An empty event means no row has been tapped yet; the sheet stays open.
                if (Utils.isEmptyString(event)) {
                    Utils.showToast(activity, getString(R.string.event_validation), Toast.LENGTH_LONG, false)
                    return@setOnClickListener
                }

                if (event.equals(getString(R.string.opt_event_other), true)) {
                    if (Utils.isEmpty(binding?.edtDesc)) {
                        dialog!!.dismiss()
                        listener!!.onMatchEvent(event, binding?.edtDesc?.text.toString(),isLeaveScoring)
                    } else {
                        if(isLeaveScoring){
                            dialog!!.dismiss()
                            // In leave-scoring mode the event text is passed as the description
                            // argument as well.
                            listener!!.onMatchEvent(event, event,isLeaveScoring)
                        }else{
                            // The sheet stays open after this toast.
                            Utils.showToast(activity, getString(R.string.other_event_validation), Toast.LENGTH_LONG, false)
                        }
                    }
                } else {
                    // Every other row sends the description field's text. That text is empty
                    // unless Stumps was chosen, because unCheckMachEvent clears the field on each
                    // tap and hides it for other rows.
                    dialog!!.dismiss()
                    listener!!.onMatchEvent(event, binding?.edtDesc?.text.toString(),isLeaveScoring)
                }
            } else {
                Utils.showToast(activity, getString(R.string.alert_no_internet_found), Toast.LENGTH_LONG, false)
            }
        }
        binding?.btnCancel?.setOnClickListener {
            // Cancel closes the sheet without calling the listener.
            dialog!!.dismiss()
        }
    }

    override fun onClick(v: View) {
        binding?.let {
            // The label is reset on every tap because the Testing row relabels Done as delete.
            it.btnDone.text=getString(R.string.btn_ok)
            when (v.id) {
                R.id.layDrink -> {
                    // unCheckMachEvent has just set every row to false, so the toggle below always
                    // ends checked. Tapping Drink twice therefore leaves it selected, not cleared.
                    unCheckMachEvent(v)
                    it.layDrink.isChecked = !it.layDrink.isChecked
                    it.rbDrink.isChecked = it.layDrink.isChecked
                    event = it.rbDrink.text.toString()
                    return
                }
                R.id.layTimeOut -> {
                    unCheckMachEvent(v)
                    // Unlike the other rows, the timeout event is a fixed string rather than the
                    // radio button's label.
                    event ="Strategic Timeout"
                    it.layTimeOut.isChecked = !it.layTimeOut.isChecked
                    it.rbTimeOut.isChecked = it.layTimeOut.isChecked
                }
                R.id.layTea -> {
                    unCheckMachEvent(v)
                    it.layTea.isChecked = !it.layTea.isChecked
                    it.rbTea.isChecked = it.layTea.isChecked
                    event = it.rbTea.text.toString()
                    return
                }
                R.id.layStump -> {
                    unCheckMachEvent(v)
                    it.layStump.isChecked = !it.layStump.isChecked
                    it.rbStump.isChecked = it.layStump.isChecked
                    event = it.rbStump.text.toString()
                    return
                }
                R.id.layRain -> {
                    unCheckMachEvent(v)
                    it.layRain.isChecked = !it.layRain.isChecked
                    it.rbRain.isChecked = it.layRain.isChecked
                    event = it.rbRain.text.toString()
                    return
                }
                R.id.layLunch -> {
                    unCheckMachEvent(v)
                    it.layLunch.isChecked = !it.layLunch.isChecked
                    it.rbLunch.isChecked = it.layLunch.isChecked
                    event = it.rbLunch.text.toString()
                    return
                }

                R.id.layOther -> {
                    unCheckMachEvent(v)
                    it.layOther.isChecked = !it.layOther.isChecked
                    it.rbOther.isChecked = it.layOther.isChecked
                    event = it.rbOther.text.toString()
                    return
                }
                R.id.layScoringMistake -> {
                    unCheckMachEvent(v)
                    it.layScoringMistake.isChecked = !it.layScoringMistake.isChecked
                    it.rbScoringMistake.isChecked = it.layScoringMistake.isChecked
                    event = it.rbScoringMistake.text.toString()
                    return
                }
                R.id.layChangeScorer -> {
                    unCheckMachEvent(v)
                    it.layChangeScorer.isChecked = !it.layChangeScorer.isChecked
                    it.rbChangeScorer.isChecked = it.layChangeScorer.isChecked
                    event = it.rbChangeScorer.text.toString()
                    // Choosing change scorer submits at once through the Done handler, with the
                    // same network and listener checks.
                    it.btnDone.callOnClick()
                    return
                }
                R.id.layFacingProblem -> {
                    unCheckMachEvent(v)
                    it.layFacingProblem.isChecked = !it.layFacingProblem.isChecked
                    it.rbFacingProblem.isChecked = it.layFacingProblem.isChecked
                    event = it.rbFacingProblem.text.toString()
                    return
                }
                R.id.layTesting -> {
                    unCheckMachEvent(v)
                    it.layTesting.isChecked = !it.layTesting.isChecked
                    it.rbTesting.isChecked = it.layTesting.isChecked
                    event = it.rbTesting.text.toString()
                    // This label stays until the next row tap resets it at the top of onClick.
                    it.btnDone.text=getText(R.string.delete)
                    return
                }
            }
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss allowed avoids the IllegalStateException that a plain commit
        // throws after the host has saved its state; the sheet can then be missing after
        // restoration.
        ft.commitAllowingStateLoss()
    }

    /**
     * Clears the row and its radio button for every option, then empties the description, so only
     * the tapped row's state is set afterwards.
     */
    fun unCheckMachEvent(view: View) {
        binding?.let {
            it.layDrink.isChecked = false
            it.rbDrink.isChecked = false

            it.layTimeOut.isChecked = false
            it.rbTimeOut.isChecked = false

            it.layTea.isChecked = false
            it.rbTea.isChecked = false

            it.layLunch.isChecked = false
            it.rbLunch.isChecked = false

            it.layStump.isChecked = false
            it.rbStump.isChecked = false

            it.layRain.isChecked = false
            it.rbRain.isChecked = false

            it.layOther.isChecked = false
            it.rbOther.isChecked = false

            it.layScoringMistake.isChecked = false
            it.rbScoringMistake.isChecked = false

            it.layChangeScorer.isChecked = false
            it.rbChangeScorer.isChecked = false

            it.layFacingProblem.isChecked = false
            it.rbFacingProblem.isChecked = false

            it.layTesting.isChecked = false
            it.rbTesting.isChecked = false

            // Clearing here means a description typed for one option never carries over into
            // another.
            it.edtDesc.setText("")

            // Only Other and Stumps show the description field, each with its own hint, and open
            // the keyboard on it; every other row hides both the field and the keyboard.
            if (view.id == it.layOther.id) {
                it.edtDesc.visibility = View.VISIBLE
                it.edtDesc.setHint(R.string.enter_status_here)
                it.edtDesc.requestFocus()
                Utils.openKeyBoard(it.edtDesc, activity)
            } else if (view.id == it.layStump.id) {
                it.edtDesc.visibility = View.VISIBLE
                it.edtDesc.setHint(R.string.match_event_stumps_desc)
                it.edtDesc.requestFocus()
                Utils.openKeyBoard(it.edtDesc, activity)
            } else {
                it.edtDesc.visibility = View.GONE
                Utils.hideKeyboard(activity, it.edtDesc)
            }
        }
    }

}
