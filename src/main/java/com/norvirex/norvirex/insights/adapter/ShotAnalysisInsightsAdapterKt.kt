/*
 * Binds shot-type entries into rows that show a remote icon, the shot name and one highlighted
 * count. The icon is mirrored horizontally when isRHB is false. The three display flags choose
 * which count appears: balls first, then wickets, otherwise runs.
 */
package com.norvirex.norvirex.insights.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType

class ShotAnalysisInsightsAdapterKt(layoutResId: Int, data: MutableList<ShotType>?, var isRHB: Boolean) :
    BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, data) {

    /**
     * The flags are read on every bind, so a change shows once the adapter redraws its rows.
     */
    var isDisplayRuns = false
    var isDisplayWickets = false
    var isDisplayBalls = false

    override fun convert(helper: BaseViewHolder, item: ShotType?) {
        val ivIcon = helper.getView<ImageView>(R.id.ivIcon)

        // The icon path ends with the item's shotImageName, loaded through Utils.setImageFromUrl.
        Utils.setImageFromUrl(
            mContext,
            "https://media.sportsapp.example/android_resources/shot_type/${item?.shotImageName}",
            ivIcon,
            true,
            true,
            -1,
            false,
            null,
            "",
            ""
        )
        helper.setText(R.id.tvShotName, item?.shotName)
        // A scaleX of -1 flips the icon horizontally whenever isRHB is false.
        ivIcon.scaleX = if (!isRHB) -1f else 1f


        // setGone takes a visible flag, so the count text shows only when at least one display
        // flag is set; its text is still filled in below either way.
        helper.setGone(R.id.tvRuns, isDisplayRuns || isDisplayWickets || isDisplayBalls)
        if (isDisplayBalls) {
            // Counts above 1 use the plural label, and 0 or 1 use the singular. For example, balls
            // 3 gives "3 " plus balls_label, with "3" passed as the span target together with
            // white and 1.5f.
            val optionText =
                "${item?.balls} ${if ((item?.balls ?: 0) > 1) mContext.getString(R.string.balls_label) else mContext.getString(R.string.ball_)}"
            helper.setText(
                R.id.tvRuns,
                Utils.getSpanTextSingle(
                    mContext,
                    optionText,
                    "${item?.balls}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )

        } else if (isDisplayWickets) {
            val optionText =
                "${item?.wickets} ${if ((item?.wickets ?: 0) > 1) mContext.getString(R.string.title_wickets) else mContext.getString(R.string.wicket)}"
            helper.setText(
                R.id.tvRuns,
                Utils.getSpanTextSingle(
                    mContext,
                    optionText,
                    "${item?.wickets}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )

        } else {
            var optionText =
                "${item?.runs} ${if ((item?.runs ?: 0) > 1) mContext.getString(R.string.runs) else mContext.getString(R.string.run)}"
            helper.setText(
                R.id.tvRuns,
                Utils.getSpanTextSingle(
                    mContext,
                    optionText,
                    "${item?.runs}",
                    ContextCompat.getColor(mContext, R.color.white),
                    1.5f
                )
            )
        }


    }
}
