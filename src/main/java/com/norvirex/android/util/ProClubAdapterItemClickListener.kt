package com.norvirex.android.util

import android.view.View
import com.norvirex.norvirex.proclub.model.ProClubPostModel

/**
 * What the Pro Club feed's rows report to their screen: single and double taps on a row's post
 * (text or media) with the row's position, and each row as it is shown.
 */
abstract class ProClubAdapterItemClickListener {
    abstract fun onSingleClickEvent(view: View?, position: Int)
    abstract fun onDoubleClickEvent(view: View?, position: Int)
    abstract fun onPostView(position: Int, proClubPostModel: ProClubPostModel?)
}
