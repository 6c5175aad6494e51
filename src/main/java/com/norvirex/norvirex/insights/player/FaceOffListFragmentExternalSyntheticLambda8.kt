/*
 * Click listener storing a fragment and its binding. Every click passes them, with the clicked
 * view, to the static lambda$listeners$28.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding

class FaceOffListFragmentExternalSyntheticLambda8(
    @JvmField val fragment: FaceOffListFragment,
    @JvmField val binding: FragmentFaceOffListBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        FaceOffListFragment.`lambda$listeners$28`(fragment, binding, view)
    }
}
