/*
 * Wraps the platform date and time dialogs. Each show method seeds its dialog from epoch
 * milliseconds. The dialog's callback formats the pick with the caller's pattern through format
 * and passes the text to the listener. The context is held from construction and used for every
 * dialog.
 */
package com.norvirex.android.util;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time pickers that hand back the picked value written in the given pattern.
 */
public class DateTimePicker {

    public interface DateTimePickerListener {
        void onDatePicked(String date);

        void onTimePicked(String time);

        void onDateTimePicked(String dateTime);
    }

    private final Context context;

    public DateTimePicker(Context context) {
        this.context = context;
    }

    private static String format(String pattern, Calendar calendar) {
        // Locale.ENGLISH keeps month names, day names and digits in English whatever the device
        // locale is. A new formatter is built on each call rather than shared.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * minDate and maxDate are epoch milliseconds; 0 leaves that end open. The picker opens on
     * selectedDate (today when it is 0).
     */
    public void showDatePicker(final DateTimePickerListener listener, final String pattern, long minDate, long maxDate, long selectedDate) {
        Calendar calendar = Calendar.getInstance();
        if (selectedDate > 0) {
            calendar.setTimeInMillis(selectedDate);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // The fresh Calendar keeps the current time of day, and only year, month (0-based, as
            // the dialog reports it) and day are replaced. A date-only pattern is unaffected, but
            // a pattern with time fields shows the current time.
            picked.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onDatePicked(format(pattern, picked));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only positive bounds are applied, so a negative value also leaves that side open.
        if (minDate > 0) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        dialog.show();
    }

    /**
     * Opens on selectedTime (now when 0). minTime is the earliest time of day that is handed back
     * (0 for none); an earlier pick is raised to it.
     */
    public void showTimePicker(final DateTimePickerListener listener, final String pattern, long selectedTime, boolean is24HourView, final long minTime) {
        Calendar calendar = Calendar.getInstance();
        if (selectedTime > 0) {
            calendar.setTimeInMillis(selectedTime);
        }
        new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            // The date fields stay today's, and only hour and minute come from the dialog. Seconds
            // and milliseconds keep the current values.
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
            picked.set(Calendar.MINUTE, minute);
            if (minTime > 0) {
                Calendar min = Calendar.getInstance();
                min.setTimeInMillis(minTime);
                // Only the time of day of minTime counts, measured as minutes since midnight in
                // the device's zone. For example, minTime at 09:30 gives 570, so a pick of 09:15
                // (555) is raised to 09:30 while 10:00 (600) stays.
                int minMinutes = min.get(Calendar.HOUR_OF_DAY) * 60 + min.get(Calendar.MINUTE);
                if (hourOfDay * 60 + minute < minMinutes) {
                    picked.set(Calendar.HOUR_OF_DAY, min.get(Calendar.HOUR_OF_DAY));
                    picked.set(Calendar.MINUTE, min.get(Calendar.MINUTE));
                }
            }
            if (listener != null) {
                listener.onTimePicked(format(pattern, picked));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24HourView).show();
    }
}
