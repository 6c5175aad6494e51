package com.norvirex.norvirex.keys

/** Extra keys the Pro Club screens hand each other in their results. */
object ApiKeys {
    /** The row a post added or edited on the add-post screen belongs at (-1: a new post). */
    const val ADD_POST_RESULT_INDEX = "position"
}
