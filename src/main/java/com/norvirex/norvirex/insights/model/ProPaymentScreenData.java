/*
 * Holds the pro payment screen's content as Gson parses it from the JSON keys named in each
 * @SerializedName. The screen object does not implement Parcelable, but Plan and FeatureData do,
 * so a single plan or feature can be written into a Parcel and rebuilt through its CREATOR.
 * FomoConfig and ProStories are plain parsed holders. Plan's productPrice and
 * discountedProductPrice have no JSON key annotation; they are filled through their setters and
 * then kept across the parcel together with the JSON fields.
 */
package com.norvirex.norvirex.insights.model;

import com.norvirex.norvirex.model.InsightVideos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The pro payment screen: its plans, the features shown for them, the offer (FOMO) and the pro stories.
 */
public class ProPaymentScreenData {
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("plans")
    @Expose
    private ArrayList<Plan> plans;
    @SerializedName("feature_data")
    @Expose
    private ArrayList<FeatureData> featureData;
    /**
     * Kept as Integer, so an absent key reads back as null rather than 0.
     */
    @SerializedName("feature_display_duration")
    @Expose
    private Integer featureDisplayDuration;
    @SerializedName("fomo_config")
    @Expose
    private FomoConfig fomoConfig;
    @SerializedName("pro_stories")
    @Expose
    private ProStories proStories;

    /**
     * A plan on sale: its store product (and offer product), prices, texts and which payments it
     * takes.
     */
    public static class Plan implements Parcelable {
        @SerializedName("plan_id") @Expose private Integer planId;
        @SerializedName("name") @Expose private String name;
        @SerializedName("price") @Expose private String price;
        @SerializedName("currency") @Expose private String currency;
        @SerializedName("product_id") @Expose private String productId;
        @SerializedName("offer_product_id") @Expose private String offerProductId;
        @SerializedName("button_text") @Expose private String buttonText;
        @SerializedName("button_note") @Expose private String buttonNote;
        @SerializedName("features") @Expose private ArrayList<Integer> features;
        /**
         * A free-form Gson JsonObject; across a parcel it travels as its JSON text.
         */
        @SerializedName("extra_keys") @Expose private JsonObject extraKeys;
        @SerializedName("payment_methods") @Expose private ArrayList<String> paymentMethods;
        /**
         * Read by hasSubscription, which treats exactly 1 as a subscription; null, 0 or any other
         * number counts as not one.
         */
        @SerializedName("is_subscription") @Expose private Integer isSubscription;
        @SerializedName("is_upgrade") @Expose private Integer isUpgrade;
        @SerializedName("is_promo_code_applicable") @Expose private Integer isPromoCodeApplicable;
        @SerializedName("is_active_plan") @Expose private Integer isActivePlan;
        /**
         * Has no JSON key annotation: this and discountedProductPrice are set after parsing
         * through their setters and are then written to and read from the parcel.
         */
        private String productPrice;
        private String discountedProductPrice;

        /**
         * Reads the fields in exactly the order writeToParcel writes them; adding or moving a
         * field in one method without the other shifts every later value and breaks the casts.
         */
        protected Plan(Parcel in) {
            // readValue keeps null, so an absent planId comes back null rather than 0.
            planId = (Integer) in.readValue(Integer.class.getClassLoader());
            name = in.readString();
            price = in.readString();
            currency = in.readString();
            productId = in.readString();
            offerProductId = in.readString();
            buttonText = in.readString();
            buttonNote = in.readString();
            // The list was written with writeValue, so readValue restores it as a list, or null
            // when it was null.
            features = (ArrayList<Integer>) in.readValue(Integer.class.getClassLoader());
            // The JSON object arrives as text and is rebuilt by extraKeysOf; null text gives null.
            extraKeys = extraKeysOf(in.readString());
            // Pairs with writeStringList; a null list is written as null and comes back null.
            paymentMethods = in.createStringArrayList();
            isSubscription = (Integer) in.readValue(Integer.class.getClassLoader());
            isUpgrade = (Integer) in.readValue(Integer.class.getClassLoader());
            isPromoCodeApplicable = (Integer) in.readValue(Integer.class.getClassLoader());
            isActivePlan = (Integer) in.readValue(Integer.class.getClassLoader());
            productPrice = in.readString();
            discountedProductPrice = in.readString();
        }

        /**
         * Turns the text written by writeToParcel back into a JsonObject, for example the text
         * {"a":1} yields an object with one key a; null skips Gson and stays null.
         */
        private static JsonObject extraKeysOf(String json) {
            return json == null ? null : new Gson().fromJson(json, JsonObject.class);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(planId);
            dest.writeString(name);
            dest.writeString(price);
            dest.writeString(currency);
            dest.writeString(productId);
            dest.writeString(offerProductId);
            dest.writeString(buttonText);
            dest.writeString(buttonNote);
            dest.writeValue(features);
            // JsonObject is not Parcelable, so its toString JSON text is written instead, and null
            // is written as a null string.
            dest.writeString(extraKeys == null ? null : extraKeys.toString());
            dest.writeStringList(paymentMethods);
            dest.writeValue(isSubscription);
            dest.writeValue(isUpgrade);
            dest.writeValue(isPromoCodeApplicable);
            dest.writeValue(isActivePlan);
            dest.writeString(productPrice);
            dest.writeString(discountedProductPrice);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are set.
            return 0;
        }

