/*
 * Gson-mapped side-menu section: a nullable title and a list of ScoringOption entries that starts
 * empty. Its is_expand Int flag starts at 0 and is reached through isExpand()/setExpand() rather
 * than a Kotlin property.
 */
package com.norvirex.norvirex.model.scoring

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ScoringSideMenu {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("options")
    @Expose
    var options: ArrayList<ScoringOption> = arrayListOf()

    @SerializedName("is_expand")
    @Expose
    private var isExpand: Int = 0

    fun isExpand(): Int {
        return isExpand
    }

    fun setExpand(isExpand: Int) {
        this.isExpand = isExpand
    }
}
