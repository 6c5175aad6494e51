/*
 * Orders bowling-type rows by ascending average; the text average is parsed to Double, and missing
 * or unparseable values sort first.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.PerformanceAgainstBowlingTypeData

internal class BowlingTypeAverageAscComparator<T> : Comparator<PerformanceAgainstBowlingTypeData> {
    override fun compare(t1: PerformanceAgainstBowlingTypeData, t2: PerformanceAgainstBowlingTypeData): Int {
        return compareValues(t1.average?.toDoubleOrNull(), t2.average?.toDoubleOrNull())
    }
}
