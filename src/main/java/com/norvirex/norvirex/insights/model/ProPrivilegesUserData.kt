/*
 * Per-user card, plan and action data for the pro privileges screen. Gson fills each nullable
 * field from its JSON key, and every field stays null when its key is missing.
 */
package com.norvirex.norvirex.insights.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class ProPrivilegesUserData {

    @SerializedName(value = "name")
    @Expose
    var name:String?=null

    @SerializedName(value = "profile_photo")
    @Expose
    var profilePhoto:String?=null

    @SerializedName(value = "card_color_code")
    @Expose
    var cardColorCode:String?=null

    @SerializedName(value = "card_media")
    @Expose
    var cardMedia:String?=null

    @SerializedName(value = "plan_icon")
    @Expose
    var planIcon:String?=null

    @SerializedName(value = "plan_type")
    @Expose
    var planType:String?=null

    /**
     * Held as a raw string; no date parsing or validation happens in this class.
     */
    @SerializedName(value = "plan_expiry_date")
    @Expose
    var planExpiryDate:String?=null

    @SerializedName(value = "upcoming_plan_note")
    @Expose
    var upcomingPlanNote:String?=null

    /**
     * Both buttons reuse ProPrivilegesFeaturesData, so they also accept its alternate keys, such
     * as "button_text".
     */
    @SerializedName(value = "button_1")
    @Expose
    var button1:ProPrivilegesFeaturesData?=null

    @SerializedName(value = "button_2")
    @Expose
    var button2:ProPrivilegesFeaturesData?=null

    /**
     * This flag, like is_renew, is_upgrade and is_user_can_claim_tshirt, is an Int rather than a
     * Boolean. Callers compare numbers, and null means the key was absent.
     */
    @SerializedName(value = "is_subscription")
    @Expose
    var isSubscription:Int?=null

    @SerializedName(value = "plan_id")
    @Expose
    var planId:Int?=null

    @SerializedName(value = "is_renew")
    @Expose
    var isRenew:Int?=null

    @SerializedName(value = "is_upgrade")
    @Expose
    var isUpgrade:Int?=null

    @SerializedName(value = "target_plan_id")
    @Expose
    var targetPlanId:Int?=null

    @SerializedName(value = "is_user_can_claim_tshirt")
    @Expose
    var isUserCanClaimTshirt:Int?=null

    @SerializedName(value = "player_id")
    @Expose
    var playerId:Int?=null


}
