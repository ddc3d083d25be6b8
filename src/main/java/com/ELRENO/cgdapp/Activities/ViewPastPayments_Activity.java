/*
 * Shows past payments in a list whose rows come entirely from PastPaymentsAdapter. This activity
 * only sets the layout, gives the toolbar a back arrow and title, and attaches the adapter.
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
import com.ELRENO.cgdapp.adapters.PastPaymentsAdapter;

public class ViewPastPayments_Activity extends AppCompatActivity {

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
		titleView.setText("View Past Payments");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ViewPastPayments_Activity.super.onBackPressed();
			}
		});

		// The list view is bound here so that it is not null when onCreate attaches the adapter
		// right after initViews returns.
		listView = findViewById(R.id.pastPaymentListView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_pastpayments_layout);
		initViews();
		PastPaymentsAdapter adapter = new PastPaymentsAdapter(this);
		listView.setAdapter(adapter);
	}
}
