package com.norvirex.android.util

/**
 * Constant holder named by the team comparison screens. TYPE_OF_RUN_SCORED is the filter type the
 * types-of-runs-scored filter dialog reports back, which the comparison matches on return.
 */
object Constants {
    const val TYPE_OF_RUN_SCORED = "filterTypesOfRunsScored"
}
