package com.norvirex.norvirex.scorecard

/** A player's form statements in the new-player card: one statement a row, as the feed's tips card lists them. */
typealias PlayerMatchStatmentsAdapter = com.norvirex.norvirex.newsfeed.NewsFeedMatchTipsAdapter
