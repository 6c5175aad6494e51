/*
 * Carries a video title and URL that Gson maps from JSON and that can pass between Android
 * components as a Parcelable. Both fields are written and read in the same order.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class YourAppVideoModel():Parcelable{
    @SerializedName("title")
    @Expose
    var title:String?=null
    @SerializedName("video_url")
    @Expose
    var videoUrl:String?=null

    /**
     * readValue matches the writeValue calls, so a null title or URL comes back as null. Swapping
     * these two lines would swap the values.
     */
    constructor(parcel:Parcel):this(){
        title=parcel.readValue(String::class.java.classLoader) as String?
        videoUrl=parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest:Parcel, flags:Int){
        dest.writeValue(title)
        dest.writeValue(videoUrl)
    }

    override fun describeContents():Int{
        return 0
    }

    companion object CREATOR:Parcelable.Creator<YourAppVideoModel>{
        override fun createFromParcel(parcel:Parcel):YourAppVideoModel{
            return YourAppVideoModel(parcel)
        }

        override fun newArray(size:Int):Array<YourAppVideoModel?>{
            return arrayOfNulls(size)
        }
    }
}
