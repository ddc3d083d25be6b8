/*
 * Robolectric tests for the home and More screens that need no server. Each grid item or link
 * either starts a screen with fixed text, starts an ACTION_VIEW intent for a web page, or shows a
 * "Coming soon..." dialog that must close itself within a second. The quick pay list launches an
 * installed UPI app, or opens its store page, falling back to an https page when no activity
 * handles the market link. FAQ lists show the tapped answer in a dialog, and a few screens are
 * opened directly to check their own content.
 */
package com.ELRENO.cgdapp;

import static com.ELRENO.cgdapp.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.AboutGailGas_Activity;
import com.ELRENO.cgdapp.Activities.BillPay_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.AboutCNG_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.Benefits_CNG_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.EmergencyInstructions_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.FAQ_CNG_Activity;
import com.ELRENO.cgdapp.Activities.CNG_Activity.FAQ_CNG_Answer_Activity;
import com.ELRENO.cgdapp.Activities.More_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.AboutPNG_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.Benefits_PNG_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.DMA_Activity;
import com.ELRENO.cgdapp.Activities.PNG_Activity.FAQ_PNG_Activity;
import com.ELRENO.cgdapp.Activities.RequestBill_Activity;
import com.ELRENO.cgdapp.Activities.SafetyTips_Activity;
import com.ELRENO.cgdapp.Activities.ViewPastPayments_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /**
     * A fresh home screen on each call.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static More_Activity more() {
        MainActivity home = home();
        // Grid position 11, the last of the twelve items, opens More.
        tap(home, R.id.gridview, 11);
        return next(home, More_Activity.class);
    }

    /**
     * performItemClick with a null view calls the item listener with just the position and id 0.
     */
    private static void tap(Activity activity, int grid, int position) {
        ((GridView) activity.findViewById(grid)).performItemClick(null, position, 0);
    }

    /**
     * Takes an Activity or a Dialog; any other object throws ClassCastException.
     */
    private static String text(Object view, int id) {
        TextView textView = view instanceof Activity ? ((Activity) view).findViewById(id) : ((Dialog) view).findViewById(id);
        return textView.getText().toString();
    }

    private static void assertComingSoonClosesAfterASecond() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Coming soon...", text(dialog, R.id.tv_msg));
        assertTrue(dialog.isShowing());
        // The dialog must show at first and be gone once one simulated second has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void quickPayListsUpiApps_launchesAnInstalledOne_elseOpensItsStorePage() {
        MainActivity home = home();
        // The Bill Pay text and the quick pay image both open BillPay_Activity; only the second
        // screen is used.
        home.findViewById(R.id.txtBillPay).performClick();
        next(home, BillPay_Activity.class);
        home.findViewById(R.id.quickPayImageView).performClick();
        BillPay_Activity pay = next(home, BillPay_Activity.class);
        ListView apps = pay.findViewById(R.id.billPayListView);
        assertEquals(5, apps.getAdapter().getCount());
        assertEquals("Paytm", ((TextView) apps.getAdapter().getView(3, null, null).findViewById(R.id.txtAppName)).getText().toString());

        // Registering a launcher activity for the package makes the package manager report that
        // app as installed, with a launch intent that the tap then starts.
        ComponentName paytm = new ComponentName("net.one97.paytm", "net.one97.paytm.Main");
        shadowOf(pay.getPackageManager()).addActivityIfNotPresent(paytm);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pay.getPackageManager()).addIntentFilterForActivity(paytm, launcher);
        apps.performItemClick(null, 3, 0);
        assertEquals(paytm, shadowOf(pay).getNextStartedActivity().getComponent());

        apps.performItemClick(null, 0, 0);
        assertEquals("market://details?id=in.org.npci.upiapp", shadowOf(pay).getNextStartedActivity().getDataString());

        // With checkActivities(true), startActivity throws ActivityNotFoundException for any
        // intent that no activity resolves, so the market link now fails and the https store page,
        // resolved by the registered browser, must be used instead.
        shadowOf(pay.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        shadowOf(pay.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(pay.getPackageManager()).addIntentFilterForActivity(browser, web);
        apps.performItemClick(null, 4, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.phonepe.app", shadowOf(pay).getNextStartedActivity().getDataString());
    }

    @Test
    public void requestBillRateCardSavingCalculatorAndDmaAreComingSoon() {
        MainActivity home = home();
        home.findViewById(R.id.requestYourBillImageView).performClick();
        assertComingSoonClosesAfterASecond();
        home.findViewById(R.id.txtRequestBill).performClick();
        assertComingSoonClosesAfterASecond();
        // Grid items 10 and 8 on home, and item 3 of the PNG grid on More, also show the timed
        // dialog.
        tap(home, R.id.gridview, 10);
        assertComingSoonClosesAfterASecond();
        tap(home, R.id.gridview, 8);
        assertComingSoonClosesAfterASecond();
        tap(more(), R.id.pngGridview, 3);
        assertComingSoonClosesAfterASecond();
    }

    @Test
    public void webLinksOpenTheirPages() {
        MainActivity home = home();
        // Pairs of grid position and expected page; each tap must start an ACTION_VIEW with
        // exactly that URL.
        String[][] homeLinks = {
                {"5", "https://applications.example/cgd_audit/Home/Index"},
                {"6", "https://applications.example/cgd_audit/Home/LoginCustUploadDocs"},
                {"7", "https://corporate-site.example/corporate/#/safety-guidelines"},
                {"9", "https://corporate-site.example/corporate/#/contact-zone"}};
        for (String[] link : homeLinks) {
            tap(home, R.id.gridview, Integer.parseInt(link[0]));
            // getNextStartedActivity removes the intent it returns, so each pass reads the one
            // just started.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
        // Item 2 in each More grid opens its own do's and don'ts page.
        More_Activity more = more();
        tap(more, R.id.cngGridview, 2);
        assertEquals("https://utility.example/_layouts/15/portal/bengaluru/#/do-donts-cng", shadowOf(more).getNextStartedActivity().getDataString());
        tap(more, R.id.pngGridview, 2);
        assertEquals("https://utility.example/_layouts/15/portal/bengaluru/#/do-donts-png", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutCngPngAndMoreOpenTheirScreensWithTheirText() {
        MainActivity home = home();
        tap(home, R.id.gridview, 1);
        assertTrue(text(next(home, AboutGailGas_Activity.class), R.id.aboutGailGasTextView).startsWith("Riverton Energy is a wholly owned subsidiary"));
        // Grid items 2 and 4 both lead to More.
        tap(home, R.id.gridview, 2);
        next(home, More_Activity.class);
        tap(home, R.id.gridview, 4);
        next(home, More_Activity.class);

        More_Activity more = more();
        // Five CNG items and six PNG items.
        assertEquals(5, ((GridView) more.findViewById(R.id.cngGridview)).getAdapter().getCount());
        assertEquals(6, ((GridView) more.findViewById(R.id.pngGridview)).getAdapter().getCount());
        more.findViewById(R.id.txtAboutGailGas).performClick();
        assertEquals("About RIVERTON ENERGY", text(next(more, AboutGailGas_Activity.class), R.id.navigation_title));

        tap(more, R.id.cngGridview, 0);
        assertTrue(text(next(more, AboutCNG_Activity.class), R.id.aboutCNGTextView).startsWith("Compressed Natural Gas (CNG)"));
        tap(more, R.id.cngGridview, 1);
        assertTrue(text(next(more, Benefits_CNG_Activity.class), R.id.cngSafetyTextView).startsWith(".Lighter than air"));
        tap(more, R.id.cngGridview, 3);
        assertTrue(text(next(more, EmergencyInstructions_Activity.class), R.id.emergencyInstructionsTextView).startsWith("Do not get panic"));
        tap(more, R.id.pngGridview, 0);
        assertTrue(text(next(more, AboutPNG_Activity.class), R.id.aboutCNGTextView).startsWith("Piped Natural Gas (PNG)"));
        tap(more, R.id.pngGridview, 1);
        assertTrue(text(next(more, Benefits_PNG_Activity.class), R.id.pngSafeTextView).startsWith("PNG being lighter than air"));
        // PNG item 4 opens the same class as CNG item 3, but with different text.
        tap(more, R.id.pngGridview, 4);
        assertTrue(text(next(more, EmergencyInstructions_Activity.class), R.id.emergencyInstructionsTextView).startsWith("1. Turn off the valve near meter."));
    }

    @Test
    public void faqsShowTheTappedQuestionsAnswer_itsCloseIconClosesIt() {
        More_Activity more = more();
        tap(more, R.id.cngGridview, 4);
        ListView cngQuestions = next(more, FAQ_CNG_Activity.class).findViewById(R.id.faqListView);
        // Nine CNG questions; the tap on position 2 shows its answer.
        assertEquals(9, cngQuestions.getAdapter().getCount());
        cngQuestions.performItemClick(null, 2, 0);
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(text(answer, R.id.txtDisplayMessage).startsWith("All spark-ignited engines can be converted to CNG"));
        // The close icon dismisses the answer dialog.
        answer.findViewById(R.id.caneclDialogImageView).performClick();
        assertFalse(answer.isShowing());

        tap(more, R.id.pngGridview, 5);
        ListView pngQuestions = next(more, FAQ_PNG_Activity.class).findViewById(R.id.faqListView);
        // Six PNG questions; position 1's answer is checked in full.
        assertEquals(6, pngQuestions.getAdapter().getCount());
        pngQuestions.performItemClick(null, 1, 0);
        answer = ShadowDialog.getLatestDialog();
        assertEquals("Natural Gas cannot be stored it is always flowing & continuously supplied through pipelines.", text(answer, R.id.txtDisplayMessage));
        answer.findViewById(R.id.caneclDialogImageView).performClick();
        assertFalse(answer.isShowing());
    }

    @Test
    public void screensNoButtonOpensShowTheirContent() {
        // Opened directly, with no extras, each screen still shows its fixed content.
        SafetyTips_Activity safety = Robolectric.buildActivity(SafetyTips_Activity.class).setup().get();
        // The WebView must have loaded this URL.
        assertEquals("https://utility.example/_layouts/15/portal/bengaluru/#/trackapp",
                shadowOf((WebView) safety.findViewById(R.id.webView)).getLastLoadedUrl());

        ListAdapter answer = ((ListView) Robolectric.buildActivity(FAQ_CNG_Answer_Activity.class).setup().get().findViewById(R.id.faqListView)).getAdapter();
        assertEquals(1, answer.getCount());
        assertTrue(((TextView) answer.getView(0, null, null).findViewById(R.id.faqTitleTextView)).getText().toString().startsWith("CNG stands for Compressed Natural Gas."));

        ListAdapter requests = ((ListView) Robolectric.buildActivity(RequestBill_Activity.class).setup().get().findViewById(R.id.requestBillListView)).getAdapter();
        assertEquals(4, requests.getCount());
        ListAdapter payments = ((ListView) Robolectric.buildActivity(ViewPastPayments_Activity.class).setup().get().findViewById(R.id.pastPaymentListView)).getAdapter();
        assertEquals(10, payments.getCount());
        assertTrue(text(Robolectric.buildActivity(DMA_Activity.class).setup().get(), R.id.dmaTextView).startsWith("DMA is a Direct Marketing Agency"));
    }
}
