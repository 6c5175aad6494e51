/*
 * Represents one tournament row and the extra rows mixed into the same list, built in one of three
 * ways: by Gson from the annotated fields, by the JSONObject constructor, or from a Parcel. The
 * JSON constructor fixes itemType at 1 and fills every annotated field by hand, while the
 * no-argument constructor leaves itemType at 0 until setItemType is called. getItemType feeds the
 * library's multi-item adapter, which picks the row layout from it. promotional, adPlacementConfig
 * and nativeAd are set from outside through setters, not from server keys.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A tournament of the tournament lists, search and profile. Item type 2 is a sponsor row, 3 and 4 ad rows.
 */
public class TournamentModel implements Parcelable, MultiItemEntity {
    /**
     * A primitive: absent in either JSON path, it is 0.
     */
    @SerializedName("tournament_id")
    @Expose
    private int tournamentId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("cover_photo")
    @Expose
    private String coverPhoto;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_id")
    @Expose
    private int cityId;
    /** The tournament's looking-for post (teams wanted), empty when it has none. */
    @SerializedName("looking_for_feed_id")
    @Expose
    private String lookingForFeedId;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * type is a plain server number separate from itemType; the list row kind is read from
     * itemType only.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * distance is kept as text exactly as sent; no number is parsed from it here.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("creator_id")
    @Expose
    private int creatorId;
    @SerializedName("dm_message")
    @Expose
    private String dmMessage;
    @SerializedName("ball_type")
    @Expose
    private String ballType;
    @SerializedName("matches_on")
    @Expose
    private String matchesOn;
    @SerializedName("match_timing")
    @Expose
    private String matchTiming;
    @SerializedName("tournament_type")
    @Expose
    private String tournamentType;
    @SerializedName("tournament_format")
    @Expose
    private String tournamentFormat;
    @SerializedName("winning_prize")
    @Expose
    private String winningPrize;
    @SerializedName("about")
    @Expose
    private String about;
    @SerializedName("area")
    @Expose
    private String area;
    /**
     * entry_fee and winning_prize are strings, so amounts keep whatever format the server uses.
     */
    @SerializedName("entry_fee")
    @Expose
    private String entryFee;
    /**
     * total_team and required_teams are ints defaulting to 0 when absent; nothing here relates the
     * two.
     */
    @SerializedName("total_team")
    @Expose
    private int totalTeam;
    @SerializedName("required_teams")
    @Expose
    private int requiredTeams;
    /**
     * The is* and can* flags are primitive ints, so a missing key becomes 0 both through optInt
     * and through Gson.
     */
    @SerializedName("is_favourite")
    @Expose
    private int isFavourite;
    @SerializedName("is_in_review")
    @Expose
    private int isInReview;
    @SerializedName("is_inform_old_players")
    @Expose
    private int isInformOldPlayers;
    @SerializedName("is_officials_having_same_budget")
    @Expose
    private int isOfficialsHavingSameBudget;
    @SerializedName("can_contact_for_teams")
    @Expose
    private int canContactForTeams;
    @SerializedName("can_contact_for_officials")
    @Expose
    private int canContactForOfficials;
    /**
     * The only boolean server field; in the Parcel it travels as a single byte.
     */
    @SerializedName("is_organizer")
    @Expose
    private boolean isOrganizer;
    /**
     * Gson fills this from the JSON array when it maps the class directly; the JSONObject
     * constructor fills it through a separate Gson call.
     */
    @SerializedName("tournament_officials_data")
    @Expose
    private ArrayList<TournamentOfficialsData> tournamentOfficialsData;
    @SerializedName("help_tournament_video")
    @Expose
    private ArrayList<InsightVideos> helpTournamentVideo;
    private SponsorPromotion promotional;
    private AdPlacementConfig adPlacementConfig;
    /**
     * A Google Mobile Ads native ad held for an ad row; it is not written to the Parcel, so a
     * restored copy has it null.
     */
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private int itemType;

    /**
     * Leaves every field at its Java default, including itemType at 0; Gson can also use it when
     * mapping the annotated fields.
     */
    public TournamentModel() {
    }

