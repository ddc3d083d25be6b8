/*
 * Home screen that hosts HomeFragment in homeContainer and offers logout. onCreate sets up the
 * toolbar with the back arrow hidden, wires the logout button and adds the fragment. Each time the
 * screen becomes visible, onStart shows or hides the logout button based on the stored login
 * status. After the user confirms, logout sets that status to "NO" and hides the button without
 * leaving this screen.
 */
package com.ELRENO.cgdapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.utils.DialogUtils;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.callbacks.DialogCallback;
import com.ELRENO.cgdapp.fragment.HomeFragment;

public class MainActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView backButton, logoutButton;
    private TextView titleView;
    private String[] menuItems = new String[]{"My Account", "Apply Now", "Track Your Application", "Safety Tips", "Locate Us", "Rate Card", "Saving Calculator", "More"};
    private Fragment homeFragment;
    private FragmentTransaction fragmentTransaction;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        // INVISIBLE rather than GONE keeps the arrow's space in the toolbar.
        backButton.setVisibility(View.INVISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("RIVERTON ENERGY");
        logoutButton = findViewById(R.id.logOut);
        // Made visible here, but onStart runs after onCreate and sets the final visibility from
        // the login status.
        logoutButton.setVisibility(View.VISIBLE);

    }

    private void setListeners() {
        logoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                DialogUtils.showConfirm(MainActivity.this, "Are you sure you want to logout?", new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Hiding the button here updates the current screen at once; onStart would
                        // only do it on the next start.
                        logoutButton.setVisibility(View.INVISIBLE);
                        SessionPrefs.setLoginStatus("NO");
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_dashboard_activity_layout);

        initViews();
        setListeners();

        homeFragment = new HomeFragment();

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.homeContainer, homeFragment).commit();


    }

    @Override
    protected void onStart() {
        super.onStart();

        // The logout button is only shown while a user is logged in
        String logInStatus = SessionPrefs.getLoginStatus();
        // A missing status counts as logged out, which also avoids calling equalsIgnoreCase on
        // null.
        if (logInStatus == null)
            logInStatus = "NO";


        // The match ignores case, so "yes" or "Yes" also count as logged in; any other value hides
        // the button.
        if (logInStatus.equalsIgnoreCase("YES")) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.INVISIBLE);
        }

    }

}
