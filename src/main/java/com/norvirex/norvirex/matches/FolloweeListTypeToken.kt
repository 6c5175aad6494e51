/*
 * Subclassing TypeToken keeps the ArrayList<FolloweeListModel> generic type available to Gson.
 */
package com.norvirex.norvirex.matches

import com.norvirex.norvirex.model.FolloweeListModel
import com.google.gson.reflect.TypeToken

public class FolloweeListTypeToken : TypeToken<ArrayList<FolloweeListModel>>()
