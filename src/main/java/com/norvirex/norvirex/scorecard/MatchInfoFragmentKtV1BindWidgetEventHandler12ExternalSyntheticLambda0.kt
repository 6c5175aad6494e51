/*
 * Dialog click listener with no state of its own. It forwards each click, with the dialog and the
 * pressed button's index, to MatchInfoFragmentKtV1BindWidgetEventHandler12.lambda0.
 */
package com.norvirex.norvirex.scorecard

import android.content.DialogInterface

public class MatchInfoFragmentKtV1BindWidgetEventHandler12ExternalSyntheticLambda0 : DialogInterface.OnClickListener {

    // android.content.DialogInterface.OnClickListener
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        MatchInfoFragmentKtV1BindWidgetEventHandler12.lambda0(dialogInterface, which)
    }
}
