/*
 * Binds each StoryHome item into a story avatar row for BaseQuickAdapter. The border gets the
 * theme accent color when isViewed() returns 0 and a gray otherwise. Next the avatar is cleared,
 * and then one of three branches chosen by typeCode picks the icon image and the label.
 */
package com.norvirex.norvirex.story

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resolveColorAttr
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.StoryHome

/**
 * listData becomes the base adapter's data and is also exposed as a Java field.
 */
class StoryAvatarAdapterKt(@JvmField val listData: List<StoryHome>) :
    BaseQuickAdapter<StoryHome, BaseViewHolder>(R.layout.raw_story_avatar_view, listData) {


    override fun convert(holder: BaseViewHolder, item: StoryHome) {

        val borderColor = if (item.isViewed() == 0) {

            ColorDrawable(mContext.resolveColorAttr(R.attr.colorAccent))
        } else {
            ColorDrawable(ContextCompat.getColor(mContext, R.color.grayscale20))
        }

        holder.setImageDrawable(R.id.ivBorder, borderColor)
        // The avatar must be cleared first because only the typeCode 30 branch sets a new avatar.
        // Without this, a recycled row could keep the gradient from an earlier item.
        holder.setImageDrawable(R.id.ivAvatar, null)

        // When typeCode is 30, the code loads the icon by its name under the fixed resources base
        // path, sets the gradient avatar, and uses the item's hashCode property as the label.
        if (item.typeCode == 30) {
            Utils.setImageFromUrl(
                    mContext,
                    "https://media.app.example/android_resources/" + item.icon,
                    holder.getView<ImageView>(R.id.ivIcon),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
            )
            holder.setImageResource(R.id.ivAvatar, R.drawable.book_ground_story_gradient)
            holder.setText(R.id.tvStoryType, item.hashCode)

        } else if(item.typeCode > 0){
            // Any other positive typeCode loads the icon and label the same way but leaves the
            // avatar cleared.
            Utils.setImageFromUrl(
                    mContext,
                    "https://media.app.example/android_resources/" + item.icon,
                    holder.getView<ImageView>(R.id.ivIcon),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
            )
            holder.setText(R.id.tvStoryType, item.hashCode)
        } else{
            // A zero or negative typeCode builds the icon path from item.type plus ".png" and
            // labels the row "#" followed by the type. For example, a type of travel gives
            // "#travel".
            Utils.setImageFromUrl(
                    mContext,
                    "https://media.app.example/android_resources/" + item.type + ".png",
                    holder.getView<ImageView>(R.id.ivIcon),
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "",
                    ""
            )
            holder.setText(R.id.tvStoryType, "#" + item.type)
        }

    }
}
