package com.norvirex.android.util

/** How Bitmap.mergeWith places the second picture: below the first, or beside it. */
enum class MergeDirection { VERTICAL, HORIZONTAL }
