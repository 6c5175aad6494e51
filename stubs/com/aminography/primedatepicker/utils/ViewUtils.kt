// Stand-in for PrimeDatePicker / PrimeCalendar (not served): a small working replacement with
// only the members this app calls, written from the app's own calls.
package com.aminography.primedatepicker.utils

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
