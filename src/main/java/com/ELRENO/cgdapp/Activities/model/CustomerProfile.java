package com.ELRENO.cgdapp.Activities.model;

import com.b.a.a.b;

public class CustomerProfile {

    @b(a = "BP_NO")
    private String bpNumber;

    @b(a = "MTR_SR_NO")
    private String meterSerialNo;

    @b(a = "SEC_DEPOSIT")
    private String securityDeposit;

    @b(a = "NAME")
    private String name;

    @b(a = "MOBILE_NO")
    private String mobileNumber;

    @b(a = "EMAIL_ID")
    private String email;

    @b(a = "ADDRESS")
    private String address;

    public String getBpNumber() {
        return bpNumber;
    }

    public String getMeterSerialNo() {
        return meterSerialNo;
    }

    public String getSecurityDeposit() {
        return securityDeposit;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
