package com.google.android.datatransport.runtime.scheduling.constants;

/** JSON keys of the requests. */
public class JsonKeys {

    /** Key of the array a single message is wrapped in for the heroes request. */
    public static String ARRAY_KEY = "messages";
}
