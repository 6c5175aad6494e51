/*
 * One feature entry parsed by Gson, also reused for ProPrivilegesUserData's two buttons. It
 * carries display text, an icon, a redirection target and several media strings.
 */
package com.norvirex.norvirex.insights.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPrivilegesFeaturesData {
    @SerializedName(value = "title")
    @Expose
    var title:String?=null

    @SerializedName(value = "icon")
    @Expose
    var icon:String?=null

    /**
     * Gson accepts either "type" or "redirection_type" here; if both keys appear, the one read
     * last wins.
     */
    @SerializedName(value = "type", alternate = ["redirection_type"])
    @Expose
    var redirectionType:String?=null

    @SerializedName(value = "redirection_url")
    @Expose
    var redirectionUrl:String?=null

    @SerializedName(value = "drawer_media")
    @Expose
    var drawerMedia:String?=null

    /**
     * Also reads "button_text", so the same class serves feature rows and plain buttons.
     */
    @SerializedName(value = "drawer_button_text",alternate = ["button_text"])
    @Expose
    var buttonText:String?=null

    @SerializedName(value = "pro_to_non_pro_media")
    @Expose
    var proToNonProMedia:String?=null

    @SerializedName(value = "non_pro_to_pro_media")
    @Expose
    var nonProToProMedia:String?=null

    /**
     * A boxed Boolean, so a missing key stays null rather than becoming false.
     */
    @SerializedName(value = "open_in_app")
    @Expose
    var openInApp: Boolean? = null

}
