package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class CustomerProfileResponse {

    @b(a = "Message")
    private String message;

    @b(a = "StatusCode")
    private int statusCode;

    @b(a = "CustomerProfile")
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
