package com.norvirex.android.socialview.autocomplete;

/** Someone who can be mentioned with @: the name written after the @, and what the suggestion list shows. */
public interface Mentionable {
    CharSequence getUsername();

    String getAvatar();

    CharSequence getCityName();
}
