/*
 * Wraps a bill list reply. Gson fills statusCode, message and the CUSTOMER_BILLS array as a List
 * of Bill, which stays null if that key is missing.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillListResponse {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("CUSTOMER_BILLS")
    private List<Bill> bills;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<Bill> getBills() {
        return bills;
    }
}
