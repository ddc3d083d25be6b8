/*
 * Carries the customer details nested inside a profile reply, mapped by Gson from keys such as
 * BP_NO and MTR_SR_NO. All seven fields are Strings with getters only, so the security deposit is
 * text rather than a number. Any field missing from the JSON comes back null.
 */
package com.ELRENO.cgdapp.Activities.model;

import com.google.gson.annotations.SerializedName;

public class CustomerProfile {

    @SerializedName("BP_NO")
    private String bpNumber;

    @SerializedName("MTR_SR_NO")
    private String meterSerialNo;

    @SerializedName("SEC_DEPOSIT")
    private String securityDeposit;

    @SerializedName("NAME")
    private String name;

    @SerializedName("MOBILE_NO")
    private String mobileNumber;

    @SerializedName("EMAIL_ID")
    private String email;

    @SerializedName("ADDRESS")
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
