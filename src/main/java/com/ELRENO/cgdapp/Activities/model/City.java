package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class City {

    @b(a = "S_CITY_ID")
    private int cityId;

    @b(a = "CITY_NAME")
    private String cityName;

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
