/*
 * Keeps ground, umpire, commentator, scorer and tournament organizer listings in one flat class
 * and carries them between Android components as a Parcelable. Grounds are built straight from a
 * JSONObject in the constructors. The other kinds are filled by one of the setXxxData methods,
 * each of which maps its own JSON keys onto shared fields. writeToParcel and the Parcel
 * constructor copy the fields in one fixed sequence that both must follow. Equality, hashing and
 * sort order depend only on groundId, and itemType tells a list adapter whether a row is a normal
 * entry or a banner ad.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.exoplayer2.metadata.constants.MiscStrings;
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings;

import org.json.JSONObject;

/**
 * Implements MultiItemEntity so a multi-type list adapter can ask getItemType which layout to use,
 * and Comparable so lists of these sort by groundId.
 */
public class BookGroundModel implements Parcelable, MultiItemEntity, Comparable<BookGroundModel> {

    /**
     * Values for itemType: DEFAULT marks a normal row and BANNER_AD a row holding an ad; the field
     * initializer picks DEFAULT and the Parcel constructor overwrites it with the written value.
     */
    public static final int DEFAULT = 1;
    public static final int BANNER_AD = 2;
    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances, which it hands
     * to the Parcel constructor; newArray only allocates an empty typed array.
     */
    public static final Creator<BookGroundModel> CREATOR = new Creator<BookGroundModel>() {
        @Override
        public BookGroundModel createFromParcel(Parcel in) {
            return new BookGroundModel(in);
        }

        @Override
        public BookGroundModel[] newArray(int size) {
            return new BookGroundModel[size];
        }
    };
    /**
     * groundId is the only field used by equals, hashCode and compareTo; the other ids play no
     * part in identity.
     */
    private int groundId;
    private int serviceId;
    private int cityId;
    private int createdBy;
    private int isActive;
    private int isPublish;
    private String name;
    private String media;
    private String description;
    private String contactname;
    private String groundType;
    /**
     * Prices, coordinates and counts are kept as the strings optString returned, so any numeric
     * use needs parsing by the caller.
     */
    private String price;
    private String latitude;
    private String longitude;
    private String address;
    private String type;
    private String profilePhoto;
    private String matchCount;
    private String pMobile;
    private String sMobile;
    private String cityName;
    /**
     * Distance stays as the server's string; nothing here parses it.
     */
    private String distance;
    private String pricePerMatch;
    private String pricePerDay;
    private String experience;
    private String cities;
    /**
     * No JSON path sets this selection flag; it changes only through setCheck and survives
     * parceling as a byte.
     */
    private boolean isCheck;
    private boolean isAllowContact;
    private int totalRating;
    /**
     * The fields from here down, except itemType and sponsoredUrl, are package-private, so classes
     * in this package can read them without the getters.
     */
    float rating;
    boolean isPromoted;
    boolean isPartner;
    /**
     * Flags such as isAvailableForBooking and isBooked are ints copied straight from JSON, not
     * booleans, so callers compare them with specific values.
     */
    int isAvailableForBooking;
    int isBooked;
    int bookingAppGroundId;
    int certifiedUmpire;
    int isRegistered;
    int matchesScored;
    int userId;
    int isDmShow;
    String sqsScore;
    String storyId;
    int isViewedStory;
    /**
     * Starts at DEFAULT; callers switch it to BANNER_AD with setItemType, and the value goes
     * through a parcel, so an ad row stays an ad row.
     */
    private int itemType=DEFAULT;
    /**
     * Null only until a JSON path runs: optString then stores an empty string when the key is
     * absent.
     */
    String rank=null;
    String totalPoint;
    String ratingCalculation;
    String contactMessage;
    String pitchTypes;
    private String sponsoredUrl;

