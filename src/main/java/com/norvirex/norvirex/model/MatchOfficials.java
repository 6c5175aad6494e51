/*
 * Holds one official or service provider attached to a match or tournament, such as a person with
 * contact details, location, ratings and a rank, filled from a JSON object whose keys differ
 * between tournament and match responses. The JSON constructor picks among alternative keys for
 * the service type id and name, routing every value through its setter. The object can also be
 * written to and restored from an Android Parcel, where read and write orders must stay aligned
 * field for field. Identity for equals, hashCode and compareTo rests on serviceId alone, and
 * isSelected is client-side state that never comes from JSON.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.json.JSONObject;

public class MatchOfficials implements Parcelable, Comparable<MatchOfficials> {

    public static final Creator<MatchOfficials> CREATOR = new Creator<MatchOfficials>() {
        @Override
        public MatchOfficials createFromParcel(Parcel in) {
            return new MatchOfficials(in);
        }

        @Override
        public MatchOfficials[] newArray(int size) {
            return new MatchOfficials[size];
        }
    };
    private int matchOfficialId;
    private int matchOfficialUserId;
    private int tournamentOfficialId;
    private int serviceId;
    private int matchServiceId;
    private int cityId;
    private int serviceType;
    private String matchServiceType;
    private String cityName;
    private String countryCode;
    private String name;
    private String profilePhoto;
    private String primaryNumber;
    private String secondaryNumber;
    private float rating;
    private String totalRating;
    private int isNewMatchOfficial;
    /**
     * Selection flag for the client only. It starts false, is never set from JSON, and travels
     * through the Parcel as a single byte.
     */
    boolean isSelected = false;
    private int countryId;
    private int userRatingId;
    private float userRating;
    private String userComment;
    int isCertified;
    String mobile;
    String email;
    int liveStreamProviderId;
    String rank;
    int isRankAvailable;

    /**
     * Int keys that are absent become 0 and string keys become an empty string, following the
     * org.json opt defaults. Doubles are handled separately below.
     */
    public MatchOfficials(JSONObject jsonObject) {
        setMatchOfficialId(jsonObject.optInt("match_official_id"));
        setMatchOfficialUserId(jsonObject.optInt("match_official_user_id"));
        setTournamentOfficialId(jsonObject.optInt("tournament_official_id"));
        setServiceId(jsonObject.optInt("service_id"));
        setMatchServiceId(jsonObject.optInt("match_service_type"));
        // When tournament_service_type is present its value becomes matchServiceId. Otherwise
        // match_service_type is used, and that gives 0 if it is also absent.
        if (jsonObject.has("tournament_service_type")) {
            setMatchServiceId(jsonObject.optInt("tournament_service_type"));
        } else {
            setMatchServiceId(jsonObject.optInt("match_service_type"));
        }
        setCityId(jsonObject.optInt("city_id"));
        setServiceType(jsonObject.optInt("service_type"));
        // Tries three keys in order. For example, an object that has only service_type_name
        // "Umpire" takes the second branch and stores "Umpire". Because has() picks the first two
        // branches, only the last one can fall back to an empty string.
        if (jsonObject.has("tournament_service_type_name")) {
            setMatchServiceType(jsonObject.optString("tournament_service_type_name"));
        } else if (jsonObject.has("service_type_name")) {
            setMatchServiceType(jsonObject.optString("service_type_name"));
        } else {
            setMatchServiceType(jsonObject.optString("match_service_type_name"));
        }
        setCityName(jsonObject.optString("city_name"));
        setCountryCode(jsonObject.optString("country_code"));
        setName(jsonObject.optString("name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setPrimaryNumber(jsonObject.optString("primary_mobile"));
        setSecondaryNumber(jsonObject.optString("secondary_mobile"));
        // optDouble without a default returns NaN when rating is absent or not numeric, so rating
        // can hold NaN after the cast. userRating below passes 0 as its default and gets 0.0
        // instead.
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optString("total_rating"));
        setIsNewMatchOfficial(jsonObject.optInt("is_new"));
        setCountryId(jsonObject.optInt("country_id"));
        setUserRating((float) jsonObject.optDouble("user_rating", 0));
        setUserRatingId(jsonObject.optInt("user_rating_id"));
        setUserComment(jsonObject.optString("user_comment"));
        setIsCertified(jsonObject.optInt("is_certified"));
        setMobile(jsonObject.optString("mobile"));
        setEmail(jsonObject.optString("email"));
        setLiveStreamProviderId(jsonObject.optInt("live_stream_provider_id"));
        setRank(jsonObject.optString("rank"));
        setIsRankAvailable(jsonObject.optInt("is_rank_available"));
    }

    /**
     * Leaves ints and floats at 0, strings null and isSelected false. Callers fill the fields
     * through the setters.
     */
    public MatchOfficials() {


    }

    /**
     * Must read in exactly the order writeToParcel writes. Inserting a field in one method but not
     * the other misaligns every field after it, and mixing int and string slots then yields wrong
     * values or read failures.
     */
    public MatchOfficials(Parcel in) {
        matchOfficialId = in.readInt();
        matchOfficialUserId = in.readInt();
        tournamentOfficialId = in.readInt();
        serviceId = in.readInt();
        matchServiceId = in.readInt();
        cityId = in.readInt();
        serviceType = in.readInt();
        matchServiceType = in.readString();
        cityName = in.readString();
        countryCode = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        primaryNumber = in.readString();
        secondaryNumber = in.readString();
        rating = in.readFloat();
        totalRating = in.readString();
        // Any nonzero byte reads back as true. writeToParcel only writes 1 or 0.
        isSelected = in.readByte() != 0;
        countryId = in.readInt();
        userRatingId = in.readInt();
        userRating = in.readFloat();
        userComment = in.readString();
        isCertified = in.readInt();
        mobile = in.readString();
        email = in.readString();
        liveStreamProviderId = in.readInt();
        rank = in.readString();
        isRankAvailable = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the Parcel constructor field by field. A new field must go into both methods at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchOfficialId);
        dest.writeInt(matchOfficialUserId);
        dest.writeInt(tournamentOfficialId);
        dest.writeInt(serviceId);
        dest.writeInt(matchServiceId);
        dest.writeInt(cityId);
        dest.writeInt(serviceType);
        dest.writeString(matchServiceType);
        dest.writeString(cityName);
        dest.writeString(countryCode);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        dest.writeString(primaryNumber);
        dest.writeString(secondaryNumber);
        dest.writeFloat(rating);
        dest.writeString(totalRating);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(countryId);
        dest.writeInt(userRatingId);
        dest.writeFloat(userRating);
        dest.writeString(userComment);
        dest.writeInt(isCertified);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeInt(liveStreamProviderId);
        dest.writeString(rank);
        dest.writeInt(isRankAvailable);
    }

    public int getMatchOfficialId() {
        return matchOfficialId;
    }

    public void setMatchOfficialId(int matchOfficialId) {
        this.matchOfficialId = matchOfficialId;
    }

    public int getMatchOfficialUserId() {
        return matchOfficialUserId;
    }

    public void setMatchOfficialUserId(int matchOfficialUserId) {
        this.matchOfficialUserId = matchOfficialUserId;
    }

    public int getTournamentOfficialId() {
        return tournamentOfficialId;
    }

    public void setTournamentOfficialId(int tournamentOfficialId) {
        this.tournamentOfficialId = tournamentOfficialId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getMatchServiceId() {
        return matchServiceId;
    }

    public void setMatchServiceId(int matchServiceId) {
        this.matchServiceId = matchServiceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getMatchServiceType() {
        return matchServiceType;
    }

    public void setMatchServiceType(String matchServiceType) {
        this.matchServiceType = matchServiceType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public void setPrimaryNumber(String primaryNumber) {
        this.primaryNumber = primaryNumber;
    }

    public String getSecondaryNumber() {
        return secondaryNumber;
    }

    public void setSecondaryNumber(String secondaryNumber) {
        this.secondaryNumber = secondaryNumber;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(String totalRating) {
        this.totalRating = totalRating;
    }

    public int getIsNewMatchOfficial() {
        return isNewMatchOfficial;
    }

    public void setIsNewMatchOfficial(int isNewMatchOfficial) {
        this.isNewMatchOfficial = isNewMatchOfficial;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public String toString() {
        // Formats with the device's default locale, so in some locales the two ids print with that
        // locale's digits. For example, ids 12 and 4 with name "A" give "Match Offcial [12,4, A]".
        return String.format(Locale.getDefault(), "Match Offcial [%d,%d, %s]", matchOfficialId, matchServiceId, getName());
    }

    public float getUserRating() {
        return userRating;
    }

    public void setUserRating(float userRating) {
        this.userRating = userRating;
    }

    public int getUserRatingId() {
        return userRatingId;
    }

    public void setUserRatingId(int userRatingId) {
        this.userRatingId = userRatingId;
    }

    public String getUserComment() {
        return userComment;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    /**
     * Two officials are equal when their serviceId values match, whatever their names, user ids or
     * official ids. For example, two records with serviceId 5 but different names are equal, so
     * contains, indexOf and HashSet treat them as the same entry.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof MatchOfficials))
            return false;
        MatchOfficials item = (MatchOfficials) obj;
        return this.serviceId == item.serviceId;

    }

    /**
     * Returns serviceId directly, which keeps hash codes consistent with equals. Records with the
     * same service id land in the same bucket.
     */
    @Override
    public int hashCode() {
        return serviceId;
    }

    /**
     * Orders ascending by serviceId, so sorting officials with ids 7 and 3 places 3 first. Records
     * with the same serviceId compare as 0, matching equals, and their relative order is then left
     * to the sort.
     */
    @Override
    public int compareTo(MatchOfficials o) {
        return Float.compare(serviceId, o.serviceId);
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLiveStreamProviderId() {
        return liveStreamProviderId;
    }

    public void setLiveStreamProviderId(int liveStreamProviderId) {
        this.liveStreamProviderId = liveStreamProviderId;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getIsRankAvailable() {
        return isRankAvailable;
    }

    public void setIsRankAvailable(int isRankAvailable) {
        this.isRankAvailable = isRankAvailable;
    }

}
