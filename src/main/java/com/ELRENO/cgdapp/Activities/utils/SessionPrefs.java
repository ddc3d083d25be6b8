/*
 * Stores and reads session values as strings in the private SharedPreferences file "data", taken
 * from the application instance. The values are the BP number, mobile number, OTP id, login
 * status, user id, device id, token and email. Every accessor is static and synchronized on the
 * class, so calls from different threads run one at a time. Getters return null for a key that has
 * never been written, and setters use commit(), so each write is on disk before the setter
 * returns.
 */
package com.ELRENO.cgdapp.Activities.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ELRENO.cgdapp.Activities.MyApplication;

public class SessionPrefs {

    /**
     * MyApplication.getInstance() must return the running application before any accessor is
     * called. Android caches SharedPreferences by file name, so calling this on every get and set
     * returns the same object rather than reopening the file.
     */
    public static final synchronized SharedPreferences getPrefs() {
        return MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static final synchronized String getBpNo() {
        // Returns null until setBpNo has stored a value, so callers must handle a missing BP
        // number.
        return getPrefs().getString("bpNO", null);
    }

    public static final synchronized void setBpNo(final String bpNO) {
        // commit() writes synchronously and blocks the calling thread until the file is updated,
        // so a getter called right afterwards sees the new value.
        getPrefs().edit().putString("bpNO", bpNO).commit();
    }

    public static final synchronized String getMobileNo() {
        return getPrefs().getString("mobileNO", null);
    }

    public static final synchronized void setMobileNo(final String mobileNO) {
        getPrefs().edit().putString("mobileNO", mobileNO).commit();
    }

    public static final synchronized String getOtpId() {
        return getPrefs().getString("otpId", null);
    }

    public static final synchronized void setOtpId(final String otpId) {
        getPrefs().edit().putString("otpId", otpId).commit();
    }

    public static final synchronized String getLoginStatus() {
        // Login status is kept as a free-form string, and null means no status has been stored
        // yet.
        return getPrefs().getString("loginStatus", null);
    }

    public static final synchronized void setLoginStatus(final String loginStatus) {
        getPrefs().edit().putString("loginStatus", loginStatus).commit();
    }

    public static final synchronized String getUserId() {
        return getPrefs().getString("userId", null);
    }

    public static final synchronized void setDeviceId(final String deviceId) {
        getPrefs().edit().putString("deviceId", deviceId).commit();
    }

    public static final synchronized  String getDeviceId() {
        return getPrefs().getString("deviceId", null);
    }

    public static final synchronized void setToken(final String token) {
        getPrefs().edit().putString("token", token).commit();
    }

    public static final synchronized String getToken() {
        // Returns null until setToken has run, so code that sends the token must check for a
        // missing value.
        return getPrefs().getString("token", null);
    }

    public static final synchronized void setEmail(final String email) {
        getPrefs().edit().putString("email", email).commit();
    }


}
