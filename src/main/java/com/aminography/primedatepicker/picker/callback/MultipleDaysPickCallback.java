/*
 * Single-method callback that receives the list of days chosen in a multiple-day pick.
 */
package com.aminography.primedatepicker.picker.callback;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.List;

@FunctionalInterface
public interface MultipleDaysPickCallback extends BaseDayPickCallback {

    void onMultipleDaysPicked(List<PrimeCalendar> days);
}