        /**
         * Android reads this public static final field to rebuild plans from a parcel, one at a
         * time or as an array.
         */
        public static final Creator<Plan> CREATOR = new Creator<Plan>() {
            @Override
            public Plan createFromParcel(Parcel in) {
                return new Plan(in);
            }

            @Override
            public Plan[] newArray(int size) {
                return new Plan[size];
            }
        };

        /**
         * True only when the flag is exactly 1, so null, 0 or 2 all give false; the null check
         * keeps unboxing from throwing.
         */
        public boolean hasSubscription() {
            return isSubscription != null && isSubscription == 1;
        }

        /**
         * The match is exact and case-sensitive, so "Razorpay" would not count; a null list gives
         * false.
         */
        public boolean hasRazorpayPaymentMethod() {
            return paymentMethods != null && paymentMethods.contains("razorpay");
        }

        public Integer getPlanId() { return planId; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getCurrency() { return currency; }
        public String getProductId() { return productId; }
        public String getOfferProductId() { return offerProductId; }
        public String getButtonText() { return buttonText; }
        public String getButtonNote() { return buttonNote; }
        public ArrayList<Integer> getFeatures() { return features; }
        public JsonObject getExtraKeys() { return extraKeys; }
        /**
         * Returns the raw flag, which may be null, while hasSubscription turns it into a boolean.
         */
        public Integer isSubscription() { return isSubscription; }
        public Integer isUpgrade() { return isUpgrade; }
        public Integer isPromoCodeApplicable() { return isPromoCodeApplicable; }
        public Integer getIsActivePlan() { return isActivePlan; }
        public String getProductPrice() { return productPrice; }
        public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
        public String getDiscountedProductPrice() { return discountedProductPrice; }
        public void setDiscountedProductPrice(String discountedProductPrice) { this.discountedProductPrice = discountedProductPrice; }
    }

    /**
     * A feature the screen shows for the plans that include it.
     */
    public static class FeatureData implements Parcelable {
        @SerializedName("id") @Expose private Integer id;
        @SerializedName("title") @Expose private String title;
        @SerializedName("subtitle") @Expose private String subtitle;
        @SerializedName("media") @Expose private String media;

        /**
         * Reads id, title, subtitle and media in the same order writeToParcel writes them; the two
         * must change together.
         */
        protected FeatureData(Parcel in) {
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            subtitle = in.readString();
            media = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(media);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild features, singly or as arrays, from a parcel.
         */
        public static final Creator<FeatureData> CREATOR = new Creator<FeatureData>() {
            @Override
            public FeatureData createFromParcel(Parcel in) {
                return new FeatureData(in);
            }

            @Override
            public FeatureData[] newArray(int size) {
                return new FeatureData[size];
            }
        };

        public Integer getId() { return id; }
        public String getTitle() { return title; }
        public String getSubtitle() { return subtitle; }
        public String getMedia() { return media; }
    }

    /**
     * The time-limited offer banner; its texts hold {date} and {original_price} placeholders.
     */
    public static class FomoConfig {
        /**
         * Unlike Plan and FeatureData, this holder has no parcel support.
         */
        @SerializedName("title") @Expose private String title;
        @SerializedName("description") @Expose private String description;
        @SerializedName("product_id") @Expose private String productId;
        @SerializedName("discounted_product_id") @Expose private String discountedProductId;

        /**
         * Title and description can be overwritten after parsing; the two product ids have only
         * getters.
         */
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getProductId() { return productId; }
        public String getDiscountedProductId() { return discountedProductId; }
    }

    /**
     * The pro stories (videos) shown on the screen.
     */
    public static class ProStories {
        /**
         * The stories sit one level down, in the stories array inside the pro_stories object.
         */
        @SerializedName("stories") @Expose private ArrayList<InsightVideos> stories;

        public ArrayList<InsightVideos> getStories() { return stories; }
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    /**
     * Null when the JSON has no plans key, since Gson leaves missing fields unset.
     */
    public ArrayList<Plan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<FeatureData> getFeatureData() {
        return featureData;
    }

    public Integer getFeatureDisplayDuration() {
        return featureDisplayDuration;
    }

    public void setFeatureDisplayDuration(Integer featureDisplayDuration) {
        this.featureDisplayDuration = featureDisplayDuration;
    }

    public FomoConfig getFomoConfig() {
        return fomoConfig;
    }

    public ProStories getProStories() {
        return proStories;
    }
}
