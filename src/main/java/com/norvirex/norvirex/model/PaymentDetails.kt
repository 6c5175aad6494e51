/*
 * Holds one payment or subscription record parsed from JSON by Gson, and lets it pass between
 * Android components as a Parcelable. Gson fills the properties by their serialized names.
 * writeToParcel flattens them into a Parcel, and the secondary constructor, reached through
 * CREATOR, reads them back. Both must follow the same field order, which differs from the
 * declaration order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.norvirex.norvirex.insights.model.Device
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentDetails() : Parcelable {

    @SerializedName("user_transaction_id")
    @Expose
    var userTransactionId: Int? = null

    @SerializedName("customer_id")
    @Expose
    var customerId: String? = null

    @SerializedName("order_id")
    @Expose
    var orderId: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("transaction_id")
    @Expose
    var transactionId: String? = null

    @SerializedName("plan_name")
    @Expose
    var planName: String? = null

    @SerializedName("period")
    @Expose
    var period: String? = null

    @SerializedName("plan_description")
    @Expose
    var planDescription: String? = null

    @SerializedName("payment_type")
    @Expose
    var paymentType: String? = null

    @SerializedName("payment_logo")
    @Expose
    var paymentLogo: String? = null

    @SerializedName("plan_activated_date")
    @Expose
    var planActivatedDate: String? = null

    @SerializedName("plan_expiry_date")
    @Expose
    var planExpiryDate: String? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("device_note")
    @Expose
    var deviceNote: String? = null

    @SerializedName("is_renew")
    @Expose
    var isRenew: Int? = null

    @SerializedName("renew_text")
    @Expose
    var renewText: String? = null

    @SerializedName("renew_button_text")
    @Expose
    var renewButtonText: String? = null

    @SerializedName("devices")
    @Expose
    var devices: MutableList<Device>? = ArrayList()

    /**
     * Starts at 0, but the parcel constructor overwrites it with whatever was written, including
     * null.
     */
    @SerializedName("renew_plan_id")
    @Expose
    var renewPlanId: Int? = 0

    /**
     * Reads values strictly in the order writeToParcel wrote them. Moving, adding or dropping one
     * read shifts every later value onto the wrong property or makes a cast fail. readValue
     * returns null for values that writeValue wrote as null.
     */
    constructor(parcel: Parcel) : this() {
        userTransactionId = parcel.readValue(Int::class.java.classLoader) as Int?
        customerId = parcel.readValue(String::class.java.classLoader) as String?
        orderId = parcel.readValue(String::class.java.classLoader) as String?
        price = parcel.readValue(String::class.java.classLoader) as String?
        status = parcel.readValue(String::class.java.classLoader) as String?
        transactionId = parcel.readValue(String::class.java.classLoader) as String?
        planName = parcel.readValue(String::class.java.classLoader) as String?
        period = parcel.readValue(String::class.java.classLoader) as String?
        planDescription = parcel.readValue(String::class.java.classLoader) as String?
        paymentType = parcel.readValue(String::class.java.classLoader) as String?
        paymentLogo = parcel.readValue(String::class.java.classLoader) as String?
        planActivatedDate = parcel.readValue(String::class.java.classLoader) as String?
        planExpiryDate = parcel.readValue(String::class.java.classLoader) as String?
        title = parcel.readValue(String::class.java.classLoader) as String?
        deviceNote = parcel.readValue(String::class.java.classLoader) as String?
        if (devices != null) {
            // devices cannot be null here because the property initializer already ran during
            // this(). The list is therefore always read, which keeps the later reads aligned.
            // readList appends into that existing list, using Device's class loader for the
            // elements.
            parcel.readList(devices!!, Device::class.java.classLoader)
        }
        // From here the parcel order departs from the declarations: renewPlanId comes before
        // renewText.
        isRenew = parcel.readValue(Int::class.java.classLoader) as Int?
        renewPlanId = parcel.readValue(Int::class.java.classLoader) as Int?
        renewText = parcel.readValue(String::class.java.classLoader) as String?
        renewButtonText = parcel.readValue(String::class.java.classLoader) as String?
    }

    /**
     * 0 means the flattened form carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeValue stores a type tag with each value and handles nulls, and the list goes through
     * writeList. Any change here must be mirrored in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(userTransactionId)
        dest.writeValue(customerId)
        dest.writeValue(orderId)
        dest.writeValue(price)
        dest.writeValue(status)
        dest.writeValue(transactionId)
        dest.writeValue(planName)
        dest.writeValue(period)
        dest.writeValue(planDescription)
        dest.writeValue(paymentType)
        dest.writeValue(paymentLogo)
        dest.writeValue(planActivatedDate)
        dest.writeValue(planExpiryDate)
        dest.writeValue(title)
        dest.writeValue(deviceNote)
        dest.writeList(devices)
        dest.writeValue(isRenew)
        dest.writeValue(renewPlanId)
        dest.writeValue(renewText)
        dest.writeValue(renewButtonText)
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PaymentDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails {
            return PaymentDetails(parcel)
        }

        /**
         * Every slot starts null.
         */
        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }


}
