package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

import java.util.List;

public class CityListResponse {

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "Message")
    private String message;

    @b(a = "MOB_APP_CNG_CITY_MSTR")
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
