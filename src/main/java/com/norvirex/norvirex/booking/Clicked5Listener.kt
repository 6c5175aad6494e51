/*
 * Routes each click to RegisterAcademyActivityKt.clicked5, passing the held activity and the
 * clicked view.
 */
package com.norvirex.norvirex.booking

import android.view.View

class Clicked5Listener(val activity: RegisterAcademyActivityKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterAcademyActivityKt.clicked5(activity, view)
    }
}
