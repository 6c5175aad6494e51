package com.norvirex.norvirex.marketplace.model

import com.norvirex.norvirex.model.PerMatchAndDayRange

/**
 * One budget row of the officials a tournament needs: per day or per match, the label shown
 * (categoryName), the price ranges to pick from and the official type it is for (empty when one
 * budget serves every type). isSelected tells whether a range of the row is picked.
 */
data class OfficialsPriceRangeData(
    var isPerDay: Boolean?,
    var categoryName: String?,
    var rangeData: ArrayList<PerMatchAndDayRange>?,
    var officialType: String?
) {
    var isSelected: Boolean = false
}
