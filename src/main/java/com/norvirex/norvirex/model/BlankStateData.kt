/*
 * Carries the text and per-language video list for an empty-state screen, filled by Gson; unlike
 * the other models here it is not Parcelable and its fields carry no @Expose.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

class BlankStateData {
    @SerializedName("secondary_button_text")
    var secondaryButtonText: String? = ""

    @SerializedName("primary_button_text")
    var primaryButtonText: String? = ""

    @SerializedName("message")
    var message: String? = ""

    /**
     * Starts as an empty list, so a response that omits language_videos leaves an empty list
     * rather than null.
     */
    @SerializedName("language_videos")
    var languageVideos: List<LanguageVideo>? = emptyList()

    class LanguageVideo {
        @SerializedName("video_id")
        var videoId: String? = ""

        @SerializedName("video_lang")
        var videoLang: String? = ""

        @SerializedName("language_name")
        var languageName: String? = ""

        @SerializedName("video_start_time")
        var videoStartTime: Int? = 0
    }
}
