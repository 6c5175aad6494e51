/*
 * Holds the details of one payment request as mutable fields so they can be passed between Android
 * components as a Parcelable. The no-argument constructor fills each field with its default. The
 * Parcel constructor reads the values back in exactly the order writeToParcel writes them. CREATOR
 * is how the platform rebuilds instances and arrays from a Parcel. Any field added, removed or
 * moved must change the writer and the reader together, in the same position.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The Parcel constructor first delegates to this no-argument one, so the defaults below exist
 * briefly and are then overwritten by the values read.
 */
class PaymentRequestDetails() : Parcelable {
    /**
     * Fields are nullable even though their defaults are not. Parcel.writeValue stores a type tag
     * with each value, so a null written here comes back as null rather than as the default.
     */
    var title: String? = ""
    var planTitle: String? = ""
    var paymentFor: String? = ""
    var planType: String? = ""
    /**
     * planId starts at -1, as do marketPlaceOrJobOrTournamentId and sellerOrJobUserId. Most other
     * Int fields start at 0, and sponsorCount starts at 1.
     */
    var planId: Int? = -1

    var price: String? = ""
    var discountedPrice: String? = ""

    var actualPrice: String? = ""
    var currency: String? = ""

    var planNote: String? = ""
    var tagForEvent: String? = ""
    var couponCode: String? = ""
    var marketPlaceOrJobOrTournamentId: Int? = -1
    var sellerOrJobUserId: Int? = -1
    /**
     * isUpgradePlan, isRenewPlan, isDiscount and isEligibleForFiftyOff are Ints defaulting to 0.
     * Nothing here limits them to 0 or 1.
     */
    var isUpgradePlan: Int? = 0
    var isRenewPlan: Int? = 0
    var matchCount: Int? = 0
    var paymentForIds: String? = ""
    var planStartDate: String? = ""
    var paymentSuccessFullEventName: String? = ""
    var paymentCancelEventName: String? = ""
    var paymentGatewaySelectionEventName: String? = ""
    var productId: String? = ""
    var productDescription: String? = ""
    var formattedPrice: String? = ""
    var isDiscount: Int? = 0
    var playerId: Int? = 0
    var matchId: Int? = 0
    var amount: Int? = 0
    var inning: Int? = 0
    var highlightType: String? = ""
    var highlightSubType: String? = ""
    var dailyPlanDateTime: String? = ""
    var sponsorCount: Int? = 1
    var isEligibleForFiftyOff: Int? = 0
    var userType: String? = ""
    var highlightSource: String? = ""

    /**
     * requestParams is the only field that defaults to null. Its parcel slot comes between
     * paymentGatewaySelectionEventName and productId, not where it is declared.
     */
    var requestParams: String? = null

    /**
     * Each readValue returns the next tagged value in the parcel, and the cast checks its type. If
     * the read order drifts from the write order, a String slot may receive an Integer. The cast
     * then throws ClassCastException, or a value silently lands in the wrong field of the same
     * type.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readValue(String::class.java.classLoader) as String?
        planTitle = parcel.readValue(String::class.java.classLoader) as String?
        paymentFor = parcel.readValue(String::class.java.classLoader) as String?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        price = parcel.readValue(Int::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(Int::class.java.classLoader) as String?
        actualPrice = parcel.readValue(Int::class.java.classLoader) as String?
        currency = parcel.readValue(Int::class.java.classLoader) as String?
        planNote = parcel.readValue(Int::class.java.classLoader) as String?
        tagForEvent = parcel.readValue(Int::class.java.classLoader) as String?
        couponCode = parcel.readValue(Int::class.java.classLoader) as String?
        marketPlaceOrJobOrTournamentId = parcel.readValue(Int::class.java.classLoader) as Int?
        sellerOrJobUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgradePlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isRenewPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        matchCount = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentForIds = parcel.readValue(String::class.java.classLoader) as String?
        planStartDate = parcel.readValue(String::class.java.classLoader) as String?

        paymentSuccessFullEventName = parcel.readValue(String::class.java.classLoader) as String?
        paymentCancelEventName = parcel.readValue(String::class.java.classLoader) as String?
        paymentGatewaySelectionEventName = parcel.readValue(String::class.java.classLoader) as String?
        requestParams = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
        isDiscount = parcel.readValue(Int::class.java.classLoader) as Int?
        playerId = parcel.readValue(Int::class.java.classLoader) as Int?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(Int::class.java.classLoader) as Int?
        inning = parcel.readValue(Int::class.java.classLoader) as Int?
        highlightType = parcel.readValue(String::class.java.classLoader) as String?
        highlightSubType = parcel.readValue(String::class.java.classLoader) as String?
        dailyPlanDateTime = parcel.readValue(String::class.java.classLoader) as String?
        sponsorCount = parcel.readValue(Int::class.java.classLoader) as Int?
        isEligibleForFiftyOff = parcel.readValue(Int::class.java.classLoader) as Int?
        userType = parcel.readValue(String::class.java.classLoader) as String?
        highlightSource = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the format contract with the Parcel constructor. For example, the fifth
     * value written, planId, must also be the fifth value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(title)
        parcel.writeValue(planTitle)
        parcel.writeValue(paymentFor)
        parcel.writeValue(planType)
        parcel.writeValue(planId)
        parcel.writeValue(price)
        parcel.writeValue(discountedPrice)
        parcel.writeValue(actualPrice)
        parcel.writeValue(currency)
        parcel.writeValue(planNote)
        parcel.writeValue(tagForEvent)
        parcel.writeValue(couponCode)
        parcel.writeValue(marketPlaceOrJobOrTournamentId)
        parcel.writeValue(sellerOrJobUserId)
        parcel.writeValue(isUpgradePlan)
        parcel.writeValue(isRenewPlan)
        parcel.writeValue(matchCount)
        parcel.writeValue(paymentForIds)
        parcel.writeValue(planStartDate)
        parcel.writeValue(paymentSuccessFullEventName)
        parcel.writeValue(paymentCancelEventName)
        parcel.writeValue(paymentGatewaySelectionEventName)
        // requestParams is written here, after the three event names, to match its read position.
        parcel.writeValue(requestParams)
        parcel.writeValue(productId)
        parcel.writeValue(productDescription)
        parcel.writeValue(formattedPrice)
        parcel.writeValue(isDiscount)
        parcel.writeValue(playerId)
        parcel.writeValue(matchId)
        parcel.writeValue(amount)
        parcel.writeValue(inning)
        parcel.writeValue(highlightType)
        parcel.writeValue(highlightSubType)
        parcel.writeValue(dailyPlanDateTime)
        parcel.writeValue(sponsorCount)
        parcel.writeValue(isEligibleForFiftyOff)
        parcel.writeValue(userType)
        parcel.writeValue(highlightSource)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * unparcel this class. createFromParcel simply delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PaymentRequestDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentRequestDetails {
            return PaymentRequestDetails(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null. The caller fills it.
         */
        override fun newArray(size: Int): Array<PaymentRequestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
