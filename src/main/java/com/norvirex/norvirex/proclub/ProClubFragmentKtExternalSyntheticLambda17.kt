/*
 * Runnable that needs only the binding, which it passes to
 * ProClubFragmentKt.changeViewFilterSecondRunnable when run.
 */
package com.norvirex.norvirex.proclub

import com.norvirex.norvirex.databinding.FragmentProClubBinding

class ProClubFragmentKtExternalSyntheticLambda17(
    val binding: FragmentProClubBinding
) : Runnable {
    override fun run() {
        ProClubFragmentKt.changeViewFilterSecondRunnable(binding)
    }
}
