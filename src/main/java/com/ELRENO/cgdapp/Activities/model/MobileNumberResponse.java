package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class MobileNumberResponse {

    @b(a = "Message")
    private String message;

    @b(a = "MOBILE_NO")
    private String mobileNumber;

    @b(a = "StatusCode")
    private int statusCode;

    public String getMessage() {
        return message;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
