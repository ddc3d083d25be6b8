package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

import java.util.List;

public class StationListResponse {

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "Message")
    private String message;

    @b(a = "MOB_APP_CNG_STN_MSTR")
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
