/*
 * Data class for an option whose isSelected flag can change.
 */
package com.norvirex.norvirex.model

data class OptionListModel(val id:Int?,val title:String?,var isSelected: Boolean = false)
