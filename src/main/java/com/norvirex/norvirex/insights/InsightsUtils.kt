/*
 * Turns filter options into label lists and selection indexes, then loads them into
 * SmartMaterialSpinner widgets. A label list may start with a default entry. In that case the
 * index must come from getDefaultSelectedIndex with withDefaultItem set, so that it shifts by one.
 * An index of -1 means the spinner's selection is left untouched.
 */
package com.norvirex.norvirex.insights

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner
import com.norvirex.norvirex.model.FilterModelV1
import java.util.Locale

fun getBallTypes(
    ballTypes: List<FilterModelV1.FilterOption>,
    defaultItem: String
): List<String> {
    // Each text is lowercased and then its first character uppercased, so "LEATHER Ball" becomes
    // "Leather ball". Options without text are dropped before the default is put at index 0.
    return ballTypes.map {
        it.text?.lowercase(Locale.ROOT)?.replaceFirstChar { first -> first.uppercase(Locale.ROOT) }
    }.filterNotNull().toMutableList().apply {
        // default item goes first
        this.add(0, defaultItem)
    }
}

fun getDefaultSelectedIndex(
    id: String?,
    items: List<FilterModelV1.FilterOption>,
    withDefaultItem: Boolean = false
): Int {
    // A null or blank id gives 0 (the default entry) when there is a default item, and -1 when
    // there is not.
    return if (id != null && id.isNotBlank()) {
        // A comma-separated id such as "3,7" names several options, so no single index fits.
        if (id.split(",").size > 1) {
            return -1
        }
        // An id that matches no option gives -1 from indexOfFirst, which becomes 0 (the default
        // entry) when withDefaultItem adds 1.
        items.indexOfFirst { it.id == id }.plus(if (withDefaultItem) 1 else 0)
    } else {
        // nothing selected!
        if (withDefaultItem) 0 else -1
    }
}

/**
 * Maps the options to their texts, optionally with a leading default title
 */
fun getMappedList(items: List<FilterModelV1.FilterOption>, defaultTitle: String? = null): List<String> =
    items.map {
        it.text
    }.filterNotNull().toMutableList().also {
        defaultTitle?.let { title ->
            it.add(0, title)
        }
    }

/**
 * The star-projected spinner is cast to String items so that setItem accepts the label list, and
 * the suppression covers that cast.
 */
@Suppress("UNCHECKED_CAST")
fun setSpinnerAdapter(
    spinner: SmartMaterialSpinner<*>,
    items: List<String>?,
    selectedIndex: Int
) {
    (spinner as SmartMaterialSpinner<String>).setItem(items)
    // A value of -1 skips setSelection, so only the items are replaced.
    if (selectedIndex != -1) {
        spinner.setSelection(selectedIndex, true)
    }
}

fun setSpinnerAdapters(
    spinners: List<SmartMaterialSpinner<*>>,
    items: List<String>?,
    selectedIndex: Int
) {
    spinners.forEach {
        setSpinnerAdapter(it, items, selectedIndex)
    }
}

/** The same, called on the spinner. */
@JvmName("setSpinnerAdapterOn")
fun SmartMaterialSpinner<*>.setSpinnerAdapter(items: List<String>?, selectedIndex: Int) =
    setSpinnerAdapter(this, items, selectedIndex)

/** The same for a group of spinners that share one list and one selection. */
@JvmName("setSpinnerAdaptersOn")
fun List<SmartMaterialSpinner<*>>.setSpinnerAdapters(items: List<String>?, selectedIndex: Int) =
    forEach { it.setSpinnerAdapter(items, selectedIndex) }
