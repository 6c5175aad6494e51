package com.norvirex.norvirex.insights.adapter

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.UpiAppDetails

/**
 * The UPI apps that can pay: each installed app with its own icon and name; the "Enter UPI" row
 * (no package) shows its name only.
 */
class UPIAppsAdapterKt(layoutResId: Int, data: List<UpiAppDetails>?, private val packageManager: PackageManager) :
    BaseQuickAdapter<UpiAppDetails, BaseViewHolder>(layoutResId, data) {

    private var isBlackTheme = false

    fun setBlackTheme(blackTheme: Boolean) {
        isBlackTheme = blackTheme
    }

    override fun convert(holder: BaseViewHolder, app: UpiAppDetails) {
        holder.setText(R.id.tvName, app.appName)
        holder.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, if (isBlackTheme) R.color.white else R.color.grayscale90))
        val icon = try {
            if (app.packageName.isNullOrEmpty()) null else packageManager.getApplicationIcon(app.packageName!!)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        holder.setImageDrawable(R.id.imgIcon, icon)
    }
}
