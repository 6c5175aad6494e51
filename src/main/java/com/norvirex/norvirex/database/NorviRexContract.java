/*
 * Holds the table and column names of the app's local database as string constants, one static
 * nested class per table, so code that builds SQL, fills insert values or reads a cursor can take
 * each name from a constant instead of retyping the string. Most nested classes pair a TABLE name
 * with C_ column names. Each nested class also implements BaseColumns and so inherits its _ID and
 * _COUNT name constants. Many strings, such as "fk_matchID", "inning", "fk_teamID" and
 * "createdDate", recur with identical values across tables, so a statement that joins two of these
 * tables must qualify such columns by table name.
 */
package com.norvirex.norvirex.database;

import android.provider.BaseColumns;

/**
 * Because the nested classes are static, a name is reached as NorviRexContract.MatchMaster.C_OVERS
 * without any instance of this outer class, and qualified names can be built by concatenation,
 * e.g. MatchScore.TABLE + "." + MatchScore.C_FK_MATCHID gives "tbl_MatchScore.fk_matchID".
 */
public class NorviRexContract {

    /**
     * C_BOWLING_TYPE_ID here is "bowlingTypeID" with no fk_ prefix, while UserMaster uses
     * "fk_bowlingTypeID" and BowlingType's key is "pk_bowlingTypeID", so these three strings are
     * not interchangeable in SQL.
     */
    public static class ShotType implements BaseColumns {
        /**
         * Uses the "tbl_" prefix like almost every table here; ScoringRules is the one table whose
         * TABLE string lacks it.
         */
        public static String TABLE = "tbl_ShotType";
        public static String C_PK_SHOT_TYPE_ID = "pk_shotTypeID";
        public static String C_SHOT_NAME = "shotName";
        public static String C_SHOT_IMAGE_NAME = "shotImageName";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_BOWLING_TYPE_ID = "bowlingTypeID";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
    }


    /**
     * Most column strings here are identical to BallByBallStatistic's, so a column list built from
     * one class only fits the other for names both define. For example, C_FK_DROP_PLAYERID is
     * "fk_DC_playerID" in both, but C_WAGON_HEIGHT, C_SUPER_OVER_NUMBER and the two DAP columns
     * exist only in this table.
     */
    public static class BallByBallSuperOver implements BaseColumns {

        public static String TABLE = "tbl_MatchSuperOverBallByBall";

        /**
         * The key "pk_matchSuperOverBBID" differs from BallByBallStatistic's "pk_matchStatID", so
         * key-based lookups cannot be shared between the two tables even where the other columns
         * line up.
         */
        public static String C_PK_MATCHSUPEROVERBBID = "pk_matchSuperOverBBID";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_FK_TEAMID = "fk_teamID";
        /**
         * "balls" and the "ball" column under C_BALL are two separate columns differing by one
         * letter; using the wrong constant still compiles but reads or writes the other column.
         */
        public static String C_BALLS = "balls";
        public static String C_INNING = "inning";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_ISOUT = "isOut";
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_RUN = "run";
        public static String C_BALL = "ball";
        public static String C_BALL_TYPE = "ballType";
        public static String C_SAVED_RUNS = "savedRuns";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";
        public static String C_WAGON_HEIGHT = "wagonHeight";
        public static String C_SUPER_OVER_NUMBER = "superOverNumber";
        public static String C_EXTRARUN = "extraRun";
        public static String C_EXTRATYPERUN = "extraTypeRun";

        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        /**
         * The stored string uses "DC" rather than the word in the constant name, so always build
         * SQL from this constant rather than from the name.
         */
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";


    }

    /**
     * Rows carry the same "fk_matchID", "inning" and "fk_teamID" strings as the ball tables, so a
     * join with BallByBallStatistic on those columns needs qualified names such as
     * "tbl_BallByBallExtendedCommentary.inning".
     */
    public static class BallByBallExtendedCommentary implements BaseColumns {
        public static String TABLE = "tbl_BallByBallExtendedCommentary";

        public static String C_PK_BALL_BY_BALL_EXTENDED_COMMENTARY_ID = "pk_ballByBallExtendedCommentaryID";
        public static String C_FK_BALL_ID = "fk_ballID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYER_ID = "fk_playerID";
        public static String C_COMMENTARY_TYPE = "commentaryType";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * Column strings here match MatchScore's "oversPlayed", "totalRun" and "totalWicket" exactly,
     * so a join of the two tables exposes each of these names twice and they must be
     * table-qualified.
     */
    public static class MatchDLS implements BaseColumns {

        public static String TABLE = "tbl_MatchDLS";

        public static String C_PK_MATCH_DLSID = "pk_matchDLSID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        /**
         * The constant name is singular but the stored string is plural, "oversPlayed";
         * C_TOTAL_WICKETS and C_TOTAL_RUNS likewise map to singular "totalWicket" and "totalRun".
         */
        public static String C_OVER_PLAYED = "oversPlayed";
        public static String C_OVER_LOST = "oversLost";
        public static String C_TOTAL_WICKETS = "totalWicket";
        public static String C_TOTAL_RUNS = "totalRun";
        public static String C_INNING = "inning";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
    }
    /**
     * Column names for video records; the "isDeleted", "isUploaded" and "status" strings are three
     * separate columns, so a change to one is not reflected in the others.
     */
    public static class VideoAnalysis implements BaseColumns {

