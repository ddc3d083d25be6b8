package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class OutstandingAmountResponse {

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "Message")
    private String message;

    @b(a = "OUTSTANDING_AMT")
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
