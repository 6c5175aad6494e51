/*
 * Gson-mapped holder for three lists of scoring options, read from the JSON keys quick_option,
 * more_option and bluetooth_option; each list starts empty rather than null.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class BottomMenu {

    @SerializedName("quick_option")
    @Expose
    var quickOption: ArrayList<ScoringOption> = arrayListOf()

    @SerializedName("more_option")
    @Expose
    var moreOption: ArrayList<ScoringOption> = arrayListOf()

    @SerializedName("bluetooth_option")
    @Expose
    var bluetoothOption: ArrayList<ScoringOption> = arrayListOf()
}