        public static String C_PK_VIDEO_ID = "pk_videoAnalysisID";
        public static String C_VIDEOPATH = "videoPath";
        public static String C_VIDEOLENGTH = "videoLength";
        /**
         * Constant names spell the word two ways, but the strings are "videoThumbPath" and
         * "videoThumbFileName"; copy neither by retyping.
         */
        public static String C_VIDEOTHUMPATH = "videoThumbPath";
        public static String C_VIDEOTHUMBFILENAME = "videoThumbFileName";
        public static String C_VIDEODISPLAYNAME = "videoDisplayName";
        public static String C_VIDEOFILENAME = "videoFileName";
        public static String C_TEAMNAME = "teamName";
        public static String C_FK_BATCHID = "fk_batchID";
        public static String C_STATUS = "status";
        public static String C_ISUPLOADED = "isUploaded";
        public static String C_ISDELETED = "isDeleted";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }
    /**
     * A two-column key/value table. Because KEY is an SQL keyword, quoting "key" in hand-written
     * SQL avoids any parse ambiguity; statements that take the name from C_KEY still carry the
     * bare string.
     */
    public static class AppPreference implements BaseColumns {

        public static String TABLE = "tbl_AppPreference";

        public static String C_KEY = "key";
        public static String C_VALUE = "value";

    }

    public static class MatchAuditLog implements BaseColumns {

        public static String TABLE = "tbl_MatchAuditLog";

        public static String C_PK_MATCH_AUDIT_LOGID = "pk_matchAuditLogID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        /**
         * "over" matches the SQL keyword OVER used by window functions, so quote it in
         * hand-written SQL. It is a different column from "matchOver" under C_MATCH_OVER.
         */
        public static String C_OVER = "over";
        public static String C_BALL = "ball";
        public static String C_MATCH_OVER = "matchOver";
        public static String C_EVENT = "event";
        public static String C_EVENT_DATE_TIME = "eventDateTime";
        /**
         * These three strings use snake_case ("class_name", "method_name") while the rest of this
         * table is camelCase, so the exact value must come from the constant.
         */
        public static String C_CLASS_NAME = "class_name";
        public static String C_METHOD_NAME = "method_name";
        public static String C_PARAMETERS = "parameters";

    }
    /**
     * Holds two lettered slots, A and B, each with a bowler id, a batsman id and a data column.
     * The id strings put the letter first ("fk_A_bowlerID"), while the data strings put it after
     * the role ("bowlerA_Data"), so each name must come from its own constant.
     */
    public static class MatchOverSummary implements BaseColumns {

        public static String TABLE = "tbl_MatchOverSummary";

        public static String C_PK_MATCH_OVER_SUMMARYID = "pk_matchOverSummaryID";

        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_OVERS = "overs";
        public static String C_FK_A_BOWLERID = "fk_A_bowlerID";
        public static String C_FK_A_BATSMANID = "fk_A_batsmanID";
        public static String C_FK_B_BOWLERID = "fk_B_bowlerID";
        public static String C_FK_B_BATSMANID = "fk_B_batsmanID";
        public static String C_SUMMARY_DATA = "summaryData";
        public static String C_BOWLER_A_DATA = "bowlerA_Data";
        public static String C_BOWLER_B_DATA = "bowlerB_Data";
        public static String C_BATSMAN_A_DATA = "batsmanA_Data";
        public static String C_BATSMAN_B_DATA = "batsmanB_Data";
        /**
         * "score", "wicket", "run" and "runRate" are four separate columns; "score" and "run" are
         * not aliases of one another.
         */
        public static String C_SCORE = "score";
        public static String C_WICKET = "wicket";
        public static String C_RUN = "run";
        public static String C_RUNRATE = "runRate";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }
    /**
     * "fk_matchNoteTypeID" here pairs with MatchNoteType's "pk_matchNoteTypeID" under the fk_/pk_
     * naming, so the join condition reads tbl_MatchNote.fk_matchNoteTypeID =
     * tbl_MatchNoteType.pk_matchNoteTypeID.
     */
    public static class MatchNote implements BaseColumns {

        public static String TABLE = "tbl_MatchNote";

        public static String C_PK_MATCH_NOTE_ID = "pk_matchNoteID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_DAY = "day";
        public static String C_FK_MATCH_NOTE_TYPEID = "fk_matchNoteTypeID";
        public static String C_DATA = "data";
        public static String C_IS_CLOSEOFPLAY = "isCloseOfPlay";
        public static String C_BALL = "ball";
        public static String C_RUN = "run";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }
    /**
     * "displayTemplate" is the same string DismissType uses, and "type" and "isActive" recur in
     * other lookup tables, so joins across lookup tables need qualified names.
     */
    public static class MatchNoteType implements BaseColumns {

