/*
 * Zoomy tap listener that holds no state and passes the tapped view to
 * TipsPagerAdapter.onTipImageTap.
 */
package com.norvirex.norvirex.user

import android.view.View

import com.ablanco.zoomy.TapListener

class ClaimTShirtActivityKtTipsPagerAdapterExternalSyntheticLambda0 : TapListener {

    override fun onTap(view: View?) {
        ClaimTShirtActivityKt.TipsPagerAdapter.onTipImageTap(view)
    }
}
