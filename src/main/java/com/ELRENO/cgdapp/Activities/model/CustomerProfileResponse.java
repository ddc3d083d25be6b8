/*
 * Wraps the profile reply, with the status code and message at the top level. The customer details
 * sit in a nested CustomerProfile object, which is null when the reply has no CustomerProfile key.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class CustomerProfileResponse {

    @SerializedName("Message")
    private String message;

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("CustomerProfile")
    private CustomerProfile customerProfile;

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public CustomerProfile getCustomerProfile() {
        return customerProfile;
    }
}
