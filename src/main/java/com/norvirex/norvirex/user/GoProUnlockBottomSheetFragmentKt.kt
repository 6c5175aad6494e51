/*
 * A bottom sheet that shows a promotional image from a ProInfoFeedCardModel and turns a tap on it
 * into navigation, chosen by the model's redirection value. Android calls the methods in this
 * order: onCreate sets the style, onCreateDialog opens the sheet fully expanded, onCreateView
 * inflates the binding, and onViewCreated loads the image and wires the tap. The tap may open a
 * payment screen or insights, then logs an analytics event and always dismisses. The binding is
 * shared state that only exists between onCreateView and onDestroyView.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.norvirex.android.util.ProPrivilegesSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaymentScreenIntentForProPurchase
import com.norvirex.android.util.getPaymentScreenIntentForRenewProPurchase
import com.norvirex.android.util.getPaymentScreenIntentForUpgradeProPurchase
import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.GoProUnlockBottomSheetDialogBinding
import com.norvirex.norvirex.insights.player.PlayerInsightsActivity
import com.norvirex.norvirex.model.ProInfoFeedCardModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GoProUnlockBottomSheetFragmentKt : BottomSheetDialogFragment() {

    /**
     * Source of the image URL, redirection, plan id and renew/upgrade flags; when null, no image
     * loads and a tap only dismisses.
     */
    internal var proInfoFeedCardModel: ProInfoFeedCardModel? = null
    /**
     * Used only as the media_drawer_type value of the analytics event.
     */
    var mediaDrawerType: String? = null
    /**
     * Cleared in onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    private var binding: GoProUnlockBottomSheetDialogBinding? = null

    companion object {

        /**
         * Values are stored in plain fields, not an arguments Bundle, so they exist only on this
         * instance.
         */
        fun newInstance(proInfoFeedCardModel: ProInfoFeedCardModel?, mediaDrawerType: String): GoProUnlockBottomSheetFragmentKt {
            val f = GoProUnlockBottomSheetFragmentKt()
            f.proInfoFeedCardModel = proInfoFeedCardModel
            f.mediaDrawerType = mediaDrawerType
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before onCreateDialog, so the `theme` read there already carries this style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expanding on show makes the sheet open at full height instead of its collapsed peek
        // height; if the container view is not found, the state is left unchanged.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.norvirex.norvirex.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog adds the returned root itself.
        binding = GoProUnlockBottomSheetDialogBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps read binding, which onCreateView has just set.
        initData()
        bindWidgetEventHandler()
    }

    /**
     * Initialize data
     */
    private fun initData() {
        if (proInfoFeedCardModel != null && !proInfoFeedCardModel?.media.isNullOrEmpty()) {
            Utils.setImageFromUrl(activity, proInfoFeedCardModel?.media, binding?.imgMedia, true, true, -1, false, null, "", "")
        }
    }

    /**
     * Bind Widget event handler
     */

    private fun bindWidgetEventHandler() {
        binding?.imgMedia?.setOnClickListener {
            // Routing and logging need a non-empty redirection, while dismiss below runs on every
            // tap.
            if (proInfoFeedCardModel != null && !proInfoFeedCardModel?.redirection.isNullOrEmpty()) {
                if (proInfoFeedCardModel?.redirection.equals("PAYMENT_SCREEN", true)) {
                    // The plan id must be positive: null or 0 opens nothing, but the event is
                    // still logged and the sheet dismissed.
                    if (proInfoFeedCardModel?.targetProPlanId != null && (proInfoFeedCardModel?.targetProPlanId ?: 0) > 0) {
                        // Renew is checked first, so a model with isRenew == 1 and isUpgrade == 1
                        // gets the renew intent; any other values fall through to a plain
                        // purchase.
                        val intent = when {
                            proInfoFeedCardModel?.isRenew == 1 -> getPaymentScreenIntentForRenewProPurchase(
                                requireActivity(),
                                proInfoFeedCardModel?.targetProPlanId,
                                ProPrivilegesSources.UNLOCK_PRO_DIALOG.source
                            )
                            proInfoFeedCardModel?.isUpgrade == 1 -> getPaymentScreenIntentForUpgradeProPurchase(
                                requireActivity(),
                                proInfoFeedCardModel?.targetProPlanId,
                                ProPrivilegesSources.UNLOCK_PRO_DIALOG.source
                            )
                            else -> getPaymentScreenIntentForProPurchase(
                                requireActivity(),
                                proInfoFeedCardModel?.targetProPlanId,
                                ProPrivilegesSources.UNLOCK_PRO_DIALOG.source
                            )
                        }
                        startActivity(intent)
                        Utils.activityChangeAnimationSlide(requireActivity(), true)
                    }
                }

                // The match is case-insensitive, like the payment check, so "my_insights" also
                // matches.
                if (proInfoFeedCardModel?.redirection.equals("MY_INSIGHTS", true)) {
                    // Inside NewsFeedActivity the host handles the click; elsewhere a guest user
                    // gets no screen.
                    if (requireActivity() is com.norvirex.norvirex.newsfeed.NewsFeedActivity) {
                        (requireActivity() as com.norvirex.norvirex.newsfeed.NewsFeedActivity).onMyPerformanceClick()
                    } else {
                        if (!com.norvirex.norvirex.NorviRex.getApp().isGuestUser) {
                            val intent = Intent(requireActivity(), PlayerInsightsActivity::class.java)
                            intent.putExtra(
                                "pro_from_tag",
                                com.norvirex.norvirex.newsfeed.NewsFeedActivity::class.java.simpleName
                            )
                            intent.putExtra(
                                "playerId",
                                com.norvirex.norvirex.NorviRex.getApp().currentUser.userId
                            )
                            startActivity(intent)
                            Utils.activityChangeAnimationSlide(requireActivity(), true)
                        }
                    }
                }
                // A failure while logging is caught and printed, so dismiss still runs.
                try {
                    com.norvirex.norvirex.FirebaseHelper.getInstance(requireActivity()).logEvent(
                        "unlock_pro_dialog",
                        "media_drawer_type",
                        mediaDrawerType
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            dismiss()
        }
    }



    /**
     * Call this method to start fragment
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // commitAllowingStateLoss lets the sheet be added even after the host saved its state,
        // where commit would throw; such a sheet is not restored with that state.
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
