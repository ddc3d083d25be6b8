/*
 * Holds a reply that returns a mobile number along with the usual Message and StatusCode, all
 * filled by Gson. A missing StatusCode reads as 0.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class MobileNumberResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("MOBILE_NO")
    private String mobileNumber;

    @SerializedName("StatusCode")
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
