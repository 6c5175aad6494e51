/*
 * Orders year rows by ascending average parsed from text; missing or unparseable averages sort
 * first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

internal class YearByYearAverageAscComparator<T> : Comparator<YearByYearStatsData> {
    override fun compare(t1: YearByYearStatsData, t2: YearByYearStatsData): Int {
        return compareValues(t1.average?.toDoubleOrNull(), t2.average?.toDoubleOrNull())
    }
}
