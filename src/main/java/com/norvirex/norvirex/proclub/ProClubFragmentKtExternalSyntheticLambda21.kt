/*
 * Runnable that needs only the binding, which it passes to
 * ProClubFragmentKt.changeViewFilterThirdRunnable when run.
 */
package com.norvirex.norvirex.proclub

import com.norvirex.norvirex.databinding.FragmentProClubBinding

class ProClubFragmentKtExternalSyntheticLambda21(
    val binding: FragmentProClubBinding
) : Runnable {
    override fun run() {
        ProClubFragmentKt.changeViewFilterThirdRunnable(binding)
    }
}