        public static String TABLE = "tbl_MatchNoteType";

        public static String C_PK_MATCH_NOTE_TYPEID = "pk_matchNoteTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_DISPLAY_TEMPLATE = "displayTemplate";
        public static String C_IS_ACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * Each row ties "fk_matchID", "fk_teamID" and "fk_playerID" together and also stores
     * "playerName" beside the id. The wicketkeeper and impact-player flags are separate columns,
     * e.g. "isWicketKeeper" and "isActiveWicketKeeper".
     */
    public static class MatchPlayingSquad implements BaseColumns {

        public static String TABLE = "tbl_MatchPlayingSquad";

        public static String C_PK_SQUADID = "pk_squadID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_PLAYER_NAME = "playerName";
        public static String C_TOTAL_BYERUN = "totalByeRun";

        public static String C_ISCAPTAIN = "isCaptain";
        public static String C_ISWICKETKEEPER = "isWicketKeeper";
        public static String C_IS_ACTIVE_WICKETKEEPER = "isActiveWicketKeeper";
        public static String C_ISSUBSTITUTE = "isSubstitute";
        public static String C_IS_IMPACT_PLAYERIN = "isImpactPlayerIn";
        public static String C_IS_IMPACT_PLAYEROUT = "isImpactPlayerOut";
        public static String C_IS_IMPACT_SUBSTITUTE = "isImpactSubstitute";
    }

    public static class UndoTransaction implements BaseColumns {

        public static String TABLE = "tbl_UndoTransaction";

        /**
         * The key string has a capital T, "pk_TransactionID", unlike the camelCase pk_ names
         * elsewhere; SQLite matches identifiers case-insensitively, but map keys or comparisons
         * done in Java do not.
         */
        public static String C_PK_ID = "pk_TransactionID";
        public static String C_FK_MATCH_ID = "fk_matchID";
        public static String C_FK_TEAM_ID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_BALL = "ball";
        /**
         * Snake_case "table_old_row" sits among camelCase columns here, so take it from the
         * constant.
         */
        public static String C_TABLE_OLD_ROW = "table_old_row";
        /**
         * Same string as MatchMaster.C_ISSUPEROVER, "isSuperOver", so a join with tbl_MatchMaster
         * needs qualified names for this column.
         */
        public static String C_ISSUPEROVER = "isSuperOver";

    }

    /**
     * Each partnership row records a start and an end point as from/to triples of over, ball and
     * run, plus two per-player ball/run pairs keyed by the A and B player ids.
     */
    public static class Partnership implements BaseColumns {
        public static String TABLE = "tbl_Partnership";
        public static String C_PK_PARTNERSHIPID = "pk_partnershipID";
        public static String C_FK_MATCHID = "fk_matchID";
        /**
         * The constant name is plural, but the stored column is "inning", the same string every
         * other table uses.
         */
        public static String C_INNINGS = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_RUNS = "runs";
        public static String C_RUNRATE = "runRate";
        public static String C_DURATION = "duration";
        public static String C_PLAYERA_BALLS = "playerA_Balls";
        public static String C_PLAYERA_RUNS = "playerA_Runs";
        public static String C_PLAYERB_BALLS = "playerB_Balls";
        public static String C_PLAYERB_RUNS = "playerB_Runs";
        public static String C_FK_A_PLAYERID = "fk_A_playerID";
        public static String C_FK_B_PLAYERID = "fk_B_playerID";
        public static String C_FROMOVER = "fromOver";
        public static String C_FROMBALL = "fromBall";
        public static String C_FROMRUN = "fromRun";
        public static String C_TOOVER = "toOver";
        /**
         * The string is singular "toBall", matching "fromBall" but not "balls" under C_BALLS; a
         * query comparing the two ends must use C_FROMBALL and C_TOBALLS.
         */
        public static String C_TOBALLS = "toBall";
        public static String C_TORUN = "toRun";
        public static String C_FORWICKET = "forWicket";
        /**
         * "startDateTime" and "endDateTime" are the same strings BattingDurations uses, so they
         * must be qualified in a join of the two tables.
         */
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
    }

    /**
     * Fall-of-wicket rows carry the same "fk_dismissPlayerID" and "fk_dismissTypeID" strings as
     * the ball tables and MatchPlayerBat, and the latter pairs with DismissType's
     * "pk_dismissTypeID".
     */
    public static class FallOfWicket implements BaseColumns {
        public static String TABLE = "tbl_FallOfWicket";
        public static String C_PK_FALLWICKETID = "pk_fallWicketID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_FK_DISMISSPLAYERID = "fk_dismissPlayerID";
        /**
         * The constant name differs in spelling from the other tables' dismiss-type constants, but
         * the stored string is the same "fk_dismissTypeID".
         */
        public static String C_FK_DIMISSTYPEID = "fk_dismissTypeID";
        public static String C_RUN = "run";
        public static String C_WICKET = "wicket";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";

    }

