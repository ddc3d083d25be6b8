/*
 * Dashboard for the logged-in account's bills. onCreate inflates the layout, looks up the views,
 * attaches click handlers to the four shortcut tiles and sets up an image slider with dot
 * indicators. It then shows the account number from SessionPrefs and starts fetchBillInfo. That
 * request posts the session's number, token and device id as JSON. When the parsed reply carries a
 * 200 status, it writes the outstanding amount into its view; otherwise, and on network errors, it
 * shows a message dialog. A progress dialog from DialogUtils stays up from the start of the
 * request until either callback runs.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.OutstandingAmountResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.MainActivity;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.SliderPagerAdapter;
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

public class BillsInfo_Dashboard_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView, billNoView, outstandingAmountView, pastBillsView, pastPaymentsView, profileView, consumePatternView;
    private TabLayout tabDots;
    ViewPager viewPager;
    /**
     * Holds the JSON text that getBody sends; fetchBillInfo sets it before queuing the request.
     */
    private String requestBody;
    /**
     * One JSONObject kept for the activity's lifetime. put replaces existing keys, so repeated
     * fetches send the current session values and never add duplicate keys.
     */
    private JSONObject requestJson = new JSONObject();

    // Shows a message dialog that closes itself after one second
    public static void showDialog(Context context, String message, final DialogCallback callback) {

        // A plain Dialog with no title bar, stretched to full width, with its height sized to the
        // content.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = dialog.findViewById(R.id.tv_msg);
        textView.setText(message);

        dialog.show();

        // The Handler binds to the calling thread's looper, so callers must be on a thread with a
        // looper, normally the UI thread; dismiss runs there 1000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }


    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Bills Info");
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the back arrows on the other screens, this one starts MainActivity with a
                // new intent instead of calling onBackPressed, so this screen is not finished.
                Intent intent = new Intent(BillsInfo_Dashboard_Activity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        billNoView = findViewById(R.id.txtBPNo);
        outstandingAmountView = findViewById(R.id.txtOutstandingAmt);
        pastBillsView = findViewById(R.id.txtViewPastBills);
        pastPaymentsView = findViewById(R.id.txtViewPastPayments);
        profileView = findViewById(R.id.txtProfileDetails);
        consumePatternView = findViewById(R.id.txtConsumePattern);
        // The newline splits each tile label over two lines.
        pastBillsView.setText("View Past\nBills");
        pastPaymentsView.setText("View Past\nPayments");
        profileView.setText("Profile\nDetails");
        consumePatternView.setText("Consume\nPattern");
        viewPager = findViewById(R.id.viewPager);
        tabDots = findViewById(R.id.tabDots);

    }

    private void setListeners() {
        pastBillsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillsInfo_Dashboard_Activity.this, ViewPastBills_Activity.class);
                startActivity(intent);
            }
        });

        pastPaymentsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillsInfo_Dashboard_Activity.this, ViewPastPayments_Activity.class);
                // Tapping Past Payments shows the one-second coming-soon dialog; no screen is
                // started.
                showComingSoon();
            }
        });

        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillsInfo_Dashboard_Activity.this, ViewProfileDetails_Activity.class);
                startActivity(intent);
            }
        });
        consumePatternView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BillsInfo_Dashboard_Activity.this, ViewConsumePattern_Activity.class);
                startActivity(intent);
            }
        });


    }

    private void fetchBillInfo() {

        // Shown before the request is queued and dismissed as the first step of both callbacks, so
        // it closes whether the call succeeds or fails.
        DialogUtils.showProgressDialog(BillsInfo_Dashboard_Activity.this, "Please wait...");

        try {
            requestJson.put("BP_NO", SessionPrefs.getBpNo());
            requestJson.put("TOKEN", SessionPrefs.getToken());
            requestJson.put("DEVICEID", SessionPrefs.getDeviceId());

            // If any put throws, this line is skipped. requestBody then keeps its previous value,
            // or stays null on the first call, in which case getBody sends no body.
            requestBody = requestJson.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }


        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.BILL_INFO_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();
                Gson gson = new Gson();
                OutstandingAmountResponse outstandingAmountResponse = gson.fromJson(response, OutstandingAmountResponse.class);
                // Volley calls onResponse only for a successful HTTP reply. Success is then judged
                // again by the status code field inside the parsed JSON, and any value other than
                // 200 shows the server's message.
                if (outstandingAmountResponse.getStatusCode() == 200) {
                    outstandingAmountView.setText(outstandingAmountResponse.getOutstandingAmount());
                } else {
                    DialogUtils.showMessage(BillsInfo_Dashboard_Activity.this, outstandingAmountResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.dismissProgressDialog();
                String message = null;
                // Maps Volley's error subclasses to user messages; anything that is not a server,
                // timeout or no-connection error gets the generic text.
                if (error instanceof ServerError) {
                    message = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    message = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    message = "No internet Please check internet connection...";
                } else {
                    message = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(BillsInfo_Dashboard_Activity.this, message);
            }
        }) {

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON, replacing StringRequest's default form-encoded
                // content type.
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Encodes the prepared JSON text as UTF-8 bytes.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        // Adds the request to the shared queue from RequestManager. The callbacks arrive later on
        // the main thread, after onCreate has returned.
        RequestManager.getInstance(BillsInfo_Dashboard_Activity.this).addToRequestQueue(stringRequest);
    }

    private void showComingSoon() {
        showDialog(BillsInfo_Dashboard_Activity.this, "Coming soon...", new DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bills_info_dashboard_activity_layout);
        initViews();
        setListeners();

        SliderPagerAdapter adapter = new SliderPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The second argument, true, makes the dots refresh when the adapter's data changes.
        tabDots.setupWithViewPager(viewPager, true);
        billNoView.setText(SessionPrefs.getBpNo());
        // Runs last, so every view the callbacks touch is already bound.
        fetchBillInfo();
    }

}