    /**
     * Builds a light entry from known values; every field not passed stays at its default of 0,
     * false or null, and itemType stays DEFAULT.
     */
    public BookGroundModel(int groundId, String name, String media, String description, String cityName, String rank, String totalPoint, String ratingCalculation) {
        this.groundId = groundId;
        this.name = name;
        this.rank=rank;
        this.totalPoint=totalPoint;
        this.ratingCalculation=ratingCalculation;
        this.media = media;
        this.description = description;
        this.cityName = cityName;
    }
    /**
     * Maps one ground JSON object onto the fields. org.json's opt getters don't throw: a missing
     * key gives 0 from optInt and an empty string from optString, so an incomplete object still
     * yields an instance with neutral values.
     */
    public BookGroundModel(JSONObject jsonObject) {
        // Each value goes through its public setter, so any logic added to a setter also applies
        // during parsing.
        setGroundId(jsonObject.optInt("ground_id"));
        setCreatedBy(jsonObject.optInt("created_by"));
        setName(jsonObject.optString("name"));
        setMedia(jsonObject.optString("media"));
        setLatitude(jsonObject.optString("latitude"));
        setLongitude(jsonObject.optString("longitude"));
        setAddress(jsonObject.optString("address"));
        setGroundType(jsonObject.optString("ground_type"));
        setPitchTypes(jsonObject.optString("pitch_types"));
        setContactname(jsonObject.optString("contact_person_name"));
        setDescription(jsonObject.optString("description"));
        setpMobile(jsonObject.optString("primary_mobile"));
        setsMobile(jsonObject.optString("secondary_mobile"));
        setPrice(jsonObject.optString("price"));
        setCityId(jsonObject.optInt("city_id"));
        setIsActive(jsonObject.optInt("is_active"));
        setIsPublish(jsonObject.optInt("is_publish"));
        setCityName(jsonObject.optString("city_name"));
        // optDouble yields NaN for a missing or non-numeric value, and the float cast keeps it
        // NaN, so rating can be NaN rather than 0.
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optInt("total_rating"));
        // Only an exact 1 counts as true; 0, 2 or a missing key all give false.
        setPromoted(jsonObject.optInt("is_promote") == 1);
        setPartner(jsonObject.optInt("is_partner") == 1);
        setDistance(jsonObject.optString("distance"));
        setSponsoredUrl(jsonObject.optString("sponsored_url"));
        setIsAvailableForBooking(jsonObject.optInt("is_available_for_booking"));
        setIsBooked(jsonObject.optInt("is_booked"));
        setBookingAppGroundId(jsonObject.optInt("booking_app_ground_id"));
        // isRegistered is filled from the book_ground key, not from a key with its own name.
        setIsRegistered(jsonObject.optInt("book_ground"));
        setMatchesScored(jsonObject.optInt("total_matches_scored"));
        setStoryId(jsonObject.optString("story_id"));
        setIsViewedStory(jsonObject.optInt("is_viewed_story"));
        setRank(jsonObject.optString("rank"));
        setTotalPoint(jsonObject.optString("total_point"));
        setRatingCalculation(jsonObject.optString("rating_calculation"));
        setContactMessage(jsonObject.optString("contact_message"));
        // isDmShow takes its value from the is_dm_enable key.
        setIsDmShow(jsonObject.optInt("is_dm_enable"));
    }
    /**
     * Reads only eight keys: id, name, media, rank, total points, rating calculation, contact
     * message and the DM flag; every other field keeps its default.
     */
    public BookGroundModel(JSONObject jsonObject,boolean isFromResultDetails) {

        setGroundId(jsonObject.optInt("ground_id"));
        setName(jsonObject.optString("name"));
        setMedia(jsonObject.optString("media"));
        // rank, total_point and rating_calculation are read as strings, so an absent key gives an
        // empty string rather than null.
        setRank(jsonObject.optString("rank"));
        setTotalPoint(jsonObject.optString("total_point"));
        setRatingCalculation(jsonObject.optString("rating_calculation"));
        setContactMessage(jsonObject.optString("contact_message"));
        setIsDmShow(jsonObject.optInt("is_dm_enable"));
    }


    /**
     * Leaves every field at its default so one of the setXxxData methods or plain setters can fill
     * it afterwards.
     */
    public BookGroundModel() {

    }
    /**
     * Reads values in exactly the order writeToParcel writes them; Parcel stores no field names,
     * so adding, removing or reordering a read without the matching write change shifts every
     * later value into the wrong field.
     */
    public BookGroundModel(Parcel in) {

        groundId = in.readInt();
        cityId = in.readInt();
        // cityId is read before serviceId, which matches the write order rather than the order the
        // fields are declared in.
        serviceId = in.readInt();
        createdBy = in.readInt();
        isActive = in.readInt();
        isPublish = in.readInt();
        name = in.readString();
        media = in.readString();
        type = in.readString();
        profilePhoto = in.readString();
        matchCount = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        address = in.readString();
        groundType = in.readString();
        contactname = in.readString();
        description = in.readString();
        pMobile = in.readString();
        sMobile = in.readString();
        price = in.readString();
        pricePerMatch = in.readString();
        pricePerDay = in.readString();
        experience = in.readString();
        cityName = in.readString();
        cities = in.readString();
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        isCheck = in.readByte() != 0;
        isAllowContact = in.readByte() != 0;
        totalRating = in.readInt();
        rating = in.readFloat();
        isPromoted = in.readByte() != 0;
        isPartner = in.readByte() != 0;
        distance = in.readString();
        sponsoredUrl = in.readString();
        isAvailableForBooking=in.readInt();
        isBooked=in.readInt();
        bookingAppGroundId=in.readInt();
        certifiedUmpire=in.readInt();
        isRegistered=in.readInt();
        matchesScored=in.readInt();
        sqsScore=in.readString();
        storyId=in.readString();
        isViewedStory=in.readInt();
        userId=in.readInt();
        // itemType comes back from the parcel, so the DEFAULT set by the field initializer doesn't
        // survive here.
        itemType=in.readInt();
        rank=in.readString();
        totalPoint=in.readString();
        ratingCalculation=in.readString();
        contactMessage=in.readString();
        // isDmShow is the last value in the sequence; the write side also ends with it.
        isDmShow=in.readInt();

    }
    /**
     * Returns 0 because no field is a file descriptor that needs special flags.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order is the wire format shared with the Parcel constructor; a new field must go
     * in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groundId);
        dest.writeInt(cityId);
        dest.writeInt(serviceId);
        dest.writeInt(createdBy);
        dest.writeInt(isActive);
        dest.writeInt(isPublish);
        dest.writeString(name);
        dest.writeString(media);
        dest.writeString(type);
        dest.writeString(profilePhoto);
        dest.writeString(matchCount);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(address);
        dest.writeString(groundType);
        dest.writeString(contactname);
        dest.writeString(description);
        dest.writeString(pMobile);
        dest.writeString(sMobile);
        dest.writeString(price);
        dest.writeString(pricePerMatch);
        dest.writeString(pricePerDay);
        dest.writeString(experience);
        dest.writeString(cityName);
        dest.writeString(cities);
        // Each boolean becomes 1 or 0, so the reader's nonzero test restores it.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isAllowContact ? 1 : 0));
        dest.writeInt(totalRating);
        // rating is written as a float, so a NaN from optDouble passes through unchanged.
        dest.writeFloat(rating);
        dest.writeByte((byte) (isPromoted ? 1 : 0));
        dest.writeByte((byte) (isPartner ? 1 : 0));
        dest.writeString(distance);
        dest.writeString(sponsoredUrl);
        dest.writeInt(isAvailableForBooking);
        dest.writeInt(isBooked);
        dest.writeInt(bookingAppGroundId);
        dest.writeInt(certifiedUmpire);
        dest.writeInt(isRegistered);
        dest.writeInt(matchesScored);
        dest.writeString(sqsScore);
        dest.writeString(storyId);
        dest.writeInt(isViewedStory);
        dest.writeInt(userId);
        dest.writeInt(itemType);
        dest.writeString(rank);
        dest.writeString(totalPoint);
        dest.writeString(ratingCalculation);
        dest.writeString(contactMessage);
        // New fields belong after isDmShow, the last value, in both this method and the Parcel
        // constructor.
        dest.writeInt(isDmShow);

    }

    public int getIsDmShow() {
        return isDmShow;
    }

    public void setIsDmShow(int isDmShow) {
        this.isDmShow = isDmShow;
    }

    public String getPitchTypes() {
        return pitchTypes;
    }

    public void setPitchTypes(String pitchTypes) {
        this.pitchTypes = pitchTypes;
    }

    public int getGroundId() {
        return groundId;
    }

    public void setGroundId(int groundId) {
        this.groundId = groundId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getType() {
        return type;
    }
    public String getGroundType() {
        return groundType;
    }
    public void setGroundType(String groundType) {
        this.groundType = groundType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getpMobile() {
        return pMobile;
    }

    public void setpMobile(String pMobile) {
        this.pMobile = pMobile;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPricePerMatch() {
        return pricePerMatch;
    }

    public void setPricePerMatch(String pricePerMatch) {
        this.pricePerMatch = pricePerMatch;
    }

    public String getPricePerDay() {
        return pricePerDay;
    }

    public void setPricePerDay(String pricePerDay) {
        this.pricePerDay = pricePerDay;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isAllowContact() {
        return isAllowContact;
    }

    public void setAllowContact(boolean allowContact) {
        isAllowContact = allowContact;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
    }

    /**
     * Overrides MultiItemEntity; the adapter calls this for each row, and the value is DEFAULT or
     * BANNER_AD unless a caller sets another number.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /**
     * Set from is_promote in the ground JSON constructor; the service-provider methods leave it
     * alone.
     */
    public boolean isPromoted() {
        return isPromoted;
    }

    public void setPromoted(boolean promoted) {
        isPromoted = promoted;
    }

    public boolean isPartner() {
        return isPartner;
    }

    public void setPartner(boolean partner) {
        isPartner = partner;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIsAvailableForBooking() {
        return isAvailableForBooking;
    }

    public void setIsAvailableForBooking(int isAvailableForBooking) {
        this.isAvailableForBooking = isAvailableForBooking;
    }

    public int getIsBooked() {
        return isBooked;
    }

    public void setIsBooked(int isBooked) {
        this.isBooked = isBooked;
    }

    public int getBookingAppGroundId() {
        return bookingAppGroundId;
    }

    public void setBookingAppGroundId(int bookingAppGroundId) {
        this.bookingAppGroundId = bookingAppGroundId;
    }

    /**
     * Fills this instance from a service-provider JSON object and overwrites shared fields such as
     * name, address and prices with the keys shown; fields it doesn't touch, like groundId, keep
     * whatever they held before.
     */
    public void setUmpireData(JSONObject jsonObject) {
        setServiceId(jsonObject.optInt("service_id"));
        setName(jsonObject.optString("name"));
        setType(jsonObject.optString("type"));
        setAddress(jsonObject.optString("address"));
        setDescription(jsonObject.optString("description"));
        setpMobile(jsonObject.optString("primary_mobile"));
        setsMobile(jsonObject.optString("secondary_mobile"));
        setPrice(jsonObject.optString("price"));
        // The stored per-match and per-day prices come from keys ending in _original, while price
        // comes from its own key.
        setPricePerMatch(jsonObject.optString("per_match_price_original"));
        setPricePerDay(jsonObject.optString("per_day_price_original"));
        setExperience(jsonObject.optString("experience"));
        setCityId(jsonObject.optInt("city_id"));
        setCityName(jsonObject.optString("city_name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setMatchCount(jsonObject.optString("match_count"));
        // The rating key comes from the MiscStrings.ratingKey constant rather than a literal,
        // unlike in the sibling methods.
        setRating((float) jsonObject.optDouble(MiscStrings.ratingKey));
        setTotalRating(jsonObject.optInt("total_rating"));
        setUserId(jsonObject.optInt("user_id"));
        // certifiedUmpire is set only when the key exists, so an earlier value survives an object
        // that omits it, where optInt alone would reset it to 0.
        if (jsonObject.has(MessageStrings.isCertifiedKey)) {
            setCertifiedUmpire(jsonObject.optInt(MessageStrings.isCertifiedKey));
        }
        setRank(jsonObject.optString("rank"));
        setTotalPoint(jsonObject.optString("total_point"));
        setRatingCalculation(jsonObject.optString("rating_calculation"));
        setContactMessage(jsonObject.optString("contact_message"));
        setIsDmShow(jsonObject.optInt("is_dm_enable"));
    }
    /**
     * Same mapping as setUmpireData, but rating and is_certified are read through literal keys.
     */
    public void setCommentatorData(JSONObject jsonObject) {
        setServiceId(jsonObject.optInt("service_id"));
        setName(jsonObject.optString("name"));
        setType(jsonObject.optString("type"));
        setAddress(jsonObject.optString("address"));
        setDescription(jsonObject.optString("description"));
        setpMobile(jsonObject.optString("primary_mobile"));
        setsMobile(jsonObject.optString("secondary_mobile"));
        setPrice(jsonObject.optString("price"));
        setPricePerMatch(jsonObject.optString("per_match_price_original"));
        setPricePerDay(jsonObject.optString("per_day_price_original"));
        setExperience(jsonObject.optString("experience"));
        setCityId(jsonObject.optInt("city_id"));
        setCityName(jsonObject.optString("city_name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setMatchCount(jsonObject.optString("match_count"));
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optInt("total_rating"));
        setUserId(jsonObject.optInt("user_id"));
        // Unlike setUmpireData, this checks the literal is_certified key.
        if (jsonObject.has("is_certified")) {
            setCertifiedUmpire(jsonObject.optInt("is_certified"));
        }
        setRank(jsonObject.optString("rank"));
        setTotalPoint(jsonObject.optString("total_point"));
        setRatingCalculation(jsonObject.optString("rating_calculation"));
        setContactMessage(jsonObject.optString("contact_message"));
        setIsDmShow(jsonObject.optInt("is_dm_enable"));
    }

    /**
     * Same mapping again plus sqs_percentage, stored as a string in sqsScore; this is the only
     * method that sets that field from JSON.
     */
    public void setScorerData(JSONObject jsonObject) {
        setServiceId(jsonObject.optInt("service_id"));
        setName(jsonObject.optString("name"));
        setType(jsonObject.optString("type"));
        setAddress(jsonObject.optString("address"));
        setDescription(jsonObject.optString("description"));
        setpMobile(jsonObject.optString("primary_mobile"));
        setsMobile(jsonObject.optString("secondary_mobile"));
        setPrice(jsonObject.optString("price"));
        setPricePerMatch(jsonObject.optString("per_match_price_original"));
        setPricePerDay(jsonObject.optString("per_day_price_original"));
        setExperience(jsonObject.optString("experience"));
        setCityId(jsonObject.optInt("city_id"));
        setCityName(jsonObject.optString("city_name"));
        setProfilePhoto(jsonObject.optString("profile_photo"));
        setMatchCount(jsonObject.optString("match_count"));
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optInt("total_rating"));
        setSqsScore(jsonObject.optString("sqs_percentage"));
        setUserId(jsonObject.optInt("user_id"));
        // Same guard as the other provider methods: an absent key leaves certifiedUmpire
        // untouched.
        if (jsonObject.has("is_certified")) {
            setCertifiedUmpire(jsonObject.optInt("is_certified"));
        }
        setRank(jsonObject.optString("rank"));
        setTotalPoint(jsonObject.optString("total_point"));
        setRatingCalculation(jsonObject.optString("rating_calculation"));
        setContactMessage(jsonObject.optString("contact_message"));
        setIsDmShow(jsonObject.optInt("is_dm_enable"));
    }
    /**
     * Reuses the general fields for an organizer: the organizer id goes into serviceId, photo into
     * profilePhoto and total_tournaments into matchCount, so screens reading those getters see
     * organizer data. Rank, points, user id and the DM flag keep their earlier values.
     */
    public void setTournamentData(JSONObject jsonObject){
        setServiceId(jsonObject.optInt("tournament_organizer_id"));
        setName(jsonObject.optString("name"));
        setDescription(jsonObject.optString("description"));
        // Organizer JSON uses mobile rather than primary_mobile for the main number.
        setpMobile(jsonObject.optString("mobile"));
        setsMobile(jsonObject.optString("secondary_mobile"));
        setCityId(jsonObject.optInt("city_id"));
        setCityName(jsonObject.optString("city_name"));
        // Only 1 enables contact; any other number or a missing key disables it.
        setAllowContact(jsonObject.optInt("is_allow_contact") == 1);
        setCities(jsonObject.optString("cities"));
        setProfilePhoto(jsonObject.optString("photo"));
        setMatchCount(jsonObject.optString("total_tournaments"));
        setRating((float) jsonObject.optDouble("rating"));
        setTotalRating(jsonObject.optInt("total_rating"));
        setContactMessage(jsonObject.optString("contact_message"));
    }

    public int getCertifiedUmpire() {
        return certifiedUmpire;
    }

    public void setCertifiedUmpire(int certifiedUmpire) {
        this.certifiedUmpire = certifiedUmpire;
    }

    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public int getMatchesScored() {
        return matchesScored;
    }

    public void setMatchesScored(int matchesScored) {
        this.matchesScored = matchesScored;
    }

    public String getSqsScore() {
        return sqsScore;
    }

    public void setSqsScore(String sqsScore) {
        this.sqsScore = sqsScore;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public int getIsViewedStory() {
        return isViewedStory;
    }

    public void setIsViewedStory(int isViewedStory) {
        this.isViewedStory = isViewedStory;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSponsoredUrl() {
        return sponsoredUrl;
    }

    public void setSponsoredUrl(String sponsoredUrl) {
        this.sponsoredUrl = sponsoredUrl;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getRatingCalculation() {
        return ratingCalculation;
    }

    public void setRatingCalculation(String ratingCalculation) {
        this.ratingCalculation = ratingCalculation;
    }

    public String getContactMessage() {
        return contactMessage;
    }

    public void setContactMessage(String contactMessage) {
        this.contactMessage = contactMessage;
    }

    /**
     * Two instances are equal when their groundId values match, whatever their other fields; the
     * setXxxData methods never set groundId, so instances filled only by them keep 0 and are equal
     * to each other.
     */
    @Override
    public boolean equals(Object v) {
        // retVal stays false for null and for objects of any other type, since instanceof fails
        // for both.
        boolean retVal = false;
        if (v == this) {
            retVal = true;
        } else if (v instanceof BookGroundModel) {
            BookGroundModel ptr = (BookGroundModel) v;
            return ptr.groundId == groundId;
        } else {
            retVal = false;
        }

        return retVal;
    }

    /**
     * Returns groundId itself so equal objects share a hash code, which HashMap and HashSet rely
     * on.
     */
    @Override
    public int hashCode() {
        return groundId;
    }
    /**
     * Sorts ascending by groundId: both ints are widened to float and compared, so ids 3 and 7
     * give a negative result and 3 sorts first.
     */
    @Override
    public int compareTo(BookGroundModel otherModel) {
        return Float.compare(this.groundId, otherModel.groundId);
    }

}
