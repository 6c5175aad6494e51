/*
 * Top-level Gson model for the pro privileges response. Each key maps to a nullable field that
 * stays null when absent; user data and features get typed classes.
 */
package com.norvirex.norvirex.insights.model

import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPrivilegesDataModel {
    @SerializedName(value = "screen_title")
    @Expose
    var screenTitle:String?=null

    @SerializedName(value = "user_data")
    @Expose
    var userData:ProPrivilegesUserData?=null

    @SerializedName(value = "active_devices_section")
    @Expose
    var activeDevicesSection: ActiveDevicesSection?=null

    /**
     * Kept as an untyped JsonObject, so Gson copies this subtree without checking its shape. The
     * renewal and cancel popup sections work the same way.
     */
    @SerializedName(value = "warning_section")
    @Expose
    var warningSection: JsonObject?=null

    @SerializedName(value = "renewal_section")
    @Expose
    var renewalSection: JsonObject?=null

    @SerializedName(value = "cancel_popup")
    @Expose
    var cancelPopup: JsonObject?=null

    @SerializedName(value = "features_section")
    @Expose
    var featuresSection: ProPrivilegesFeaturesSection?=null

}
