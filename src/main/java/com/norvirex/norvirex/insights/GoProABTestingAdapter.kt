/*
 * Builds a multi-type RecyclerView list of three card kinds: an intro card sized to nearly fill
 * the screen, a benefits card holding a swipeable ViewPager with a page indicator, and a plan card
 * with a plan row and a feature grid. In the plan card, the selected position of the two inner
 * adapters is kept in step. A tap on either list updates both and calls bindPlan, which writes the
 * chosen plan into the card and keeps it in proPlanItem for getSelectedPlan. Button clicks are
 * registered as child clicks for the host to handle, and touch listeners are swapped through a
 * view tag so that rebinding does not stack them.
 */
package com.norvirex.norvirex.insights

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.CircleIndicator
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProMainABTesting
import com.norvirex.norvirex.model.ProPlanItem
import com.norvirex.norvirex.user.adapter.ProPlanAdapter
import com.norvirex.norvirex.user.adapter.ProPlanFeaturesGridAdapter
import com.orhanobut.logger.Logger

class GoProABTestingAdapter(
    internal var context: Context, data: List<ProMainABTesting>
) :
    BaseMultiItemQuickAdapter<ProMainABTesting, BaseViewHolder>(data) {
    /**
     * Screen height minus 48dp, worked out once in init; the intro card takes a further 60dp off
     * it.
     */
    var height: Int = 0
    /**
     * Holds the last plan passed to bindPlan. It is null until a plan card is bound, or when that
     * card has no plan at the preselected position.
     */
    var proPlanItem: ProPlanItem? = null
    /**
     * Read once at construction. When true, bindPlan shows the whole price string and leaves the
     * payment button text alone; otherwise the price is split on a space.
     */
    var isContinueButton = Utils.getRemoteConfigDate().getString("pro_landing_buton") == "continue"

    /**
     * Each item's type selects one of these three layouts.
     */
    init {
        addItemType(ProMainABTesting.TYPE_INTRO, R.layout.raw_go_pro_intro_card)
        addItemType(ProMainABTesting.TYPE_WHAT_YOU_GET, R.layout.raw_go_pro_benefits_main_ab_testing)
        addItemType(ProMainABTesting.TYPE_PLAN, R.layout.raw_go_pro_plans_main_ab_testing)
        // Example: if 48dp converts to 144px on a 2000px-tall screen, height becomes 1856.
        height = context.resources.displayMetrics.heightPixels - Utils.convertDp2Pixels(mContext, 48)
        Logger.d("height " + height)
    }

    /**
     * Dispatches on view type; a holder whose type matches none of the three branches is left
     * unbound.
     */
    override fun convert(helper: BaseViewHolder, item: ProMainABTesting) {

        if (helper.itemViewType == ProMainABTesting.TYPE_INTRO) {
            val layMain = helper.getView<LinearLayout>(R.id.layMain)
            // Continuing the example, if 60dp converts to 180px, the intro card is 1856 - 180 =
            // 1676px tall.
            layMain.layoutParams.height = height-Utils.convertDp2Pixels(mContext, 60)
            Logger.d("layMain.layoutParams.height1 " + layMain.layoutParams.height)

            val ivIntroImage = helper.getView<ImageView>(R.id.ivIntroImage)
            // The image is only loaded when media is non-empty; otherwise the ImageView is not
            // touched.
            if (!Utils.isEmptyString(item.media)) {
                Utils.setImageFromUrl(mContext, item.media, ivIntroImage, true, true, -1, false, null, "", "")
            }
            helper.setText(R.id.tvIntoTitle, item.title)
            helper.setText(R.id.tvIntoInfo, item.footerNote)
            helper.setText(R.id.btnLearnMore, item.secondaryButtonText)
            helper.setText(R.id.btnViewPlan, item.primaryButtonText)
            // These are registered as child clicks, so they reach whatever item-child-click
            // listener the host sets on this adapter, identified by view id.
            helper.addOnClickListener(R.id.btnLearnMore)
            helper.addOnClickListener(R.id.btnViewPlan)
            // Any exception from the animation setup is caught and dropped, so the rest of the
            // intro card still binds.
            try {
                val rightArrow = helper.getView<LottieAnimationView>(R.id.rightArrow)
                Utils.setLottieAnimation(
                    mContext,
                    rightArrow,
                    "https://media.norvirex.in/android_resources/down-arrow.json"
                )
            } catch (error: Exception) {
            }
        } else if (helper.itemViewType == ProMainABTesting.TYPE_WHAT_YOU_GET) {
            Logger.d("SECOND " + item.title)
            helper.setText(R.id.tvTitle, item.title)
            // Here footerNote is parsed as HTML, while the intro card sets it as plain text.
            helper.setText(R.id.tvInfo, Html.fromHtml(item.footerNote))
            val viewPager = helper.getView<ViewPager>(R.id.viewPager)
            val indicator = helper.getView<CircleIndicator>(R.id.pagerIndicator)
            val adapter = GoProBenifitsChildAdapter(item.whatYouGetData, mContext)
            viewPager.adapter = adapter
            // Keeps every benefit page alive beside the current one; with null data the limit
            // falls back to 1.
            viewPager.offscreenPageLimit = (item.whatYouGetData?.size ?: 1)
            viewPager.clipToPadding = false
            indicator.setViewPager(viewPager)

        } else if (helper.itemViewType == ProMainABTesting.TYPE_PLAN) {
            helper.addOnClickListener(R.id.btnMakePayment)
            Logger.d("SECOND " + item.title)
            val recyclerViewPlan = helper.getView<RecyclerView>(R.id.recyclerViewPlan)
            val recyclerViewPlanGrid = helper.getView<RecyclerView>(R.id.recyclerViewPlanGrid)
            // Gives one column per plan, so the plans sit in a single row. With null plans the
            // span defaults to 3, and an empty list is raised to 1 because GridLayoutManager
            // rejects a span count below 1.
            recyclerViewPlan.layoutManager = GridLayoutManager(mContext, (item.proPlanData?.plans?.size ?: 3).coerceAtLeast(1))
            // Preselect the second-to-last plan, or the first when there are fewer than two
            var selectedPos = (item.proPlanData?.plans!!.size - 2).coerceAtLeast(0)
            val adapter = ProPlanAdapter(R.layout.raw_pro_plan_item, item.proPlanData?.plans!!, false)
            adapter?.selectedPos = selectedPos
            recyclerViewPlan.adapter = adapter
            // For an empty list, getOrNull returns null, and bindPlan then writes null text and
            // stores null as the selected plan.
            val selectedPlan=item.proPlanData?.plans?.getOrNull(selectedPos)
            bindPlan(selectedPlan, helper)
            var gridAdapter: ProPlanFeaturesGridAdapter?=null
            // Without features the grid gets no adapter and gridAdapter stays null, so the safe
            // calls in the click handlers below skip it.
            if (item.proPlanData?.featuresList?.isNotEmpty() == true) {
                gridAdapter = ProPlanFeaturesGridAdapter(
                    R.layout.raw_pro_plan_feature_grid_item,
                    item.proPlanData?.featuresList!!,
                    item.proPlanData?.plans!!
                )
                // Starts the grid highlighting the same column as the plan row.
                gridAdapter?.selectedPos = adapter?.selectedPos ?: -1
                recyclerViewPlanGrid.adapter = gridAdapter
            }

            // A tap on a plan moves both highlights to that position and rebinds the plan details;
            // get(position) treats the tapped position as a plan index.
            replaceTouchListener(recyclerViewPlan, object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    adapter?.selectedPos = position
                    adapter?.notifyDataSetChanged()
                    gridAdapter?.selectedPos = position
                    gridAdapter?.notifyDataSetChanged()
                    bindPlan(item.proPlanData?.plans?.get(position), helper)
                }
            })
            replaceTouchListener(recyclerViewPlanGrid, object : OnItemClickListener() {
                override fun onSimpleItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                    // Returns early on a null plan list or a count of zero; the zero check also
                    // keeps the modulo below from dividing by zero.
                    val planCount = item.proPlanData?.plans?.size ?: return
                    if (planCount == 0) {
                        return
                    }
                    // Grid cells are laid out one column per plan
                    val planPos = position % planCount
                    adapter?.selectedPos = planPos
                    adapter?.notifyDataSetChanged()
                    gridAdapter?.selectedPos = planPos
                    gridAdapter?.notifyDataSetChanged()
                    bindPlan(item.proPlanData?.plans?.get(planPos), helper)
                }
            })

        }

    }

    /**
     * Sets the plan name, icon and price in the plan card and records the plan for
     * getSelectedPlan; a null plan writes null text.
     */
    fun bindPlan(proPlanItem: ProPlanItem?, holder: BaseViewHolder) {
        this.proPlanItem = proPlanItem
        holder.setText(R.id.tvPlanName, proPlanItem?.title)
        Utils.setImageFromUrl(
            mContext,
            proPlanItem?.icon,
            holder.getView(R.id.ivPlanIcon), true, true, -1, false,
            null, "", ""
        )
        if (isContinueButton) {
            holder.setText(
                R.id.tvPlanPrice,
                proPlanItem?.price
            )
        } else {
            // The text before the first space becomes the price. The word after it, if any, labels
            // the payment button: a price of "499 Pay" shows "499" with the button set to "Pay". A
            // null price becomes the string "null" through toString.
            holder.setText(
                R.id.tvPlanPrice,
                proPlanItem?.price.toString().split(" ").get(0)
            )
            proPlanItem?.price.toString().split(" ").getOrNull(1)?.let {
                holder.setText(R.id.btnMakePayment, it)
            }
        }



    }

    /**
     * Returns whichever plan bindPlan received last, from whichever plan card was bound or tapped
     * most recently.
     */
    fun getSelectedPlan(): ProPlanItem? {
        return this.proPlanItem
    }

    /**
     * Each RecyclerView keeps its current listener in a tag keyed by R.id.recyclerViewPlan. The
     * old one is removed before the new one is added, so rebinding a holder replaces its listener
     * instead of adding another.
     */
    private fun replaceTouchListener(view: RecyclerView, listener: RecyclerView.OnItemTouchListener) {
        (view.getTag(R.id.recyclerViewPlan) as? RecyclerView.OnItemTouchListener)?.let {
            view.removeOnItemTouchListener(it)
        }
        view.addOnItemTouchListener(listener)
        view.setTag(R.id.recyclerViewPlan, listener)
    }


    override fun getItemCount(): Int {
        return data.size
    }
}
