/*
 * Holds one payment plan's display and pricing fields as Gson maps them from the JSON keys in each
 * @SerializedName, and implements Parcelable so the object can be flattened into a Parcel and
 * rebuilt. The constructor that takes a Parcel and writeToParcel are a matched pair: one reads
 * fields in exactly the sequence the other writes them. Neither knows any field names, only
 * positions, so the two must be edited together. The nested feature list is carried as a List of
 * ProPaymentScreenData.FeatureData items.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.ProPaymentScreenData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The empty primary constructor lets Gson build the object through it, so the initial values below
 * run first and stay in place for any key missing from the JSON. The Parcel constructor also calls
 * it first, so featuresData is already a list when the Parcel is read.
 */
class ProPaymentScreenPlanData() : Parcelable {
    @SerializedName("screen_title")
    @Expose
    var screenTitle: String? = ""

    @SerializedName("title")
    @Expose
    var title: String? = ""

    @SerializedName("icon")
    @Expose
    var icon: String? = ""

    @SerializedName("plan_duration")
    @Expose
    var planDuration: String? = ""

    /**
     * The Int? fields whose JSON keys start with "is_" are stored as numbers, not Boolean, and
     * default to 0. An explicit JSON null still replaces the default with null, so readers must
     * handle null as well as 0.
     */
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = 0

    @SerializedName("is_promocode_applicable")
    @Expose
    var isPromocodeApplicable: Int? = 0

    @SerializedName("is_subscription_enabled_for_plan")
    @Expose
    var isSubscriptionEnabledForPlan: Int? = 0

    @SerializedName("is_razorpay_subscription_enabled_for_plan")
    @Expose
    var isRazorPaySubscriptionEnabledForPlan: Int? = 0

    @SerializedName("is_upgrade")
    @Expose
    var isUpgrade: Int? = 0

    @SerializedName("is_cred_payment_enable")
    @Expose
    var isCredPaymentEnable: Int? = 0

    @SerializedName("is_pay_via_cred_only")
    @Expose
    var isPayViaCredOnly: Int? = 0

    @SerializedName("cred_cashback_message")
    @Expose
    var credCashBackMessage: String? = ""

    @SerializedName("price")
    @Expose
    var price: String? = ""

    @SerializedName("plan_note")
    @Expose
    var planNote: String? = ""

    @SerializedName("plan_type")
    @Expose
    var planType: String? = ""

    @SerializedName("actual_price")
    @Expose
    var actualPrice: String? = ""

    @SerializedName("discount_price")
    @Expose
    var discountPrice: String? = ""

    @SerializedName("original_price")
    @Expose
    var originalPrice: String? = ""

    @SerializedName("tag_text")
    @Expose
    var tagText: String? = ""

    @SerializedName("discount_percentage")
    @Expose
    var discountPercentage: String? = ""

    @SerializedName("price_per_month")
    @Expose
    var pricePerMonth: String? = ""

    @SerializedName("button_text")
    @Expose
    var buttonText: String? = ""

    @SerializedName("note")
    @Expose
    var note: String? = ""

    @SerializedName("currency")
    @Expose
    var currency: String? = ""

    @SerializedName("default_promocode")
    @Expose
    var defaultPromocode: String? = ""

    /**
     * Starts as an empty list, not null, which the Parcel constructor depends on when it applies
     * !! to this field before filling it.
     */
    @SerializedName("features_data")
    @Expose
    var featuresData: ArrayList<ProPaymentScreenData.FeatureData>? = ArrayList()

    @SerializedName("product_description")
    @Expose
    var productDescription: String? = ""

    @SerializedName("product_id")
    @Expose
    var productId: String? = ""

    @SerializedName("product_offer_id")
    @Expose
    var productOfferId: String? = ""

    @SerializedName("today_pro_image")
    @Expose
    var todayProImage: String? = ""

    @SerializedName("today_pro_text")
    @Expose
    var todayProText: String? = ""

    @SerializedName("upcoming_plan_note")
    @Expose
    var upcomingPlanNote: String? = ""

    @SerializedName("is_default_subscription_on")
    @Expose
    var isDefaultSubscriptionOn: Int? = 0

    @SerializedName("is_razorpay_default_subscription_on")
    @Expose
    var isRazorPayDefaultSubscriptionOn: Int? = 0

    @SerializedName("feature_display_duration")
    @Expose
    var featureDisplayDuration: Int? = 0

    var discountedPrice: String? = ""

    var formattedPrice: String? = null

