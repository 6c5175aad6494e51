/*
 * Holds one user's share of an expense: the amount, settle state, payment details and a note. Gson
 * maps it from JSON by name, and it is passed as a Parcelable, as in ExpenseModel.splitUsers. The
 * Parcel constructor and writeToParcel must list the fields in the same order, ending with
 * isSelected.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpensePerUserModel() : Parcelable {
    @Expose
    @SerializedName("split_user_id")
    var splitUserId: Int? = -1

    @Expose
    @SerializedName("expense_player_mapping_id")
    var expensePlayerMappingId: Int? = -1

    @Expose
    @SerializedName("profile_photo")
    var profilePhoto: String? = ""

    @Expose
    @SerializedName("split_user_name")
    var splitUserName: String? = ""

    @Expose
    @SerializedName("split_user_amount")
    var splitUserAmount: Double? = 0.0

    @Expose
    @SerializedName("is_settle_up")
    var isSettleUp: Int? = 0

    @Expose
    @SerializedName("is_pro")
    var isPro: Int? = 0

    @Expose
    @SerializedName("paid_on_date")
    var paidOnDate: String? = ""

    @Expose
    @SerializedName("paid_payment_method_type")
    var paidPaymentMethodType: String? = ""

    @Expose
    @SerializedName("note")
    var note: String? = ""

    /**
     * isSelected has no Gson annotations and defaults to false, but it still travels through the
     * Parcel as a single byte, so the selection state survives a round trip.
     */
    var isSelected = false

    /**
     * Reads in the order writeToParcel uses. readValue returns null for fields written as null,
     * and the final byte maps 0 to false and any other value to true.
     */
    constructor(parcel: Parcel) : this() {
        splitUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        expensePlayerMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        profilePhoto = parcel.readValue(String::class.java.classLoader) as String?
        splitUserName = parcel.readValue(String::class.java.classLoader) as String?
        splitUserAmount = parcel.readValue(Double::class.java.classLoader) as Double?
        isSettleUp = parcel.readValue(Int::class.java.classLoader) as Int?
        isPro = parcel.readValue(Int::class.java.classLoader) as Int?
        paidOnDate = parcel.readValue(String::class.java.classLoader) as String?
        paidPaymentMethodType = parcel.readValue(String::class.java.classLoader) as String?
        note = parcel.readValue(String::class.java.classLoader) as String?
        isSelected = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(splitUserId)
        dest.writeValue(expensePlayerMappingId)
        dest.writeValue(profilePhoto)
        dest.writeValue(splitUserName)
        dest.writeValue(splitUserAmount)
        dest.writeValue(isSettleUp)
        dest.writeValue(isPro)
        dest.writeValue(paidOnDate)
        dest.writeValue(paidPaymentMethodType)
        dest.writeValue(note)
        // The flag goes out as one byte, 1 for true and 0 for false, which matches the readByte
        // check in the constructor.
        dest.writeByte((if (isSelected) 1 else 0).toByte())
    }

    /**
     * The companion named CREATOR yields the static CREATOR field that Android uses, and
     * ExpenseModel's readList reaches it through the class loader it passes.
     */
    companion object CREATOR : Parcelable.Creator<ExpensePerUserModel> {
        override fun createFromParcel(parcel: Parcel): ExpensePerUserModel {
            return ExpensePerUserModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpensePerUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
