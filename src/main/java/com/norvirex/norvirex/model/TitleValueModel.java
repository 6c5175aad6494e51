/*
 * Holds one labelled entry that Gson fills from JSON, that Android components pass to each other
 * as a Parcelable, and that a multi-type list adapter shows through MultiItemEntity. The isGrid
 * flag decides the layout: getItemType and getSpanSize both read it, so is_grid 1 makes a one-span
 * grid cell and any other value a two-span full-width row. The Parcel constructor and
 * writeToParcel must handle every field in the same order with matching read and write calls, or
 * restored objects get shifted values.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleValueModel implements Parcelable, MultiItemEntity {
    /**
     * View types that getItemType returns, 1 for grid cells and 2 for full-width rows.
     */
    public static final int TYPE_GRID = 1;
    public static final int TYPE_FULL = 2;
    /**
     * Span counts that getSpanSize returns, so a full-width row takes twice the span of a grid
     * cell.
     */
    public static final int SPAN_SIZE_GRID = 1;
    public static final int SPAN_SIZE_FULL = 2;

    @Override
    public int describeContents() {
        return 0;
    }

    private int itemType;
    private int spanSize;
    private boolean isCheck;

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("type_id")
    private String type_id;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Defaults to 0, so JSON without is_grid and the no-argument constructor both give a
     * full-width item.
     */
    @Expose
    @SerializedName("is_grid")
    private int isGrid = 0;
    /**
     * Package-private unlike its neighbours, so code in this package can set it directly as well
     * as through setIsCompleted.
     */
    @Expose
    @SerializedName("is_completed")
    int isCompleted;
    @Expose
    @SerializedName("extra_note")
    private String extraNote;
    @Expose
    @SerializedName("tournament_name")
    private String tournamentName;
    /**
     * Gson fills this from "image" or from the alternate keys "media_url" or "media", and always
     * writes it back under "image".
     */
    @Expose
    @SerializedName(value = "image", alternate = {"media_url", "media"})
    private String image;
    /**
     * Read from "text_color" or "color" and written back as "text_color".
     */
    @Expose
    @SerializedName(value = "text_color", alternate = "color")
    private String textColor;
    @Expose
    @SerializedName("background")
    private String background;
    @Expose
    @SerializedName("player_a_value")
    private String playerAValue;
    @Expose
    @SerializedName("player_b_value")
    private String playerBValue;

    public TitleValueModel() {
    }

    /**
     * Builds a blank item whose layout depends only on isGrid; passing 1 gives a grid cell.
     */
    public TitleValueModel(int isGrid) {
        this.isGrid = isGrid;
    }

    /**
     * Copies one label into title, name and text and one value into value, type and type_id, so
     * any of those getters finds data; for example ("Runs", "45") gives getName() "Runs" and
     * getType_id() "45".
     */
    public TitleValueModel(String title, String value) {
        this.title = title;
        this.name = title;
        this.text = title;
        this.value = value;
        this.type = value;
        this.type_id = value;
    }

    /**
     * Unlike the two-string form, this sets only text, so getTitle and getName return null.
     */
    public TitleValueModel(String text, String value, int isGrid) {
        this.text = text;
        this.value = value;
        this.isGrid = isGrid;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public void setExtraNote(String extraNote) {
        this.extraNote = extraNote;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    /**
     * There is no setter, so name changes only through JSON, the Parcel or the two-string
     * constructor.
     */
    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlayerAValue() {
        return playerAValue;
    }

    public void setPlayerAValue(String playerAValue) {
        this.playerAValue = playerAValue;
    }

    public String getPlayerBValue() {
        return playerBValue;
    }

    public void setPlayerBValue(String playerBValue) {
        this.playerBValue = playerBValue;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Picks the adapter view type from isGrid, not from the itemType field: isGrid 1 gives
     * TYPE_GRID, while 0 or any other number gives TYPE_FULL.
     */
    @Override
    public int getItemType() {
        return isGrid == 1 ? TYPE_GRID : TYPE_FULL;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    /**
     * Computed from isGrid on each call: 1 gives SPAN_SIZE_GRID (1) and anything else gives
     * SPAN_SIZE_FULL (2).
     */
    public int getSpanSize() {
        return isGrid == 1 ? SPAN_SIZE_GRID : SPAN_SIZE_FULL;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field has to be added at
     * the same position in both methods.
     */
    public TitleValueModel(Parcel in) {
        itemType = in.readInt();
        spanSize = in.readInt();
        title = in.readString();
        name = in.readString();
        text = in.readString();
        value = in.readString();
        buttonText = in.readString();
        id = in.readInt();
        isGrid = in.readInt();
        isCompleted = in.readInt();
        extraNote = in.readString();
        tournamentName = in.readString();
        image = in.readString();
        background = in.readString();
        textColor = in.readString();
        type = in.readString();
        type_id = in.readString();
        playerAValue = in.readString();
        playerBValue = in.readString();
        // isCheck travels as a single byte, so any non-zero byte restores true.
        isCheck = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel, and it delegates to
     * the Parcel constructor.
     */
    public static final Creator<TitleValueModel> CREATOR = new Creator<TitleValueModel>() {
        @Override
        public TitleValueModel createFromParcel(Parcel in) {
            return new TitleValueModel(in);
        }

        @Override
        public TitleValueModel[] newArray(int size) {
            return new TitleValueModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset String fields come back as null after the round trip.
        dest.writeInt(itemType);
        dest.writeInt(spanSize);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(value);
        dest.writeString(buttonText);
        dest.writeInt(id);
        dest.writeInt(isGrid);
        dest.writeInt(isCompleted);
        dest.writeString(extraNote);
        dest.writeString(tournamentName);
        dest.writeString(image);
        dest.writeString(background);
        dest.writeString(textColor);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeString(playerAValue);
        dest.writeString(playerBValue);
        // Stores the flag as 1 or 0, which matches the non-zero test in the Parcel constructor.
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
