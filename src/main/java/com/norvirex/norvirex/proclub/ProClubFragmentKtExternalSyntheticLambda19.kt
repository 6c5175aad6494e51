/*
 * Click listener tied to one post model and its position, fixed at construction. On each click it
 * forwards them with the fragment and the clicked view to ProClubFragmentKt.onPostItemClick.
 */
package com.norvirex.norvirex.proclub

import android.view.View
import com.norvirex.norvirex.proclub.model.ProClubPostModel

class ProClubFragmentKtExternalSyntheticLambda19(
    val fragment: ProClubFragmentKt,
    val model: ProClubPostModel,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        ProClubFragmentKt.onPostItemClick(fragment, model, position, view)
    }
}
