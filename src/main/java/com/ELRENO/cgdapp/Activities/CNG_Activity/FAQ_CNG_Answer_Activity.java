/*
 * Shows the CNG FAQ list with the same layout and toolbar as FAQ_CNG_Activity, but it sets
 * CngFaqAdapter's static mode to "FAQA" and adds no item click listener, so tapping a row opens no
 * answer dialog.
 */
package com.ELRENO.cgdapp.Activities.CNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.CngFaqAdapter;

public class FAQ_CNG_Answer_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;
	private ListView faqListView;

	private void initViews() {

		faqListView = findViewById(R.id.faqListView);

		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		backButton = findViewById(R.id.navigation_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = findViewById(R.id.navigation_title);
		titleView.setText("CNG FAQ");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FAQ_CNG_Answer_Activity.super.onBackPressed();
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq_cng_activity_layout);
		initViews();
		// Set before the adapter is created and attached. The static value is shared with the
		// other FAQ screen, which sets "FAQQ".
		CngFaqAdapter.mode = "FAQA";
		CngFaqAdapter adapter = new CngFaqAdapter(this);
		faqListView.setAdapter(adapter);
	}
}
