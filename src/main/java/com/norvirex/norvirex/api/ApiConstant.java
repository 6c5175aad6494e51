/*
 * Lets callers name a JSON key by its list, as in ApiConstant.Cities.CITY_ID, rather than as a
 * bare string. Each nested class holds a list's NAME key. States, Cities and Grounds also hold the
 * keys of their row fields. The same text recurs across classes, so editing one constant leaves
 * the others as they were.
 */
package com.norvirex.norvirex.api;

/**
 * Keys of the server's JSON: each list of the meta-data sync (NAME) and the fields its rows are
 * read by.
 */
public final class ApiConstant {

    /**
     * Only holds constants, so it is never instantiated.
     */
    private ApiConstant() {
    }

    /**
     * For lists like this, only the list key is given here; their row fields are not.
     */
    public static final class Countries {
        public static final String NAME = "countries";
    }

    /**
     * A state row points to its country through COUNTRY_ID.
     */
    public static final class States {
        public static final String NAME = "states";
        public static final String STATE_ID = "state_id";
        public static final String COUNTRY_ID = "country_id";
        public static final String IS_ACTIVE = "is_active";
        public static final String STATE_NAME = "state_name";
    }

    /**
     * A city row names both its state and its country, so a city can be placed without looking up
     * its state first.
     */
    public static final class Cities {
        public static final String NAME = "cities";
        public static final String CITY_ID = "city_id";
        public static final String STATE_ID = "state_id";
        public static final String COUNTRY_ID = "country_id";
        public static final String IS_ACTIVE = "is_active";
        public static final String CITY_NAME = "city_name";
        public static final String ACTIVE_USER = "active_user";
    }

    /**
     * A ground row points to its city. Its LATITUDE, LONGITUDE and DISTANCE keys are the only
     * location fields among these lists.
     */
    public static final class Grounds {
        public static final String NAME = "grounds";
        public static final String GROUND_ID = "ground_id";
        public static final String CITY_ID = "city_id";
        public static final String IS_ACTIVE = "is_active";
        public static final String GROUND_NAME = "ground_name";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String DISTANCE = "distance";
        public static final String MATCH_COUNT = "match_count";
        public static final String IS_BMG_VERIFIED = "is_bmg_verified";
    }

    public static final class ExtraTypes {
        public static final String NAME = "extra_types";
    }

    public static final class BowlingTypes {
        public static final String NAME = "bowling_types";
    }

    public static final class PlayingRoles {
        public static final String NAME = "playing_roles";
    }

    public static final class DismissTypes {
        public static final String NAME = "dismiss_types";
    }

    public static final class Skills {
        public static final String NAME = "skills";
    }

    public static final class MatchNoteTypes {
        public static final String NAME = "match_note_types";
    }

    public static final class ShotTypes {
        public static final String NAME = "shot_types";
    }

    /**
     * This is no sync list, so it has no NAME. Its CITY_ID is the same "city_id" text as
     * Cities.CITY_ID and Grounds.CITY_ID.
     */
    public static final class UpdateUserProfile {
        public static final String CITY_ID = "city_id";
    }
}
