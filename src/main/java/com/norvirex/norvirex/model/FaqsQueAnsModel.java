package com.norvirex.norvirex.model;


/**
 * A question and answer of the help FAQs.
 */
public class FaqsQueAnsModel {

    public String que;
    public String ans;

    /** A question of a FAQ section as the server sends it. */
    public FaqsQueAnsModel(org.json.JSONObject json) {
        this(json.optString("question"), json.optString("answer"));
    }

    public FaqsQueAnsModel(String que, String ans) {
        this.que = que;
        this.ans = ans;
    }

}
