/*
 * Orders bowling-type rows by descending average; the text average is parsed to Double, and
 * missing or unparseable values sort last.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

internal class BowlingTypeAverageDescComparator<T> : Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(t1: PerformanceAgainstBowlingTypeData, t2: PerformanceAgainstBowlingTypeData): Int {
        return compareValues(t2.average?.toDoubleOrNull(), t1.average?.toDoubleOrNull())
    }
}
