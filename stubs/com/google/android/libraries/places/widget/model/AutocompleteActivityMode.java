// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
