/*
 * Routes each click to RegisterAcademyActivityKt.clicked1, passing the held activity and the
 * clicked view.
 */
package com.norvirex.norvirex.booking

import android.view.View

class Clicked1Listener(val activity: RegisterAcademyActivityKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterAcademyActivityKt.clicked1(activity, view)
    }
}
