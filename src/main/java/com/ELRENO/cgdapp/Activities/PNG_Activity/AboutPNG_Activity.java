/*
 * Shows a static page that describes piped natural gas for domestic, industrial and commercial
 * use. onCreate inflates the layout, setupViews binds the views and the toolbar, and
 * populateContent then fills the image and the text. The order matters because populateContent
 * writes through fields that stay null until setupViews assigns them. Tapping the toolbar's back
 * view closes the page through the normal back behaviour.
 */
package com.ELRENO.cgdapp.Activities.PNG_Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class AboutPNG_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private TextView aboutText;
    private ImageView backgroundImage;

    /**
     * Looks up every view in the layout that onCreate sets, so it must run after setContentView.
     * If an id is not in that layout, findViewById returns null and the calls on that view below
     * throw.
     */
    private void setupViews() {
        aboutText = findViewById(R.id.aboutCNGTextView);
        backgroundImage = findViewById(R.id.cngPNGbgImageView);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.navigation_back);
        // The back view is made visible here and wired below to onBackPressed, so tapping it does
        // the same as the device back key.
        backButton.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.navigation_title);
        titleView.setText("About PNG");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void populateContent() {
        // Sets the banner image and the whole description with one setText call each. The embedded
        // double newlines split the paragraphs, so there is no separate view per paragraph.
        backgroundImage.setImageResource(R.drawable.about_png_icon);
        aboutText.setText(
                "Piped Natural Gas (PNG) is Eco-friendly fuel for Domestic Households i.e your Kitchens, Industries and Commercial Units."

                        + " Domestic PNG is the convenient, consistent and safer source of fuel for the kitchens." +

                        " It is supplied to the kitchens through pipeline and does not require the hassle for booking,handling," +
                        " storaging and measuring the underweight clylinder . Being lighter than air, it is safer fuel for cooking." +
                        "\n\nSimilarly, Industries also requires a continuous and reliable natural gas supply with " +
                        "can have provide benefits on efficiency and economy. Industrial PNG is used as the source of fuel for" +
                        " Heating- Boiler, Thermic Fluid Heater, Furnace; Cooling- Absorbtion Chiller; Power- Gas Engine and Gas Turbine;" +
                        " Process- for dryers, furnace, oven etc. " +
                        "\n\nCommecial PNG is used in Hotels, Restaurants, Hospitals, Dairies, Bakeries" +
                        ", Cold Storages, Malls, Shopping Complexes, shops, educational institutes, hostels for their kitchens," +
                        " Ovens, boilers, Geysers, refrigerators etc.");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_cng_layout);
        setupViews();
        populateContent();
    }
}