    /**
     * Small lookup table. Its key "pk_bowlingTypeID" is the target of UserMaster's
     * "fk_bowlingTypeID".
     */
    public static class BowlingType implements BaseColumns {
        public static String TABLE = "tbl_BowlingType";
        public static String C_PK_BOWLINGTYPEID = "pk_bowlingTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";

    }

    /**
     * Its key "pk_playingRoleID" pairs with UserMaster's "fk_playingRoleID".
     */
    public static class PlayingRole implements BaseColumns {
        public static String TABLE = "tbl_PlayingRole";
        public static String C_PK_PLAYINGROLEID = "pk_playingRoleID";
        public static String C_ROLE = "role";
        public static String C_ISACTIVE = "isActive";

    }

    /**
     * C_TYPE_CODE here and C_TYPECODE in BowlingType and ExtraType differ only by an underscore in
     * the Java name; all three store "typeCode".
     */
    public static class DismissType implements BaseColumns {
        public static String TABLE = "tbl_DismissType";
        public static String C_PK_DISMISSTYPEID = "pk_dismissTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPE_CODE = "typeCode";
        public static String C_DISPLAYTEMPLATE = "displayTemplate";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * Its key "pk_extraTypeID" pairs with the "fk_extraTypeID" column of both ball tables.
     */
    public static class ExtraType implements BaseColumns {
        public static String TABLE = "tbl_ExtraType";
        public static String C_PK_EXTRATYPEID = "pk_extraTypeID";
        public static String C_TYPE = "type";
        public static String C_TYPECODE = "typeCode";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * Mixes camelCase columns with snake_case login flags such as "is_captcha_enabled", so no
     * single naming rule reproduces these strings.
     */
    public static class CountryMaster implements BaseColumns {
        public static String TABLE = "tbl_CountryMaster";
        public static String C_PK_COUNTRYID = "pk_countryID";
        public static String C_COUNTRYNAME = "countryName";
        public static String C_COUNTRYSHORTNAME = "countryShortName";
        public static String C_COUNTRYCODE = "countryCode";
        /**
         * "mobileMinLength" and "mobileMaxLength" are two columns that together give a length
         * range per country.
         */
        public static String C_MOBILEMINLENGTH = "mobileMinLength";
        public static String C_MOBILEMAXLENGTH = "mobileMaxLength";
        public static String C_CURRENCY_SYMBOL = "currencySymbol";
        public static String C_IS_HAVING_STATE = "isHavingState";
        public static String C_ISACTIVE = "isActive";
        public static String C_POSITION = "position";

        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_IS_CAPTCHA_ENABLED = "is_captcha_enabled";
        public static String C_IS_OTPLESS_ENABLED = "is_otpless_enabled";
        /**
         * The constant name ends in ENABLE, but the stored string is "is_email_login_enabled",
         * matching the other flags' suffix.
         */
        public static String C_IS_EMAIL_LOGIN_ENABLE = "is_email_login_enabled";
        public static String C_IS_MOBILE_LOGIN_ENABLED = "is_mobile_login_enabled";
        public static String C_IS_PIN_LOGIN_ENABLED = "is_pin_login_enabled";
        public static String C_IS_VERIFYKIT_LOGIN_ENABLED = "is_verifykit_login_enabled";
        public static String C_IS_DEFAULT_PIN_ENABLED = "is_default_pin_enabled";

    }


    /**
     * States point to a country through "fk_countryID", the same string CityMaster and UserMaster
     * use, so a three-way join must qualify it.
     */
    public static class StateMaster implements BaseColumns {
        public static String TABLE = "tbl_StateMaster";
        public static String C_PK_STATEID = "pk_stateID";
        public static String C_STATENAME = "stateName";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_ISACTIVE = "isActive";
    }

    /**
     * A city carries both "fk_countryID" and "fk_stateID", so ground to country can be reached as
     * tbl_GroundMaster.fk_cityID = tbl_CityMaster.pk_cityID, then tbl_CityMaster.fk_countryID =
     * tbl_CountryMaster.pk_countryID, without passing through states.
     */
    public static class CityMaster implements BaseColumns {
        public static String TABLE = "tbl_CityMaster";
        public static String C_PK_CITYID = "pk_cityID";
        public static String C_CITYNAME = "cityName";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_FK_STATEID = "fk_stateID";
        public static String C_ISACTIVE = "isActive";
    }

    public static class GroundMaster implements BaseColumns {
        public static String TABLE = "tbl_GroundMaster";
        public static String C_PK_GROUNDID = "pk_groundID";
        public static String C_GROUNDNAME = "groundName";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_ISACTIVE = "isActive";

        public static String C_LATITUDE = "latitude";
        public static String C_LONGITUDE = "longitude";
        /**
         * "is_bmg_verified" and "match_count" are snake_case, unlike "groundName" and "isActive"
         * in this table.
         */
        public static String C_IS_BMG_VERIFIED = "is_bmg_verified";
        public static String C_MATCH_COUNT = "match_count";
    }

