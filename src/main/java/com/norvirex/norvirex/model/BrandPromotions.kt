/*
 * Groups five promotion slots around a scorecard, each an optional PromotionAdModel that Gson maps
 * from its JSON key, and parcels them as five consecutive Parcelable entries. The Creator passes
 * its reads positionally into the constructor. The argument order there and the write order in
 * writeToParcel must therefore stay aligned.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BrandPromotions(
    @SerializedName("scorecard_summary_middle_rectangle")
    var scorecardSummaryMiddleRectanglePromotion: PromotionAdModel?,
    @SerializedName("player_of_match")
    var playerOfMatchPromotion: PromotionAdModel?,
    @SerializedName("best_batter")
    var bestBatterPromotion: PromotionAdModel?,
    @SerializedName("best_bowler")
    var bestBowlerPromotion: PromotionAdModel?,
    @SerializedName("star_performance")
    var startPerformancePromotion: PromotionAdModel?
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandPromotions> = Creator()
    }

    class Creator : Parcelable.Creator<BrandPromotions> {
        override fun createFromParcel(parcel: Parcel) = BrandPromotions(
            parcel.readParcelable(BrandPromotions::class.java.classLoader),
            parcel.readParcelable(BrandPromotions::class.java.classLoader),
            parcel.readParcelable(BrandPromotions::class.java.classLoader),
            parcel.readParcelable(BrandPromotions::class.java.classLoader),
            parcel.readParcelable(BrandPromotions::class.java.classLoader)
        )

        override fun newArray(size: Int) = arrayOfNulls<BrandPromotions?>(size)
    }

    override fun describeContents() = 0

    /**
     * A null slot is written as a null marker, so readParcelable returns null for it and the slot
     * stays empty after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(scorecardSummaryMiddleRectanglePromotion,flags)
        dest.writeParcelable(playerOfMatchPromotion,flags)
        dest.writeParcelable(bestBatterPromotion,flags)
        dest.writeParcelable(bestBowlerPromotion,flags)
        dest.writeParcelable(startPerformancePromotion,flags)
    }

}
