/*
 * ViewTreeObserver scroll listener that calls a static CompareTeamFragment method with the stored
 * binding first, then the fragment.
 */
package com.norvirex.norvirex.insights.team

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding

class CompareTeamFragmentExternalSyntheticLambda14(
    @JvmField val `f$0`: FragmentTeamCompareBinding,
    @JvmField val `f$1`: CompareTeamFragment
) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * No scroll offsets arrive here, so the target sees only the stored values.
     */
    override fun onScrollChanged() {
        CompareTeamFragment.`$r8$lambda$VQOZOY3mvZNpP5WYtBqe1cFpkic`(`f$0`, `f$1`)
    }
}
