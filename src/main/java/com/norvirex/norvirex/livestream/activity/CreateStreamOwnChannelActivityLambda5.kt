package com.norvirex.norvirex.livestream.activity

import android.content.DialogInterface

/** Forwards a dialog click to the activity's static handler. */
class CreateStreamOwnChannelActivityLambda5 : DialogInterface.OnClickListener {

    /**
     * No activity is held here, so the handler receives only the dialog and button index.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        CreateStreamOwnChannelActivity.onDialogClick5(dialogInterface, i)
    }
}
