/*
 * Builds the home dashboard: a grid of menu entries, an auto-advancing banner pager with dot
 * indicators, and quick-pay and request-bill shortcuts. onCreateView inflates the layout, binds
 * the views, wires the click listeners and attaches the grid and slider adapters. It then starts a
 * Timer that drives the pager, which onDestroyView cancels. Grid clicks open other activities or
 * external web pages chosen by the tapped entry's label, while some entries and the request-bill
 * shortcuts only show a short-lived "Coming soon" dialog.
 */
package com.ELRENO.cgdapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.AboutGailGas_Activity;
import com.ELRENO.cgdapp.Activities.BillPay_Activity;
import com.ELRENO.cgdapp.Activities.BillsInfo_Dashboard_Activity;
import com.ELRENO.cgdapp.Activities.LocateUs_Activity;
import com.ELRENO.cgdapp.Activities.More_Activity;
import com.ELRENO.cgdapp.Activities.MyAccount_Activity;
import com.ELRENO.cgdapp.Activities.RequestBill_Activity;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;
import com.ELRENO.cgdapp.R;
import com.ELRENO.cgdapp.adapters.HomeSliderAdapter;
import com.ELRENO.cgdapp.adapters.MainGridAdapter;
import com.ELRENO.cgdapp.callbacks.DialogCallback;

