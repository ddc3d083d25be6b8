/*
 * Holds the reply to an OTP request. Gson fills the message, the OTP_ID string as sent, and an int
 * status code that defaults to 0 when absent.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @SerializedName("Message")
    private String message;

    @SerializedName("OTP_ID")
    private String otpId;

    @SerializedName("StatusCode")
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
