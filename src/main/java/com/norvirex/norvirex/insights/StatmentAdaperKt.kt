/*
 * Binds plain strings as single-text cards. Each row hides its value and divider, renders the
 * string as HTML into the title, and gives the card a 12dp bottom margin.
 */
package com.norvirex.norvirex.insights

import android.os.Build
import android.text.Html
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

class StatmentAdaperKt (mContext: FragmentActivity?, layoutResId: Int, data: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setGone(R.id.tvValue,false)
        holder.setGone(R.id.ivDivider,false)
        val view=holder.getView<com.norvirex.android.view.TextView>(R.id.tvTitle)
        // API 24 and later use the compact HTML mode; older releases use the one-argument form.
        view.text=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
        }
        else {
            Html.fromHtml(data)
        }
        val view1=holder.getView<CardView>(R.id.card_view)
        // The cast requires card_view to be the row's root, whose params belong to a RecyclerView.
        // mContext here is the base adapter's field, because a plain constructor parameter is not
        // visible in member functions.
        val param = view1.layoutParams as RecyclerView.LayoutParams
        param.setMargins(0, 0, 0, Utils.convertDp2Pixels(mContext,12))
        view1.layoutParams=param
    }
}
