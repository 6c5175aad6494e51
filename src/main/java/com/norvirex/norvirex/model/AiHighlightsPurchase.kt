/*
 * Wraps a highlight purchase result: the AiHighlight items, whether payment is required, the
 * payment drawer, and the match, player, inning and transaction it refers to. Most fields are
 * nullable, so writeToParcel writes a 0 or 1 presence flag before the list, the drawer and each
 * nullable Int, and createFromParcel reads that flag to decide whether a value follows. Both
 * methods must keep the same field order. Nested AiHighlight and PaymentDrawer objects are written
 * inline through their own writeToParcel and read back through their CREATOR objects.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AiHighlightsPurchase(
    @SerializedName("ai_highlights")
    var aiHighlights: List<AiHighlight>? = ArrayList(),
    @SerializedName("is_payment_required")
    private var isPaymentRequired: Int?,
    @SerializedName("payment_drawer")
    var paymentDrawer: PaymentDrawer?,
    @SerializedName("highlight_sub_type")
    var highlightSubType: String?,
    @SerializedName("highlight_type")
    var highlightType: String?,
    @SerializedName("match_id")
    var matchId: Int?,
    @SerializedName("player_id")
    var playerId: Int?,
    @SerializedName("inning")
    var inning: Int?,
    @SerializedName("payment_transaction_id")
    var paymentTransactionId: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    fun isPaymentRequired(): Int? {
        return isPaymentRequired
    }

    fun setPaymentRequired(paymentRequired: Int?) {
        isPaymentRequired = paymentRequired
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // List layout is the flag, then the count, then each highlight's fields back to back with
        // no separator, so AiHighlight's own field order must stay stable for this to read back.
        if (aiHighlights == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aiHighlights!!.size)
            for (i in aiHighlights!!.indices) {
                aiHighlights!![i].writeToParcel(dest, flags)
            }
        }
        // Every nullable Int follows this pattern: a value of 1 writes 1,1 and null writes just 0,
        // which is why the reader checks the flag before reading a value.
        if (isPaymentRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isPaymentRequired!!)
        }
        if (paymentDrawer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentDrawer!!.writeToParcel(dest, flags)
        }
        // Strings carry no flag because writeString records null by itself.
        dest.writeString(highlightSubType)
        dest.writeString(highlightType)
        if (matchId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(matchId!!)
        }
        if (playerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(playerId!!)
        }
        if (inning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inning!!)
        }
        if (paymentTransactionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paymentTransactionId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiHighlightsPurchase> =
            object : Parcelable.Creator<AiHighlightsPurchase> {
                override fun createFromParcel(parcel: Parcel): AiHighlightsPurchase {
                    // Mirrors the list layout. A 0 flag yields null; otherwise the count sizes the
                    // ArrayList, and that many AiHighlight records are read in sequence.
                    val _light_in: ArrayList<AiHighlight>?
                    if (parcel.readInt() == 0) {
                        _light_in = null
                    } else {
                        val light_count = parcel.readInt()
                        _light_in = ArrayList(light_count)
                        for (i in 0 until light_count) {
                            _light_in.add(AiHighlight.CREATOR.createFromParcel(parcel))
                        }
                    }
                    // Kotlin evaluates arguments left to right, so each flag read is followed at
                    // once by its value read, matching the write order. Reordering these arguments
                    // or the constructor parameters would misalign every later field.
                    return AiHighlightsPurchase(
                        _light_in,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0)
                            null
                        else
                            PaymentDrawer.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<AiHighlightsPurchase?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
