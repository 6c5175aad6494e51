/*
 * Function object that holds the activity, so a caller expecting (MobileStreamTheme) -> Unit can
 * route each chosen theme to handleResumeStreamTheme.
 */
package com.norvirex.norvirex.capture

import com.norvirex.norvirex.model.MobileStreamTheme

class ResumeStreamThemeLambda(val activity: CaptureCameraStreamSetupActivity) :
    (MobileStreamTheme) -> Unit {
    override fun invoke(theme: MobileStreamTheme) {
        activity.handleResumeStreamTheme(theme)
    }

}
