/*
 * Login screen for a customer who enters a BP number and a password, followed by a
 * one-time-password step. validateLogin checks that both fields are filled and calls login, which
 * posts them with the device's ANDROID_ID. On a 200 code, login stores the returned account values
 * in SessionPrefs and opens the OTP dialog, whose submit button calls submitOtp through the
 * DialogCallback. submitOtp posts the stored mobile number and OTP id with the typed code, and on
 * 200 marks the session as logged in and opens the bills dashboard. The OTP dialog and its fields
 * are static, so showOtpDialog must run before submitOtp reads them, and both requests build their
 * bodies in the one shared requestJson.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.AuthResponse;
import com.ELRENO.cgdapp.Activities.model.OtpResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.callbacks.DialogCallback;
import com.ELRENO.cgdapp.network.ApiUrls;
import com.ELRENO.cgdapp.network.RequestManager;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAccount_Activity extends AppCompatActivity {
    /**
     * Both links open SetPassword_Activity, and this static, written just before each launch, is
     * the only thing that differs between them: "Registration" or "ForgotPassword".
     */
    public static String setPasswordSource;


    private ImageView backButton;
    private TextView titleView;
    private Toolbar toolbar;

    private EditText bpNoField, passwordField;
    private TextView setPasswordView, forgotPasswordView;
    private Button loginButton;

    /**
     * Set from ANDROID_ID in onCreate before the listeners are attached, so it is in place before
     * login can run.
     */
    private String deviceId;

    /**
     * Holds the application context rather than this activity, so it outlives the screen.
     */
    public static Context context;

    /**
     * Static handles to the OTP dialog and its fields. showOtpDialog writes them and submitOtp's
     * listener reads them, and each new dialog replaces the previous references.
     */
    public static Dialog otpDialog;
    public static EditText otpField;
    public static TextView otpErrorView;


    private void initViews(){
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("My Account");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAccount_Activity.super.onBackPressed();
            }
        });

        bpNoField = findViewById(R.id.txtBPNo);
        passwordField = findViewById(R.id.txtPassword);
        setPasswordView = findViewById(R.id.txtSetPassword);
        forgotPasswordView = findViewById(R.id.txtForgotPassword);
        loginButton = findViewById(R.id.btnLogin);
    }



    private void setupListeners(){
        setPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordSource = "Registration";
                Intent intent = new Intent(MyAccount_Activity.this, SetPassword_Activity.class);
                startActivity(intent);
            }
        });

        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordSource = "ForgotPassword";
                Intent intent = new Intent(MyAccount_Activity.this, SetPassword_Activity.class);
                startActivity(intent);
            }
        });


        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateLogin();
            }
        });
    }



    /**
     * The checks run in order, so with both fields empty only the BP number message shows;
     * equalsIgnoreCase("") is true only for empty text, so a field holding spaces passes.
     */
    private void validateLogin(){
        String errorMsg = "";
        if(bpNoField.getText().toString().equalsIgnoreCase("")){
            errorMsg = "Enter BP NO...";
        }
        else if(passwordField.getText().toString().equalsIgnoreCase("")){
            errorMsg = "Enter Password...";
        }
        else {
            // The return skips the message below, which is only for a failed check.
            login();
            return;
        }

        DialogUtils.showMessage(this, errorMsg);

    }

    /**
     * Shared by login and submitOtp. put adds to the same object, so the OTP body also carries
     * BP_NO, PASSWORD and DEVICEID from the login call, and repeated calls overwrite those keys
     * instead of starting fresh.
     */
    private JSONObject requestJson = new JSONObject();
    private String requestBody;
    private void login(){
        DialogUtils.showProgressDialog(this, "Please wait...");
        try {
            requestJson.put("BP_NO", bpNoField.getText().toString());
            requestJson.put("PASSWORD", passwordField.getText().toString());
            // The same deviceId was also saved to SessionPrefs in onCreate.
            requestJson.put("DEVICEID", deviceId);
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.LOGIN, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();
                Gson gson = new Gson();
                final AuthResponse authResponse = gson.fromJson(response, AuthResponse.class);
                // The status code inside the parsed body decides between the OTP step and an
                // alert.
                if(authResponse.getStatusCode() == 200){
                    // These values must be saved before the OTP dialog opens, because submitOtp
                    // reads the mobile number and OTP id back from SessionPrefs, not from this
                    // response.
                    SessionPrefs.setBpNo(authResponse.getBpNo());
                    SessionPrefs.setMobileNo(authResponse.getMobileNumber());
                    SessionPrefs.setOtpId(authResponse.getOtpId());
                    SessionPrefs.setEmail(authResponse.getEmail());
                    SessionPrefs.setToken(authResponse.getToken());


                    // The positive callback is the only path from the dialog to submitOtp;
                    // showOtpDialog calls no other callback method.
                    showOtpDialog(MyAccount_Activity.this, authResponse.getMessage(), new DialogCallback() {
                        @Override
                        public void onPositiveClick() {
                            submitOtp();
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
                else {
                    // A non-200 login shows the server's message in an alert with only an OK
                    // button; both callbacks are empty, so OK just closes it.
                    showAlert(MyAccount_Activity.this,  authResponse.getMessage(), new DialogCallback(){

                        @Override
                        public void onPositiveClick() {

                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.dismissProgressDialog();
                String errorMsg = "";
                // This is the same error-to-message mapping as submitOtp uses, and the progress
                // dialog is closed before any message appears.
                if (error instanceof ServerError) {
                    errorMsg = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    errorMsg = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    errorMsg = "No internet Please check internet connection...";
                } else {
                    errorMsg = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(MyAccount_Activity.this, errorMsg);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // requestBody is null only if the first put failed before any earlier call set
                    // it.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        RequestManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Runs from the OTP dialog's submit button, and only after the field holds some text. It
     * relies on showOtpDialog having set otpField and on login having saved the mobile number and
     * OTP id.
     */
    private void submitOtp(){
        DialogUtils.showProgressDialog(this, "Please wait...");
        try {
            requestJson.put("MOBILE_NO", SessionPrefs.getMobileNo());
            requestJson.put("OTP_ID", SessionPrefs.getOtpId());
            requestJson.put("OTP", otpField.getText().toString());
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.VERIFY_OTP, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();

                Gson gson = new Gson();
                final OtpResponse otpResponse = gson.fromJson(response, OtpResponse.class);


                // On 200 the OTP dialog is dismissed before the dashboard opens; this activity is
                // not finished, so back from the dashboard returns here.
                if(otpResponse.getStatusCode() == 200){
                    SessionPrefs.setLoginStatus("YES");
                    otpDialog.dismiss();
                    DialogUtils.showMessage(MyAccount_Activity.this, "Login Successful");
                    Intent intent = new Intent(MyAccount_Activity.this, BillsInfo_Dashboard_Activity.class);
                    startActivity(intent);
                    return;
                }
                // Any other code leaves the dialog open with this hint and keeps the typed OTP so
                // the user can correct it.
                otpErrorView.setText("Enter Correct OTP");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the OTP dialog stays open behind the message, because only
                // the success path dismisses it.
                DialogUtils.dismissProgressDialog();
                String errorMsg = "";
                if (error instanceof ServerError) {
                    errorMsg = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    errorMsg = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    errorMsg = "No internet Please check internet connection...";
                } else {
                    errorMsg = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(MyAccount_Activity.this, errorMsg);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        RequestManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Builds a title-less, full-width dialog from otp_fragment_layout and stores it and its fields
     * in the statics. setCancelable(false) stops the back key and outside taps from closing it, so
     * the cancel image is the way out.
     */
    public static void showOtpDialog(Context context, String msg, DialogCallback callback){
        otpDialog = new Dialog(context);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setContentView(R.layout.otp_fragment_layout);
        otpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otpDialog.setCancelable(false);

        otpErrorView = otpDialog.findViewById(R.id.txtErrorMessage);
        otpField = otpDialog.findViewById(R.id.txtOTP);

        ImageView cancelImage = otpDialog.findViewById(R.id.cancelImageView);



        Button submitButton = otpDialog.findViewById(R.id.btnSubmit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field does nothing and shows no hint; any text clears the previous
                // error before the callback sends the request.
                if (!otpField.getText().toString().equalsIgnoreCase("")) {
                    otpErrorView.setText("");
                    callback.onPositiveClick();
                }
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog leaves the values that login saved in SessionPrefs in place.
                otpDialog.dismiss();
            }
        });

        otpDialog.show();

        // Limits the OTP field to at most six digits
        InputFilter filter = new InputFilter() {
            final int maxDigits = 7;
            final int maxDecimals = 0;

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter rebuilds the text as it would be after the edit: dest before dstart,
                // then the inserted slice of source, then dest after dend.
                String result = dest.subSequence(0, dstart)
                        + source.subSequence(start, end).toString()
                        + dest.subSequence(dend, dest.length());
                // [1-9]{0} matches nothing, so the digit part is [0-9]{0,6}; with "123456" already
                // typed, adding "7" gives "1234567", which fails, and the edit is rejected.
                if (!result
                        .matches("(([1-9]{0})([0-9]{0,"
                                + (maxDigits - 1)
                                + "})?)?(\\.[0-9]{0,"
                                + maxDecimals
                                + "})?")) {
                    // A rejected deletion returns the removed text so it stays in place; a
                    // rejected insertion returns "" so nothing is added.
                    if (source.length() == 0)
                        return dest.subSequence(dstart, dend);
                    return "";
                }
                // null tells Android to accept the edit unchanged.
                return null;
            }
        };
        // setFilters replaces every filter on the field, including any set in the layout.
        otpField.setFilters(new InputFilter[] { filter });
    }

    /**
     * An alert with only an OK button, built from alert_layout; the callback runs before the
     * dialog is dismissed.
     */
    public static  void showAlert(Context context, String msg, DialogCallback callback){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView)dialog.findViewById(R.id.tv_msg)).setText(msg);
        Button okButton = dialog.findViewById(R.id.dialog_positive);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPositiveClick();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_layout);
        initViews();
        // The static keeps the application context so it holds no reference to this activity.
        context = getApplicationContext();
        // The ID is kept in the field for the login body and also saved to SessionPrefs.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        SessionPrefs.setDeviceId(deviceId);
        setupListeners();
    }
}


/*
* Login Req

BP_NO
PASSWORD
DEVICEID





Otp Submit Req
MOBILE_NO
OTP_ID
OTP

* */
