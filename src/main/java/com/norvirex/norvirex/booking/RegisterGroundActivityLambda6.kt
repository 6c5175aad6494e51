/*
 * Relays each RichEditor decoration state change, with its text and active types, plus the stored
 * activity, to addListeners$lambda$0 on RegisterGroundActivityKt.
 */
package com.norvirex.norvirex.booking

import com.norvirex.android.view.RichEditor

/** Forwards editor decoration state changes to [RegisterGroundActivityKt]. */
class RegisterGroundActivityLambda6(
    val activity: RegisterGroundActivityKt
) : RichEditor.OnDecorationStateListener {

    override fun onStateChangeListener(text: String?, types: List<RichEditor.Type>?) {
        RegisterGroundActivityKt.`addListeners$lambda$0`(activity, text, types)
    }
}
