/*
 * Holds one city entry from the CNG city list, with Gson mapping its numeric id and its name.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class City {

    @SerializedName("S_CITY_ID")
    private int cityId;

    @SerializedName("CITY_NAME")
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
