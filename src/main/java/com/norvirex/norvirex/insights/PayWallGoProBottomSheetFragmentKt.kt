/*
 * Shows a bottom-sheet pay wall that offers pro plans, loaded from the API for the given source
 * tag. When the view is created it binds click handlers and requests the plan data. The response
 * is parsed with Gson into a model, and each plan gets its Google Play prices before an adapter is
 * built from it. The preselected plan fills the feature note and the button text. Tapping a plan
 * moves the selection, and the continue button opens the payment screen for the selected plan. The
 * binding is cleared in onDestroyView, so every view access goes through safe calls.
 */
package com.norvirex.norvirex.insights

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.BillingCategory
import com.norvirex.android.util.GoogleProductManager
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getPaymentScreenIntentForProPurchase
import com.norvirex.android.util.isProUser
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.PayWallGoProBottomSheetDialogBinding
import com.norvirex.norvirex.insights.adapter.PayWallGoProPlanAdapterKt
import com.norvirex.norvirex.model.ProLandingV3Model
import com.norvirex.norvirex.model.ProLandingV3Plan
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class PayWallGoProBottomSheetFragmentKt : BottomSheetDialogFragment() {
    /**
     * Passed as-is to the pay wall API request and, uppercased, to the payment screen intent.
     */
    var sourceTag: String? = ""
    /**
     * Stays null until a response with at least one plan arrives, so the continue button does
     * nothing before then.
     */
    internal var planAdapter: PayWallGoProPlanAdapterKt? = null
    var binding: PayWallGoProBottomSheetDialogBinding? = null
    /**
     * Starts as an empty model and is replaced as a whole by the parsed response.
     */
    var proLandingV3Model: ProLandingV3Model? = ProLandingV3Model()

    companion object {
        fun newInstance(sourceTag: String?): PayWallGoProBottomSheetFragmentKt {
            val fragment = PayWallGoProBottomSheetFragmentKt()
            fragment.sourceTag = sourceTag
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's bottom sheet theme, which onCreateDialog reads back through theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Looks up the Material sheet container and expands it fully each time the dialog shows,
        // so the sheet does not open at its peek height.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the dialog fragment adds the returned root
        // itself.
        binding = PayWallGoProBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; a late API callback then finds binding null and skips its view
        // updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check if user is already upgraded to PRO, then dismiss the fragment
        if (isProUser()) {
            // User is already a PRO member, no need to show the pay wall
            dismiss()

        }
        // Handlers are bound while the recycler view has no adapter; they only act once
        // getPayWallScreenData installs one.
        bindWidgetEventHandler()

        //load plan data
        getPayWallScreenData()
    }

    private fun bindWidgetEventHandler() {
        // Falls back to position 0 when the adapter has no selection. A null adapter yields a null
        // plan, which addPaymentRequest ignores.
        binding?.btnContinueWithPlan?.setOnClickListener { v ->
            addPaymentRequest(planAdapter?.data?.get(planAdapter?.selectedPos ?: 0))

        }

        binding?.recyclerViewPlan?.addOnItemTouchListener(object : OnItemClickListener() {
            public override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // The adapter updates its own selected position first, and selectPlan then
                // refreshes the note and button for the same index.
                planAdapter?.onPlanSelect(position)
                selectPlan(position)
            }

        })
    }

    /**
     * Does nothing for a null plan. Otherwise it starts the payment screen with request code 1 and
     * the slide transition, then finishes the host unless that host is NewsFeedActivity.
     */
    fun addPaymentRequest(plan: ProLandingV3Plan?) {
        if (plan != null) {
            val intent = activity?.getPaymentScreenIntentForProPurchase(
                plan.planId,
                sourceTag?.uppercase()
            )
            startActivityForResult(intent, 1)
            Utils.activityChangeAnimationSlide(activity, true)
            if (activity is NewsFeedActivity) {
                // Do nothing
            } else {
                activity?.finish()
            }
        }
    }

    fun getPayWallScreenData() {
        ApiCallManager.enqueue(
            "getPayWallScreenData",
            NorviRex.apiClient.getPayWallScreenData(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                sourceTag
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    // Errors are only logged, so the sheet keeps its unfilled layout.
                    if (error != null) {
                        Logger.d("getPayWallScreenData err $error")
                    } else {
                        try {
                            Logger.d("getPayWallScreenData ${baseResponse?.jsonObject}")
                            // The response's JSON object is turned back into text and parsed into
                            // the model.
                            proLandingV3Model = Gson().fromJson(
                                baseResponse?.jsonObject.toString(),
                                ProLandingV3Model::class.java
                            )
                            binding?.tvTitle?.text = proLandingV3Model?.title
                            binding?.tvDescription?.text = proLandingV3Model?.description
                            var defaultSelection = 1
                            // An empty plan list leaves the adapter unset, so no plan is shown or
                            // selectable.
                            if (proLandingV3Model?.plans?.isNotEmpty()!!) {
                                // Preselect the popular plan, -1 when there is none
                                val position =
                                    proLandingV3Model?.plans?.indexOfFirst { it.isPopular == 1 }
                                if (position != null) {
                                    defaultSelection = position
                                }
                                // On the first load planAdapter is still null, so this only writes
                                // the prices into the plans that the new adapter is about to
                                // receive.
                                updateAdapterPrices()
                                planAdapter = PayWallGoProPlanAdapterKt(
                                    R.layout.raw_pay_wall_go_pro_item,
                                    proLandingV3Model?.plans!!,false
                                )
                                planAdapter?.selectedPos = defaultSelection
                                binding?.recyclerViewPlan?.adapter = planAdapter
                                selectPlan(defaultSelection)
                            }
                        } catch (e: Exception) {
                            // Any exception here, including a failed non-null assertion on missing
                            // model fields, is printed and leaves the view as it was.
                            e.printStackTrace()
                        }
                    }

                }
            })
    }

    /**
     * For each plan, looks up the regular price by productId and the discounted price by
     * discountProductId in the PRO billing category. A null discount id is replaced before the
     * lookup.
     */
    fun updateAdapterPrices() {
        Logger.d("GOOGLE PLAY plans size -> ${proLandingV3Model?.plans?.size}")
        proLandingV3Model?.plans?.forEach { plan: ProLandingV3Plan ->

            plan.formattedPrice =
                GoogleProductManager
                    .getInAppProductPriceByCategory(BillingCategory.PRO, plan.productId)

            // Update discounted price
            plan.discountedPrice =
                GoogleProductManager
                    .getInAppProductPriceByCategory(
                        BillingCategory.PRO,
                        plan.discountProductId ?: ""
                    )
        }
        // Pushes the priced plans to an existing adapter when prices are refreshed after it was
        // built.
        planAdapter?.setNewData(proLandingV3Model?.plans!!)
    }

    /**
     * Builds the note by joining the plan's features. The first feature stands alone, and each
     * later one is prefixed with the bullet string padded by two spaces on each side. For features
     * A, B and C the note reads A, then bullet B, then bullet C.
     */
    fun selectPlan(position: Int) {
        val selectedPlan = proLandingV3Model?.plans?.get(position)
        var strPlan = ""
        for (i in 0 until selectedPlan?.features!!.size) {
            if (i == 0) {
                strPlan = selectedPlan?.features?.get(i)!!
            } else {
                strPlan += "  ${getString(R.string.bullet)}  ${selectedPlan?.features?.get(i)}"
            }

        }
        binding?.tvPlanWiseNote?.text = strPlan
        binding?.btnContinueWithPlan?.text = proLandingV3Model?.plans?.get(position)?.buttonText
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host saved its state
     * does not throw. In that case the addition may be lost if the state is restored.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
