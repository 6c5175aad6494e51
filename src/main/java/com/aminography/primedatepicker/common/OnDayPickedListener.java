/*
 * Callback contract for a day-picking event, passing the pick type, both range ends, the clicked
 * day and a day list.
 */
package com.aminography.primedatepicker.common;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.List;

@FunctionalInterface
public interface OnDayPickedListener {

    void onDayPicked(PickType pick, PrimeCalendar start, PrimeCalendar end, PrimeCalendar clicked, List<PrimeCalendar> daySet);
}
