/*
 * Holds one CNG station as Gson fills it from the JSON keys STATION_NAME, LATITUDE and LONGITUDE;
 * the coordinates stay strings, so any numeric use must parse them first.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class CngStation {

    @SerializedName("STATION_NAME")
    private String stationName;

    @SerializedName("LATITUDE")
    private String latitude;

    @SerializedName("LONGITUDE")
    private String longitude;

    public String getStationName() {
        return stationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
