/*
 * Shows a fully expanded bottom sheet of pricing plans and reports the chosen plan to a listener.
 * newInstance stores the plan payload and the preferred plan id before the sheet is shown. When
 * the view is created, the sheet wires its click handlers, fills the upgrade section if needed,
 * and builds the plan adapter with the preferred plan preselected. Tapping a row moves the
 * adapter's selection, and the done button dismisses the sheet and passes the selected plan to the
 * listener resolved in onCreate. On two host activities, the done action fires at once.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.norvirex.ProPlanSelectListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProPlansBottomSheetDialogBinding
import com.norvirex.norvirex.model.InsightPricingPlanPaymentKt
import com.norvirex.norvirex.user.UserProfileActivityKt
import com.norvirex.norvirex.user.adapter.ProPlanBottomSheetAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProPlansBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Id of the plan to preselect; it defaults to 2 here, but newInstance replaces a null id with
     * 0.
     */
    var planId: Int = 2

    /**
     * Resolved in onCreate from the target fragment, parent fragment or activity, in that order.
     */
    private var proPlanSelectListener: ProPlanSelectListener? = null

    var binding: GoProPlansBottomSheetDialogBinding? = null

    private var isGBP: Boolean = false

    /**
     * Stays null until setPriceDetails creates it, so the earlier-bound click handlers read it
     * only at click time.
     */
    internal var planAdapter: ProPlanBottomSheetAdapter? = null

    internal var insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt? = null

    private fun bindWidgetEventHandler() {
        // The sheet is dismissed first, then the plan at the adapter's selectedPos is reported; if
        // planAdapter is null, the listener receives null.
        binding?.tvDone?.setOnClickListener {
            this@GoProPlansBottomSheetFragmentKt.dismiss()
            proPlanSelectListener?.apply {
                onPlanSelect(planAdapter?.let { it.data?.get(it.selectedPos) })
            }
        }

        // Row taps only move the adapter's selection; nothing reaches the listener until done is
        // tapped.
        binding?.recyclerViewPlans?.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                i: Int,
            ) {
                planAdapter?.onPlanSelect(i)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        try {
            // The first non-null host wins, and a host that does not implement
            // ProPlanSelectListener causes a ClassCastException, which is rethrown with a fixed
            // message.
            proPlanSelectListener = when {
                targetFragment != null -> targetFragment as ProPlanSelectListener?
                parentFragment != null -> parentFragment as ProPlanSelectListener?
                else -> activity as ProPlanSelectListener?
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling Fragment must implement ReviewListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme chosen by setStyle in onCreate.
        val dialog: Dialog = BottomSheetDialog(requireContext(), this.theme)
        // Open the sheet fully expanded
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = GoProPlansBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, so later binding?. calls do nothing once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        setPriceDetails()
    }

    fun setPriceDetails() {
        // The upgrade section is filled and shown only when isUpgrade equals 1; otherwise
        // lnrUpgradeUI keeps its layout visibility.
        if (insightPricingPlanPaymentKt?.isUpgrade == 1) {
            binding?.tvUpgradeTitle?.setText(insightPricingPlanPaymentKt?.upgradeTitle)
            binding?.tvUpgradeDescription?.setText(getDescription())
            binding?.tvUpgradeNote?.setText(Html.fromHtml(insightPricingPlanPaymentKt?.upgradeNote))
            binding?.tvDone?.setText(insightPricingPlanPaymentKt?.upgradeButtonText)
            binding?.lnrUpgradeUI?.visibility = View.VISIBLE
        }

        // The !! throws if the payload or its plan list is null, which includes newInstance being
        // called with null.
        planAdapter = ProPlanBottomSheetAdapter(
            R.layout.raw_pro_plan_drawer, insightPricingPlanPaymentKt?.plans!!,
            false
        )
        planAdapter?.selectedPos = getSelectedPlanPosition()
        planAdapter?.isGBp = isGBP
        binding?.recyclerViewPlans?.adapter = planAdapter

        // Confirm the preselected plan right away on these screens
        if (activity is UserProfileActivityKt || activity is ProPrivilegesActivityKt)
            // callOnClick runs the done handler, so the sheet dismisses and reports the
            // preselected plan without user input.
            binding?.tvDone?.callOnClick()
    }

    private fun getDescription(): String {
        // The upgrade description gets a newline, then each feature is formatted with bullet_dot
        // and followed by two spaces; for example, description X with features A and B gives X,
        // newline, bullet A, two spaces, bullet B, two spaces.
        var description = StringBuilder().also { it.append(insightPricingPlanPaymentKt?.upgradeDescription).append('\n') }
            .toString()
        for (i in 0 until (insightPricingPlanPaymentKt?.upgradeFeatures!!.size)) {
            description =
                "$description${getString(R.string.bullet_dot, insightPricingPlanPaymentKt?.upgradeFeatures!![i])}  "
        }
        return description
    }

    /**
     * Returns the first plan whose planId matches; with no match, including the 0 from a null id,
     * it falls back to position 0.
     */
    fun getSelectedPlanPosition(): Int {
        for (i in 0 until (insightPricingPlanPaymentKt?.plans!!.size)) {
            if (insightPricingPlanPaymentKt?.plans?.get(i)?.planId == planId)
                return i
        }
        return 0
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Committing with state loss allowed avoids an exception when the host has already saved
        // its state.
        ft.commitAllowingStateLoss()
    }

    companion object {
        /**
         * Sets the payload and preselected id directly on a new instance, mapping a null planId to
         * 0.
         */
        fun newInstance(insightPricingPlanPaymentKt: InsightPricingPlanPaymentKt?, planId: Int?) =
            GoProPlansBottomSheetFragmentKt().apply {
                this.insightPricingPlanPaymentKt = insightPricingPlanPaymentKt
                this.planId = planId ?: 0
            }
    }
}
