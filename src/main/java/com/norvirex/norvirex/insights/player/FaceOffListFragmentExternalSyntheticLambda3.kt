/*
 * ViewTreeObserver scroll-change listener that stores a binding and a fragment. On every scroll
 * change it calls lambda$onCreateView$4 with them, binding first.
 */
package com.norvirex.norvirex.insights.player

import android.view.ViewTreeObserver
import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding

class FaceOffListFragmentExternalSyntheticLambda3(
    @JvmField val binding: FragmentFaceOffListBinding,
    @JvmField val fragment: FaceOffListFragment
) : ViewTreeObserver.OnScrollChangedListener {

    /**
     * The callback gets no scroll offsets, so the called method has only the binding and fragment
     * to work from.
     */
    override fun onScrollChanged() {
        FaceOffListFragment.`lambda$onCreateView$4`(binding, fragment)
    }
}
