package com.norvirex.norvirex.booking

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R

/**
 * The parts every service row shares: the name and place, the picture (or the placeholder), the
 * rating as "4.5/5" with the count of reviews (hidden with none), and the edit and delete buttons
 * of the user's own listing.
 */
internal fun BaseViewHolder.bindServiceRow(
    context: Context, name: String?, place: CharSequence?, photo: String?, folder: String,
    rating: Float, totalRating: Int, isMine: Boolean
) {
    setText(R.id.txt_name, name)
    setText(R.id.txt_location, place)
    val picture = getView<ImageView>(R.id.img_pic)
    if (Utils.isEmptyString(photo)) {
        picture.setImageResource(R.drawable.ic_placeholder_player)
    } else {
        Utils.setImageFromUrl(context, photo, picture, true, true, -1, false, null, "s", folder)
    }
    setGone(R.id.lnrRating, totalRating > 0)
    setText(R.id.tvRatings, "$rating/5")
    setText(R.id.tvTotalRatings, "$totalRating ${context.getString(R.string.label_review)}")
    setGone(R.id.lnrEdit, isMine)
    if (isMine) {
        addOnClickListener(R.id.ivEdit)
        addOnClickListener(R.id.ivDelete)
    }
    addOnClickListener(R.id.btn_contact)
    addOnClickListener(R.id.img_pic)
}
