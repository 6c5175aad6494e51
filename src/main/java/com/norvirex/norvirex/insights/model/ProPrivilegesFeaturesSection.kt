/*
 * Titled list of feature entries, nested inside ProPrivilegesDataModel.
 */
package com.norvirex.norvirex.insights.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProPrivilegesFeaturesSection {
    @SerializedName(value = "section_title")
    @Expose
    var sectionTitle:String?=null

    /**
     * Null when the key is absent, which differs from an empty list.
     */
    @SerializedName(value = "features_data")
    @Expose
    var featuresData:List<ProPrivilegesFeaturesData>?=null

}
