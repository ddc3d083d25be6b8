package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class OtpResponse {
    @b(a = "Message")
    private String message;

    @b(a = "OTP_ID")
    private String otpId;

    @b(a = "StatusCode")
    private int statusCode;

    public String getMessage() {
        return message;
    }

    public String getOtpId() {
        return otpId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
