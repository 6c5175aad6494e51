/*
 * Runnable that calls RegisterAcademyActivityKt.posted with the stored activity and view when run.
 */
package com.norvirex.norvirex.booking

import android.view.View

class PostedRunnable(val activity: RegisterAcademyActivityKt, val view: View?) : Runnable {

    override fun run() {
        RegisterAcademyActivityKt.posted(activity, view)
    }
}
