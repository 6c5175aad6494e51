/*
 * Orders bowling-type rows by descending strike rate, parsed from text to Double; missing or
 * unparseable values sort last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

internal class BowlingTypeStrikeRateDescComparator<T> : Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(t1: PerformanceAgainstBowlingTypeData, t2: PerformanceAgainstBowlingTypeData): Int {
        return compareValues(t2.strikeRate?.toDoubleOrNull(), t1.strikeRate?.toDoubleOrNull())
    }
}
