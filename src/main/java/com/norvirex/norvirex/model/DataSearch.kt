/*
 * Groups the search data parsed by Gson: quick options, suggestions, search features and
 * categories. Every parameter has a default, so Kotlin generates a no-argument constructor and any
 * absent key keeps its default value.
 */
package com.norvirex.norvirex.model

import com.google.gson.annotations.SerializedName

data class DataSearch(

        @SerializedName("quick_options")
        var quickOptions: QuickOptions? = QuickOptions(),

        @SerializedName("suggestions")
        var suggestions: ArrayList<Suggestions> = arrayListOf(),

        @SerializedName("search_feature")
        var searchFeature: ArrayList<SearchFeature> = arrayListOf(),

        @SerializedName("search_categories")
        var searchCategories: ArrayList<TitleValueModel> = arrayListOf()
)
