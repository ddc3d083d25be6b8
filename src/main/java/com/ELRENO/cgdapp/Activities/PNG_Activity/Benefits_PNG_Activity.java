/*
 * Shows a fixed list of PNG benefits, one text block per heading: safety, convenience, cost,
 * billing and environment. onCreate sets the layout, and setupViews binds the five text views and
 * the toolbar with its back view. populateContent then writes each block. It depends on the fields
 * that setupViews assigns, so the two must run in that order and after setContentView.
 */
package com.ELRENO.cgdapp.Activities.PNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class Benefits_PNG_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;

    private TextView safeText;
    private TextView convenientText;
    private TextView economicalText;
    private TextView postPaidText;
    private TextView ecoFriendlyText;

    /**
     * Binds views from benefits_png_layout. Each id must exist in that layout, or the matching
     * field stays null and populateContent fails when it writes text.
     */
    private void setupViews() {
        safeText = findViewById(R.id.pngSafeTextView);
        convenientText = findViewById(R.id.pngConvenientToUseTextView);
        economicalText = findViewById(R.id.pngEconomicalTextView);
        postPaidText = findViewById(R.id.pngPostPaidBillingTextView);
        ecoFriendlyText = findViewById(R.id.pngEcoFriendlyTextView);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Benefits of PNG");

        // Tapping the back view calls onBackPressed, which gives the same result as the device
        // back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void populateContent() {
        // Each text ends with a newline, which leaves a blank line of spacing under every block in
        // its view.
        safeText.setText("PNG being lighter than air, disperses easily and avoids spontaneous flammability.\n");
        convenientText.setText("Assured and uninterrupted supply of gas. No traffic disruption as supplied through pipelines. No wastage, no underweight cylinders, no hassle for replacement of cylinder, no need for cylinder booking.\n");
        economicalText.setText("Economically more viable compared to other fuels in same sector.\n");
        postPaidText.setText("No advance payment for consumption of gas, billing will be done once in two months based on consumption.\n");
        ecoFriendlyText.setText("Use Natural gas is one of the cleanest burning fossil fuels, and helps improve the quality of air, especially when used in place of other more polluting energy sources. Its combustion results in virtually no atmospheric emissions of sulphurdioxide (SO2), and far lower emissions of carbon monoxide (CO), reactive hydrocarbons and carbon dioxide, than combustion of other fossil fuels.\n");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.benefits_png_layout);
        setupViews();
        populateContent();
    }
}