    /**
     * The user row links to city, country, bowling type, playing role and user type through fk_
     * columns whose strings mirror the pk_ names of the matching lookup tables, e.g. "fk_cityID"
     * and "pk_cityID".
     */
    public static class UserMaster implements BaseColumns {

        public static String TABLE = "tbl_UserMaster";

        public static String C_PK_USERID = "pk_userID";
        public static String C_NAME = "name";
        public static String C_COUNTRYCODE = "countryCode";
        public static String C_EMAIL = "email";
        public static String C_MOBILE = "mobile";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_FK_COUNTRYID = "fk_countryID";
        public static String C_FK_USERTYPEID = "fk_userTypeID";
        public static String C_FACEBOOKID = "facebookID";
        public static String C_GOOGLEID = "googleID";
        public static String C_GENDER = "gender";
        public static String C_FK_BOWLINGTYPEID = "fk_bowlingTypeID";
        public static String C_FK_PLAYINGROLEID = "fk_playingRoleID";
        public static String C_BATTINGHAND = "battingHand";
        public static String C_PHOTO = "photo";
        public static String C_ISACTIVE = "isActive";
        public static String C_ISVERIFIED = "isVerified";
        public static String C_IS_VALID_DEVICE = "isValidDevice";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_PASSWORD = "password";
        /**
         * The stored name is uppercase "DOB", unlike the camelCase columns around it.
         */
        public static String C_DOB = "DOB";
        public static String C_IS_PRIMARY_LOGIN = "isPrimaryLogin";
        public static String C_PHOTOTYPE = "photoType";
        /**
         * "playerSkill" also exists in TeamPlayerMapping, so a join of the two tables must qualify
         * it.
         */
        public static String C_PLAYERSKILL = "playerSkill";
        public static String C_IS_PRO = "isPro";
        public static String C_PRO_PLAN_TYPE = "proPlanType";
        public static String C_PRO_PLAN_ID = "proPlanId";
        public static String C_SELLER_ID = "sellerID";
        public static String C_JOB_USER_PROFILE_ID = "jobUserProfileID";

        public static String C_FK_PATHID = "fk_pathID";

    }

    public static class TeamMaster implements BaseColumns {

        public static String TABLE = "tbl_TeamMaster";

        /**
         * "pk_teamID" is the key whose unprefixed form "fk_teamID" appears in most match tables.
         */
        public static String C_PK_TEAMID = "pk_teamID";
        public static String C_NAME = "name";
        public static String C_TEAMLOGO = "teamLogo";
        public static String C_FK_CITYID = "fk_cityID";
        /**
         * "fk_captainID" and "fk_createdBy" are separate user references; "fk_createdBy" is the
         * same string MatchMaster, MatchNote and the ball tables use.
         */
        public static String C_FK_CAPTAINID = "fk_captainID";
        public static String C_ISCREATORTEAMADMIN = "isCreatorTeamAdmin";
        public static String C_ISACTIVE = "isActive";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";


    }

    public static class TeamPlayerMapping implements BaseColumns {

        public static String TABLE = "tbl_TeamPlayerMapping";

        /**
         * A mapping row joins a player to a team by "fk_playerID" and "fk_teamID". "isDeleted" is
         * the only deletion marker among its columns.
         */
        public static String C_PK_MAPPINGID = "pk_mappingID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_ISTEAMADMIN = "isTeamAdmin";
        public static String C_ISDELETED = "isDeleted";
        public static String C_PLAYERSKILL = "playerSkill";


    }

    public static class MatchMaster implements BaseColumns {
        public static String TABLE = "tbl_MatchMaster";
        /**
         * The constant name transposes letters, but the string is "pk_matchID", the key that every
         * "fk_matchID" column in the other tables pairs with.
         */
        public static String C_PK_MACTHID = "pk_matchID";
        public static String C_FK_A_TEAMID = "fk_A_teamID";
        public static String C_FK_B_TEAMID = "fk_B_teamID";
        public static String C_FK_HOME_TEAM_ID = "fk_homeTeamID";
        public static String C_OVERS = "overs";
        public static String C_ISSUPEROVER = "isSuperOver";
        public static String C_FK_TOSS_WON_TEAMID = "fk_tossWonTeamID";
        public static String C_FK_CITYID = "fk_cityID";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_MATCHDATETIME = "matchDateTime";
        public static String C_FK_WON_TEAMID = "fk_wonTeamID";
        public static String C_WINBY = "winBy";
        public static String C_FK_POM_PLAYERID = "fk_POM_PlayerID";
        /**
         * "balls" here and "ballsPerBowler" are separate columns, as are "overs", "oversPerBowler"
         * and "oversPerPair".
         */
        public static String C_BALLS = "balls";
        /**
         * "currentInning" and the plain "inning" column under C_INNING are two distinct columns in
         * this table.
         */
        public static String C_CURRENTINNING = "currentInning";
        public static String C_BALLSPERBOWLER = "ballsPerBowler";
        public static String C_OVERSPERBOWLER = "oversPerBowler";
        public static String C_OVERS_PER_PAIR = "oversPerPair";
        /**
         * "type", "matchType" and "matchTypeID" are three separate columns; pick the constant for
         * the column actually meant.
         */
        public static String C_TYPE = "type";
        public static String C_MATCHTYPE = "matchType";
        public static String C_BALLTYPE = "ballType";
        public static String C_FK_GROUNDID = "fk_groundID";
        public static String C_ISDL = "isDL";
        public static String C_ISVJD = "isVJD";
        public static String C_FK_BAT_FIRST_TEAMID = "fk_batFirstTeamID";
        public static String C_FK_FIELD_FIRST_TEAMID = "fk_fieldFirstTeamID";
        /**
         * "fk_BBo_PlayerID" and "fk_BBa_PlayerID" differ by one letter, so a typo between
         * C_FK_BBO_PLAYERID and C_FK_BBA_PLAYERID silently targets the other column.
         */
        public static String C_FK_BBO_PLAYERID = "fk_BBo_PlayerID";
        public static String C_FK_BBA_PLAYERID = "fk_BBa_PlayerID";
        public static String C_INNING = "inning";
        public static String C_FK_BF_PLAYERID = "fk_BF_PlayerID";
        public static String C_PITCHTYPE = "pitchType";
        public static String C_FK_PATHID = "fk_pathID";
        public static String C_MATCHRESULT = "matchResult";
        public static String C_FK_MATCH_CATEGORY_MASTERID = "fk_matchCategoryMasterID";
        public static String C_FK_MATCH_SUBCATEGORY_MASTERID = "fk_matchSubCategoryMasterID";
        public static String C_OVER_REDUCE = "overReduce";

