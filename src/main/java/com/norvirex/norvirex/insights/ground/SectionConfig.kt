/*
 * Pairs a card's header view and card view with a lambda that supplies its nullable config.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View
import com.norvirex.android.view.InsightsCardHeaderView

data class SectionConfig<T>(
    val headerView: InsightsCardHeaderView,
    val cardView: View,
    val configProvider: () -> T?
)
