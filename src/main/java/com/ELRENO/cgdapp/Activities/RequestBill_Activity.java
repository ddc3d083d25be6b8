/*
 * Shows the request-bill list. onCreate sets the layout, binds the toolbar with a back arrow and
 * the "Request Bill" title, then attaches a RequestBillAdapter built only from the context, so the
 * rows come from the adapter itself.
 */
package com.ELRENO.cgdapp.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.RequestBillAdapter;

public class RequestBill_Activity extends AppCompatActivity {
    private ListView billList;

    private ImageView backButton;
    private TextView titleView;
    private Toolbar toolbar;

    private void initViews() {
        // The list is found here because onCreate sets its adapter right after initViews returns.
        billList = findViewById(R.id.requestBillListView);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Request Bill");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow runs the activity's default back handling.
                RequestBill_Activity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_bill_activity_layout);
        initViews();

        RequestBillAdapter billAdapter = new RequestBillAdapter(this);
        billList.setAdapter(billAdapter);

    }
}
