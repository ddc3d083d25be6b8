/*
 * Shows a list of cities and opens the station screen for the tapped one. onCreate inflates the
 * layout, sets up the toolbar, starts fetchCities and registers the row click handler. fetchCities
 * issues a GET and parses the reply with Gson. On a 200 status it stores the city list and builds
 * the list adapter from it. A tap reads the city id from that stored list, saves it in the static
 * selectedCityId and passes it to LocateUs_CNGStation_Activity as the S_CITY_ID extra.
 */
package com.ELRENO.cgdapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.City;
import com.ELRENO.cgdapp.Activities.model.CityListResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.CityListAdapter;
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

import org.json.JSONObject;

public class LocateUs_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ListView cityListView;
    /**
     * Stays null in this class, so getBody returns null and the GET is sent without a body.
     */
    private String requestBody;
    private JSONObject requestJson = new JSONObject();
    /**
     * Null until the first successful reply. It is filled together with the adapter, so the list
     * has rows to tap only once this is set.
     */
    private List<City> cities;
    /**
     * Static, so the last chosen id is readable from other classes and outlives this activity
     * instance.
     */
    public static Integer selectedCityId;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("City");
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        cityListView = findViewById(R.id.locateUsCityListView);

    }

    private void fetchCities() {

        DialogUtils.showProgressDialog(LocateUs_Activity.this, "Please wait...");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, ApiUrls.CITY_LIST_URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                DialogUtils.dismissProgressDialog();
                Gson gson = new Gson();
                CityListResponse cityListResponse = gson.fromJson(response, CityListResponse.class);
                // Only a 200 status in the parsed body replaces cities and the adapter. Otherwise
                // the server message is shown and the list keeps its previous contents, which are
                // empty on first load.
                if (cityListResponse.getStatusCode() == 200) {
                    cities = cityListResponse.getCities();
                    CityListAdapter cityListAdapter = new CityListAdapter(LocateUs_Activity.this, cities);
                    cityListView.setAdapter(cityListAdapter);
                } else {
                    DialogUtils.showMessage(LocateUs_Activity.this, cityListResponse.getMessage());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                DialogUtils.dismissProgressDialog();
                String message = null;
                if (error instanceof ServerError) {
                    message = "Server Error try again...";
                } else if (error instanceof TimeoutError) {
                    message = "Timeout please try again...";
                } else if (error instanceof NoConnectionError) {
                    message = "No internet Please check internet connection...";
                } else {
                    message = "Oop's something went wrong please try again...";
                }
                DialogUtils.showMessage(LocateUs_Activity.this, message);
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
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };
        RequestManager.getInstance(LocateUs_Activity.this).addToRequestQueue(stringRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.locate_us_city_layout);
        initViews();
        // The request is queued before the click listener is set. Its callbacks run later on the
        // main thread, so the listener is in place before any rows appear.
        fetchCities();
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The position indexes cities, the same list given to CityListAdapter; for
                // example, tapping the third row reads cities.get(2).
                selectedCityId = cities.get(position).getCityId();
                Intent intent = new Intent(LocateUs_Activity.this, LocateUs_CNGStation_Activity.class);
                intent.putExtra("S_CITY_ID", selectedCityId);
                startActivity(intent);
            }
        });


    }
}
