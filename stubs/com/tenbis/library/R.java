// Stand-in for the R class of a library whose resources are not in this build: its ids and
// resources are the app's own of the same name, as resource merging would make them.
package com.tenbis.library;

public final class R {
    public static final class font {
        public static final int secondary_regular_400 = com.norvirex.norvirex.R.font.secondary_regular_400;
        public static final int secondary_medium_500 = com.norvirex.norvirex.R.font.secondary_medium_500;
    }

    public static final class color {
        public static final int white_60_opacity = com.norvirex.norvirex.R.color.white_60_opacity;
    }
}
