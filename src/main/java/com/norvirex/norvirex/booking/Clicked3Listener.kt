/*
 * Routes each click to RegisterAcademyActivityKt.clicked3, passing the held activity and the
 * clicked view.
 */
package com.norvirex.norvirex.booking

import android.view.View

class Clicked3Listener(val activity: RegisterAcademyActivityKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterAcademyActivityKt.clicked3(activity, view)
    }
}
