/*
 * Binds gallery images into card rows and highlights at most one card, the one whose layout
 * position equals selectedPos. onRoundClick flips the clicked item's isSelected flag, stores its
 * index in selectedPos and redraws every row. convert then styles that card as selected and resets
 * all others. While selectedPos stays -1, convert applies no selection styling at all, so each
 * card keeps its layout defaults.
 */
package com.norvirex.norvirex.tournament

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.GalleryModelKt

class TournamentGalleryAdapterKt(
    i: Int,
    data: List<GalleryModelKt>,
    mContext: Activity,
    private var hasMultipleSelection: Boolean
) :
    BaseQuickAdapter<GalleryModelKt, BaseViewHolder>(i, data) {

    var selectedRounds = ArrayList<Any>()
    internal var imageSize: String = ""
    /**
     * A value of -1 means nothing has been clicked yet, and convert then skips the highlight step
     * entirely.
     */
    var selectedPos: Int = -1

    private fun deselectTeamView(holder: BaseViewHolder) {
        val view = holder.itemView as CardView
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.grayscale10
            )
        )
        holder.getView<View>(R.id.imgSelected).visibility = View.GONE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.GONE
        view.cardElevation = 4f
    }

    private fun selectTeamView(holder: BaseViewHolder) {
        val view = holder.itemView as CardView
        view.setCardBackgroundColor(
            ContextCompat.getColor(
                mContext,
                R.color.colorAccent
            )
        )
        holder.getView<View>(R.id.imgSelected).visibility = View.VISIBLE
        holder.getView<View>(R.id.cvSelectedBackground).visibility = View.VISIBLE
        view.cardElevation = 10f
    }

    override fun convert(holder: BaseViewHolder, round: GalleryModelKt?) {
        // Holders are recycled, so each row that does not match is deselected explicitly rather
        // than left with an earlier row's accent color and elevation.
        if (selectedPos >= 0) {
            if (selectedPos == holder.layoutPosition) {
                selectTeamView(holder)
            } else {
                deselectTeamView(holder)
            }
        }

        // The item is forced non-null here, so a null entry in the list throws at bind time.
        Utils.setImageFromUrl(
            mContext,
            round!!.url,
            holder.getView<ImageView>(R.id.image),
            true,
            true,
            -1,
            false,
            null,
            "",
            "default/"
        )
    }

    fun onRoundClick(selectedPos: Int, round: GalleryModelKt) {
        if (data[selectedPos].isSelected) {
            data[selectedPos].isSelected = false
        } else {
            data[selectedPos].isSelected = true
        }
        // Redrawing every row, not only the clicked one, is what removes the highlight from the
        // previously selected card.
        this.selectedPos = selectedPos
        notifyDataSetChanged()
    }

}