        public static String C_FK_TOURNAMENTID = "fk_tournamentID";
        public static String C_FK_TOURNAMENTGROUPID = "fk_tournamentGroupID";
        public static String C_FK_TOURNAMENT_ROUNDID = "fk_tournamentRoundID";
        public static String C_TEAM_A_NAME = "teamA_Name";
        public static String C_TEAM_B_NAME = "teamB_Name";
        public static String C_MATCHTYPE_ID = "matchTypeID";
        public static String C_MATCHEND_DATETIME = "matchEndDateTime";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";


    }

    public static class MatchScore implements BaseColumns {
        public static String TABLE = "tbl_MatchScore";
        /**
         * The constant name does not match its string, which is "pk_matchScoreID".
         */
        public static String C_PK_MATCHDETID = "pk_matchScoreID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_TOTALRUN = "totalRun";
        public static String C_TOTALWICKET = "totalWicket";
        public static String C_OVERSPLAYED = "oversPlayed";
        public static String C_INNING = "inning";
        public static String C_ISFOLLOWON = "isFollowOn";
        public static String C_ISFORFEITED = "isForfeited";
        public static String C_ISDECLARE = "isDeclare";
        public static String C_LEADBY = "leadBy";
        public static String C_TRAILBY = "trailBy";
        public static String C_INNINGSTARTTIME = "inningStartTime";
        public static String C_INNINGENDTIME = "inningEndTime";
        public static String C_TOTALEXTRA = "totalExtra";
        public static String C_BALLSPLAYED = "ballsPlayed";
        public static String C_PENALTYRUN = "penaltyRun";
        public static String C_NEGATIVE_RUN = "negativeRun";
        /**
         * "revisedTarget" and "revisedOvers" are stored per score row alongside "totalRun" and
         * "oversPlayed".
         */
        public static String C_REVISED_TARGET = "revisedTarget";
        public static String C_REVISED_OVERS = "revisedOvers";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_IS_ALLOUT = "isAllOut";
    }

    /**
     * One row per player per inning of a match, holding a start and an end timestamp column.
     */
    public static class BattingDurations implements BaseColumns {
        public static String TABLE = "tbl_BattingDurations";
        public static String C_PK_BATDURID = "pk_batDurID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_INNING = "inning";
        public static String C_STARTDATETIME = "startDateTime";
        public static String C_ENDDATETIME = "endDateTime";

    }

    public static class MatchPlayerBat implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBat";
        public static String C_PK_PLAYERBATID = "pk_playerBatID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_BAT_PAIR = "pair";
        public static String C_BAT_POSITION = "position";
        public static String C_INNING = "inning";
        /**
         * These strings begin with a digit, so in hand-written SQL they must be quoted, e.g. "4s",
         * to be read as column names and not as malformed numbers.
         */
        public static String C_1S = "1s";
        public static String C_2S = "2s";
        public static String C_3S = "3s";
        public static String C_4S = "4s";
        public static String C_6S = "6s";
        public static String C_0S = "0s";
        /**
         * The "rn" counterparts are separate columns from the plain digit ones, e.g. "rn4s" next
         * to "4s".
         */
        public static String C_RN1S = "rn1s";
        public static String C_RN2S = "rn2s";
        public static String C_RN3S = "rn3s";
        public static String C_RN4S = "rn4s";
        public static String C_RN6S = "rn6s";
        public static String C_RN0S = "rn0s";
        public static String C_RUNSCORED = "runScored";
        public static String C_SR = "SR";
        /**
         * "bonusRun" is the same string in MatchPlayerBat, MatchPlayerBowl and
         * BallByBallStatistic, so it must be qualified in joins among them.
         */
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_BALLFACED = "ballFaced";
        public static String C_MINUTESBATTED = "minutesBatted";
        public static String C_OUTOTHER = "outOther";
        public static String C_FK_BOWLERID = "fk_bowlerID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_FK_DISMISSTYPEID = "fk_dismissTypeID";
        public static String C_FK_DAP1_PLAYERID = "fk_DAP1_playerID";
        public static String C_FK_DAP2_PLAYERID = "fk_DAP2_playerID";
        public static String C_STATUS = "status";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";
        /**
         * Lower-camel constant names here and in MatchPlayerBowl still store the same
         * "createdDate" and "modifiedDate" strings as the upper-case constants elsewhere.
         */
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";

    }

