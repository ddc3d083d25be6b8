/*
 * Lists CNG questions through CngFaqAdapter and shows the matching answer in a dialog when a row
 * is tapped. onCreate binds the views, sets the adapter's static mode to "FAQQ" before creating
 * the adapter, and then adds an item click listener. That listener looks up the answer by row
 * position in the answers array and passes it to showAnswerDialog. The answers are kept here and
 * not in the adapter, so their order has to match the order in which the adapter shows the
 * questions.
 */
package com.ELRENO.cgdapp.Activities.CNG_Activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.CngFaqAdapter;

public class FAQ_CNG_Activity extends AppCompatActivity {

	//toolBar
	private Toolbar toolbar;
	private ImageView backButton;
	private TextView titleView;
	private ListView faqListView;

	/**
	 * Builds and shows a dialog from faq_answer_dialog_layout with the given text. It is static
	 * and takes any Context, so it uses none of this activity's fields.
	 */
	public static void showAnswerDialog(Context context, String answerText) {

		final Dialog dialog = new Dialog(context);
		// Because it is not cancelable, the back key and touches outside do not close it, which
		// leaves the close image as the only way shown here to dismiss it.
		dialog.setCancelable(false);
		// Android accepts a window feature request only before content is set, so this call has to
		// come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.faq_answer_dialog_layout);
		Window window = dialog.getWindow();
		// Called after setContentView so that the window spans the full screen width while its
		// height follows the content.
		window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		ImageView dialogCloseImageView = dialog.findViewById(R.id.caneclDialogImageView);

		dialogCloseImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		TextView messageTextView = dialog.findViewById(R.id.txtDisplayMessage);
		messageTextView.setText(answerText);
		dialog.show();
	}

	/**
	 * Holds one answer per FAQ row, indexed by list position: row 0 shows what CNG is, row 4 the
	 * conversion cost, and row 8 the fuel bill savings, for nine entries in all.
	 */
	private String[] answers = new String[]{
			"CNG stands for Compressed Natural Gas." +
					" It is a gaseous fuel and is a mixture of hydrocarbons, mainly methane, " +
					"in the range of 89% to 90%. Due to its low density, it is compressed to a pressure of 200-250 kg/cm\u00b2 (g) " +
					"to enhance the vehicle on-board storage capacity.",

			"The properties of CNG make it a safe fuel. It is lighter than air, so in case of a leak it just rises up and disperses into the atmosphere. " +
					"Besides, a high auto-ignition temperature of 540 degrees centigrade as against petrol's 360 degrees centigrade makes it a safe fuel. " +
					"Also, in case of a leak, if NG's concentration in the air is less than 5% or more than 15%, the gas will not burn even in the presence of a spark.",

			"All spark-ignited engines can be converted to CNG, but a specially designed conversion kit is required for the purpose. " +
					"The kit consists of a cylinder to be fixed in the boot of the car and other equipment to allow gas flow into the engine.",

			"Yes, even after conversion to CNG, the vehicle continues to be fitted with the petrol carburetor and fuel tank. " +
					"The vehicle can therefore run on dual fuel, either on CNG or petrol, whenever desired, simply by flicking a switch on the dashboard.",

			"The cost of converting a vehicle to CNG depends on its type and make. Broadly, it varies between Rs 30,000 to Rs 50,000 (approximately).",

			"CNG cylinders are manufactured from a special steel alloy and are seamless in construction. Their compact size allows them to easily fit even " +
					"in a small car. An empty CNG cylinder with a 50 litre-water-carrying capacity weighs 48 kg (approximately), with a length of 835 mm and a " +
					"diameter of 316 mm. The 50 litre capacity cylinder is the one most regularly used; cylinders with 45 litre, 55 litre, 60 litre and " +
					"65 litre capacity are used as well.",

			"A cylinder with a 50 litre water-carrying capacity is capable of carrying approximately 9 kg of CNG. This is equivalent to 12.5 litres of petrol " +
					"and will allow a run of about 150-160 km to a medium-sized 1300 CC car. An electronic fuel gauge fitted on the dashboard as part of the " +
					"conversion kit indicates the quantity of CNG left in the cylinder.",

			"CNG cylinders are designed and built in such a way so as to withstand high pressure. The maximum pressure in a CNG cylinder is up to 200 kg/cm2 (g) " +
					"(about 2840 pounds per square inch (gauge) or psi[g] ). CNG cylinders are safe as they are manufactured as per specific requirements and " +
					"tested before use, in accordance with international specifications and standards, and are duly approved by the Chief Controller of Explosives. " +
					"Moreover, they are provided with a pressure relief device (PRD) that consists of a fusible plug and a burst disc that ruptures in case of " +
					"inadvertent high pressure and temperature.",

			"The fuel bill on the basis of average running of vehicle is reduced by 50 percent approximately. The cost of installation of the kit is recovered within a year, given average distances covered in driving."

	};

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
				FAQ_CNG_Activity.super.onBackPressed();
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.faq_cng_activity_layout);
		initViews();
		// mode is a static field shared by every CngFaqAdapter, so it is set just before the
		// adapter is built. FAQ_CNG_Answer_Activity sets "FAQA" the same way, and the value set by
		// the screen created last is the one that stays.
		CngFaqAdapter.mode = "FAQQ";
		CngFaqAdapter adapter = new CngFaqAdapter(this);
		faqListView.setAdapter(adapter);
        faqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's index is used as the array index, so position 2 gives the
                // answer about converting spark-ignited engines.
                String answer = answers[position];
                showAnswerDialog(FAQ_CNG_Activity.this, answer);

            }
        });
    }
}
