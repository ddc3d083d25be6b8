/*
 * Holds the reply to an authentication call, filled by Gson from the JSON keys named in each
 * @SerializedName. There are no setters, so the fields change only through deserialization. A key
 * missing from the JSON leaves its String field null and statusCode 0, so callers check statusCode
 * and message before using the token and user fields.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("TOKEN")
    private String token;

    @SerializedName("USER_ID")
    private String userId;

    @SerializedName("OTP_ID")
    private String otpId;

    @SerializedName("MOBILE_NO")
    private String mobileNumber;

    @SerializedName("BP_NO")
    private String bpNo;

    @SerializedName("EMAIL_ID")
    private String email;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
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

    public String getBpNo() {
        return bpNo;
    }

    public String getEmail() {
        return email;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
