/*
 * Fetches the user's bill list from the bill-details endpoint and draws each bill's consumption as
 * one bar in a chart. onCreate sets up the toolbar and sends the request. The success listener
 * stores the bills in usageReadings and only then builds the chart data, because createBarDataSets
 * reads that field. The x-axis labels come from a fixed list of six, no matter how many bills
 * arrive.
 */
package com.ELRENO.cgdapp.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.Bill;
import com.ELRENO.cgdapp.Activities.model.BillListResponse;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewConsumePattern_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView navigationBackImage;
    private TextView navigationTitle;

    private String requestBody;
    private JSONObject requestJson = new JSONObject();

    /**
     * Null until a 200 reply arrives; the chart builders read it, so they must not run before it
     * is set.
     */
    private List<Bill> usageReadings;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        navigationBackImage = findViewById(R.id.navigation_back);
        navigationBackImage.setVisibility(View.VISIBLE);
        navigationTitle = findViewById(R.id.navigation_title);
        navigationTitle.setText("View Consume Pattern");
        navigationBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewConsumePattern_Activity.super.onBackPressed();
            }
        });
    }

    /**
     * Posts the BP number, session token and device id from SessionPrefs, using the same endpoint
     * and body fields as the past-bills screen.
     */
    private void requestConsumePattern() {
        DialogUtils.showProgressDialog(this, "Please wait...");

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
                        if (billListResponse.getStatusCode() == 200) {
                            usageReadings = billListResponse.getBills();
                            BarChart chart = findViewById(R.id.chart);
                            // Builds the labels and the bar data here, from usageReadings, which
                            // was assigned just above.
                            chart.setData(new BarData(createMonthLabels(), createBarDataSets()));
                            chart.setDescription("Contoso Energy");
                            // Animates both axes, taking 2000 ms on each.
                            chart.animateXY(2000, 2000);
                        } else {
                            // A non-200 status shows the server's message and leaves the chart
                            // without data.
                            DialogUtils.showMessage(ViewConsumePattern_Activity.this, billListResponse.getMessage());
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
                        DialogUtils.showMessage(ViewConsumePattern_Activity.this, msg);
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

    /**
     * Wraps the readings in one data set with one bar per bill, using the list position as the x
     * index. For example, readings "12.5" and "30" give entries (12.5, 0) and (30, 1).
     */
    private ArrayList<BarDataSet> createBarDataSets() {

        ArrayList<BarEntry> entries = new ArrayList<>();

        for (int i = 0; i < usageReadings.size(); i++) {

            // Float.parseFloat throws NumberFormatException on non-numeric text and
            // NullPointerException on null, and neither is caught here.
            float value = Float.parseFloat(usageReadings.get(i).getConsumptionDetail());

            BarEntry barEntry = new BarEntry(value, i);

            entries.add(barEntry);
        }

        BarDataSet barDataSet = new BarDataSet(entries, "Contoso Energy");
        // Sets one fill colour, RGB 255/153/51, for every bar.
        barDataSet.setColor(Color.rgb(255, 153, 51));


        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);

        return dataSets;
    }

    /**
     * Returns six ordinal labels regardless of how many readings there are; bar i lines up with
     * label i.
     */
    private ArrayList<String> createMonthLabels() {

        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("1st");
        xAxis.add("2nd");
        xAxis.add("3rd");
        xAxis.add("4th");
        xAxis.add("5th");
        xAxis.add("6th");

        return xAxis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_consumepattern_layout);

        initViews();
        requestConsumePattern();
    }
}
