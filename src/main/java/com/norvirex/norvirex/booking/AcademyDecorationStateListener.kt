/*
 * Forwards each rich-editor decoration state change, with its text and active types, to
 * RegisterAcademyActivityKt.stateChanged for the held activity.
 */
package com.norvirex.norvirex.booking

import com.norvirex.android.view.RichEditor

class AcademyDecorationStateListener(val activity: RegisterAcademyActivityKt) : RichEditor.OnDecorationStateListener {

    override fun onStateChangeListener(text: String?, types: List<Any?>?) {
        RegisterAcademyActivityKt.stateChanged(activity, text, types)
    }
}
