package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One tab of a filter sheet: the query parameter it sets, its options, and the ids of the options
 * chosen. A multi-select tab shows check boxes, the others radio buttons.
 */
class FilterModelV1 {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("tab_name")
    @Expose
    var tabName: String? = null

    @SerializedName("query_param")
    @Expose
    var queryParam: String? = null

    @SerializedName("is_multi_select")
    @Expose
    var isMultiSelect: Int? = 0

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("options")
    @Expose
    var options: MutableList<FilterOption>? = arrayListOf()

    @SerializedName("selected_options")
    @Expose
    var selectedOptions: MutableList<String>? = arrayListOf()

    /** The options with the chosen ones first, each group in its own order. */
    val orderedOptions: MutableList<FilterOption>
        get() = (options ?: arrayListOf()).sortedBy { if (selectedOptions?.contains(it.id) == true) 0 else 1 }.toMutableList()

    /**
     * An option of a tab. Its id is kept as text whatever JSON type the server gave it.
     */
    class FilterOption() : Parcelable, MultiItemEntity {
        @SerializedName("id")
        @Expose
        var id: String? = null

        @SerializedName("text")
        @Expose
        var text: String? = null

        @SerializedName("note")
        @Expose
        var note: String? = null

        @SerializedName("selected")
        @Expose
        var selected: Int = 0

        var optionType: Int = RADIO_BUTTON

        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            text = parcel.readString()
            note = parcel.readString()
            selected = parcel.readInt()
            optionType = parcel.readInt()
        }

        override fun getItemType(): Int = optionType

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(text)
            parcel.writeString(note)
            parcel.writeInt(selected)
            parcel.writeInt(optionType)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<FilterOption> {
            const val CHECK_BOX = 1
            const val RADIO_BUTTON = 2

            override fun createFromParcel(parcel: Parcel): FilterOption = FilterOption(parcel)

            override fun newArray(size: Int): Array<FilterOption?> = arrayOfNulls(size)
        }
    }
}

/**
 * Reads a filter tab, turning option ids of any JSON type into text, marking the options the
 * server sent as selected, and giving every option the item type of its tab.
 */
class FilterModelV1Deserializer : JsonDeserializer<FilterModelV1> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): FilterModelV1 {
        val jsonObject = json.asJsonObject
        jsonObject.getAsJsonArray("options")?.forEach { option ->
            val optionObject = option.asJsonObject
            optionObject.get("id")?.takeIf { it.isJsonPrimitive }?.let { optionObject.addProperty("id", it.asString) }
        }
        val model = Gson().fromJson(jsonObject, FilterModelV1::class.java)
        if (model.options == null) model.options = arrayListOf()
        if (model.selectedOptions == null) model.selectedOptions = arrayListOf()
        val type = if (model.isMultiSelect == 1) FilterModelV1.FilterOption.CHECK_BOX else FilterModelV1.FilterOption.RADIO_BUTTON
        model.options?.forEach { option ->
            option.optionType = type
            val id = option.id
            if (option.selected == 1 && id != null && model.selectedOptions?.contains(id) == false) {
                model.selectedOptions?.add(id)
            }
        }
        return model
    }
}

/** Copies the options' selected flags into the tab's chosen ids. */
fun syncSelectedOptions(model: FilterModelV1) {
    model.selectedOptions = model.options?.filter { it.selected == 1 }?.mapNotNull { it.id }?.toMutableList() ?: arrayListOf()
}

/** The query of the chosen options: each tab's parameter with its ids joined by commas. */
fun List<FilterModelV1>.toQueryMap(): MutableMap<String, String> {
    val map = mutableMapOf<String, String>()
    forEach { model ->
        val param = model.queryParam
        val ids = model.selectedOptions
        if (param != null && !ids.isNullOrEmpty()) {
            map[param] = ids.joinToString(",")
        }
    }
    return map
}

/** Sets every tab's chosen options from a query such as toQueryMap builds. */
fun applyFilterSelections(filterList: List<FilterModelV1>, queryMap: Map<String, String>?) {
    filterList.forEach { model ->
        val ids = model.queryParam?.let { queryMap?.get(it) }?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        model.selectedOptions = ids.toMutableList()
        model.options?.forEach { it.selected = if (ids.contains(it.id)) 1 else 0 }
    }
}

/** Clears every tab's choice. */
fun List<FilterModelV1>.resetAll() {
    forEach { model ->
        model.selectedOptions?.clear()
        model.options?.forEach { it.selected = 0 }
    }
}