import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends Fragment {

    private View rootView;
    private GridView gridView;

    /**
     * The click handler looks these labels up by grid position, so their order must match the
     * order of the grid's items. Each label is compared case-insensitively in the branches of that
     * handler.
     */
    private String[] menuItems = {"My Account", "About GAIL GAS", "CNG", "Locate Us", "PNG", "Apply Now", "Track Application", "Safety Tips", "Saving Calculator", "Contact Us", "Rate Card", "More"};
    private Integer[] bannerImages = {R.drawable.slider_second, R.drawable.slider_third, R.drawable.slider_first};

    private ImageView quickPayImage;
    private ImageView requestBillImage;

    private TextView billPayText;
    private TextView requestBillText;

    ViewPager viewPager;
    private TabLayout tabDots;

    /**
     * bannerCount is one more than the image count, so with three images it is 4. bannerIndex
     * holds the next page to show and wraps after reaching 3.
     */
    int bannerIndex = 0, bannerCount = bannerImages.length + 1;
    private Timer swipeTimer;

    // Advances the banner slider every 4 seconds, wrapping back to the first page
    private void startBannerTimer() {

        // The Handler binds to the thread that calls this method, which is the main thread when
        // called from onCreateView. As a result, the pager update posted from the Timer's
        // background thread runs on the UI thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Trace with bannerCount 4: the ticks show pages 0, 1 and 2. bannerIndex is then
                // 3, gets reset to 0, and page 0 shows again, so the slider cycles through pages 0
                // to 2.
                if (bannerIndex == bannerCount - 1) {
                    bannerIndex = 0;
                }
                viewPager.setCurrentItem(bannerIndex++, true);
            }
        };
        swipeTimer = new Timer();
        // The first tick comes after 2000 ms, then one every 4000 ms, until the timer is cancelled
        // in onDestroyView.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 2000, 4000);

    }

    /**
     * Each shortcut pair behaves alike: the quick-pay image and text both start the bill pay
     * screen, and the request-bill image and text both show the coming-soon dialog.
     */
    private void setClickListeners() {

        quickPayImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent payIntent = new Intent(getActivity(), BillPay_Activity.class);
                startActivity(payIntent);

            }

        });

        billPayText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent payIntent = new Intent(getActivity(), BillPay_Activity.class);
                startActivity(payIntent);

            }

        });

        requestBillImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent requestIntent = new Intent(getActivity(), RequestBill_Activity.class);
                showComingSoon();

            }
        });

        requestBillText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent requestIntent = new Intent(getActivity(), RequestBill_Activity.class);
                showComingSoon();

            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if(menuItems[position].equalsIgnoreCase("My Account")) {
                    // A null status counts as logged out. Only YES, ignoring case, opens the bills
                    // dashboard; any other value opens the account screen.
                    String loginStatus = SessionPrefs.getLoginStatus();
                    if(loginStatus == null)
                        loginStatus = "NO";
                    if(loginStatus.equalsIgnoreCase("YES")) {
                        Intent billInfoIntent = new Intent(getActivity(), BillsInfo_Dashboard_Activity.class);
                        startActivity(billInfoIntent);
                    }
                    else {
                        Intent accountIntent = new Intent(getActivity(), MyAccount_Activity.class);
                        startActivity(accountIntent);
                    }
                } else if(menuItems[position].equalsIgnoreCase("About GAIL GAS")) {
                    Intent aboutIntent = new Intent(getActivity(), AboutGailGas_Activity.class);
                    startActivity(aboutIntent);
                } else if(menuItems[position].equalsIgnoreCase("Apply Now")) {
                    // External pages open through ACTION_VIEW, which lets the system pick an app
                    // that handles the link.
                    Intent applyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applications.example/cgd_audit/Home/Index"));
                    startActivity(applyIntent);
                } else if(menuItems[position].equalsIgnoreCase("Track Application")) {
                    Intent trackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://applications.example/cgd_audit/Home/LoginCustUploadDocs"));
                    startActivity(trackIntent);
                } else if(menuItems[position].equalsIgnoreCase("Safety Tips")) {
                    Intent safetyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://corporate-site.example/corporate/#/safety-guidelines"));
                    startActivity(safetyIntent);
                } else if(menuItems[position].equalsIgnoreCase("Locate Us")) {
                    Intent locateIntent = new Intent(getActivity(), LocateUs_Activity.class);
                    startActivity(locateIntent);
                } else if(menuItems[position].equalsIgnoreCase("Rate Card") || menuItems[position].equalsIgnoreCase("Saving Calculator"))
                    showComingSoon();
                else if(menuItems[position].equalsIgnoreCase("CNG")) {
                    Intent cngIntent = new Intent(getActivity(), More_Activity.class);
                    startActivity(cngIntent);
                } else if(menuItems[position].equalsIgnoreCase("PNG")) {
                    Intent pngIntent = new Intent(getActivity(), More_Activity.class);
                    startActivity(pngIntent);
                } else if(menuItems[position].equalsIgnoreCase("Contact Us")) {
                    Intent contactIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://corporate-site.example/corporate/#/contact-zone"));
                    startActivity(contactIntent);
                } else if(menuItems[position].equalsIgnoreCase("More")) {
                    Intent moreIntent = new Intent(getActivity(), More_Activity.class);
                    startActivity(moreIntent);
                }

            }
        });
    }

    /**
     * Shows a title-less dialog, stretched to full width, with the given message and dismisses it
     * after one second. Being static, it needs only a Context. Its Handler requires a thread with
     * a Looper, normally the main thread.
     */
    public static void showDialog(Context activity, String msg, DialogCallback callback){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView text = dialog.findViewById(R.id.tv_msg);
        text.setText(msg);
        dialog.show();

        //add delay
        final Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        };
        handler.postDelayed(r, 1000);
    }

    /**
     * Shares showDialog's one-second auto-dismiss; both callback methods do nothing.
     */
    private void showComingSoon() {
        showDialog(getActivity(), "Coming soon...", new DialogCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Must run before setClickListeners and the adapter setup in onCreateView, since both
     * dereference the fields assigned here.
     */
    private void bindViews(View view) {

        gridView = view.findViewById(R.id.gridview);

        quickPayImage = view.findViewById(R.id.quickPayImageView);
        requestBillImage = view.findViewById(R.id.requestYourBillImageView);

        viewPager = view.findViewById(R.id.viewPager);
        tabDots = view.findViewById (R.id.tabDots);

        billPayText = view.findViewById (R.id.txtBillPay);
        requestBillText = view.findViewById (R.id.txtRequestBill);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_dashboard_fragment_layout, container, false);

        bindViews(rootView);

        setClickListeners();

        MainGridAdapter gridItemsAdapter = new MainGridAdapter(getActivity());
        gridView.setAdapter(gridItemsAdapter);

        HomeSliderAdapter adapter = new HomeSliderAdapter(getActivity());
        viewPager.setAdapter(adapter);
        tabDots.setupWithViewPager(viewPager, true);

        // Started last, after the pager has its adapter, because each tick calls setCurrentItem on
        // it.
        startBannerTimer ();

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the background timer so it no longer posts pager updates once the view is gone.
        // swipeTimer is set by onCreateView, which runs before this callback.
        swipeTimer.cancel();
    }

}
