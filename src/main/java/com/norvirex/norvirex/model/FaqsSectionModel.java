package com.norvirex.norvirex.model;


/**
 * A section of the help FAQs.
 */
public class FaqsSectionModel {

    public String title;

    public FaqsSectionModel(String title) {
        this.title = title;
    }

}
