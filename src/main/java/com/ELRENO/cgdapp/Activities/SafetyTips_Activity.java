/*
 * Shows a web page inside the activity. initViews binds the toolbar and the WebView, then
 * setupWebView attaches a plain WebViewClient before loadPage turns on JavaScript and loads the
 * page.
 */
package com.ELRENO.cgdapp.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.R;

public class SafetyTips_Activity extends AppCompatActivity {
    private ImageView backButton;
    private TextView titleView;
    private Toolbar toolbar;

    private WebView webView;

    private void initViews() {
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.navigation_back);
        backButton.setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.navigation_title);
        titleView.setText("Safety Tips");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SafetyTips_Activity.super.onBackPressed();
            }
        });
        webView = findViewById(R.id.webView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(){
        // A default WebViewClient keeps followed links inside this WebView instead of handing them
        // to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        loadPage();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        // JavaScript is off by default in WebView; it is turned on before loadUrl so the page's
        // scripts run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://utility.example/_layouts/15/portal/bengaluru/#/trackapp");
        // Focus lets the page take key input without a tap first.
        webView.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safety_tips_layout);
        initViews();
        setupWebView();
    }
}
