/*
 * Runnable that keeps a fragment and, when run, passes it to the static
 * lambda$statGroupGlobalLayoutListener$13.
 */
package com.norvirex.norvirex.insights.player

class FaceOffListFragmentExternalSyntheticLambda0(
    @JvmField val fragment: FaceOffListFragment
) : Runnable {

    override fun run() {
        FaceOffListFragment.`lambda$statGroupGlobalLayoutListener$13`(fragment)
    }
}
