package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

import java.util.List;

public class BillListResponse {

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "Message")
    private String message;

    @b(a = "CUSTOMER_BILLS")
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
