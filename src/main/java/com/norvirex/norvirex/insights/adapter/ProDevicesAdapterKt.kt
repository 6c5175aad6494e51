package com.norvirex.norvirex.insights.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.insights.model.Device

/** The devices a Pro plan is used on, each with its remove button. */
class ProDevicesAdapterKt(layoutResId: Int, data: List<Device>?, private val context: Context) :
    BaseQuickAdapter<Device, BaseViewHolder>(layoutResId, data?.toMutableList() ?: ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: Device) {
        helper.setText(R.id.tvDeviceName, item.deviceInfo)
        helper.addOnClickListener(R.id.btnRemove)
    }
}
