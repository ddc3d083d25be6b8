package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class AuthResponse {

    @b(a = "TOKEN")
    private String token;

    @b(a = "USER_ID")
    private String userId;

    @b(a = "OTP_ID")
    private String otpId;

    @b(a = "MOBILE_NO")
    private String mobileNumber;

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "Message")
    private String message;

    public String getOtpId() {
        return otpId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
