/*
 * Shows a fixed information screen about CNG. onCreate inflates the layout, initViews binds the
 * views and sets up the toolbar with a visible back arrow and fixed title, and showContent then
 * fills the image and text, so it relies on the fields initViews has just assigned.
 */
package com.ELRENO.cgdapp.Activities.CNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class AboutCNG_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;
	private TextView aboutTextView;
	private ImageView aboutImageView;

	/**
	 * Looks up every view used later; it has to run after setContentView, because before that
	 * findViewById finds nothing and the later setText calls would fail.
	 */
	private void initViews() {
		aboutTextView = findViewById(R.id.aboutCNGTextView);
		aboutImageView = findViewById(R.id.cngPNGbgImageView);

		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		backButton = findViewById(R.id.navigation_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = findViewById(R.id.navigation_title);
		titleView.setText("About CNG");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calls the base class back handling directly, which by default finishes this
				// activity and returns to the previous screen.
				AboutCNG_Activity.super.onBackPressed();
			}
		});
	}

	private void showContent() {
		aboutImageView.setImageResource(R.drawable.about_cng_icon);

		// The double newlines put a blank line between the heading sentence and the paragraph, and
		// another after it.
		aboutTextView.setText("Compressed Natural Gas (CNG) is Clean Energy for Vehicles \n\n" +
				"CNG is an environment friendly fuel and the emission of CO, NOx & Particulate matter is less with its usage. " +
				"The use of natural gas in the transport sector has contributed to a great extent in containing the pollution due to vehicular exhaust emissions. " +
				"There is no pilferage of CNG as the gas is stored at high pressure and adulteration is also not possible. " +
				"Apart from this, natural gas as CNG has been able to replace high priced hydrocarbon commodity like petrol and diesel, as CNG is an economical fuel.\n\n");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_cng_layout);
		initViews();
		showContent();
	}
}
