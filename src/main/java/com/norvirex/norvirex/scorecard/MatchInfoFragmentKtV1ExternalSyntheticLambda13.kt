/*
 * Stateless one-argument function that casts its input to FaceOffBannerListModel and returns
 * lambda13's result. Any other input, null included, makes the cast throw.
 */
package com.norvirex.norvirex.scorecard

import com.norvirex.norvirex.model.FaceOffBannerListModel

import kotlin.jvm.functions.Function1

public class MatchInfoFragmentKtV1ExternalSyntheticLambda13 : Function1<Any?, Any?> {

    // kotlin.jvm.functions.Function1
    override fun invoke(item: Any?): Any? {
        return MatchInfoFragmentKtV1.lambda13(item as FaceOffBannerListModel)
    }
}
