/*
 * Lists PNG questions and shows the matching answer in a modal dialog when a row is tapped.
 * onCreate inflates the layout, binds the toolbar and the list through setupViews, and attaches a
 * PngFaqAdapter for the question rows. It then registers a click listener that maps the tapped
 * position into the answers array. showAnswerDialog is static and takes any Context, so it builds
 * a new dialog on each call and keeps no state of its own.
 */
package com.ELRENO.cgdapp.Activities.PNG_Activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.PngFaqAdapter;

public class FAQ_PNG_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ListView faqListView;

    /**
     * Answers are stored in question order, and index i is shown for list row i. The adapter's
     * rows must therefore match this array one to one and in the same order. There are six
     * entries, indices 0 to 5, and a row position past 5 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private String[] answers = {
            "Natural Gas is mainly Methane - CH4 with a small percentage of other " +
                    "higher hydrocarbons. The ratio of carbon to hydrogen is least in methane and hence " +
                    "it burns almost completely making it the cleanest fuel. It is produced from the oil / gas" +
                    " wells and transported through a network of pipelines across the country.",

            "Natural Gas cannot be stored it is always flowing & continuously supplied through pipelines.",

            "Meridian Fuels Corp is a Government of India Undertaking, a youngest Maharatna, which is engaged " +
                    "in the business across the value chain of Natural Gas.Company is involved in activities ranging from " +
                    "Gas transmission and marketing to processing (for fractionating LPG, Propane, SBP Solvent and Pentane) " +
                    "transmission of LPG and production of marketing of petrochemicals.",

            "Meridian is a wholly owned subsidiary of Maharatna Meridian Holdings Corp for implementation of City Gas Distribution " +
                    "network. Meridian Fuels Corp has been authorized by Petroleum and Natural Gas Regulatory Board (PNGRB) for implementing " +
                    "City Gas Distribution projects in Dewas (Madhya Pradesh), Kota (Rajasthan), Sonepat (Haryana) and Meerut (Uttar Pradesh), " +
                    "Taj Trapezium Zone (Uttar Pradesh) and now varanasi (Karnataka). Meridian has won the authorization of Haridwar District and " +
                    "North Goa through its consortium with Bharat Petroleum Corporation Limited BPCL.Presently Meridian is supplying Natural Gas to" +
                    " more than 10,000 houses, and 450 Industries in its authorized GAs. Meridian is also supplying CNG through its 16 operational CNG stations.",

            "A domestic PNG connection includes laying of pipeline network up to appliance along with necessary fittings," +
                    " pressure regulator, meter and conversion of LPG appliance to PNG.",

            "Upon the registration Meridian shall put its best efforts to lighten up the appliance of customer with Natural Gas within three months. "};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq_cng_activity_layout);

        // setupViews must run before the adapter is attached, because it is what assigns
        // faqListView.
        setupViews();

        PngFaqAdapter adapter = new PngFaqAdapter(this);

        faqListView.setAdapter(adapter);

        faqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index from the list and is used directly as the answers
                // index. For example, tapping the third row gives position 2, which shows the
                // third answer.
                String answerText = answers[position];
                showAnswerDialog(FAQ_PNG_Activity.this, answerText);
            }
        });

    }

    private void setupViews() {
        faqListView = findViewById(R.id.faqListView);

        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);

        titleView = findViewById(R.id.navigation_title);
        titleView.setText("PNG FAQ");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Builds and shows a new untitled dialog that holds one answer. setCancelable(false) stops the
     * back key and outside taps from closing it, so the cancel image is the only way to dismiss
     * it. The no-title feature is requested before setContentView, because Android requires window
     * features to be set before content is added. The window is sized after the content is set:
     * full width, with its height wrapped to the answer text.
     */
    public static void showAnswerDialog(Context context, String answer) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.faq_answer_dialog_layout);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        ImageView cancelImageView = dialog.findViewById(R.id.caneclDialogImageView);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        TextView txtDisplayMessage = dialog.findViewById(R.id.txtDisplayMessage);
        txtDisplayMessage.setText(answer);
        dialog.show();
    }
}
