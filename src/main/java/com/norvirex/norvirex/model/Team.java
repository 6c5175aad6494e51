/*
 * Represents a team as it moves between server JSON, the local TeamMaster table, Parcels passed
 * between Android components, and a multi-type list adapter that reads getItemType. Server JSON
 * uses keys such as "team_id" and "team_name", while the second JSON constructor uses the
 * TeamMaster column names. The Cursor constructor and getContentValue cover the same seven
 * columns. The Parcel constructor and writeToParcel carry 23 values in one fixed order, and
 * itemType, superSponsorList, teamType and clubId are not written to the Parcel.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.database.NorviRexContract;

import java.util.ArrayList;

import org.json.JSONObject;

public class Team implements Parcelable,MultiItemEntity {
	private String captainName;
	private String cityName;
	private int pk_teamID;
	private int fk_cityID;
	private int fk_pathID;
	private int fk_createdBy;
	private int isActive;
	private int fk_captainID;
	private int isCreatorTeamAdmin;
	private int canCaptainAddPlayer;
	private String name;
	private String teamLogoUrl;
	private int isTeamSecured;

	private String createdDate;
	private String modifiedDate;

	private String countryCode;

	/**
	 * Values returned by getItemType so a multi-type adapter can tell row kinds apart; itemType
	 * starts at TYPE_DEFAULT.
	 */
	public static final int TYPE_DEFAULT = 0;
	public static final int TYPE_TOURNAMENT_SUPER_SPONSOR = 2;
	/**
	 * Not parcelled, so a Team rebuilt from a Parcel comes back as TYPE_DEFAULT whatever it held
	 * before.
	 */
	private int itemType = 0;
	/**
	 * Starts empty, and getSuperSponsorList returns this same list, so callers that add to it
	 * change the team itself.
	 */
	private ArrayList<SponsorModel> superSponsorList = new ArrayList<>();
	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	public ArrayList<SponsorModel> getSuperSponsorList() {
		return superSponsorList;
	}

	public void setSuperSponsorList(ArrayList<SponsorModel> superSponsorList) {
		this.superSponsorList = superSponsorList;
	}

	private String teamLogoType;
	private String teamType;
	/**
	 * Boxed so it can hold null; no constructor here sets it, so it stays null until setClubId is
	 * called.
	 */
	private Integer clubId;
	int sixs;
	int fours;
	int isVerified;
	boolean isSelected;
	private int teamPlayers;

	private String captainNumber;
	public int getPk_teamID() {
		return pk_teamID;
	}
	/**
	 * Leaves every int at 0 and every String null, apart from itemType at 0 and the empty sponsor
	 * list.
	 */
	public Team(){

	}
	/**
	 * Sets only the ids, name and logo URL; flags such as isActive stay 0.
	 */
	public Team(int pk_teamID, int fk_cityID, int fk_createdBy, int fk_captainID,
			String name, String teamLogoUrl) {
		super();
		this.pk_teamID = pk_teamID;
		this.fk_cityID = fk_cityID;
		this.fk_createdBy = fk_createdBy;
		this.fk_captainID = fk_captainID;
		this.name = name;
		this.teamLogoUrl = teamLogoUrl;
	}
	/**
	 * Builds a minimal team with only an id and a name. Example: Team(7, "Lions") has toString
	 * "Lions" and every other id 0.
	 */
	public Team(int teamId, String teamName) {
		super();
		setPk_teamID(teamId);
		setName(teamName);
	}
	public void setPk_teamID(int pk_teamID) {
		this.pk_teamID = pk_teamID;
	}

	/**
	 * Reads the seven TeamMaster columns that getContentValue writes, and the cursor must be on a
	 * row whose projection includes all of them. All other fields stay at their defaults.
	 */
	public Team(Cursor cursor) {
		setPk_teamID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_PK_TEAMID)));
		setFk_cityID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CITYID)));
		setFk_createdBy(cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CREATEDBY)));
		setFk_captainID(cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CAPTAINID)));
		setName(cursor.getString(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_NAME)));
		setTeamLogoUrl (cursor.getString(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_TEAMLOGO)));
		setIsCreatorTeamAdmin(cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN)));
	}

	/**
	 * Must read in exactly the order writeToParcel writes: seven ints, five strings, four ints,
	 * one byte for isSelected, two strings, one int, two strings and a final int. Reads that fall
	 * out of step between ints and strings would misplace or corrupt every later value.
	 */
	public Team(Parcel in) {
		pk_teamID = in.readInt();
		fk_cityID = in.readInt();
		fk_createdBy = in.readInt();
		isActive = in.readInt();
		fk_captainID = in.readInt();
		isCreatorTeamAdmin = in.readInt();
		fk_pathID = in.readInt();
		name = in.readString();
		teamLogoUrl = in.readString();
		createdDate = in.readString();
		modifiedDate = in.readString();
		teamLogoType = in.readString();
		isTeamSecured = in.readInt();
		fours = in.readInt();
		sixs = in.readInt();
		isVerified = in.readInt();
		// Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel stores.
		isSelected = in.readByte() != 0;
		captainName = in.readString();
		cityName = in.readString();
		canCaptainAddPlayer = in.readInt();
		captainNumber = in.readString();
		countryCode = in.readString();
		teamPlayers = in.readInt();
	}

	/**
	 * Built from server JSON. optInt and optString return 0 and "" for missing keys, so a sparse
	 * object still yields a team instead of throwing.
	 */
	public Team(JSONObject jsonTeam) {
		setPk_teamID(jsonTeam.optInt("team_id"));
		// The name comes from "team_name" unless Utils.isEmptyString rejects it, and then from the
		// key named by TeamMaster.C_NAME. Example: {"team_id": 5} with no "team_name" gives id 5
		// and the C_NAME value, or "" if that key is also absent.
		if(Utils.isEmptyString(jsonTeam.optString("team_name"))) {
			setName(jsonTeam.optString(NorviRexContract.TeamMaster.C_NAME));
		}else {
			setName(jsonTeam.optString("team_name"));
		}
		setTeamLogoUrl(jsonTeam.optString("logo"));
		setIsTeamSecured(jsonTeam.optInt("is_team_secure"));
		setFk_createdBy(jsonTeam.optInt("created_by"));
		setFk_captainID(jsonTeam.optInt("captain_id"));
		setFk_cityID(jsonTeam.optInt("city_id"));
		setIsCreatorTeamAdmin(jsonTeam.optInt("is_creator_team_admin"));
		setFours(jsonTeam.optInt("total_four"));
		setSixs(jsonTeam.optInt("total_six"));
		setCaptainName(jsonTeam.optString("captain_name"));
		setCityName(jsonTeam.optString("city_name"));
		setIsVerified(jsonTeam.optInt("is_verified"));
		setCanCaptainAddPlayer(jsonTeam.optInt("captain_can_add_players"));
		setCountryCode(jsonTeam.optString("country_code"));
		setCaptainNumber(jsonTeam.optString("captain_number"));
		setTeamPlayers(jsonTeam.optInt("team_players_count"));
	}

	/**
	 * Reads keys named by the TeamMaster column constants, as in a JSON copy of a database row,
	 * plus "logo" for the logo URL. Fields outside those keys, such as captainName, stay null.
	 */
	public Team(JSONObject jsonObject, boolean isFromDb) {
		setPk_teamID(jsonObject.optInt(NorviRexContract.TeamMaster.C_PK_TEAMID));
		setName(jsonObject.optString(NorviRexContract.TeamMaster.C_NAME));
		setFk_cityID(jsonObject.optInt(NorviRexContract.TeamMaster.C_FK_CITYID));
		setFk_createdBy(jsonObject.optInt(NorviRexContract.TeamMaster.C_FK_CREATEDBY));
		setFk_captainID(jsonObject.optInt(NorviRexContract.TeamMaster.C_FK_CAPTAINID));
		setIsCreatorTeamAdmin(jsonObject.optInt(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN));
		setIsActive(jsonObject.optInt(NorviRexContract.TeamMaster.C_ISACTIVE));
		setCreatedDate(jsonObject.optString(NorviRexContract.TeamMaster.C_CREATEDDATE));
		setModifiedDate(jsonObject.optString(NorviRexContract.TeamMaster.C_MODIFIEDDATE));
		setTeamLogoUrl(jsonObject.optString("logo"));
	}

	public int getFk_cityID() {
		return fk_cityID;
	}
	public String getCaptainName() {
		return captainName;
	}

	public String getCaptainNumber() {
		return captainNumber;
	}

	public void setCaptainName(String captainName) {
		this.captainName = captainName;
	}

	public String getCityName() {
		return cityName;
	}
	public int getCanCaptainAddPlayer() {
		return canCaptainAddPlayer;
	}

	public void setCanCaptainAddPlayer(int canCaptainAddPlayer) {
		this.canCaptainAddPlayer = canCaptainAddPlayer;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setFk_cityID(int fk_cityID) {
		this.fk_cityID = fk_cityID;
	}

	public void setCaptainNumber(String captainNumber) {
		this.captainNumber = captainNumber;
	}

	public int getFk_createdBy() {
		return fk_createdBy;
	}
	public void setFk_createdBy(int fk_createdBy) {
		this.fk_createdBy = fk_createdBy;
	}
	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
	public int getFk_captainID() {
		return fk_captainID;
	}
	public void setFk_captainID(int fk_captainID) {
		this.fk_captainID = fk_captainID;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTeamLogoUrl() {
		return teamLogoUrl;
	}
	public void setTeamLogoUrl(String teamLogoUrl) {
		this.teamLogoUrl = teamLogoUrl;
	}

	public int getIsTeamSecured() {
		return isTeamSecured;
	}

	public void setIsTeamSecured(int isTeamSecured) {
		this.isTeamSecured = isTeamSecured;
	}

	public static final Creator<Team> CREATOR = new Creator<Team>() {
		@Override
		public Team createFromParcel(Parcel in) {
			return new Team(in);
		}

		@Override
		public Team[] newArray(int size) {
			return new Team[size];
		}
	};

	public int getFk_pathID() {
		return fk_pathID;
	}

	public void setFk_pathID(int fk_pathID) {
		this.fk_pathID = fk_pathID;
	}

	public int getIsCreatorTeamAdmin() {
		return isCreatorTeamAdmin;
	}

	public void setIsCreatorTeamAdmin(int isCreatorTeamAdmin) {
		this.isCreatorTeamAdmin = isCreatorTeamAdmin;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public String getModifiedDate() {
		return modifiedDate;
	}

	public void setModifiedDate(String modifiedDate) {
		this.modifiedDate = modifiedDate;
	}
	public void setFours(int fours) {
		this.fours = fours;
	}
	public void setSixs(int sixs) {
		this.sixs = sixs;
	}

	public void setIsVerified(int isVerified){
		this.isVerified = isVerified;
	}



	public String getTeamType() {
		return teamType;
	}

	public void setTeamType(String teamType) {
		this.teamType = teamType;
	}

	public Integer getClubId() {
		return clubId;
	}

	public void setClubId(Integer clubId) {
		this.clubId = clubId;
	}

	public String getTeamLogoType() {
		return teamLogoType;
	}

	public void setTeamLogoType(String teamLogoType) {
		this.teamLogoType = teamLogoType;
	}

	public int getSixs() {return sixs;}

	public int getFours() {return fours;}

	public int getIsVerified(){ return isVerified;}

	/**
	 * Returns the name so a Team can be shown directly wherever objects are turned into text; a
	 * team built without a name returns null.
	 */
	public String toString(){
		return name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here is the contract with the Parcel constructor, so any new field must go at the
	 * same position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(pk_teamID);
		dest.writeInt(fk_cityID);
		dest.writeInt(fk_createdBy);
		dest.writeInt(isActive);
		dest.writeInt(fk_captainID);
		dest.writeInt(isCreatorTeamAdmin);
		dest.writeInt(fk_pathID);
		dest.writeString(name);
		dest.writeString(teamLogoUrl);
		dest.writeString(createdDate);
		dest.writeString(modifiedDate);
		dest.writeString(teamLogoType);
		dest.writeInt(isTeamSecured);
		dest.writeInt(fours);
		dest.writeInt(sixs);
		dest.writeInt(isVerified);
		// isSelected is stored as a byte, 1 for true and 0 for false.
		dest.writeByte((byte) (isSelected ? 1 : 0));
		dest.writeString(captainName);
		dest.writeString(cityName);
		dest.writeInt(canCaptainAddPlayer);
		dest.writeString(captainNumber);
		dest.writeString(countryCode);
		dest.writeInt(teamPlayers);
	}

	/**
	 * Writes the seven columns the Cursor constructor reads back. Fields such as isActive, the
	 * dates, fours and sixs are not stored.
	 */
	public ContentValues getContentValue() {
		ContentValues contentValue = new ContentValues();
		contentValue.put(NorviRexContract.TeamMaster.C_PK_TEAMID,getPk_teamID());
		contentValue.put(NorviRexContract.TeamMaster.C_FK_CITYID,getFk_cityID());
		contentValue.put(NorviRexContract.TeamMaster.C_FK_CREATEDBY,getFk_createdBy());
		contentValue.put(NorviRexContract.TeamMaster.C_FK_CAPTAINID,getFk_captainID());
		contentValue.put(NorviRexContract.TeamMaster.C_NAME,getName());
		contentValue.put(NorviRexContract.TeamMaster.C_TEAMLOGO,getTeamLogoUrl());
		contentValue.put(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN,getIsCreatorTeamAdmin());
		return contentValue;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getTeamPlayers() {
		return teamPlayers;
	}

	public void setTeamPlayers(int teamPlayers) {
		this.teamPlayers = teamPlayers;
	}
}
