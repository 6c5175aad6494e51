/*
 * Function1 mapping a FindFriendData.Player to getPlayerId(); any other argument type throws
 * ClassCastException.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.FindFriendData;

import kotlin.jvm.functions.Function1;

public final class NewsFeedAdapter$4$$ExternalSyntheticLambda0 implements Function1 {
  @Override
  public final Object invoke(Object player) {
    return ((FindFriendData.Player) player).getPlayerId();
  }
}
