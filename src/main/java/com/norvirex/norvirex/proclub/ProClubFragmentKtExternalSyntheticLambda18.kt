/*
 * Runnable that needs only the binding, which it passes to
 * ProClubFragmentKt.changeViewFilterFirstRunnable when run.
 */
package com.norvirex.norvirex.proclub

import com.norvirex.norvirex.databinding.FragmentProClubBinding

class ProClubFragmentKtExternalSyntheticLambda18(
    val binding: FragmentProClubBinding
) : Runnable {
    override fun run() {
        ProClubFragmentKt.changeViewFilterFirstRunnable(binding)
    }
}
