/*
 * Adapts a dialog button click into a call to the activity's static onDialogClick3, passing the
 * activity, the dialog and the clicked button index.
 */
package com.norvirex.norvirex.livestream.activity

import android.content.DialogInterface

/** Forwards a dialog click to the activity. */
class CreateStreamOwnChannelActivityLambda3(private val activity: CreateStreamOwnChannelActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        CreateStreamOwnChannelActivity.onDialogClick3(activity, dialogInterface, i)
    }
}
