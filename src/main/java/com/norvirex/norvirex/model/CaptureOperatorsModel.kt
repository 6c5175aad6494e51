/*
 * Holds one operator of a capture device, read by Gson from the operators array of a
 * CaptureDeviceOperators reply.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CaptureOperatorsModel {

    @SerializedName("user_id")
    @Expose
    var userId: Int? = null

    @SerializedName("user_name")
    @Expose
    var userName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("country_code")
    @Expose
    var countryCode: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("profile_photo")
    @Expose
    var profilePhoto: String? = null

    /**
     * Stays false when the reply omits is_owner.
     */
    @SerializedName("is_owner")
    @Expose
    var isOwner: Boolean = false

    /**
     * Kept as a nullable Int rather than a Boolean, so a missing key reads as null and callers
     * must compare numbers.
     */
    @SerializedName("is_primary_login")
    @Expose
    var isPrimaryLogin: Int? = null

}
