/*
 * Describes one over of an innings: whether it falls in a power play, which power play it is, and
 * a disable value. Gson fills the first three from JSON, and the two-argument constructor sets
 * only over and isPowerPlay, leaving the rest null. Parceling writes all four nullable ints in
 * field order, each behind a presence byte.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PowerPlayOver : Parcelable {
    @SerializedName("over")
    @Expose
    var over: Int? = null

    @SerializedName("is_power_play")
    @Expose
    var isPowerPlay: Int? = null

    @SerializedName("power_play_number")
    @Expose
    var powerPlayNumber: Int? = null


    var isDisable:Int?=null
    constructor(over: Int?,isPowerPlay:Int?){
        this.over=over
        this.isPowerPlay=isPowerPlay
    }
    // Each nullable value is preceded by a byte flag: 0 for null, 1 when an int follows.
    constructor(parcel: Parcel) {
        over = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        isPowerPlay = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        powerPlayNumber = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        isDisable = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: over = 3 and isPowerPlay = null write byte 1 and int 3, then byte 0 with no
        // int; the Parcel constructor reads these back as 3 and null.
        if(over==null){
            parcel.writeByte(0.toByte())
        }else{
            parcel.writeByte(1.toByte())
            parcel.writeInt(over!!)
        }
        if(isPowerPlay==null){
            parcel.writeByte(0.toByte())
        }else{
            parcel.writeByte(1.toByte())
            parcel.writeInt(isPowerPlay!!)
        }
        if(powerPlayNumber==null){
            parcel.writeByte(0.toByte())
        }else{
            parcel.writeByte(1.toByte())
            parcel.writeInt(powerPlayNumber!!)
        }
        if(isDisable==null){
            parcel.writeByte(0.toByte())
        }else{
            parcel.writeByte(1.toByte())
            parcel.writeInt(isDisable!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val CREATOR: Parcelable.Creator<PowerPlayOver> = object : Parcelable.Creator<PowerPlayOver> {
            override fun createFromParcel(parcel: Parcel): PowerPlayOver {
                return PowerPlayOver(parcel)
            }

            override fun newArray(size: Int): Array<PowerPlayOver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
