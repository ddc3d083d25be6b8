package com.ELRENO.cgdapp.network;

// Endpoints of the customer API; the base URL is the setting cgd.api.url (the API stand-in on this machine by default)
public class ApiUrls {

    public static final String BASE_URL = System.getProperty("cgd.api.url", "http://localhost:8089/api/");

    public static final String VALIDATE_BP_NO = BASE_URL + "ValidateBpNo";
    public static final String SEND_OTP = BASE_URL + "SendOtp";
    public static final String CHANGE_MOBILE_URL = BASE_URL + "ChangeMobileNo";
    public static final String SET_PASSWORD = BASE_URL + "SetPassword";
    public static final String LOGIN = BASE_URL + "Login";
    public static final String VERIFY_OTP = BASE_URL + "VerifyOtp";
    public static final String BILL_INFO_URL = BASE_URL + "BillInfo";
    public static final String BILL_DETAILS = BASE_URL + "BillDetails";
    public static final String PROFILE_DETAILS_URL = BASE_URL + "ProfileDetails";
    public static final String CITY_LIST_URL = BASE_URL + "CityList";
    public static final String CNG_STATIONS = BASE_URL + "CngStations";
}
