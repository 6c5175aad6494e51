/*
 * A plain mutable holder with a no-argument constructor, getters and setters, and no checks or
 * derived values, so text, type and extraType stay null and extraRun stays 0 until a caller sets
 * them.
 */
package com.norvirex.norvirex.model;


/**
 * How one ball shows in the over strip: its text (for example "2,wd") and kind ("run", "extra", "out").
 */
public class BallTypeText {
    private String text;
    private String type;
    private String extraType;
    private int extraRun;

    public BallTypeText() {
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as the word null, which makes a half-filled
        // object easy to spot in a log.
        return "BallTypeText{text='" + text + "', type='" + type + "', extraType='" + extraType + "', extraRun=" + extraRun + "}";
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public int getExtraRun() {
        return extraRun;
    }

    public void setExtraRun(int extraRun) {
        this.extraRun = extraRun;
    }
}
