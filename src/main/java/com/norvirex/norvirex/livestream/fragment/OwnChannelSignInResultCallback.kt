/*
 * Receives a Play services sign-in result and passes it to handleSignInResult. The cast requires
 * every result delivered here to be a GoogleSignInResult; any other type throws
 * ClassCastException.
 */
package com.norvirex.norvirex.livestream.fragment

import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback

class OwnChannelSignInResultCallback(
    private val fragment: CreateStreamOwnChannelBottomSheetFragmentKt
) : ResultCallback<Result> {
    override fun onResult(result: Result) {
        handleSignInResult(fragment, result as GoogleSignInResult)
    }
}
