/*
 * Adapts a captured Function1 to java.util.function.Predicate. Each test call passes that function
 * and the item to lambda14, and lambda14's Boolean becomes the test result.
 */
package com.norvirex.norvirex.scorecard

import java.util.function.Predicate

import kotlin.jvm.functions.Function1

public class MatchInfoFragmentKtV1ExternalSyntheticLambda14(val function: Function1<Any?, Any?>) : Predicate<Any?> {

    // java.util.function.Predicate
    override fun test(item: Any?): Boolean {
        return MatchInfoFragmentKtV1.lambda14(function, item)
    }
}