    /**
     * Builds a tournament from a raw org.json object using opt* lookups, which never throw for a
     * missing key: optInt gives 0, optString gives an empty string and optBoolean gives false.
     */
    public TournamentModel(JSONObject jsonObject) {
        // A tournament read from the server is a tournament row (1); sponsor and ad rows set 2..4.
        itemType = 1;
        tournamentId = jsonObject.optInt("tournament_id");
        name = jsonObject.optString("name");
        logo = jsonObject.optString("logo");
        coverPhoto = jsonObject.optString("cover_photo");
        cityName = jsonObject.optString("city_name");
        cityId = jsonObject.optInt("city_id");
        // isNull is true both for a missing key and for JSON null; without the check, a JSON null
        // would come through optString as the text "null" instead of empty.
        lookingForFeedId = jsonObject.isNull("looking_for_feed_id") ? "" : jsonObject.optString("looking_for_feed_id");
        fromDate = jsonObject.optString("from_date");
        toDate = jsonObject.optString("to_date");
        type = jsonObject.optInt("type");
        category = jsonObject.optString("category");
        categoryName = jsonObject.optString("category_name");
        distance = jsonObject.optString("distance");
        creatorId = jsonObject.optInt("creator_id");
        dmMessage = jsonObject.optString("dm_message");
        ballType = jsonObject.optString("ball_type");
        matchesOn = jsonObject.optString("matches_on");
        matchTiming = jsonObject.optString("match_timing");
        tournamentType = jsonObject.optString("tournament_type");
        tournamentFormat = jsonObject.optString("tournament_format");
        winningPrize = jsonObject.optString("winning_prize");
        about = jsonObject.optString("about");
        area = jsonObject.optString("area");
        entryFee = jsonObject.optString("entry_fee");
        // optInt also converts numeric strings such as "8" to 8; text that is not a number gives
        // 0.
        totalTeam = jsonObject.optInt("total_team");
        requiredTeams = jsonObject.optInt("required_teams");
        isFavourite = jsonObject.optInt("is_favourite");
        isInReview = jsonObject.optInt("is_in_review");
        isInformOldPlayers = jsonObject.optInt("is_inform_old_players");
        isOfficialsHavingSameBudget = jsonObject.optInt("is_officials_having_same_budget");
        canContactForTeams = jsonObject.optInt("can_contact_for_teams");
        canContactForOfficials = jsonObject.optInt("can_contact_for_officials");
        // optBoolean also accepts the strings "true" and "false"; a number such as 1 gives false.
        isOrganizer = jsonObject.optBoolean("is_organizer");
        // opt returns null for a missing key, String.valueOf turns that into "null" and Gson
        // parses it back to null, so the list is null rather than empty; a JSON array is parsed
        // into a new ArrayList through its toString text.
        tournamentOfficialsData = new Gson().fromJson(String.valueOf(jsonObject.opt("tournament_officials_data")), new TypeToken<ArrayList<TournamentOfficialsData>>() { }.getType());
        // The videos list takes the same route as the officials list, with its own Gson instance
        // per call.
        helpTournamentVideo = new Gson().fromJson(String.valueOf(jsonObject.opt("help_tournament_video")), new TypeToken<ArrayList<InsightVideos>>() { }.getType());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; an inserted or reordered field
     * on one side shifts every later value.
     */
    protected TournamentModel(Parcel in) {
        tournamentId = in.readInt();
        name = in.readString();
        logo = in.readString();
        coverPhoto = in.readString();
        cityName = in.readString();
        cityId = in.readInt();
        lookingForFeedId = in.readString();
        fromDate = in.readString();
        toDate = in.readString();
        type = in.readInt();
        category = in.readString();
        categoryName = in.readString();
        distance = in.readString();
        creatorId = in.readInt();
        dmMessage = in.readString();
        ballType = in.readString();
        matchesOn = in.readString();
        matchTiming = in.readString();
        tournamentType = in.readString();
        tournamentFormat = in.readString();
        winningPrize = in.readString();
        about = in.readString();
        area = in.readString();
        entryFee = in.readString();
        totalTeam = in.readInt();
        requiredTeams = in.readInt();
        isFavourite = in.readInt();
        isInReview = in.readInt();
        isInformOldPlayers = in.readInt();
        isOfficialsHavingSameBudget = in.readInt();
        canContactForTeams = in.readInt();
        canContactForOfficials = in.readInt();
        // isOrganizer comes back from a byte, where any non-zero value means true, matching the 1
        // or 0 written below.
        isOrganizer = in.readByte() != 0;
        // readValue returns an untyped object and the cast is unchecked; elements are restored
        // with this class's class loader, so their classes must be reachable from it.
        tournamentOfficialsData = (ArrayList<TournamentOfficialsData>) in.readValue(TournamentModel.class.getClassLoader());
        helpTournamentVideo = (ArrayList<InsightVideos>) in.readValue(TournamentModel.class.getClassLoader());
        // promotional is the only one of the four setter-only fields carried in the Parcel;
        // adPlacementConfig and nativeAd are left null here.
        promotional = (SponsorPromotion) in.readValue(TournamentModel.class.getClassLoader());
        // itemType is restored last, so a parcelled sponsor or ad row keeps its row kind.
        itemType = in.readInt();
    }

    /**
     * Writes the same fields in the same order the Parcel constructor reads, ending with itemType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tournamentId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(coverPhoto);
        dest.writeString(cityName);
        dest.writeInt(cityId);
        dest.writeString(lookingForFeedId);
        dest.writeString(fromDate);
        dest.writeString(toDate);
        dest.writeInt(type);
        dest.writeString(category);
        dest.writeString(categoryName);
        dest.writeString(distance);
        dest.writeInt(creatorId);
        dest.writeString(dmMessage);
        dest.writeString(ballType);
        dest.writeString(matchesOn);
        dest.writeString(matchTiming);
        dest.writeString(tournamentType);
        dest.writeString(tournamentFormat);
        dest.writeString(winningPrize);
        dest.writeString(about);
        dest.writeString(area);
        dest.writeString(entryFee);
        dest.writeInt(totalTeam);
        dest.writeInt(requiredTeams);
        dest.writeInt(isFavourite);
        dest.writeInt(isInReview);
        dest.writeInt(isInformOldPlayers);
        dest.writeInt(isOfficialsHavingSameBudget);
        dest.writeInt(canContactForTeams);
        dest.writeInt(canContactForOfficials);
        dest.writeByte((byte) (isOrganizer ? 1 : 0));
        // writeValue accepts null and only types Parcel supports, so TournamentOfficialsData,
        // InsightVideos and SponsorPromotion must be Parcelable or Serializable or the write
        // throws.
        dest.writeValue(tournamentOfficialsData);
        dest.writeValue(helpTournamentVideo);
        dest.writeValue(promotional);
        dest.writeInt(itemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TournamentModel> CREATOR = new Creator<TournamentModel>() {
        @Override
        public TournamentModel createFromParcel(Parcel in) {
            return new TournamentModel(in);
        }

        @Override
        public TournamentModel[] newArray(int size) {
            return new TournamentModel[size];
        }
    };

    public int getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public int getCityId() {
        return cityId;
    }

    public String getLookingForFeedId() {
        return lookingForFeedId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public String getDmMessage() {
        return dmMessage;
    }

    public void setDmMessage(String dmMessage) {
        this.dmMessage = dmMessage;
    }

    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public String getMatchesOn() {
        return matchesOn;
    }

    public String getMatchTiming() {
        return matchTiming;
    }

    public void setMatchTiming(String matchTiming) {
        this.matchTiming = matchTiming;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public void setTournamentType(String tournamentType) {
        this.tournamentType = tournamentType;
    }

    public String getTournamentFormat() {
        return tournamentFormat;
    }

    public void setTournamentFormat(String tournamentFormat) {
        this.tournamentFormat = tournamentFormat;
    }

    public String getWinningPrize() {
        return winningPrize;
    }

    public void setWinningPrize(String winningPrize) {
        this.winningPrize = winningPrize;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public int getTotalTeam() {
        return totalTeam;
    }

    public int getRequiredTeams() {
        return requiredTeams;
    }

    /**
     * Returns the raw int flag from the server; this class gives it no boolean meaning.
     */
    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getIsInReview() {
        return isInReview;
    }

    public int getIsInformOldPlayers() {
        return isInformOldPlayers;
    }

    public int getIsOfficialsHavingSameBudget() {
        return isOfficialsHavingSameBudget;
    }

    public int getCanContactForTeams() {
        return canContactForTeams;
    }

    public int getCanContactForOfficials() {
        return canContactForOfficials;
    }

    public boolean isOrganizer() {
        return isOrganizer;
    }

    public void setOrganizer(boolean isOrganizer) {
        this.isOrganizer = isOrganizer;
    }

    /**
     * May return null when the key was missing from the JSON constructor's input, so callers check
     * before iterating.
     */
    public ArrayList<TournamentOfficialsData> getTournamentOfficialsData() {
        return tournamentOfficialsData;
    }

    public ArrayList<InsightVideos> getHelpTournamentVideo() {
        return helpTournamentVideo;
    }

    /**
     * Null unless a caller set it or it came from a Parcel.
     */
    public SponsorPromotion getPromotional() {
        return promotional;
    }

    public void setPromotional(SponsorPromotion promotional) {
        this.promotional = promotional;
    }

    public AdPlacementConfig getAdPlacementConfig() {
        return adPlacementConfig;
    }

    public void setAdPlacementConfig(AdPlacementConfig adPlacementConfig) {
        this.adPlacementConfig = adPlacementConfig;
    }

    public com.google.android.gms.ads.nativead.NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * The multi-item adapter calls this to choose the row layout: 1 from the JSON constructor, 0
     * after the no-argument constructor until setItemType runs.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Nothing here checks that the type set matches the promotional or ad fields set on the same
     * object.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
