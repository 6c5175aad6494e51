// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primecalendar;

import com.aminography.primecalendar.common.CalendarType;

import java.util.Calendar;
import java.util.Locale;

/** A date of a calendar system; the civil one is the Gregorian calendar of java.util. */
public class PrimeCalendar {
    private final CalendarType calendarType;
    private final Calendar calendar;
    private final Locale locale;

    public PrimeCalendar(CalendarType calendarType, Locale locale) {
        this.calendarType = calendarType;
        this.locale = locale;
        this.calendar = Calendar.getInstance(locale);
    }

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public Locale getLocale() {
        return locale;
    }

    public int get(int field) {
        return calendar.get(field);
    }

    public void set(int field, int value) {
        calendar.set(field, value);
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public void setTimeInMillis(long millis) {
        calendar.setTimeInMillis(millis);
    }

    /** The date as yyyy/MM/dd. */
    public String getShortDateString() {
        return String.format(Locale.US, "%04d/%02d/%02d",
                get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrimeCalendar && ((PrimeCalendar) o).getShortDateString().equals(getShortDateString());
    }

    @Override
    public int hashCode() {
        return getShortDateString().hashCode();
    }
}
