/*
 * Routes each click to RegisterAcademyActivityKt.clicked2, passing the held activity and the
 * clicked view.
 */
package com.norvirex.norvirex.booking

import android.view.View

class Clicked2Listener(val activity: RegisterAcademyActivityKt) : View.OnClickListener {

    override fun onClick(view: View?) {
        RegisterAcademyActivityKt.clicked2(activity, view)
    }
}
