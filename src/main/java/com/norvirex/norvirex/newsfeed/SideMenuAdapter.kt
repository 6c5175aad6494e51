/*
 * Binds side-menu rows whose text, tag and separator colors, icons and solid or gradient
 * backgrounds come from each item. Each color falls back to the matching ProConfig value, and then
 * to a fixed hex code, whenever a code fails Utils.isValidHex. A row with a subMenu gets a nested
 * instance of this same adapter in its recyclerViewSideMenu, so menus can nest to any depth and
 * every level is bound by the same convert. Taps on nested rows reach subSideMenuClick through a
 * touch listener on the nested list.
 */
package com.norvirex.norvirex.newsfeed

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ProConfig
import com.norvirex.norvirex.model.SideMenuOptions
import com.orhanobut.logger.Logger

class SideMenuAdapterKt(layout: Int, data: ArrayList<SideMenuOptions>, val proConfig: ProConfig, val subSideMenuClick: OnSubSideMenuClick) :
    BaseQuickAdapter<SideMenuOptions, BaseViewHolder>(layout, data) {

    /**
     * The listener is added here, once per created holder, rather than in convert, so rebinding
     * never stacks listeners. Every layout passed in, including the sub-item layout, must contain
     * recyclerViewSideMenu.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        holder.getView<RecyclerView>(R.id.recyclerViewSideMenu).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // adapter is the nested adapter that was tapped, so position indexes the sub-menu
                // list, not this adapter's data.
                val sideMenu = adapter.data[position] as SideMenuOptions?
                if (sideMenu != null) {
                    subSideMenuClick.onSubSideMenuClick(sideMenu)
                }
            }
        })
        return holder
    }

    override fun convert(helper: BaseViewHolder, item: SideMenuOptions?) {
        // Rows are not recycled, so nested adapters, tints and visibility set for one item are
        // never carried over to another item.
        helper.setIsRecyclable(false)
        // The item's own code wins, then proConfig.textColor, then #191919; an item code that
        // fails isValidHex falls through to the config value.
        helper.setTextColor(R.id.tvTitle, Color.parseColor(if (Utils.isValidHex(item?.textColorCode)) item?.textColorCode else if (Utils.isValidHex(proConfig.textColor)) proConfig.textColor else "#191919"))
        helper.setText(R.id.tvTitle, item?.name)
        val imgTagMedia = helper.getView<AppCompatImageView>(R.id.imgTagMedia)
        Logger.d("tag image name ${item?.tagMediaName}")
        // A local drawable found by name takes precedence. The tagMedia URL is loaded only when
        // the name is empty or resolves to resource id 0.
        if (!Utils.isEmptyString(item?.tagMediaName)) {
            val imgRes = Utils.getResourceFromName(mContext, item?.tagMediaName)
            if (imgRes != 0) {
                imgTagMedia.setImageResource(imgRes)
            } else if (!item?.tagMedia.isNullOrEmpty()) {
                Utils.setImageFromUrl(mContext, item?.tagMedia, imgTagMedia, true, true, -1, false, null, "", "")
            }
        } else if (!item?.tagMedia.isNullOrEmpty()) {
            Utils.setImageFromUrl(mContext, item?.tagMedia, imgTagMedia, true, true, -1, false, null, "", "")
        }

        // The tag image is visible when either source is non-empty and gone when both are empty.
        helper.setGone(R.id.imgTagMedia, !(item?.tagMedia.isNullOrEmpty() && item?.tagMediaName.isNullOrEmpty()))

        // With a null list, the default of 1 fails the check, so null and single-entry lists both
        // take the solid-color branch; only two or more entries build a gradient.
        if ((item?.backgroundColorCodes?.size ?: 1) > 1) {
            val colors = ArrayList<Int>()
            // Entries that fail isValidHex are skipped, so the colors array can be shorter than
            // the list.
            item?.backgroundColorCodes?.forEach {
                if (Utils.isValidHex(it)) {
                    colors.add(Color.parseColor(it))
                }
            }

            // Any other gradientType, including null, gives a top-left to bottom-right diagonal,
            // since equals on a null String? returns false.
            val orientation = if (item?.gradientType.equals("vertical")) {
                GradientDrawable.Orientation.TOP_BOTTOM
            } else if (item?.gradientType.equals("horizontal")) {
                GradientDrawable.Orientation.LEFT_RIGHT
            } else {
                GradientDrawable.Orientation.TL_BR
            }

            val gradientDrawable = GradientDrawable()
            gradientDrawable.colors = colors.toIntArray()
            gradientDrawable.orientation = orientation
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            helper.getView<LinearLayout>(R.id.lnrMainMenu).background = gradientDrawable
        } else {
            // An empty list or an invalid first entry falls back to proConfig.backgroundColor, and
            // then to #191919.
            helper.getView<LinearLayout>(R.id.lnrMainMenu).setBackgroundColor(
                Color.parseColor(
                    if ((item?.backgroundColorCodes?.size ?: 0) > 0 && Utils.isValidHex(item?.backgroundColorCodes?.get(0) ?: ""))
                        item?.backgroundColorCodes?.get(0)
                    else if (Utils.isValidHex(proConfig.backgroundColor)) proConfig.backgroundColor else "#191919"
                )
            )
        }

        val ivIcon = helper.getView<AppCompatImageView>(R.id.ivIcon)
        val imgExpandCollapse: ImageView = helper.getView<AppCompatImageView>(R.id.imgExpandCollapse)
        // This uses the same order as the tag image: a named local drawable first, then the media
        // URL.
        if (!Utils.isEmptyString(item?.mediaName)) {
            val imgRes = Utils.getResourceFromName(mContext, item?.mediaName)
            if (imgRes != 0) {
                Logger.d("ITEM POS ${helper.layoutPosition}   set local image ${item?.mediaName}")
                ivIcon.setImageResource(imgRes)
            } else if (!item?.media.isNullOrEmpty()) {
                Utils.setImageFromUrl(mContext, item?.media, ivIcon, true, true, -1, false, null, "", "")
            }
        } else if (!item?.media.isNullOrEmpty()) {
            Utils.setImageFromUrl(mContext, item?.media, ivIcon, true, true, -1, false, null, "", "")
        }

        // The final fallback is an eight-digit #AARRGGBB code, so its first byte is the alpha.
        helper.setBackgroundColor(R.id.imgSeparator, Color.parseColor(if (Utils.isValidHex(item?.separatorColorCode)) item?.separatorColorCode else if (Utils.isValidHex(proConfig.separatorColor)) proConfig.separatorColor else "#8072797F"))

        // true shows the separator and false hides it; null leaves the separator at its layout
        // default.
        item?.hasSectionComplete?.let { helper.setGone(R.id.imgSeparator, it) }
        if (!item?.subMenu.isNullOrEmpty()) {
            // The nested adapter shares the config and callback, so sub-rows get the same color
            // fallbacks and report taps to the same listener.
            val adapter = SideMenuAdapterKt(R.layout.raw_sub_side_menu_item, item?.subMenu!!, proConfig, subSideMenuClick)
            helper.getView<RecyclerView>(R.id.recyclerViewSideMenu).adapter = adapter
            // Rows that have a sub-menu always hide the tag image, overriding the visibility set
            // above.
            helper.setGone(R.id.imgTagMedia, false)
        }
        // The expand arrow is shown only for rows that have sub-items.
        helper.setGone(R.id.imgExpandCollapse, !(item?.subMenu.isNullOrEmpty()))

        // SRC_IN repaints the icon and arrow in one color while keeping their shape from the
        // image's alpha: white for pro users, grayscale40 otherwise.
        if (item?.shouldChangeIconColor == true) {
            if (Utils.isProUser()) {
                ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
                imgExpandCollapse.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.SRC_IN)
            } else {
                ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.grayscale40), PorterDuff.Mode.SRC_IN)
                imgExpandCollapse.setColorFilter(ContextCompat.getColor(mContext, R.color.grayscale40), PorterDuff.Mode.SRC_IN)
            }

        }
    }

}
