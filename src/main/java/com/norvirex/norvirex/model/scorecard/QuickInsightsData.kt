/*
 * Holds the four optional text fields of a quick-insights block, each filled by Gson from the
 * matching snake_case JSON key.
 */
package com.norvirex.norvirex.model.scorecard

import com.google.gson.annotations.SerializedName

data class QuickInsightsData(

	@field:SerializedName("commentary")
	val commentary: String?,

	@field:SerializedName("footer_button_text")
	val footerButtonText: String?,

	@field:SerializedName("insights_question_text")
	val insightsQuestionText: String?,

	@field:SerializedName("insights_button_text")
	val insightsButtonText: String?
)
