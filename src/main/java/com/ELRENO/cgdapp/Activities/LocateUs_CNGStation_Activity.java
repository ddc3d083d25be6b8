/*
 * Shows the CNG stations for one city. onCreate binds the toolbar and the list, then loadStations
 * posts the city id from the launching intent as JSON to the station endpoint through the shared
 * request queue. A progress dialog stays up until Volley calls one of the two listeners. A 200
 * status code in the parsed reply fills the list through CngStationAdapter, any other code shows
 * the server's message, and each network failure type gets its own fixed message.
 */
package com.ELRENO.cgdapp.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.Activities.model.StationListResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.adapters.CngStationAdapter;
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

public class LocateUs_CNGStation_Activity extends AppCompatActivity {
    private ImageView backButton;
    private TextView titleView;
    private Toolbar toolbar;

    private ListView stationList;

    /**
     * Payload built on each load; requestBody keeps its serialized text for getBody, which Volley
     * reads when it sends the request after loadStations has returned.
     */
    private JSONObject requestJson = new JSONObject();
    private String requestBody;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("CNG Station");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow runs the activity's default back handling, which closes this
                // screen.
                LocateUs_CNGStation_Activity.super.onBackPressed();
            }
        });


        stationList = findViewById(R.id.locateUsCityListView);



    }

    /**
     * The progress dialog opened here is closed by whichever listener fires, so every path of the
     * request must dismiss it.
     */
    private void loadStations() {
        DialogUtils.showProgressDialog(this, "Please wait...");
        try {
            // String.valueOf turns a missing extra into the text "null", so the request is still
            // sent and the server decides the reply; an extra of 42 is sent as "42".
            requestJson.put("S_CITY_ID", String.valueOf(getIntent().getSerializableExtra("S_CITY_ID")));
            requestBody = requestJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.CNG_STATIONS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();
                Gson gson = new Gson();
                // The status code inside the JSON body, not the HTTP status, chooses the branch
                // below.
                StationListResponse stationListResponse = gson.fromJson(response, StationListResponse.class);
                if(stationListResponse.getStatusCode() == 200){
                    // A new adapter is set on each successful reply and replaces any earlier one.
                    CngStationAdapter adapter = new CngStationAdapter(LocateUs_CNGStation_Activity.this, stationListResponse.getStations());
                    stationList.setAdapter(adapter);
                }
                else {
                    DialogUtils.showMessage(LocateUs_CNGStation_Activity.this, stationListResponse.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.dismissProgressDialog();
                String errorMsg = "";
                // The checks run in order and the first match wins; any other VolleyError subtype
                // falls through to the generic message.
                if (error instanceof ServerError) {
                    errorMsg = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    errorMsg = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    errorMsg = "No internet Please check internet connection...";
                } else {
                    errorMsg = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(LocateUs_CNGStation_Activity.this, errorMsg);
            }
        }) {
            @Override
            public String getBodyContentType() {
                // Replaces StringRequest's default form-encoded content type so the server reads
                // the body as JSON.
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // The JSON text is encoded as UTF-8, and a null body is sent as no body.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        // The singleton queue owns the request from here on; the listeners run later on the main
        // thread.
        RequestManager.getInstance(this).addToRequestQueue(stringRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locate_us_city_layout);
        initViews();
        loadStations();
    }
}
