/*
 * A list adapter for shot types. Each row shows an image loaded from a URL built from
 * shotImageName, the shot name, one statistic label, and a highlight when the row is selected.
 * setSelection stores the chosen position and refreshes the new and old rows, so convert redraws
 * them with the right card colour. The three display flags pick which statistic fills tvRuns, and
 * isRHB decides whether the image is mirrored.
 */
package com.norvirex.norvirex.scorecard

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.ShotType
import com.orhanobut.logger.Logger

class ShotTypeSelectionAdapterKt(layoutResId: Int, data: MutableList<ShotType>?, private var isRHB: Boolean) :
        BaseQuickAdapter<ShotType, BaseViewHolder>(layoutResId, data) {

    /**
     * A value of -1 means no row is selected, so every card is drawn white until setSelection is
     * called.
     */
    private var selectedPos: Int = -1
    var isDisplayRuns: Boolean=false
    var isDisplayWickets: Boolean=false
    var isDisplayBalls: Boolean=false

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ShotType?) {
        val imgShot = helper.getView<ImageView>(R.id.ivIcon)
        Logger.d("IMAGE URL https://media.example/android_resources/shot_type/" + "${item?.shotImageName}")
        Utils.setImageFromUrl(
                mContext,
                "https://media.example/android_resources/shot_type/" + "${item?.shotImageName}",
                imgShot,
                true,
                true,
                -1,
                false,
                null,
                "",
                ""
        )
        helper.setText(R.id.tvShotName, item?.shotName)

        // The match uses the holder's current layout position, so only the row at selectedPos gets
        // the accent background.
        if (selectedPos == helper.layoutPosition) {
            selectTeamView(helper.itemView)
        } else {
            deselectTeamView(helper.itemView)
        }

        // When the batter is not right-handed, the shot image is flipped horizontally.
        if(!isRHB)
            imgShot.scaleX=-1f

        // The visibility of tvRuns depends on whether any of the three display flags is set.
        if(isDisplayRuns||isDisplayWickets||isDisplayBalls) {
            helper.setGone(R.id.tvRuns, true)
        }else{
            helper.setGone(R.id.tvRuns,false)
        }

        // Balls take priority over wickets, and wickets over runs. The unit is plural only when
        // the value is above 1. For example, 4 runs reads "4 runs", while 0 or 1 uses the singular
        // string.
        if(isDisplayBalls){
            helper.setText(R.id.tvRuns,"${item?.balls} ${mContext.getString(if((item?.balls  ?: 0) > 1)R.string.balls_label else R.string.ball_)}")

        }else if(isDisplayWickets) {
            helper.setText(R.id.tvRuns,"${item?.wickets} ${mContext.getString(if((item?.wickets  ?: 0) > 1) R.string.title_wickets else R.string.wicket)}")

        }else{
            helper.setText(R.id.tvRuns,"${item?.runs} ${mContext.getString(if((item?.runs  ?: 0) > 1) R.string.runs else R.string.run)}")
        }
    }

    private fun selectTeamView(view: View) {
        val card = view.findViewById<CardView>(R.id.card_view)
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
    }

    private fun deselectTeamView(view: View) {
        val card = view.findViewById<CardView>(R.id.card_view)
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * The new row is refreshed first. The old row is refreshed only if a selection existed before,
     * so the first call repaints a single row.
     */
    fun setSelection(pos: Int) {
        val old = selectedPos
        selectedPos = pos
        notifyItemChanged(selectedPos)
        if (old >= 0) {
            notifyItemChanged(old)
        }
    }
}
