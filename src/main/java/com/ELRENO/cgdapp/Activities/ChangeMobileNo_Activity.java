/*
 * Lets the user submit a new mobile number. The submit button first checks that the field is not
 * empty; then submitMobileNo posts the number as JSON. When the parsed reply carries a 200 status,
 * the number and the returned OTP id are stored in SessionPrefs and SetPassword_OTP_Activity
 * opens. Any other status shows the server message as a toast, and network failures show a dialog.
 * A progress dialog covers the time between sending and either callback.
 */
package com.ELRENO.cgdapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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

public class ChangeMobileNo_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private EditText mobileNoInput;
    private Button submitButton;
    /**
     * Reused across submissions; put overwrites MOBILE_NO, so the body always carries the latest
     * input.
     */
    private JSONObject requestJson = new JSONObject();
    private String requestBody;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Update Mobile No");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mobileNoInput = findViewById(R.id.txtMobileNo);
        submitButton = findViewById(R.id.btnSubmit);

    }


    private void setListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Rejects only a completely empty field; spaces or any other text pass through
                // unchecked to the server.
                if (!mobileNoInput.getText().toString().equalsIgnoreCase(""))
                    submitMobileNo();
                else
                    Toast.makeText(ChangeMobileNo_Activity.this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void submitMobileNo() {

        DialogUtils.showProgressDialog(ChangeMobileNo_Activity.this, "Please wait...");

        try {
            // Reads the field when the request is built. The success callback reads it again
            // later, so edits made while waiting change what gets stored.
            requestJson.put("MOBILE_NO", mobileNoInput.getText().toString());
            requestBody = requestJson.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.CHANGE_MOBILE_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();
                Gson gson = new Gson();
                OtpResponse otpResponse = gson.fromJson(response, OtpResponse.class);
                if (otpResponse.getStatusCode() == 200) {

                    // Both values are written to the session before the OTP screen starts.
                    SessionPrefs.setMobileNo(mobileNoInput.getText().toString());
                    SessionPrefs.setOtpId(otpResponse.getOtpId());
                    Intent intent = new Intent(ChangeMobileNo_Activity.this, SetPassword_OTP_Activity.class);
                    startActivity(intent);
                    // The return skips the toast below, which is only for non-200 replies.
                    return;
                }
                Toast.makeText(ChangeMobileNo_Activity.this, otpResponse.getMessage(), Toast.LENGTH_SHORT).show();

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.dismissProgressDialog();
                String message = null;
                // Server, timeout and no-connection errors each get their own text, and every
                // other error gets a generic one.
                if (error instanceof ServerError) {
                    message = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    message = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    message = "No internet Please check internet connection...";
                } else {
                    message = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(ChangeMobileNo_Activity.this, message);

            }
        }) {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


            @Override
            public byte[] getBody() {
                try {
                    // A null requestBody, possible only if put failed on the first submit, sends
                    // the POST without a body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }

        };

        // Queues the request and returns at once; the reply is handled in the listeners above.
        RequestManager.getInstance(ChangeMobileNo_Activity.this).addToRequestQueue(stringRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_mobile_no_layout);
        initViews();
        setListeners();

    }

}
