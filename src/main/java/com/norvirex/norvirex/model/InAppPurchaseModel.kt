/*
 * Carries the details of one in-app purchase as nullable strings that Gson maps to or from
 * snake_case JSON keys: customer, order and subscription ids, amount, currency, product, plan,
 * base-plan, offer and transaction ids, and a token. The model can also be passed in an Android
 * Parcel. writeToParcel writes the eleven strings in constructor order, and CREATOR rebuilds the
 * model by reading them back by position, so both sides must keep that order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InAppPurchaseModel(
    @Expose
    @SerializedName("customer_id") var customerId: String? = null,

    @Expose
    @SerializedName("order_id") var orderId: String? = null,

    @Expose
    @SerializedName("subscription_id") var subscriptionId: String? = "",

    @Expose
    @SerializedName("amount") var amount: String? = null,

    @Expose
    @SerializedName("currency") var currency: String? = null,

    @Expose
    @SerializedName("product_id") var productId: String? = null,

    @Expose
    @SerializedName("plan_id") var planId: String? = null,

    @Expose
    @SerializedName("product_base_plan_id") var productBasePlanId: String? = null,

    @Expose
    @SerializedName("product_offer_id") var productOfferId: String? = null,

    @Expose
    @SerializedName("product_transaction_id") var productTransactionId: String? = null,

    @Expose
    @SerializedName("cred_token") var credToken: String? = null

) : Parcelable {

    /**
     * Each field takes one string slot. writeString accepts null, so unset fields come back as
     * null. This includes subscriptionId, even though its default is an empty string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(customerId)
        dest.writeString(orderId)
        dest.writeString(subscriptionId)
        dest.writeString(amount)
        dest.writeString(currency)
        dest.writeString(productId)
        dest.writeString(planId)
        dest.writeString(productBasePlanId)
        dest.writeString(productOfferId)
        dest.writeString(productTransactionId)
        dest.writeString(credToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InAppPurchaseModel> {
        override fun createFromParcel(parcel: Parcel): InAppPurchaseModel {
            // The eleven reads fill the primary constructor's parameters left to right, matching
            // the write order above. A new field must be added at the same position in both
            // places.
            return InAppPurchaseModel(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InAppPurchaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
