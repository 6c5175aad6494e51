/*
 * Popup menu listener bound to one post model and its list position, fixed at construction. The
 * Boolean from ProClubFragmentKt.onPostActionMenuItemClick is returned unchanged as the menu's
 * consumed flag.
 */
package com.norvirex.norvirex.proclub

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.norvirex.norvirex.proclub.model.ProClubPostModel

class ProClubFragmentKtExternalSyntheticLambda15(
    val fragment: ProClubFragmentKt,
    val model: ProClubPostModel,
    val position: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return ProClubFragmentKt.onPostActionMenuItemClick(fragment, model, position, item)
    }
}
