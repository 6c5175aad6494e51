/*
 * Runnable that captures the binding and the fragment, then passes them in that order to
 * ProClubFragmentKt.createPostFirstRunnable when run.
 */
package com.norvirex.norvirex.proclub

import com.norvirex.norvirex.databinding.FragmentProClubBinding

class ProClubFragmentKtExternalSyntheticLambda1(
    val binding: FragmentProClubBinding,
    val fragment: ProClubFragmentKt
) : Runnable {
    override fun run() {
        ProClubFragmentKt.createPostFirstRunnable(binding, fragment)
    }
}
