/*
 * Lists match officials with a photo, a star rating and a comment box, and writes the user's edits
 * straight back into the MatchServicesData items of the adapter's list. Listeners are attached
 * once when each view holder is created, and they look up the item by the holder's current
 * position whenever they fire, so a recycled row edits the item it is showing now. convert then
 * fills the row from the item, which also pushes the stored rating and comment back through those
 * same listeners.
 */
package com.norvirex.norvirex.scorecard

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.MatchServicesData

class RateMatchOfficialAdapterKt(layoutId: Int, list: MutableList<MatchServicesData>?) :
    BaseQuickAdapter<MatchServicesData, BaseViewHolder>(layoutId, list) {

    /**
     * Runs once per created holder, not once per bind, so these listeners serve every item the
     * holder later shows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        val ratingBar = viewHolder.getView<AppCompatRatingBar>(R.id.ratingBar)
        val edtComment = viewHolder.getView<EditText>(R.id.edtComment)
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                // A rating below one star is not allowed
                if (fromUser && ratingBar.rating < 1f) {
                    ratingBar.rating = 1.0f
                }
                // Reads ratingBar.rating instead of the rating argument so that the clamped value
                // is the one saved; a drag to 0.5 is stored as 1.0.
                data[viewHolder.adapterPosition].rating = ratingBar.rating

            }
        edtComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Fires on every keystroke and also on the setText call in convert, each time
                // copying the whole field into the item at the holder's current position.
                data[viewHolder.adapterPosition].comment = edtComment.text.toString()
            }
        })

        return viewHolder
    }

    override fun convert(helper: BaseViewHolder, item: MatchServicesData) {
        // The header label is visible only for items with a non-empty headerTitle and is gone for
        // all others.
        helper?.setGone(
            R.id.tvHeaderTitle,
            if (item?.headerTitle.isNullOrEmpty()) false else true
        )
        helper?.setText(R.id.tvHeaderTitle, item?.headerTitle)
        helper?.apply {
            setText(R.id.tvName, item?.name)
            setText(R.id.edtComment, item?.comment)
            val ivImage = getView<ImageView>(R.id.ivImage)
            if (Utils.isEmptyString(item?.profilePhoto)) {
                ivImage.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    item?.profilePhoto,
                    ivImage,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "services_media/"
                )
            }
            val ratingBar = getView<AppCompatRatingBar>(R.id.ratingBar)
            // Every item needs a non-null rating at this point; setting it also fires the rating
            // listener, which writes the same value back into the item.
            ratingBar.rating = item.rating!!
        }
    }
}
