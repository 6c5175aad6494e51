/*
 * When the adapter asks to fetch items upward, clearData$lambda$35 runs with the held fragment.
 */
package com.norvirex.norvirex.scorecard

import com.chad.library.adapter.base.BaseQuickAdapter

class DugoutFragmentKtExternalSyntheticLambda12(val fragment: DugoutFragmentKt) : BaseQuickAdapter.UpFetchListener {

    override fun onUpFetch() {
        DugoutFragmentKt.`clearData$lambda$35`(fragment)
    }

}
