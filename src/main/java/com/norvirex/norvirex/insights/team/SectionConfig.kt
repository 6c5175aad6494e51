/*
 * Bundles a section's header view and card view with a function that supplies its value of type T.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

import com.norvirex.android.view.InsightsCardHeaderView

data class SectionConfig<T>(
    val headerView: InsightsCardHeaderView,
    val cardView: View,
    val configProvider: () -> T
)
