// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primecalendar.common;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.Locale;

public final class CalendarFactory {
    private CalendarFactory() {
    }

    /** Today in the given calendar system. */
    public static PrimeCalendar newInstance(CalendarType calendarType) {
        return new PrimeCalendar(calendarType, Locale.getDefault());
    }
}
