/*
 * Holds the tournament share-pin payload that Gson fills from JSON using the snake_case keys in
 * each SerializedName. Every field has a default of null or an empty list, so a key missing from
 * the JSON keeps its default.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

data class TournamentSharePinModel (
    @SerializedName("tournament_id") var tournamentId : String? = null,
    @SerializedName("pin")    var pin : String? = null,
    @SerializedName("popup_title")    var popupTitle : String? = null,
    @SerializedName("popup_text") var popupText : String? = null,
    @SerializedName("share_text") var shareText : String? = null,
    @SerializedName("positive_button")    var positiveButton : String? = null,
    @SerializedName("negative_button") var negativeButton : String? = null,
    @SerializedName("popup_title1")  var popupTitle1 : String? = null,
    @SerializedName("popup_text1") var popupText1 : String? = null,
    @SerializedName("popup_header") var popupHeader : String? = null,
    @SerializedName("is_share_pin_enabled")    var isSharePinEnabled : Int? = null,
    @SerializedName("language_videos")    var languageVideos : ArrayList<BlankStateData.LanguageVideo> = arrayListOf()
)
