package com.norvirex.norvirex.model;

/**
 * A player's batting of one year (the year's figures).
 */
public class PlayerStatsYearByYearBattingModel extends YearByYearStatsData {
}
