/*
 * Fetches the user's bills, shows them in a list, and opens a detail dialog when a bill is tapped.
 * onCreate queues the request and attaches the item-click listener. The success listener stores
 * the list in bills and hands it to PastBillsAdapter. The click listener looks up the tapped
 * position in that same list and shows the single Bill through BillInfoAdapter in a dialog.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.Bill;
import com.ELRENO.cgdapp.Activities.model.BillListResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.BillInfoAdapter;
import com.ELRENO.cgdapp.adapters.PastBillsAdapter;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPastBills_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView navigationBackImage;
    private TextView navigationTitle;
    private ListView billsListView;

    private String requestBody;
    private JSONObject requestJson = new JSONObject();

    /**
     * Shared by the list adapter and the click listener. It is null until a 200 reply, but the
     * adapter is set only after it is assigned, so no rows exist to click before then.
     */
    private List<Bill> bills;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        navigationBackImage = findViewById(R.id.navigation_back);
        navigationBackImage.setVisibility(View.VISIBLE);
        navigationTitle = findViewById(R.id.navigation_title);
        navigationTitle.setText("View Past Bills");
        navigationBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewPastBills_Activity.super.onBackPressed();
            }
        });

        billsListView = findViewById(R.id.pastBillsListView);
    }

    /**
     * Posts the BP number, session token and device id from SessionPrefs as a JSON body to the
     * bill-details endpoint.
     */
    private void requestPastBills() {

        DialogUtils.showProgressDialog(this, "Please wait...");

        // On a JSON error the previous body is sent instead (null, and so no body, the first
        // time).
        try {
            requestJson.put("BP_NO", SessionPrefs.getBpNo());
            requestJson.put("TOKEN", SessionPrefs.getToken());
            requestJson.put("DEVICEID", SessionPrefs.getDeviceId());
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                ApiUrls.BILL_DETAILS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        DialogUtils.dismissProgressDialog();
                        Gson gson = new Gson();
                        BillListResponse billListResponse = gson.fromJson(response, BillListResponse.class);
                        // Compares the statusCode field inside the JSON reply, not the HTTP status
                        // code.
                        if (billListResponse.getStatusCode() == 200) {
                            bills = billListResponse.getBills();
                            // The adapter is built over the same list object kept in bills, which
                            // the click listener indexes by position.
                            PastBillsAdapter adapter = new PastBillsAdapter(ViewPastBills_Activity.this, bills);
                            billsListView.setAdapter(adapter);
                        } else {
                            // A non-200 status shows the server's message and leaves the list
                            // empty.
                            DialogUtils.showMessage(ViewPastBills_Activity.this, billListResponse.getMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DialogUtils.dismissProgressDialog();
                        String msg;
                        // Maps each of the three Volley error types to its own message; any other
                        // error gets the generic text.
                        if (error instanceof ServerError) {
                            msg = "Server Error try again...";
                        } else if (error instanceof TimeoutError) {
                            msg = "Timeout please try again...";
                        } else if (error instanceof NoConnectionError) {
                            msg = "No internet Please check internet connection...";
                        } else {
                            msg = "Oop's something went wrong please try again...";
                        }
                        DialogUtils.showMessage(ViewPastBills_Activity.this, msg);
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
                    // Encodes the body as UTF-8; a null body sends the request with no body.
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
        setContentView(R.layout.view_pastbills_layout);

        initViews();
        // The request is only queued here, so the listener below is attached before any reply
        // arrives.
        requestPastBills();

        billsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Uses position as a direct index into bills, so each row maps to the matching
                // list entry.
                Bill bill = bills.get(position);

                final Dialog dialog = new Dialog(ViewPastBills_Activity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.user_info_layout);
                // Not cancelable, so the back key and taps outside the dialog leave it open; only
                // the cancel image dismisses it.
                dialog.setCancelable(false);

                // Set after setContentView so the dialog spans the screen width and its height
                // fits the content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView cancelImageView = dialog.findViewById(R.id.cancelImage);
                cancelImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                ListView infoListView = dialog.findViewById(R.id.userInfoListView);
                // The detail list is built from the one tapped bill by BillInfoAdapter.
                BillInfoAdapter adapter = new BillInfoAdapter(ViewPastBills_Activity.this, bill);
                infoListView.setAdapter(adapter);

                dialog.show();
            }
        });
    }
}