    public static class MatchPlayerBowl implements BaseColumns {
        public static String TABLE = "tbl_MatchPlayerBowl";
        public static String C_PK_PLAYERBOWLID = "pk_playerBowlID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_INNING = "inning";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_FK_PLAYERID = "fk_playerID";
        public static String C_OVERS = "overs";
        public static String C_BALLS = "balls";
        public static String C_MAIDENS = "maidens";
        public static String C_RUNS = "runs";
        /**
         * Same digit-leading strings as MatchPlayerBat ("0s", "4s", "6s"), so joining the two
         * tables yields each of them twice and every use needs quoting plus table qualification.
         */
        public static String C_0s = "0s";
        public static String C_4s = "4s";
        public static String C_6s = "6s";
        public static String C_WICKETS = "wickets";
        public static String C_RN0s = "rn0s";
        public static String C_RN4s = "rn4s";
        public static String C_RN6s = "rn6s";
        public static String C_WIDES = "wides";
        public static String C_NOBALL = "noBall";
        public static String C_EXTRARUN = "extraRun";
        public static String C_ECONOMYRATE = "economyRate";
        public static String C_BONUS_RUNS = "bonusRun";
        /**
         * Wide and no-ball extra runs are split into two columns here, while the ball tables keep
         * a single "extraTypeRun" column.
         */
        public static String C_EXTRATYPERUN_WIDE = "extraTypeRunWide";
        public static String C_EXTRATYPERUN_NOBALL = "extraTypeRunNoBall";
        public static String C_createdDate = "createdDate";
        public static String C_modifiedDate = "modifiedDate";
    }

    /**
     * Superset partner of BallByBallSuperOver: it adds "shotTypeID", "bonusRun", "isDeclareRun",
     * "isShortRun" and the sync columns, and lacks the DAP and wagon-height columns.
     */
    public static class BallByBallStatistic implements BaseColumns {

        public static String TABLE = "tbl_BallByBallStatistics";

        public static String C_PK_MATCHSTATID = "pk_matchStatID";
        public static String C_CURRENTOVER = "currentOver";
        public static String C_FK_TEAMID = "fk_teamID";
        public static String C_BALLS = "balls";
        public static String C_INNING = "inning";
        public static String C_ISBOUNDARY = "isBoundary";
        public static String C_ISOUT = "isOut";
        public static String C_ISCOUNTBALL = "isCountBall";
        public static String C_RUN = "run";
        public static String C_BALL = "ball";
        public static String C_BALL_TYPE = "ballType";
        public static String C_SAVED_RUNS = "savedRuns";
        public static String C_MISSED_RUNS = "missedRuns";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
        public static String C_WAGON_PART = "wagonPart";
        public static String C_BOWLING_SIDE = "bowlingSide";
        public static String C_WAGON_DEGREES = "wagonDegrees";
        public static String C_WAGON_PERCENTAGE = "wagonPercentage";
        /**
         * Stored as "shotTypeID" without the fk_ prefix; it pairs with ShotType's "pk_shotTypeID".
         */
        public static String C_SHOT_TYPE_ID = "shotTypeID";
        public static String C_EXTRARUN = "extraRun";
        public static String C_EXTRATYPERUN = "extraTypeRun";
        public static String C_BONUS_RUNS = "bonusRun";
        public static String C_IS_DECLARE_RUN = "isDeclareRun";
        public static String C_IS_SHORT_RUN = "isShortRun";

        /**
         * "syncStatus" and "syncLag" are declared only in this table among all those listed here.
         */
        public static String C_SYNC_STATUS = "syncStatus";
        public static String C_SYNC_LAG = "syncLag";


        public static String C_FK_DISMISS_TYPEID = "fk_dismissTypeID";
        public static String C_FK_DISMISS_PLAYERID = "fk_dismissPlayerID";
        public static String C_FK_SB_PLAYERID = "fk_SB_playerID";
        public static String C_FK_RM_PLAYERID = "fk_RM_playerID";
        public static String C_FK_RS_PLAYERID = "fk_RS_playerID";
        public static String C_FK_NSB_PLAYERID = "fk_NSB_playerID";
        public static String C_FK_DROP_PLAYERID = "fk_DC_playerID";
        public static String C_FK_EXTRATYPEID = "fk_extraTypeID";
        public static String C_FK_WK_PLAYERID = "fk_WK_playerID";
        public static String C_FK_MATCHID = "fk_matchID";
        public static String C_FK_BOWLER_PLAYERID = "fk_bowler_playerID";
        public static String C_FK_CREATEDBY = "fk_createdBy";
        public static String C_IS_BRILLIANT_CATCH = "isBrilliantCatch";


    }

