/*
 * A Gson type token for deserializing lists of TitleValueModel.
 */
package com.norvirex.norvirex.insights.player

import com.norvirex.norvirex.model.TitleValueModel
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BowlingSideStatementTypeToken: TypeToken<ArrayList<TitleValueModel>>() {
}
