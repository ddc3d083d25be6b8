/*
 * Application subclass that keeps a static reference to itself, set when the platform calls
 * onCreate, along with a data folder path held as a static string.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Application;

public class MyApplication extends Application {
    public static String dataDirectory = ".data/utilityBillPay";
    private static MyApplication instance;
    private static String tag = "MyApplication";

    /**
     * Returns the object stored by onCreate; if called earlier, it creates one with new, which
     * onCreate later replaces.
     */
    public static MyApplication getInstance() {
        if(instance == null) instance = new MyApplication();
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
