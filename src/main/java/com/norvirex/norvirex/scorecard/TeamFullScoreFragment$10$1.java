/*
 * Holds the generic type ArrayList<FolloweeListModel> as a Gson TypeToken, so the list element
 * type can be read back at runtime.
 */
package com.norvirex.norvirex.scorecard;

import com.norvirex.norvirex.model.FolloweeListModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class TeamFullScoreFragment$10$1 extends TypeToken<ArrayList<FolloweeListModel>> {
   public final TeamFullScoreFragment$10 this$1;

   public TeamFullScoreFragment$10$1(TeamFullScoreFragment$10 outer) {
      this.this$1 = outer;
   }
}
