/*
 * Fetches the customer's profile for the BP_NO held in SessionPrefs and lists its details.
 * onCreate binds the views and calls sendProfileRequest, which shows a progress dialog, builds a
 * JSON body from session values and queues a Volley POST. The response callback parses the reply
 * with Gson and either fills the list through ProfileDetailAdapter or shows the server's message.
 * The error callback picks a message from the Volley error type. Both callbacks dismiss the
 * progress dialog first.
 */
package com.ELRENO.cgdapp.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.model.CustomerProfileResponse;
import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.ProfileDetailAdapter;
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

public class ViewProfileDetails_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;
	private ListView listView;

	private void initViews() {
		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		backButton = findViewById(R.id.navigation_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = findViewById(R.id.navigation_title);
		titleView.setText("View Profile Details");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewProfileDetails_Activity.super.onBackPressed();
			}
		});

		listView = findViewById(R.id.profileListView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_profiledetails_layout);
		initViews();
		sendProfileRequest();
	}

	/**
	 * Body text that sendProfileRequest builds and getBody reads when Volley sends the request; it
	 * stays null if building the JSON throws.
	 */
	private String requestBody;
	private JSONObject requestJson = new JSONObject();

	private void sendProfileRequest() {

		DialogUtils.showProgressDialog(this,"Please wait...");
		try {

			// Session values are sent under the keys BP_NO, TOKEN and DEVICEID. If a put throws,
			// requestBody is never set, getBody returns null and the POST goes out with no body.
			requestJson.put("BP_NO", SessionPrefs.getBpNo());
			requestJson.put("TOKEN", SessionPrefs.getToken());
			requestJson.put("DEVICEID", SessionPrefs.getDeviceId());
			requestBody = requestJson.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiUrls.PROFILE_DETAILS_URL, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				DialogUtils.dismissProgressDialog();

				CustomerProfileResponse profileResponse = new Gson().fromJson(response, CustomerProfileResponse.class);

				// Only a status code of 200 inside the parsed body counts as success; any other
				// code shows the server's message and leaves the list empty.
				if (profileResponse.getStatusCode() == 200) {

					ProfileDetailAdapter adapter = new ProfileDetailAdapter(ViewProfileDetails_Activity.this, profileResponse.getCustomerProfile());
					listView.setAdapter(adapter);

				} else {
					DialogUtils.showMessage(ViewProfileDetails_Activity.this, profileResponse.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

				DialogUtils.dismissProgressDialog();
				// Server, timeout and no-connection errors each get their own message; any other
				// VolleyError subtype falls through to the generic text.
				if (error instanceof ServerError) {
					DialogUtils.showMessage(ViewProfileDetails_Activity.this, "Server Error try again...");
				} else if (error instanceof TimeoutError) {
					DialogUtils.showMessage(ViewProfileDetails_Activity.this, "Timeout please try again...");
				} else if (error instanceof NoConnectionError) {
					DialogUtils.showMessage(ViewProfileDetails_Activity.this, "No internet Please check internet connection...");
				} else {
					DialogUtils.showMessage(ViewProfileDetails_Activity.this, "Oop's something went wrong please try again...");

				}
			}
		}) {
			@Override
			public String getBodyContentType() {
				// Declares the body as JSON, to match the UTF-8 bytes of the JSON object text that
				// getBody returns.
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
		// The request goes to the shared queue from RequestManager. Volley delivers both callbacks
		// on the main thread, so they can update dialogs and the list directly.
		RequestManager.getInstance(ViewProfileDetails_Activity.this).addToRequestQueue(stringRequest);
	}
}
