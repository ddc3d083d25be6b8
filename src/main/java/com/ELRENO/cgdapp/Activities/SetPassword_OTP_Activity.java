/*
 * Collects a new password, its confirmation and the OTP, checks them locally, and then posts them
 * with the BP number, mobile number and OTP id that the previous screen stored in SessionPrefs.
 * The submit button runs validateAndSubmit, which either shows a toast naming the first missing or
 * mismatched field or calls submitPassword. An input filter limits what can be typed in the OTP
 * field. On a 200 status the server's message is shown and MyAccount_Activity is started.
 */
package com.ELRENO.cgdapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ELRENO.cgdapp.Activities.model.OtpResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.R;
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

public class SetPassword_OTP_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView navigationBackImage;
    private TextView navigationTitle;
    private EditText passwordEditText, confirmPasswordEditText, otpEditText;
    private Button submitButton;

    private String requestBody;
    /**
     * Created once per activity. submitPassword puts the same five keys on every call, so a repeat
     * submit overwrites them with the current values.
     */
    private JSONObject requestJson = new JSONObject();

    private void initViews() {

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        navigationBackImage = findViewById(R.id.navigation_back);
        navigationBackImage.setVisibility(View.VISIBLE);
        navigationTitle = findViewById(R.id.navigation_title);
        navigationTitle.setText("Set Password");
        navigationBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetPassword_OTP_Activity.super.onBackPressed();
            }
        });

        passwordEditText = findViewById(R.id.txtPassword);
        confirmPasswordEditText = findViewById(R.id.txtConfirmPassword);
        otpEditText = findViewById(R.id.txtOTP);

        submitButton = findViewById(R.id.btnSubmit);

        // Rejects any edit that would leave the OTP field holding anything but up to six digits
        InputFilter numberInputFilter = new InputFilter() {

            // The pattern uses maxDigits - 1 as its upper bound, [0-9]{0,6}, so a value of seven
            // allows six digits.
            final int maxDigits = 7;
            // Zero turns the decimal group into \.[0-9]{0,0}, which still matches a single dot
            // with no digits after it.
            final int maxDecimals = 0;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Builds the text the field would hold after this edit by splicing the incoming
                // characters into the current text over the replaced range.
                StringBuilder stringBuilder = new StringBuilder(dest);
                stringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());

                // The [1-9]{0} group matches nothing, so a leading zero is allowed. For example,
                // with "123456" in the field, typing 7 gives "1234567", which fails the match.
                if (!stringBuilder.toString().matches("(([1-9]{0})([0-9]{0,"
                        + (maxDigits - 1) + "})?)?(\\.[0-9]{0,"
                        + maxDecimals + "})?")) {

                    // An empty source means a deletion. If the result would not match, returning
                    // the removed span puts it back, so the old text stays.
                    if (source.length() == 0) {
                        return dest.subSequence(dstart, dend);
                    }

                    // Returning an empty string drops the typed characters, so the field keeps its
                    // previous text, as in the seven-digit example.
                    return "";
                }
                // Returning null tells Android to accept the edit unchanged.
                return null;
            }
        };
        // setFilters replaces any filters the field already had with this single filter.
        otpEditText.setFilters(new InputFilter[]{numberInputFilter});
    }

    private void setupSubmitListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSubmit();
            }
        });
    }

    /**
     * Checks in a fixed order and reports only the first failure: password, confirmation, match,
     * then OTP. For example, password "abc" with confirmation "ABC" passes both empty checks but
     * fails the case-sensitive equals, which gives "Enter Correct Confirm Password".
     */
    private void validateAndSubmit() {

        String msg = "";

        if (!passwordEditText.getText().toString().equalsIgnoreCase("")) {
            if (!confirmPasswordEditText.getText().toString().equalsIgnoreCase("")) {
                if (passwordEditText.getText().toString()
                        .equals(confirmPasswordEditText.getText().toString())) {
                    if (!otpEditText.getText().toString().equalsIgnoreCase("")) {
                        submitPassword();
                        // Returns early so the failure toast below is skipped after a valid
                        // submit.
                        return;
                    } else {
                        msg = "Enter OTP";
                    }
                } else {
                    msg = "Enter Correct Confirm Password";
                }
            } else {
                msg = "Enter Confirm Password";
            }
        } else {
            msg = "Enter Password";
        }

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends BP_NO, PASSWORD, MOBILE_NO, OTP and OTP_ID as one JSON body. The BP number, mobile
     * number and OTP id come from SessionPrefs, where SetPassword_Activity saved them before
     * opening this screen.
     */
    private void submitPassword() {

        // Dismissed at the top of both the success and the error listener.
        DialogUtils.showProgressDialog(this, "Please wait...");

        try {
            requestJson.put("BP_NO", SessionPrefs.getBpNo());
            requestJson.put("PASSWORD", passwordEditText.getText().toString());
            requestJson.put("MOBILE_NO", SessionPrefs.getMobileNo());
            requestJson.put("OTP", otpEditText.getText().toString());
            requestJson.put("OTP_ID", SessionPrefs.getOtpId());
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiUrls.SET_PASSWORD,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DialogUtils.dismissProgressDialog();
                        Gson gson = new Gson();
                        // The reply is parsed with the OTP model, and only its statusCode and
                        // message are used.
                        OtpResponse otpResponse = gson.fromJson(response, OtpResponse.class);
                        if (otpResponse.getStatusCode() == 200) {
                            DialogUtils.showMessage(SetPassword_OTP_Activity.this, otpResponse.getMessage());
                            // This activity does not call finish, so it stays on the back stack
                            // beneath MyAccount_Activity.
                            Intent i = new Intent(SetPassword_OTP_Activity.this, MyAccount_Activity.class);
                            startActivity(i);
                        } else {
                            Toast.makeText(SetPassword_OTP_Activity.this, otpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtils.dismissProgressDialog();
                        String msg;
                        // Maps Volley error types to messages the same way the other screens do,
                        // with a generic message for anything else.
                        if (error instanceof ServerError) {
                            msg = "Server Error try again...";
                        } else if (error instanceof TimeoutError) {
                            msg = "Timeout please try again...";
                        } else if (error instanceof NoConnectionError) {
                            msg = "No internet Please check internet connection...";
                        } else {
                            msg = "Oop's something went wrong please try again...";
                        }
                        DialogUtils.showMessage(SetPassword_OTP_Activity.this, msg);
                    }
                }
        ) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setpassword_otp_layout);

        initViews();
        setupSubmitListener();
    }
}
