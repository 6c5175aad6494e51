/*
 * Holds one row linking a team to a player, with the player's skill text, an int admin flag and an
 * int deleted flag. A row comes either from the four-argument constructor or from a JSON object.
 * One of three builders then turns it into ContentValues, and they differ only in which columns
 * they include: all six columns, everything but the key and deleted flag, or just skill and admin
 * flag. Every field is a plain int or String, so nothing is checked on the way in or out.
 */
package com.norvirex.norvirex.model;

import android.content.ContentValues;

import com.norvirex.norvirex.database.NorviRexContract;
import com.fyber.inneractive.sdk.cache.session.enums.constants.PlayerKeys;

import org.json.JSONObject;

/**
 * One team-to-player link row. It is filled from JSON or from the constructor's fields and turned
 * into ContentValues for the NorviRexContract.TeamPlayerMapping table.
 */
public class TeamPlayerMapping {

    /**
     * pk_mappingID is the row key; the flags are ints, and the JSON constructor and the builders
     * pass on whatever int they get without limiting it to 0 or 1.
     */
    private int pk_mappingID, fk_teamID, fk_playerID, isTeamAdmin, isDeleted;
    private String playerSkill;

    /**
     * Leaves pk_mappingID and isDeleted at 0, so an object built here has no key of its own until
     * setPk_mappingID is called.
     */
    public TeamPlayerMapping(int fk_teamID, int fk_playerID, int isTeamAdmin, String playerSkill) {
        this.fk_teamID = fk_teamID;
        this.fk_playerID = fk_playerID;
        this.isTeamAdmin = isTeamAdmin;
        this.playerSkill = playerSkill;
    }

    /**
     * Any missing key reads as 0 for the ints and as "" for playerSkill. The player id is read
     * under the key held in PlayerKeys.playerIdKey.
     */
    public TeamPlayerMapping(JSONObject jsonObject) {
        setPk_mappingID(jsonObject.optInt("pk_mappingID"));
        setFk_teamID(jsonObject.optInt("fk_teamID"));
        setFk_playerID(jsonObject.optInt(PlayerKeys.playerIdKey));
        setIsTeamAdmin(jsonObject.optInt("isTeamAdmin"));
        setPlayerSkill(jsonObject.optString("playerSkill"));
        setIsDeleted(jsonObject.optInt("isDeleted"));
    }

    /**
     * Writes four columns and leaves out pk_mappingID and isDeleted, so a row built with the
     * four-argument constructor does not write its 0 key or 0 deleted flag into the table.
     */
    public ContentValues getContentValue() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.TeamPlayerMapping.C_FK_TEAMID, getFk_teamID());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_FK_PLAYERID, getFk_playerID());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN, getIsTeamAdmin());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL, getPlayerSkill());

        return contentValues;
    }

    /**
     * Writes all six columns including the key, which suits a row whose pk_mappingID is already
     * set, such as one read from JSON.
     */
    public ContentValues getContentValueAll() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.TeamPlayerMapping.C_PK_MAPPINGID, getPk_mappingID());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_FK_TEAMID, getFk_teamID());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_FK_PLAYERID, getFk_playerID());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN, getIsTeamAdmin());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL, getPlayerSkill());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_ISDELETED, getIsDeleted());

        return contentValues;
    }

    /**
     * Writes only the skill and admin columns, so an update with these values leaves team, player,
     * key and deleted flag untouched.
     */
    public ContentValues getContentValueForSkillsAdmin() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(NorviRexContract.TeamPlayerMapping.C_PLAYERSKILL, getPlayerSkill());
        contentValues.put(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN, getIsTeamAdmin());

        return contentValues;
    }

    public int getFk_playerID() {
        return fk_playerID;
    }

    public int getFk_teamID() {
        return fk_teamID;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public int getIsTeamAdmin() {
        return isTeamAdmin;
    }

    public int getPk_mappingID() {
        return pk_mappingID;
    }

    public String getPlayerSkill() {
        return playerSkill;
    }

    public void setFk_playerID(int fk_playerID) {
        this.fk_playerID = fk_playerID;
    }

    public void setFk_teamID(int fk_teamID) {
        this.fk_teamID = fk_teamID;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsTeamAdmin(int isTeamAdmin) {
        this.isTeamAdmin = isTeamAdmin;
    }

    public void setPk_mappingID(int pk_mappingID) {
        this.pk_mappingID = pk_mappingID;
    }

    public void setPlayerSkill(String playerSkill) {
        this.playerSkill = playerSkill;
    }
}
