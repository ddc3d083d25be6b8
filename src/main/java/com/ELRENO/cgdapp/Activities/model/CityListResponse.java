/*
 * Wraps the city list reply. Gson reads the MOB_APP_CNG_CITY_MSTR array into cities, which is null
 * if that key is absent, while a missing StatusCode reads as 0.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("MOB_APP_CNG_CITY_MSTR")
    private List<City> cities;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getCities() {
        return cities;
    }
}
