/*
 * Click listener that holds a fragment and its layout binding. On every click it passes both, plus
 * the clicked view, to the static lambda$setNoDataViewRefreshBtn$8.
 */
package com.norvirex.norvirex.insights.player

import android.view.View
import com.norvirex.norvirex.databinding.FragmentFaceOffListBinding

class FaceOffListFragmentExternalSyntheticLambda10(
    @JvmField val fragment: FaceOffListFragment,
    @JvmField val binding: FragmentFaceOffListBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        FaceOffListFragment.`lambda$setNoDataViewRefreshBtn$8`(fragment, binding, view)
    }
}
