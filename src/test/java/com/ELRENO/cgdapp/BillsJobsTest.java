/*
 * Robolectric tests for the screens behind the bills dashboard, which is reached by logging in
 * with password and OTP against the Api rule. dashboard() and open() chain the steps: log in, take
 * the dashboard, tap one of its links, take the screen that starts and wait for its reply. Tests
 * then read list rows through their adapters, or draw the chart to a bitmap and measure its bars.
 * One test skips login by writing a BP NO and a bad token into SessionPrefs before opening the
 * dashboard directly.
 */
package com.ELRENO.cgdapp;

import static com.ELRENO.cgdapp.TestSupport.BP_NO;
import static com.ELRENO.cgdapp.TestSupport.MOBILE_NO;
import static com.ELRENO.cgdapp.TestSupport.PASSWORD;
import static com.ELRENO.cgdapp.TestSupport.awaitResponse;
import static com.ELRENO.cgdapp.TestSupport.enterOtp;
import static com.ELRENO.cgdapp.TestSupport.latestMessage;
import static com.ELRENO.cgdapp.TestSupport.login;
import static com.ELRENO.cgdapp.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.BillsInfo_Dashboard_Activity;
import com.ELRENO.cgdapp.Activities.ViewConsumePattern_Activity;
import com.ELRENO.cgdapp.Activities.ViewPastBills_Activity;
import com.ELRENO.cgdapp.Activities.ViewProfileDetails_Activity;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The Robolectric runner lets real activities, lists and drawing run on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsJobsTest {

    /**
     * Each test gets the rule's API for its logins and data requests.
     */
    @Rule
    public final TestSupport.Api api = new TestSupport.Api();

    // Logs in through My Account and opens the dashboard it leads to, with its answer in
    private BillsInfo_Dashboard_Activity dashboard() throws InterruptedException {
        // My Account returned by login must start the dashboard once the right OTP is entered.
        Activity account = login(BP_NO, PASSWORD);
        enterOtp(api.lastOtp(MOBILE_NO));
        BillsInfo_Dashboard_Activity dashboard = next(account, BillsInfo_Dashboard_Activity.class);
        // The wait comes after next(...) so the dashboard's BP NO and amount are filled in before
        // tests read them.
        awaitResponse();
        return dashboard;
    }

    /**
     * Generic over the expected class so callers get the typed screen without a cast.
     */
    private static <T extends Activity> T open(Activity dashboard, int link, Class<T> screen) throws InterruptedException {
        dashboard.findViewById(link).performClick();
        T activity = next(dashboard, screen);
        awaitResponse();
        return activity;
    }

    private static String rowText(ListAdapter adapter, int position, int id) {
        // getView with no convert view or parent builds the row straight from the adapter, so any
        // position can be read whether or not the list has laid it out.
        return ((TextView) adapter.getView(position, null, null).findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsBpNoAndOutstandingAmount_backGoesHome_pastPaymentsComingSoon() throws Exception {
        BillsInfo_Dashboard_Activity dashboard = dashboard();
        assertEquals(BP_NO, ((TextView) dashboard.findViewById(R.id.txtBPNo)).getText().toString());
        // The amount is shown with two decimals.
        assertEquals("1556.00", ((TextView) dashboard.findViewById(R.id.txtOutstandingAmt)).getText().toString());

        dashboard.findViewById(R.id.txtViewPastPayments).performClick();
        Dialog comingSoon = ShadowDialog.getLatestDialog();
        assertEquals("Coming soon...", ((TextView) comingSoon.findViewById(R.id.tv_msg)).getText().toString());
        // idleFor advances the simulated clock by one second; within it the dialog must close
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(comingSoon.isShowing());

        dashboard.findViewById(R.id.navigation_back).performClick();
        // Back from the dashboard starts the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastBillsListTheBills_aTapShowsTheBillsFields() throws Exception {
        ViewPastBills_Activity pastBills = open(dashboard(), R.id.txtViewPastBills, ViewPastBills_Activity.class);
        ListView list = pastBills.findViewById(R.id.pastBillsListView);
        // Six bills; position 4 is the fifth, an unpaid one.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("714.20", rowText(list.getAdapter(), 4, R.id.txtBillAmount));
        assertEquals("UNPAID", rowText(list.getAdapter(), 4, R.id.txtPaymentStatus));

        list.performItemClick(null, 4, 0);
        Dialog details = ShadowDialog.getLatestDialog();
        ListAdapter fields = ((ListView) details.findViewById(R.id.userInfoListView)).getAdapter();
        // The details dialog lists twelve fields; these checks read the values of the first and
        // the eleventh.
        assertEquals(12, fields.getCount());
        assertEquals("INV-1005", rowText(fields, 0, R.id.feasibilityValue));
        assertEquals("MTR-55210", rowText(fields, 10, R.id.feasibilityValue));
        details.findViewById(R.id.cancelImage).performClick();
        assertFalse(details.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void consumePatternDrawsABarForEachBill() throws Exception {
        ViewConsumePattern_Activity pattern = open(dashboard(), R.id.txtConsumePattern, ViewConsumePattern_Activity.class);
        View chart = pattern.findViewById(R.id.chart);
        // Sized to the chart's laid-out size; createBitmap throws IllegalArgumentException if
        // either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));

        // the bars' heights, left to right, measured in the chart's bar colour
        int barColor = Color.rgb(255, 153, 51);
        // Counts the bar-coloured pixels in each column and records a height only where a bar
        // begins.
        List<Integer> heights = new ArrayList<>();
        // Last column that held bar pixels, or -1 after an empty column.
        int inBar = -1;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            int height = 0;
            for (int y = 0; y < bitmap.getHeight(); y++)
                if (bitmap.getPixel(x, y) == barColor)
                    height++;
            // A bar begins where a column has bar pixels and the one before had none; columns
            // heights 0, 30, 30, 0, 40 give [30, 40].
            if (height > 0 && inBar < 0)
                heights.add(height);
            inBar = height > 0 ? x : -1;
        }
        // One bar per bill.
        assertEquals(6, heights.size());
        // consumption 35, 42, 28, 51, 39, 46: the fourth bar is the tallest, the third the shortest
        assertEquals(heights.get(3), java.util.Collections.max(heights));
        // 28 is the smallest value, at index 2.
        assertEquals(heights.get(2), java.util.Collections.min(heights));
        // 35 < 42, so the first bar is shorter than the second.
        assertTrue(heights.get(0) < heights.get(1));
    }

    @Test
    public void profileShowsTheCustomersSevenRows() throws Exception {
        ViewProfileDetails_Activity profile = open(dashboard(), R.id.txtProfileDetails, ViewProfileDetails_Activity.class);
        ListAdapter rows = ((ListView) profile.findViewById(R.id.profileListView)).getAdapter();
        // Rows in order: BP NO at 0, the customer name at 3 under the key "Customer:", the mobile
        // number at 4.
        assertEquals(7, rows.getCount());
        assertEquals(BP_NO, rowText(rows, 0, R.id.txtItemValue));
        assertEquals("Customer:", rowText(rows, 3, R.id.txtItemKey));
        assertEquals("Asha Rao", rowText(rows, 3, R.id.txtItemValue));
        assertEquals(MOBILE_NO, rowText(rows, 4, R.id.txtItemValue));
    }

    @Test
    public void aRefusedTokenShowsTheServersMessage() throws Exception {
        // A BP NO and an invalid token in SessionPrefs stand in for a logged-in session without
        // going through login.
        SessionPrefs.setBpNo(BP_NO);
        SessionPrefs.setToken("not-a-token");
        Robolectric.buildActivity(BillsInfo_Dashboard_Activity.class).setup();
        awaitResponse();
        // The dashboard's request is refused, and the server's text is what is shown.
        assertEquals("Session expired, please login again", latestMessage());
    }
}
