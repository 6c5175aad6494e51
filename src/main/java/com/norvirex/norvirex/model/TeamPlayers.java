/*
 * Models one player in a team's player list, together with list state (selected, highlighted) and
 * an item type. An instance is built from a cursor row that joins user, team and mapping columns,
 * from a JSON object, or from a Parcel. setMemberData can later overwrite part of it from JSON.
 * The cursor constructor computes captain and admin flags, while JSON supplies them as given.
 * writeToParcel and the Parcel constructor carry every field in one fixed order, which lets the
 * object pass between Android components.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvirex.norvirex.database.NorviRexContract;

import kotlin.reflect.constants.SharedStrings;

import org.json.JSONObject;

public class TeamPlayers implements Parcelable, MultiItemEntity {

    /**
     * Values returned by getItemType: DEFAULT marks an ordinary player row and BANNER_AD a row of
     * another kind in the same list; itemType starts as DEFAULT.
     */
    public static final int DEFAULT = 1;
    public static final int BANNER_AD = 2;
    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Creator<TeamPlayers> CREATOR = new Creator<TeamPlayers>() {
        @Override
        public TeamPlayers createFromParcel(Parcel in) {
            return new TeamPlayers(in);
        }

        @Override
        public TeamPlayers[] newArray(int size) {
            return new TeamPlayers[size];
        }
    };
    /**
     * Flags such as isVerified, isCaptain, isAdmin and isPlayerPro are ints; the cursor
     * constructor writes only 0 or 1 for captain and admin, while JSON values are stored as
     * received.
     */
    int playerId;
    int isVerified;
    int isCaptain;
    int isAdmin;
    int isPlayerPro;
    String countryCod;
    String countryId;
    String mobile;
    String name;
    String profilePhoto;
    String playerSkills;
    String associationTag;
    /**
     * selected and isHighlight are list state; only the Parcel constructor sets them among the
     * constructors, so they otherwise start false.
     */
    private boolean selected;
    private boolean isHighlight;
    int nationalId;
    int associationId;
    int schoolId;
    int mobileId;
    int primaryLoginType;
    String registrationId;
    long userRegistrationId;
    String email;
    int isPlayedLastMatch;
    /**
     * Starts as an empty string rather than null, and neither the cursor nor the JSON constructor
     * sets it, so only setPerPersonAmount or a Parcel changes it.
     */
    String perPersonAmount = "";
    String batterCategory;
    String bowlerCategory;
    String batterCategoryInfo;
    String bowlerCategoryInfo;
    int tournamentId;
    String tournamentName;
    private int itemType = DEFAULT;
    int tournamentMatchCount;

    /**
     * The cursor must sit on a row that carries user, team and mapping columns together, because
     * the captain and admin flags compare columns from all three tables. Each lookup goes through
     * getColumnIndex, so every named column, including the userName label, must be selected by the
     * query.
     */
    public TeamPlayers(Cursor cursor) {
        setPlayerId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PK_USERID)));
        setIsVerified(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_ISVERIFIED)));

        // A player is captain only when their own id equals the team's captain id; for example,
        // player 12 on a team whose captain is 12 gets 1, and with captain 7 gets 0.
        if (getPlayerId() == cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CAPTAINID))) {
            setIsCaptain(1);
        } else {
            setIsCaptain(0);
        }

        // Admin is granted in two ways: the player created the team and the team's creator-admin
        // column is 1, or the mapping row's own admin column is 1. For example, creator 12 with
        // creator-admin 0 but mapping admin 1 gives 1. Creator 12 with both columns 0 gives 0, and
        // player 5, not the creator, with mapping admin 0 gives 0.
        if ((getPlayerId() == cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_FK_CREATEDBY)) && cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamMaster.C_ISCREATORTEAMADMIN)) == 1) || cursor.getInt(cursor.getColumnIndex(NorviRexContract.TeamPlayerMapping.C_ISTEAMADMIN)) == 1) {
            setIsAdmin(1);
        } else {
            setIsAdmin(0);
        }

        setCountryCod(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_COUNTRYCODE)));
        setMobile(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_MOBILE)));
        // The name is read from a column labelled userName rather than a contract constant, so the
        // query must select the user's name under that label.
        setName(cursor.getString(cursor.getColumnIndex("userName")));
        setProfilePhoto(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PHOTO)));
        setPlayerSkills(cursor.getString(cursor.getColumnIndex(NorviRexContract.UserMaster.C_PLAYERSKILL)));
        // The country id is read as an int and stored as its decimal text, so 5 becomes "5".
        setCountryId(cursor.getInt(cursor.getColumnIndex(NorviRexContract.UserMaster.C_FK_COUNTRYID)) + "");
    }

    /**
     * Leaves every field at its Java default except perPersonAmount ("") and itemType (DEFAULT).
     */
    public TeamPlayers() {
    }

    /**
     * Absent int keys give 0 and absent string keys give "". isPlayerPro is read under the key
     * held in SharedStrings.isPlayerProKey, with 0 as its default.
     */
    public TeamPlayers(JSONObject jsonObject) {
        // Fields the JSON does not carry keep their defaults: selected, isHighlight, itemType and
        // perPersonAmount are not read here, and a missing player_id leaves playerId at 0.
        setPlayerId(jsonObject.optInt("player_id"));
        setIsVerified(jsonObject.optInt("is_verified"));
        setIsCaptain(jsonObject.optInt("is_captain"));
        setIsAdmin(jsonObject.optInt("is_admin"));
        setCountryCod(jsonObject.optString("country_code"));
        setCountryId(jsonObject.optString("country_id"));
        setMobile(jsonObject.optString("mobile"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setPlayerSkills(jsonObject.optString("player_skill"));
        setIsPlayerPro(jsonObject.optInt(SharedStrings.isPlayerProKey, 0));
        setIsPlayedLastMatch(jsonObject.optInt("is_played_last_match", 0));
        setAssociationTag(jsonObject.optString("association_tag", ""));
        // userRegistrationId is a long read with optLong and is 0 when the key is absent, while
        // registrationId is kept as text.
        setUserRegistrationId(jsonObject.optLong("user_registration_id"));
        setRegistrationId(jsonObject.optString("registration_id"));
        setSchoolId(jsonObject.optInt("is_school_id"));
        setNationalId(jsonObject.optInt("is_national_id"));
        setMobileId(jsonObject.optInt("is_mobile_id"));
        setAssociationId(jsonObject.optInt("is_association_id"));
        setEmail(jsonObject.optString("email"));
        setPrimaryLoginType(jsonObject.optInt("is_primary_login"));
        setBatterCategory(jsonObject.optString("batter_category", ""));
        setBowlerCategory(jsonObject.optString("bowler_category", ""));
        setBatterCategoryInfo(jsonObject.optString("batter_category_info", ""));
        setBowlerCategoryInfo(jsonObject.optString("bowler_category_info", ""));
        setTournamentId(jsonObject.optInt("tournament_id"));
        setTournamentName(jsonObject.optString("tournament_name"));
        setTournamentMatchCount(jsonObject.optInt("tournament_match_count"));
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding, removing or reordering a
     * field on one side without the other shifts every later read onto the wrong value.
     */
    public TeamPlayers(Parcel in) {
        playerId = in.readInt();
        isVerified = in.readInt();
        isCaptain = in.readInt();
        isAdmin = in.readInt();
        isPlayerPro = in.readInt();
        isPlayedLastMatch = in.readInt();
        countryCod = in.readString();
        countryId = in.readString();
        mobile = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        playerSkills = in.readString();
        associationTag = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads back as true.
        selected = in.readByte() != 0;
        isHighlight = in.readByte() != 0;
        userRegistrationId = in.readLong();
        registrationId = in.readString();
        perPersonAmount = in.readString();
        schoolId = in.readInt();
        nationalId = in.readInt();
        mobileId = in.readInt();
        associationId = in.readInt();
        primaryLoginType = in.readInt();
        email = in.readString();
        batterCategory = in.readString();
        batterCategoryInfo = in.readString();
        bowlerCategory = in.readString();
        bowlerCategoryInfo = in.readString();
        // itemType is restored as well, so a BANNER_AD row stays a BANNER_AD row after passing
        // through a Parcel.
        itemType = in.readInt();
        tournamentId = in.readInt();
        tournamentName = in.readString();
        tournamentMatchCount = in.readInt();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields, including selection, highlight and itemType, so a received copy keeps
     * its list state and row kind. The order here differs from the field declarations
     * (batterCategoryInfo comes before bowlerCategory, for example), and it is the format the
     * Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(playerId);
        dest.writeInt(isVerified);
        dest.writeInt(isCaptain);
        dest.writeInt(isAdmin);
        dest.writeInt(isPlayerPro);
        dest.writeInt(isPlayedLastMatch);
        dest.writeString(countryCod);
        dest.writeString(countryId);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(playerSkills);
        dest.writeString(associationTag);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (isHighlight ? 1 : 0));
        dest.writeLong(userRegistrationId);
        dest.writeString(registrationId);
        dest.writeString(perPersonAmount);
        dest.writeInt(schoolId);
        dest.writeInt(nationalId);
        dest.writeInt(mobileId);
        dest.writeInt(associationId);
        dest.writeInt(primaryLoginType);
        dest.writeString(email);
        dest.writeString(batterCategory);
        dest.writeString(batterCategoryInfo);
        dest.writeString(bowlerCategory);
        dest.writeString(bowlerCategoryInfo);
        dest.writeInt(itemType);
        dest.writeInt(tournamentId);
        dest.writeString(tournamentName);
        dest.writeInt(tournamentMatchCount);
    }

    public int getAssociationId() {
        return associationId;
    }

    public String getAssociationTag() {
        return associationTag;
    }

    public String getBatterCategory() {
        return batterCategory;
    }

    public String getBatterCategoryInfo() {
        return batterCategoryInfo;
    }

    public String getBowlerCategory() {
        return bowlerCategory;
    }

    public String getBowlerCategoryInfo() {
        return bowlerCategoryInfo;
    }

    public String getCountryCod() {
        return countryCod;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getEmail() {
        return email;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsCaptain() {
        return isCaptain;
    }

    public int getIsPlayedLastMatch() {
        return isPlayedLastMatch;
    }

    public int getIsPlayerPro() {
        return isPlayerPro;
    }

    public int getIsVerified() {
        return isVerified;
    }

    /**
     * Required by MultiItemEntity; returns DEFAULT unless setItemType or a Parcel changed it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMobileId() {
        return mobileId;
    }

    public String getName() {
        return name;
    }

    public int getNationalId() {
        return nationalId;
    }

    public String getPerPersonAmount() {
        return perPersonAmount;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Turns a null skill, such as one set by setPlayerSkills(null), into an empty string, so
     * callers can use the result without a null check.
     */
    public String getPlayerSkills() {
        if (playerSkills == null) {
            return "";
        } else {
            return playerSkills;
        }
    }

    public int getPrimaryLoginType() {
        return primaryLoginType;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public int getTournamentMatchCount() {
        return tournamentMatchCount;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public long getUserRegistrationId() {
        return userRegistrationId;
    }

    public boolean isHighlight() {
        return isHighlight;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public void setAssociationTag(String associationTag) {
        this.associationTag = associationTag;
    }

    public void setBatterCategory(String batterCategory) {
        this.batterCategory = batterCategory;
    }

    public void setBatterCategoryInfo(String batterCategoryInfo) {
        this.batterCategoryInfo = batterCategoryInfo;
    }

    public void setBowlerCategory(String bowlerCategory) {
        this.bowlerCategory = bowlerCategory;
    }

    public void setBowlerCategoryInfo(String bowlerCategoryInfo) {
        this.bowlerCategoryInfo = bowlerCategoryInfo;
    }

    public void setCountryCod(String countryCod) {
        this.countryCod = countryCod;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHighlight(boolean highlight) {
        isHighlight = highlight;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
    }

    public void setIsPlayedLastMatch(int isPlayedLastMatch) {
        this.isPlayedLastMatch = isPlayedLastMatch;
    }

    public void setIsPlayerPro(int isPlayerPro) {
        this.isPlayerPro = isPlayerPro;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Overwrites only the identity, contact, flag, category and match-count fields; tournament id
     * and name, registration, id-type, email and list-state fields keep their previous values.
     * Unlike the JSON constructor, it reads the pro flag under the literal key is_player_pro and
     * does not read is_played_last_match.
     */
    public void setMemberData(JSONObject jsonObject) {
        setPlayerId(jsonObject.optInt("player_id"));
        setCountryCod(jsonObject.optString("country_code"));
        setMobile(jsonObject.optString("mobile"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setPlayerSkills(jsonObject.optString("player_skill"));
        setIsVerified(jsonObject.optInt("is_verified"));
        setIsCaptain(jsonObject.optInt("is_captain"));
        setIsAdmin(jsonObject.optInt("is_admin"));
        setIsPlayerPro(jsonObject.optInt("is_player_pro"));
        setAssociationTag(jsonObject.optString("association_tag", ""));
        setBatterCategory(jsonObject.optString("batter_category", ""));
        setBowlerCategory(jsonObject.optString("bowler_category", ""));
        setBatterCategoryInfo(jsonObject.optString("batter_category_info", ""));
        setBowlerCategoryInfo(jsonObject.optString("bowler_category_info", ""));
        setTournamentMatchCount(jsonObject.optInt("tournament_match_count"));
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileId(int mobileId) {
        this.mobileId = mobileId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalId(int nationalId) {
        this.nationalId = nationalId;
    }

    /**
     * The only setter for perPersonAmount, which is held as text, not as a number.
     */
    public void setPerPersonAmount(String perPersonAmount) {
        this.perPersonAmount = perPersonAmount;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerSkills(String playerSkills) {
        this.playerSkills = playerSkills;
    }

    public void setPrimaryLoginType(int primaryLoginType) {
        this.primaryLoginType = primaryLoginType;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Selection and highlight are separate flags; setting one does not change the other.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setTournamentMatchCount(int tournamentMatchCount) {
        this.tournamentMatchCount = tournamentMatchCount;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public void setUserRegistrationId(long userRegistrationId) {
        this.userRegistrationId = userRegistrationId;
    }
}
