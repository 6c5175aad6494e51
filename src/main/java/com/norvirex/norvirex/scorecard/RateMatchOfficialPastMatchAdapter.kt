/*
 * Shows the officials of a past match grouped under section headers, and lets the user rate and
 * comment on each one when canUserGiveRatting allows it. convertHead fills header rows, while
 * convert fills official rows from the item's t payload and re-attaches the rating and comment
 * listeners on each bind. Those listeners write back into dataList at the holder's layout
 * position. The stars and the rating text are hidden when isEnableSubmitReportFlow is set.
 * GiveRattingCallback only logs the result of an API call: either the error response or the body.
 */
package com.norvirex.norvirex.scorecard

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.MatchServicesSection
import com.norvirex.norvirex.model.scorecard.MatchOfficialsRattingData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants.ScoringStrings
import com.orhanobut.logger.Logger

class RateMatchOfficialPastMatchAdapter(
    layoutId: Int,
    headerResId: Int,
    val dataList: MutableList<MatchServicesSection>?,
    private var canUserGiveRatting: Boolean,
    private var matchId: Int,
    private var isEnableSubmitReportFlow: Boolean
) :
    BaseSectionQuickAdapter<MatchServicesSection, BaseViewHolder>(layoutId, headerResId, dataList) {

    override fun convert(helper: BaseViewHolder, item: MatchServicesSection) {
        val officialData = item.t
        Logger.d("officials name ${officialData?.name}")
        helper.apply {
            setText(R.id.tvName, officialData?.name)
            setText(R.id.edtComment, officialData?.userComment)
            // Shows the stored rating followed by ScoringStrings.ratingSuffix, so a rating of 4.5
            // gives "4.5" and then the suffix.
            setText(R.id.tvRatting, "${officialData?.rating}${ScoringStrings.ratingSuffix}")
            val ivImage = getView<ImageView>(R.id.ivImage)
            if (Utils.isEmptyString(officialData?.profilePhoto)) {
                ivImage.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(
                    mContext,
                    officialData?.profilePhoto,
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
            if (ratingBar != null) {
                // This is attached on every bind. The rating listener replaces the previous one,
                // and the text watcher from the previous bind is removed before a new one is added.
                ratingBar.onRatingBarChangeListener =
                    RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                        // A rating below one star is not allowed
                        if (fromUser && ratingBar.rating < 1f) {
                            ratingBar.rating = 1.0f
                        }
                        if (fromUser) {
                            // Only user drags are saved, as a string, so 3 stars is stored as
                            // "3.0"; the programmatic set below does not overwrite userRating.
                            dataList?.get(helper.layoutPosition)?.t?.userRating = ratingBar.rating.toString()
                        }
                        // Runs on every change, whether from the user or from code, and passes
                        // setGone's visible flag, so the comment box is shown exactly when the
                        // user may rate.
                        setGone(R.id.ilComment, canUserGiveRatting)

                    }
                val edtComment = getView<EditText>(R.id.edtComment)
                (edtComment.getTag(R.id.edtComment) as? TextWatcher)?.let {
                    edtComment.removeTextChangedListener(it)
                }
                val commentWatcher = object : TextWatcher {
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
                        // Copies the full text into this row's item at the holder's layout
                        // position on every change.
                        dataList?.get(helper.layoutPosition)?.t?.userComment =
                            edtComment.text.toString()
                    }
                }
                // Stores the new watcher in the tag so the next bind of this holder can find it
                // and remove it.
                edtComment.setTag(R.id.edtComment, commentWatcher)
                edtComment.addTextChangedListener(commentWatcher)
            }


            // A missing or unparsable userRating shows as zero stars: "4" gives 4.0 and "abc"
            // gives 0.
            val r = officialData?.userRating?.toFloatOrNull() ?: 0F
           ratingBar.rating = r
            // A disabled bar takes no touch input, so when rating is not allowed only the
            // programmatic set above changes it.
            ratingBar.isEnabled = canUserGiveRatting
            // Taps on the photo and the name go to the adapter's child click listener rather than
            // being handled here.
            addOnClickListener(R.id.ivImage)
            addOnClickListener(R.id.tvName)
            // In the submit-report flow both the stars and the rating text are hidden.
            setGone(R.id.ratingBar,!isEnableSubmitReportFlow)
            setGone(R.id.tvRatting,!isEnableSubmitReportFlow)
        }


    }

    /**
     * Header rows only show the section title.
     */
    override fun convertHead(helper: BaseViewHolder?, item: MatchServicesSection?) {
        helper?.setText(R.id.tvHeader, item?.title)
        Logger.d("header ${item?.title}")
    }

    /**
     * Logs the result of a rating request, the error when one is returned and otherwise the
     * response body, which must then be non-null.
     */
    class GiveRattingCallback : CallbackAdapter() {
        override fun onApiResponse(resp: ErrorResponse?, jsonResp: BaseResponse?) {
            if (resp != null) {
                Logger.d("err $resp")
            } else {
                Logger.d("giveRate ${jsonResp!!}")

            }
        }
    }
}
