/*
 * Shows one of two fixed emergency instruction texts in a single text view, chosen by a static
 * field on More_Activity that must already be set when this screen opens. onCreate binds the views
 * and toolbar, then populateInstructions picks and displays the text.
 */
package com.ELRENO.cgdapp.Activities.CNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.More_Activity;
import com.ELRENO.cgdapp.R;

public class EmergencyInstructions_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;
	private TextView instructionsTextView;
	private void initViews() {
		instructionsTextView = findViewById(R.id.emergencyInstructionsTextView);
		toolbar = findViewById(R.id.toolBar);
		setSupportActionBar(toolbar);
		backButton = findViewById(R.id.navigation_back);
		backButton.setVisibility(View.VISIBLE);
		titleView = findViewById(R.id.navigation_title);
		titleView.setText("Emergency Instructions");

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calls the base class back handling directly, which by default finishes this
				// screen.
				EmergencyInstructions_Activity.super.onBackPressed();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergency_instructions_activity_layout);
		initViews();
		populateInstructions();
	}

	private void populateInstructions() {

		// The check ignores case, so "cnginstructions" also selects the first text of CNG station
		// rules. Any other value selects the numbered steps that begin with turning off the valve
		// near the meter and end with contact numbers.
		String instructionText = More_Activity.instructionType.equalsIgnoreCase("CNGInstructions") ?
				"Do not get panic in case of emergency & stay away from the emergency area. \n\n" +
						"Do not spread rumours in case of emergency & follow the instructions of CNG station staff.\n\n" +
						"Always obet security & safety rules in CNG station.\n\n" +
						"Please switch off mobile phone and\n" +
						"Please Do not use match box,open flame etc in CNG station area." : "1. Turn off the valve near meter. \n\n" +
				"2. Don't use fire, switches or any electric appliances.\n\n" +
				"3. Call Northfield Utility Regional Office\n" +
				" BEL:080-55500001\n" +
				" HSR Layout:080-55500002 or\n" +
				" Customer Care 1800-555-0100(Toll Free)";

		instructionsTextView.setText(instructionText);
	}
}
