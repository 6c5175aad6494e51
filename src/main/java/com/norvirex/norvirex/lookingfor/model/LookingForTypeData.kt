/*
 * Holds one posting type's form configuration as decoded by Gson from JSON. Each @SerializedName
 * key fills a nullable read-only property, which stays null when the key is absent. Most sections
 * repeat a pattern of label text, selected value and sometimes a value list: who, what, when,
 * where, which, how, budget, ground, teams, days, timing, fees, prize, comment and tournament
 * format. The class has a no-argument constructor, so the null initializers run first and Gson
 * then sets the fields it finds by reflection, even though they are vals. Nothing here validates
 * or computes, so every reader must handle null on every property.
 */
package com.norvirex.norvirex.lookingfor.model

import com.norvirex.norvirex.model.PerMatchAndDayRange
import com.norvirex.norvirex.model.TextIdModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingForTypeData {
    /**
     * This is Int? here, while LookingPostAddPopUp maps the same "type_id" key to String?, so a
     * value passed from one model to the other needs conversion.
     */
    @Expose
    @SerializedName("type_id")
    val typeId: Int? = null
    @Expose
    @SerializedName("type")
    val type: String? = null
    @Expose
    @SerializedName("type_color")
    val typeColor: String? = null
    @Expose
    @SerializedName("type_icon")
    val typeIcon: String? = null

    @Expose
    @SerializedName("who_value_type_list")
    val whoValueList: ArrayList<String>? = null
    @Expose
    @SerializedName("who_label_text")
    val whoLabelText: String? = null
    @Expose
    @SerializedName("who_selected_value")
    val whoSelectedValue: String? = null
    @Expose
    @SerializedName("what_value_list")
    val whatValueList: ArrayList<String>? = null
    @Expose
    @SerializedName("what_label_text")
    val whatLabelText: String? = null
    @Expose
    @SerializedName("what_selected_value")
    val whatSelectedValue: String? = null


    @Expose
    @SerializedName("when_value_type")
    val whenValueType: String? = null
    @Expose
    @SerializedName("when_label_text")
    val whenLabelText: String? = null
    @Expose
    @SerializedName("when_original_selected_value")
    val whenSelectedValue: String? = null

    @Expose
    @SerializedName("what2_value_type_list")
    val what2ValueList: List<String>? = null
    @Expose
    @SerializedName("what2_label_text")
    val what2LabelText: String? = null
    @Expose
    @SerializedName("what2_selected_value")
    val what2SelectedValue: String? = null
    /**
     * Despite its selected-value name, this is a list, so the JSON must hold an array here. A
     * plain string makes Gson fail the whole parse with a type mismatch.
     */
    @Expose
    @SerializedName("where_selected_value")
    val whereSelectedSalue: List<String>? = null
    @Expose
    @SerializedName("where_label_text")
    val whereLabelText: String? = null
    @Expose
    @SerializedName("where2_selected_value")
    val where2SelectedValue: String? = null
    @Expose
    @SerializedName("where2_label_text")
    val where2LabelText: String? = null

    @Expose
    @SerializedName("which_label_text")
    val whichLabelText: String? = null
    @Expose
    @SerializedName("which_selected_value")
    val whichSelectedValue: String? = null

    @Expose
    @SerializedName("which2_label_text")
    val which2LabelText: String? = null
    @Expose
    @SerializedName("which2_selected_value")
    val which2SelectedValue: String? = null

    @Expose
    @SerializedName("matches_per_day_label_text")
    val matchesPerDayLabelText: String? = null

    @Expose
    @SerializedName("matches_per_day_selected_value")
    val matchesPerDaySelectedValue: String? = null

    @Expose
    @SerializedName("how_value_list")
    val howValueList: ArrayList<String>? = null
    @Expose
    @SerializedName("how_label_text")
    val howLabelText: String? = null
    @Expose
    @SerializedName("how_selected_value")
    val howSelectedValue: String? = null

    @Expose
    @SerializedName("budget_per_match_label_text")
    val budgetPerMatchLabelText: String? = null

    /**
     * The min and max bounds are strings, not numbers, so any range comparison needs parsing by
     * the reader, and either bound may be null on its own.
     */
    @Expose
    @SerializedName("budget_per_match_min_selected_value")
    val budgetPerMatchMinSelectedValue: String? = null
    @Expose
    @SerializedName("budget_per_match_max_selected_value")
    val budgetPerMatchMaxSelectedValue: String? = null

    @Expose
    @SerializedName("budget_per_day_label_text")
    val budgetPerDayLabelText: String? = null

    @Expose
    @SerializedName("budget_per_day_min_selected_value")
    val budgetPerDayMinSelectedValue: String? = null
    @Expose
    @SerializedName("budget_per_day_max_selected_value")
    val budgetPerDayMaxSelectedValue: String? = null


    /**
     * Gson builds each element as a PerMatchAndDayRange; a JSON null element stays as null inside
     * the list.
     */
    @Expose
    @SerializedName("budget_per_day_value_list")
    val budgetPerDayValueList: ArrayList<PerMatchAndDayRange>? = null

    @Expose
    @SerializedName("budget_per_match_value_list")
    val budgetPerMatchValueList: ArrayList<PerMatchAndDayRange>? = null

    @Expose
    @SerializedName("ball_type_label_text")
    val ballTypeLabelText: String? = null

    @Expose
    @SerializedName("ball_type_value_list")
    val ballTypeValueList: List<String>? = null

    /**
     * Selected ball types are integers, while the matching value list holds strings, so a
     * selection cannot be matched to an option text by direct equality.
     */
    @Expose
    @SerializedName("ball_type_selected_value")
    val ballTyepSelectedValue: List<Int>? = null

    @Expose
    @SerializedName("ground_label_text")
    val groundLabelText: String? = null

    @Expose
    @SerializedName("ground_selected_value")
    val groundSelectedValue: List<String>? = null

    @Expose
    @SerializedName("ground_type_selected_value")
    val groundTypeSelectedValue: String? = null

    @Expose
    @SerializedName("ground_type_label_text")
    val groundTypeLabelText: String? = null

    /**
     * The property uses the noOfTeams naming, while the key is total_teams. Searching a JSON
     * payload by the property name will not find the field.
     */
    @Expose
    @SerializedName("total_teams_label_text")
    val noOfTeamsLabelText: String? = null

    @Expose
    @SerializedName("total_teams_selected_value")
    val noOfTeamsSelectedValue: String? = null

    @Expose
    @SerializedName("total_days_label_text")
    val totalDaysLabelText: String? = null

    @Expose
    @SerializedName("total_days_selected_value")
    val totalDaysSelectedValue: String? = null

    @Expose
    @SerializedName("matches_timing_label_text")
    val matchesTimingLabelText: String? = null

    @Expose
    @SerializedName("matches_timing_selected_value")
    val matchesTimingSelectedValue: String? = null

    @Expose
    @SerializedName("entry_fees_label_text")
    val entryFeesLabelText: String? = null

    @Expose
    @SerializedName("entry_fees_selected_value")
    val entryFeesSelectedValue: String? = null

    /**
     * The property says Price while the key says prize; only the key string matters for mapping.
     */
    @Expose
    @SerializedName("winning_prize_label_text")
    val winningPriceLabelText: String? = null

    @Expose
    @SerializedName("winning_prize_selected_value")
    val winningPriceSelectedValue: String? = null

    @Expose
    @SerializedName("comment_label_text")
    val commentLabelText: String? = null

    @Expose
    @SerializedName("comment_selected_value")
    val commentSelectedValue: String? = null

    /**
     * These TextIdModel option lists feed total days, matches per day, timing and winning prize.
     * The declared type is ArrayList, so Gson creates an ArrayList directly.
     */
    @Expose
    @SerializedName("total_days_value_list")
    val totalDaysValueList: ArrayList<TextIdModel>? = null

    @Expose
    @SerializedName("matches_per_day_value_list")
    val matchesPerDayValueList: ArrayList<TextIdModel>? = null

    @Expose
    @SerializedName("matches_timing_value_list")
    val matchesTimingValueList: ArrayList<TextIdModel>? = null

    @Expose
    @SerializedName("winning_prize_value_list")
    val winningPriceValueList: ArrayList<TextIdModel>? = null

    @Expose
    @SerializedName("tournament_name_label_text")
    val tournamentNameLabelText: String? = null

    /**
     * This is the only selected value held as Int rather than String; a non-numeric JSON value
     * here makes Gson fail.
     */
    @Expose
    @SerializedName("tournament_id_selected_value")
    val tournamentIdSelectedValue: Int? = null

    @Expose
    @SerializedName("tournament_format_value_list")
    val tournamentFormatValueList: ArrayList<TextIdModel>? = null

    @Expose
    @SerializedName("tournament_format_selected_value")
    val tournamentFormatSelectedValue: String? = null

    @Expose
    @SerializedName("tournament_format_label_text")
    val tournamentFormatLabelText: String? = null

    @Expose
    @SerializedName("i_am_label_text")
    val iAmLabelText: String? = null

    @Expose
    @SerializedName("i_am_value_text")
    val iAmValueText: String? = null

    /**
     * These flag-like fields are Int? rather than Boolean, so they accept JSON numbers. An absent
     * key leaves null, which callers must handle apart from any number.
     */
    @Expose
    @SerializedName("is_notify_relevant_post")
    val isNotifyRelevantPost: Int? = null

    @Expose
    @SerializedName("is_display_notify_relevant_post")
    val isDisplayNotifyRelevantPost: Int? = null
  
    @Expose
    @SerializedName("isActive")
    private val isActive: Int? = null

    @Expose
    @SerializedName("is_html_comment")
    val isHTMLComment: Int? = null
}
