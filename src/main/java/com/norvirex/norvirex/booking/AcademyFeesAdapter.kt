package com.norvirex.norvirex.booking

import android.content.Context
import android.text.Editable
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.AcademyFeesModel

/**
 * An academy's fees as rows of months and price that the owner edits in place; getUpdatedList
 * gives the rows as typed (a blank field counts as 0).
 */
class AcademyFeesAdapter(context: Context, data: List<AcademyFeesModel>) :
    BaseQuickAdapter<AcademyFeesModel, BaseViewHolder>(R.layout.raw_academy_fees, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyFeesModel) {
        val months = holder.getView<EditText>(R.id.etMonths)
        val price = holder.getView<EditText>(R.id.etPrice)
        (months.tag as? android.text.TextWatcher)?.let { months.removeTextChangedListener(it) }
        (price.tag as? android.text.TextWatcher)?.let { price.removeTextChangedListener(it) }
        months.setText(item.months?.toString() ?: "")
        price.setText(item.price?.toString() ?: "")
        val monthsWatcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.months = s?.toString()?.toIntOrNull() ?: 0
            }
        }
        months.addTextChangedListener(monthsWatcher)
        months.tag = monthsWatcher
        val priceWatcher = object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.price = s?.toString()?.toIntOrNull() ?: 0
            }
        }
        price.addTextChangedListener(priceWatcher)
        price.tag = priceWatcher
    }

    fun getUpdatedList(): ArrayList<AcademyFeesModel> = ArrayList(data)
}
