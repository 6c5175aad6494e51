/*
 * Passes every focus change of a view, and whether it gained focus, to
 * RegisterAcademyActivityKt.focusChanged for the held activity.
 */
package com.norvirex.norvirex.booking

import android.view.View

class AcademyFocusChangeListener(val activity: RegisterAcademyActivityKt) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        RegisterAcademyActivityKt.focusChanged(activity, view, hasFocus)
    }
}
