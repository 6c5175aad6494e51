/*
 * Holds one close-of-play note for a match, parsed once from a JSON object in the constructor and
 * read through getters; the inning key comes from a library constant, KeyStrings.inningKey, rather
 * than from a literal like the other keys.
 */
package com.norvirex.norvirex.model;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants.KeyStrings;

import org.json.JSONObject;

public class CloseOfPlayModel {
	private int day;
	private int inning;
	private String matchDayDate;
	private String note;
	private int teamId;

	/**
	 * Missing keys leave 0 in the number fields and an empty string in the text fields, since
	 * optInt and optString return those defaults.
	 */
	public CloseOfPlayModel(JSONObject jsonObject) {
		setTeamId(jsonObject.optInt("team_id"));
		setInning(jsonObject.optInt(KeyStrings.inningKey));
		setDay(jsonObject.optInt("day"));
		setMatchDayDate(jsonObject.optString("match_day_date"));
		setNote(jsonObject.optString("note"));
	}

	public int getDay() {
		return day;
	}

	public int getInning() {
		return inning;
	}

	public String getMatchDayDate() {
		return matchDayDate;
	}

	public String getNote() {
		return note;
	}

	public int getTeamId() {
		return teamId;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setInning(int inning) {
		this.inning = inning;
	}

	public void setMatchDayDate(String matchDayDate) {
		this.matchDayDate = matchDayDate;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
}
