/*
 * Shows a fixed text page behind the app's shared toolbar. onCreate inflates the layout and then
 * calls initViews, which wires the toolbar, shows the back arrow with its title and looks up the
 * text view. Only after that does setAboutText fill the text view, because that view stays null
 * until initViews has run. No network or session data is read.
 */
package com.ELRENO.cgdapp.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class AboutGailGas_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView aboutTextView, titleView;

    /**
     * Looks up the toolbar views in the inflated layout, so it must follow setContentView;
     * otherwise every findViewById here returns null.
     */
    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("About RIVERTON ENERGY");
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The back arrow acts like the system back key and finishes this screen.
                onBackPressed();
            }
        });
        aboutTextView = findViewById(R.id.aboutGailGasTextView);


    }

    /**
     * Joins three fixed paragraphs with a blank line after each, so the final text also ends with
     * two newlines.
     */
    private void setAboutText() {
        StringBuilder fullText = new StringBuilder();
        fullText.append("Riverton Energy is a wholly owned subsidiary of Northbrook Holdings Corp and was incorporated in May 2008 for the smooth implementation of City Gas Distribution (CGD) projects. Riverton Energy is a limited company under the Companies Act, 1956.").append("\n\n");

        fullText.append("Petroleum and Natural Gas Regulatory Board (PNGRB) has authorized Riverton Energy to implement CGD Projects in Dewas (Madhya Pradesh); Sonipat (Haryana); Meerut (Uttar Pradesh); Taj Trapezium Zone (Uttar Pradesh); Bengaluru (Karnataka); Dehradun District (Uttarakhand); Puri-Ganjam-Nayagarh District (Odisha); Sundergarh-Jharsuguda District (Odisha); Dakshin Kannada (Karnataka); Giridih-Dhanbad District (Jharkhand); Seraikela-Kharsawan District (Jharkhand); West Singhbhum District (Jharkhand); Raisen-Shajapur-Sehore District (Madhya Pradesh) and Mirzapur-Chandauli-Sonbhadra (Uttar Pradesh).").append("\n\n");

        fullText.append("In addition, Riverton Energy is pursuing City Gas Business in Kerala, Andhra Pradesh, Karnataka, Rajasthan, Vadodara (Gujarat), Haridwar (Uttarakhand), North Goa and Assam etc through its Joint Ventures. It is also identifying various industrial clusters along the pipeline corridor for distribution of natural gas in various states.").append("\n\n");

        aboutTextView.setText(fullText.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_gailgas_fragment_layout);
        initViews();
        setAboutText();
    }

}
