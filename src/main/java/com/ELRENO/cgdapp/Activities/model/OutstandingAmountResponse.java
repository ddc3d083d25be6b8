/*
 * Holds the reply that gives a customer's outstanding amount. The amount arrives as a String, not
 * a number, so parsing and formatting are left to whoever reads it.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class OutstandingAmountResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("OUTSTANDING_AMT")
    private String outstandingAmount;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getOutstandingAmount() {
        return outstandingAmount;
    }
}
