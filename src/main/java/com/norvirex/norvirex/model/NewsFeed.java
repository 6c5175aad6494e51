/*
 * Holds two feed models that are filled in different ways. News is built by hand from an org.json
 * object, so missing keys give 0 or an empty string. It is also Parcelable, so it can be passed
 * between screens. Match has no constructor of its own and is filled only by Gson reflection, so
 * any key the JSON lacks leaves its field at the Java default, 0 or null.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

/**
 * News items and match cards of the feed and the dashboard.
 */
public class NewsFeed {

    /**
     * A news item. Built from a feed card's data (its "news_id", "title", ...) or from a news
     * list item.
     */
    public static class News implements Parcelable {
        @SerializedName("news_id")
        @Expose
        private int newsId;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("media_url")
        @Expose
        private String mediaUrl;
        @SerializedName("news_url")
        @Expose
        private String newsUrl;
        @SerializedName("city_name")
        @Expose
        private String cityName;
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("tournament_new_app_title")
        @Expose
        private String tournamentNewAppTitle;
        /**
         * Has no serialized name, so it is set by the constructors or by the parcel rather than by
         * the server's keys.
         */
        private boolean isFull;

        /**
         * Treats the item as full by default. For example, a JSON with no news_id gives newsId 0
         * and isFull true.
         */
        public News(JSONObject jsonObject) {
            this(jsonObject, true);
        }

        /**
         * Reads each key with the opt getters, so a missing key never throws: ints fall back to 0
         * and strings to an empty string.
         */
        public News(JSONObject jsonObject, boolean isFull) {
            newsId = jsonObject.optInt("news_id");
            title = jsonObject.optString("title");
            description = jsonObject.optString("description");
            mediaUrl = jsonObject.optString("media_url");
            newsUrl = jsonObject.optString("news_url");
            cityName = jsonObject.optString("city_name");
            date = jsonObject.optString("date");
            tournamentNewAppTitle = jsonObject.optString("tournament_new_app_title");
            this.isFull = isFull;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores no
         * field names, so changing one side without the other shifts every later value.
         */
        protected News(Parcel in) {
            newsId = in.readInt();
            title = in.readString();
            description = in.readString();
            mediaUrl = in.readString();
            newsUrl = in.readString();
            cityName = in.readString();
            date = in.readString();
            tournamentNewAppTitle = in.readString();
            // The flag is stored as one byte, and any nonzero value means true.
            isFull = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(newsId);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(mediaUrl);
            dest.writeString(newsUrl);
            dest.writeString(cityName);
            dest.writeString(date);
            dest.writeString(tournamentNewAppTitle);
            // Writes 1 or 0 because the boolean is stored as a single byte.
            dest.writeByte((byte) (isFull ? 1 : 0));
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this factory to rebuild News objects and arrays from a parcel. Without it
         * the class cannot be read back.
         */
        public static final Creator<News> CREATOR = new Creator<News>() {
            @Override
            public News createFromParcel(Parcel in) {
                return new News(in);
            }

            @Override
            public News[] newArray(int size) {
                return new News[size];
            }
        };

        public int getNewsId() {
            return newsId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDate() {
            return date;
        }

        public String getTournamentNewAppTitle() {
            return tournamentNewAppTitle;
        }

        public boolean isFull() {
            return isFull;
        }
    }

    /**
     * A match card of the dashboard. Type 1 is live, 2 upcoming, 3 past.
     */
    public static class Match {
        /**
         * Match is filled only by Gson through these serialized names. Absent ints stay 0, and
         * absent strings and lists stay null.
         */
        @SerializedName("match_id")
        @Expose
        private int matchId;
        @SerializedName("type")
        @Expose
        private int type;
        @SerializedName("match_type")
        @Expose
        private String matchType;
        @SerializedName("match_inning")
        @Expose
        private int matchInning;
        @SerializedName("current_inning")
        @Expose
        private int currentInning;
        @SerializedName("match_summary")
        @Expose
        private String matchSummary;
        @SerializedName("match_event")
        @Expose
        private String matchEvent;
        @SerializedName("match_event_type")
        @Expose
        private String matchEventType;
        @SerializedName("match_start_time")
        @Expose
        private String matchStartTime;
        @SerializedName("overs")
        @Expose
        private int overs;
        @SerializedName("ground_name")
        @Expose
        private String groundName;
        @SerializedName("city_name")
        @Expose
        private String cityName;
        @SerializedName("followee_name")
        @Expose
        private String followeeName;
        @SerializedName("tournament_name")
        @Expose
        private String tournamentName;
        @SerializedName("tournament_round_name")
        @Expose
        private String tournamentRoundName;
        @SerializedName("winning_team")
        @Expose
        private String winningTeam;
        @SerializedName("team_a")
        @Expose
        private String teamA;
        @SerializedName("team_a_summary")
        @Expose
        private String teamASummary;
        /**
         * Gson builds this list from a JSON array of innings. If team_a_innings is missing the
         * field stays null rather than empty, so callers must check it before iterating.
         */
        @SerializedName("team_a_innings")
        @Expose
        private List<MatchInning> teamAInnings;
        @SerializedName("team_b")
        @Expose
        private String teamB;
        @SerializedName("team_b_summary")
        @Expose
        private String teamBSummary;
        /**
         * As with team A, this is null when team_b_innings is absent.
         */
        @SerializedName("team_b_innings")
        @Expose
        private List<MatchInning> teamBInnings;

        public int getMatchId() {
            return matchId;
        }

        /**
         * Returns the raw card type from the JSON. Any number outside the documented ones passes
         * through unchanged.
         */
        public int getType() {
            return type;
        }

        public String getMatchType() {
            return matchType;
        }

        public int getMatchInning() {
            return matchInning;
        }

        public int getCurrentInning() {
            return currentInning;
        }

        public String getMatchSummary() {
            return matchSummary;
        }

        public String getMatchEvent() {
            return matchEvent;
        }

        public String getMatchEventType() {
            return matchEventType;
        }

        public String getMatchStartTime() {
            return matchStartTime;
        }

        public int getOvers() {
            return overs;
        }

        public String getGroundName() {
            return groundName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getFolloweeName() {
            return followeeName;
        }

        public String getTournamentName() {
            return tournamentName;
        }

        public String getTournamentRoundName() {
            return tournamentRoundName;
        }

        public String getWinningTeam() {
            return winningTeam;
        }

        public String getTeamA() {
            return teamA;
        }

        public String getTeamASummary() {
            return teamASummary;
        }

        /**
         * Returns the stored list itself, so a change made by the caller is seen by this match.
         */
        public List<MatchInning> getTeamAInnings() {
            return teamAInnings;
        }

        public String getTeamB() {
            return teamB;
        }

        public String getTeamBSummary() {
            return teamBSummary;
        }

        public List<MatchInning> getTeamBInnings() {
            return teamBInnings;
        }
    }

}
