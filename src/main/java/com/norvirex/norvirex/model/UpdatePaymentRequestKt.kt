/*
 * Holds the fields of a payment update, serialized to JSON by Gson under snake_case names and
 * passed between Android components as a Parcelable. Callers fill it through one of several
 * secondary constructors, each covering one set of fields, or by setting properties directly.
 * Fields a constructor skips keep their declared defaults. writeToParcel and the Parcel
 * constructor move twenty values in one fixed order, turning paymentResponse into JSON text and
 * back. startDateTime is not parceled, so it comes back null after a round trip.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UpdatePaymentRequestKt() : Parcelable {

    @Expose
    @SerializedName("cust_id")
    var custId: String? = null

    @Expose
    @SerializedName("order_id")
    var orderId: String? = null

    @Expose
    @SerializedName("checksum")
    var checksum: String? = null

    @Expose
    @SerializedName("match_id")
    var matchId: Int? = null

    /**
     * Kept as a Gson tree; it crosses a Parcel as its JSON text, as done in writeToParcel and
     * parsed back in the Parcel constructor.
     */
    @Expose
    @SerializedName("payment_response")
    var paymentResponse: JsonObject? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    /**
     * Starts at -1 rather than null. Gson skips null fields by default, so a request built without
     * coupon details still sends a value here. userCouponMappingId and toUserId follow the same
     * rule.
     */
    @Expose
    @SerializedName("coupon_master_id")
    var couponMasterId: Int? = -1

    @Expose
    @SerializedName("user_coupon_mapping_id")
    var userCouponMappingId: Int? = -1

    @Expose
    @SerializedName("seller_id")
    var sellerId: String? = null

    @Expose
    @SerializedName("market_place_id")
    var marketPlaceId: String? = null

    @Expose
    @SerializedName("job_user_profile_id")
    var jobUserProfileId: String? = null

    @Expose
    @SerializedName("job_id")
    var jobId: String? = null

    @Expose
    @SerializedName("posted_date")
    var postedDate: String? = null



    @Expose
    @SerializedName("plan_activated_date")
    var planActivatedDate: String? = null

    var startDateTime: String? = null


    @Expose
    @SerializedName("to_user_id")
    var toUserId: Int? = -1

    /**
     * Defaults to 0, as does matchCount, so both are sent as 0 unless a caller sets them.
     */
    @Expose
    @SerializedName("is_gift_pro")
    var isGiftPro: Int? = 0

    @Expose
    @SerializedName("match_count")
    var matchCount: Int? = 0

    @Expose
    @SerializedName("plan_type")
    var planType: String? = null

    @Expose
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Int? = null

    var credToken: String? = null

    /**
     * Each read must match the writeToParcel write at the same position, because readValue
     * consumes values strictly in order; a swap would cast a value to the wrong type and throw.
     * Strings, boxed ints and nulls are rebuilt from the type tags writeValue stores, so a null
     * written stays null instead of becoming the declared default.
     */
    constructor(parcel: Parcel) : this() {
        custId = parcel.readValue(String::class.java.classLoader) as String?
        orderId = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        checksum = parcel.readValue(String::class.java.classLoader) as String?
        paymentResponse = (parcel.readValue(String::class.java.classLoader) as String?)?.let { JsonParser().parse(it).asJsonObject }
        status = parcel.readValue(String::class.java.classLoader) as String?
        couponMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        sellerId = parcel.readValue(String::class.java.classLoader) as String?
        marketPlaceId = parcel.readValue(String::class.java.classLoader) as String?
        jobUserProfileId = parcel.readValue(String::class.java.classLoader) as String?
        jobId = parcel.readValue(String::class.java.classLoader) as String?
        postedDate = parcel.readValue(String::class.java.classLoader) as String?
        planActivatedDate = parcel.readValue(String::class.java.classLoader) as String?
        toUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        paymentTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        credToken = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Sets the core payment fields plus the coupon ids, while everything else keeps its declared
     * default: sellerId stays null and toUserId stays -1. Delegating to this() runs the property
     * initializers before these assignments.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) : this() {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }
    /**
     * Same as the eight-argument form, plus planActivatedDate.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?
    ) : this() {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
    }

    /**
     * Sets the seller and marketplace fields. The coupon ids are not passed, so they stay at -1.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        sellerId: String?,
        marketPlaceId: String?,
        postedDate: String?
    ) : this() {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.sellerId = sellerId
        this.marketPlaceId = marketPlaceId
        this.postedDate = postedDate
    }

    /**
     * Takes no matchId, so it stays null, and the coupon ids stay -1. It carries the job profile,
     * job and posted date instead.
     */
    constructor(
        custId: String?,
        orderId: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        jobUserProfileId: String?,
        jobId: String?,
        postedDate: String?
    ) : this() {
        this.custId = custId
        this.orderId = orderId
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.jobUserProfileId = jobUserProfileId
        this.jobId = jobId
        this.postedDate = postedDate
    }

    /**
     * The widest form adds matchCount, planType and paymentTransactionId to the coupon and plan
     * date fields. matchCount is a non-null Int here, so callers must supply a count, such as 0.
     */
    constructor(
        custId: String?,
        orderId: String?,
        matchId: Int?,
        matchCount: Int,
        planType: String?,
        checksum: String?,
        paymentResponse: JsonObject?,
        status: String?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        planActivatedDate: String?,
        paymentTransactionId: Int?
    ) : this() {
        this.custId = custId
        this.orderId = orderId
        this.matchId = matchId
        this.matchCount = matchCount
        this.planType = planType
        this.checksum = checksum
        this.paymentResponse = paymentResponse
        this.status = status
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.planActivatedDate = planActivatedDate
        this.paymentTransactionId = paymentTransactionId
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every field except startDateTime, in declaration order rather than parcel order.
     */
    override fun toString(): String {
        return "UpdatePaymentRequestKt(custId=$custId, orderId=$orderId, checksum=$checksum, matchId=$matchId, paymentResponse=$paymentResponse, status=$status, couponMasterId=$couponMasterId, userCouponMappingId=$userCouponMappingId, sellerId=$sellerId, marketPlaceId=$marketPlaceId, jobUserProfileId=$jobUserProfileId, jobId=$jobId, postedDate=$postedDate, planActivatedDate=$planActivatedDate, toUserId=$toUserId, isGiftPro=$isGiftPro, matchCount=$matchCount, planType=$planType, paymentTransactionId=$paymentTransactionId, credToken=$credToken)"
    }

    /**
     * Write order must stay the same as in the Parcel constructor: custId, orderId, matchId,
     * checksum, then paymentResponse as text. A new field has to be added at the same position in
     * both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(custId)
        parcel.writeValue(orderId)
        parcel.writeValue(matchId)
        parcel.writeValue(checksum)
        // Writes the JSON text, or null when there is no response, which the reader turns back
        // into null.
        parcel.writeValue(paymentResponse?.toString())
        parcel.writeValue(status)
        parcel.writeValue(couponMasterId)
        parcel.writeValue(userCouponMappingId)
        parcel.writeValue(sellerId)
        parcel.writeValue(marketPlaceId)
        parcel.writeValue(jobUserProfileId)
        parcel.writeValue(jobId)
        parcel.writeValue(postedDate)
        parcel.writeValue(planActivatedDate)
        parcel.writeValue(toUserId)
        parcel.writeValue(isGiftPro)
        parcel.writeValue(matchCount)
        parcel.writeValue(planType)
        parcel.writeValue(paymentTransactionId)
        parcel.writeValue(credToken)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up to rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<UpdatePaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): UpdatePaymentRequestKt {
            return UpdatePaymentRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<UpdatePaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }

}
