// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primedatepicker.common;

/** How taps pick days: not at all, or several days toggled one by one. */
public enum PickType {
    NOTHING,
    MULTIPLE
}
