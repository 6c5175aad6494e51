package com.norvirex.norvirex.constants;

/** Keys and separators of the sign-in screens' analytics and stored values. */
public final class ApiKeys {
    /** The analytics parameter telling an email sign-in from a mobile one ("true"/"false"). */
    public static final String IS_EMAIL_KEY = "IS_EMAIL";
    /** Joins the ids in "my_player_ids" (the other screens join them with a comma too). */
    public static final String PLAYER_ID_SEPARATOR = ",";

    private ApiKeys() {
    }
}
