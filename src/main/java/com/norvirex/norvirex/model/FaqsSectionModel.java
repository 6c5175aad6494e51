package com.norvirex.norvirex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A section of the help FAQs.
 */
public class FaqsSectionModel {

    public String title;

    public FaqsSectionModel(String title) {
        this.title = title;
    }

}
