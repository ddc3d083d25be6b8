/*
 * Displays a fixed description of the direct marketing agency, with two contact addresses, under a
 * toolbar titled DMA. onCreate sets the layout, and setupViews binds the text view and the back
 * navigation. populateText then writes the text, which needs dmaText to be bound already.
 */
package com.ELRENO.cgdapp.Activities.PNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class DMA_Activity extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private TextView dmaText;

    /**
     * Must run after setContentView, because every lookup here reads from dma_activity_layout.
     */
    private void setupViews() {
        dmaText = findViewById(R.id.dmaTextView);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.navigation_title);
        titleView.setText("DMA");

        // The back view hands off to onBackPressed, so it acts like the device back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds the text as one string with embedded newlines. Blank lines separate the intro from
     * each address block, and the whole string goes into a single view.
     */
    private void populateText() {
        String dma = "DMA is a Direct Marketing Agency appointed by Meridian for registration & allied activities of Domestic Piped Natural Gas consumers in its authorized GAs.\n" +
                "\n" +
                "# 101,\n" +
                "5th Main, 8th Cross,\n" +
                "Example Layout, Sector-1,\n" +
                "varanasi \u00e2\u20ac\u201c 560000,\n" +
                "Contact:- 9000000001\n" +
                "\n" +
                "#22,\n" +
                "3rd Cross,\n" +
                "1st Main Sample Nagar,\n" +
                "PO Example,\n" +
                "varanasi 560001,\n" +
                "Contact:- 9000000002 \n";

        dmaText.setText(dma);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dma_activity_layout);
        setupViews();
        populateText();
    }
}
