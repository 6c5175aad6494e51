/*
 * Binds each category row with one checkbox per sub-category and enforces a selection cap shared
 * across every row. The selected list lives in the adapter, not in the rows. Rebinding a recycled
 * row therefore restores its checks from that list, and the cap counts picks in all categories
 * together.
 */
package com.norvirex.norvirex.marketplace.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.MarketPlaceFormData
import com.norvirex.norvirex.marketplace.model.SubCategoryData

/**
 * The marketplace categories, each with its sub-categories as chips. At most maxSelection chips
 * are on at once; one more is refused and the listener told.
 */
class CategoryAdapterKt(
    private val listener: ChipSelectListener,
    layoutResId: Int,
    data: List<MarketPlaceFormData.CategoryData>,
    private val maxSelection: Int
) : BaseQuickAdapter<MarketPlaceFormData.CategoryData, BaseViewHolder>(layoutResId, data) {

    interface ChipSelectListener {
        fun onChipSelect(subCategory: SubCategoryData?)
        fun onChipDeselected(subCategory: SubCategoryData?)
        fun chipMaximumLimitExceed()
    }

    /**
     * Holds picks across all categories, and membership is decided by the sub-category's equality.
     */
    private val selected = ArrayList<SubCategoryData>()

    override fun convert(holder: BaseViewHolder, item: MarketPlaceFormData.CategoryData) {
        holder.setText(R.id.tvTitle, item.categoryName)
        val chips = holder.getView<ViewGroup>(R.id.layChips)
        // Chips are rebuilt on every bind, so a recycled row never keeps another category's chips.
        chips.removeAllViews()
        item.subCategoryData?.forEach { subCategory ->
            val chip = CheckBox(mContext)
            chip.text = subCategory.subCategoryName
            chip.isChecked = selected.contains(subCategory)
            // The checkbox has already toggled itself when this runs. Example with maxSelection 3
            // and three picked: tapping a fourth finds nothing to remove and meets the cap. It is
            // unticked again before the listener hears of it.
            chip.setOnClickListener {
                when {
                    selected.remove(subCategory) -> listener.onChipDeselected(subCategory)
                    selected.size >= maxSelection -> {
                        chip.isChecked = false
                        listener.chipMaximumLimitExceed()
                    }
                    else -> {
                        selected.add(subCategory)
                        listener.onChipSelect(subCategory)
                    }
                }
            }
            chips.addView(chip)
        }
    }
}
