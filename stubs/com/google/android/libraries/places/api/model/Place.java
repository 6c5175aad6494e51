// Stand-in for the Places SDK (com.google.android.libraries.places), not the real SDK: no Places
// service is reachable here. The autocomplete intent opens no screen of this build; a place is
// only what a result intent carries. A place read from a Bundle with "id", "name", "address", "lat", "lng", "phoneNumber", "rating".
package com.google.android.libraries.places.api.model;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG, PHONE_NUMBER, RATING
    }

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final String phoneNumber;
    private final Double rating;

    public Place(Bundle bundle) {
        id = bundle.getString("id");
        name = bundle.getString("name");
        address = bundle.getString("address");
        latLng = bundle.containsKey("lat") && bundle.containsKey("lng")
                ? new LatLng(bundle.getDouble("lat"), bundle.getDouble("lng")) : null;
        phoneNumber = bundle.getString("phoneNumber");
        rating = bundle.containsKey("rating") ? bundle.getDouble("rating") : null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Double getRating() {
        return rating;
    }

    @Override
    public String toString() {
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }
}
