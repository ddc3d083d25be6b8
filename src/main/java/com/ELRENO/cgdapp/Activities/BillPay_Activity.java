/*
 * Lists payment apps and opens the one the user taps. onCreate builds the toolbar, attaches a
 * BillPayAdapter to the list and registers a click handler. The handler turns the tapped row's
 * position into a package name from packageNames. It then tries the installed app first, then a
 * market link, and last the store's web page.
 */
package com.ELRENO.cgdapp.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.BillPayAdapter;

public class BillPay_Activity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ListView appListView;
    /**
     * Five package names indexed by list position, so row i of the adapter must match entry i. A
     * position past index 4 would throw ArrayIndexOutOfBoundsException.
     */
    private String[] packageNames = new String[]{"in.org.npci.upiapp", "com.freecharge.android", "com.google.android.apps.walletnfcrel", "net.one97.paytm", "com.phonepe.app"};

    private void initViews() {

        appListView = findViewById(R.id.billPayListView);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Quick Bill Pay");
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billpay_activity_layout);
        initViews();


        BillPayAdapter adapter = new BillPayAdapter(this);
        appListView.setAdapter(adapter);


        appListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                String packageName = packageNames[position];

                // Launch the payment app if installed, otherwise open its store page
                try {
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, and that null selects the else branch.
                    final Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {

                        startActivity(intent);
                    } else {
                        // A market: URI needs an installed store app to handle it; if none can,
                        // startActivity throws ActivityNotFoundException.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                } catch (ActivityNotFoundException anf) {
                    // Used when no app handles the market link: the same details page is opened
                    // over https, normally in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
    }
}
