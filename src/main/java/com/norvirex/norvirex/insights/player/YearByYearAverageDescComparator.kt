/*
 * Orders year rows by descending average parsed from text; missing or unparseable averages sort
 * last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

internal class YearByYearAverageDescComparator<T> : Comparator<YearByYearStatsData> {
    override fun compare(t1: YearByYearStatsData, t2: YearByYearStatsData): Int {
        return compareValues(t2.average?.toDoubleOrNull(), t1.average?.toDoubleOrNull())
    }
}
