/*
 * A Gson type token for deserializing lists of strings.
 */
package com.norvirex.norvirex.insights.player

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class PitchTypeTypeToken: TypeToken<ArrayList<String>>(){
}