    public static class ScoringRules implements BaseColumns {

        /**
         * The only TABLE string without the "tbl_" prefix, and all its columns are snake_case, so
         * code must not derive these names from the class name.
         */
        public static String TABLE = "scoring_rules";

        /**
         * Columns pair a run, extra and out type with count and update flags plus a "formula"
         * column.
         */
        public static String C_RUN_TYPE = "run_type";
        public static String C_EXTRA_TYPE = "extra_type";
        public static String C_OUT_TYPE = "out_type";
        public static String C_COUNT_RUN_BOWLER = "count_run_bowler";
        public static String C_COUNT_BALL_BOWLER = "count_ball_bowler";
        public static String C_COUNT_RUN_BATSMAN = "count_run_batsman";
        public static String C_COUNT_BALL_BATSMAN = "count_ball_batsman";
        public static String C_CHANGE_STRIKE = "change_strike";
        public static String C_UPDATE_SCORE_TEAM = "update_score_team";
        public static String C_UPDATE_OVER = "update_over";
        public static String C_FORMULA = "formula";

    }

    public static class SearchRecentViewItem implements BaseColumns {

        public static String TABLE = "tbl_SearchRecentViewItems";

        /**
         * "type" and "type_id" are separate columns; "pk_id" and "name" are generic strings, so a
         * join with another table having "type" or "name" needs qualification.
         */
        public static String C_SEARCH_TYPE = "type";
        public static String C_SEARCH_PK_ID = "pk_id";
        public static String C_SEARCH_NAME = "name";
        public static String C_SEARCH_TYPE_ID = "type_id";
    }

    public static class PlayerMilestone implements BaseColumns {
        /**
         * The TABLE string is "tbl_PlayerMilestoneMapping", not the class name, and the key
         * "pk_playerMilestoneMappingID" follows the table name.
         */
        public static String TABLE = "tbl_PlayerMilestoneMapping";
        public static String C_PK_MILESTONE_ID = "pk_playerMilestoneMappingID";
        public static String C_FK_PLAYER_ID = "fk_playerID";
        public static String C_FK_MATCH_ID = "fk_matchID";
        public static String C_FK_GAMIFICATION_ID = "fk_gamificationID";
        public static String C_TOTAL_VALUE_COLUMN_NAME = "totalValueColumnName";
        public static String C_TOTAL_VALUE = "totalValue";
        public static String C_MAX_VALUE = "maxValue";
        public static String C_IS_ACHIEVED = "isAchieved";
        public static String C_IS_PUBLISH = "isPublish";

        public static String C_CATEGORY_TYPE = "categoryType";
        /**
         * The constant names use an extra underscore but store the usual "createdDate" and
         * "modifiedDate".
         */
        public static String C_CREATED_DATE = "createdDate";
        public static String C_MODIFIED_DATE = "modifiedDate";


    }

    /**
     * Snake_case columns. "placement_id", "secondary_placement_id" and "placement_ids" are three
     * distinct columns.
     */
    public static class AdPlacementConfig implements BaseColumns {
        public static String TABLE = "tbl_AppAdPlacementConfig";
        public static String C_PLACEMENT_ID = "placement_id";
        public static String C_SECONDARY_PLACEMENT_ID = "secondary_placement_id";
        public static String C_PLACEMENT_IDS = "placement_ids";
        public static String C_PLACEMENT_CONFIG_NAME = "placement_config_name";
        public static String C_PLACEMENT_NAME = "placement_name";
        public static String C_LISTING_BANNER_POSITIONS = "listing_banner_positions";
        public static String C_PLACEMENT_MEDIUM = "placement_medium";
        public static String C_PLACEMENT_UNIT_TYPE = "placement_unit_type";
        public static String C_AD_SIZE = "ad_size";
    }

    /**
     * Holds an event name with three separate tracking flags beside "isActive"; each flag is its
     * own column and must be read by its own constant.
     */
    public static class AnalyticsEvent implements BaseColumns {
        public static String TABLE = "tbl_AnalyticsEvent";
        public static String C_EVENT_NAME = "eventName";
        public static String C_IS_TRACKING_IN_SNAPYR = "isTrackingInSnapyr";
        public static String C_IS_TRACKING_IN_SMART_LOOK = "isTrackingInSmartLook";
        public static String C_IS_TRACKING_IN_FIREBASE = "isTrackingInFirebase";
        public static String C_ISACTIVE = "isActive";
        public static String C_CREATEDDATE = "createdDate";
        public static String C_MODIFIEDDATE = "modifiedDate";
    }

}
