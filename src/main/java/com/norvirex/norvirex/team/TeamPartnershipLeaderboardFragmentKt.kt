package com.norvirex.norvirex.team

import androidx.fragment.app.Fragment

/**
 * The team's partnership leaderboard page. Only its type is known so far (a pager gives its tab
 * the Pro tag); the teams part fills in the page itself.
 */
class TeamPartnershipLeaderboardFragmentKt : Fragment()
