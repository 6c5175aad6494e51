/*
 * Shows a bottom sheet for recording bye or leg-bye runs. The factory stores the ball type and
 * keeper name as arguments, and onCreate reads them back. onViewCreated then wires the widgets for
 * the matching type. Runs are picked from a list of 1, 2, 3, 4 and "+", or typed into a field.
 * Done passes the count and a boundary flag to the hosting MatchScoreCardActivity. The host
 * reports a newly chosen keeper back through setKeeper, which needs the binding and the adapter
 * that view setup creates.
 */
package com.norvirex.norvirex.scorecard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ByeLegbyeRunDialogBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.RunSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.logger.Logger

/**
 * The handlers cast activity to MatchScoreCardActivity, so only that activity can host this sheet.
 */
class ByeLegByeRunFragmentKt : BottomSheetDialogFragment() {

  private var ballType: String? = ""
  private var binding: ByeLegbyeRunDialogBinding? = null
  var runSelectionAdapter: RunSelectionAdapter? = null
    private set
  private var keeperName: String? = ""
  /**
   * setRunSelectAdapter appends to this list on every call rather than replacing it.
   */
  private var runsDataSet: MutableList<String> = ArrayList()
  companion object {
    // Only "run_type_LBW" and "run_type_BYE" are matched later; any other ball type gets no run
    // list and no text watcher.
    fun newInstance(ballType: String?, keeperName: String?): ByeLegByeRunFragmentKt {
      val args = ByeLegByeRunFragmentKt()
      val bundle = Bundle()
      bundle.putString("ball_type", ballType)
      bundle.putString("extra_keeper_name", keeperName)
      args.arguments = bundle
      return args
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the sheet is made without the factory there are no arguments, and both fields keep
    // their empty defaults.
    if (arguments != null) {
      ballType = requireArguments().getString("ball_type")
      keeperName = requireArguments().getString("extra_keeper_name")
    }
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ByeLegbyeRunDialogBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After the view is destroyed the binding is null, so setKeeper and the binding?.apply blocks
    // then do nothing.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindWidgetEventHandler()
  }

  private fun bindWidgetEventHandler() {
    binding?.apply {

      if (ballType == "run_type_LBW") {
        tvTitle.text = getString(R.string.leg_bye_title)
        etRun.setText("")
        etRun.visibility = View.GONE
        etRun.setSelectAllOnFocus(true)
        setRunSelectAdapter()
        etRun.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          }

          override fun afterTextChanged(s: Editable) {
            // Parsing happens only on non-empty text. Typing "6" shows and checks the boundary
            // box; typing "0" leaves the box as it was.
            if (!Utils.isEmptyString(etRun.text.toString())) {

              val runs = etRun.text.toString().toInt()
              if (runs == 4 || runs == 6) {
                cbBoundary.visibility = View.VISIBLE
                cbBoundary.isChecked = true
              } else {
                if (runs != 0) {
                  cbBoundary.visibility = View.GONE
                  cbBoundary.isChecked = false
                }
              }
            }

          }
        })
      } else if (ballType == "run_type_BYE") {
        tvTitle.text = getString(R.string.bye_title)
        etRun.setText("")
        etRun.visibility = View.GONE
        setRunSelectAdapter()
        // Only byes show the keeper row, since only that branch makes these views visible.
        tvKeeperName.visibility = View.VISIBLE
        ivWK.visibility = View.VISIBLE
        tvChangeKeeper.visibility = View.VISIBLE
        // With no keeper name, the link reads as a prompt to set one, and the name label stays
        // blank.
        if (Utils.isEmptyString(keeperName))
          tvChangeKeeper.setText(R.string.set_keeper)
        tvKeeperName.text = if (!Utils.isEmptyString(keeperName)) keeperName else ""
        etRun.setSelectAllOnFocus(true)

        etRun.addTextChangedListener(object : TextWatcher {
          override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
          }

          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
          }

          override fun afterTextChanged(s: Editable) {
            if (!Utils.isEmptyString(etRun.text.toString())) {

              val runs = etRun.text.toString().toInt()
              // In the bye branch only 4 auto-checks the boundary box; 6 hides and unchecks it.
              if (runs == 4) {
                cbBoundary.visibility = View.VISIBLE
                cbBoundary.isChecked = true
              } else {
                if (runs != 0) {
                  cbBoundary.visibility = View.GONE
                  cbBoundary.isChecked = false
                }
              }
            }

          }
        })
      }


      // A check is kept only when the field holds 4 or 6. Otherwise it is reverted, and focus and
      // the keyboard move to the field. The warning toast appears only while the box is visible.
      cbBoundary.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          if (!etRun.text.toString()
              .equals("", true) && ((etRun.text.toString().toInt() == 4) || (etRun.text.toString()
              .toInt() == 6))
          ) {
            cbBoundary.isChecked = true
            return@setOnCheckedChangeListener
          }

          if (cbBoundary.visibility == View.VISIBLE) {
            Utils.showToast(
              activity,
              requireActivity().getString(R.string.no_ball_boundary_check),
              Toast.LENGTH_LONG,
              false
            )
          }
          // Unchecking re-enters this listener with isChecked false, which takes no action.
          cbBoundary.isChecked = false
          etRun.requestFocus()
          Utils.showKeyboard(activity, etRun)
        }


      }

      btnDone.setOnClickListener {
        Utils.hideKeyboard(activity, it)
        // An empty field counts as 0, which the else branch rejects with a toast.
        val run: Int = if (etRun.text.toString().equals("", true)) {
          0
        } else {
          etRun.text.toString().toInt()
        }
        if (run != 0) {
          // The last argument is true only for a checked box with 4 or 6. For example, 6 checked
          // passes true, while 3, or 4 unchecked, passes false.
          if (cbBoundary.isChecked && (run == 4 || run == 6)) {
            (activity as MatchScoreCardActivity).displayRun(
              ballType, run.toString(),
              false, false, true
            )
          } else {
            (activity as MatchScoreCardActivity).displayRun(
              ballType, run.toString(),
              false, false, false
            )
          }
          // The sheet closes only after a non-zero run has been handed to the host.
          dialog!!.dismiss()
        } else {
          Utils.showToast(
            activity,
            requireActivity().getString(R.string.bye_run_non_zero),
            Toast.LENGTH_LONG,
            false
          )
        }
      }
      btnCancel.setOnClickListener {
        Utils.hideKeyboard(activity, it)
        dialog!!.dismiss()
      }

      // Keeper choice is made by the host, which returns the result through setKeeper.
      tvChangeKeeper.setOnClickListener {
        (activity as MatchScoreCardActivity).selectWicketKeeper()

      }


    }
  }

  /**
   * The host calls this after a keeper is chosen. If "+" (position 4) is selected, the run field
   * is shown and cleared for typing. Otherwise it is refilled from the adapter's selected run, and
   * the link label switches between set and change.
   */
  fun setKeeper(wickerKeeper: Player) {
    binding?.apply {
      Logger.d("name ${wickerKeeper.name} player name ${wickerKeeper.playerName}")
      keeperName = wickerKeeper.name
      tvKeeperName.text = keeperName
      if (runSelectionAdapter!!.selectedPos == 4) {
        etRun.visibility = View.VISIBLE
        etRun.setText("")
      } else {
        etRun.text = runSelectionAdapter!!.selectedRun
      }

      if (Utils.isEmptyString(keeperName))
        tvChangeKeeper.setText(R.string.set_keeper)
      else
        tvChangeKeeper.setText(R.string.change_link)


    }
  }

  /**
   * Creates the adapter and its item-touch listener; both branches of bindWidgetEventHandler call
   * this once.
   */
  private fun setRunSelectAdapter() {
    binding?.apply {
      recyclerviewRuns.visibility = View.VISIBLE
      runsDataSet.add("1")
      runsDataSet.add("2")
      runsDataSet.add("3")
      runsDataSet.add("4")
      runsDataSet.add("+")
      runSelectionAdapter =
        RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
      recyclerviewRuns.adapter = runSelectionAdapter
      recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
          // Each tap resets the boundary box, so a flag from an earlier choice is not carried into
          // the new one.
          runSelectionAdapter?.setSelection(position)
          cbBoundary.visibility = View.GONE
          cbBoundary.isChecked = false

          // The "+" item lets the user type the run count manually
          if (position == 4) {
            // The field is cleared so the text watcher sees only what the user types next.
            recyclerviewRuns.scrollToPosition(4)
            etRun.visibility = View.VISIBLE
            etRun.requestFocus()
            Utils.showKeyboard(activity, etRun)
            layBottom.visibility = View.VISIBLE
            etRun.setText("")

          } else {

            // Position 3 reveals layBottom without submitting. Setting the field fires the text
            // watcher, so its boundary rule runs on the selected value.
            if (position == 3)
              layBottom.visibility = View.VISIBLE
            etRun.visibility = View.GONE
            etRun.text = runSelectionAdapter?.selectedRun

            // Positions 0 to 2 submit at once: Done reads the run just written into the field.
            if (position < 3) {
              btnDone.callOnClick()
            }
          }
        }
      })
      // Before any tap, the field stays hidden and mirrors the adapter's initial selection.
      etRun.visibility = View.GONE
      etRun.text = runSelectionAdapter?.selectedRun
    }

  }
}
