// Stand-in for the R class of a library whose resources are not in this build: its ids and
// resources are the app's own of the same name, as resource merging would make them.
package com.luck.picture.lib;

public final class R {
    public static final class id {
        public static final int toolbar = com.norvirex.norvirex.R.id.toolbar;
    }
}
