/*
 * Hub screen with an about link and two grids of CNG and PNG topics. A tap on a grid cell is
 * mapped by its position to a content screen, an external web page or, for one PNG cell, a short
 * "Coming soon..." notice. For the emergency-instruction cells the listener first writes
 * instructionType, a static shared with the screen it opens, so it must be set before
 * startActivity. The grid cells come from CngGridAdapter and PngGridAdapter, which onCreate
 * attaches after the listeners.
 */
package com.ELRENO.cgdapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.CNG_Activity.AboutCNG_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.Benefits_CNG_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.EmergencyInstructions_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.FAQ_CNG_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.AboutPNG_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.Benefits_PNG_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.DMA_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.FAQ_PNG_Activity;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.CngGridAdapter;
import com.ELRENO.cgdapp.adapters.PngGridAdapter;
import com.ELRENO.cgdapp.callbacks.DialogCallback;

public class More_Activity extends AppCompatActivity {
    private ImageView backButton;
    private TextView titleView;
    private Toolbar toolbar;
    private TextView aboutUsView;

    private GridView cngGrid, pngGrid;

    /**
     * Static, so it keeps its last value across screens; each emergency cell overwrites it just
     * before it opens EmergencyInstructions_Activity.
     */
    public static String instructionType;

    private void initViews() {
        aboutUsView = findViewById(R.id.txtAboutGailGas);
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("More");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow runs the activity's default back handling.
                More_Activity.super.onBackPressed();
            }
        });

        // Both grids receive a click listener in setupListeners and an adapter in onCreate, so
        // they must be found here first.
        cngGrid = findViewById(R.id.cngGridview);
        pngGrid = findViewById(R.id.pngGridview);
    }

    private void setupListeners() {
        aboutUsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(More_Activity.this, AboutGailGas_Activity.class);
                startActivity(intent);
            }
        });

        cngGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // The position is the cell index in CngGridAdapter's order, so changing that order
                // changes what each cell opens; positions above 4 start nothing.
                if(position == 0) {
                    intent = new Intent(More_Activity.this, AboutCNG_Activity.class);
                }
                else if(position == 1) {
                    intent = new Intent(More_Activity.this, Benefits_CNG_Activity.class);
                }
                else if(position == 2) {
                    // ACTION_VIEW with an https Uri hands the page to whatever app handles web
                    // links, and the user leaves this app.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://utility.example/_layouts/15/portal/bengaluru/#/do-donts-cng"));
                }
                else if(position == 3) {
                    // It is written before startActivity so the opened screen finds the CNG value
                    // already set.
                    instructionType = "CNGInstructions";
                    intent = new Intent(More_Activity.this, EmergencyInstructions_Activity.class);
                }

                else if(position == 4) {
                    intent = new Intent(More_Activity.this, FAQ_CNG_Activity.class);
                }
                else return;

                // This is reached only when a branch assigned intent, because the final else
                // returns first.
                startActivity(intent);
            }
        });

        pngGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // The PNG grid uses the same scheme with six cells; positions above 5 start
                // nothing.
                if(position == 0) {
                    intent = new Intent(More_Activity.this, AboutPNG_Activity.class);
                }
                else if(position == 1) {
                    intent = new Intent(More_Activity.this, Benefits_PNG_Activity.class);
                }

                else if(position == 2) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://utility.example/_layouts/15/portal/bengaluru/#/do-donts-png"));
                }
                else if(position == 3) {
                    intent = new Intent(More_Activity.this, DMA_Activity.class);
                    // This cell shows only the timed notice and returns before startActivity, so
                    // no screen opens.
                    showComingSoon();
                    return;
                }
                else if(position == 4) {
                    // The same static is overwritten with the PNG value before the shared
                    // instructions screen starts.
                    instructionType = "PNGInstructions";
                    intent = new Intent(More_Activity.this, EmergencyInstructions_Activity.class);
                }
                else if(position == 5) {
                    intent = new Intent(More_Activity.this, FAQ_PNG_Activity.class);
                }
                else return;
                startActivity(intent);
            }
        });


    }

    /**
     * Both callback bodies are empty, because the notice closes itself after the delay set in
     * showTimedDialog.
     */
    private void showComingSoon(){
        showTimedDialog(More_Activity.this, "Coming soon...", new DialogCallback(){

            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNegativeClick() {

            }
        });
    }
    
    /**
     * Builds a title-less dialog from alert_dialog_layout, stretched to full width and sized to
     * its content, puts msg in tv_msg, shows it and schedules its dismissal.
     */
    public static  void showTimedDialog(Context context, String msg, DialogCallback callback){
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView)dialog.findViewById(R.id.tv_msg)).setText(msg);
        dialog.show();
        // The Handler binds to the calling thread's looper, so this method must run on a thread
        // with a looper, such as the main thread where the click listeners run.
        final Handler handler = new Handler();
        // Dismisses the dialog after one second
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_layout);
        initViews();
        setupListeners();

        // Each adapter gets only the context, so the cells and their order come from the adapter
        // itself and must match the positions tested in setupListeners.
        CngGridAdapter cngGridAdapter = new CngGridAdapter(this);
        cngGrid.setAdapter(cngGridAdapter);

        PngGridAdapter pngGridAdapter = new PngGridAdapter(this);
        pngGrid.setAdapter(pngGridAdapter);
    }
}