    /**
     * Reads fields in the exact order writeToParcel wrote them, which differs from declaration
     * order: productDescription comes after productOfferId, and the feature list follows it.
     * readValue reads a type tag before each value, so a null written by writeValue comes back as
     * null. An Int written as an Integer casts back cleanly to Int?. readList adds items into the
     * empty list created by the primary constructor. If featuresData was null when written, the
     * list is read back as empty, not null.
     */
    constructor(parcel: Parcel) : this() {
        screenTitle = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        icon = parcel.readValue(String::class.java.classLoader) as String?
        planDuration = parcel.readValue(String::class.java.classLoader) as String?
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        isPromocodeApplicable = parcel.readValue(Int::class.java.classLoader) as Int?
        isSubscriptionEnabledForPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isRazorPaySubscriptionEnabledForPlan = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        isCredPaymentEnable = parcel.readValue(Int::class.java.classLoader) as Int?
        isPayViaCredOnly = parcel.readValue(Int::class.java.classLoader) as Int?
        credCashBackMessage = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        planNote = parcel.readValue(String::class.java.classLoader) as String?
        planType = parcel.readValue(String::class.java.classLoader) as String?
        actualPrice = parcel.readValue(String::class.java.classLoader) as String?
        discountPrice = parcel.readValue(String::class.java.classLoader) as String?
        originalPrice = parcel.readValue(String::class.java.classLoader) as String?
        tagText = parcel.readValue(String::class.java.classLoader) as String?
        discountPercentage = parcel.readValue(String::class.java.classLoader) as String?
        pricePerMonth = parcel.readValue(String::class.java.classLoader) as String?
        buttonText = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        currency = parcel.readValue(String::class.java.classLoader) as String?
        defaultPromocode = parcel.readValue(String::class.java.classLoader) as String?
        productId = parcel.readValue(String::class.java.classLoader) as String?
        productOfferId = parcel.readValue(String::class.java.classLoader) as String?
        todayProImage = parcel.readValue(String::class.java.classLoader) as String?
        todayProText = parcel.readValue(String::class.java.classLoader) as String?
        upcomingPlanNote = parcel.readValue(String::class.java.classLoader) as String?
        productDescription = parcel.readValue(String::class.java.classLoader) as String?
        parcel.readList(featuresData!!, ProPaymentScreenData.FeatureData::class.java.classLoader)
        // The three trailing Int? flags and the two formatted-price strings come last, in the same
        // order as the final five writes.
        isDefaultSubscriptionOn = parcel.readValue(Int::class.java.classLoader) as Int?
        isRazorPayDefaultSubscriptionOn = parcel.readValue(Int::class.java.classLoader) as Int?
        featureDisplayDuration = parcel.readValue(Int::class.java.classLoader) as Int?
        formattedPrice = parcel.readValue(String::class.java.classLoader) as String?
        discountedPrice = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * Each writeValue tags the value with its type so the reader can restore nulls, Strings and
     * Integers. Adding, removing or reordering a write here without the same change in the Parcel
     * constructor shifts every later field onto the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(screenTitle)
        parcel.writeValue(title)
        parcel.writeValue(icon)
        parcel.writeValue(planDuration)
        parcel.writeValue(planId)
        parcel.writeValue(isPromocodeApplicable)
        parcel.writeValue(isSubscriptionEnabledForPlan)
        parcel.writeValue(isRazorPaySubscriptionEnabledForPlan)
        parcel.writeValue(isUpgrade)
        parcel.writeValue(isCredPaymentEnable)
        parcel.writeValue(isPayViaCredOnly)
        parcel.writeValue(credCashBackMessage)
        parcel.writeValue(price)
        parcel.writeValue(planNote)
        parcel.writeValue(planType)
        parcel.writeValue(actualPrice)
        parcel.writeValue(discountPrice)
        parcel.writeValue(originalPrice)
        parcel.writeValue(tagText)
        parcel.writeValue(discountPercentage)
        parcel.writeValue(pricePerMonth)
        parcel.writeValue(buttonText)
        parcel.writeValue(note)
        parcel.writeValue(currency)
        parcel.writeValue(defaultPromocode)
        parcel.writeValue(productId)
        parcel.writeValue(productOfferId)
        parcel.writeValue(todayProImage)
        parcel.writeValue(todayProText)
        parcel.writeValue(upcomingPlanNote)
        parcel.writeValue(productDescription)
        // writeList writes each FeatureData with writeValue, so every element must be a type
        // Parcel can flatten, such as Parcelable or Serializable. Otherwise the write throws a
        // RuntimeException.
        parcel.writeList(featuresData)
        parcel.writeValue(isDefaultSubscriptionOn)
        parcel.writeValue(isRazorPayDefaultSubscriptionOn)
        parcel.writeValue(featureDisplayDuration)
        // formattedPrice is written before discountedPrice, the reverse of their declaration
        // order, matching the reader's last two reads.
        parcel.writeValue(formattedPrice)
        parcel.writeValue(discountedPrice)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android looks
     * up when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<ProPaymentScreenPlanData> {
        override fun createFromParcel(parcel: Parcel): ProPaymentScreenPlanData {
            return ProPaymentScreenPlanData(parcel)
        }

        /**
         * Builds an array with every slot null, for when Parcel reads an array of this type.
         */
        override fun newArray(size: Int): Array<ProPaymentScreenPlanData?> {
            return arrayOfNulls(size)
        }
    }

}
