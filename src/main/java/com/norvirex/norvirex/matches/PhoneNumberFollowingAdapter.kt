package com.norvirex.norvirex.matches

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONObject

/**
 * Lists, in a bottom sheet, the people the user follows who take part in a match of his interest:
 * one row per followee, showing the followee's name.
 */
class PhoneNumberFollowingAdapter(data: List<JSONObject>) :
    BaseQuickAdapter<JSONObject, BaseViewHolder>(android.R.layout.simple_list_item_1, data) {

    override fun convert(helper: BaseViewHolder, item: JSONObject) {
        helper.setText(android.R.id.text1, item.optString("name"))
    }

    companion object {
        /**
         * Opens the sheet for one entry of the followee list: its name is the title and the
         * objects of its arrays (or the entry itself when it holds none) are the rows.
         */
        @JvmStatic
        fun openBottomSheetDialog(activity: Activity, type: String, teamObject: JSONObject): BottomSheetDialog? {
            if (activity.isFinishing) return null
            val rows = ArrayList<JSONObject>()
            val keys = teamObject.keys()
            while (keys.hasNext()) {
                val array = teamObject.optJSONArray(keys.next()) ?: continue
                for (i in 0 until array.length()) array.optJSONObject(i)?.let { rows.add(it) }
            }
            if (rows.isEmpty()) rows.add(teamObject)
            val content = LinearLayout(activity)
            content.orientation = LinearLayout.VERTICAL
            val title = TextView(activity)
            title.text = teamObject.optString("name")
            content.addView(title)
            val list = RecyclerView(activity)
            list.layoutManager = LinearLayoutManager(activity)
            list.adapter = PhoneNumberFollowingAdapter(rows)
            content.addView(list)
            val dialog = BottomSheetDialog(activity)
            dialog.setContentView(content)
            dialog.show()
            return dialog
        }
    }
}
