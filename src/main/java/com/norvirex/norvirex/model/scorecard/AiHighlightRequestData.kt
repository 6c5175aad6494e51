/*
 * Gson fills this tree from the AI highlight request response, and @Parcelize generates the
 * Parcelable code so the whole tree can travel in an Intent or Bundle between screens. Every
 * property defaults to null, so Kotlin also emits a no-argument constructor, and keys missing from
 * the JSON stay null rather than breaking parsing.
 */
package com.norvirex.norvirex.model.scorecard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The request of AI highlights of a match: what the request sheet shows, the plans to pay with
 * (payment drawer) and the terms to accept first.
 */
@Parcelize
data class AiHighlightRequestData(
    @SerializedName("match_id") var matchId: Int? = null,
    @SerializedName("highlight_source") var highlightSource: String? = null,
    @SerializedName("user_type") var userType: String? = null,
    @SerializedName("request_highlight_msg") var requestHighlightMsg: String? = null,
    @SerializedName("payment_drawer") var paymentDrawer: PaymentDrawer? = null,
    @SerializedName("terms_condition_drawer") var termsConditionDrawer: TermsConditionDrawer? = null
) : Parcelable {

    /**
     * Nested types are Parcelable too, since a parcelled parent writes each child with the child's
     * own Parcelable code.
     */
    @Parcelize
    data class PaymentDrawer(
        @SerializedName("title") var title: String? = null,
        @SerializedName("button_text") var buttonText: String? = null,
        @SerializedName("options") var options: ArrayList<Option>? = null
    ) : Parcelable {

        /**
         * One plan to pay with; price, actualPrice and amount are kept as the server's strings, so
         * no sums or comparisons happen here.
         */
        @Parcelize
        data class Option(
            @SerializedName("plan_id") var planId: Int? = null,
            @SerializedName("plan_name") var planName: String? = null,
            @SerializedName("player_id") var playerId: Int? = null,
            @SerializedName("price") var price: String? = null,
            @SerializedName("actual_price") var actualPrice: String? = null,
            @SerializedName("amount") var amount: String? = null,
            @SerializedName("currency") var currency: String? = null,
            @SerializedName("product_offer_id") var productOfferId: String? = null,
            @SerializedName("product_id") var productId: String? = null
        ) : Parcelable
    }

    @Parcelize
    data class TermsConditionDrawer(
        @SerializedName("title") var title: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("accept_text") var acceptText: String? = null,
        @SerializedName("button_text") var buttonText: String? = null
    ) : Parcelable
}
