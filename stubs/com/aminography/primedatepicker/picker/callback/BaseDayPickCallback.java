// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primedatepicker.picker.callback;

/** Common type of the day-pick callbacks. */
public interface BaseDayPickCallback {
}
