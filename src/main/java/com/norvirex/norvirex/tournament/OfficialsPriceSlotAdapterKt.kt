/*
 * Lists official price categories in a RecyclerView, each row with a ChipCloud of price-range
 * chips. convert sets the category name and adds that item's range chips. onCreateDefViewHolder
 * gives each holder one chip listener, and that listener finds the current item through
 * adapterPosition when a chip event fires. Selection writes flags onto both the category and the
 * chosen range in the adapter's data, then passes both to the optional listener.
 */
package com.norvirex.norvirex.tournament

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.chipcloud.ChipCloud
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.norvirex.R
import com.norvirex.norvirex.marketplace.model.OfficialsPriceRangeData
import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.orhanobut.logger.Logger

class OfficialsPriceSlotAdapterKt(listener: ChipSelectListener?,  layoutResId: Int,  data: MutableList<OfficialsPriceRangeData>)  :
    BaseQuickAdapter<OfficialsPriceRangeData, BaseViewHolder>(layoutResId,data) {

    /**
     * When this is null, chip events only update the model flags.
     */
    internal val listener: ChipSelectListener?

    init {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: OfficialsPriceRangeData?) {
        // The item is asserted non-null, and rangeData must really be an ArrayList or the cast
        // throws.
        holder.setText(R.id.tvCategoryName,item!!.categoryName)
        val chipCloud = holder.getView<ChipCloud>(R.id.chipCloud)
        chipCloud.addRangeChips(item.rangeData as ArrayList<PerMatchAndDayRange>)
    }

    /**
     * Setting the listener once per holder here, rather than in convert, means a rebind never
     * stacks listeners; the position is read when the event happens, so a recycled holder gets the
     * right item.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)

        val chipCloud = viewHolder.getView<ChipCloud>(R.id.chipCloud)
        chipCloud.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.rangeData!![index].isSelected = true
                Logger.d(" lable ${(data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.categoryName}  selected value ${(data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.rangeData!![index].text}")
                (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)!!.isSelected=true

                if (this@OfficialsPriceSlotAdapterKt.listener != null) {
                    this@OfficialsPriceSlotAdapterKt.listener!!.onChipSelect(
                        (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)!!,(data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.rangeData!![index])
                }
            }

            // Deselecting any chip clears the category flag, even if other chips in that category
            // are still selected.
            override fun chipDeselected(index: Int) {
                (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)!!.isSelected=false
                (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.rangeData!![index].isSelected = false
                if (this@OfficialsPriceSlotAdapterKt.listener != null) {
                    this@OfficialsPriceSlotAdapterKt.listener!!.onChipDeselected(
                        (data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)!!,(data.get(viewHolder.adapterPosition) as OfficialsPriceRangeData)?.rangeData!![index])
                }
            }

            // Left empty, so hitting the chip limit is not reported.
            override fun chipMaximumLimitExceed() {
            }
        })
        return viewHolder
    }
    /**
     * Both callbacks get the category item and the range object after their flags have already
     * been updated.
     */
    interface ChipSelectListener {
        fun onChipSelect(data: OfficialsPriceRangeData,range: PerMatchAndDayRange)
        fun onChipDeselected(data: OfficialsPriceRangeData,range: PerMatchAndDayRange)
    }
}
