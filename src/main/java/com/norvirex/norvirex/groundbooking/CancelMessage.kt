package com.norvirex.norvirex.groundbooking

import com.norvirex.norvirex.model.FilterModel

/**
 * A reason an owner gives for cancelling a booking: a pick in the reason sheet, which lists
 * FilterModel items.
 */
typealias CancelMessage = FilterModel
