package com.android.billingclient;

/**
 * Defines resource integer IDs for use in Java code.
 */
public final class R {

    // This class is not intended to be instantiated.
    private R() {
    }

    public static final class xml {
        public static final int com_android_billingclient_phenotype = 0x7f170001;
    }

    public static final class raw {
        public static final int com_android_billingclient_heterodyne_info = 0x7f13002c;

        public static final int com_android_billingclient_registration_info = 0x7f13002d;
    }
}
