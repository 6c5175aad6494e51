/*
 * Routes each click to RegisterAcademyActivityKt.clicked4, passing the held activity and the
 * clicked view.
 */
package com.norvirex.norvirex.booking

import android.view.View

class Clicked4Listener(val activity: RegisterAcademyActivityKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterAcademyActivityKt.clicked4(activity, view)
    }
}
