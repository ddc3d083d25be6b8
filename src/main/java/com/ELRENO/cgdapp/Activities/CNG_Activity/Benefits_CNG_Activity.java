/*
 * Shows three fixed lists of CNG benefits in separate text views for environment, safety and
 * economy. onCreate sets the layout, initViews binds the views and configures the toolbar with a
 * visible back arrow and fixed title, and populateBenefits then writes the text, so it depends on
 * initViews having run first.
 */
package com.ELRENO.cgdapp.Activities.CNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class Benefits_CNG_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;

	private TextView environmentTextView;
	private TextView safetyTextView;
	private TextView economicalTextView;

	private void initViews() {
		environmentTextView = findViewById(R.id.cngEnvironmentTextView);
		safetyTextView = findViewById(R.id.cngSafetyTextView);
		economicalTextView = findViewById(R.id.cngEconomicalTextView);

		toolbar = findViewById(R.id.toolBar);
		// setSupportActionBar makes the layout's toolbar act as the action bar; the title is
		// written to a separate text view inside it rather than through the action bar.
		setSupportActionBar(toolbar);
		backButton = findViewById(R.id.navigation_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = findViewById(R.id.navigation_title);
		titleView.setText("Benefits of CNG");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calls the base class back handling directly, which by default finishes this
				// screen.
				Benefits_CNG_Activity.super.onBackPressed();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.benefits_cng_layout);
		initViews();
		populateBenefits();
	}

	private void populateBenefits() {
		// Each item begins with a dot and ends with a newline, so every text view shows one point
		// per line.
		environmentTextView.setText(".No impurities, No Sulphur (S), No lead (Pb)\n" +
				".Very low levels of polluting gaseous emissions without smell and dust\n");

		safetyTextView.setText(".Lighter than air - in case of leak no dangerous puddles\n" +
				".Unlikely to ignite due to:\n" +
				".High ignition temperature\n" +
				".Narrow range of ignition\n" +
				".Lowest injury and death rate per vehicle mile\n" +
				".CNG cylinders structurally most sound and have passed every severe tests\n");

		economicalTextView.setText(".Cheaper than conventional fuel.\n" +
				".Payback period is short (around 3 - 4 Years) for CNG cylinder\n");
	}
}
