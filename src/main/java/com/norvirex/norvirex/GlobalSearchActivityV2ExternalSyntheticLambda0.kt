/*
 * Editor-action listener that passes each call to GlobalSearchActivityV2.onSearchEditorAction and
 * returns that method's Boolean, which tells the text field whether the action was handled.
 */
package com.norvirex.norvirex

import android.view.KeyEvent
import android.widget.TextView

class GlobalSearchActivityV2ExternalSyntheticLambda0(val activity: GlobalSearchActivityV2) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return GlobalSearchActivityV2.onSearchEditorAction(activity, textView, actionId, keyEvent)
    }
}
