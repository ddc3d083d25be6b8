/*
 * Lets a user begin setting a password, either for a new registration or a forgotten password, by
 * entering a BP number, confirming the registered mobile number the server returns, and then
 * requesting an OTP. Submitting posts the BP number to the validate endpoint. On success a dialog
 * shows the number and either continues to the OTP request or opens ChangeMobileNo_Activity.
 * Before moving on, it stores the BP number, mobile number and OTP id in SessionPrefs, where
 * SetPassword_OTP_Activity reads them. Both requests share one JSONObject and one body string, so
 * each call adds keys to the same object.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ELRENO.cgdapp.Activities.model.MobileNumberResponse;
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

public class SetPassword_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView navigationBackImage;
    private TextView navigationTitle;
    private EditText bpNoEditText;
    private Button submitButton;

    /**
     * Read by getBody when Volley sends a request and rewritten each time a request is built. If
     * the first JSON build fails it stays null, and the request then goes out with no body.
     */
    private String requestBody;
    /**
     * Shared by both requests and never cleared, so keys build up. The OTP request body still
     * carries the BP_NO put by the validate call, and a second submit overwrites BP_NO with the
     * current field text.
     */
    private JSONObject requestJson = new JSONObject();
    /**
     * Kept as a field because the dialog callbacks and requestOtp run after onResponse returns and
     * still need the mobile number.
     */
    private MobileNumberResponse mobileCheckResponse;

    private void initViews() {

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        navigationBackImage = findViewById(R.id.navigation_back);
        navigationBackImage.setVisibility(View.VISIBLE);
        navigationTitle = findViewById(R.id.navigation_title);
        navigationBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the superclass back handling directly, so this screen closes as it would
                // on the system back key.
                SetPassword_Activity.super.onBackPressed();
            }
        });

        bpNoEditText = findViewById(R.id.txtSetBPNo);
        submitButton = findViewById(R.id.btnSubmit);
    }

    /**
     * Static, so it needs only a Context. The caller's DialogCallback decides what the continue
     * and change-number links do, and each link calls its callback before dismissing the dialog.
     */
    public static void showMobileNoDialog(Context context, String mobileNo, final DialogCallback callback) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.display_mobileno_dialog_layout);

        // Applied after setContentView so the dialog window spans the screen width while its
        // height fits the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView displayMobileNoView = dialog.findViewById(R.id.txtDisplayMobileNo);
        displayMobileNoView.setText(mobileNo);

        TextView changeMobileNoView = dialog.findViewById(R.id.txtChangeMobileNo);
        TextView continueView = dialog.findViewById(R.id.txtContinue);

        // The change-number link is offered only when the flag equals "Registration", ignoring
        // case. INVISIBLE hides the link but keeps its space in the layout.
        if(MyAccount_Activity.setPasswordSource.equalsIgnoreCase("Registration")) {
            changeMobileNoView.setVisibility(View.VISIBLE);
        } else {
            changeMobileNoView.setVisibility(View.INVISIBLE);
        }

        changeMobileNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onChangeMobileNo();
                dialog.dismiss();
            }
        });

        continueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onContinue();
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    private void setupSubmitListener() {

        // Prefills the field with the stored user id, so a returning user can submit without
        // typing.
        bpNoEditText.setText(SessionPrefs.getUserId());

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; text made of spaces is still sent to
                // the server.
                if (!bpNoEditText.getText().toString().equalsIgnoreCase("")) {
                    requestRegisteredMobile();
                } else {
                    DialogUtils.showMessage(SetPassword_Activity.this, "Enter BP NO...");
                }
            }
        });
    }

    private void requestRegisteredMobile() {

        // Shown before the request is queued and dismissed first in both the success and the error
        // listener, so every outcome closes it.
        DialogUtils.showProgressDialog(this, "Please wait...");

        // On JSONException, requestBody keeps whatever it held before (null on the first call),
        // and the request is still sent.
        try {
            requestJson.put("BP_NO", bpNoEditText.getText().toString());
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiUrls.VALIDATE_BP_NO,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DialogUtils.dismissProgressDialog();
                        Gson gson = new Gson();
                        // The status checked next is the statusCode field inside the JSON body,
                        // not the HTTP status; Volley routes non-2xx HTTP replies to the error
                        // listener instead.
                        mobileCheckResponse = gson.fromJson(response, MobileNumberResponse.class);
                        if (mobileCheckResponse.getStatusCode() == 200) {
                            // The dialog shows the number with a label in front, while
                            // SessionPrefs later gets the bare number from the response.
                            String msg = "Registered Mobile No: " + mobileCheckResponse.getMobileNumber();
                            showMobileNoDialog(SetPassword_Activity.this, msg, new DialogCallback() {
                                @Override
                                public void onContinue() {
                                    // The BP number and mobile number are saved before requestOtp
                                    // because the OTP screen reads both from SessionPrefs when it
                                    // submits the password.
                                    SessionPrefs.setBpNo(bpNoEditText.getText().toString());
                                    SessionPrefs.setMobileNo(mobileCheckResponse.getMobileNumber());
                                    requestOtp();
                                }

                                @Override
                                public void onChangeMobileNo() {
                                    // Only the BP number is saved on this path; the change-number
                                    // screen opens without a mobile number being stored.
                                    SessionPrefs.setBpNo(bpNoEditText.getText().toString());
                                    Intent i = new Intent(SetPassword_Activity.this, ChangeMobileNo_Activity.class);
                                    startActivity(i);
                                }
                            });
                        } else {
                            // A non-200 status shows the server's message and leaves the user on
                            // this screen to try again.
                            Toast.makeText(SetPassword_Activity.this, mobileCheckResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtils.dismissProgressDialog();
                        String msg;
                        // Each of the three Volley error types gets its own message; any other
                        // VolleyError type falls through to the generic text.
                        if (error instanceof ServerError) {
                            msg = "Server Error try again...";
                        } else if (error instanceof TimeoutError) {
                            msg = "Timeout please try again...";
                        } else if (error instanceof NoConnectionError) {
                            msg = "No internet Please check internet connection...";
                        } else {
                            msg = "Oop's something went wrong please try again...";
                        }
                        DialogUtils.showMessage(SetPassword_Activity.this, msg);
                    }
                }
        ) {
            // Overrides the default form-encoded content type so the server reads the body as
            // JSON.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Encodes the current body string as UTF-8 bytes; a null body makes the
                    // request go out with no body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        // Adds the request to the shared queue from RequestManager and returns at once; Volley
        // later calls one of the listeners on the main thread.
        RequestManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    /**
     * Asks the server to send an OTP to the mobile number from the validate reply. On success it
     * stores the returned OTP id and opens SetPassword_OTP_Activity.
     */
    private void requestOtp() {

        DialogUtils.showProgressDialog(this, "Please wait...");

        try {
            // Added to the same object the validate call used, so the body sent here holds both
            // BP_NO and MOBILE_NO.
            requestJson.put("MOBILE_NO", mobileCheckResponse.getMobileNumber());
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiUrls.SEND_OTP,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DialogUtils.dismissProgressDialog();
                        Gson gson = new Gson();
                        OtpResponse otpResponse = gson.fromJson(response, OtpResponse.class);
                        if (otpResponse.getStatusCode() == 200) {
                            // The OTP id has to be stored here because the later password
                            // submission sends it along with the OTP the user types.
                            SessionPrefs.setOtpId(otpResponse.getOtpId());
                            Intent i = new Intent(SetPassword_Activity.this, SetPassword_OTP_Activity.class);
                            startActivity(i);
                        } else {
                            Toast.makeText(SetPassword_Activity.this, otpResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtils.dismissProgressDialog();
                        String msg;
                        if (error instanceof ServerError) {
                            msg = "Server Error try again...";
                        } else if (error instanceof TimeoutError) {
                            msg = "Timeout please try again...";
                        } else if (error instanceof NoConnectionError) {
                            msg = "No internet Please check internet connection...";
                        } else {
                            msg = "Oop's something went wrong please try again...";
                        }
                        DialogUtils.showMessage(SetPassword_Activity.this, msg);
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
        setContentView(R.layout.login_set_passord_layout);

        initViews();
        setupSubmitListener();

        // Uses the same flag as the dialog: "Registration" gives the registration title, and any
        // other value gives the forgot-password title.
        if(MyAccount_Activity.setPasswordSource.equalsIgnoreCase("Registration")) {
            navigationTitle.setText("New Registration");
        } else {
            navigationTitle.setText("Forgot Password");
        }
    }
}
