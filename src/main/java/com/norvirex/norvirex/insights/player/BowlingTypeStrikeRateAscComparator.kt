/*
 * Orders bowling-type rows by ascending strike rate, parsed from text to Double; missing or
 * unparseable values sort first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

internal class BowlingTypeStrikeRateAscComparator<T> : Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(t1: PerformanceAgainstBowlingTypeData, t2: PerformanceAgainstBowlingTypeData): Int {
        return compareValues(t1.strikeRate?.toDoubleOrNull(), t2.strikeRate?.toDoubleOrNull())
    }
}
