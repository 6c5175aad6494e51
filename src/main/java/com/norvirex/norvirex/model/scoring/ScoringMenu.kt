/*
 * Gson-mapped root of the scoring menu payload: a side-menu list that starts empty, two nullable
 * contact number strings, and an optional BottomMenu holding further option lists.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScoringMenu {

    @SerializedName("side_menu")
    @Expose
    var sideMenu: ArrayList<ScoringSideMenu> = arrayListOf()


    @SerializedName("calling_number")
    @Expose
    var callingNumber: String?=null

    @SerializedName("whatsapp_number")
    @Expose
    var whatsappNumber: String?=null

    @SerializedName("bottom_menu")
    @Expose
    var bottomMenu: BottomMenu? = null
}
