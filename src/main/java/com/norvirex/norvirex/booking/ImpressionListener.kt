package com.norvirex.norvirex.booking

/**
 * Told each time a listed service provider is drawn, so the list can report it was seen.
 */
interface ImpressionListener {
    fun onItemView(item: Any)
}
