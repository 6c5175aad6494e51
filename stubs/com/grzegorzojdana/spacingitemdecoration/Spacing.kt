// Stand-in for SpacingItemDecoration (not served): a small working replacement with only the
// members this app calls, written from the app's own calls.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect

/** Gaps between columns (horizontal) and rows (vertical), and around the whole list (edges). */
class Spacing(
    var horizontal: Int = 0,
    var vertical: Int = 0,
    var edges: Rect = Rect()
)
