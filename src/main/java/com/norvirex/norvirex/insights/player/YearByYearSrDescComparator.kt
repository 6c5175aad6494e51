/*
 * Orders year rows by descending sr parsed from text; missing or unparseable values sort last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.YearByYearStatsData

internal class YearByYearSrDescComparator<T> : Comparator<YearByYearStatsData> {
    override fun compare(t1: YearByYearStatsData, t2: YearByYearStatsData): Int {
        return compareValues(t2.sr?.toDoubleOrNull(), t1.sr?.toDoubleOrNull())
    }
}
