package com.norvirex.norvirex.notification

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.NotificationCategory

/**
 * The notification preferences of one category: a row a sub-category with its switch
 * (isSetting true), or the categories themselves with their description (isSetting false). While
 * canChangeSwitch is false the switches only show the state.
 */
class NotificationSettingsAdapter(data: List<NotificationCategory>?, private val isSetting: Boolean) :
    BaseQuickAdapter<NotificationCategory, BaseViewHolder>(R.layout.raw_notification_setting, data) {

    var canChangeSwitch = true

    override fun convert(helper: BaseViewHolder, item: NotificationCategory) {
        helper.setText(R.id.tvTitle, if (isSetting) item.subCategoryName else item.categoryName)
        helper.setText(R.id.tvDescription, if (isSetting) item.subCategoryDesc else item.categoryDescription)
        helper.setGone(R.id.switchNotification, isSetting)
        helper.setChecked(R.id.switchNotification, item.isActive)
        helper.setEnabled(R.id.switchNotification, canChangeSwitch)
    }

    /** A tap on a row turns its notifications on or off. */
    fun setCheckItem(position: Int) {
        data[position].isActive = !data[position].isActive
        notifyItemChanged(position)
    }
}
