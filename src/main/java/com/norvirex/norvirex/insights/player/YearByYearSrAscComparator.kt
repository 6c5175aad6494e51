/*
 * Orders year rows by ascending sr parsed from text; missing or unparseable values sort first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

internal class YearByYearSrAscComparator<T> : Comparator<YearByYearStatsData> {
    override fun compare(t1: YearByYearStatsData, t2: YearByYearStatsData): Int {
        return compareValues(t1.sr?.toDoubleOrNull(), t2.sr?.toDoubleOrNull())
    }
}
