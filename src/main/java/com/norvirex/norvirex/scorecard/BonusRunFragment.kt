/*
 * Shows a dialog where the user picks or types bonus runs on top of a base run count, shows the
 * running total, and sends the result to the hosting MatchScoreCardActivity. newInstance stores
 * the base run and an extra id in the arguments, and onCreate reads them back. onViewCreated
 * registers a listener that tracks keyboard visibility, builds the run list, then wires the
 * buttons and a text watcher. The list and the edit field share state: picking a preset writes the
 * adapter's selectedRun into the field, and the watcher recomputes the total from that field.
 */
package com.norvirex.norvirex.scorecard

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.RawDialogFragmentBonusRunsBinding
import com.norvirex.norvirex.search.RunSelectionAdapter

class BonusRunFragment : DialogFragment() {

    /**
     * Base runs read from the "run" argument; other classes can read it but only this class sets
     * it.
     */
    var run: Int = 0
        private set
    /**
     * Stays 0 until Done parses the field, so Cancel normally reports 0.
     */
    private var bonusRun: Int = 0
    /**
     * Read from the "extra_id" argument and passed back to the activity unchanged.
     */
    private var viewId: Int = 0

    private var mContext: Context? = null
    private var binding: RawDialogFragmentBonusRunsBinding? = null
    var runSelectionAdapter: RunSelectionAdapter? = null
        private set
    private var runsDataSet = arrayListOf<String>()
    /**
     * Updated only by the layout listener: true while the decor view's height exceeds the content
     * height by more than 100 px.
     */
    private var isOpened = false
    /**
     * The view and listener are kept together so onDestroyView can remove the listener from the
     * same view tree observer.
     */
    private var layoutListenerView: View? = null
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /**
         * Values go in the arguments bundle so they survive recreation of the fragment, and
         * onCreate reads them from there.
         */
        fun newInstance(
            run:Int,
            extraId:Int
        ): BonusRunFragment {
            val fragment = BonusRunFragment()
            val bundle = Bundle()
            bundle.putInt("run", run)
            bundle.putInt("extra_id", extraId)
            fragment.arguments = bundle
            return fragment
        }
    }


    private fun setListenerToRootView() {
        try {
            val activityRootView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            // Tracks whether the soft keyboard is shown from the change in visible height
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // Example: root height 2000 and content height 1200 give 800, which is over 100,
                // so the keyboard counts as open.
                val heightDiff: Int = activityRootView.rootView.height - activityRootView.height
                if (heightDiff > 100) {
                    if (!isOpened) {
                        isOpened = true
                    }
                } else if (isOpened) {
                    isOpened = false
                }
            }
            activityRootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            layoutListenerView = activityRootView
            globalLayoutListener = listener
        } catch (e: Exception) {
        }
    }
    private fun setRunSelectAdapter() {

        binding?.let { binding ->
            binding.recyclerviewRuns.visibility = View.VISIBLE
            // Order matters, because the click handler treats index 6, the "+" entry, as the
            // custom-value option.
            runsDataSet.add("0")
            runsDataSet.add("1")
            runsDataSet.add("2")
            runsDataSet.add("3")
            runsDataSet.add("4")
            runsDataSet.add("6")
            runsDataSet.add("+")

            runSelectionAdapter = RunSelectionAdapter(activity, R.layout.raw_select_run_scoring, runsDataSet)
            binding.recyclerviewRuns.adapter = runSelectionAdapter
            binding.recyclerviewRuns.addOnItemTouchListener(object : OnItemClickListener() {
                override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                    runSelectionAdapter!!.setSelection(position)
                    // The "+" item lets the user type a custom run value
                    if (position == 6) {
                        binding.recyclerviewRuns.scrollToPosition(6)
                        binding.etRun.visibility = View.VISIBLE
                        // Clearing the field fires the text watcher, which resets the total to the
                        // base run.
                        binding.etRun.setText("")
                    } else {
                        binding.etRun.visibility = View.GONE
                        // The preset's text goes into the hidden field, so Done reads presets and
                        // typed values from the same place.
                        binding.etRun.setText(runSelectionAdapter!!.selectedRun)

                    }
                }
            })

            // Position 0 ("0") is the default. The text watcher isn't attached yet at this point,
            // so the total is computed here directly: base 5 gives "5".
            runSelectionAdapter!!.setSelection(0)
            binding.etRun.visibility = View.GONE
            binding.etRun.setText(runSelectionAdapter!!.selectedRun)
            if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                binding.tvTotalRuns.text = (run + binding.etRun.text.toString().toInt()).toString()
            } else {
                binding.tvTotalRuns.text = run.toString()
            }
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        arguments?.let {
            run = requireArguments().getInt("run")
            viewId = requireArguments().getInt("extra_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View? {

        binding = RawDialogFragmentBonusRunsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    fun dismissDialog() {
        dialog!!.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The decor view outlives this dialog's view, so the listener is removed here before the
        // references are cleared.
        globalLayoutListener?.let { layoutListenerView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        layoutListenerView = null
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListenerToRootView()
        setRunSelectAdapter()

        binding?.let { binding ->
            binding.tvRun.text = run.toString()
            // Cancel still calls the activity, passing the current bonusRun, which is normally 0.
            binding.btnCancel.setOnClickListener {
                Utils.hideKeyboard(mContext,it)
                // The callback runs after dismissal and casts mContext, so the host must be a
                // MatchScoreCardActivity.
                dismissDialog()
                (mContext as (MatchScoreCardActivity)).hanndleBonusRunForPairCricket(run,viewId,bonusRun)
            }
            binding.btnDone.setOnClickListener {
                Utils.hideKeyboard(mContext,it)
                dismissDialog()
                // An empty field counts as 0. Example: base 4 with "3" typed sends (4, viewId, 3).
                bonusRun = if(binding.etRun.text.toString().equals("",true)){
                    0
                }else{
                    binding.etRun.text.toString().toInt()
                }

                (mContext as (MatchScoreCardActivity)).hanndleBonusRunForPairCricket(run,viewId,bonusRun)
            }

            binding.etRun.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Total is base plus the field value: base 10 with "6" shows "16". An empty
                    // field shows the base alone.
                    if (!Utils.isEmptyString(binding.etRun.text.toString())) {
                        binding.tvTotalRuns.text =
                            (run + binding.etRun.text.toString().toInt()).toString()
                    } else {
                        binding.tvTotalRuns.text = run.toString()
                    }
                }

            })
        }
    }



    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss lets the dialog be shown after the host has saved its state,
        // without throwing.
        ft.commitAllowingStateLoss()
    }
}
