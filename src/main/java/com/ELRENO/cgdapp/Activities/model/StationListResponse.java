/*
 * Wraps the CNG station list reply. Gson turns the MOB_APP_CNG_STN_MSTR array into a List of
 * CngStation, which is null when that key is missing.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StationListResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("MOB_APP_CNG_STN_MSTR")
    private List<CngStation> stations;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<CngStation> getStations() {
        return stations;
    }
}
