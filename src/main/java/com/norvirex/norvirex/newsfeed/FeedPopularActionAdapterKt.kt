package com.norvirex.norvirex.newsfeed

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PopularShortcutModel

/**
 * The user's shortcuts (feed card 45): icon and name of each popular action. The icon is the
 * app's image of that action on the media server ("<action>.png", as the story avatars load theirs).
 */
class FeedPopularActionAdapterKt(layoutResId: Int, val context: Context?, data: List<PopularShortcutModel>?) :
    BaseQuickAdapter<PopularShortcutModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: PopularShortcutModel) {
        helper.setText(R.id.tvName, item.name)
        Utils.setImageFromUrl(mContext, "https://media.app.example/android_resources/" + item.action?.lowercase() + ".png", helper.getView(R.id.ivIcon), true, true, -1, false, null, "", "")
    }
}
