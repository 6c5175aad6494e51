/*
 * Describes one expense, with its title, date, amounts, payer and settle state, and holds each
 * user's share in splitUsers. Gson fills it from JSON by field name, and it is passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding, removing or reordering a field needs the same change in
 * both places.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExpenseModel() : Parcelable {
    @Expose
    @SerializedName("expense_id")
    var expenseId: Int? = -1

    @Expose
    @SerializedName("expense_title")
    var expenseTitle: String? = ""

    @Expose
    @SerializedName("description")
    var description: String? = ""

    @Expose
    @SerializedName("expense_date")
    var expenseDate: String? = ""

    @Expose
    @SerializedName("payer_upi_id")
    var payerUpiId: String? = ""

    @Expose
    @SerializedName("total_expense")
    var totalExpense: Double? = 0.0

    @Expose
    @SerializedName("paid_by_users")
    var paidByUsers: String? = ""

    @Expose
    @SerializedName("paid_by_users_ids")
    var paidByUsersIds: Int? = 0

    @Expose
    @SerializedName("added_by_user_name")
    var addedByUserName: String? = ""

    @Expose
    @SerializedName("added_by_user_id")
    var addedByUserId: Int? = 0

    @Expose
    @SerializedName("split_type")
    var splitType: String? = ""

    @Expose
    @SerializedName("amount_payable")
    var amountPayable: Double? = 0.0

    @Expose
    @SerializedName("is_user_paid_by")
    var isUserPaidBy: Int? = 0

    @Expose
    @SerializedName("is_settle_up")
    var isSettleUp: Int? = 0

    /**
     * splitUsers starts as an empty list rather than null, and the Parcel constructor relies on
     * this because readList fills an existing list.
     */
    @Expose
    @SerializedName("split_users")
    var splitUsers: ArrayList<ExpensePerUserModel>? = ArrayList<ExpensePerUserModel>()

    /**
     * Runs this() first, so every field gets its default and splitUsers is a fresh empty list,
     * which readList then fills with the parceled ExpensePerUserModel items.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag with each value, so readValue returns null for a field that
        // was null when written, and the nullable casts accept it.
        expenseId = parcel.readValue(Int::class.java.classLoader) as Int?
        expenseTitle = parcel.readValue(String::class.java.classLoader) as String?
        description = parcel.readValue(String::class.java.classLoader) as String?
        expenseDate = parcel.readValue(String::class.java.classLoader) as String?
        payerUpiId = parcel.readValue(String::class.java.classLoader) as String?
        totalExpense = parcel.readValue(Double::class.java.classLoader) as Double?
        paidByUsers = parcel.readValue(String::class.java.classLoader) as String?
        paidByUsersIds = parcel.readValue(Int::class.java.classLoader) as Int?
        addedByUserName = parcel.readValue(String::class.java.classLoader) as String?
        addedByUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        splitType = parcel.readValue(String::class.java.classLoader) as String?
        amountPayable = parcel.readValue(Double::class.java.classLoader) as Double?
        isUserPaidBy = parcel.readValue(Int::class.java.classLoader) as Int?
        isSettleUp = parcel.readValue(Int::class.java.classLoader) as Int?
        parcel.readList(splitUsers as List<*>, ExpensePerUserModel::class.java.classLoader)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order sets the Parcel layout: fourteen single fields through writeValue, then
        // splitUsers through writeList, which writes each element with writeValue.
        dest.writeValue(expenseId)
        dest.writeValue(expenseTitle)
        dest.writeValue(description)
        dest.writeValue(expenseDate)
        dest.writeValue(payerUpiId)
        dest.writeValue(totalExpense)
        dest.writeValue(paidByUsers)
        dest.writeValue(paidByUsersIds)
        dest.writeValue(addedByUserName)
        dest.writeValue(addedByUserId)
        dest.writeValue(splitType)
        dest.writeValue(amountPayable)
        dest.writeValue(isUserPaidBy)
        dest.writeValue(isSettleUp)
        dest.writeList(splitUsers)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseModel> {
        override fun createFromParcel(parcel: Parcel): ExpenseModel {
            return ExpenseModel(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseModel?> {
            return arrayOfNulls(size)
        }
    }
}
